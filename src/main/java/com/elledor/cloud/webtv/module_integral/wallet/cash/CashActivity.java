/*
 * Runs a withdrawal screen. It reads account details and the current balance from the launching
 * Intent, shows a three-column grid of amount choices, and uses a radio group to pick which
 * account kind a request goes to. initView builds the views, creates CashPresenter, wires the
 * listeners and asks the presenter for cash info. The presenter answers through the CashView
 * callbacks, which replace the amount list, update the balance or show errors. cashNumList is
 * shared state: the adapter draws it, the click handler keeps one entry selected, and
 * onViewClicked reads the selected entry to submit; bind results arrive through onActivityResult.
 */
package com.elledor.cloud.webtv.module_integral.wallet.cash;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.Settings;
import android.text.style.TextAppearanceSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.snackbar.Snackbar;
import com.gyf.immersionbar.ImmersionBar;
import com.elledor.cloud.webtv.module_integral.R;
import com.elledor.cloud.webtv.module_integral.R2;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.basiclib.utils.SpanUtils;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.intergral.AccountBean;
import com.elledor.webtv.commonlib.entity.intergral.CashLimitBean;
import com.elledor.webtv.commonlib.entity.intergral.IntegralUserInfoBean;
import com.elledor.webtv.commonlib.utils.action.ActionLogUtils;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.commonlib.utils.view.GridDividerItemDecoration;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * @Description: 提现页面
 */

@Route(path = "/inter/putforward")
public class CashActivity extends BaseActivity implements CashContract.CashView {
    /**
     * Request codes passed to routerForResult and matched again in onActivityResult to tell which
     * bind screen returned.
     */
    public static final int REQUEST_BIND_ALIPAY = 1;
    public static final int REQUEST_BIND_WECHAT = 2;
    /**
     * Backing list for the adapter, which holds this same reference; it is always cleared and
     * refilled in place so notifyDataSetChanged shows the new contents, and assigning a new list
     * here would leave the adapter drawing the old one.
     */
    public List<CashNumBean> cashNumList = new ArrayList<>();
    @BindView(R2.id.cash_title)
    public TextView cashTitle;
    @BindView(R2.id.cash_toolbar)
    public Toolbar cashToolbar;
    @BindView(R2.id.cash_current)
    public TextView cashCurrent;
    @BindView(R2.id.cash_style_radioGroup)
    public RadioGroup cashStyleRadioGroup;
    @BindView(R2.id.cash_account_set)
    public TextView cashAccountSet;
    @BindView(R2.id.cash_recyclerView)
    public RecyclerView cashRecyclerView;
    @BindView(R2.id.cash_tip1)
    public TextView cashTip1;
    @BindView(R2.id.cash_tip2)
    public TextView cashTip2;
    @BindView(R2.id.cash_tip4)
    public TextView cashTip4;
    @BindView(R2.id.root_layout)
    public RelativeLayout rootLayout;
    public CashPresenter presenter;
    public CommonAdapter adapter;
    /**
     * Set by refreshAlipayView (true) and refreshWechatView (false); onViewClicked opens the bind
     * screen for cashAccountSet only while it is true.
     */
    public boolean alipayMode = true;
    @BindView(R2.id.cash_tip3)
    public TextView cashTip3;
    /**
     * Start as Intent extras with an empty-string default and are replaced by bind results; an
     * empty value shows the set-account prompt and blocks submission for that channel.
     */
    public String alipayAccount;
    public String alipayName;
    public String wxOpenid;
    public String wxName;
    @BindView(R2.id.cash_num_card)
    public CardView cashNumCard;
    @BindView(R2.id.cash_style_wechat)
    public RadioButton cashStyleWechat;

    /**
     * @Description: 提现RadioGroup切换
     */
    public static void callRefreshAlipayView(CashActivity cashActivity) {
        // These static accessors let the anonymous listeners in bindListeners reach private
        // members through the activity instance.
        cashActivity.refreshAlipayView();
    }

    public static void callRefreshWechatView(CashActivity cashActivity) {
        cashActivity.refreshWechatView();
    }

    /**
     * Returns a raw List, so callers cast each element back to CashNumBean.
     */
    public static List getCashNumList(CashActivity cashActivity) {
        return cashActivity.cashNumList;
    }

