/*
 * Records short portrait videos with the legacy Camera API and MediaRecorder, or lets the user
 * pick one from the gallery, then hands the video path, a generated cover image and the route id
 * to the upload screen. The SurfaceHolder callbacks and the pause and resume hooks open, configure
 * and release the camera. A click on the shoot area steps the status field from PREPAREING to
 * WORKING to COMPLETE. A CountDownTimer drives the progress bar and stops the recording at 60 s.
 * The failure paths in stopAndSaveRecording, onError and startRecorder all fall back to
 * resetRecordUi, which sets status back to PREPAREING.
 */
package com.elledor.webtv.module_microvideo.shortvideo.shoot;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.view.OrientationEventListener;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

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

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/micro/short_video_shoot2")
public class ShortVideoShoot2Activity extends BaseActivity implements SurfaceHolder.Callback, MediaRecorder.OnErrorListener {
    public static final String TAG = "ShortVideoShoot2";
    /**
     * Request code passed to PictureSelector.forResult and matched again in onActivityResult; any
     * other request code is ignored there.
     */
    public static final int REQUEST_CODE_PICK_VIDEO = 0x9B;
    @BindView(R2.id.surface_view)
    public SurfaceView mSurfaceView;
    @BindView(R2.id.progress_bar)
    public ProgressBar progressBar;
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
    @BindView(R2.id.camera_switch)
    public ImageView cameraSwitch;//摄像头切换
    /**
     * Filled from the launching Intent's "id" extra by the ARouter injector, and forwarded
     * unchanged as "id" to the upload route.
     */
    @Autowired(name = "id")
    public String activityId;
    /**
     * Created or reset in prepareRecorder; stopAndSaveRecording and onDestroy release it and set
     * it to null.
     */
    public MediaRecorder mediaRecorder;
    public SurfaceHolder surfaceHolder;//此类可将捕获到的画面显示
    public Camera camera;//相机
    public CountDownTimer countDownTimer;//录制时间计数

    /**
     * Set only in surfaceChanged, so both stay 0 until the first surfaceChanged call;
     * getOptimalSize matches camera sizes against them.
     */
    public int surfaceWidth, surfaceHeight;//预览View的宽高
    /**
     * Snapshot of the camera settings, taken in prepareRecorder before the flash is turned off and
     * the camera is handed to the recorder. stopAndSaveRecording writes it back and clears it, so
     * the restore runs once per recording.
     */
    public Camera.Parameters cameraParameters;

    /**
     * Device rotation in degrees, kept at 0, 90, 180 or 270 by the orientation listener;
     * updateCameraRotation adds 90 to it to get the rotation of the captured image.
     */
    public int rotation;//拍摄的角度
    public String coverPath;//封面图路径
    /**
     * Set by createVideoFile when a recording is prepared. It is replaced by the remuxed path on
     * the DeviceUtils branch of stopAndSaveRecording, or by the picked file in onActivityResult.
     */
    public String videoPath;//视频路径
    /**
     * Built once when the activity is constructed, from the external storage root, the channel id
     * from CommonUtils and a video folder; createVideoFile creates the directory on demand.
     */
    public final String videoDir = Environment.getExternalStorageDirectory().getPath() + File.separator + CommonUtils.getInstance().getUmChannelId() + File.separator + "video";//拍摄视频保存目录
    public Animation shootAnimation = null;
    public static final long MAX_RECORD_TIME_MS = 60000;//最大录制时间60s
    /**
     * Elapsed recording time in milliseconds, raised by 1000 on each timer tick and set back to 0
     * by resetRecordUi.
     */
    public int recordTime = 0;
    /**
     * 视频拍摄状态枚举
     */
    public enum VideoStatus {
        PREPAREING,// 准备状态
        WORKING,// 录像状态
        COMPLETE, // 完成

    }

    /**
     * 闪光灯状态
     */
    public enum FlashMode {
        ON, OFF, AUTO, TORCH;
    }

    /**
     * 视频拍摄当前状态
     */
    public VideoStatus status = VideoStatus.PREPAREING;


