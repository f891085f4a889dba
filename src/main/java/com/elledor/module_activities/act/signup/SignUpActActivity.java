/*
 * Builds a sign-up form from the activity's view definitions, checks the answers and submits them,
 * uploading any chosen files first. The presenter loads the definitions for mActId and calls
 * showActivityInfo, which adds one child of mRoomView per ActivityViewBean. That child index is
 * also the key under which the option, drop-down and image callbacks store answers. The add_commit
 * button runs collectAndSubmit, which checks required fields and builds result and upload lists.
 * It then calls submitWithUploads, which uploads through QiniuUpload when needed and ends in
 * presenter.submitWithData. Picker results come back through onActivityResult, routed by the
 * request-code constants.
 */
package com.elledor.module_activities.act.signup;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.MotionEventCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.app.PictureAppMaster;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.elledor.module_activities.R;
import com.elledor.module_activities.utils.ViewUtils;
import com.elledor.module_activities.utils.inter.ActCheckBoxCallBack;
import com.elledor.module_activities.utils.inter.ActImageCallBack;
import com.elledor.module_activities.utils.inter.ActPopupCallBack;
import com.elledor.module_activities.utils.inter.ActRadioButtonCallBack;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.constant.PathConfigConstant;
import com.elledor.webtv.commonlib.entity.UpTokenBean;
import com.elledor.webtv.commonlib.entity.act.ActivityViewBean;
import com.elledor.webtv.commonlib.entity.act.PlayerResultBean;
import com.elledor.webtv.commonlib.entity.act.UploadBean;
import com.elledor.webtv.commonlib.utils.action.ActionLogUtils;
import com.elledor.webtv.commonlib.utils.qiniu.QiniuUpload;
import com.elledor.webtv.commonlib.utils.qiniu.UploadResultListener;
import com.elledor.webtv.commonlib.utils.view.imagebrowser.MNImageBrowser;
import com.weavey.loading.lib.LoadingLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Registered under the route path "/act/signUp"; the launcher passes the activity id as the int
 * extra "actId".
 */
@Route(path = "/act/signUp")
public class SignUpActActivity extends BaseActivity implements ActPopupCallBack, SignUpActContract.SignUpActView, ActRadioButtonCallBack, ActCheckBoxCallBack, ActImageCallBack {

    @BindView(R.id.room_view)
    public LinearLayout mRoomView;
    @BindView(R.id.nestedscrollview)
    public NestedScrollView nestedscrollview;
    @BindView(R.id.act_sign_video)
    public ImageView mSignVideo;
    @BindView(R.id.act_video_del)
    public ImageView mImageDel;
    /**
     * Filled from the "actId" intent extra by the injector class. initData2 and the reload
     * listener pass it to presenter.loadActivityById, and it is sent again with the submission.
     */
    @Autowired(name = "actId")
    public int mActId;
    /**
     * Row index of the form row whose image picker or delete button was last used. onImageClick
     * sets it before the picker opens, so onActivityResult and showSignImage know which row the
     * result belongs to.
     */
    public int clickedPosition;
    /**
     * Answers are keyed by form row index, the same index as in activityViews and among
     * mRoomView's children. This array holds the ticked option texts per checkbox row, updated by
     * onCheckBoxChanged.
     */
    public SparseArray<List<String>> checkedOptions = new SparseArray<>();
    /**
     * Radio answers per row index, written by onRadioChanged and read by the radio branch of
     * collectAndSubmit.
     */
    public SparseArray<String> inputTexts = new SparseArray<>();
    /**
     * Drop-down answers per row index, written by onPopupSelected.
     */
    public SparseArray<String> selectTexts = new SparseArray<>();
    /**
     * Compressed image path per image row. It is set from the single-image picker result and
     * removed by onImageDelete, so a missing entry means no picture has been chosen.
     */
    public SparseArray<String> imagePaths = new SparseArray<>();
    /**
     * Work-collection images followed by addPlaceholder as the last entry. The adapter draws that
     * placeholder as the add cell, so the real images are the first size() - 1 entries. Example:
     * three chosen photos give size 4.
     */
    public List<LocalMedia> mediaList = new ArrayList<>();
    public SignUpActPresenter presenter;
    public List<ActivityViewBean> activityViews;
    /**
     * Upload token set by onUpTokenReceivedView; while it is null, submitWithUploads stops before
     * uploading.
     */
    public UpTokenBean upToken;
    /**
     * Id of the last form view whose isShow is 2, or 0 if there is none; returned by getActId.
     */
    public int hiddenViewId = 0;
    /**
     * Id of the last form view whose isShow is 1. collectAndSubmit marks the matching result with
     * isShow 1 and every other result with 0.
     */
    public int shownViewId;
    /**
     * Created on first use and then reused, so its listener is attached only once.
     */
    public ChangeNameDialog nameDialog;
    public String videoPath;
    /**
     * Marker entry whose path is "1". Every check for the placeholder compares the path with "1"
     * rather than the object reference.
     */
    public LocalMedia addPlaceholder;
    /**
     * Set when an "image_works" row is built; if there is more than one such row, it refers to the
     * last one.
     */
    public RecyclerViewAdatper adapter;
    /**
     * Last lists built by collectAndSubmit, kept as fields and also passed on to
     * submitWithUploads.
     */
    public List<PlayerResultBean> playerResults;
    public List<UploadBean> uploadBeans;
    public String phoneNumber;
    public String workIntro;
    public String workName;
    /**
     * Path of the PNG frame written by generateVideoCover; it is cleared together with videoPath
     * when the video is deleted.
     */
    public String coverPath;

