/*
 * Lets the user describe a recorded short video, optionally attach a topic tag, and publish it.
 * Route extras supply the local video path, cover path and an activity id; the cover is shown with
 * Glide, and tapping it plays the video. Submitting first needs an upload token: without one,
 * submitUpload asks the presenter for it, and the token callback calls submitUpload again. With a
 * token, the video and cover go to Qiniu as one batch, and their returned URLs, the text, the user
 * name and the tag id go to presenter.submitVideo, whose answer arrives through showSuccess or
 * showFailure. The uploading flag blocks overlapping submissions.
 */
package com.elledor.webtv.module_microvideo.shortvideo.shoot.upload;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.basiclib.utils.NetUtil;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.UpTokenBean;
import com.elledor.webtv.commonlib.entity.act.UploadBean;
import com.elledor.webtv.commonlib.utils.eventbus.BusFactory;
import com.elledor.webtv.commonlib.utils.eventbus.Event;
import com.elledor.webtv.commonlib.utils.qiniu.QiniuUpload;
import com.elledor.webtv.commonlib.utils.qiniu.UploadResultListener;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.module_microvideo.R;
import com.elledor.webtv.module_microvideo.R2;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/micro/short_video_upload")
public class ShortVideoUploadActivity extends BaseActivity implements ShortVideoUploadContract.ShortVideoUploadView{

    @BindView(R2.id.comment_btn)
    Button commentBtn;
    @BindView(R2.id.content)
    EditText content;
    @BindView(R2.id.tag_delete)
    ImageView tagDelete;
    @BindView(R2.id.tag_name)
    TextView tagName;
    @BindView(R2.id.cover)
    ImageView cover;
    @BindView(R2.id.content_num)
    TextView contentNum;


    /**
     * Filled from the launching Intent's extras; each may be null when its extra is missing.
     */
    @Autowired(name = "path")
    String videoPath;
    @Autowired(name = "cover")
    String videoCover;
    @Autowired(name = "id")
    String activityId;

    private ShortVideoUploadPresenter presenter;
    /**
     * 0 means no topic chosen; it is sent as tagId+"", so an unset tag reaches the presenter as
     * "0".
     */
    private int tagId = 0;
    private String tagTitle;
    /**
     * True from the start of submitUpload until a failure branch, showSuccess or showFailure
     * clears it; a tap in between returns at once.
     */
    private boolean uploading = false;
    /**
     * Null until onUpTokenReceived; submitUpload cannot start the file upload without it.
     */
    private UpTokenBean upToken;

    @Override
    public int getLayoutId() {
        return R.layout.micro_activity_short_video_upload;
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        // No presenter is handed to the base class; the activity builds its own in initView.
        return null;
    }

    @Override
    public void initView() {
        presenter = new ShortVideoUploadPresenter(this);
        loadCover();
    }

    @Override
    public void initData() {
        addContentWatcher();
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void initImmersionBar(ImmersionBar mImmersionBar) {
        setupImmersionBar();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == Activity.RESULT_OK) {
            // Any RESULT_OK result is taken as a tag choice: tagId becomes the returned id, or -1
            // when absent, even if the title check below leaves the UI as it was.
            tagId = data.getIntExtra("id", -1);
            tagTitle = data.getStringExtra("title");
            if(StringUtils.isNotEmpty(tagTitle)) {
                tagName.setText("#"+tagTitle+"#");
                // Disabling the label stops another tag pick until tag_delete enables it again.
                tagName.setEnabled(false);
                tagName.setTextColor(getResources().getColor(R.color.global_black_lv1));
                tagDelete.setVisibility(View.VISIBLE);
                // The send button also needs non-empty description text; choosing a tag while the
                // box is empty leaves it disabled.
                if(StringUtils.isNotEmpty(content.getText().toString())) {
                    commentBtn.setEnabled(true);
                }
            }
        }
    }

    /**
     * Shows the default large cover drawable while loading and if loading fails.
     */
    private void loadCover () {
        Glide.with(this)
                .load(videoCover)
                .apply(new RequestOptions().placeholder(R.drawable.cover_large_default)
                        .error(R.drawable.cover_large_default))
                .into(cover);
    }

