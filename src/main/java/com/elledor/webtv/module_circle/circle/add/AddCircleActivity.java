/*
 * Lets the user compose and publish a post with up to nine images or one video, plus optional tags
 * and an address from a location fix. initView reads the "type" extra, which picks image or video
 * mode, and asks the presenter for the audit state, an upload token and the tag list; the answers
 * come back through the AddCircleView callbacks. On submit, any media are uploaded through
 * QiniuUpload with the token, and the returned list goes to the presenter's publish calls; with no
 * media the post is published straight away. After a successful publish that needs no review, a
 * CircleHomeBean is built, appended to the Hawk "circle_local" list and posted on the event bus.
 * The callbacks share fields such as mediaList, upToken, auditState, tagIds and the three video
 * paths.
 */
package com.elledor.webtv.module_circle.circle.add;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.app.PictureAppMaster;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.orhanobut.hawk.Hawk;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.basiclib.utils.DateUtils;
import com.elledor.webtv.basiclib.utils.MPermissionUtils;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.UpTokenBean;
import com.elledor.webtv.commonlib.entity.act.UploadBean;
import com.elledor.webtv.commonlib.entity.circle.CircleHomeBean;
import com.elledor.webtv.commonlib.entity.intergral.CoinBean;
import com.elledor.webtv.commonlib.utils.eventbus.BusFactory;
import com.elledor.webtv.commonlib.utils.eventbus.Event;
import com.elledor.webtv.commonlib.utils.qiniu.QiniuUpload;
import com.elledor.webtv.commonlib.utils.qiniu.UploadResultListener;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.commonlib.utils.view.imagebrowser.MNImageBrowser;
import com.elledor.webtv.module_circle.R;
import com.elledor.webtv.module_circle.R2;
import com.elledor.webtv.module_circle.common.CircleUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 描述：朋友圈--发布帖子界面
 */

@Route(path = "/circle/add")
public class AddCircleActivity extends BaseActivity implements AddCircleContract.AddCircleView {
    @BindView(R2.id.add_circle_location)
    public TextView mAddCircleLocation;
    @BindView(R2.id.add_video_layout)
    public LinearLayout mAddVideoLayout;
    @BindView(R2.id.add_circle_tags)
    public TagFlowLayout mCircleTags;
    @BindView(R2.id.video_cover_layout)
    public FrameLayout mVideoYu;
    @BindView(R2.id.video_cover_img)
    public ImageView mVideoCover;
    @BindView(R2.id.add_tag_layout)
    public LinearLayout taglistLayout;
    @BindView(R2.id.add_circle_title)
    public EditText mAddCircleContent;
    @BindView(R2.id.add_circle_content_image)
    public RecyclerView mAddCircleImage;
    @BindView(R2.id.circle_content_num)
    public TextView contentNum;
    /**
     * Created in initView, because createPresenter returns null.
     */
    public AddCirclePresenter presenter;
    public RecyclerViewAdatper imageAdapter;
    // 最终发布的媒体资源
    public List<LocalMedia> mediaList = new ArrayList<>();
    /**
     * The placeholder entry whose path is "1". Several methods re-append it because
     * openImagePrivew removes it before opening the picker.
     */
    public LocalMedia currentMedia;
    /**
     * Null until onUpTokenReceived stores it. submitCircle and uploadVideo check for null and
     * request a token with submit set to true, so the upload resumes from the callback.
     */
    public UpTokenBean upToken;
    /**
     * Taken from the "type" extra. Values 1, 3 and 5 show the image grid, and any other value
     * shows the video area. Submit and upload treat 2, 4 and 6 as video and everything else as
     * images. Types 5 and 6 also hide the tag picker.
     */
    public int type = 0;
    /**
     * Request codes that onActivityResult uses to tell the image picker's result from the video
     * picker's.
     */
    public static final int REQUEST_PICTURE = 188;
    public static final int REQUEST_VIDEO = 191;
    public List<CircleHomeBean.TagList> tagList;
    /**
     * Selected tag ids joined with commas, each followed by one, e.g. tags 3 and 7 give "3,7,".
     * The text is filled in submitCircle and sent with every publish call.
     */
    public StringBuffer tagIds;
    /**
     * Zero until onAuditStateReceived stores the server value; submitCircle treats zero as a
     * failed server connection. A value of 1 makes onPublishSuccess show the awaiting-review toast
     * and skip the local cache.
     */
    public int auditState;
    /**
     * selectedVideoPath comes from the picker, uploadVideoPath is copied from it at submit, and
     * coverPath is the PNG written by generateVideoCover. resetVideo sets all three to "".
     */
    public String selectedVideoPath, uploadVideoPath, coverPath;
    /**
     * The "id" extra; onTagsLoaded parses it as an int and preselects the tag with that id.
     */
    public String circleId;
    /**
     * Stays empty unless a location fix succeeds; it is sent with every publish call.
     */
    public String locationText = "";