    @OnClick({R.id.act_sign_video, R.id.add_commit, R.id.back, R.id.act_video_del, R.id.video_name_change})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.back) {
            //返回
            finish();
        } else if (id == R.id.add_commit) {
            //报名
            collectAndSubmit();
        } else if (id == R.id.act_video_del) {
            //参赛视频
            mSignVideo.setImageResource(R.drawable.scoop_add_video);
            // Clearing both paths makes submitWithUploads skip the video (type 3) and cover (type
            // 4) uploads.
            coverPath = "";
            videoPath = "";
            mImageDel.setVisibility(View.GONE);
        } else if (id == R.id.act_sign_video) {
            //添加参赛视频
            openVideoPicker();
        } else if (id == R.id.video_name_change) {
            // The dialog is built once. Its listener copies the entered name into video_work_name,
            // which collectAndSubmit later reads as workNameText.
            if (nameDialog == null) {
                nameDialog = new ChangeNameDialog(this);
                nameDialog.setListener(new ChangeNameDialog.ChangeNameListener() {
                    @Override
                    public void onNameChanged(String nameAdd) {
                        video_work_name.setText(nameAdd);
                    }
                });
            }
            nameDialog.show();
        }
    }

    /**
     * Walks activityViews in order and pairs bean i with child i of mRoomView and with key i in
     * the answer SparseArrays, so it relies on row i being child i. The first empty required field
     * shows a toast and aborts the whole submission. Empty optional fields are skipped with
     * continue and produce no result. Fresh lists are built on every call, so running it again
     * after a token arrives does not duplicate entries.
     */
    private void collectAndSubmit() {
        workNameText = video_work_name.getText().toString();
        phoneNumber = sign_act_phone_edit.getText().toString();
        // The phone number is checked before any form field, so a missing phone number is always
        // reported first.
        if (TextUtils.isEmpty(phoneNumber)) {
            showToastWithType("手机号码为必填项", 2);
            return;
        }

        List<PlayerResultBean> playerResultList = new ArrayList<>();
        List<UploadBean> uploadList = new ArrayList<>();
        for (int i = 0; i < activityViews.size(); i++) {
            ActivityViewBean activityViewBean = activityViews.get(i);
            View view = mRoomView.getChildAt(i);
            PlayerResultBean playerResultBean = new PlayerResultBean();
            // Only the bean whose id equals shownViewId gets isShow 1; if no bean matches, every
            // result gets 0.
            if (activityViewBean.getActivityView().getId() == shownViewId) {
                playerResultBean.setIsShow(1);
            } else {
                playerResultBean.setIsShow(0);
            }
            switch (activityViewBean.getTypeName()) {
                case "radio": {
                    //单选
                    Integer isRequired = activityViewBean.getActivityView().getIsRequired();
                    // Radio answers come from inputTexts, filled by onRadioChanged, not from the
                    // radio view itself.
                    String getSelectText = inputTexts.get(i);
                    if (StringUtils.isEmpty(getSelectText)) {
                        if (1 == isRequired) {
                            showToastWithType(activityViewBean.getActivityView().getViewText() + "为必填项", 2);
                            return;
                        }
                        continue;
                    }

                    playerResultBean.setType(activityViewBean.getTypeName());
                    playerResultBean.setResultText(getSelectText);
                    playerResultBean.setViewId(activityViewBean.getActivityView().getId());
                    playerResultBean.setViewText(activityViewBean.getActivityView().getViewText());
                }
                break;
                case "select": {
                    //下拉
                    Integer isRequired = activityViewBean.getActivityView().getIsRequired();
                    // Drop-down answers come from selectTexts, filled by onPopupSelected.
                    String getSelectText = selectTexts.get(i);
                    if (StringUtils.isEmpty(getSelectText)) {
                        if (isRequired == 1) {
                            showToastWithType(activityViewBean.getActivityView().getViewText() + "为必填项", 2);
                            return;
                        }
                        continue;
                    }
                    playerResultBean.setType(activityViewBean.getTypeName());
                    playerResultBean.setResultText(getSelectText);
                    playerResultBean.setViewId(activityViewBean.getActivityView().getId());
                    playerResultBean.setViewText(activityViewBean.getActivityView().getViewText());
                }
                break;
                case "checkbox": {
                    //多选
                    Integer isRequired = activityViewBean.getActivityView().getIsRequired();
                    // A list emptied by unticking every option is treated the same as no list at
                    // all.
                    List<String> list = checkedOptions.get(i);
                    if (list == null || list.size() == 0) {
                        if (isRequired == 1) {
                            showToastWithType(activityViewBean.getActivityView().getViewText() + "为必填项", 2);
                            return;
                        }
                        continue;
                    }

                    playerResultBean.setType(activityViewBean.getTypeName());
                    // The presenter derives both the result text and the option ids from the
                    // ticked texts and this row's options.
                    playerResultBean.setResultText(presenter.joinValues(list));
                    playerResultBean.setViewText(activityViewBean.getActivityView().getViewText());
                    playerResultBean.setViewId(activityViewBean.getActivityView().getId());
                    playerResultBean.setOptionsIds(presenter.buildOptionText(list, activityViewBean.getViewOptions()));
                }
                break;
                case "input": {
                    //输入框
                    Integer isRequired = activityViewBean.getActivityView().getIsRequired();
                    // Text rows are read straight from their EditText, found inside this row's
                    // child view.
                    EditText editText = view.findViewById(R.id.sign_act_edit);
                    String editTextText = editText.getText().toString();
                    if (StringUtils.isEmpty(editTextText)) {
                        if (isRequired == 1) {
                            showToastWithType(activityViewBean.getActivityView().getViewText() + "为必填项", 2);
                            return;
                        }
                        continue;
                    }

                    playerResultBean.setType(activityViewBean.getTypeName());
                    playerResultBean.setResultText(editTextText);
                    playerResultBean.setViewId(activityViewBean.getActivityView().getId());
                    playerResultBean.setViewText(activityViewBean.getActivityView().getViewText());
                }
                break;
                case "textarea": {
                    //多行文本输入框
                    Integer isRequired = activityViewBean.getActivityView().getIsRequired();
                    EditText editText = view.findViewById(R.id.sign_act_multi_edit);
                    String editTextText = editText.getText().toString();
                    if (StringUtils.isEmpty(editTextText)) {
                        if (isRequired == 1) {
                            showToastWithType(activityViewBean.getActivityView().getViewText() + "为必填项", 2);
                            return;
                        }
                        continue;
                    }

                    playerResultBean.setType(activityViewBean.getTypeName());
                    playerResultBean.setResultText(editTextText);
                    playerResultBean.setViewId(activityViewBean.getActivityView().getId());
                    playerResultBean.setViewText(activityViewBean.getActivityView().getViewText());
                }
                break;
                case "image": {
                    Integer isRequired = activityViewBean.getActivityView().getIsRequired();
                    // Image rows produce only an UploadBean (type 1) carrying the row index and
                    // the view id. No field of the PlayerResultBean is set for this row.
                    String imgPath = imagePaths.get(i);
                    if (StringUtils.isEmpty(imgPath)) {
                        if (isRequired == 1) {
                            showToastWithType(activityViewBean.getActivityView().getViewText() + "为必填项", 2);
                            return;
                        }
                        continue;
                    }

                    UploadBean uploadBean = new UploadBean();
                    uploadBean.setType(1);
                    uploadBean.setPath(imgPath);
                    uploadBean.setPostion(i);
                    uploadBean.setViewId(activityViewBean.getActivityView().getId());
                    uploadBean.setViewText(activityViewBean.getActivityView().getViewText());
                    uploadList.add(uploadBean);
                }
                break;
                case "datetime": {
                    //选择时间
                    Integer isRequired = activityViewBean.getActivityView().getIsRequired();
                    // The chosen date is read from the row's text_time label; an empty label
                    // counts as unanswered.
                    TextView textView = view.findViewById(R.id.text_time);
                    String time = textView.getText().toString();
                    if (StringUtils.isEmpty(time)) {
                        if (isRequired == 1) {
                            showToastWithType(activityViewBean.getActivityView().getViewText() + "为必填项", 2);
                            return;
                        }
                        continue;
                    }
                    playerResultBean.setType(activityViewBean.getTypeName());
                    playerResultBean.setResultText(time);
                    playerResultBean.setViewId(activityViewBean.getActivityView().getId());
                    playerResultBean.setViewText(activityViewBean.getActivityView().getViewText());
                }
                break;
                case "image_works": {
                    //作品集
                    Integer isRequired = activityViewBean.getActivityView().getIsRequired();
                    // The collection's name and introduction are copied into fields for
                    // submitWithData even when the row is optional.
                    EditText workName = view.findViewById(R.id.pic_work_name_text);
                    EditText workIntro = view.findViewById(R.id.pic_work_introduce_text);
                    this.workName = workName.getText().toString();
                    this.workIntro = workIntro.getText().toString();
                    if (isRequired == 1) {
                        // mediaList keeps the add placeholder as its last entry, so size 1 means
                        // no real image. For example, two photos give size 3 and pass.
                        if (mediaList.size() <= 1) {
                            showToastWithType(activityViewBean.getActivityView().getViewText() + "为必填项", 2);
                            return;
                        } else if (TextUtils.isEmpty(this.workName)) {
                            showToastWithType(activityViewBean.getActivityView().getViewText() + "作品集名为必填项", 2);
                            return;
                        } else if (TextUtils.isEmpty(this.workIntro)) {
                            // A missing introduction is sent as an empty string; only the name is
                            // mandatory.
                            this.workIntro = "";
                        }
                    }
                }
                break;
                default:
                    playerResultBean.setType("other");
                    break;
            }

            // Only results with a non-zero view id are kept; the image, image_works and default
            // branches never call setViewId.
            if (playerResultBean.getViewId() != 0) {
                playerResultList.add(playerResultBean);
            }
        }

        playerResults = playerResultList;
        uploadBeans = uploadList;
        // submitWithUploads appends the collection, video and cover uploads after the per-row
        // images collected here.
        submitWithUploads(playerResults, uploadBeans);
    }

    /**
     * Opens the gallery for up to nine images and pre-selects the current mediaList so earlier
     * picks stay ticked. The cell click removes the placeholder before calling this. The result
     * arrives in onActivityResult under REQUEST_IMAGES.
     */
    private void openImagePicker() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(PictureAppMaster.getInstance().getPictureSelectorEngine().createEngine())
                .imageSpanCount(4)
                .maxSelectNum(9)
                .selectionMode(2)
                .previewImage(true)
                .isZoomAnim(true)
                .isCamera(true)
                .compress(true)
                .selectionMedia(mediaList).minimumCompressSize(100)
                //结果回调onActivityResult code
                .forResult(REQUEST_IMAGES);
    }

    /**
     * Request codes routed by onActivityResult: a single image for a form row, several images for
     * the work collection, and the entry video.
     */
    public static final int REQUEST_SINGLE_IMAGE = 189;
    public static final int REQUEST_IMAGES = 188;

    /**
     * Opens the gallery for a single video lasting 2 to 15 seconds, with camera recording capped
     * at 15 seconds. The choice returns under REQUEST_VIDEO.
     */
    private void openVideoPicker() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofVideo())
                .imageEngine(PictureAppMaster.getInstance().getPictureSelectorEngine().createEngine())
                .imageSpanCount(4)
                .previewVideo(true)
                .maxSelectNum(1)
                .selectionMode(1)
                .previewImage(true)
                .isCamera(true)
                .compress(true)
                .videoMaxSecond(15)
                .videoMinSecond(2)
                .recordVideoSecond(15)
                .videoQuality(1)
                //结果回调onActivityResult code
                .forResult(REQUEST_VIDEO);
    }

    public static final int REQUEST_VIDEO = 191;

    /**
     * One cell of the work-collection grid. Tapping the last cell opens the multi-image picker;
     * tapping any other cell opens a browser over the real images, starting at that cell.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView contentImage, deleteImage;

        public ViewHolder(View itemView) {
            super(itemView);
            contentImage = itemView.findViewById(R.id.content_img);
            deleteImage = itemView.findViewById(R.id.image_delete);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {// 点击添加图片
                    // Re-appends the placeholder if a delete or touch left it missing, so the last
                    // index is again the add cell.
                    if (mediaList.size() == 0 || !"1".equals(mediaList.get(mediaList.size() - 1).getPath())) {
                        mediaList.add(addPlaceholder);
                    }
                    if (getLayoutPosition() == mediaList.size() - 1) {
                        // The placeholder is removed before opening the picker so selectionMedia
                        // receives only real images; onActivityResult appends it again.
                        mediaList.remove(mediaList.size() - 1);
                        openImagePicker();
                    } else {  // 预览当前图片
                        // The preview list stops before the last entry, so the placeholder's "1"
                        // path is never shown.
                        ArrayList<String> previewImages = new ArrayList<>();
                        for (int i = 0; i < mediaList.size() - 1; i++) {
                            previewImages.add(mediaList.get(i).getPath());
                        }
                        MNImageBrowser.showImageBrowser((Activity) getOuterActivity(), v, getLayoutPosition(), previewImages);
                    }
                }
            });
        }


        private SignUpActActivity getOuterActivity() {
            return SignUpActActivity.this;
        }


    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @BindView(R.id.sign_act_phone_edit)
    public EditText sign_act_phone_edit;
    @BindView(R.id.video_work_name)
    public TextView video_work_name;
    @BindView(R.id.act_view_loading)
    public LoadingLayout mLoadingLayout;
    /**
     * Video work name read from video_work_name at the start of collectAndSubmit.
     */
    public String workNameText;

    /**
     * Returns hiddenViewId, not mActId; it stays 0 until showActivityInfo finds a view with isShow
     * 2.
     */
    @Override
    public int getActId() {
        return hiddenViewId;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_activity_sign_up_act;
    }

    @Override
    public void initView() {
        // The presenter must exist before initData2 uses it to start loading.
        presenter = new SignUpActPresenter(this);
        initData2();
    }

    /**
     * Returns null; the presenter actually used is created in initView.
     */
    @Override
    public BaseIViewPresenter createPresenter() {
        return null;
    }

    @Override
    public void initData() {

    }

    /**
     * Seeds mediaList with the placeholder so the grid starts with only the add cell. It then
     * shows the loading state and requests the form for mActId. The reload listener repeats the
     * request from the error or empty state.
     */
    private void initData2() {
        addPlaceholder = new LocalMedia();
        addPlaceholder.setPath("1");
        mediaList.add(addPlaceholder);
        mLoadingLayout.setStatus(LoadingLayout.Loading);
        presenter.loadActivityById(mActId);
        presenter.setLoading(false);
        //点击错误，空也中的重新加载按钮，进行的操作
        mLoadingLayout.setOnReloadListener(id -> {
            mLoadingLayout.setStatus(LoadingLayout.Loading);
            presenter.loadActivityById(mActId);
        });
    }

    @Override
    public void finishPage() {

    }

    @Override
    public void initImmersionBar(ImmersionBar mImmersionBar) {
        setupImmersionBar();
    }

    @Override
    public void hideLoading() {
        // Switches mLoadingLayout to its empty state.
        showEmptyLayout(mLoadingLayout);
    }

    @Override
    public void showError(String msg) {
        showToastWithType(msg, 2);
    }

    /**
     * Maps status codes to fixed messages: 209 not started, 210 ended, 212 sign-up closed, and 213
     * and 214 already signed up. Any other code shows statusMsg as given.
     */
    @Override
    public void showMessageDialog(int statuCode, String statusMsg) {
        dismissLoadingDialogs();
        switch (statuCode) {
            case 209:
                showToastWithType("活动未开始", 2);
                break;
            case 210:
                showToastWithType("活动已结束", 2);
                break;
            case 213:
            case 214:
                showToastWithType("您已报名", 2);
                break;
            case 212:
                showToastWithType("报名已结束", 2);
                break;
            default:
                showToastWithType(statusMsg, 2);
                break;
        }
    }

    @Override
    public void onSubmitSuccessView() {
        // After the sign-up action is logged, the page closes with result code 666 for the caller.
        ActionLogUtils.getInstance().logAction("signActivity");
        dismissLoadingDialogs();
        showToastWithType("报名成功", 2);
        setResult(666);
        finish();
    }

    @Override
    public void showToast5(String msg) {
        // Shows msg in the error state of mLoadingLayout, which offers the reload action set up in
        // initData2.
        showErrorLayout(msg, mLoadingLayout);
    }

    @Override
    public void onUpTokenErrorView(boolean hasError) {
        if (hasError) {
            showToastWithType("上传失败！", 4);
        }
    }

    /**
     * Stores the token. When dismissLoading is true, the whole collection runs again, so a
     * submission stopped in submitWithUploads for lack of a token starts over with one.
     */
    @Override
    public void onUpTokenReceivedView(UpTokenBean upTokenBean, boolean dismissLoading) {
        this.upToken = upTokenBean;
        if (dismissLoading) {
            collectAndSubmit();
        }
    }

    /**
     * Builds one row per bean in order and passes the row index i to ViewUtils; the option and
     * image callbacks hand it back as their position. Unknown types get an empty View so that
     * child indices stay aligned with bean indices.
     */
    @Override
    public void showActivityInfo(List<ActivityViewBean> activityViewBeans) {
        mLoadingLayout.setStatus(LoadingLayout.Success);

        this.activityViews = activityViewBeans;
        if (activityViews != null && !activityViews.isEmpty()) {
            mRoomView.setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < activityViewBeans.size(); i++) {
            ActivityViewBean bean = activityViewBeans.get(i);
            View view = null;
            // When several beans share an isShow value, the last one wins.
            if (bean.getActivityView().getIsShow() == 1) {
                shownViewId = bean.getActivityView().getId();
            }
            if (bean.getActivityView().getIsShow() == 2) {
                hiddenViewId = bean.getActivityView().getId();
            }
            switch (bean.getTypeName()) {
                case "radio":
                    view = ViewUtils.createRadioView(this, mRoomView, bean.getActivityView().getViewText(), bean.getViewOptions(), bean.getActivityView().getIsRequired(), i, bean.getActivityView().getDescription(), this);
                    break;
                case "select":
                    view = ViewUtils.createSelectView(this, mRoomView, bean.getActivityView().getViewText(), bean.getViewOptions(), bean.getActivityView().getIsRequired(), i, this);
                    break;
                case "checkbox":
                    view = ViewUtils.createCheckBoxView(this, mRoomView, bean.getActivityView().getViewText(), bean.getViewOptions(), bean.getActivityView().getIsRequired(), i, bean.getActivityView().getDescription(), this);
                    break;
                case "input":
                    view = ViewUtils.createInputView(this, mRoomView, bean.getActivityView().getViewText(), bean.getActivityView().getDescription(), bean.getActivityView().getIsRequired(), i);
                    break;
                case "textarea":
                    view = ViewUtils.createTextAreaView(this, mRoomView, bean.getActivityView().getViewText(), bean.getActivityView().getDescription(), bean.getActivityView().getIsRequired(), i);
                    break;
                case "image":
                    view = ViewUtils.createImageView(this, mRoomView, bean.getActivityView().getViewText(), bean.getActivityView().getDescription(), bean.getActivityView().getIsRequired(), i, this);
                    break;
                case "datetime":
                    view = ViewUtils.createTimeView(this, mRoomView, bean.getActivityView().getViewText(), bean.getActivityView().getIsRequired(), i);
                    break;
                case "image_works":
                    adapter = new RecyclerViewAdatper();
                    view = ViewUtils.createWorksView(this, mRoomView, bean.getActivityView().getViewText(), bean.getActivityView().getDescription(), bean.getActivityView().getIsRequired(), adapter, i);
                    break;
                default:
                    view = new View(this);
                    break;
            }
            if (view != null) {
                mRoomView.addView(view);
            }
        }
    }


    /**
     * Renders mediaList as a grid; the entry whose path is "1" is drawn as the add cell without a
     * delete button.
     */
    public class RecyclerViewAdatper extends RecyclerView.Adapter<ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.act_item_content_img_list, parent, false);
            return new ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if ("1".equals(mediaList.get(position).getPath())) {// 占位图片 最后一张添加的图片
                holder.deleteImage.setVisibility(View.GONE);
                holder.contentImage.setImageResource(R.drawable.icon_add_iamge);
                holder.contentImage.setOnTouchListener(null);
            } else {
                holder.deleteImage.setVisibility(View.VISIBLE);
                // The click handler reads the row to remove from this tag.
                holder.deleteImage.setTag(position);
                holder.deleteImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The placeholder is re-added before the removal, so the list keeps its
                        // add cell after the delete.
                        if (!"1".equals(mediaList.get(mediaList.size() - 1).getPath())) {
                            mediaList.add(addPlaceholder);
                        }
                        int position = (int) v.getTag();
                        mediaList.remove(position);
                        adapter.notifyDataSetChanged();
                    }
                });
                // A real image in the last slot is also drawn as the add cell.
                if (position == mediaList.size() - 1) {
                    holder.contentImage.setImageResource(R.drawable.icon_add_iamge);
                    holder.contentImage.setOnTouchListener(null);
                } else {
                    Glide.with(SignUpActActivity.this).load(mediaList.get(position).getCompressPath()).into(holder.contentImage);
                    // On touch-down, the placeholder is restored if missing; returning false
                    // leaves the event unconsumed.
                    holder.contentImage.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            switch (MotionEventCompat.getActionMasked(event)) {
                                case MotionEvent.ACTION_DOWN:
                                    if (!"1".equals(mediaList.get(mediaList.size() - 1).getPath())) {
                                        mediaList.add(addPlaceholder);
                                    }
                                    break;
                            }
                            return false;
                        }
                    });
                }
            }
        }

        @Override
        public int getItemCount() {
            return mediaList.size();
        }
    }

    @Override
    public void onImageDelete(int localPosition) {
        clickedPosition = localPosition;
        View view = mRoomView.getChildAt(clickedPosition);
        ImageView contentImage = view.findViewById(R.id.act_sign_image);
        ImageView deleteImage = view.findViewById(R.id.act_sign_del);
        deleteImage.setVisibility(View.GONE);
        contentImage.setImageResource(R.drawable.add_image);
        imagePaths.remove(localPosition);

    }

    @Override
    public void onImageClick(int localPosition) {
        // clickedPosition must be set before the picker opens; the result handler uses it to store
        // and show the image.
        clickedPosition = localPosition;
        openPicker(REQUEST_SINGLE_IMAGE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_IMAGES: {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList != null && selectList.size() > 0) {
                    // A non-empty selection replaces the whole list, which is safe because the
                    // picker was pre-filled with the current images. An empty selection keeps the
                    // old images. In both cases the placeholder removed by the cell click is
                    // appended again.
                    mediaList.clear();
                    mediaList.addAll(selectList);
                }
                mediaList.add(addPlaceholder);
                adapter.notifyDataSetChanged();
            }
            break;
            case REQUEST_SINGLE_IMAGE: {
                List<LocalMedia> localMs = PictureSelector.obtainMultipleResult(data);
                // An empty result leaves the row and its stored path unchanged.
                if (localMs.size() == 0) {
                    return;
                }
                // The compressed copy is stored, matching compress(true) in openPicker.
                String cutImagePath = localMs.get(0).getCompressPath();
                imagePaths.put(clickedPosition, cutImagePath);
                showSignImage(cutImagePath);
            }
            break;
            case REQUEST_VIDEO: {
                List<LocalMedia> localMs = PictureSelector.obtainMultipleResult(data);
                if (localMs != null && localMs.size() > 0) {
                    LocalMedia media = localMs.get(0);
                    videoPath = media.getPath();
                    // The cover is written synchronously, before Glide loads it from coverPath.
                    generateVideoCover(videoPath);
                    Glide.with(SignUpActActivity.this).load(coverPath).into(mSignVideo);
                    mImageDel.setVisibility(View.VISIBLE);
                    dismissLoadingDialogs();
                }
            }
            break;
        }
    }

    /**
     * Grabs a frame from the video file with MediaMetadataRetriever and writes it as a PNG under
     * picturePath on external storage, recording the file's path in coverPath. A missing video
     * file only shows a toast and leaves coverPath as it was.
     */
    public void generateVideoCover(String url) {
        File encodeFile = new File(url);
        if (encodeFile.exists()) {
            MediaMetadataRetriever media = new MediaMetadataRetriever();
            media.setDataSource(url);
            Bitmap bitmap = media.getFrameAtTime();
            CommonUtils.getInstance().getSiteId();
            //存储路径
            String path = Environment.getExternalStorageDirectory().getPath() + PathConfigConstant.picturePath;
            File file = new File(path);
            // Creates the directory chain on first use.
            if (!file.exists()) file.mkdirs();
            // A random UUID name keeps covers from different picks from overwriting each other.
            String fileName = UUID.randomUUID().toString() + ".png";
            coverPath = Environment.getExternalStorageDirectory().getPath() + PathConfigConstant.picturePath + File.separator + fileName;
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(coverPath);
                //使用压缩方法进行压缩，并生成新文件
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.close();
            } catch (Exception e) {
                e.printStackTrace();
                showToastWithType("生成封面图失败", 2);
            }
        } else {
            showToastWithType("视频路径不存在", 2);
        }
    }

    /**
     * Single-image gallery picker used for form image rows. The request code is passed through so
     * onActivityResult can route the result.
     */
    private void openPicker(int requestSingleImage) {

        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(PictureAppMaster.getInstance().getPictureSelectorEngine().createEngine())
                .imageSpanCount(4)
                .selectionMode(1)
                .previewImage(true)
                .isZoomAnim(true)
                .isCamera(true)
                .compress(true)
                .minimumCompressSize(100)
                //结果回调onActivityResult code
                .forResult(requestSingleImage);
    }


    private void showSignImage(String imageUrl) {
        // Finds the row through clickedPosition, so it must run before another row's picker
        // changes that index.
        View view = mRoomView.getChildAt(clickedPosition);
        ImageView contentImage = view.findViewById(R.id.act_sign_image);
        ImageView deleteImage = view.findViewById(R.id.act_sign_del);
        Glide.with(this).load(imageUrl).into(contentImage);
        deleteImage.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPopupSelected(int position, String selectText) {
        // Stores the drop-down text per row; a later selection overwrites it.
        selectTexts.put(position, selectText);
    }

    @Override
    public void onRadioChanged(int position, String text, boolean isChecked) {
        // Keeps only the most recent radio text per row; isChecked is not used.
        inputTexts.put(position, text);
    }

    @Override
    public boolean onCheckBoxChanged(int position, String text, boolean isChecked) {
        // Adds or removes the text in the row's list; the first event for a row creates the list
        // with the text in it. The method returns true in every case.
        if (checkedOptions.get(position) != null) {
            if (isChecked) {
                checkedOptions.get(position).add(text);
            } else {
                // remove(Object) drops one matching text; if the text is absent, the list is
                // unchanged.
                checkedOptions.get(position).remove(text);
            }
        } else {
            List<String> list = new ArrayList<>();
            list.add(text);
            checkedOptions.put(position, list);
        }
        return true;
    }

    /**
     * Appends the work-collection images (type 2), the video (type 3) and the cover (type 4) after
     * the form images collected earlier. It then submits at once when nothing needs uploading, or
     * uploads first. Without a token it only calls presenter.setLoading(true) and returns;
     * onUpTokenReceivedView later runs collectAndSubmit again.
     */
    private void submitWithUploads(List<PlayerResultBean> playerResultBeans, List<UploadBean> uploadBeans) {
        showUploadProgressDialog("uploadImage");
        // The bound size() - 1 skips the trailing placeholder; for example, a mediaList of size 3
        // adds two uploads.
        for (int i = 0; i < mediaList.size() - 1; i++) {
            UploadBean uploadBean = new UploadBean();
            uploadBean.setType(2);//作品集
            uploadBean.setPath(mediaList.get(i).getCompressPath());
            uploadBean.setPostion(0);
            uploadBeans.add(uploadBean);
        }
        if (!StringUtils.isEmpty(videoPath)) {
            UploadBean uploadBean = new UploadBean();
            uploadBean.setType(3);//报名视频
            uploadBean.setPath(videoPath);
            uploadBean.setPostion(0);
            uploadBeans.add(uploadBean);
        }
        if (!StringUtils.isEmpty(coverPath)) {
            UploadBean uploadBean = new UploadBean();
            uploadBean.setType(4);//封面图
            uploadBean.setPath(coverPath);
            uploadBean.setPostion(0);
            uploadBeans.add(uploadBean);
        }

        if (uploadBeans.isEmpty()) {
            presenter.submitWithData(playerResultBeans, uploadBeans, mActId, workName, workIntro, phoneNumber, workNameText);
        } else {
            if (upToken == null) {
                presenter.setLoading(true);
                return;
            }
            // QiniuUpload receives the token and the key prefix; the list passed to onSuccess is
            // the one that goes to submitWithData.
            QiniuUpload.getInstance().upload(uploadBeans, upToken.getUptoken(), upToken.getPrefix(), new UploadResultListener() {
                @Override
                public void onSuccess(List<UploadBean> uploadBeans) {
                    presenter.submitWithData(playerResultBeans, uploadBeans, mActId, workName, workIntro, phoneNumber, workNameText);
                }

                @Override
                public void onProgress(double progress) {
                    // Progress is truncated to an int; for example, 42.9 becomes 42.
                    updateUploadProgress((int) progress);
                }

                @Override
                public void onError() {
                    dismissLoadingDialogs();
                    showToastWithType("上传图片出错", 2);
                }
            });
        }

    }

}
