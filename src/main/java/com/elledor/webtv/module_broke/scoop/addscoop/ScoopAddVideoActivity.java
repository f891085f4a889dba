/*
 * Collects a video submission (title, optional content and contact, a topic, optional location,
 * privacy and anonymity settings, and at most one picked or recorded video) and hands it to
 * ScoopAddPresenter for upload. When a video is chosen, its first frame is saved as a PNG cover on
 * external storage, and the embedded player is set up with that cover and the video path. Tapping
 * commit sets the canSubmit flag, shows the loading dialog, checks login, validates the fields and
 * then calls commitScoop with the upload token stored by setUpToken. The presenter reports back
 * through showSubmitSuccess, showSubmitError and resetSubmit, and upload progress reaches the
 * loading dialog through uiHandler.
 */
package com.elledor.webtv.module_broke.scoop.addscoop;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.app.PictureAppMaster;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.basiclib.utils.MPermissionUtils;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.basiclib.utils.dialog.LoadingDialog;
import com.elledor.webtv.basiclib.utils.glide.GlideRoundTransform;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.UpTokenBean;
import com.elledor.webtv.commonlib.entity.broke.ScoopTopicBean;
import com.elledor.webtv.commonlib.service.UserService;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.module_broke.R;
import com.elledor.webtv.module_broke.R2;
import com.elledor.webtv.module_broke.common.BrokeUrl;
import com.elledor.webtv.module_broke.utils.view.RulePopup;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.umeng.analytics.MobclickAgent;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import razerdp.basepopup.BasePopupWindow;

/**
 * 爆料-添加视频爆料
 */
@Route(path = "/broke/scoopVideo")
public class ScoopAddVideoActivity extends BaseActivity implements ScoopAddContract.ScoopAddView {


    /**
     * The binding annotations use R2 ids, while runtime id checks, such as the one in the radio
     * group listener, compare against R ids.
     */
    @BindView(R2.id.add_cancel)
    public TextView addCancel;
    @BindView(R2.id.add_commit)
    public TextView addCommit;
    @BindView(R2.id.title)
    public TextView title;

    @BindView(R2.id.column_title)
    public TextView columnTitle;

    /**
     * Container for the topic tag selector; initViews shows it only when no fixed topic id arrived
     * with the intent.
     */
    @BindView(R2.id.scoop_type)
    public LinearLayout scooptype;
    /**
     * Limited to one selection in initViews; a selected position indexes into topics.
     */
    @BindView(R2.id.scoop_tag)
    public TagFlowLayout mTagFlowLayout;

    @BindView(R2.id.scoop_title)
    public EditText scoopTitle;
    @BindView(R2.id.scoop_content)
    public EditText scoopContent;
    @BindView(R2.id.scoop_content_title)
    public TextView scoopContentTitle;
    /**
     * Shows the content length and is refreshed on every content edit by the watcher in
     * bindEvents.
     */
    @BindView(R2.id.current_num)
    public TextView currentNum;
    /**
     * Checked sends anonymous as "0" and unchecked sends "1", as set in submitScoop.
     */
    @BindView(R2.id.scoop_anonymous)
    public ToggleButton scoopAnonymous;

    @BindView(R2.id.contact)
    public EditText contact;
    /**
     * Holds the resolved address as well as displaying it; submitScoop reads the text back and
     * treats the placeholder label "所在地址" or blank text as no location.
     */
    @BindView(R2.id.scoop_location)
    public TextView mLocation;

    /**
     * Shown in place of addVideo once a video is picked; the delete button swaps the two back.
     */
    @BindView(R2.id.video_layout)
    public RelativeLayout videoLayout;
    @BindView(R2.id.video_player)
    public StandardGSYVideoPlayer videoPlayer;

    @BindView(R2.id.add_video)
    public ImageButton addVideo;

    @BindView(R2.id.delete)
    public ImageView delete;

