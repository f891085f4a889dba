/*
 * Records a short video with the camera2 API, or lets the user pick a gallery video, and routes
 * the result with a cover image to the upload page. Once the TextureView's surface exists,
 * configureCameraOutputs picks camera ids, a preview size and a fresh MediaRecorder, and
 * openCamera's state callback stores the device and calls startPreview. Tapping the shoot area
 * moves status from PREPAREING to WORKING, where a recording session feeds both the preview and
 * the recorder, and then to COMPLETE through stopRecording; cancel deletes the file and returns to
 * PREPAREING. The single-permit cameraLock orders opening against closing, and camera callbacks
 * run on a handler thread that onResume starts and onPause stops.
 */
package com.elledor.webtv.module_microvideo.shortvideo.shoot;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Size;
import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.app.PictureAppMaster;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.samsung.DeviceUtils;
import com.luck.picture.lib.samsung.SamSungVideo;
import com.luck.picture.lib.shootbutton.CameraUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.constant.PathConfigConstant;
import com.elledor.webtv.commonlib.utils.eventbus.BusFactory;
import com.elledor.webtv.commonlib.utils.eventbus.Event;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.module_microvideo.R;
import com.elledor.webtv.module_microvideo.R2;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Semaphore;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 拍摄
 */
@Route(path = "/micro/short_video_shoot")
public class ShortVideoShootActivity extends BaseActivity implements TextureView.SurfaceTextureListener {
    /**
     * 文件保存位置
     */
    public final String videoDir = Environment.getExternalStorageDirectory().getPath() + File.separator + CommonUtils.getInstance().getUmChannelId() + File.separator + "video";

    /**
     * 相机
     */
    public static final int ROTATION_90 = 90;
    public static final int ROTATION_270 = 270;
    /**
     * Map a display rotation (a Surface.ROTATION_* constant) to the orientation hint for a sensor
     * mounted at 90 or 270 degrees; prepareMediaRecorder and startPreview pick the table by
     * sensorOrientation, and any other sensor angle sets no hint.
     */
    public static final SparseIntArray ORIENTATION_HINT_FOR_SENSOR_270 = new SparseIntArray();
    public static final SparseIntArray ORIENTATION_HINT_FOR_SENSOR_90 = new SparseIntArray();
    /**
     * Recording cap in milliseconds for startRecordTimer; since progress is milliseconds divided
     * by 100, a full recording puts the bar at 6000.
     */
    public static final long MAX_RECORD_MS = 60 * 1000;
    /**
     * Request code passed to the gallery picker and matched in onActivityResult.
     */
    public static final int REQUEST_CODE_PICK = 155;
    public HandlerThread backgroundThread;
    public Handler backgroundHandler;
    public CameraDevice cameraDevice;
    //后置摄像头ID
    public String backCameraId;
    //前置摄像头ID
    public String frontCameraId;
    /**
     * Single permit held from openCamera until the device callback fires (opened, disconnected or
     * error) and taken by closeCamera, so a close waits for a pending open to settle instead of
     * racing it.
     */
    public Semaphore cameraLock = new Semaphore(1);
    public CameraCaptureSession captureSession;
    public CaptureRequest.Builder previewRequestBuilder;
    public Size previewSize;
    public Size videoSize;
    public CaptureRequest captureRequest;
    public MediaRecorder mediaRecorder;
    public CameraCharacteristics cameraCharacteristics;
    public ImageReader imageReader;
    public Integer sensorOrientation;
    /**
     * Preview request built in the preview session's onConfigured and submitted there as the
     * repeating request.
     */
    public CaptureRequest latestPreviewRequest;
    public Animation shootAnimation = null;
    public String videoPath;
    public String coverPath;

    /**
     * 记录当前状态
     */
    public enum VideoStatus {PREPAREING, WORKING, COMPLETE}

    /**
     * Elapsed recording time, raised by 1000 on each timer tick and zeroed by resetUiToIdle;
     * divided by 100 it drives the progress bar, divided by 1000 the seconds label and the
     * completed length.
     */
    public int recordedMillis = 0;
    /**
     * Decides what a tap on the shoot area does: PREPAREING starts, WORKING stops, COMPLETE
     * ignores the tap until cancel resets it.
     */
    public VideoStatus status = VideoStatus.PREPAREING;
    public CountDownTimer recordTimer;
    public boolean flashOn = false;
    /**
     * Chooses which camera's characteristics configureCameraOutputs loads and whether saveImage
     * mirrors the JPEG; onResume always sets it back to the back camera.
     */
    public boolean useFrontCamera = false;