    public static CommonAdapter getAdapter(CashActivity cashActivity) {
        return cashActivity.adapter;
    }

    @Override
    public void showMessage(String message) {
        Toasty.normal(this, message).show();
    }

    @Override
    public void showWarning(String message) {
        Toasty.normal(this, message).show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.inter_activity_cash;
    }

    @Override
    public void initView() {
        // Order matters: initViews creates the adapter that bindListeners attaches a click
        // listener to, and the presenter must exist before loadCashInfo, whose results come back
        // via showCashLimits and showUserInfo.
        initViews();
        presenter = new CashPresenter(this);
        bindListeners();
        presenter.loadCashInfo();
    }

    /**
     * @Description: 提现页面初始化UI
     */
    private void initViews() {
        cashStyleWechat.setVisibility(View.GONE);
        // requireNonNull throws if the activity starts without extras; the following getExtras()
        // calls rely on this check, and missing keys fall back to "" or 0.
        alipayName = Objects.requireNonNull(getIntent().getExtras()).getString("alipayName", "");
        alipayAccount = getIntent().getExtras().getString("alipayAccount", "");
        Double currMoney = getIntent().getExtras().getDouble("currMoney", 0d);
        wxName = getIntent().getExtras().getString("wxName", "");
        wxOpenid = getIntent().getExtras().getString("wxOpenid", "");
        cashTitle.setText("我要提现");
        // Concatenating the Double gives its default text, e.g. 12.5 shows "12.5" and the default
        // 0 shows "0.0".
        cashCurrent.setText(currMoney + "");
        // This check runs before bindListeners sets the change listener, so it triggers no
        // refresh; refreshAlipayView is called directly instead.
        cashStyleRadioGroup.check(R.id.cash_style_alipay);
        //重置提现数量列表，默认填充数据
        resetCashNumList();
        //刷新当前账户设置View
        refreshAlipayView();
        //初始化ToolBar
        setSupportActionBar(cashToolbar);
        // Three columns: the seven default amounts fill rows of 3, 3 and 1.
        cashRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        cashRecyclerView.addItemDecoration(new GridDividerItemDecoration(30, getResources().getColor(R.color.white)));
        cashRecyclerView.setAdapter(adapter = new CommonAdapter<CashNumBean>(this, R.layout.inter_item_cash_num, cashNumList) {

            @Override
            public void convert(ViewHolder holder, CashNumBean cashNumBean, int position) {
                TextView text = holder.getView(R.id.cash_num);
                // Each cell shows the amount with the 元 suffix, e.g. 50 becomes "50元"; the
                // selected cell gets the global_base color and the "on" background, the others the
                // "off" ones.
                text.setText(cashNumBean.getValue() + "元");
                if (cashNumBean.isSelected()) {
                    text.setTextColor(getResources().getColor(R.color.global_base));
                    text.setBackgroundResource(R.drawable.cash_chose_bg_on);
                } else {
                    text.setTextColor(getResources().getColor(R.color.global_black_lv1));
                    text.setBackgroundResource(R.drawable.cash_chose_bg_off);
                }

            }
        });
    }

    //刷新当前账户设置View，UI显示
    private void refreshAlipayView() {
        alipayMode = true;
        // If either the account or the name is empty the field shows a prompt with the off icon;
        // otherwise it shows a left icon and "name  account" joined by two spaces.
        if (StringUtils.isEmpty(alipayAccount) || StringUtils.isEmpty(alipayName)) {
            cashAccountSet.setText("设置支付宝账号");
            cashAccountSet.setTextColor(getResources().getColor(R.color.global_base));
            Drawable drawable2 = getResources().getDrawable(R.drawable.cash_set_off_icon);
            cashAccountSet.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable2, null);
        } else {
            Drawable drawable2 = getResources().getDrawable(R.drawable.cash_set_on_icon);
            Drawable drawable1 = getResources().getDrawable(R.drawable.cash_set_alipay_icon);
            cashAccountSet.setCompoundDrawablesWithIntrinsicBounds(drawable1, null, drawable2, null);
            cashAccountSet.setText(alipayName + "  " + alipayAccount);
            cashAccountSet.setTextColor(getResources().getColor(R.color.global_black_lv1));
        }
        // Each append is styled by the setSpans call that follows it; the middle segment uses the
        // special style to stand out from the normal text around it.
        SpanUtils spanUtils = new SpanUtils(this);
        spanUtils.append("1.支付宝申请提现兑换成功后，将在")
                .setSpans(new TextAppearanceSpan(this, R.style.inter_cash_tip_normal2))
                .append("1-3个工作日").setSpans(new TextAppearanceSpan(this, R.style.inter_cash_tip_special))
                .append("（节假日顺延）由客服审核后到账，请耐心等待。")
                .setSpans(new TextAppearanceSpan(this, R.style.inter_cash_tip_normal2));
        cashTip1.setText(spanUtils.create());

