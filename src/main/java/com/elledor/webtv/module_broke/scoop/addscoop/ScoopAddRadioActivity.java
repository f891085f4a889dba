/*
 * Lets a logged-in user write and send a submission to the presenter. A submission has a title,
 * optional text, one topic tag, an optional voice recording, contact details and an optional
 * location. initView creates the presenter, loads the topics and calls initViews, which requests
 * an upload token and creates the loading dialog, tag list, location client and recorder.
 * bindListeners (via initData) uses that dialog, so initView must run first. A commit tap checks
 * login, then collectSubmission validates the form and calls commitScoop. The presenter replies
 * through setUpToken, onUploadProgress, showSubmitSuccess, showSubmitError and resetSubmit.
 */
package com.elledor.webtv.module_broke.scoop.addscoop;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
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
import com.gyf.immersionbar.ImmersionBar;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.basiclib.utils.DateUtils;
import com.elledor.webtv.basiclib.utils.MPermissionUtils;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.basiclib.utils.dialog.LoadingDialog;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.UpTokenBean;
import com.elledor.webtv.commonlib.entity.broke.ScoopTopicBean;
import com.elledor.webtv.commonlib.service.UserService;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.module_broke.R;
import com.elledor.webtv.module_broke.R2;
import com.elledor.webtv.module_broke.utils.radiobutton.AudioRecorder;
import com.elledor.webtv.module_broke.utils.radiobutton.MediaManager;
import com.elledor.webtv.module_broke.utils.radiobutton.RecordButton;
import com.elledor.webtv.module_broke.utils.radiobutton.ScoopRadioButton;
import com.elledor.webtv.module_broke.utils.view.RulePopup;
import com.umeng.analytics.MobclickAgent;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import razerdp.basepopup.BasePopupWindow;

/**
 * Reached through the /broke/scoopRadio route; the caller must pass the topic list as the
 * serializable extra "taglist".
 */
@Route(path = "/broke/scoopRadio")
public class ScoopAddRadioActivity extends BaseActivity implements ScoopAddContract.ScoopAddView {
    /**
     * The view fields below are assigned by ScoopAddRadioActivity_ViewBinding and set back to null
     * by its unbind.
     */
    @BindView(R2.id.title)
    public TextView title;
    @BindView(R2.id.add_cancel)
    public TextView addCancel;
    @BindView(R2.id.add_commit)
    public TextView addCommit;
    @BindView(R2.id.column_title)
    public TextView columnTitle;
    @BindView(R2.id.scoop_flowlayout)
    public TagFlowLayout mTagFlowLayout;
    @BindView(R2.id.scoop_title)
    public EditText scoopTitle;
    @BindView(R2.id.current_num)
    public TextView currentNum;
    @BindView(R2.id.scoop_anonymous)
    public ToggleButton scoopAnonymous;
    @BindView(R2.id.scoop_content)
    public EditText scoopContent;
    @BindView(R2.id.radio_btn)
    public RecordButton radioBtn;
    @BindView(R2.id.radio_player)
    public ScoopRadioButton radioPlayer;
    @BindView(R2.id.location)
    public TextView mLocation;
    @BindView(R2.id.contact)
    public EditText contact;
    @BindView(R2.id.rule)
    public TextView rule;
    @BindView(R2.id.layout_one)
    public LinearLayout layoutOne;
    @BindView(R2.id.scoop_content_title)
    public TextView scoopContentTitle;
    @BindView(R2.id.radioGroup)
    public RadioGroup radioGroup;

