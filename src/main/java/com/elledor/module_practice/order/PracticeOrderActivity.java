/*
 * Collects an order request (type, institution, address, content, name, phone and optional photos)
 * and submits it through the presenter. Intent extras supply the order id, user name, institution
 * id and title. initData loads the option list, and the type and institution fields open a routed
 * chooser whose edited list returns in onActivityResult. submitOrder validates the fields, fetches
 * an upload token first when photos exist and none is held, uploads the photos, joins their URLs
 * with commas and sends everything to the presenter.
 */
package com.elledor.module_practice.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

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
import com.elledor.webtv.basiclib.utils.NetUtil;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.basiclib.utils.dialog.LoadingDialog;
import com.elledor.webtv.commonlib.entity.UpTokenBean;
import com.elledor.webtv.commonlib.entity.act.UploadBean;
import com.elledor.webtv.commonlib.entity.civilized.PracticeOrderListBean;
import com.elledor.webtv.commonlib.utils.ninephotolayout.BGASortableNinePhotoLayout;
import com.elledor.webtv.commonlib.utils.qiniu.QiniuUpload;
import com.elledor.webtv.commonlib.utils.qiniu.UploadResultListener;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.commonlib.utils.view.imagebrowser.MNImageBrowser;
import com.weavey.loading.lib.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 群众点单页
 */
@Route(path = "/practice/order")
public class PracticeOrderActivity extends BaseActivity implements PracticeOrderContract.PracticeOrderView, BGASortableNinePhotoLayout.Delegate {

    @BindView(R2.id.name)
    public EditText name;
    @BindView(R2.id.phone_edit)
    public EditText phone;
    @BindView(R2.id.address_edit)
    public EditText address;
    @BindView(R2.id.content_edit)
    public EditText content;
    @BindView(R2.id.title)
    public TextView title;
    @BindView(R2.id.back_btn)
    public ImageView backBtn;
    @BindView(R2.id.load_mask)
    public LoadingLayout loadMask;
    @BindView(R2.id.ninePhotoLayout)
    public BGASortableNinePhotoLayout NinePhotoLayout;
    @BindView(R2.id.type)
    public TextView type;
    @BindView(R2.id.matter)
    public TextView matter;
    @BindView(R2.id.area)
    public TextView area;

    public PracticeOrderPresenter presenter;
    public LoadingDialog.Builder loadingDialog;
    /**
     * Stays null until onTokenLoaded; submitOrder only requests it when photos are selected.
     */
    public UpTokenBean uploadToken;
    /**
     * The selected photos: they preselect the picker, are uploaded on submit, and their paths fill
     * the grid.
     */
    public List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * Holds both the type list and the street list; it is replaced by the chooser's result, and
     * each entry's checked flag marks the selection.
     */
    public PracticeOrderListBean optionList;
    public static final int REQUEST_PHOTO = 200;
    public static final int REQUEST_OPTION = 202;
    /**
     * Id of the checked street entry as a string, or "" when a returned list has none checked.
     */
    public String matterId;
    public String userName;
    public String instId;
    public String pageTitle;
    public String typeName;
    public String contentText;
    public String personName;
    public String phoneNumber;
    public String addressText;
    public String orderId;

    @Override
    public int getLayoutId() {
        return R.layout.practice_activity_order;
    }


    @Override
    public void initView() {
        // Any extra may be absent; an empty title falls back to the default heading in initViews.
        orderId = getIntent().getStringExtra("id");
        userName = getIntent().getStringExtra("userName");
        instId = getIntent().getStringExtra("instId");
        pageTitle = getIntent().getStringExtra("title");
        presenter = new PracticeOrderPresenter(this);
        initViews();
    }

    @Override
    public void initData() {
        initReloadListener();
        // The load mask stays in Loading until onOptionsLoaded or showLoadError changes it.
        presenter.getOptionList(instId);
    }

    private void initViews() {
        loadMask.setStatus(LoadingLayout.Loading);
        loadingDialog = new LoadingDialog.Builder(this);
        loadingDialog.setTitle("提交中...");
        loadingDialog.setCancelable(false);
        loadingDialog.setShowMessage(true);

        if (StringUtils.isEmpty(pageTitle)){
            title.setText("群众点单");
        }else {
            title.setText(pageTitle);
        }

        NinePhotoLayout.setDelegate(this);
    }

