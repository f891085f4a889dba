/*
 * Lets a user attach up to nine photos and a written description to a volunteer service activity,
 * then submit them for review. When the launching intent carries no activity id, the screen first
 * fetches a list of activities through the presenter and the user picks one; otherwise the given
 * id is used directly. Submitting goes through a confirmation dialog and then validation in
 * submitApply. If no upload token is cached, one is requested first; then the images are uploaded
 * as a batch and the resulting URLs are joined and sent with the form. The presenter and model
 * report back through the view callbacks at the bottom, which close the loading dialog and either
 * show an error toast or finish the screen.
 */
package com.elledor.module_practice.activity.detail.apply;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.app.PictureAppMaster;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.elledor.module_practice.R;
import com.elledor.module_practice.R2;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.basiclib.utils.dialog.LoadingDialog;
import com.elledor.webtv.basiclib.utils.dialog.OtherDialog;
import com.elledor.webtv.commonlib.entity.UpTokenBean;
import com.elledor.webtv.commonlib.entity.act.UploadBean;
import com.elledor.webtv.commonlib.entity.civilized.PracticeAcitivityBean;
import com.elledor.webtv.commonlib.utils.eventbus.BusFactory;
import com.elledor.webtv.commonlib.utils.eventbus.Event;
import com.elledor.webtv.commonlib.utils.ninephotolayout.BGASortableNinePhotoLayout;
import com.elledor.webtv.commonlib.utils.qiniu.QiniuUpload;
import com.elledor.webtv.commonlib.utils.qiniu.UploadResultListener;
import com.elledor.webtv.commonlib.utils.view.imagebrowser.MNImageBrowser;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/practice/practice_apply")
public class PracticeActApplyActivity extends BaseActivity implements PracticeActApplyContract.PracticeActApplyView, BGASortableNinePhotoLayout.Delegate {
    @BindView(R2.id.upload_btn)
    public TextView uploadBtn;
    @BindView(R2.id.title)
    public TextView title;

    @BindView(R2.id.summary)
    public EditText summary;
    @BindView(R2.id.NinePhotoLayout)
    public BGASortableNinePhotoLayout NinePhotoLayout;

    @BindView(R2.id.load_mask)
    public LoadingLayout loadMask;

    @BindView(R2.id.recycle_view)
    public RecyclerView recycleView;

    /**
     * Read from the launching intent in initView. When isActivityMode is true, submitApply
     * overwrites activityId with the id of the chosen list item.
     */
    public String activityId, userName, volId;
    /**
     * Captured from the summary box at submit time and read later inside the upload callback, so
     * it must be set before the upload starts.
     */
    public String description;

    /**
     * Built once in initViews. Every early return in submitApply and every error callback
     * dismisses it, but the token-request path leaves it showing until the resubmit finishes.
     */
    public LoadingDialog.Builder loadingDialog;

    /**
     * Request code passed to the picker and matched in onActivityResult.
     */
    public static final int REQUEST_PICK_IMAGE = 200;
    /**
     * Holds the chosen images. It is fed back to the picker as the preselection, pruned when a
     * photo is deleted, and turned into the upload list on submit.
     */
    public List<LocalMedia> selectedMedia = new ArrayList<>();

    public PracticeActApplyPresenter presenter;

    /**
     * True when no activity id came with the intent, meaning the user must pick one from the
     * loaded list before submitting.
     */
    public boolean isActivityMode = false;

    /**
     * Null until the first token request succeeds; after that it is reused for later submits on
     * this screen.
     */
    public UpTokenBean uploadToken;

    public CommonAdapter activityAdapter;