    /**
     * Topics from the intent minus the first entry; positions selected in the tag layout index
     * straight into this list.
     */
    public List<ScoopTopicBean> topics;
    /**
     * Form values captured by collectSubmission just before the commit call.
     */
    public String contactInfo, scoopTitleText, contentText, durationText, locationText;
    public File audioFile;
    public ScoopAddPresenter presenter;
    public String anonymousFlag; // “0”匿名提问，“1”非匿名提问
    /**
     * Filled from CommonUtils in collectSubmission: userKey takes the head icon value and userId
     * the nickname value.
     */
    public String userId, userName, userKey, cachedTitle;
    public int topicId;
    public String[] choices = {"是", "否"}; // 单选内容
    public String location;
    /**
     * Kept across dialog openings, so the last chosen row is preselected the next time the
     * location dialog appears.
     */
    public int selectedChoice = 0; // 默认选中是
    /**
     * Scratch copies of the tag layout's selected positions, rebuilt on every collectSubmission.
     */
    public Iterator<Integer> selectedIterator;
    public List<Integer> selectedIndices;
    public LoadingDialog.Builder loadingDialog; // 加载动画
    public Map<String, File> fileMap;
    /**
     * Cleared on the first commit tap and set back by the login-failure path, a refused form,
     * showSubmitError, showSubmitSuccess or resetSubmit, so repeated taps while a check is
     * pending are ignored.
     */
    public boolean canSubmit = true; // 防重复提交
    /**
     * Static, so the recorded path is shared by every instance of this screen and survives the
     * activity; it is cleared by the delete listener and in onDestroy.
     */
    public static String audioPath;
    /**
     * Null until the presenter calls setUpToken; collectSubmission refuses to send while it is
     * null.
     */
    public UpTokenBean upToken;
    public int privacyType = 0; // 0：公开（默认），1：仅自己可见
    // 定位相关
    public AMapLocationClient locationClient = null;
    public AMapLocationClientOption locationOption = null;
    /**
     * On error code 0 it joins district, street, street number, AOI name and building id with no
     * separators into location and the label. On any other code it shows a failure toast and
     * restores the placeholder label, which collectSubmission then treats as no location.
     */
    public AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (null != aMapLocation) {
                if (aMapLocation.getErrorCode() == 0) {
                    StringBuilder addressBuilder = new StringBuilder();
                    addressBuilder.append(aMapLocation.getDistrict());
                    addressBuilder.append(aMapLocation.getStreet());
                    addressBuilder.append(aMapLocation.getStreetNum());
                    addressBuilder.append(aMapLocation.getAoiName());
                    addressBuilder.append(aMapLocation.getBuildingId());
                    location = addressBuilder.toString();
                    mLocation.setText(location);
                } else {
                    Toasty.normal(ScoopAddRadioActivity.this, "定位失败！", 0).show();
                    mLocation.setText("所在地址");
                }
            }
            // Stops after every callback, including a null one, so the 2 s interval set in
            // initViews yields one result per startLocation.
            locationClient.stopLocation();
        }
    };

    /**
     * Passes each upload percentage, carried in the message's what, on to the loading dialog. The
     * activity is held through a weak reference so queued messages do not keep it reachable.
     */
    public static class MyHandler extends Handler {
        public final WeakReference<ScoopAddRadioActivity> activityRef;
        public MyHandler(ScoopAddRadioActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }
        @Override
        public void handleMessage(Message msg) {
            ScoopAddRadioActivity activity = activityRef.get();
            activity.loadingDialog.sendMessage(msg.what);
        }
    }

    /**
     * Built with the no-Looper constructor during field initialisation, so it posts to the thread
     * that constructs the activity, the main thread.
     */
    public Handler progressHandler = new MyHandler(this);

    /**
     * Needs presenter to exist already, because its first step asks for the upload token.
     */
    private void initViews() {
        presenter.getUpToken();
        // Site id 174 gets its own label set; every other site gets the second set.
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
        // 加载框
        loadingDialog = new LoadingDialog.Builder(this);
        loadingDialog.setTitle("提交中...");
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(true);
        mTagFlowLayout.setMaxSelectCount(1); // 设置单选
        // Each tag shows the topic name between # signs; adapter positions equal topics indices,
        // which collectSubmission relies on.
        mTagFlowLayout.setAdapter(new TagAdapter<ScoopTopicBean>(topics) {
            @Override
            public View getView(FlowLayout parent, int position, ScoopTopicBean topic) {
                TextView tv = (TextView) LayoutInflater.from(ScoopAddRadioActivity.this).inflate(R.layout.broke_item_scoop_add_tag, mTagFlowLayout, false);
                tv.setText("#" + topic.getName() + "#");
                return tv;
            }
        });
        //初始化定位
        locationOption = new AMapLocationClientOption();
        //设置定位模式为省电模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        //需要返回地址信息
        locationOption.setNeedAddress(true);
        //设置网络请求超时时间
        locationOption.setHttpTimeOut(15 * 1000);
        locationOption.setInterval(2 * 1000); // 单位是毫秒
        //初始化client
        locationClient = new AMapLocationClient(getApplicationContext());
        locationClient.setLocationOption(locationOption);
        locationClient.setLocationListener(locationListener);

        // 语音初始化
        radioBtn.setAudioRecord(new AudioRecorder());
        // A finished recording stores its path in the static audioPath and swaps the record button
        // for the player.
        radioBtn.setRecordListener(new RecordButton.RecordListener() {
            @Override
            public void onRecordComplete(String path, float time) {
                audioPath = path;
                radioBtn.setVisibility(View.GONE);
                radioPlayer.setVisibility(View.VISIBLE);
                radioPlayer.setPlayerPath(path);
            }
        });
        // The file is deleted before audioPath is cleared; in the other order resetRecording would
        // find no path and leave the file on disk.
        radioPlayer.setDeleteListener(new ScoopRadioButton.OnDeleteListener() {
            @Override
            public void onDelete() {
                resetRecording();
                audioPath = null;
            }
        });
    }

    // 校验并收集提交内容
    private void collectSubmission() {
        scoopTitleText = scoopTitle.getText().toString();
        if (StringUtils.isEmpty(scoopTitleText)) {
            Toasty.normal(this, "标题不能为空！", 0).show();
            enableCommitButton();
            loadingDialog.dismiss();
            canSubmit = true;
            return;
        }
        contentText = scoopContent.getText().toString();
        if (StringUtils.isEmpty(contentText)) {
            contentText = "";
        }
        // 类型检验
        selectedIndices = new ArrayList<>();
        // Only the first collected position is used to pick the topic id.
        selectedIterator = mTagFlowLayout.getSelectedList().iterator(); // 获取选中标签的索引(集合)
        while (selectedIterator.hasNext()) {
            selectedIndices.add(selectedIterator.next());
        }
        if (selectedIndices.size() > 0) {
            topicId = topics.get(selectedIndices.get(0)).getId();
            // 音频时长
            durationText = DateUtils.formatDuration(radioPlayer.getDuration());
            // 音频路径
            String duration = audioPath + "";
            // With no recording the commit carries a null file. An existing but zero-length file
            // is rejected, while a path whose file does not exist still passes as a File.
            if (StringUtils.isEmpty(audioPath)) {
                audioFile = null;
            } else {
                audioFile = new File(audioPath);
                if (audioFile.exists() && audioFile.length() == 0) {
                    Toasty.normal(this, "资源出错！").show();
                    enableCommitButton();
                    loadingDialog.dismiss();
                    canSubmit = true;
                    return;
                }
            }
            // 联系方式
            contactInfo = contact.getText().toString();
            if (StringUtils.isEmpty(contactInfo)) {
                contactInfo = "";
            }
            // 位置信息
            locationText = mLocation.getText().toString();
            // The placeholder label, shown after a failed or declined location, counts as no
            // location.
            if ("所在地址".equals(locationText) || StringUtils.isEmpty(locationText)) {
                locationText = "";
            }
            // 用户信息
            userName = CommonUtils.getInstance().getUserName();
            userKey = CommonUtils.getInstance().getHeadIcon();
            userId = CommonUtils.getInstance().getNickName();
            // A checked toggle means anonymous, sent as "0".
            if (scoopAnonymous.isChecked()) {
                anonymousFlag = "0";
            } else {
                anonymousFlag = "1";
            }
            // Without a token the submission is refused and a new token is fetched, so a later tap
            // can succeed once setUpToken has run.
            if (upToken == null) {
                Toasty.normal(this, "提交失败，请稍后重试！", 0).show();
                presenter.getUpToken();
                enableCommitButton();
                loadingDialog.dismiss();
                canSubmit = true;
                return;
            }
            // The "2", the empty string and the null argument are the same for every submission
            // from this screen; the last two arguments come from the upload token.
            presenter.commitScoop(anonymousFlag, scoopTitleText, contentText, "2", userId, topicId + "", userName, userKey,
                    "", contactInfo, locationText, audioFile, null, privacyType, upToken.getUptoken(), upToken.getPrefix());
        } else {
            Toasty.normal(this, "请选择类型！", 0).show();
            enableCommitButton();
            loadingDialog.dismiss();
            canSubmit = true;
            return;
        }
    }

    // 发送按钮颜色变化工具
    private void enableCommitButton() {
        addCommit.setEnabled(true);
        addCommit.setTextColor(getResources().getColor(R.color.global_base));
        addCommit.setBackgroundResource(R.drawable.scoop_commit_on);
    }
    // 发送按钮颜色变化工具
    private void disableCommitButton() {
        addCommit.setEnabled(false);
        addCommit.setTextColor(getResources().getColor(R.color.global_gray_lv2));
        addCommit.setBackgroundResource(R.drawable.scoop_commit_off);
    }

    /**
     * Its last step sets the dismiss listener on loadingDialog, which initViews creates.
     */
    private void bindListeners() {
        // 公开与不公开
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The private button selects 1 (only self); the public button selects 0.
                if (checkedId == R.id.private_button) {
                    privacyType = 1;
                } else if (checkedId == R.id.public_button) {
                    privacyType = 0;
                }
            }
        });
        // 规则
        rule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BasePopupWindow rulePopup = new RulePopup(ScoopAddRadioActivity.this);
                rulePopup.setBackPressEnable(true);
                rulePopup.showPopupWindow();
            }
        });
        addCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing leads to onDestroy, which deletes any recording.
                finish();
            }
        });
        addCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loader is shown before the asynchronous login check; canSubmit stays false
                // until one of the result paths sets it back.
                if (canSubmit) {
                    canSubmit = false;
                    loadingDialog.show();
                    // 判断是否登陆
                    CommonUtils.getInstance().checkLogin(new UserService.LoginCallBack() {
                        @Override
                        public void onLoginResult(boolean result) {
                            if (result) {
                                // The button is disabled before collectSubmission, which
                                // re-enables it on any refusal.
                                disableCommitButton();
                                collectSubmission();
                            } else {
                                loadingDialog.dismiss();
                                // Opens the login screen; canSubmit is restored so the form can be
                                // sent after the user returns.
                                RouterManager.routerLogin(ScoopAddRadioActivity.this, 0);
                                Toasty.normal(ScoopAddRadioActivity.this, "尚未登录或登录已失效！", 0).show();
                                canSubmit = true;
                            }
                        }

                        // On a login error the loader is dismissed and submitting is allowed again.
                        @Override
                        public void onLoginError(String msg) {
                            loadingDialog.dismiss();
                            canSubmit = true;
                        }
                    });
                }
            }
        });
        // 位置
        mLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] permissions = {
                        Manifest.permission.ACCESS_FINE_LOCATION
                };
                MPermissionUtils.requestPermissions(ScoopAddRadioActivity.this, 1, permissions, new MPermissionUtils.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        AlertDialog.Builder builder = new AlertDialog.Builder(ScoopAddRadioActivity.this);
                        builder.setTitle("是否显示当前所在地理位置？");
                        // Tapping a row only stores its index; the positive button reads it, and
                        // closing the dialog another way still keeps the new index.
                        builder.setSingleChoiceItems(choices, selectedChoice, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                selectedChoice = which;
                            }
                        });
                        builder.setPositiveButton("确 定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // "是" starts one location request whose result arrives in
                                // locationListener; any other choice restores the placeholder
                                // label.
                                if ("是".equalsIgnoreCase(choices[selectedChoice])) {
                                    locationClient.startLocation();
                                } else {
                                    mLocation.setText("所在地址");
                                }
                                dialog.dismiss();
                            }
                        }).show();

                    }

                    @Override
                    public void onPermissionDenied() {
                        MPermissionUtils.showTipsDialog(ScoopAddRadioActivity.this);
                    }
                });
            }
        });

        scoopContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the full content length after each change, not the size of the edit.
                currentNum.setText(scoopContent.getText().toString().length() + "");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // 标题文字监听（判断按钮状态）
        scoopTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button follows whether the title is empty, but canSubmit and the checks in
                // collectSubmission still gate sending.
                if (StringUtils.isEmpty(s.toString())) {
                    disableCommitButton();
                } else {
                    enableCommitButton();
                }
            }
        });

        // 加载框消失监听
        loadingDialog.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
            }
        });
    }

    // 提交成功
    @Override
    public void showSubmitSuccess(String commentId) {
        loadingDialog.dismiss();
        Toasty.normal(this, commentId, 0).show();
        canSubmit = true;
        finish();
    }

    // 提交出问题
    @Override
    public void showSubmitError(String errorMsg) {
        loadingDialog.dismiss();
        Toasty.normal(this, errorMsg, 0).show();
        enableCommitButton();
        canSubmit = true;
    }


    @Override
    public int getLayoutId() {
        return R.layout.broke_activity_scoop_add_radio;
    }

    @Override
    public void initData() {
        bindListeners();
    }


    @Override
    public void initView() {
        presenter = new ScoopAddPresenter(this);
        Bundle bundle = getIntent().getExtras();
        topics = (List<ScoopTopicBean>) bundle.getSerializable("taglist");
        topics.remove(0); // 删除第一个标签
        initViews();
    }

    @Override // 上传凭证UpToken
    public void setUpToken(UpTokenBean upTokenBean) {
        upToken = upTokenBean;
    }

    @Override
    public void initImmersionBar(ImmersionBar immersionBar) {

    }

    @Override
    public BaseIViewPresenter createPresenter() {
        return null;
    }

    //重置录音组件布局
    public void resetRecording() {
        if (null != radioPlayer) {
            radioPlayer.stopPlayer();
        }
        radioPlayer.setVisibility(View.GONE);
        radioBtn.setVisibility(View.VISIBLE);
        if (StringUtils.isNotEmpty(audioPath)) {
            File file = new File(audioPath);
            file.delete(); // 删除音频文件
        }
    }

    @Override
    public void resetSubmit() {
        enableCommitButton();
        canSubmit = true;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.black_40per));
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @Override
    public void onDestroy() {
        // Runs before super.onDestroy unbinds the views; it deletes the recording at the static
        // path even after a successful submit.
        resetRecording();
        audioPath = null;
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(this);
        StatService.onPageEnd(this, "添加视频内容");
        //友盟统计
        MobclickAgent.onPageEnd("添加视频内容");
        MobclickAgent.onPause(this);
        MediaManager.getInstance().pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onResume(this);
        StatService.onPageStart(this, "添加视频内容");
        MobclickAgent.onPageStart("添加视频内容");
        MobclickAgent.onResume(this);
    }
    // 上传进度
    @Override
    public void onUploadProgress(float progress) {
        int value = (int) (progress * 100);
        if (value % 1 == 0) {
            progressHandler.sendEmptyMessage(value);
        }
    }

}
