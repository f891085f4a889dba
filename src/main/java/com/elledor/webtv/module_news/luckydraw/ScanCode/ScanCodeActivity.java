/*
 * Hosts a QR-code capture fragment in a full-screen window, lets the user switch the camera light,
 * and closes with a result once a scan succeeds or fails. initView installs the scanner and
 * initData wires the close and light buttons. The scanner reports through analyzeCallback, which
 * packs a result type and a string into the returned intent and then finishes.
 */
package com.elledor.webtv.module_news.luckydraw.ScanCode;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.elledor.cloud.webtv.module_news.R;
import com.elledor.cloud.webtv.module_news.R2;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

@Route(path = "/news/scanCode")
public class ScanCodeActivity extends BaseActivity {
    @BindView(R2.id.cancel)
    public ImageView cancel;
    @BindView(R2.id.camera_light)
    public TextView cameraLight;

    public CaptureFragment captureFragment;
    public boolean flashOn = false;

    @Override
    public int getLayoutId() {
        // The window feature is requested here, before the layout is returned, because Android
        // accepts requestWindowFeature only before the content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Full screen is applied only on KitKat (API 19) and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        return R.layout.news_activity_scan_code;
    }

    /**
     * Left empty, so no immersion-bar styling is added on top of the full-screen flags.
     */
    @Override
    public void initImmersionBar(ImmersionBar mImmersionBar) {

    }

    @Override
    public BaseIViewPresenter createPresenter() {
        // No presenter is used; the screen's logic lives in the scanner callback and the
        // listeners.
        return null;
    }

    @Override
    public void initView() {
        initScanner();
    }

    @Override
    public void initData() {
        initListeners();
    }

    private void initScanner() {
        // The custom camera layout and the result callback are attached before the fragment is
        // committed into fl_my_container.
        captureFragment = new CaptureFragment();
        // 为二维码扫描界面设置定制化界面
        CodeUtils.setFragmentArgs(captureFragment, R.layout.news_my_camera);
        //设置扫描结果监听
        captureFragment.setAnalyzeCallback(analyzeCallback);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, captureFragment).commit();
    }

    private void initListeners() {
        // Finishes without calling setResult, so the caller gets Android's default canceled
        // result.
        cancel.setOnClickListener(view -> {
            finish();
        });
        // flashOn starts false, so the first tap turns the light on and shows the on icon, and
        // only then flips the flag. The icon and light state follow the opposite of the value the
        // flag held before the tap.
        cameraLight.setOnClickListener(view -> {
            if (!flashOn) {
                CodeUtils.isLightEnable(true);
                StringUtils.modifyTextViewDrawable(cameraLight, getResources().getDrawable(R.drawable.scan_code_light_on),  1);
            } else {
                CodeUtils.isLightEnable(false);
                StringUtils.modifyTextViewDrawable(cameraLight, getResources().getDrawable(R.drawable.scan_code_light_off),  1);
            }
            flashOn = !flashOn;
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 二维码解析回调函数
     */
    public CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap bitmap, String result) {
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            // Type 1 marks a decoded code, and result_string carries its text.
            bundle.putInt("result_type", 1);
            bundle.putString("result_string", result);
            resultIntent.putExtras(bundle);
            setResult(RESULT_OK, resultIntent);
            finish();
        }

        @Override
        public void onAnalyzeFailed() {
            // A failed scan also returns RESULT_OK, so callers must read result_type (2 here, with
            // an empty string) to tell it apart from a success.
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt("result_type", 2);
            bundle.putString("result_string", "");
            resultIntent.putExtras(bundle);
            setResult(RESULT_OK, resultIntent);
            finish();
        }
    };
}
