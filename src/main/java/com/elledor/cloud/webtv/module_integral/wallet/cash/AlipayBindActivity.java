/*
 * Lets the user bind an Alipay account by entering the account and a real name, prefilled from the
 * "account" and "name" route extras. On commit, the account must look like a mobile number or an
 * email address, and the name must be non-empty and free of illegal characters. Only then is a
 * DESede-encrypted JSON request posted to the endpoint parsed from IntergralUrl.BASE_URL. A
 * loading dialog covers the request, and both callbacks dismiss it. On success the screen returns
 * the account and name to its caller with BIND_RESULT_CODE and finishes; on failure it shows the
 * error message and stays open.
 */
package com.elledor.cloud.webtv.module_integral.wallet.cash;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.TextAppearanceSpan;
import android.text.style.UnderlineSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.elledor.cloud.webtv.module_integral.R;
import com.elledor.cloud.webtv.module_integral.R2;
import com.elledor.cloud.webtv.module_integral.common.IntergralUrl;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.basiclib.utils.DESedeUtil;
import com.elledor.webtv.basiclib.utils.SpanUtils;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.constant.PathConfigConstant;
import com.elledor.webtv.commonlib.utils.router.RouterManager;

import es.dmoral.toasty.Toasty;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/inter/bindAlipay")
public class AlipayBindActivity extends BaseActivity {
    /**
     * Passed to setResult on a successful bind together with the account and name extras; its
     * value 200 differs from Activity.RESULT_OK.
     */
    public static final int BIND_RESULT_CODE  = 200;
    @BindView(R2.id.alipay_title)
    public TextView alipayTitle;
    @BindView(R2.id.alipay_toolbar)
    public Toolbar alipayToolbar;
    @BindView(R2.id.alipay_account_et)
    public EditText alipayAccountEt;
    @BindView(R2.id.alipay_name_et)
    public EditText alipayNameEt;
    @BindView(R2.id.root_layout)
    public ConstraintLayout rootLayout;
    @BindView(R2.id.alipay_check_way)
    public TextView alipayCheckWay;

    /**
     * Filled from the "account" extra before the views are set up, then overwritten with the typed
     * account on each commit.
     */
    @Autowired(name = "account")
    public String alipayAccount;

    @Autowired(name = "name")
    public String alipayName;


    @Override
    public int getLayoutId() {
        return R.layout.inter_activity_bind_alipay;
    }

    @Override
    public void initImmersionBar(ImmersionBar immersionBar) {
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
        initViews();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The toolbar becomes the action bar here, so its home item reaches onOptionsItemSelected; the
     * fields show the injected values, and null values display as empty.
     */
    private void initViews() {
        alipayTitle.setText("绑定支付宝账号");
        setSupportActionBar(alipayToolbar);
        //回显数据
        alipayAccountEt.setText(alipayAccount);
        alipayNameEt.setText(alipayName);
        //添加点击事件
        SpanUtils sp = new SpanUtils(this);
        // The help line is a finger image followed by underlined, styled text; tapping the text
        // opens the help page.
        sp.appendImage(R.drawable.finger_tip)
                .append("支付宝实名与账号核对方法")
                .setSpans(new TextAppearanceSpan(this,R.style.inter_alipay_tag))
                .setSpans(new UnderlineSpan()).setClickSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Bundle bundle = new Bundle();
                // The help page address, its title and hasShare=false are handed to the
                // /adv/advDetail route in one bundle.
                bundle.putString("url", "http://pay-help.example/payPage/payIndex.html");
                bundle.putString("title", "支付宝实名与账号核对方法");
                bundle.putBoolean("hasShare", false);
                RouterManager.router("/adv/advDetail", bundle);
            }
        });
        alipayCheckWay.setText(sp.create());
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan, and
        // the help link would do nothing.
        alipayCheckWay.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow behaves like the back button; all other items fall through to
        // the superclass.
        if (android.R.id.home == item.getItemId()) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }


    /**
     * Checks run in a fixed order (account format, empty name, illegal name characters), and the
     * first failure shows a toast and stops before any request is sent.
     */
    @OnClick(R2.id.alipay_commit_btn)
    public void onViewClicked() {
        // The field takes the typed value before validation, so a rejected account still replaces
        // the injected one.
        alipayAccount = alipayAccountEt.getText().toString();
        //检查账号格式  手机或邮箱格式
        if(!StringUtils.isMobileNumber(alipayAccount) && !StringUtils.isEmail(alipayAccount)){
            Toasty.normal(this, "这不是一个正确的支付宝账户！").show();
            return;
        }
        alipayName = alipayNameEt.getText().toString();
        if(StringUtils.isEmpty(alipayName)){
            Toasty.normal(this, "请填写姓名！").show();
            return ;
        }
        if(!StringUtils.isLegalName(alipayName)){
            Toasty.normal(this, "姓名中包含非法字符！").show();
            return ;
        }

        // Shown only after validation passes; hideLoadingOnFail or hideLoadingOnSuccess dismisses
        // it in the callbacks.
        showSecondLoadingDialog();
        // The parsed map supplies the endpoint under "url" and the DESede key under "codeKey",
        // used for both the body and the client setting.
        Map<String, String> baseUrl = DESedeUtil.parseUrl(IntergralUrl.BASE_URL);
        JSONObject jsonObject  = new JSONObject();
        String username = CommonUtils.getInstance().getUserName();
        try {
            jsonObject.put("siteId", CommonUtils.getInstance().getSiteId());
            jsonObject.put("version", PathConfigConstant.selectedStyle);
            jsonObject.put("name", "bindAlipay");
            jsonObject.put("username", username);
            jsonObject.put("alipayAccount", alipayAccount);
            jsonObject.put("alipayName", alipayName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EasyHttp
                .post(baseUrl.get("url"))
                .encrypted(true).secretKey(baseUrl.get("codeKey"))
                .upString(DESedeUtil.encrypt(baseUrl.get("codeKey"), jsonObject.toString()))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoadingOnFail(AlipayBindActivity.this);
                        Toasty.normal(AlipayBindActivity.this, e.getMessage()).show();
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoadingOnSuccess(AlipayBindActivity.this);
                        Toasty.normal(AlipayBindActivity.this, "绑定成功！").show();
                        Intent intent = new Intent();
                        // The caller receives the account and name the user just submitted, under
                        // the same keys the screen reads on entry.
                        intent.putExtra("account", alipayAccount);
                        intent.putExtra("name", alipayName);
                        setResult(BIND_RESULT_CODE, intent);
                        finish();
                    }
                });
    }

    /**
     * Both static helpers only dismiss the activity's loading dialogs, so success and failure
     * close the dialog the same way.
     */
    public static void hideLoadingOnSuccess(AlipayBindActivity alipayBindActivity) {
        alipayBindActivity.dismissLoadingDialogs();

    }

    public static void hideLoadingOnFail(AlipayBindActivity alipayBindActivity) {
        alipayBindActivity.dismissLoadingDialogs();
    }


}