    @BindView(R2.id.radioGroup)
    public RadioGroup radioGroup;
    @BindView(R2.id.rule)
    public TextView rule;
    @BindView(R2.id.layout_one)
    public LinearLayout layoutOne;
    /**
     * Set to 0 by the public radio button and to 1 by the private one, then passed unchanged to
     * commitScoop.
     */
    public int privacy = 0;

    /**
     * Cleared on the first commit tap and set again on every path that ends that attempt:
     * validation failures, login failure or error, missing token, submit error, success and
     * resetSubmit. While false, further taps are ignored, so two submissions cannot overlap.
     */
    public boolean canSubmit = true;
    public List<LocalMedia> selectedMedia;
    /**
     * Null means no video; it is set from the first picked item, cleared by the delete button, and
     * decides which commitScoop branch submitScoop takes.
     */
    public String videoPath;
    /**
     * Absolute path of the generated PNG cover; onDestroy deletes this file.
     */
    public String coverPath;
    public String tempFilePath;
    public RequestOptions coverOptions;
    public String scoopTitleText;
    /**
     * submitScoop fills sessionId with the user name and sessionToken with the head icon, and
     * passes them in those argument positions.
     */
    public String sessionId;
    public String sessionToken;
    public String contentText;
    public String anonymous;// 是否匿名
    /**
     * Either the fixed topId or the id of the selected tag, sent to the presenter as a string.
     */
    public int topicId;
    public String contactInfo;
    public String ownerId;
    public ScoopAddPresenter presenter;
    public LoadingDialog.Builder loadingDialog;

    /**
     * Built once when the class loads by appending BrokeUrl.ROOT_PATH to the external storage
     * path.
     */
    public static final String ROOT_DIR = Environment.getExternalStorageDirectory().getPath() + BrokeUrl.ROOT_PATH;

    /**
     * Read from the "topId" extra, defaulting to 0; any non-zero value fixes the topic and hides
     * the selector.
     */
    public int topId;
    /**
     * Filled from the "taglist" extra only when topId is 0, with its first entry removed; tag
     * positions in the flow layout index this list.
     */
    public List<ScoopTopicBean> topics;


