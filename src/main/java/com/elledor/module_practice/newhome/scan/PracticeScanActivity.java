/*
 * Scans a QR code with an embedded capture fragment and signs the current user in, and offers a
 * sign-out dialog when the server answers with certain codes. initView builds the presenter and
 * then swaps the capture fragment into the container. A successful decode stores the user name and
 * the scanned text, then asks the presenter for "signIn". Results come back through onSignSuccess,
 * onSignError or showSignOutDialog. The dialog's confirm button resends the stored phone and code
 * with "signOut", so those fields are only filled once a decode has succeeded.
 */
package com.elledor.module_practice.newhome.scan;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.elledor.module_practice.R;
import com.elledor.module_practice.R2;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.basiclib.utils.dialog.OtherDialog;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

/**
 * 二维码扫描签到签退页
 */
@Route(path = "/practice/practice_scan")
public class PracticeScanActivity extends BaseActivity implements PracticeScanContract.PracticeScanView {

    /**
     * Built by hand in initView, because createPresenter returns null; the decode callback and the
     * sign-out dialog both call through it.
     */
    public PracticeScanPresenter presenter;

    @BindView(R2.id.light_btn)
    public ToggleButton lightBtn;

    /**
     * Kept from the last successful decode so that the sign-out dialog can resend exactly the same
     * values.
     */
    public String qrCode;
    public String phone;

    /**
     * 二维码解析回调函数
     */
    public CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap bitmap, String result) {
            // The loading dialog stays up until onSignSuccess or onSignError dismisses it.
            showDefaultLoadingDialog();
            phone = CommonUtils.getInstance().getUserName();
            qrCode = result;
            presenter.submitSign(phone,qrCode,"signIn");
        }

        @Override
        public void onAnalyzeFailed() {
            showToast("解析二维码失败！");
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.practice_activity_scan;
    }


    @Override
    public void initView() {
        presenter = new PracticeScanPresenter(this);

        CaptureFragment captureFragment = new CaptureFragment();
        // 为二维码扫描界面设置定制化界面
        CodeUtils.setFragmentArgs(captureFragment, R.layout.practice_scan_camera);
        // The callback is attached before the fragment is committed, so every decode reaches this
        // activity.
        captureFragment.setAnalyzeCallback(analyzeCallback);

        /**替换我们的扫描控件*/
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_my_container, captureFragment)
                .commit();

    }

    @Override
    public void initData() {
        // The flash follows the toggle: checked turns the light on, unchecked turns it off.
        lightBtn.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                CodeUtils.isLightEnable(true);
            } else {
                CodeUtils.isLightEnable(false);
            }
        });

    }

    @Override
    public void initImmersionBar(ImmersionBar mImmersionBar) {
        mImmersionBar.autoDarkModeEnable(true)
                .init();
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        // Returns null because the presenter for this page is created directly in initView.
        return null;
    }

    @OnClick(R2.id.cancel_btn)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onSignSuccess(String message) {
        dismissLoadingDialogs();
        showToast(message);
        // A successful sign-in or sign-out closes the page.
        finish();
    }

    @Override
    public void onSignError(String message) {
        dismissLoadingDialogs();
        showToast(message);
    }

    @Override
    public void showSignOutDialog() {
        new OtherDialog.Builder(this)
                .setContentView(R.layout.practice_dialog_edu_course_teacher)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setText2(R.id.title,"已签到，是否签退？如果提前签退将会影响您的服务时长！")
                .setOnClick(R.id.negative_btn, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Declining closes the page without sending a sign-out.
                        finish();
                    }
                })
                .setOnClick(R.id.positive_btn, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Resends the stored phone and code with "signOut"; the result returns
                        // through the same onSign callbacks.
                        presenter.submitSign(phone,qrCode,"signOut");
                    }
                })
                .show();
    }
}