    @OnClick({R2.id.comment_btn, R2.id.cover, R2.id.tag_delete, R2.id.tag_name, R2.id.back_btn})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.back_btn) {
            finish();
        } else if (id == R.id.comment_btn) {
            // Connectivity is checked before submitUpload, so an offline tap only shows a toast
            // and never sets the uploading flag.
            if (NetUtil.isConnected(this)) {
                submitUpload();
            } else {
                showToastWithType("网络异常，请检查您的网络！", 4);
            }
        } else if (id == R.id.cover) {
            Bundle bundle = new Bundle();
            // The player gets the local video and cover paths, so playback works before anything
            // is uploaded.
            bundle.putString("IntentKey_VideoUrl", videoPath);
            bundle.putString("IntentKey_VideoCover", videoCover);
            RouterManager.router("/player/videoEmptyControl", bundle);
        } else if (id == R.id.tag_delete) {
            // Back to the no-tag value and the placeholder label, with tag_name clickable again.
            tagId = 0;
            tagDelete.setVisibility(View.GONE);
            tagName.setText("#点击添加主题#");
            tagName.setTextColor(getResources().getColor(R.color.micro_short_video_theme_tag_txt));
            tagName.setEnabled(true);
        } else if (id == R.id.tag_name) {
            Bundle bundle = new Bundle();
            bundle.putString("id", activityId);
            // Request code 7; the chosen tag comes back through onActivityResult, which does not
            // check the code.
            RouterManager.routerForResult(this, "/micro/short_video_tag_select", bundle, 7);
        }
    }

    private void addContentWatcher () {
        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the character count against 50, e.g. "hello" gives "5/50"; this line only
                // displays the count.
                contentNum.setText(editable.toString().length()+"/50");
                // The button state follows the text alone, since a tag is optional.
                if(StringUtils.isNotEmpty(editable.toString())) {
                    commentBtn.setEnabled(true);
                } else {
                    commentBtn.setEnabled(false);
                }
            }
        });
    }

    private void submitUpload () {
        // Set before any check, so a repeat tap during validation or upload is ignored.
        if (uploading) {
            return;
        } else {
            uploading = true;
        }
        // The dialog opens before validation, so each early return below must dismiss it.
        showSecondLoadingDialog();
        final String contentText = content.getText().toString();
        if (StringUtils.isEmpty(contentText)) {
            showToastWithType("视频描述不能为空！", 4);
            dismissLoadingDialogs();
            uploading = false;
            return;
        }
        final String address = videoPath;
        final String cover = videoCover;
        //如果地址和封面为空，不请求服务器，返回错误
        if (!StringUtils.isNotEmpty(cover) || !StringUtils.isNotEmpty(address)) {
            showToastWithType("视频地址或封面不能为空！", 4);
            uploading = false;
            dismissLoadingDialogs();
            return;
        }
        // The flag is cleared before the request because onUpTokenReceived with fromLocal true
        // calls submitUpload again, and that call would otherwise stop at the guard above.
        if(upToken == null) {
            dismissLoadingDialogs();
            uploading = false;
            presenter.requestUpToken(true);
            return;
        }
        // Type 3 marks the video and type 4 the cover; onSuccess uses these types, not list order,
        // to tell the returned URLs apart.
        final ArrayList<UploadBean> pics = new ArrayList<>();
        //视频
        UploadBean uploadBean = new UploadBean();
        uploadBean.setType(3);
        uploadBean.setPath(address);
        uploadBean.setPostion(0);
        pics.add(uploadBean);
        //封面
        UploadBean cover2 = new UploadBean();
        cover2.setType(4);
        cover2.setPath(cover);
        cover2.setPostion(0);
        pics.add(cover2);
        //开始上传
        QiniuUpload.getInstance().upload(pics, upToken.getUptoken(), upToken.getPrefix(),
                new UploadResultListener() {
                    @Override
                    public void onProgress(double percent) {
                        //设置进度
                        setLoadingProgress((int)percent);
                    }

                    @Override
                    public void onError() {
                        dismissLoadingDialogs();
                        uploading = false;
                        showToastWithType("上传出错", 4);
                    }

                    @Override
                    public void onSuccess(List<UploadBean> uploadBeans) {
                        // A null or empty result list is handled like an upload error.
                        if (uploadBeans != null && uploadBeans.size() > 0) {
                            String url = "";
                            String coverUrl = "";
                            //遍历上传完成的数据，获取url和coverurl
                            for (int i = 0; i < uploadBeans.size(); i++) {
                                UploadBean upload = uploadBeans.get(i);
                                String urlTemp = upload.getUrl();
                                if (upload.getType() ==  3) {
                                    //微视频
                                    url = urlTemp;
                                } else if (upload.getType() == 4){
                                    //微视频封面
                                    coverUrl = urlTemp;
                                }
                            }
                            //提交数据
                            String userName = CommonUtils.getInstance().getUserName();
                            // The loading dialog and the uploading flag stay on until the
                            // presenter answers through showSuccess or showFailure.
                            presenter.submitVideo(contentText, url, coverUrl, userName, tagId+"", activityId);
                        } else {
                            dismissLoadingDialogs();
                            uploading = false;
                            showToastWithType("上传出错", 4);
                        }
                    }
                }
        );
    }

    @Override
    public void onUpTokenReceived(UpTokenBean upToken, boolean fromLocal) {
        this.upToken = upToken;
        // true is what submitUpload passes when it asks for a token, so the upload resumes;
        // otherwise the token is only cached for later.
        if(fromLocal) {
            submitUpload();
        }
    }

    @Override
    public void onUpTokenError(boolean fromLocal) {
        uploading = false;
        // Feedback is shown only for a token request started by submitUpload; other requests fail
        // without a message.
        if(fromLocal) {
            dismissLoadingDialogs();
            Toasty.normal(this, "上传失败！").show();
        }
    }

    @Override
    public void showSuccess(String message) {
        dismissLoadingDialogs();
        uploading = false;
        showToastWithType(message, 4);
        // Posts a finishActivity event on the app's event bus, then closes this screen.
        BusFactory.getInstance().post(new Event.finishActivity());
        finish();
    }

    @Override
    public void showFailure(String message) {
        // Clears the busy state so the user can try again.
        dismissLoadingDialogs();
        uploading = false;
        showToastWithType(message, 4);
    }
}