        SpanUtils spanUtils2 = new SpanUtils(this);
        spanUtils2.append("2.提现前请确认").setSpans(new TextAppearanceSpan(this, R.style.inter_cash_tip_normal2))
                .append("绑定的支付宝账号").setSpans(new TextAppearanceSpan(this, R.style.inter_cash_tip_special))
                .append("可正常使用。若因支付宝信息有误导致无法提现成功，零钱将返回到“钱包”中。")
                .setSpans(new TextAppearanceSpan(this, R.style.inter_cash_tip_normal));
        cashTip2.setText(spanUtils2.create());
        cashTip3.setText("3.提现到账查询：打开支付宝APP，查看“我的—账单”。");
        // The fee text is fixed; no code here adjusts the submitted amount by it.
        cashTip4.setText("注：提现手续费为2%。（即提现1元，实际到账为0.98元，该手续费由支付宝收取）");

    }

    //设置提现按钮数额
    private void resetCashNumList() {
        // Refilled in place, with the first amount (1) preselected so submitting without tapping a
        // cell still sends a value; used at start and as the fallback when showCashLimits fails.
        cashNumList.clear();
        cashNumList.add(new CashNumBean(1, true));
        cashNumList.add(new CashNumBean(5, false));
        cashNumList.add(new CashNumBean(10, false));
        cashNumList.add(new CashNumBean(30, false));
        cashNumList.add(new CashNumBean(50, false));
        cashNumList.add(new CashNumBean(100, false));
        cashNumList.add(new CashNumBean(500, false));
    }

    /**
     * @Description: 绑定点击事件
     */
    private void bindListeners() {
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }

            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                //仅选中当前点击项，其余置为不选中
                for (int i = 0; i < getCashNumList(CashActivity.this).size(); i++) {
                    // Single selection: the tapped index becomes selected and every other entry is
                    // cleared, e.g. tapping position 2 of the default list selects 10; the full
                    // refresh redraws both the old and the new cell.
                    if (position == i) {
                        ((CashNumBean) getCashNumList(CashActivity.this).get(i)).setSelected(true);
                    } else {
                        ((CashNumBean) getCashNumList(CashActivity.this).get(i)).setSelected(false);
                    }
                }
                getAdapter(CashActivity.this).notifyDataSetChanged();
            }
        });

        cashStyleRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than cash_style_alipay, including -1 when no button is
                // checked, takes the refreshWechatView branch.
                if (checkedId == R.id.cash_style_alipay) {
                    callRefreshAlipayView(CashActivity.this);
                } else {
                    callRefreshWechatView(CashActivity.this);
                }
            }
        });
    }

    private void refreshWechatView() {
        // Same layout as refreshAlipayView: an empty wxName or wxOpenid shows the prompt,
        // otherwise the wechat icon and only wxName are shown; clearing alipayMode means a tap on
        // cashAccountSet opens nothing.
        alipayMode = false;
        if (StringUtils.isEmpty(wxName) || StringUtils.isEmpty(wxOpenid)) {
            cashAccountSet.setText("设置微信账号");
            cashAccountSet.setTextColor(Objects.requireNonNull(this).getResources().getColor(R.color.global_base));
            Drawable drawable2 = getResources().getDrawable(R.drawable.cash_set_off_icon);
            drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
            cashAccountSet.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable2, null);
        } else {
            Drawable drawable2 = getResources().getDrawable(R.drawable.cash_set_on_icon);
            drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
            Drawable drawable1 = getResources().getDrawable(R.drawable.cash_set_wechat_icon);
            drawable1.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
            cashAccountSet.setCompoundDrawablesWithIntrinsicBounds(drawable1, null, drawable2, null);
            cashAccountSet.setTextColor(getResources().getColor(R.color.global_black_lv1));
            cashAccountSet.setText(wxName);
        }
        SpanUtils spanUtils = new SpanUtils(this);
        spanUtils.append("1.微信提现兑换成功后，将在").setSpans(new TextAppearanceSpan(this, R.style.inter_cash_tip_normal2))
                .append("1-3个工作日").setSpans(new TextAppearanceSpan(this, R.style.inter_cash_tip_special))
                .append("（节假日顺延）由客服审核后到账，请耐心等待；").setSpans(new TextAppearanceSpan(this, R.style.inter_cash_tip_normal2));
        cashTip1.setText(spanUtils.create());

        SpanUtils spanUtils2 = new SpanUtils(this);
        spanUtils2.append("2.").setSpans(new TextAppearanceSpan(this, R.style.inter_cash_tip_normal2)).append("兑换时请填写真实姓名且确保微信已进行实名认证。").setSpans(new TextAppearanceSpan(this, R.style.inter_cash_tip_special)).append("如因提现资料有误导致无法充值费用将原路返回；").setSpans(new TextAppearanceSpan(this, R.style.inter_cash_tip_normal2));
        cashTip2.setText(spanUtils2.create());
        cashTip3.setText(Objects.requireNonNull(this).getResources().getString(R.string.cash_wechat_tip_three));
        // The app_name string resource is inserted into the lookup hint.
        cashTip4.setText("4.提现到账查询：微信->我的->账单，如果有名为‘" + this.getResources().getString(R.string.app_name) + "提现成功’的数据，即为提现成功到账；");
    }

    @Override
    public void showErrorMessage(String message) {
        // Dismisses the loading dialog shown before submitCash so it does not stay on screen after
        // a failure.
        dismissLoadingDialogs();
        Toasty.normal(this, message).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only result code 200 is handled; RESULT_OK (-1) and RESULT_CANCELED (0) leave the stored
        // account fields unchanged. Alipay results carry "account" and "name", wechat results
        // "name" and "id".
        if (resultCode == 200) {
            if (requestCode == REQUEST_BIND_ALIPAY) {
                alipayAccount = intent.getStringExtra("account");
                alipayName = intent.getStringExtra("name");
                refreshAlipayView();
            }
            if (requestCode == REQUEST_BIND_WECHAT) {
                wxName = intent.getStringExtra("name");
                wxOpenid = intent.getStringExtra("id");
                refreshWechatView();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.cash_exchange_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the toolbar's up button.
        if (android.R.id.home == item.getItemId()) {
            //点击回退执行的方法
            onBackPressed();
            return true;
        }
        //跳转兑换页面
        if (item.getItemId() == R.id.cash_charge) {
            // After routing, this case still falls through to the superclass handler.
            RouterManager.router("/inter/exchangeGold");
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R2.id.cash_commit, R2.id.cash_account_set})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.cash_commit) {
            // value stays 0 when nothing is selected, for example after showCashLimits got an
            // empty array, and that case stops here with a toast; if several entries were selected
            // the last one wins.
            int value = 0;
            for (int m = 0; m < cashNumList.size(); m++) {
                if (cashNumList.get(m).isSelected()) {
                    value = cashNumList.get(m).getValue();
                }
            }
            if (value == 0) {
                Toasty.normal(this, "系统维护，暂时无法提现！").show();
                return;
            }
            // The channel code passed to submitCash is "1" for cash_style_alipay and "2" for
            // cash_style_wechat, together with the user name and the selected amount; the loading
            // dialog shown first is dismissed in onAccountSubmitted or an error callback, and only
            // the wechat branch logs the "putforward" action.
            int currRadioId = cashStyleRadioGroup.getCheckedRadioButtonId();
            if (currRadioId == R.id.cash_style_alipay) {
                if (StringUtils.isNotEmpty(alipayAccount) && StringUtils.isNotEmpty(alipayName)) {
                    //发起提现
                    showSecondLoadingDialog();
                    String userName = CommonUtils.getInstance().getUserName();
                    presenter.submitCash(userName, value, "1");
                } else {
                    Toasty.normal(this, "未绑定支付宝或绑定信息不完整！").show();
                }
            } else if (currRadioId == R.id.cash_style_wechat) {
                //发起提现
                if (StringUtils.isNotEmpty(wxName) && StringUtils.isNotEmpty(wxOpenid)) {
                    String userName = CommonUtils.getInstance().getUserName();
                    showSecondLoadingDialog();
                    presenter.submitCash(userName, value, "2");
                    ActionLogUtils.getInstance().logAction("putforward");
                } else {
                    Toasty.normal(this, "未绑定微信或绑定信息不完整！").show();
                }
            } else {
                Toasty.normal(this, "请选择提现方式！").show();
            }

        } else if (i == R.id.cash_account_set) {
            // Only in alipayMode does the tap open the bind screen, passing the current values
            // trimmed; its answer comes back through onActivityResult with REQUEST_BIND_ALIPAY.
            if (alipayMode) {
                Bundle bundle = new Bundle();
                bundle.putString("account", alipayAccount.trim());
                bundle.putString("name", alipayName.trim());
                RouterManager.routerForResult(this, "/inter/bindAlipay", bundle, REQUEST_BIND_ALIPAY);
            }
        }
    }

    @Override
    public void showNetworkError(String message) {
        dismissLoadingDialogs();
        // The Snackbar action opens the Wi-Fi settings; its request code 0 matches neither bind
        // code, so onActivityResult ignores that return.
        Snackbar.make(rootLayout, message, Snackbar.LENGTH_LONG)
                .setAction("设置", v -> startActivityForResult(new Intent(Settings.ACTION_WIFI_SETTINGS), 0)).show();
    }

    @Override
    public void initImmersionBar(ImmersionBar mImmersionBar) {
        setupImmersionBar();
    }


    @Override
    public void initData() {

    }

    /**
     * @Description: 显示用户个人信息
     */
    @Override
    public void showUserInfo(IntegralUserInfoBean userInfoBean) {
        // Called after loadUserInfo, e.g. from onAccountSubmitted, so the balance reflects the new
        // withdrawal.
        cashCurrent.setText(userInfoBean.getCurrMoney()+"");
    }

    /**
     * @Description: 获取提现资金档位
     */
    @Override
    public void showCashLimits(CashLimitBean cashLimitBean) {
        try {
            // Replaces the amounts with server values, first one preselected: [10, 20, 50] gives
            // 10 selected. An empty array hides the card and leaves the list empty; any exception,
            // such as a null bean or null array, restores the default amounts.
            cashNumList.clear();
            int[] cashLimit = cashLimitBean.getCashLimit();
            if (cashLimit.length > 0) {
                cashNumCard.setVisibility(View.VISIBLE);
            } else {
                cashNumCard.setVisibility(View.GONE);
            }
            for (int i = 0; i < cashLimit.length; i++) {
                if (i == 0) {
                    cashNumList.add(new CashNumBean(cashLimit[i], true));
                } else {
                    cashNumList.add(new CashNumBean(cashLimit[i], false));
                }
            }
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            resetCashNumList();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * @Description: 提现提交成功回调
     */
    @Override
    public void onAccountSubmitted(AccountBean accountBean) {
        dismissLoadingDialogs();
        // Reloads user info after a successful submit so showUserInfo refreshes the balance shown.
        String userName = CommonUtils.getInstance().getUserName();
        presenter.loadUserInfo(userName);
        Toasty.normal(this, "已提交，系统排队处理中！").show();
    }

    /**
     * @Description: 提现资金档位类
     */
    public class CashNumBean {
        public int value;
        public boolean selected;

        public CashNumBean(int value) {
            this.value = value;
            this.selected = false;
        }

        public int getValue() {
            return value;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setValue(int value) {
            this.value = value;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public CashNumBean(int value, boolean selected) {
            this.value = value;
            this.selected = selected;
        }

    }

    @Override
    public BaseIViewPresenter createPresenter() {
        return null;
    }
}