    /**
     * Filled from the "id" Intent extra by the ARouter injector and forwarded as "id" to the
     * upload page.
     */
    @Autowired(name = "id")
    public String activityId;
    @BindView(R2.id.shoot_btn)
    public RoundedImageView shootBtn;
    @BindView(R2.id.shoot_tips)
    public TextView shootTips;
    @BindView(R2.id.shoot_local)
    public TextView shootLocal;
    @BindView(R2.id.shoot_cancel)
    public ImageView shootCancel;
    @BindView(R2.id.shoot_next)
    public ImageView shootNext;
    @BindView(R2.id.progress_bar)
    public ProgressBar progressBar;
    @BindView(R2.id.textureView)
    public AutoFitTextureView mTextureView;
    @BindView(R2.id.camera_switch)
    public ImageView cameraSwitch;
    /**
     * Zoom step counter for handleZoomTouch; each step trims one hundredth of the croppable width
     * and height from every side, and onResume resets it to 0 together with zoomRect.
     */
    public int cameraLevel = 0;
    /**
     * Texture size recorded only in onSurfaceTextureAvailable; switchCamera and
     * onSurfaceTextureSizeChanged reuse these stored values.
     */
    public int viewWidth, viewHeight;
    /**
     * Finger spacing from the previous two-pointer touch event; 0 means no baseline yet, so the
     * first pinch event only records a spacing.
     */
    public float lastZoomScale = 0;
    /**
     * Crop region in active-array pixels from the last pinch; null means no crop, and it is also
     * copied into the recording request.
     */
    public Rect zoomRect;