    /**
     * The adapter holds this same list instance, so updates must change its contents rather than
     * replace it.
     */
    public List<PracticeAcitivityBean> activities = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.practice_activity_act_apply;
    }

    /**
     * Chooses the empty-state image when the message contains 暂无, which the model sends both for
     * an empty list and for a 202 response. Any other message gets the error image.
     */
    @Override
    public void showLoadError(String errorMsg) {
        loadMask.setStatus(LoadingLayout.Error);
        loadMask.setReloadButtonText("点击重试~");
        loadMask.setErrorText(errorMsg);
        if (errorMsg.contains("暂无")) {
            loadMask.setErrorImage(R.drawable.empty_content);
        } else {
            loadMask.setErrorImage(R.drawable.error_content);
        }
    }

    @Override
    public void initView() {
        //持有该activity的类
        presenter = new PracticeActApplyPresenter(this);
        activityId = getIntent().getStringExtra("id");
        userName = getIntent().getStringExtra("userName");
        volId = getIntent().getStringExtra("volId");
        initViews();
    }

    @Override
    public void initData() {
        // Retry reloads the activity list; showActivities or showLoadError later restores the
        // retry label.
        loadMask.setOnReloadListener(view -> {
            loadMask.setReloadButtonText("加载中...");
            presenter.loadActivities(volId);
        });
        summary.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the upload button enabled only while the description has text. submitApply
                // still checks the description again, along with the activity and the images.
                if (StringUtils.isNotEmpty(s.toString())) {
                    uploadBtn.setEnabled(true);
                } else {
                    uploadBtn.setEnabled(false);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the picker returns no media, the earlier selection is kept and redrawn unchanged. A
        // non-empty result replaces the whole selection rather than adding to it, because the
        // picker was opened with the current selection already preselected.
        switch (requestCode) {
            // 选择照片
            case REQUEST_PICK_IMAGE:
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList != null && selectList.size() > 0) {
                    selectedMedia.clear();
                    selectedMedia.addAll(selectList);
                }
                // The nine-photo grid works on path strings, so it is rebuilt from the media list;
                // for example, three picked images give a three-item path list in pick order.
                ArrayList<String> tempList = new ArrayList<>();
                for (int i = 0; i < selectedMedia.size(); i++) {
                    tempList.add(selectedMedia.get(i).getPath());
                }
                NinePhotoLayout.setData(tempList);
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initImmersionBar(ImmersionBar mImmersionBar) {
        setupImmersionBar();
    }


    /**
     * This screen builds its own presenter in initView instead of through the base class hook.
     */
    @Override
    public BaseIViewPresenter createPresenter() {
        return null;
    }

    /**
     * Validates and submits the form. It is entered from the confirmation dialog, and entered
     * again from onUpTokenReceived once a token arrives.
     */
    private void submitApply() {
        loadingDialog.show();
        if (isActivityMode) {
            // The click handler clears every other row, so at most one item is selected and this
            // loop yields that item's id. With nothing selected, activityId keeps its intent
            // value, which is empty in this mode.
            for (int i = 0; i < activities.size(); i++) {
                if (activities.get(i).isSelected()) {
                    activityId = "" + activities.get(i).getId();
                }
            }
            if (StringUtils.isEmpty(activityId)) {
                showToastWithType("请选择活动", 4);
                loadingDialog.dismiss();
                return;
            }
        }

        description = summary.getText().toString();
        if (StringUtils.isEmpty(description)) {
            showToastWithType("请填写描述！", 4);
            loadingDialog.dismiss();
            return;
        }

        // Images are required; an empty selection falls through to the final else, which asks the
        // user to pick some.
        if (selectedMedia != null && selectedMedia.size() > 0) {
            // Without a token, this asks for one with auto-commit set and stops here.
            // onUpTokenReceived then calls submitApply again, so validation runs a second time
            // before the upload.
            if (uploadToken == null) {
                presenter.requestUpToken(true);
                return;
            }

            List<UploadBean> uploadlist = new ArrayList<>();
            //循环上传列表
            for (int i = 0; i < selectedMedia.size(); i++) {
                LocalMedia localMedia = selectedMedia.get(i);
                //整理上传列表
                UploadBean uploadBean = new UploadBean();
                // Every image is sent with the same type and position values, and the uploader
                // receives them in selection order.
                uploadBean.setType(2);
                uploadBean.setPath(localMedia.getPath());
                uploadBean.setPostion(0);
                uploadlist.add(uploadBean);
            }
            QiniuUpload.getInstance().upload(uploadlist, uploadToken.getUptoken(), uploadToken.getPrefix(), new UploadResultListener() {
                @Override
                public void onSuccess(List<UploadBean> list) {
                    // Joins the returned URLs with commas and no trailing separator; for example,
                    // three URLs a, b and c become a,b,c.
                    StringBuilder imgs = new StringBuilder();
                    for (int i = 0; i < list.size(); i++) {
                        if (i == list.size() - 1) {
                            imgs.append(list.get(i).getUrl());
                        } else {
                            imgs.append(list.get(i).getUrl()).append(",");
                        }
                    }
                    // The title is sent empty, while description and activityId come from the
                    // fields set earlier in this method.
                    presenter.submitApplication(volId, "", description, activityId, userName, imgs.toString());
                }

                @Override
                public void onProgress(double percent) {
                }

                @Override
                public void onError() {
                    // Upload failures end here without reaching the presenter, so only the local
                    // dialog and toast report them.
                    loadingDialog.dismiss();
                    showToastWithType("上传图片出错", 2);
                }
            });
        } else {
            loadingDialog.dismiss();
            showToastWithType("请选择上传的图片", 4);
        }
    }

    /**
     * Chooses between the two modes from the intent's activity id. It must run after presenter is
     * created, because list mode starts loading immediately.
     */
    private void initViews() {
        if (StringUtils.isEmpty(activityId)) {
            loadMask.setVisibility(View.VISIBLE);
            loadMask.setStatus(LoadingLayout.Loading);
            presenter.loadActivities(volId);
            title.setText("服务上传");
            isActivityMode = true;
            recycleView.setLayoutManager(new LinearLayoutManager(this));
            // Each row shows the activity name, with an on or off icon taken from its selected
            // flag.
            activityAdapter = new CommonAdapter<PracticeAcitivityBean>(this, R.layout.practice_item_act_apply, activities) {
                @Override
                public void convert(ViewHolder holder, PracticeAcitivityBean pracitceActivity, int position) {
                    holder.setText(R.id.title, pracitceActivity.getName());
                    if (pracitceActivity.isSelected()) {
                        holder.setImageResource(R.id.select, R.drawable.practice_search_org_on);
                    } else {
                        holder.setImageResource(R.id.select, R.drawable.practice_search_org_off);
                    }
                }
            };
            recycleView.setAdapter(activityAdapter);
            activityAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }

                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // Single selection: the tapped row is marked, every other row is cleared, and
                    // then the whole list is redrawn.
                    for (int i = 0; i < activities.size(); i++) {
                        if (i == position) {
                            activities.get(i).setSelected(true);
                        } else {
                            activities.get(i).setSelected(false);
                        }
                    }
                    activityAdapter.notifyDataSetChanged();
                }
            });
        } else {
            // With a fixed activity, the loading mask is hidden and marked as done, and no list
            // adapter is created.
            loadMask.setVisibility(View.GONE);
            loadMask.setStatus(LoadingLayout.Success);
            title.setText("上传活动照片");
            isActivityMode = false;
        }

        // The dialog is not cancellable, so the user cannot dismiss it while an upload or submit
        // is in progress.
        loadingDialog = new LoadingDialog.Builder(this);
        loadingDialog.setTitle("提交中...");
        loadingDialog.setCancelable(false);
        loadingDialog.setShowMessage(true);

        // Routes add, preview, delete and reorder taps from the grid to the delegate methods
        // below.
        NinePhotoLayout.setDelegate(this);
    }

    @OnClick({R2.id.back_btn, R2.id.upload_btn})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.back_btn) {
            finish();
        } else if (i == R.id.upload_btn) {
            // Submission always goes through a confirmation dialog: its cancel button just closes
            // it, and its commit button starts submitApply.
            new OtherDialog.Builder(this).setContentView(R.layout.practice_apply_dialog).setDismissOnClick(R.id.cancel_btn)
                    .setOnClick(R.id.commit_btn, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            submitApply();
                        }
                    }).show();
        }
    }


    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        // Opens the gallery for images only, with the camera entry, preview and compression
        // enabled. It preselects the current selection, so the returned list is the full new set,
        // capped at nine.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(PictureAppMaster.getInstance().getPictureSelectorEngine().createEngine())
                .imageSpanCount(4)
                .maxSelectNum(9)
                .selectionMode(2)
                .previewImage(true)
                .isCamera(true)
                .compress(true)
                .isZoomAnim(true)
                .selectionMedia(selectedMedia)
                .minimumCompressSize(100)
                .forResult(REQUEST_PICK_IMAGE);

    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Opens the full-screen browser at the tapped index, over the grid's current path list.
        MNImageBrowser.showImageBrowser(this, view, position, models);

    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {


    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // The grid's path at this position is read before removeItem runs, because afterwards the
        // position would point at a different path. Matching media is dropped so that later picks
        // and uploads use the same set the grid shows.
        for (int i = 0; i < selectedMedia.size(); i++) {

            if (selectedMedia.get(i).getPath().equals(NinePhotoLayout.getData().get(position))) {
                selectedMedia.remove(i);
            }
        }
        NinePhotoLayout.removeItem(position);

    }

    @Override
    public void showActivities(List<PracticeAcitivityBean> activities) {
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~");
        this.activities.clear();
        this.activities.addAll(activities);
        activityAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String content) {
        // Used for both submit failure messages from the model.
        loadingDialog.dismiss();
        showToastWithType(content, 4
        );
    }

    @Override
    public void onSubmitSuccess(String content) {
        loadingDialog.dismiss();
        showToastWithType(content, 4);
        // Tells other screens listening on the event bus to refresh before this one closes.
        BusFactory.getInstance().post(new Event.PracticeActRefresh(0));
        finish();
    }

    @Override
    public void showUploadError(boolean isAutoCommit) {
        // Only auto-commit requests come from submitApply, where the dialog was opened, so only
        // they need the dialog closed and a failure toast.
        if (isAutoCommit) {
            loadingDialog.dismiss();
            Toasty.normal(this, "上传失败！").show();
        }

    }

    @Override
    public void onUpTokenReceived(UpTokenBean upTokenBean, boolean isAutoCommit) {
        // The token is cached whatever the flag says; the form is resubmitted only for requests
        // made from submitApply.
        this.uploadToken = upTokenBean;
        if (isAutoCommit) {
            submitApply();
        }
    }
}