    /**
     * 摄像头类型
     */
    public int cameraFacing = Camera.CameraInfo.CAMERA_FACING_BACK; // 0 后置, 1 前置
    /**
     * Last mode applied by setFlashMode, which leaves it unchanged when no camera is open;
     * configCameraParameters applies it again after a camera is opened.
     */
    public FlashMode flashMode = FlashMode.AUTO;

    /**
     * 从相册选取本地视频
     */
    private void openPictureSelector() {
        // Opens the gallery for videos only, with exactly one selection allowed and clip length
        // limited to 15 to 60 s; the result comes back to onActivityResult under
        // REQUEST_CODE_PICK_VIDEO.
        PictureSelector.create(this).openGallery(PictureMimeType.ofVideo())
                .imageEngine(PictureAppMaster.getInstance().getPictureSelectorEngine().createEngine()).imageSpanCount(4).previewVideo(true).maxSelectNum(1).minSelectNum(1).isCamera(false).isZoomAnim(true).isCompress(true).videoMaxSecond(60).selectionMode(2).videoQuality(1)
                .videoMinSecond(15).forResult(REQUEST_CODE_PICK_VIDEO);
    }

    /**
     * 开始录制计时
     */
    private void startCountDown() {
        // Ticks once per second for up to 60 s; onTick updates the elapsed time, and onFinish ends
        // the recording when the limit is reached.
        countDownTimer = new CountDownTimer(MAX_RECORD_TIME_MS, 1000) {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onFinish() {
                // 计时结束
                progressBar.setProgress((int) MAX_RECORD_TIME_MS / 10);
                // stopAndSaveRecording resets the UI to PREPAREING when stopping fails, so the
                // completed state is shown only if status is still WORKING afterwards.
                stopAndSaveRecording();
                if (status == VideoStatus.WORKING) {
                    showRecordComplete(60);
                }
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long millisUntilFinished) {
                // 计时中
                recordTime += 1000;
                // Progress is recordTime / 100, so after 5 ticks recordTime is 5000 and the bar is
                // at 50.
                progressBar.setProgress(recordTime / 100);
                String progress = "" + recordTime / 100;
                if (recordTime % 1000 == 0) {
                    shootTips.setText(recordTime / 1000 + "s");
                }
            }
        };
        countDownTimer.start();
    }