    private void initReloadListener() {
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // The retry text is put back to "点击重试~" by onOptionsLoaded or showLoadError.
                loadMask.setReloadButtonText("加载中...");
                presenter.getOptionList(instId);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null or empty picker result keeps the earlier selection, but the grid is rebuilt from
        // selectedMedia either way.
        if (requestCode == REQUEST_PHOTO) {
            List<LocalMedia> dataList = PictureSelector.obtainMultipleResult(data);
            if (dataList != null && dataList.size() > 0) {
                // The selection is replaced, not appended, because the picker opens with the
                // current selection preselected.
                selectedMedia.clear();
                selectedMedia.addAll(dataList);
            }
            ArrayList<String> list = new ArrayList<>();
            for (int i=0;i<selectedMedia.size();i++){
                list.add(selectedMedia.get(i).getPath());
            }
            NinePhotoLayout.setData(list);
        }else if (requestCode == REQUEST_OPTION){
            boolean flag = false;
            if (data != null && data.getExtras() != null){
                PracticeOrderListBean list = (PracticeOrderListBean) data.getExtras().getSerializable("list");
                if (list != null){
                    optionList = list;
                    // When several types are checked, the last checked one wins because the loop
                    // keeps overwriting the text. For example, with A and B both checked, B is
                    // shown.
                    if (list.getTypes() != null && list.getTypes().size() > 0){
                        flag = false;
                        for (int i=0;i<list.getTypes().size();i++){
                            if (list.getTypes().get(i).isChecked()){
                                type.setText(list.getTypes().get(i).getName());
                                flag = true;
                            }
                        }

                        // With nothing checked the text is cleared, so submitOrder rejects the
                        // form until a type is chosen.
                        if (!flag){
                            type.setText("");
                        }
                    }

                    // The street list fills the institution field and matterId; for example, an id
                    // of 12 becomes "12".
                    if (list.getStreetList() != null && list.getStreetList().size() > 0){
                        flag = false;
                        for (int i=0;i<list.getStreetList().size();i++){
                            if (list.getStreetList().get(i).isChecked()){
                                matter.setText(list.getStreetList().get(i).getName());
                                matterId = list.getStreetList().get(i).getId() + "";
                                flag = true;
                            }
                        }

                        if (!flag){
                            matter.setText("");
                            matterId = "";
                        }
                    }
                }
            }


        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @OnClick({R2.id.upload_btn, R2.id.back_btn, R2.id.type, R2.id.matter, R2.id.area, R2.id.cancel_btn})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.upload_btn){
            submitOrder();
        }else if (view.getId() == R.id.cancel_btn){
            finish();
        }else if (view.getId() == R.id.back_btn){
            finish();
        }else if (view.getId() == R.id.type){
            // The chooser gets mode 0 for types or 1 for streets, plus the whole optionList, so
            // both lists come back in the result.
            if (optionList != null && optionList.getTypes() != null && optionList.getTypes().size() > 0){
                Bundle bundle = new Bundle();
                bundle.putInt("type",0);
                bundle.putSerializable("list",optionList);
                RouterManager.routerForResult(this, "/practice/orderType", bundle, REQUEST_OPTION);
            }else {
                showToastWithType("暂无任何类别！",4);
            }
        }else if (view.getId() == R.id.matter){
            if (optionList != null && optionList.getStreetList() != null && optionList.getStreetList().size() > 0){
                Bundle bundle = new Bundle();
                bundle.putInt("type",1);
                bundle.putSerializable("list",optionList);
                RouterManager.routerForResult(this, "/practice/orderType", bundle, REQUEST_OPTION);
            }else {
                showToastWithType("暂无任何机构！",4);
            }
        }
    }


    @Override
    public void initImmersionBar(ImmersionBar mImmersionBar) {
        mImmersionBar.fitsSystemWindows(true).statusBarColor(R.color.global_base).init();
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        return null;
    }

    @Override
    public void onUploadResult(boolean flag) {
        if (flag){
            loadingDialog.dismiss();
            showToastWithType("上传失败！",4);
        }
    }

    @Override
    public void onOptionsLoaded(PracticeOrderListBean bean) {
        // The back button is hidden once options load and shown again by showLoadError, so the
        // user can leave a page that failed to load.
        backBtn.setVisibility(View.GONE);
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~");
        optionList = bean;
    }

    @Override
    public void onTokenLoaded(UpTokenBean bean, boolean flag) {
        // The token is stored in every case; a true flag means submitOrder asked for it, so the
        // submission resumes.
        uploadToken = bean;
        if (flag){
            submitOrder();
        }
    }

    @Override
    public void onSubmitSuccess(String message) {
        loadingDialog.dismiss();
        showToastWithType(message,4);
        finish();
    }

    @Override
    public void onSubmitError(String message) {
        loadingDialog.dismiss();
        showToastWithType(message,4);
    }