    @Override
    public int getLayoutId() {
        return R.layout.circle_activity_add_circle;
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        // Returns null; the presenter is built by hand in initView instead.
        return null;
    }

    @Override
    public void initImmersionBar(ImmersionBar immersionBar) {
        setupImmersionBar();
    }

    @Override
    public void initView() {
        presenter = new AddCirclePresenter(this);
        type = getIntent().getIntExtra("type", 0);
        circleId = getIntent().getStringExtra("id");
        initViews();
        // Passing false makes the callbacks only store the audit state and token without starting
        // a submit; the submit flow passes true.
        presenter.getAuditState(false);
        presenter.getUpToken(false);
    }

    @Override
    public void initData() {

    }

    private void initViews() {
        tagIds = new StringBuffer();
        // Image types show only the grid and every other type shows only the video chooser, so
        // just one kind of media can be added per post.
        if (type == 1 || type == 3 || type == 5) {
            mAddCircleImage.setVisibility(View.VISIBLE);
            mAddVideoLayout.setVisibility(View.GONE);
        } else {
            mAddVideoLayout.setVisibility(View.VISIBLE);
            mAddCircleImage.setVisibility(View.GONE);
        }
        // The list always ends with this placeholder entry whose path is "1"; the adapter
        // draws it as the add-image tile, so loops over real images stop at size() - 1.
        currentMedia = new LocalMedia();
        currentMedia.setPath("1");
        mediaList.add(currentMedia);
        // Three tiles per row, with the placeholder as the last tile.
        mAddCircleImage.setLayoutManager(new GridLayoutManager(this, 3));
        mAddCircleImage.setItemAnimator(new DefaultItemAnimator());
        imageAdapter = new RecyclerViewAdatper();
        mAddCircleImage.setAdapter(imageAdapter);
        mAddCircleContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }


            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 500, e.g. 12 characters give "12/500".
                contentNum.setText(s.length() + "/500");
            }
        });
        // Dismissed in onTagsLoaded or onTagsLoadFailed once the tag request started below
        // finishes.
        showSecondLoadingDialog();
        if (type == 5 || type == 6) {
            taglistLayout.setVisibility(View.GONE);
            mCircleTags.setVisibility(View.GONE);
        } else {
            taglistLayout.setVisibility(View.VISIBLE);
            mCircleTags.setVisibility(View.VISIBLE);
        }
        presenter.getTags();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_PICTURE:
                List<LocalMedia> pictureList = PictureSelector.obtainMultipleResult(data);
                if (pictureList != null && pictureList.size() > 0) {
                    // The picker is opened with the current images preselected, so its result
                    // replaces the whole list rather than being added to it.
                    mediaList.clear();
                    mediaList.addAll(pictureList);
                }
                // openImagePrivew removed the placeholder before opening the picker, so it is
                // appended again here even when the picker returned nothing.
                mediaList.add(currentMedia);
                imageAdapter.notifyDataSetChanged();
                break;
            case REQUEST_VIDEO:
                List<LocalMedia> videoList = PictureSelector.obtainMultipleResult(data);
                if (videoList != null && videoList.size() > 0) {
                    // Only the first result is used, since openVideoPicker allows one video. The
                    // cover is generated before the path is stored and the preview frame is shown.
                    String path = videoList.get(0).getPath();
                    generateVideoCover(path);
                    selectedVideoPath = path;
                    mVideoYu.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @OnClick({R2.id.add_circle_cancel, R2.id.add_circle_submit, R2.id.add_video_img, R2.id.add_circle_location, R2.id.video_image_delete, R2.id.video_cover_layout})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.add_circle_cancel) {
            finish();

        } else if (id == R.id.add_circle_submit) {
            // With no audit state yet, it is fetched with submit set to true, and
            // onAuditStateReceived then calls submitCircle.
            if (auditState == 0) {
                presenter.getAuditState(true);
            } else {
                submitCircle();
            }
        } else if (id == R.id.add_circle_location) {
            // Location starts only once the fine-location permission is granted; a denial shows
            // the library's tips dialog instead.
            MPermissionUtils.requestPermissions(AddCircleActivity.this, 1, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, new MPermissionUtils.OnPermissionListener() {
                @Override
                public void onPermissionGranted() {
                    startLocation();
                }

                @Override
                public void onPermissionDenied() {
                    MPermissionUtils.showTipsDialog(AddCircleActivity.this);
                }
            });

        } else if (id == R.id.video_image_delete) {
            resetVideo();

        } else if (id == R.id.add_video_img) {
            openVideoPicker();
        } else if (id == R.id.video_cover_layout) {
            openVideoPreview();
        }
    }

    @Override
    public void onUpTokenReceived(UpTokenBean upToken, boolean submit) {
        this.upToken = upToken;
        if (submit) {
            if (type == 2 || type == 4 || type == 6) {
                uploadVideo();
            } else {
                uploadImages();
            }
        }
    }

    @Override
    public void onAuditStateReceived(int streamType, boolean submit) {
        auditState = streamType;
        if (submit) {
            submitCircle();
        }
    }

    @Override
    public void onPublishSuccess(int id) {
        dismissLoadingDialogs();
        // imgType is 3 for video, 1 when mediaList holds only the placeholder (a text-only post),
        // and 2 otherwise. For example, two images plus the placeholder give size 3, so i runs 0
        // and 1 and adds two PicList entries built from the compressed paths.
        int imgType = 2;
        Integer tool = null;
        String title = mAddCircleContent.getText().toString();
        if (auditState == 1) {
            showToastWithType("发布成功,等待审核！", 2);
        } else {
            showToastWithType("发布成功", 2);
            List<CircleHomeBean.PicList> list = new ArrayList<>();
            if (type == 2 || type == 4 || type == 6) {
                imgType = 3;
            } else {
                if (mediaList.size() == 1) {
                    imgType = 1;
                } else if (mediaList.size() != 0) {
                    for (int i = 0; i < mediaList.size() - 1; i++) {
                        list.add(new CircleHomeBean.PicList(mediaList.get(i).getCompressPath(),  mediaList.get(i).getCompressPath()));
                    }
                }
            }
            ArrayList<CircleHomeBean.TagList> newList = new ArrayList<>();
            // Maps the indices the flow layout reports as selected back to tag names and ids from
            // the loaded tagList.
            for (Integer index : mCircleTags.getSelectedList()) {
                newList.add(new CircleHomeBean.TagList(tagList.get(index).getName(), tagList.get(index).getId()));
            }
            CircleHomeBean circle = new CircleHomeBean(true, false, false, null, null, 0, imgType, title, coverPath, DateUtils.getCurrentTime(), CommonUtils.getInstance().getSiteId(), locationText, id, 1, uploadVideoPath, 0, 0, list, null, new CircleHomeBean.User(CommonUtils.getInstance().getNickName(), CommonUtils.getInstance().getHeadIcon(), CommonUtils.getInstance().getUserName(), false), null, tool, newList);
            List<CircleHomeBean> circles;
            // Reads the cached list of locally published posts, or starts a new one, then appends
            // and writes it back, so earlier local posts are kept.
            if (Hawk.contains("circle_local")) {
                circles = Hawk.get("circle_local");
            } else {
                circles = new ArrayList<>();
            }
            circles.add(circle);
            Hawk.put("circle_local", circles);
            BusFactory.getInstance().post(new Event.circleLocalAdd(circle));
        }
        String phone = CommonUtils.getInstance().getUserName();
        String phoneVer = CommonUtils.getInstance().getIntegralSwitch();
        // This runs for both audit outcomes. With the integral switch at "1", a coin request is
        // made and onCoinReward closes the screen; otherwise the screen closes at once.
        if (phoneVer.equals("1")) {
            presenter.getCoin(phone);
        } else {
            finish();
        }
    }

    @Override
    public void onFinishRequested(String message) {
        finish();
    }

    @Override
    public void onTagsLoaded(List<CircleHomeBean.TagList> tagList) {
        dismissLoadingDialogs();
        this.tagList = tagList;
        // Each tag is drawn as "#name#" in its own inflated TextView.
        mCircleTags.setAdapter(new TagAdapter<CircleHomeBean.TagList>(tagList) {
            @Override
            public View getView(FlowLayout parent, int position, CircleHomeBean.TagList tagsBean) {
                TextView tag = (TextView) LayoutInflater.from(AddCircleActivity.this).inflate(R.layout.circle_item_add_circle_tag, mCircleTags, false);
                tag.setText("#" + tagsBean.getName() + "#");
                return tag;
            }
        });
        if (StringUtils.isNotEmpty(circleId)) {
            // Selects the index of every tag whose id equals the parsed extra. Each call to
            // setSelectedList replaces the previous one, so with duplicate ids the last match
            // stays selected.
            for (int i = 0; i < this.tagList.size(); i++) {
                if (this.tagList.get(i).getId() == Integer.parseInt(circleId)) {
                    mCircleTags.getAdapter().setSelectedList(new int[]{i});
                }
            }
        }
    }

    @Override
    public void onTagsLoadFailed() {
        dismissLoadingDialogs();
        showToastWithType("获取标签失败", 2);
    }

    @Override
    public void onUploadInfoFailed() {
        dismissLoadingDialogs();
        showToastWithType("获取上传信息失败", 2);
    }

    @Override
    public void onSubmitFailed(String message) {
        dismissLoadingDialogs();
        showToastWithType(message, 2);

    }

    @Override
    public void onCoinReward(CoinBean coinBean) {
        // Shows the reward amount from the response, then closes the screen.
        Toasty.normal(this, "发布帖子，获得" + coinBean.getCoin() + "金币！").show();
        finish();
    }

    private void submitCircle() {
        // Reached with zero only after a fresh audit-state request still returned zero.
        if (auditState == 0) {
            Toasty.normal(AddCircleActivity.this, "服务器连接失败！").show();
        } else {
            String title = mAddCircleContent.getText().toString();
            // A non-empty title may be published without media. An empty title needs images or a
            // video, which the branch further down checks.
            if (!(StringUtils.isEmpty(title))) {
                // Appends the ids of the selected tags to tagIds before any publish or upload
                // starts.
                for (int index : mCircleTags.getSelectedList()) {
                    int id = tagList.get(index).getId();
                    tagIds.append(id).append(",");
                }
                // In video mode with no video chosen, the text is published directly. Otherwise
                // the selected path is copied into uploadVideoPath and uploadVideo uploads it
                // together with its cover.
                if (type == 2 || type == 4 || type == 6) {
                    if (StringUtils.isEmpty(selectedVideoPath)) {
                        showSecondLoadingDialogMsg("发布中..");
                        presenter.publishCircle(title, tagIds.toString(), locationText, 1);
                    } else {
                        showSecondLoadingDialogMsg("发布中..");
                        uploadVideoPath = selectedVideoPath;
                        uploadVideo();
                    }
                } else {
                    // A size of 1 means only the placeholder is in the list, so there is nothing
                    // to upload.
                    if(mediaList.size() == 1) {
                        showSecondLoadingDialogMsg("发布中..");
                        presenter.publishCircle(title, tagIds.toString(), locationText, 1);
                    } else {
                        // Without a token, one is requested with submit set to true, and
                        // onUpTokenReceived calls uploadImages. With a token, the upload starts at
                        // once.
                        showUploadProgressDialog("uploadImage");
                        if (upToken == null) {
                            presenter.getUpToken(true);
                        } else {
                            uploadImages();
                        }
                    }
                }
            } else {
                // An empty title is refused only when the list holds just the placeholder and no
                // video path is set. For example, an empty title with two images goes on to
                // upload.
                if(mediaList.size() == 1 && StringUtils.isEmpty(selectedVideoPath)) {
                    showToastWithType("不能发布空内容", 2);
                } else {
                    for (int index : mCircleTags.getSelectedList()) {
                        int id = tagList.get(index).getId();
                        tagIds.append(id).append(",");
                    }
                    if (type == 2 || type == 4 || type == 6) {
                        if (StringUtils.isEmpty(selectedVideoPath)) {
                            showSecondLoadingDialogMsg("发布中..");
                            presenter.publishCircle(title, tagIds.toString(), locationText, 1);
                        } else {
                            showSecondLoadingDialogMsg("发布中..");
                            uploadVideoPath = selectedVideoPath;
                            uploadVideo();
                        }
                    } else {
                        if(mediaList.size() == 1) {
                            showSecondLoadingDialogMsg("发布中..");
                            presenter.publishCircle(title, tagIds.toString(), locationText, 1);
                        } else {
                            showUploadProgressDialog("uploadImage");
                            if (upToken == null) {
                                presenter.getUpToken(true);
                            } else {
                                uploadImages();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 打开图片选择
     */
    private void openImagePicker() {
        // Allows up to nine images in multi-select mode with the camera, and compresses the picks;
        // thumbnails and uploads read getCompressPath. The current mediaList is passed as the
        // preselected set.
        PictureSelector.create(AddCircleActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(PictureAppMaster.getInstance().getPictureSelectorEngine().createEngine())
                .imageSpanCount(4)
                .maxSelectNum(9 )
                .selectionMode(2)
                .previewImage(true)
                .isZoomAnim(true)
                .isCamera(true)
                .compress(true)
                .selectionMedia(mediaList)
                .minimumCompressSize(100)
                .forResult(REQUEST_PICTURE);
    }

    // 图片集合的Adapter
    public class RecyclerViewAdatper extends RecyclerView.Adapter<ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.circle_item_content_img_list, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {

            // An entry whose path is "1" is taken as the placeholder and shown as the add
            // tile with no delete button.
            if ("1".equals(mediaList.get(position).getPath())) {
                //  显示添加图片
                holder.deleteImage.setVisibility(View.GONE);
                holder.contentImage.setImageResource(R.drawable.icon_add_iamge);
                holder.contentImage.setOnTouchListener(null);
            } else {
                //  显示移除按钮
                holder.deleteImage.setVisibility(View.VISIBLE);
                holder.deleteImage.setTag(position);
                holder.deleteImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Re-adds the placeholder if a preview or picker step left it missing, so
                        // that removing the entry still leaves the add tile at the end.
                        if (!"1".equals(mediaList.get(mediaList.size() - 1).getPath())) {
                            mediaList.add(currentMedia);
                        }
                        int pos = (int) v.getTag();
                        mediaList.remove(pos);
                        imageAdapter.notifyDataSetChanged();
                    }
                });
                // A real image bound at the last index is drawn as the add tile too, which happens
                // while the placeholder is missing.
                if (position == mediaList.size() - 1) {
                    holder.contentImage.setImageResource(R.drawable.icon_add_iamge);
                    holder.contentImage.setOnTouchListener(null);
                } else {
                    Glide.with(AddCircleActivity.this).load(mediaList.get(position).getCompressPath()).into(holder.contentImage);
                    holder.contentImage.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            // On touch down the placeholder is restored if it is missing.
                            // Returning false lets the event carry on to the item's own click
                            // handling.
                            if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                                if (!"1".equals(mediaList.get(mediaList.size() - 1).getPath())) {
                                    mediaList.add(currentMedia);
                                }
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

    private void openImagePrivew(View view, int position) {
        // Makes sure the placeholder is the last entry, so that the last position always means the
        // add tile in the check below.
        if (mediaList.size() == 0 || !"1".equals(mediaList.get(mediaList.size() - 1).getPath())) {
            mediaList.add(currentMedia);
        }
        // Tapping the add tile removes the placeholder, so the picker gets only real images as its
        // preselection; onActivityResult appends it again. Any other tap previews the real images
        // by their original paths, e.g. with three images plus the placeholder, tapping position 1
        // opens the browser at the second of three paths.
        if (position == mediaList.size() - 1) {
            mediaList.remove(mediaList.size() - 1);
            openImagePicker();
        } else {
            ArrayList<String> list = new ArrayList<>();
            for (int i = 0; i < mediaList.size() - 1; i++) {
                list.add(mediaList.get(i).getPath());
            }
            MNImageBrowser.showImageBrowser(this, view, position, list);
        }
    }

    /**
     * ViewHolder
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView contentImage;
        public ImageView deleteImage;

        public ViewHolder(View itemView) {
            super(itemView);
            contentImage = (ImageView) itemView.findViewById(R.id.content_img);
            deleteImage = (ImageView) itemView.findViewById(R.id.image_delete);

            // Uses the holder's current layout position, so the click opens the right entry after
            // items are removed.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openImagePrivew(v, getLayoutPosition());
                }
            });
        }
    }

    /**
     * 上传图片并发布
     */
    private void uploadImages() {
        final String title = mAddCircleContent.getText().toString();
        List<UploadBean> uploadBeanList = new ArrayList<>();
        // The loop stops before the last entry because that entry is the placeholder. Each image
        // is uploaded as type 2, with its list index kept so the order is preserved.
        if (mediaList.size() != 0) {
            for (int i = 0; i < mediaList.size() - 1; i++) {
                LocalMedia imgItem = mediaList.get(i);
                UploadBean uploadBean = new UploadBean();
                uploadBean.setType(2);
                uploadBean.setPath(imgItem.getCompressPath());
                uploadBean.setPostion(0);
                uploadBean.setIndex(i);
                uploadBeanList.add(uploadBean);
            }
        }
        // Callers have made sure upToken is set before this runs. On success the uploaded list is
        // published as an image post with type 2.
        QiniuUpload.getInstance().upload(uploadBeanList, upToken.getUptoken(), upToken.getPrefix(), new UploadResultListener() {
            @Override
            public void onSuccess(List<UploadBean> list) {
                presenter.publishImageCircle(title, tagIds.toString(), locationText, 2, list);
            }

            @Override
            public void onError() {
                dismissLoadingDialogs();
                showToastWithType("上传图片出错", 2);
            }

            @Override
            public void onProgress(double percent) {
                // The library reports percent as a double and the dialog takes an int, so 47.9
                // shows as 47.
                updateUploadProgress((int) percent);
            }

        });
    }

    /**
     * Uploads the video and its generated cover together; publish is only called after both
     * succeed. When no token is held yet, one is requested and the upload runs from onUpTokenReceived.
     */
    private void uploadVideo() {
        if (upToken == null) {
            presenter.getUpToken(true);
            return;
        }
        final String title = mAddCircleContent.getText().toString();

        List<UploadBean> uploadBeanList = new ArrayList<>();
        // 视频
        UploadBean uploadVideoBean = new UploadBean();
        // Type 3 marks the video and type 4 marks its cover; the uploaded list holding both is
        // published as a video post with type 3.
        uploadVideoBean.setType(3);
        uploadVideoBean.setPath(uploadVideoPath);
        uploadVideoBean.setPostion(0);
        uploadBeanList.add(uploadVideoBean);
        // 封面
        UploadBean uploadVideoCoverBean = new UploadBean();
        uploadVideoCoverBean.setType(4);
        uploadVideoCoverBean.setPath(coverPath);
        uploadVideoCoverBean.setPostion(0);
        uploadBeanList.add(uploadVideoCoverBean);
        int taskCount = uploadBeanList.size();
        QiniuUpload.getInstance().upload(uploadBeanList, upToken.getUptoken(), upToken.getPrefix(), new UploadResultListener() {
            @Override
            public void onSuccess(List<UploadBean> list) {
                presenter.publishVideoCircle(title, tagIds.toString(), locationText, 3, list);
            }

            @Override
            public void onError() {
                dismissLoadingDialogs();
                showToastWithType("上传图片出错", 2);
            }

            @Override
            public void onProgress(double percent) {
                updateUploadProgress((int) percent);
            }

        });

    }

    private void openVideoPicker() {
        // Picks one video in single-select mode, 2 seconds long or more. Site 176 allows up to 120
        // seconds for both picking and recording, and every other site allows 15.
        PictureSelector.create(AddCircleActivity.this)
                .openGallery(PictureMimeType.ofVideo())
                .imageEngine(PictureAppMaster.getInstance().getPictureSelectorEngine().createEngine())
                .imageSpanCount(4)
                .previewVideo(true)
                .maxSelectNum(1)
                .selectionMode(1)
                .previewImage(true)
                .isCamera(true)
                .compress(true)
                .videoMaxSecond(CommonUtils.getInstance().getSiteId() == 176?120:15)
                .videoMinSecond(2)
                .videoQuality(1)
                .recordVideoSecond(CommonUtils.getInstance().getSiteId() == 176?120:15)
                .forResult(REQUEST_VIDEO);
    }


    /**
     * Takes a frame through MediaMetadataRetriever and saves it as a PNG at quality 100 under a
     * random UUID name in the cover folder on external storage, creating the folder if needed.
     * coverPath is set before the file is written, and the preview view loads from that path.
     */
    public void generateVideoCover(String selectedVideoPath) {
        File videoFile = new File(selectedVideoPath);
        if (videoFile.exists()) {
            MediaMetadataRetriever mmr = new MediaMetadataRetriever();
            mmr.setDataSource(selectedVideoPath);
            Bitmap videoCover = mmr.getFrameAtTime();

            String videoCoverDir = Environment.getExternalStorageDirectory().getPath() + CircleUtils.PATH_VIDEO_COVER;
            File videoCoverDirFile = new File(videoCoverDir);
            if (!videoCoverDirFile.exists()) {
                videoCoverDirFile.mkdirs();
            }
            String imageName = UUID.randomUUID().toString() + ".png";
            String coverPath = Environment.getExternalStorageDirectory().getPath() + CircleUtils.PATH_VIDEO_COVER + File.separator + imageName;
            this.coverPath = coverPath;
            // Glide loads asynchronously, so the frame is written by the code below on the main
            // thread in the meantime.
            Glide.with(this).load(coverPath).into(mVideoCover);


            try {
                FileOutputStream outStream = new FileOutputStream(coverPath);
                videoCover.compress(Bitmap.CompressFormat.PNG, 100, outStream);
                outStream.close();
            } catch (Exception e) {
                e.printStackTrace();
                showToastWithType("生成封面图失败", 2);
            }
        } else {
            showToastWithType("视频路径不存在", 2);
        }
    }

    /**
     * Empty strings make the StringUtils.isEmpty checks in submitCircle treat the post as having
     * no video.
     */
    private void resetVideo() {
        this.coverPath = "";
        this.uploadVideoPath = "";
        this.selectedVideoPath = "";
        mVideoYu.setVisibility(View.GONE);
    }

    /**
     * Opens the player route with the local video path and cover path, so the clip can be
     * previewed before upload.
     */
    private void openVideoPreview() {
        Bundle bundle = new Bundle();
        bundle.putString("IntentKey_VideoUrl", selectedVideoPath);
        bundle.putString("IntentKey_VideoCover", coverPath);
        RouterManager.router("/player/videoEmptyControl", bundle);
    }
    /**
     * Both are created anew on each startLocation call.
     */
    public AMapLocationClient locationClient = null;
    public AMapLocationClientOption locationOption = null;
    //定位监听
    public AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (null != location) {
                //errCode等于0代表定位成功，其他的为定位失败
                if (location.getErrorCode() == 0) {
                    // Joins district, street, street number, AOI name and building id with no
                    // separators; the result is both shown and sent as the post's location.
                    locationText = location.getDistrict()+location.getStreet()+location.getStreetNum()+location.getAoiName()+location.getBuildingId();
                    mAddCircleLocation.setText(locationText);
                } else {
                    mAddCircleLocation.setText("定位失败!");
                }
            }
            // Stops the client after the first callback, whether or not it succeeded, so the 2000
            // ms interval set in startLocation never yields a second update.
            locationClient.stopLocation();
        }
    };
    /**
     * Sets up a battery-saving location request that returns address fields and has a 15000 ms
     * network timeout, then starts it; the result arrives in locationListener.
     */
    private void startLocation() {
        //初始化定位
        locationOption = new AMapLocationClientOption();
        //低功耗定位模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        //返回地址信息
        locationOption.setNeedAddress(true);
        //设置网络请求超时时间
        locationOption.setHttpTimeOut(15000);
        //设置定位间隔
        locationOption.setInterval(2000);
        //初始化定位
        locationClient = new AMapLocationClient(getApplicationContext());
        //设置定位监听
        locationClient.setLocationOption(locationOption);
        locationClient.setLocationListener(locationListener);

        mAddCircleLocation.setText("定位中...");
        //启动定位
        locationClient.startLocation();

    }
}