    public AMapLocationClient locationClient = null;
    public AMapLocationClientOption locationOption = null;
    /**
     * Rebuilt on each submit from the tag layout's selected set; only its first element is used.
     */
    public List<Integer> selectedIndexes;
    public Iterator<Integer> selectedIterator;
    public String locationText;
    public String locationAddress;
    /**
     * choiceIndex persists across dialogs, so the location dialog reopens on the last choice;
     * index 0 is the option that starts locating.
     */
    public String[] choices = {"是","否"};
    public int choiceIndex = 0;
    /**
     * Called by the location client; on success it builds the address by joining district, street,
     * street number, area name and building id with no separators, and on failure it shows a toast
     * and restores the placeholder label. stopLocation runs after every callback, even a null one,
     * so each confirmation yields one fix despite the 2000 ms interval.
     */
    public AMapLocationListener locationListener=new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (null != aMapLocation) {
                if (aMapLocation.getErrorCode() == 0) {
                    locationAddress = aMapLocation.getDistrict() +aMapLocation.getStreet()+aMapLocation.getStreetNum()+aMapLocation.getAoiName()+aMapLocation.getBuildingId();
                    mLocation.setText(locationAddress);
                } else {
                    //定位失败
                    Toasty.normal(ScoopAddVideoActivity.this,"定位失败！",0).show();
                    mLocation.setText("所在地址");
                }
            }
            locationClient.stopLocation();
        }
    };
    /**
     * Null until the presenter delivers a token through setUpToken; submitScoop refuses to submit
     * while it is null.
     */
    public UpTokenBean upToken;

    @Override
    public int getLayoutId() {
        return R.layout.broke_activity_scoop_add_video;
    }

    @Override
    public void initView() {
        // The presenter must exist before initViews, which immediately requests the upload token
        // through it.
        presenter = new ScoopAddPresenter(this);
        topId = getIntent().getIntExtra("topId", 0);

        // With no fixed topic, the intent must carry extras holding a non-empty "taglist"; its
        // first entry is dropped before the list feeds the tag adapter.
        if(topId == 0){
            topics = (List<ScoopTopicBean>) getIntent().getExtras().getSerializable("taglist");
            topics.remove(0);
        }
        initViews();
    }

    @Override
    public void initData() {
        bindEvents();
    }

    private void initViews() {
        // Requests the token up front; setUpToken stores it, and submitScoop requests it again if
        // it is still missing.
        presenter.getUpToken();
        // Site id 174 gets its own labels and rule text; every other site gets the default set.
        if (CommonUtils.getInstance().getSiteId() == 174) {
            title.setText("添加");
            columnTitle.setText("类型");
            scoopTitle.setHint("标题");
            scoopContentTitle.setText("内容  (");
            rule.setText("《协议》");
        } else {
            title.setText("添加内容");
            columnTitle.setText("内容类型");
            scoopTitle.setHint("内容标题");
            scoopContentTitle.setText("内容  (");
            rule.setText("《问答协议》");
        }

        selectedMedia = new ArrayList<LocalMedia>();

        // Shown on the commit tap; it can be cancelled with back but not by touching outside it.
        loadingDialog = new LoadingDialog.Builder(this);
        loadingDialog.setTitle("提交中...");
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(true);

        coverOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.cover_normal_default)
                .error(R.drawable.cover_normal_default)
                .priority(Priority.HIGH)
                .transform(new GlideRoundTransform(4));

        //标签话题
        mTagFlowLayout.setMaxSelectCount(1);
        // With the max select count set to 1 just above, at most one tag is selected. Each tag
        // shows its topic name wrapped in hash marks, for example "News" appears as "#News#".
        mTagFlowLayout.setAdapter(new TagAdapter<ScoopTopicBean>(topics) {
            @Override
            public View getView(FlowLayout parent, int position, ScoopTopicBean ele) {
                TextView tv = (TextView) LayoutInflater.from(ScoopAddVideoActivity.this).inflate(R.layout.broke_item_scoop_add_tag, mTagFlowLayout, false);
                tv.setText("#" + ele.getName() + "#");
                return tv;
            }
        });


        if (topId == 0) {
            scooptype.setVisibility(View.VISIBLE);
        } else {
            scooptype.setVisibility(View.GONE);
        }

        //定位
        locationOption = new AMapLocationClientOption();
        // Low-power mode with reverse-geocoded addresses, a 15000 ms network timeout and a 2000 ms
        // interval; locating does not start here, only when the user confirms in the location
        // dialog.
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);//设置定位模式：低功耗
        locationOption.setNeedAddress(true);//返回逆地理地址信息
        locationOption.setHttpTimeOut(15000);//网络请求超时时间
        locationOption.setInterval(2000);//定位间隔
        locationClient = new AMapLocationClient(getApplicationContext());
        locationClient.setLocationOption(locationOption);
        locationClient.setLocationListener(locationListener);

    }


    /**
     * 提交视频爆料
     *
     */
    private void submitScoop() {
        // Each early return undoes the commit tap: it re-enables the button, closes the loading
        // dialog and resets canSubmit so the user can try again.
        scoopTitleText = scoopTitle.getText().toString();
        if (StringUtils.isEmpty(scoopTitleText)) {
            Toasty.normal(this, "标题不能为空！", 0).show();
            enableCommit();
            loadingDialog.dismiss();
            canSubmit = true;
            return;
        }
        contentText = scoopContent.getText().toString();
        // Content is optional and is sent as an empty string when blank.
        if (StringUtils.isEmpty(contentText)) {
            contentText = "";
        }
        // A fixed topic id from the intent takes precedence over the tag selector.
        if (topId != 0) {
            topicId = topId;
        } else {
            //投稿类型
            selectedIndexes = new ArrayList<>();
            selectedIterator = mTagFlowLayout.getSelectedList().iterator();
            while (selectedIterator.hasNext()){
                int index = selectedIterator.next();
                selectedIndexes.add(index);
            }
            // Aborts when no tag is selected, since the tag layout is the only topic source in
            // this branch.
            if(selectedIndexes.size() <= 0){
                Toasty.normal(ScoopAddVideoActivity.this,"请选择类型！", 0).show();
                enableCommit();
                loadingDialog.dismiss();
                canSubmit = true;
                return;
            }
            // The selected position maps directly into topics; for example, position 2 sends
            // topics.get(2).getId().
            int index = selectedIndexes.get(0);
            ScoopTopicBean tag = topics.get(index);
            topicId = tag.getId();
        }
        String phoneInfo = contact.getText().toString();
        if (StringUtils.isEmpty(phoneInfo)) {
            contactInfo = "";
        } else {
            contactInfo = phoneInfo;
        }
        //所在位置
        locationText = mLocation.getText().toString();
        // The placeholder label written by the listener and the dialog counts as no location, so
        // neither it nor blank text is submitted.
        if("所在地址".equals(locationText) || StringUtils.isEmpty(locationText)){
            locationText = "";
        }

        // ownerId comes from getNickName, while the user name and head icon go into sessionId and
        // sessionToken.
        String nickName = CommonUtils.getInstance().getUserName();
        String headPic = CommonUtils.getInstance().getHeadIcon();
        sessionId = nickName;
        sessionToken = headPic;
        ownerId = CommonUtils.getInstance().getNickName();

        if (scoopAnonymous.isChecked())
            anonymous = "0";
        else
            anonymous = "1";

        // With no selected video, the submit call passes null for both the file and the cover
        // path. Without an upload token from setUpToken the submission is aborted and the token
        // is requested again.
        if (upToken == null) {
            presenter.getUpToken();
            Toasty.normal(this, "提交失败，请稍后重试！", 0).show();
            enableCommit();
            loadingDialog.dismiss();
            canSubmit = true;
            return;
        }
        if (videoPath == null) {
            loadingDialog.setTitle("提交中");
            // Both branches pass the same fixed "1" and empty-string arguments; they differ only
            // in the video file and cover path.
            presenter.commitScoop(anonymous, scoopTitleText, contentText, "1", ownerId, topicId + "", sessionId, sessionToken, "", contactInfo,locationText, null, null, privacy, upToken.getUptoken(),upToken.getPrefix());
        } else {
            // coverPath is whatever createVideoCover last assigned for the picked video.
            presenter.commitScoop(anonymous, scoopTitleText, contentText, "1", ownerId, topicId + "", sessionId, sessionToken, "", contactInfo,locationText, new File(videoPath), coverPath, privacy, upToken.getUptoken(),upToken.getPrefix());

        }
    }

    /**
     * 生成视频封面name
     *
     * @return
     */
    private String generateCoverName() {
        // A random UUID plus ".png" gives each cover a distinct file name, for example
        // "<uuid>.png".
        return UUID.randomUUID().toString() + ".png";
    }

    /**
     * The commit button is not re-enabled here because the activity finishes right after.
     */
    @Override
    public void showSubmitSuccess(String tip) {
        loadingDialog.dismiss();
        Toasty.normal(this, tip).show();
        canSubmit = true;
        finish();
    }

    /**
     * Restores the button, flag and dialog so the user can edit and resubmit.
     */
    @Override
    public void showSubmitError(String errMsg) {
        loadingDialog.dismiss();
        Toasty.normal(this, errMsg, 0).show();
        enableCommit();
        canSubmit = true;
    }

    /**
     * Each call replaces any earlier token; submitScoop reads it at submit time.
     */
    @Override
    public void setUpToken(UpTokenBean bean) {
        upToken = bean;
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        return null;
    }

    /**
     * Restores the commit button and flag only; the loading dialog is left as it is.
     */
    @Override
    public void resetSubmit() {
        enableCommit();
        canSubmit = true;
    }

    /**
     * 视频封面图片的删除
     */
    private void deleteCoverImage() {
        // A null coverPath makes the File constructor throw NullPointerException, which the empty
        // catch absorbs, so onDestroy is safe to call before any video was picked.
        try {
            File file = new File(coverPath);
            if (file.exists()) {
                file.delete();
            }
        } catch (Exception e) {

        }
    }

    /**
     * 初始化播放器
     */
    private void setupVideoPlayer() {
        //增加封面
        ImageView imageView = new ImageView(this);
        // The cover generated in createVideoCover becomes the player's thumbnail, so that method
        // must run first.
        Glide.with(this)
                .load(coverPath)
                .apply(new RequestOptions().centerCrop().error(R.drawable.cover_video_default).placeholder(R.drawable.cover_video_default))
                .into(imageView);
        // setUp then loads videoPath with the cache flag on and an empty title, and the fullscreen
        // button opens the player fullscreen in this activity.
        videoPlayer.setThumbImageView(imageView);

        //设置播放地址
        videoPlayer.setUp(videoPath, true, "");
        //全屏按钮
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //全屏
                videoPlayer.startWindowFullscreen(ScoopAddVideoActivity.this, true, true);
            }
        });
        // The back button is visible only when the player is already fullscreen at setup time.
        if (videoPlayer.isIfCurrentIsFullscreen()) {
            videoPlayer.getBackButton().setVisibility(View.VISIBLE);
        } else {
            videoPlayer.getBackButton().setVisibility(View.GONE);
        }
    }

    /**
     * Registers every listener; initData calls it, and it relies on loadingDialog and
     * locationClient already being created in initViews.
     */
    private void bindEvents() {

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.private_button) {
                    privacy = 1;
                } else if (checkedId == R.id.public_button) {
                    privacy = 0;
                }
            }
        });

        //协议规则
        rule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The rule popup can be closed with the back key.
                BasePopupWindow popupWindow = new RulePopup(ScoopAddVideoActivity.this);
                popupWindow.setBackPressEnable(true);
                popupWindow.showPopupWindow();
            }
        });

        //取消
        addCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //提交
        addCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is cleared and the dialog shown before the login check, which reports
                // back through a callback; only a logged-in result disables the button and runs
                // submitScoop, while the other outcomes reset the flag.
                if (canSubmit) {
                    canSubmit = false;
                    loadingDialog.show();
                    CommonUtils.getInstance().checkLogin(new UserService.LoginCallBack() {
                        @Override
                        public void onLoginResult(boolean isLogin) {
                            if (isLogin) {
                                disableCommit();
                                submitScoop();
                            } else {
                                loadingDialog.dismiss();
                                RouterManager.routerLogin(ScoopAddVideoActivity.this, 0);
                                Toasty.normal(ScoopAddVideoActivity.this, "尚未登录或登录已失效！", 0).show();
                                canSubmit = true;
                            }
                        }

                        // A login error closes the loading dialog, shows the message and allows
                        // another submission.
                        @Override
                        public void onLoginError(String errorMsg) {
                            loadingDialog.dismiss();
                            Toasty.normal(ScoopAddVideoActivity.this, errorMsg, 0).show();
                            canSubmit = true;
                        }
                    });
                }
            }
        });

        mLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Requests fine location with request code 1; when granted, the user chooses
                // whether to show the location, and when denied, a tips dialog explains the
                // permission.
                MPermissionUtils.requestPermissions(ScoopAddVideoActivity.this, 1, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new MPermissionUtils.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {

                        AlertDialog.Builder builder = new AlertDialog.Builder(ScoopAddVideoActivity.this);
                        builder.setTitle("是否显示当前所在地理位置？");

                        // Picking an item only records the index; nothing happens until the
                        // positive button is pressed.
                        builder.setSingleChoiceItems(choices, choiceIndex, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                choiceIndex = which;
                            }
                        });

                        builder.setPositiveButton("确 定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                // Choosing the first option starts a single location fix; the
                                // other option writes back the placeholder label.
                                if("是".equalsIgnoreCase(choices[choiceIndex])){
                                    //开始定位
                                    locationClient.startLocation();
                                }else{
                                    mLocation.setText("所在地址");
                                }
                                dialog.dismiss();
                            }
                        });
                        builder.show();
                    }

                    @Override
                    public void onPermissionDenied() {
                        MPermissionUtils.showTipsDialog(ScoopAddVideoActivity.this);
                    }
                });
            }
        });

        //监听内容字数
        scoopContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the full content as UTF-16 chars, so "abc" shows 3.
                currentNum.setText("" + scoopContent.getText().toString().length());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        scoopTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The commit button follows the title: empty text disables it and any text enables
                // it.
                if(StringUtils.isEmpty(s.toString())){
                    disableCommit();
                }else{
                    enableCommit();
                }
            }
        });
        addVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker allows videos only, with 4 columns, a single selection, camera
                // capture and no compression. For site 176, picked and recorded clips may run 2 to
                // 120 seconds; other sites allow 2 to 15 seconds. The result returns to
                // onActivityResult under CHOOSE_REQUEST.
                PictureSelector.create(ScoopAddVideoActivity.this)
                        .openGallery(PictureMimeType.ofVideo())
                        .imageEngine(PictureAppMaster.getInstance().getPictureSelectorEngine().createEngine())
                        .imageSpanCount(4)
                        .previewVideo(true)
                        .maxSelectNum(1)
                        .selectionMode(2)
                        .previewImage(true)
                        .isCamera(true)
                        .compress(false)
                        .videoMaxSecond(CommonUtils.getInstance().getSiteId() == 176 ? 120 : 15)
                        .videoMinSecond(2)
                        .recordVideoSecond(CommonUtils.getInstance().getSiteId() == 176 ? 120 : 15)
                        .videoQuality(0)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }
        });
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing videoPath sends the next submit down the no-video branch; the cover
                // file remains until onDestroy.
                addVideo.setVisibility(View.VISIBLE);
                videoLayout.setVisibility(View.GONE);
                videoPath = null;
            }
        });

        loadingDialog.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
    }

    /**
     * The enabled state, text color and background change together so the button's look matches
     * whether it accepts taps.
     */
    private void enableCommit() {
        addCommit.setEnabled(true);
        addCommit.setTextColor(getResources().getColor(R.color.global_base));
        addCommit.setBackgroundResource(R.drawable.scoop_commit_on);
    }

    private void disableCommit() {
        addCommit.setEnabled(false);
        addCommit.setTextColor(getResources().getColor(R.color.global_gray_lv2));
        addCommit.setBackgroundResource(R.drawable.scoop_commit_off);
    }

    /**
     * Requires videoPath to be set. It reads a frame with MediaMetadataRetriever, creates the
     * cover directory if needed, and writes the frame there as a PNG under a fresh UUID name.
     */
    public void createVideoCover() {
        File videoFile = new File(videoPath);
        if (videoFile.exists()) {
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            mediaMetadataRetriever.setDataSource(videoPath);

            Bitmap bitmap = mediaMetadataRetriever.getFrameAtTime();//获得视频的一帧作为封面

            String filePath = Environment.getExternalStorageDirectory().getPath() + BrokeUrl.COVER_PATH;
            File file = new File(filePath);
            if (!file.exists()) {
                file.mkdirs();
            }
            // coverPath is assigned before writing, so it points at the intended file even if the
            // write then fails and the toast is shown.
            coverPath = Environment.getExternalStorageDirectory().getPath() + BrokeUrl.COVER_PATH + File.separator + generateCoverName();
            try {
                FileOutputStream out = new FileOutputStream(coverPath);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.close();
            } catch (Exception e) {
                e.printStackTrace();
                Toasty.normal(ScoopAddVideoActivity.this, "生成封面图失败！", 0).show();
            }
        } else {
            Toasty.normal(ScoopAddVideoActivity.this, "视频路径不存在！", 0).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code passed to the picker in the add-video click handler.
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            // Only the first picked item is used, matching the single-selection limit set on the
            // picker.
            selectedMedia = PictureSelector.obtainMultipleResult(data);
            if (selectedMedia != null && selectedMedia.size() > 0) {
                videoPath = selectedMedia.get(0).getPath();

                addVideo.setVisibility(View.GONE);
                // The cover is generated before the player is set up because setupVideoPlayer
                // loads coverPath as the thumbnail.
                videoLayout.setVisibility(View.VISIBLE);

                //生成视频封面
                createVideoCover();
                //初始化播放器
                setupVideoPlayer();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On API 23 and above, the status bar gets a translucent black background with dark
            // icons.
            Window window = this.getWindow();
            //需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置状态栏颜色
            window.setStatusBarColor(getResources().getColor(R.color.black_40per));
            //状态栏使用深色图标
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @Override
    public void onDestroy() {
        // Deletes the generated cover, deletes the temp path only when one is set, and pauses the
        // shared video manager.
        super.onDestroy();

        //删除封面图
        deleteCoverImage();
        //删除临时文件
        if (StringUtils.isNotEmpty(tempFilePath)) {
            deleteRecursively(new File(tempFilePath));
        }

        GSYVideoManager.onPause();
    }

    /**
     * 递归删除文件夹
     *
     * @param file
     */
    private void deleteRecursively(File file) {
        // Directories are walked depth-first, calling this method on each child; a plain file is
        // deleted only if it exists.
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            for (int i = 0; i < files.length; i++) {
                deleteRecursively(files[i]);
            }
        } else if (file.exists()) {
            file.delete();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the player is fullscreen, back only leaves fullscreen and consumes the key;
        // otherwise the activity finishes and the key still reaches super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (GSYVideoManager.backFromWindowFull(this)) {
                return true;
            }
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        // Ends the page statistics under the page name "添加视频内容" and releases all players, so video
        // playback stops while the screen is hidden.
        super.onPause();
        //百度统计
        StatService.onPause(this);
        StatService.onPageEnd(this, "添加视频内容");
        //友盟统计
        MobclickAgent.onPageEnd("添加视频内容");
        MobclickAgent.onPause(this);
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onResume() {
        // Starts the same page statistics again and resumes the shared video manager.
        super.onResume();
        //百度统计
        StatService.onResume(this);
        StatService.onPageStart(this, "添加视频内容");
        //友盟统计
        MobclickAgent.onPageStart("添加视频内容");
        MobclickAgent.onResume(this);
        GSYVideoManager.onResume();
    }

    /**
     * Left empty; the status bar is styled in onCreate.
     */
    @Override
    public void initImmersionBar(ImmersionBar mImmersionBar) {

    }

    /**
     * 上传进度回调
     *
     * @param percent
     */
    @Override
    public void onUploadProgress(final float percent) {
        // Converts the fraction to a whole percentage by truncation, for example 0.427 becomes 42,
        // and sends it as the message code.
        final int value = (int) (percent * 100);
        if (value % 1 == 0) {
            uiHandler.sendEmptyMessage(value);
        }
    }

    /**
     * The no-argument Handler constructor binds to the looper of the thread that builds the
     * activity, so messages are handled on that thread.
     */
    public Handler uiHandler = new MyHandler(this);

    /**
     * Static and holding only a weak reference, so queued progress messages do not keep a
     * destroyed activity alive.
     */
    public static class MyHandler extends Handler {
        public final WeakReference<ScoopAddVideoActivity> activityRef;

        public MyHandler(ScoopAddVideoActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            ScoopAddVideoActivity activity = activityRef.get();
            if (activity != null) {
                LoadingDialog.Builder dialog = activity.loadingDialog;
                // Passes the percentage in msg.what to the loading dialog; messages that arrive
                // after the activity is collected are dropped.
                dialog.sendMessage(msg.what);
            }
        }
    }
}