    @Override
    public void showLoadError(String error) {
        loadMask.setStatus(LoadingLayout.Error);
        loadMask.setReloadButtonText("点击重试~");
        backBtn.setVisibility(View.VISIBLE);
        // The error image is chosen in this order: no connection shows the network image, a
        // message containing "暂无" shows the empty image, and anything else shows the content
        // error.
        if (!NetUtil.isConnected(this)){
            loadMask.setErrorImage(R.drawable.error_network);
            loadMask.setErrorText("网络异常，请检查您的网络！");
        }else {
            if (error.contains("暂无")){
                loadMask.setErrorImage(R.drawable.empty_content);
                loadMask.setErrorText(error);
            }else {
                loadMask.setErrorImage(R.drawable.error_content);
                loadMask.setErrorText(error);
            }
        }
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        // The gallery shows images only, four per row, up to nine picks in multiple mode, with
        // camera and compression, and starts from the current selection.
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
                .selectionMedia(selectedMedia)  //已选中的图片
                .minimumCompressSize(100)
                .forResult(REQUEST_PHOTO);
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // The match is by path against the grid item at position. That item is read here, before
        // NinePhotoLayout.removeItem(position) is called.
        for (int i=0;i<selectedMedia.size();i++){
            if (selectedMedia.get(i).getPath().equals(NinePhotoLayout.getData().get(position))){
                selectedMedia.remove(i);
            }
        }
        // The grid item is removed only after the matching media entry is dropped.
        NinePhotoLayout.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Opens the image browser at the tapped position over the grid's current paths.
        MNImageBrowser.showImageBrowser(PracticeOrderActivity.this, view, position, models);
    }

    private void submitOrder() {
        // The dialog is shown first, and each failed check dismisses it before returning.
        loadingDialog.show();

        // The checks run as type, institution, address, content, name, phone, and only the first
        // empty field is reported; the institution check reads the field text, not matterId.
        typeName = type.getText().toString();
        if (StringUtils.isEmpty(typeName)){
            showToastWithType("请选择类别！",4);
            loadingDialog.dismiss();
            return;
        }

        if (StringUtils.isEmpty(matter.getText().toString())){
            showToastWithType("请选择机构！",4);
            loadingDialog.dismiss();
            return;
        }

        addressText = address.getText().toString();
        if (StringUtils.isEmpty(addressText)){
            showToastWithType("请填写地址！",4);
            loadingDialog.dismiss();
            return;
        }

        contentText = content.getText().toString();
        if (StringUtils.isEmpty(contentText)){
            showToastWithType("请填写内容！",4);
            loadingDialog.dismiss();
            return;
        }

        personName = name.getText().toString();
        if (StringUtils.isEmpty(personName)){
            showToastWithType("请填写姓名！",4);
            loadingDialog.dismiss();
            return;
        }

        phoneNumber = phone.getText().toString();
        if (StringUtils.isEmpty(phoneNumber)){
            showToastWithType("请填写联系方式！",4);
            loadingDialog.dismiss();
            return;
        }

        if (selectedMedia != null && selectedMedia.size() > 0){
            // Without a token the submission stops here with the dialog still showing;
            // onTokenLoaded(…, true) calls submitOrder again, which runs every check anew.
            if (uploadToken == null){
                presenter.getUpToken(true);
                return;
            }

            List<UploadBean> list = new ArrayList<>();
            for (int i=0;i<selectedMedia.size();i++){
                LocalMedia media = selectedMedia.get(i);
                UploadBean uploadBean = new UploadBean();
                // Every photo is sent as type 2 with position 0.
                uploadBean.setType(2);
                uploadBean.setPath(media.getPath());
                uploadBean.setPostion(0);
                list.add(uploadBean);
            }

            QiniuUpload.getInstance().upload(list, uploadToken.getUptoken(), uploadToken.getPrefix(), new UploadResultListener() {
                @Override
                public void onSuccess(List<UploadBean> list) {
                    // The URLs are joined with commas and no trailing comma; for example, u1, u2
                    // and u3 become "u1,u2,u3".
                    StringBuilder photos = new StringBuilder();
                    for (int i=0;i<list.size();i++){
                        if (i == list.size() - 1){
                            photos.append(list.get(i).getUrl());
                        }else {
                            photos.append(list.get(i).getUrl()).append(",");
                        }
                    }

                    // The dialog stays open here; onSubmitSuccess or onSubmitError closes it.
                    presenter.submitOrder(orderId,matterId,addressText,
                            contentText,personName,userName,typeName,
                            photos.toString(),phoneNumber);
                }

                @Override
                public void onProgress(double percent) {

                }

                @Override
                public void onError() {
                    // A failed upload closes the dialog, and nothing is submitted.
                    loadingDialog.dismiss();
                    showToastWithType("上传图片出错",2);
                }
            });
        }else {
            // Without photos the order is sent at once with an empty photo string.
            presenter.submitOrder(orderId,matterId,addressText,
                    contentText,personName,userName,typeName,
                    "",phoneNumber);
        }

    }
}