    /**
     * 某种类型的摄像头是否存在
     */
    private boolean hasCamera(int facingType) {
        // Scans every camera id and returns true on the first whose facing matches; with no
        // cameras the loop does not run and the result is false.
        int numberOfCameras = Camera.getNumberOfCameras();
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (facingType == cameraInfo.facing) {
                return true;
            }
        }
        return false;
    }

    /**
     * 删除视频文件
     */
    private void deleteVideoFile() {
        // Does nothing when no path was set or the path is not a regular file; the result of
        // delete is ignored.
        if (videoPath != null) {
            File videoFile = new File(videoPath);
            if (videoFile.exists() && videoFile.isFile()) {
                videoFile.delete();
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private void showRecordComplete(int completeTime) {
        shootNext.setVisibility(View.VISIBLE);
        shootCancel.setVisibility(View.VISIBLE);
        shootLocal.setVisibility(View.GONE);
        shootTips.setText(completeTime + "s");
        shootBtn.setImageResource(R.color.white);
        status = VideoStatus.COMPLETE;
        onRecordFinished();
    }

    /**
     * Stops the button's scale animation and the timer, then writes the cover for the current
     * videoPath, so videoPath must already point at the final file.
     */
    private void onRecordFinished() {
        // 先取消曾经绑定的动画
        shootBtn.setAnimation(null);
        shootBtn.clearAnimation();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        generateCover(videoPath);//生成封面
    }

    /**
     * 设置录制的一些参数
     */
    private void prepareRecorder() {
        // Any failure here releases the camera but keeps the recorder object, so startRecorder
        // still goes on to call start on it.
        try {
            if (mediaRecorder == null) {
                mediaRecorder = new MediaRecorder();
            } else {
                mediaRecorder.reset();
            }
            // Saved before the flash change, so stopAndSaveRecording can restore the settings the
            // camera had before recording.
            cameraParameters = camera.getParameters();
            //设置相机
            setFlashMode(FlashMode.OFF);
            // The camera must be unlocked before MediaRecorder.setCamera so the recorder can use
            // it; stopAndSaveRecording calls reconnect to take it back.
            camera.unlock();
            mediaRecorder.setCamera(camera);
            // MediaRecorder requires this order: camera, display and sources first, then output
            // format, then encoders, size, bit rate and output file, and prepare last. A call made
            // out of order throws, and the catch turns that into a camera release.
            mediaRecorder.setPreviewDisplay(surfaceHolder.getSurface());
            //设置录制视频源为Camera（相机）
            mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            //设置录制音频源为麦克风
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            //设置录制完成后视频的格式为MP4
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            //设置录制的音频编码为AAC
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            //设置录制的视频编码为H264
            mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            //设置视频录制的分辨率，必须放在设置编码和格式的后面。
            mediaRecorder.setVideoSize(640, 480);
            //设置用于录制的视频编码比特率(每秒的比特数)
            mediaRecorder.setVideoEncodingBitRate(1 * 1024 * 1024);
            //设置此次录制视频的旋转角度，360度是不起作用的。rotationDegress => {0,90,180,270}
            mediaRecorder.setOrientationHint(90);
            // 设置录像保存路径
            mediaRecorder.setOutputFile(createVideoFile(videoDir, ".mp4"));
            mediaRecorder.prepare();
            // The error listener is attached only after prepare succeeds; failures before that
            // point go to the catch below instead.
            mediaRecorder.setOnErrorListener(this);

        } catch (Exception e) {
            e.printStackTrace();
            releaseCamera();
        }
    }

    private void initView6() {
        // Registers for surface callbacks, which open and configure the camera, and for bus
        // events; onDestroy undoes the bus registration.
        surfaceHolder = mSurfaceView.getHolder();
        surfaceHolder.addCallback(this);
        BusFactory.getInstance().register(this);
        resetRecordUi();
        //加载动画
        shootAnimation = AnimationUtils.loadAnimation(this, R.anim.micro_short_video_shoot_btn_scale);
    }

    /**
     * 打开摄像头
     */
    private void openCamera() {
        // An already open camera is released first, so repeated calls do not hold two camera
        // instances.
        if (camera != null) {
            releaseCamera();
        }
        try {
            // Runs two checks: first for any camera at all, then for the requested facing. Each
            // failing check shows a toast and returns with camera left null.
            if (!hasCamera(Camera.CameraInfo.CAMERA_FACING_BACK) && !hasCamera(Camera.CameraInfo.CAMERA_FACING_FRONT)) {
                Toast.makeText(this, "未发现有可用摄像头", Toast.LENGTH_SHORT).show();
                return;
            }
            if (!hasCamera(cameraFacing)) {
                Toast.makeText(this, cameraFacing == Camera.CameraInfo.CAMERA_FACING_BACK ? "后置摄像头不可用" : "前置摄像头不可用", Toast.LENGTH_SHORT).show();
                return;
            }
            camera = Camera.open(cameraFacing);
        } catch (Exception e) {
            e.printStackTrace();
            releaseCamera();
        }
    }

    private void releaseCamera() {
        // camera is set to null only after both stopPreview and release succeed; if either throws,
        // the field keeps the old object.
        if (camera != null) {
            try {
                camera.stopPreview();
                camera.release();
                camera = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 配置相机参数，设置预览尺寸和方向等参数
     */
    private void configCameraParameters() throws RuntimeException {
        // Preview and picture sizes are both chosen by getOptimalSize against the current surface
        // size. JPEG is set to full quality, and autofocus is used only if supported.
        // updateCameraRotation applies the rotation afterwards and reads the parameters again.
        if (camera == null) return;
        Camera.Parameters parameters = camera.getParameters();
        Camera.Size size = getOptimalSize(parameters.getSupportedPreviewSizes(), surfaceWidth, surfaceHeight);
        if (size != null) {
            String s = "preViewSize:" + size.width + " : " + size.height;
            parameters.setPreviewSize(size.width, size.height);
        }
        size = getOptimalSize(parameters.getSupportedPictureSizes(), surfaceWidth, surfaceHeight);
        if (size != null) {
            String s = "pictureSize:" + size.width + " : " + size.height;
            parameters.setPictureSize(size.width, size.height);
        }
        //设置输出照片格式
        parameters.setPictureFormat(ImageFormat.JPEG);
        //设置照片质量
        parameters.setJpegQuality(100);
        parameters.setJpegThumbnailQuality(100);
        //自动对焦模式
        if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        }
        // setFlashMode reads and writes its own Parameters object from the camera before the
        // parameters built here are written below.
        setFlashMode(flashMode);
        //保存设置的相机参数
        camera.setParameters(parameters);
        updateCameraRotation();
    }

    private void resetRecordUi() {
        // Restores the idle state: result buttons hidden, gallery and camera switch shown, time
        // and progress at 0, status PREPAREING.
        shootNext.setVisibility(View.GONE);
        shootCancel.setVisibility(View.GONE);
        shootLocal.setVisibility(View.VISIBLE);
        cameraSwitch.setVisibility(View.VISIBLE);
        recordTime = 0;
        progressBar.setProgress(recordTime);
        shootTips.setText("拍摄视频");
        shootBtn.setImageResource(R.color.white);
        status = VideoStatus.PREPAREING;
    }

    @SuppressLint("SetTextI18n")
    private void startRecording() { //开始拍摄
        // status is set first because startRecorder's failure path sets it back to PREPAREING via
        // resetRecordUi. The check below relies on that to skip the recording animation.
        status = VideoStatus.WORKING;
        shootLocal.setVisibility(View.GONE);
        cameraSwitch.setVisibility(View.GONE);
        shootTips.setText("0s");
        // The timer starts before the recorder. If the recorder fails to start, startRecorder
        // cancels the timer and resets the UI.
        startCountDown();
        startRecorder();//开启录制
        if (status != VideoStatus.WORKING) {
            return;
        }
        shootBtn.setImageResource(R.color.micro_short_video_blue);
        shootBtn.startAnimation(shootAnimation);
    }

    /**
     * 监听屏幕旋转角度
     */
    private void startOrientationListener() {
        // Maps the sensor angle to 0, 90, 180 or 270. Angles from 0 to 45 and above 315 give 0,
        // 100 gives 90 and 200 gives 180. An unknown angle (-1) also ends at 0 because no branch
        // matches it.
        OrientationEventListener listener = new OrientationEventListener(this) {
            @Override
            public void onOrientationChanged(int orientation) {
                int rotation = 0;
                if (!((orientation >= 0) && (orientation <= 45)) && (orientation <= 315)) {
                    if ((orientation > 45) && (orientation <= 135)) {
                        rotation = 90;
                    } else if ((orientation > 135) && (orientation <= 225)) {
                        rotation = 180;
                    } else if ((orientation > 225) && (orientation <= 315)) {
                        rotation = 270;
                    }
                }

                // Only a change of quadrant updates the camera, so small movements within one
                // range leave it alone.
                if (rotation == ShortVideoShoot2Activity.this.rotation) {
                    return;
                }

                ShortVideoShoot2Activity.this.rotation = rotation;
                updateCameraRotation();

            }
        };
        listener.enable();
    }

    /**
     * 开始拍摄
     */
    private void startRecorder() {
        // Opens the camera lazily. If it still cannot be opened, the method returns without
        // touching the recorder.
        if (camera == null) {
            openCamera();
        }
        if (camera == null) {
            return;
        }
        prepareRecorder();
        if (mediaRecorder != null) {
            try {
                // If start throws, the timer started by startRecording is cancelled and the UI is
                // reset, which sets status back to PREPAREING.
                mediaRecorder.start();
            } catch (Exception e) {
                e.toString();
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                resetRecordUi();
                Toast.makeText(this, "视频录制出错,请重试", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 停止拍摄并保存
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void stopAndSaveRecording() {
        try {
            // stop is called only while WORKING. MediaRecorder.stop throws when no valid data was
            // recorded, as on a very short recording, and the catch then resets the UI and deletes
            // the file.
            if (status == VideoStatus.WORKING) {
                mediaRecorder.stop();
            }
            mediaRecorder.reset();
            mediaRecorder.release();
            mediaRecorder = null;
            //三星处理
            if (DeviceUtils.isSamsung()) {
                // When the DeviceUtils check matches, the clip is remuxed into a new qz-prefixed
                // file and videoPath is switched to it.
                String mp4OutputPath = videoDir + File.separator + "qz" + (System.currentTimeMillis() + 1) + ".mp4";
                SamSungVideo samSungVideo = new SamSungVideo(videoPath, mp4OutputPath);
                samSungVideo.remux();
                videoPath = mp4OutputPath;
            }

            if (null != cameraParameters && null != camera) {
                // reconnect takes the camera back from the recorder before the saved settings are
                // restored and the preview restarts.
                camera.reconnect();
                camera.stopPreview();
                // 恢复录制前的相机参数
                camera.setParameters(cameraParameters);
                camera.startPreview();
                cameraParameters = null;
            }
        } catch (Exception e) {
            if (e.getMessage() != null) {
                e.getMessage();
            }
            // Any failure above, including a null recorder, ends here. The user is told the
            // recording was too short, the UI returns to PREPAREING and the file at videoPath is
            // removed.
            showToastWithType("录制时间过短", 4);
            resetRecordUi();
            deleteVideoFile();
        }
    }

    /**
     * 更新摄像头镜像角度
     */
    private void updateCameraRotation() {
        try {
            if (camera != null && camera.getParameters() != null) {
                Camera.Parameters parameters = camera.getParameters();
                // The image rotation is the device rotation plus 90, wrapped at 360, so 0 gives 90
                // and 270 gives 0. For the front camera 90 and 270 are swapped, so device rotation
                // 0 gives 270.
                int rotation = this.rotation + 90;
                if (rotation == 360) rotation = 0;
                //前置摄像头需要反向转
                if (cameraFacing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    if (rotation == 90) rotation = 270;
                    else if (rotation == 270) rotation = 90;
                }
                parameters.setRotation(rotation);
                // The preview is always shown in portrait whatever the device rotation; only the
                // rotation of the captured image follows the sensor.
                camera.setDisplayOrientation(90);//调整方向为竖向
                camera.setParameters(parameters);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        // Window features are requested here because requestWindowFeature must run before the
        // content view is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.micro_activity_short_video_shoot2;
    }


    @Override
    public void initImmersionBar(ImmersionBar immersionBar) {

    }

    @Override
    public void initView() {
        initView6();
    }

    public FlashMode getFlashMode() {
        return flashMode;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventMessage(Event.finishActivity finishActivity) {
        if (finishActivity != null) {
            finish();
        }
    }


    @Override
    public BaseIViewPresenter createPresenter() {
        return null;
    }

    @Override
    public void initData() {

    }

    /**
     * 点击切换摄像头
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void switchCamera() {
        // Flips the facing and stops a running recording without showing the completed state. It
        // then reopens and configures the camera and restarts the preview on the new one.
        if (cameraFacing == Camera.CameraInfo.CAMERA_FACING_BACK) {
            cameraFacing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        } else {
            cameraFacing = Camera.CameraInfo.CAMERA_FACING_BACK;
        }
        if (mediaRecorder != null && status == VideoStatus.WORKING) {
            stopAndSaveRecording();
        }
        openCamera();
        if (camera != null) {
            try {
                configCameraParameters();
            } catch (Exception e) {
                String s = "" + e.toString();
            }

            updateCameraRotation();
            try {
                camera.setPreviewDisplay(surfaceHolder);
                camera.startPreview();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 点击切换闪光模式
     */
    public FlashMode toggleFlashMode() {
        // Cycles ON to OFF to AUTO to TORCH and back to ON, returning the new mode. The returned
        // value advances even when no camera is open, though setFlashMode then leaves flashMode
        // unchanged.
        if (getFlashMode() == FlashMode.ON) {
            setFlashMode(FlashMode.OFF);
            return FlashMode.OFF;
        } else if (getFlashMode() == FlashMode.OFF) {
            setFlashMode(FlashMode.AUTO);
            return FlashMode.AUTO;
        } else if (getFlashMode() == FlashMode.AUTO) {
            setFlashMode(FlashMode.TORCH);
            return FlashMode.TORCH;
        } else if (getFlashMode() == FlashMode.TORCH) {
            setFlashMode(FlashMode.ON);
            return FlashMode.ON;
        }
        return null;

    }

    /**
     * 生成封面图
     */
    public void generateCover(String videoPath) {
        // Writes one frame of the video as a PNG, named by a random UUID, under the picture
        // directory. coverPath is set before writing, so after a write failure it still names the
        // intended file.
        File file = new File(videoPath);
        if (file.exists()) {
            MediaMetadataRetriever media = new MediaMetadataRetriever();
            media.setDataSource(videoPath);
            Bitmap bitmap = media.getFrameAtTime();
            String path = Environment.getExternalStorageDirectory().getPath() + PathConfigConstant.picturePath;
            File cover = new File(path);
            if (!cover.exists()) {
                cover.mkdirs();
            }
            String fileName = UUID.randomUUID().toString() + ".png";
            coverPath = Environment.getExternalStorageDirectory().getPath() + PathConfigConstant.picturePath + File.separator + fileName;
            try {
                FileOutputStream fileOutputStream = new FileOutputStream(coverPath);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                fileOutputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
                showToastWithType("生成封面图失败", 2);
            }
        } else {
            showToastWithType("视频路径不存在", 2);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the gallery request is handled. The path of the first picked item gets a cover,
        // becomes videoPath and is sent with the cover and id to the upload route, in the same
        // bundle that shoot_next builds.
        switch (requestCode) {
            case REQUEST_CODE_PICK_VIDEO:
                List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
                if (localMedias != null && localMedias.size() > 0) {
                    String pickPath = localMedias.get(0).getPath();
                    generateCover(pickPath);
                    videoPath = pickPath;
                    Bundle bundleUpload = new Bundle();
                    bundleUpload.putString("path", videoPath);
                    bundleUpload.putString("cover", coverPath);
                    bundleUpload.putString("id", activityId);
                    RouterManager.router("/micro/short_video_upload", bundleUpload);
                } else {
                    showToastWithType("视频出错，请重新选取！", 4);
                }
                break;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusFactory.getInstance().unregister(this);
        // Releases the camera, and any recorder left over from an unfinished recording, when the
        // screen goes away.
        releaseCamera();
        if (mediaRecorder != null) {
            mediaRecorder.release();
            mediaRecorder = null;
        }
    }

    @Override
    public void onError(MediaRecorder mr, int what, int extra) {//可能出错的回调
        // Resets the recorder and the UI but does not release the recorder or the camera;
        // prepareRecorder reuses the reset recorder for the next recording.
        try {
            if (mr != null) {
                mr.reset();
            }
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            resetRecordUi();
            String s = "what:" + what + " extra:" + extra;
            Toast.makeText(this, "视频录制出错,请重试", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Pause releases the camera and onResume reopens it; surfaceCreated also opens it when the
        // field is still null.
        releaseCamera();
    }

    @Override
    public void onResume() {
        super.onResume();
        openCamera();
        if (camera != null) {
            camera.startPreview();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @OnClick({R2.id.close_btn, R2.id.camera_switch, R2.id.shoot_local, R2.id.shoot_layout, R2.id.shoot_cancel, R2.id.shoot_next})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.close_btn) {
            finish();
        } else if (i == R.id.camera_switch) {
            switchCamera();
        } else if (i == R.id.shoot_layout) {
            // In COMPLETE the click is ignored; only cancel returns to PREPAREING.
            switch (status) {
                case PREPAREING:
                    // 准备状态
                    startRecording();
                    break;
                case WORKING:
                    // 录制状态
                    stopAndSaveRecording();
                    // The finished UI is shown only if stopping succeeded. The length is in whole
                    // seconds, so 12000 ms shows 12s.
                    if (status == VideoStatus.WORKING) {
                        showRecordComplete(recordTime / 1000);
                    }
                    break;
                default:
                    break;
            }
        } else if (i == R.id.shoot_local) {
            openPictureSelector();
        } else if (i == R.id.shoot_cancel) { //取消拍摄结果
            status = VideoStatus.PREPAREING;
            deleteVideoFile();
            resetRecordUi();
            // The preview restarts only when a camera is open.
            if (camera != null) {
                camera.startPreview();
            }
        } else if (i == R.id.shoot_next) {
            // Sends the recorded path, cover and id to the upload route in the same bundle as the
            // gallery branch of onActivityResult.
            Bundle bundleUpload = new Bundle();
            bundleUpload.putString("path", videoPath);
            bundleUpload.putString("cover", coverPath);
            bundleUpload.putString("id", activityId);
            RouterManager.router("/micro/short_video_upload", bundleUpload);
        }
    }


    /**
     * surface生命周期
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Opens the camera only if a pause or an earlier failure left it closed, then attaches
            // this holder and starts the preview; any failure is reported with a toast.
            if (camera == null) {
                openCamera();
            }
            if (camera != null) {
                camera.setPreviewDisplay(surfaceHolder);
                camera.startPreview();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "打开相机失败", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Stores the surface size first because configCameraParameters uses it to choose the
        // preview and picture sizes.
        surfaceWidth = width;
        surfaceHeight = height;
        try {
            configCameraParameters();
        } catch (Exception e) {
            String s = "" + e.toString();
        }

        updateCameraRotation();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    /**
     * 创建视频录屏文件
     *
     * @param root     SD卡目录
     * @param subfix   文件后缀（.mp4）
     * @return 视频文件路径
     */
    private String createVideoFile(String root, String subfix) {
        // Creates the directory if needed and stores the new path in videoPath as a side effect;
        // with a clock reading of 123456 ms the file name is qz123456.mp4.
        File saveFile = new File(root);
        if (!saveFile.exists()) saveFile.mkdirs();
        videoPath = root + File.separator + "qz" + System.currentTimeMillis() + subfix;
        return videoPath;
    }

    public void setFlashMode(FlashMode flashMode) {
        // With no open camera this returns before storing the mode, so flashMode keeps its
        // previous value.
        if (null == camera || camera.getParameters() == null) return;

        this.flashMode = flashMode;

        Camera.Parameters parameters = camera.getParameters();
        switch (flashMode) {
            case OFF:
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                break;
            case ON:
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_ON);
                break;
            case TORCH:
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                break;
            // AUTO falls into this default branch.
            default:
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_AUTO);
                break;
        }
        camera.setParameters(parameters);
    }

    /**
     * 选择合适的预览尺寸
     * @param previewVideoSizes 预览尺寸列表
     * @param surfaceWidth surface的宽
     * @param surfaceHeight surface的高
     * @return 最合适的尺寸
     */
    private Camera.Size getOptimalSize(List<Camera.Size> previewVideoSizes, int surfaceWidth, int surfaceHeight) {
        // targetRatio is the long side over the short side, so portrait and landscape surfaces
        // compare alike; a 1080 by 1920 surface gives 1.778.
        double targetRatio = surfaceHeight / (double) surfaceWidth;
        if (surfaceWidth > surfaceHeight) {
            // 翻转
            targetRatio =  surfaceWidth / (double)surfaceHeight;
        }
        if (previewVideoSizes == null) return null;
        Camera.Size optimalSize = null;

        double minDiff = Double.MAX_VALUE;
        int targetHeight = surfaceHeight;
        // Try to find an size match aspect ratio and size
        double minHeightDiff = Double.MAX_VALUE;
        // The first pass keeps sizes whose long-to-short ratio is within 0.1 of the target and
        // picks the one whose height is closest to the surface height. For a 1080 by 1920 surface,
        // 1920x1080 (diff 840) beats 1280x720 (diff 1200), and 640x480 (ratio 1.333) is skipped.
        for (Camera.Size size : previewVideoSizes) {
            double ratio = size.width / (double) size.height;
            if (size.height >= size.width)
                ratio = size.height / (float) size.width;
            if (Math.abs(ratio - targetRatio) > 0.1) continue;
            if (Math.abs(size.height - targetHeight) < minHeightDiff) {
                optimalSize = size;
                minHeightDiff = Math.abs(size.height - targetHeight);
            }
        }
        // Cannot find the one match the aspect ratio, ignore the requirement
        if (optimalSize == null) {
            // If no size matches the ratio, the closest height wins regardless of shape; among
            // equal candidates the first is kept because the comparison is strict.
            for (Camera.Size size : previewVideoSizes) {
                if (Math.abs(size.height - targetHeight) < minDiff) {
                    optimalSize = size;
                    minDiff = Math.abs(size.height - targetHeight);
                }
                String s = "getOptimalSize: width:" + size.width  + " height:" + size.height + " minDiff:" + minDiff;

            }
            return optimalSize;
        }

        return optimalSize;
    }




}
