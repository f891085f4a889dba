/*
 * Collects a donation form (name, address, post code, phone, content, remark) and submits it
 * through the presenter, which hands it to the model's HTTP post. The model's result returns
 * through the presenter to showError or showSuccess here. initView must run before any click,
 * because it creates the presenter, reads the address id and builds the loading dialog that
 * submitDonate and both callbacks use.
 */
package com.elledor.module_practice.donate.detail;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.elledor.module_practice.R;
import com.elledor.module_practice.R2;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.basiclib.utils.dialog.LoadingDialog;
import com.elledor.webtv.commonlib.utils.AndroidBug5497Workaround;

@Route(path = "/practice/practice_donate_detail")
public class PracticeDonateDetailActivity extends BaseActivity implements PracticeDonateDetailContract.PracticeDonateDetailView {

    @BindView(R2.id.name)
    public EditText name;
    @BindView(R2.id.address)
    public EditText address;
    @BindView(R2.id.post_num)
    public EditText postNum;
    @BindView(R2.id.phone)
    public EditText phone;
    @BindView(R2.id.content)
    public EditText content;
    @BindView(R2.id.remark)
    public EditText remark;

    /**
     * Created in initView rather than through createPresenter, and kept for the activity's whole
     * life.
     */
    public PracticeDonateDetailPresenter presenter;
    public LoadingDialog.Builder loadingDialog;
    /**
     * Read from the launching intent's "id" extra and set to 0 when the extra is absent. It is
     * sent as text, so 12 becomes "12".
     */
    public int addressId;

    @Override
    public int getLayoutId() {
        return R.layout.practice_activity_donate_detail;
    }

    @Override
    public void initImmersionBar(ImmersionBar bar) {
        setupImmersionBar();
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        return null;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        presenter = new PracticeDonateDetailPresenter(PracticeDonateDetailActivity.this);

        AndroidBug5497Workaround.assistActivity(findViewById(android.R.id.content));

        addressId = getIntent().getIntExtra("id",0);

        loadingDialog = new LoadingDialog.Builder(this);
        // The dialog can be closed with back but not by tapping outside it.
        loadingDialog.setTitle("提交中...");
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(true);
    }

    @OnClick({R2.id.back_btn,R2.id.commit_btn})
    public void onViewClicked(View v){
        int id = v.getId();
        if (id == R.id.back_btn) {
            finish();
        }else if (id == R.id.commit_btn){
            submitDonate();
        }
    }

    private void submitDonate(){
        // The dialog is shown before validation, so each early return below must dismiss it or it
        // stays on screen.
        loadingDialog.show();
        // Name, address, post code and remark are not checked, so empty strings are sent as they
        // are.
        String name = this.name.getText().toString();
        String addr = this.address.getText().toString();
        String postNum = this.postNum.getText().toString();
        String remark = this.remark.getText().toString();

        String phone = this.phone.getText().toString();
        // Phone and content are required. If either is empty, a toast is shown and no request is
        // made.
        if (StringUtils.isEmpty(phone)) {
            showToast("联系方式不能为空！");
            loadingDialog.dismiss();
            return;
        }
        String content = this.content.getText().toString();
        if (StringUtils.isEmpty(content)) {
            showToast("捐赠内容不能为空！");
            loadingDialog.dismiss();
            return;
        }
        // The arguments follow the contract order (id, name, address, phone, postNum, content,
        // remark), with phone before postNum. Swapping them would send values under the wrong form
        // keys.
        presenter.postDonate(addressId + "",name,addr,phone,postNum,content,remark);
    }

    @Override
    public void showError(String message) {
        // Reached from the network callback through the presenter. The form stays open so the user
        // can edit and submit again.
        loadingDialog.dismiss();
        showToast(message);
    }

    @Override
    public void showSuccess(String message) {
        loadingDialog.dismiss();
        showToast(message);
        // On success the screen closes after the toast.
        finish();
    }
}