    /**
     * 创建回调
     * 参数是与相机建立连接之后返回的CameraDevice对象
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CameraDevice.StateCallback cameraStateCallback = new CameraDevice.StateCallback() {
        // Runs on backgroundHandler's thread: stores the device and builds the preview session
        // before freeing the lock, so closeCamera cannot close the device while startPreview is
        // still creating the session.
        @Override
        public void onOpened(@NonNull CameraDevice cameraDevice) {
            ShortVideoShootActivity.this.cameraDevice = cameraDevice;
            //该预览方法用于开始预览
            startPreview();
            cameraLock.release();
            if (null != mTextureView) {
                // configureTransform touches the view, so it is posted to the UI thread rather
                // than run on the camera thread.
                runOnUiThread(() -> configureTransform(mTextureView.getWidth(), mTextureView.getHeight()));
            }
        }

        @Override
        public void onDisconnected(@NonNull CameraDevice cameraDevice) {
            // Frees the permit taken in openCamera before closing, so a waiting closeCamera or the
            // next openCamera is not left blocked.
            cameraLock.release();
            //关闭相机
            cameraDevice.close();
            ShortVideoShootActivity.this.cameraDevice = null;
        }

        @Override
        public void onError(@NonNull CameraDevice cameraDevice, int i) {
            String deviceError="errorCode:"+i;
            cameraLock.release();
            cameraDevice.close();
            ShortVideoShootActivity.this.cameraDevice = null;
            // Any device error ends the screen once the device is closed and the lock released.
            finish();
        }
    };

    static {
        // Each value is (sensor angle - 90 × rotation index) mod 360: for a 90-degree sensor
        // ROTATION_0 gives 90 and ROTATION_180 gives 270; for a 270-degree sensor ROTATION_90
        // gives 180 and ROTATION_270 gives 0.
        ORIENTATION_HINT_FOR_SENSOR_90.append(Surface.ROTATION_0, 90);
        ORIENTATION_HINT_FOR_SENSOR_90.append(Surface.ROTATION_90, 0);
        ORIENTATION_HINT_FOR_SENSOR_90.append(Surface.ROTATION_180, 270);
        ORIENTATION_HINT_FOR_SENSOR_90.append(Surface.ROTATION_270, 180);
        ORIENTATION_HINT_FOR_SENSOR_270.append(Surface.ROTATION_0, 270);
        ORIENTATION_HINT_FOR_SENSOR_270.append(Surface.ROTATION_90, 180);
        ORIENTATION_HINT_FOR_SENSOR_270.append(Surface.ROTATION_180, 90);
        ORIENTATION_HINT_FOR_SENSOR_270.append(Surface.ROTATION_270, 0);
    }

    @Override
    public int getLayoutId() {
        // requestWindowFeature only takes effect before the content view is set, so these calls
        // depend on getLayoutId being asked for before that happens.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.micro_activity_short_video_shoot;
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        return null;
    }

    @Override
    public void initImmersionBar(ImmersionBar immersionBar) {

    }

    @Override
    public void initView() {
        setupViews();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void initData() {
        setupTouchListener();
    }

    /**
     * Closes this screen when any finishActivity event is posted; delivery is on the main thread,
     * and the subscription lives from setupViews until onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventMessage(Event.finishActivity msg) {
        if (msg != null) {
            finish();
        }
    }

    private void openPictureSelector() {
        // Opens the gallery for exactly one video between 15 and 60 seconds, without a camera
        // entry; the chosen item comes back through onActivityResult under REQUEST_CODE_PICK.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofVideo())
                .imageEngine(PictureAppMaster.getInstance().getPictureSelectorEngine().createEngine())
                .imageSpanCount(4)
                .previewVideo(true)
                .maxSelectNum(1)
                .minSelectNum(1)
                .isCamera(false)
                .isZoomAnim(true)
                .isCompress(true)
                .videoMaxSecond(60)
                .selectionMode(2)
                .videoQuality(1)
                .videoMinSecond(15)
                .forResult(REQUEST_CODE_PICK);

    }

    /**
     * Closes the current device without taking cameraLock, flips useFrontCamera first so
     * configureCameraOutputs loads the other camera's characteristics, preview size and a new
     * MediaRecorder, then opens the matching id using the stored view size.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void switchCamera() {
        if (null != cameraDevice) {
            cameraDevice.close();
            cameraDevice = null;
        }
        if (useFrontCamera) {
            useFrontCamera = false;
            configureCameraOutputs(viewWidth, viewHeight);
            openCamera(backCameraId);
        } else {
            useFrontCamera = true;
            configureCameraOutputs(viewWidth, viewHeight);
            openCamera(frontCameraId);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the first picked item is used; a null or empty list shows a toast and leaves this
        // screen as it is.
        if (requestCode == REQUEST_CODE_PICK) {
            List<LocalMedia> resultList = PictureSelector.obtainMultipleResult(data);
            if (resultList != null && resultList.size() > 0) {
                LocalMedia selectMedia = resultList.get(0);
                String localPath = selectMedia.getPath();
                // The cover is written before routing so coverPath is set; if the file is missing,
                // generateCover only toasts and coverPath keeps any earlier value.
                generateCover(localPath);
                videoPath = localPath;
                Bundle bundle = new Bundle();
                bundle.putString("path", videoPath);
                bundle.putString("cover", coverPath);
                bundle.putString("id", activityId);
                RouterManager.router("/micro/short_video_upload", bundle);
            } else {
                showToastWithType("视频出错，请重新选取！",4);
            }
        }

    }

    /**
     * Grabs one frame with getFrameAtTime() and writes it as a PNG under a random UUID name in the
     * picture folder; coverPath is assigned before writing, so it names the target even when the
     * write fails and the error toast shows.
     */
    public void generateCover(String localPath) {
        File localFile = new File(localPath);
        if (localFile.exists()) {
            MediaMetadataRetriever mmr = new MediaMetadataRetriever();
            mmr.setDataSource(localPath);
            Bitmap bitmap = mmr.getFrameAtTime();
            String parent = Environment.getExternalStorageDirectory().getPath() + PathConfigConstant.picturePath;
            File parentFile = new File(parent);
            if (!parentFile.exists()) {
                parentFile.mkdirs();
            }
            String pictureName = UUID.randomUUID().toString() + ".png";
            coverPath = Environment.getExternalStorageDirectory().getPath() + PathConfigConstant.picturePath
                    + File.separator + pictureName;
            try {
                FileOutputStream fos = new FileOutputStream(coverPath);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.close();
            } catch (Exception e) {
                e.printStackTrace();
                showToastWithType("生成封面图失败",2);
            }
        }else{
            showToastWithType("视频路径不存在",2);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in setupViews.
        BusFactory.getInstance().unregister(this);
    }

    /**
     * Closes the camera before stopping the handler thread that its callbacks and sessions run on.
     */
    @Override
    public void onPause() {
        closeCamera();
        stopBackgroundThread();
        super.onPause();
    }

    /**
     * Starts the handler thread first so openCamera has a Handler; if the texture is ready the
     * camera opens now, otherwise onSurfaceTextureAvailable does it later. Each resume returns to
     * the back camera with zoom and flash off.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onResume() {
        super.onResume();
        startBackgroundThread();
        useFrontCamera = false;
        if (mTextureView.isAvailable()) {
            configureCameraOutputs(mTextureView.getWidth(), mTextureView.getHeight());
            openCamera(backCameraId);
        } else {
            mTextureView.setSurfaceTextureListener(this);
        }
        if (null != zoomRect) {
            zoomRect = null;
            cameraLevel = 0;
        }
        flashOn = false;
        useFrontCamera = false;
    }


    /**
     * Stores the size for later switchCamera and resize calls, then configures outputs and opens
     * the back camera.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        viewWidth = width;
        viewHeight = height;
        configureCameraOutputs(viewWidth, viewHeight);
        openCamera(backCameraId);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        configureTransform(viewWidth, viewHeight);
    }

    /**
     * When a device is open, closeCamera releases session, reader, device and recorder as the
     * surface goes away.
     */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        if (null != cameraDevice) {
            closeCamera();
            cameraDevice = null;
        }
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    /**
     * Acquiring first makes closing wait for any open in progress; the permit is given back in
     * finally whatever happens, and an interrupt surfaces as a RuntimeException.
     */
    private void closeCamera() {
        try {
            cameraLock.acquire();
            closeSession();
            if (null != cameraDevice) {
                cameraDevice.close();
                cameraDevice = null;
            }
            if (null != mediaRecorder) {
                mediaRecorder.release();
                mediaRecorder = null;
            }

        } catch (InterruptedException e) {
            String exception = e.getMessage();
            throw new RuntimeException("Interrupted while trying to lock camera closing.");
        } finally {
            cameraLock.release();
        }
    }

    /**
     * Closes the current session and the JPEG reader; startPreview and startVideoRecordingSession
     * call it before building a new session, and saveImage calls it after a still image is
     * written.
     */
    private void closeSession() {
        if (captureSession != null) {
            captureSession.close();
            captureSession = null;
        }
        if (null != imageReader) {
            imageReader.close();
            imageReader = null;
        }
    }

    /**
     * Registers for bus events, puts the controls in the idle layout and loads the pulse animation
     * played on the shoot button while recording.
     */
    private void setupViews() {
        BusFactory.getInstance().register(this);
        resetUiToIdle();
        shootAnimation = AnimationUtils.loadAnimation(this, R.anim.micro_short_video_shoot_btn_scale);

    }

    /**
     * Shows next and cancel, hides the gallery entry and shows the given length in seconds; status
     * COMPLETE makes further taps on the shoot area do nothing until cancel.
     */
    @SuppressLint("SetTextI18n")
    private void showCompleteState(int second) {
        shootNext.setVisibility(View.VISIBLE);
        shootCancel.setVisibility(View.VISIBLE);
        shootLocal.setVisibility(View.GONE);
        shootTips.setText(second + "s");
        shootBtn.setImageResource(R.color.white);
        status = VideoStatus.COMPLETE;
    }

    private void startRecordTimer() {
        // Ticks once per second for up to 60 s. After 15 ticks recordedMillis is 15000, the bar
        // shows 150 and the label "15s"; since the counter only grows by 1000, the modulo check
        // passes on every tick.
        recordTimer = new CountDownTimer(MAX_RECORD_MS, 1000) {
            // At the cap the bar is set to 6000 and the completed state shown with 60 seconds
            // before the recorder is stopped.
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onFinish() {
                progressBar.setProgress(6000);
                showCompleteState(60);
                stopRecording();
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long millisUntilFinished) {
                recordedMillis += 1000;
                progressBar.setProgress(recordedMillis / 100);
                String progress = "" + recordedMillis / 100;
                if (recordedMillis % 1000 == 0) {
                    shootTips.setText(recordedMillis / 1000 + "s");
                }
            }
        }.start();
    }

    @OnClick({R2.id.close_btn, R2.id.camera_switch, R2.id.shoot_layout, R2.id.shoot_local, R2.id.shoot_cancel, R2.id.shoot_next})
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.close_btn) {
            finish();
        } else if (id == R.id.camera_switch) {
            switchCamera();
        } else if (id == R.id.shoot_layout) {
            switch (status) {
                case PREPAREING:
                    startRecording();
                    break;
                case WORKING:
                    stopRecording();
                    // After stopRecording, status is still WORKING only if stopping succeeded,
                    // because its failure path resets to PREPAREING; so the completed state shows
                    // just for a good recording, e.g. 12000 ms shows 12s.
                    if (status == VideoStatus.WORKING) {
                        showCompleteState(recordedMillis / 1000);
                    }
                    break;
                case COMPLETE:
                    break;
                default:
                    break;
            }
        } else if (id == R.id.shoot_local) {
            openPictureSelector();
        } else if (id == R.id.shoot_cancel) {
            // Cancel throws away the recorded file, returns the controls to idle and rebuilds the
            // preview session in place of the recording one.
            status = VideoStatus.PREPAREING;
            deleteVideoFile();
            resetUiToIdle();
            startPreview();
        } else if (id == R.id.shoot_next) {
            // Passes the last recorded video and its cover to the upload page with the same bundle
            // keys as the gallery path.
            Bundle bundle = new Bundle();
            bundle.putString("path", videoPath);
            bundle.putString("cover", coverPath);
            bundle.putString("id", activityId);
            RouterManager.router("/micro/short_video_upload", bundle);
        }
    }

    /**
     * Deletes only an existing regular file; a null path does nothing.
     */
    private void deleteVideoFile() {
        if (videoPath != null) {
            File localFile = new File(videoPath);
            if (localFile.exists() && localFile.isFile()) {
                localFile.delete();
            }
        }
    }

    /**
     * Stops the button pulse and the timer, then builds the cover; it runs in stopRecording's
     * finally, so after a failed stop the deleted file makes generateCover show its missing-path
     * toast.
     */
    private void finishRecordingUi() {
        shootBtn.setAnimation(null);
        shootBtn.clearAnimation();
        if (recordTimer != null) {
            recordTimer.cancel();
        }
        generateCover(videoPath);
    }

    /**
     * Creates the folder if needed and names the file "qz" + current millis + extension; it also
     * stores the result in videoPath, so the JPEG path made in saveImage replaces videoPath too.
     */
    private String generateVideoPath(String path, String extension) {
        File dirs = new File(path);
        if (!dirs.exists()) {
            dirs.mkdirs();
        }
        this.videoPath = path + File.separator + "qz" + System.currentTimeMillis() + extension;
        return this.videoPath;
    }

    /**
     * Euclidean distance between the first two pointers, e.g. points (0,0) and (30,40) give 50;
     * callers must ensure at least two pointers are down.
     */
    private float getFingerSpacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Returns quietly without camera permission. The permit is taken before openCamera and handed
     * back by the state callback, or here when opening throws CameraAccessException; an interrupt
     * while waiting becomes a RuntimeException.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void openCamera(String cameraId) {
        CameraManager cameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
        try {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            if (null != cameraManager) {
                cameraLock.acquire();
                cameraManager.openCamera(cameraId, cameraStateCallback, backgroundHandler);
            }
        } catch (CameraAccessException e) {
            cameraLock.release();
            String exception = e.getMessage();
            Toast.makeText(this, "无法连接到拍摄设备", Toast.LENGTH_SHORT).show();
        } catch (InterruptedException e) {
            throw new RuntimeException("Interrupted while trying to lock camera opening.");
        }
    }

    /**
     * Treats the first id from getCameraIdList as back and the second as front, by list position.
     * With fewer than two ids, index 1 throws and the catch swallows it, so no preview size,
     * transform or recorder is set up. Otherwise it loads the chosen camera's characteristics and
     * sensor angle, picks a preview size, sizes and transforms the view, and creates a fresh
     * MediaRecorder.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void configureCameraOutputs(int width, int height) {
        CameraManager cameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
        StreamConfigurationMap map;
        try {
            backCameraId = cameraManager.getCameraIdList()[0];
            frontCameraId = cameraManager.getCameraIdList()[1];
            if (useFrontCamera) {
                cameraCharacteristics = cameraManager.getCameraCharacteristics(frontCameraId);
            } else {
                cameraCharacteristics = cameraManager.getCameraCharacteristics(backCameraId);
            }

            map = cameraCharacteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            sensorOrientation = cameraCharacteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
            if (map == null) {
                throw new RuntimeException("Cannot get available preview/video sizes");
            }
            previewSize = CameraUtil.chooseOptimalSize(map.getOutputSizes(SurfaceTexture.class), width, height, 1000);
            // In portrait the preview's width and height are passed swapped so the view's aspect
            // follows the rotated image.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                mTextureView.setAspectRatio(previewSize.getWidth(), previewSize.getHeight());
            } else {
                mTextureView.setAspectRatio(previewSize.getHeight(), previewSize.getWidth());
            }
            configureTransform(width, height);
            // Replaced on each configuration; closeCamera releases it.
            mediaRecorder = new MediaRecorder();
        } catch (CameraAccessException e) {
            String exception = e.getMessage();
            Toast.makeText(this, "无法获取到拍摄设备", Toast.LENGTH_SHORT).show();
        } catch (NullPointerException npe) {
            String exception = npe.getMessage();
        } catch (ArrayIndexOutOfBoundsException aioobe) {
            String exception = aioobe.getMessage();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void setupTouchListener() {
        // Every touch on the preview goes to the zoom handler and is consumed.
        mTextureView.setOnTouchListener((v, event) -> {
            handleZoomTouch(event);
            return true;
        });
    }

    /**
     * Pinch zoom: maxZoom is ten times the max digital zoom; cameraLevel grows while fingers
     * spread (up to maxZoom) and shrinks while they close (not below 1). With max zoom 4 (maxZoom
     * 40), a 4000×3000 active array and level 10: minW 100, minH 75, difW 3900, difH 2925, cropW
     * 39×10 = 390, cropH 29×10 = 290, capped at half of dif, then rounded down to a multiple of 4,
     * giving 388 and 288, so the crop is Rect(388, 288, 3612, 2712).
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void handleZoomTouch(MotionEvent event) {
        try {
            float maxZoom = (cameraCharacteristics.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM)) * 10;
            Rect m = cameraCharacteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
            event.getAction();
            float current_finger_spacing;

            if (event.getPointerCount() > 1) {
                // Multi touch logic
                current_finger_spacing = getFingerSpacing(event);
                if (lastZoomScale != 0.0f) {
                    if (current_finger_spacing > lastZoomScale && maxZoom > cameraLevel) {
                        cameraLevel++;
                    } else if (current_finger_spacing < lastZoomScale && cameraLevel > 1) {
                        cameraLevel--;
                    }
                    int minW = (int) (m.width() / maxZoom);
                    int minH = (int) (m.height() / maxZoom);
                    int difW = m.width() - minW;
                    int difH = m.height() - minH;
                    int cropW = difW / 100 * (int) cameraLevel;
                    int cropH = difH / 100 * (int) cameraLevel;
                    cropW = Math.min(cropW, difW / 2);
                    cropH = Math.min(cropH, difH / 2);
                    cropW -= cropW & 3;
                    cropH -= cropH & 3;
                    zoomRect = new Rect(cropW, cropH, m.width() - cropW, m.height() - cropH);
                    previewRequestBuilder.set(CaptureRequest.SCALER_CROP_REGION, zoomRect);
                }
                lastZoomScale = current_finger_spacing;
            }
            // The repeating request is resubmitted on every touch event, single-finger ones
            // included, so the latest crop reaches the preview; failures here are only printed,
            // while errors reading the characteristics above are rethrown.
            try {
                // Finally the repeating request to update preview image
                captureSession.setRepeatingRequest(previewRequestBuilder.build(), new CameraCaptureSession.CaptureCallback() {
                    @Override
                    public void onCaptureCompleted(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request,
                                                   @NonNull TotalCaptureResult result) {
                        super.onCaptureCompleted(session, request, result);
                    }
                }, null);
            } catch (Exception e) {
                String exception = e.getMessage();
                e.printStackTrace();
            }
        } catch (Exception e) {
            String exception = e.getMessage();
            throw new RuntimeException("can not access camera.", e);
        }
    }

    /**
     * MediaRecorder needs this order: sources, then output format, then file and encoding
     * settings, then prepare. Each call gets a new output path, 1 MiB (1048576 bps) at 20 fps, and
     * a frame size equal to previewSize so the recorder surface matches the preview stream; the
     * orientation hint comes from the table for the sensor angle.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void prepareMediaRecorder() throws IOException {
        mediaRecorder.reset();
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mediaRecorder.setOutputFile(generateVideoPath(videoDir, ".mp4"));
        mediaRecorder.setVideoEncodingBitRate(1 * 1024 * 1024);
        mediaRecorder.setVideoFrameRate(20);
        mediaRecorder.setVideoSize(previewSize.getWidth(), previewSize.getHeight());
        mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        int rotation = getWindowManager().getDefaultDisplay().getRotation();
        switch (sensorOrientation) {
            case ROTATION_90:
                mediaRecorder.setOrientationHint(ORIENTATION_HINT_FOR_SENSOR_90.get(rotation));
                break;
            case ROTATION_270:
                mediaRecorder.setOrientationHint(ORIENTATION_HINT_FOR_SENSOR_270.get(rotation));
                break;
        }
        mediaRecorder.prepare();
    }

    /**
     * Idle layout: gallery entry and camera switch visible, next and cancel hidden, counter and
     * bar at zero, status PREPAREING.
     */
    private void resetUiToIdle() {
        shootNext.setVisibility(View.GONE);
        shootCancel.setVisibility(View.GONE);
        shootLocal.setVisibility(View.VISIBLE);
        cameraSwitch.setVisibility(View.VISIBLE);
        recordedMillis = 0;
        progressBar.setProgress(recordedMillis);
        shootTips.setText("拍摄视频");
        shootBtn.setImageResource(R.color.white);
        status = VideoStatus.PREPAREING;
    }

    /**
     * Handler thread that runs camera callbacks, session callbacks and image reads; onPause stops
     * it.
     */
    private void startBackgroundThread() {
        backgroundThread = new HandlerThread("CameraBackground");
        backgroundThread.start();
        backgroundHandler = new Handler(backgroundThread.getLooper());
    }

    /**
     * status is set to WORKING before the session starts; if startVideoRecordingSession fails it
     * resets to PREPAREING, so the check below skips the blue highlight and pulse. The timer
     * starts first and that failure path cancels it.
     */
    @SuppressLint("SetTextI18n")
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void startRecording() {
        status = VideoStatus.WORKING;
        shootLocal.setVisibility(View.GONE);
        cameraSwitch.setVisibility(View.GONE);
        shootTips.setText("0s");
        startRecordTimer();
        startVideoRecordingSession();
        if (status != VideoStatus.WORKING) {
            return;
        }
        shootBtn.setImageResource(R.color.micro_short_video_blue);
        shootBtn.startAnimation(shootAnimation);
    }

    /**
     * Needs an open device, an available texture and a preview size, else does nothing. Replaces
     * any session with one holding the preview surface and a JPEG reader surface; the
     * still-capture request built for the reader uses continuous-picture focus, auto-flash
     * exposure and the sensor's JPEG orientation, and is kept in captureRequest.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void startPreview() {
        if (null == cameraDevice || !mTextureView.isAvailable() || null == previewSize) {
            return;
        }
        try {
            closeSession();
            List<Surface> sessionSurfaces = new ArrayList<>();
            SurfaceTexture surfaceTexture = mTextureView.getSurfaceTexture();
            surfaceTexture.setDefaultBufferSize(previewSize.getWidth(), previewSize.getHeight());
            previewRequestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            Surface previewSurface = new Surface(surfaceTexture);
            previewRequestBuilder.addTarget(previewSurface);
            sessionSurfaces.add(previewSurface);
            CaptureRequest.Builder captureBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE); // autofocus mode

            captureBuilder.set(CaptureRequest.CONTROL_AF_MODE,
                    CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
            captureBuilder.set(CaptureRequest.CONTROL_AE_MODE,
                    CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH);
            int rotation = getWindowManager().getDefaultDisplay().getRotation();
            switch (sensorOrientation) {
                case ROTATION_90:
                    captureBuilder.set(CaptureRequest.JPEG_ORIENTATION, ORIENTATION_HINT_FOR_SENSOR_90.get(rotation));
                    break;
                case ROTATION_270:
                    captureBuilder.set(CaptureRequest.JPEG_ORIENTATION, ORIENTATION_HINT_FOR_SENSOR_270.get(rotation));
                    break;
            }
            Surface readerSurface = createImageReaderSurface();
            captureBuilder.addTarget(readerSurface);
            sessionSurfaces.add(readerSurface);

            captureRequest = captureBuilder.build();

            cameraDevice.createCaptureSession(sessionSurfaces, new CameraCaptureSession.StateCallback() {
                // The session is stored before startPreviewRepeating because that method submits
                // through captureSession; the setRepeatingRequest after it then replaces that
                // request with latestPreviewRequest.
                @Override
                public void onConfigured(@NonNull CameraCaptureSession session) {
                    try {
                        latestPreviewRequest = previewRequestBuilder.build();
                        captureSession = session;
                        startPreviewRepeating();
                        captureSession.setRepeatingRequest(latestPreviewRequest, null, backgroundHandler);
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }

                @Override
                public void onConfigureFailed(@NonNull CameraCaptureSession session) {
                    Toast.makeText(ShortVideoShootActivity.this, "Failed", Toast.LENGTH_SHORT).show();
                }
            }, backgroundHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }


    /**
     * Same preconditions as startPreview. Closes the preview session, prepares the recorder with a
     * new file, and opens a TEMPLATE_RECORD session feeding both the preview surface and the
     * recorder surface, with torch per flashOn and the current zoomRect crop.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void startVideoRecordingSession() {
        if (null == cameraDevice || !mTextureView.isAvailable() || previewSize == null) {
            return;
        }
        try {
            closeSession();
            prepareMediaRecorder();
            SurfaceTexture texture = mTextureView.getSurfaceTexture();
            texture.setDefaultBufferSize(previewSize.getWidth(), previewSize.getHeight());
            previewRequestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_RECORD);
            List<Surface> surfaces = new ArrayList<>();
            Surface previewSurface = new Surface(texture);
            surfaces.add(previewSurface);
            previewRequestBuilder.addTarget(previewSurface);
            Surface recorderSurface = mediaRecorder.getSurface();
            surfaces.add(recorderSurface);
            previewRequestBuilder.addTarget(recorderSurface);
            if (flashOn) {
                previewRequestBuilder.set(CaptureRequest.FLASH_MODE, CameraMetadata.FLASH_MODE_TORCH);
            } else {
                previewRequestBuilder.set(CaptureRequest.FLASH_MODE, CameraMetadata.FLASH_MODE_OFF);
            }
            previewRequestBuilder.set(CaptureRequest.SCALER_CROP_REGION, zoomRect);
            cameraDevice.createCaptureSession(surfaces, new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(@NonNull CameraCaptureSession session) {
                    captureSession = session;
                    startPreviewRepeating();
                    // The recorder starts only once the session is configured and frames are
                    // requested; start is posted from the camera thread to the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mediaRecorder.start();
                        }
                    });
                }

                @Override
                public void onConfigureFailed(@NonNull CameraCaptureSession session) {
                    showToastWithType("Failed", 4);
                }
            }, backgroundHandler);

        } catch (CameraAccessException | IOException e) {
            // On failure the timer stops, status returns to PREPAREING through resetUiToIdle, and
            // a plain preview session is rebuilt.
            String exception = e.toString() + "::::" + e.getMessage();
            e.printStackTrace();
            recordTimer.cancel();
            resetUiToIdle();
            startPreview();
        }
    }

    /**
     * quitSafely lets already queued messages finish; the fields are cleared only when join
     * returns without interruption.
     */
    private void stopBackgroundThread() {
        backgroundThread.quitSafely();
        try {
            backgroundThread.join();
            backgroundThread = null;
            backgroundHandler = null;
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops the repeating request before stopping the recorder so no further frames reach its
     * surface. MediaRecorder.stop throws when no valid data was recorded, which lands in the
     * catch: toast, idle layout and file deletion. When DeviceUtils matches, SamSungVideo remuxes
     * the file into a second name one millisecond later and videoPath moves to it. A preview
     * session is rebuilt at the end in every case.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void stopRecording() {
        try {
            captureSession.stopRepeating();
            mediaRecorder.stop();
            mediaRecorder.reset();
            if (DeviceUtils.isSamsung()) {
                //三星手机，需要给视频重新封装
                String newVideoPath = videoDir + File.separator + "qz" + (System.currentTimeMillis() + 1) + ".mp4";
                SamSungVideo samSungVideo = new SamSungVideo(videoPath, newVideoPath);
                samSungVideo.remux();
                videoPath = newVideoPath;
            }
        } catch (Exception e) {
            if (e.getMessage() != null) {
                String message = e.getMessage();
            }
            showToastWithType("录制时间过短",4);
            resetUiToIdle();
            deleteVideoFile();
        } finally {
            finishRecordingUi();
        }
        startPreview();
    }

    /**
     * Applies auto control mode to the current builder and makes it the session's repeating
     * request on backgroundHandler; does nothing without a device.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void startPreviewRepeating() {
        if (null == cameraDevice) {
            return;
        }
        try {
            applyAutoControlMode(previewRequestBuilder);
            // 创建背景线程
            HandlerThread thread = new HandlerThread("CameraPreview");
            thread.start();
            captureSession.setRepeatingRequest(previewRequestBuilder.build(), null, backgroundHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private Surface createImageReaderSurface() {
        // JPEG reader at preview size holding at most two images; each image is copied out of
        // plane 0 and closed at once, freeing its slot, before saveImage runs on the background
        // thread.
        imageReader = ImageReader.newInstance(previewSize.getWidth(), previewSize.getHeight(), ImageFormat.JPEG, 2);
        imageReader.setOnImageAvailableListener(reader -> {
            Image image = reader.acquireNextImage();
            ByteBuffer buffer = image.getPlanes()[0].getBuffer();
            byte[] bytes = new byte[buffer.remaining()];
            buffer.get(bytes);
            image.close();
            saveImage(bytes);
        }, backgroundHandler);
        return imageReader.getSurface();
    }

    /**
     * Writes the JPEG to a new file in pictureDir; the front camera's image is decoded, mirrored
     * and re-encoded at quality 100, the back camera's bytes are written as they are. Afterwards
     * the session is closed and the UI thread shows a toast, runs deleteVideoFile on videoPath,
     * which generateVideoPath has just set to this JPEG, and returns to idle with a fresh preview.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void saveImage(byte[] bytes) {
        BufferedOutputStream bos = null;
        try {
            bos = new BufferedOutputStream(new FileOutputStream(generateVideoPath(pictureDir, ".jpg")));
        } catch (FileNotFoundException fle) {
            fle.printStackTrace();
            return;
        }
        if (useFrontCamera) {
            Bitmap myBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            Bitmap resultBitmap = mirrorBitmap(myBitmap);
            resultBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            resultBitmap.recycle();
        } else {
            try {
                bos.write(bytes);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        try {
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        closeSession();
        runOnUiThread(() -> {
            showToastWithType("录制时间过短", 4);
            deleteVideoFile();
            resetUiToIdle();
            startPreview();
        });
    }

    /**
     * postScale(-1, 1) flips horizontally; the source bitmap is recycled here, so callers must use
     * only the returned one.
     */
    private Bitmap mirrorBitmap(Bitmap source) {
        Matrix matrix = new Matrix();
        matrix.postScale(-1f, 1f);
        Bitmap resultBitmap = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        source.recycle();
        return resultBitmap;
    }

    /**
     * Instance field initializers run in textual order when the activity is constructed; like
     * videoDir, it sits under the external storage root and the channel id folder.
     */
    public final String pictureDir = Environment.getExternalStorageDirectory().getPath() + File.separator + CommonUtils.getInstance().getUmChannelId() + File.separator + "picture";

    /**
     * CONTROL_MODE_AUTO lets focus, exposure and white balance follow their own per-control auto
     * modes.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void applyAutoControlMode(CaptureRequest.Builder builder) {
        builder.set(CaptureRequest.CONTROL_MODE, CameraMetadata.CONTROL_MODE_AUTO);
    }

    /**
     * Only ROTATION_90 and ROTATION_270 get a transform; other rotations set the identity matrix.
     * The buffer rect uses the preview size with sides swapped, centred on the view; the view is
     * mapped onto it, scaled to fill, then rotated by 90 × (rotation − 2): −90 for ROTATION_90, 90
     * for ROTATION_270. With a 2400×1080 view and a 1920×1080 preview, scale is max(1080/1080,
     * 2400/1920) = 1.25.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void configureTransform(int viewWidth, int viewHeight) {
        if (null == mTextureView || null == previewSize) {
            return;
        }
        // 获得屏幕方向
        int rotation = getWindowManager().getDefaultDisplay().getRotation();
        Matrix matrix = new Matrix();
        // 创建预览尺寸的矩形
        RectF viewRect = new RectF(0, 0, viewWidth, viewHeight);
        // 创建相机预览尺寸矩形,宽高调换,因为手机默认是竖屏,而预览尺寸是横屏(宽大于高)
        RectF bufferRect = new RectF(0, 0, previewSize.getHeight(), previewSize.getWidth());
        float centerX = viewRect.centerX();
        float centerY = viewRect.centerY();
        // 当屏幕横向或是反向时,调整他
        if (Surface.ROTATION_90 == rotation || Surface.ROTATION_270 == rotation) {
            bufferRect.offset(centerX - bufferRect.centerX(), centerY - bufferRect.centerY());
            matrix.setRectToRect(viewRect, bufferRect, Matrix.ScaleToFit.FILL);
            float scale = Math.max((float) viewHeight / previewSize.getHeight(),
                    (float) viewWidth / previewSize.getWidth());
            matrix.postScale(scale, scale, centerX, centerY);
            matrix.postRotate(90 * (rotation - 2), centerX, centerY);
        }
        mTextureView.setTransform(matrix);
    }
}
