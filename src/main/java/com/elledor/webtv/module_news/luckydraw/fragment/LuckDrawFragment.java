/*
 * Runs a lucky-draw screen. Users enter invoice details, typed in or filled from a scanned QR
 * code, and submit them; they look up prizes or submitted invoices by phone number; and they see a
 * news banner and a linked teletext live entry. initViews creates the presenter and measures the
 * screen, initView sets up visibility and requests banner and live data, and then initData wires
 * the listeners and requests the current phase. The presenter answers through the LuckDrawView
 * callbacks, and those that answer a query or submission dismiss the loading dialog that was shown
 * before the request. Pull-to-refresh repeats the banner, live and phase loads, while year, month,
 * day and minAmount carry state between the date picker, the scan result and form validation.
 */
package com.elledor.webtv.module_news.luckydraw.fragment;

import com.google.gson.Gson;
import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.qinanyu.bannerview.holder.SimpleHolder;
import com.qinanyu.bannerview.holder.SimpleHolderCreator;
import com.qinanyu.bannerview.listener.OnItemClickListener;
import com.qinanyu.bannerview.view.SimpleBannerView;
import com.elledor.cloud.webtv.module_news.R;
import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.basiclib.utils.MPermissionUtils;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.basiclib.utils.dialog.LoadingDialog;
import com.elledor.webtv.basiclib.utils.dialog.OtherDialog;
import com.elledor.webtv.basiclib.utils.glide.GlideRoundTransform;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.live.TeleTextBean;
import com.elledor.webtv.commonlib.entity.news.GlobalNewsBean;
import com.elledor.webtv.commonlib.entity.news.LuckDrawInfoBean;
import com.elledor.webtv.commonlib.entity.news.LuckDrawLiveBean;
import com.elledor.webtv.commonlib.entity.news.LuckDrawPhaseBean;
import com.elledor.webtv.commonlib.entity.news.NewsBean;
import com.elledor.webtv.commonlib.utils.ItemSkipUtils;
import com.elledor.webtv.commonlib.utils.action.ActionLogUtils;
import com.elledor.webtv.commonlib.utils.inter.HomeActivityInterface;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.module_news.utils.CashierInputFilter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.weavey.loading.lib.LoadingLayout;

import es.dmoral.toasty.Toasty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Acts as the view for LuckDrawFragmentPresenter. It also listens to layout changes of loadMask so
 * it can tell when the soft keyboard shrinks the page.
 */
public class LuckDrawFragment extends BaseFragment implements LuckDrawFragmentContract.LuckDrawView, View.OnLayoutChangeListener {
    @BindView(2527)
    public SimpleBannerView banner;
    @BindView(2984)
    public TextView phase;
    @BindView(2619)
    public ImageView complain;
    @BindView(2556)
    public LinearLayout businessLayout;
    @BindView(2555)
    public View businessDivider;
    @BindView(2841)
    public EditText invoiceCode;
    @BindView(2844)
    public EditText invoiceNum;
    @BindView(2847)
    public EditText invoiceSum;
    @BindView(2840)
    public EditText invoiceBusiness;
    @BindView(2842)
    public TextView invoiceDatetime;
    @BindView(2845)
    public EditText invoicePhone;
    @BindView(3059)
    public TextView reset;
    @BindView(2616)
    public TextView commit;
    @BindView(2843)
    public LinearLayout invoiceLayout;
    @BindView(2838)
    public TextView invocieEmptyTv;
    @BindView(3045)
    public EditText queryPhone;
    @BindView(3044)
    public TextView queryCommit;
    @BindView(3047)
    public EditText queryTicketsPhone;
    @BindView(3046)
    public TextView queryTicketsCommit;
    @BindView(2932)
    public LinearLayout ticketsLayout;
    @BindView(2846)
    public TextView invoiceScan;
    @BindView(2687)
    public View dividerLine;
    @BindView(3055)
    public SmartRefreshLayout refresh;
    @BindView(2895)
    public LoadingLayout loadMask;
    @BindView(2907)
    public LinearLayout luckdrawLiveLayout;
    @BindView(2887)
    public ImageView liveCover;
    @BindView(2889)
    public TextView liveTitle;
    @BindView(2888)
    public TextView liveTag;
    @BindView(3094)
    public TextView scanNum;


    /**
     * Created in initViews before initView runs, because initView already calls getBanner and
     * getLive on it.
     */
    public LuckDrawFragmentPresenter presenter; //MVP的presenter
    /**
     * Replaced by a fresh copy on each successful banner load. Banner clicks index into it by page
     * position, so it must hold the same items that were handed to the banner.
     */
    public List<NewsBean> newsList;//轮播数据
    /**
     * Set by the date picker or by a scan result. year also works as the "date chosen" marker: the
     * picker opens at today when year is empty, and clearInvoiceForm empties only year.
     */
    public String year,month,day; //存储日期
    /**
     * Set by showLive from the first live entry. The cover click sends its id to the teletext
     * route.
     */
    public TeleTextBean teletextBean; //图文直播bean
    public String catalogId; //二级列表使用
    /**
     * Stored through dispatchUserVisible. It chooses "2" or "1" for getLive and decides whether
     * keyboard changes are reported to homeListener.
     */
    public boolean secondType; //二级列表使用
    public String columnId; //二级列表使用
    /**
     * Built in initView. It is shown before each phone query or submission and closed by the
     * result, message or error callbacks, which check for null first.
     */
    public LoadingDialog.Builder loadingDialog;
    /**
     * onActivityResult only reads results that come back with this code from the scan route.
     */
    public final int scanRequestCode = 200; //扫码请求码
    /**
     * keyboardThreshold is a third of the screen width in pixels. For example, a 1080-pixel-wide
     * screen gives 360, so the page must lose more than 360 pixels of height to count as the
     * keyboard opening.
     */
    public int screenWidth = 0, keyboardThreshold = 0;
    public HomeActivityInterface homeListener;
    /**
     * Filled from the phase's getAmountLow in showPhase. It stays 0 until a phase arrives, so no
     * positive amount fails the minimum check before then.
     */
    public double minAmount = 0;//活动发票最小金额


    public LuckDrawFragment() {

    }

    /**
     * @param catalogId 栏目id
     * @param columnId 行模板id
     * @param secondType 是否是二级栏目
     * @param listener 对浮动窗口的监听
     * @return 返回本类实例
     */
    public static LuckDrawFragment newInstance(String catalogId,String columnId, boolean secondType, HomeActivityInterface listener){
        // Values are put straight into fields rather than an arguments bundle. secondType is set
        // through dispatchUserVisible.
        LuckDrawFragment fragment = new LuckDrawFragment();
        fragment.setCatalogId(catalogId);
        fragment.setColumnId(columnId);
        fragment.dispatchUserVisible(secondType);
        fragment.setHomeListener(listener);
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.news_fragment_luck_draw, null);
    }

    @Override
    public void initViews() {
        // Must come before initView, which makes presenter calls during setup.
        presenter = new LuckDrawFragmentPresenter(this);
        Point outPoint = new Point();
        // Reads the display width in pixels; only the x value is used, to size the keyboard
        // threshold.
        getActivity().getWindowManager().getDefaultDisplay().getSize(outPoint);
        screenWidth = outPoint.x;
        keyboardThreshold = screenWidth/3;
        initView();
    }

    @Override
    public void initData() {
        setListeners();
        presenter.getPhase();
    }

    /**
     * 初始化所有布局
     */
    private void initView() {
        // Shows the content at once and registers this fragment for layout changes, so resizes
        // caused by the keyboard reach onLayoutChange.
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.addOnLayoutChangeListener(this);

        //新闻轮播的处理
        if(StringUtils.isEmpty(catalogId)){
            // With no catalog id, no banner request is made, so the banner and its divider stay
            // hidden instead of empty.
            banner.setVisibility(View.GONE);
            dividerLine.setVisibility(View.GONE);
        }else{
            presenter.getBanner(catalogId); //加载轮播数据
        }

        //限制金额的输入格式
        InputFilter[] filters = {new CashierInputFilter()};
        invoiceSum.setFilters(filters);

        //根据站点判断显示开票商家还是发票查询
        if(CommonUtils.getInstance().getSiteId() == 181){
            businessLayout.setVisibility(View.VISIBLE);
            businessDivider.setVisibility(View.VISIBLE);
            complain.setVisibility(View.VISIBLE);
            ticketsLayout.setVisibility(View.GONE);
        }else{
            businessLayout.setVisibility(View.GONE);
            businessDivider.setVisibility(View.GONE);
            complain.setVisibility(View.GONE);
            ticketsLayout.setVisibility(View.VISIBLE);
        }

        //加载直播信息
        if(secondType){
            // The same "2"/"1" choice is repeated in the refresh listener, so the two places must
            // change together.
            presenter.getLive(columnId,"2");
        }else{
            presenter.getLive(columnId,"1");
        }

        //初始化刷新控件
        refresh.setRefreshHeader((RefreshHeader) new MaterialHeader(getContext()));
        // Only pull-down refresh is used; showBanner and showLive end the refresh animation.
        refresh.setEnableLoadMore(false);

        // The dialog cannot be cancelled by the user, so it stays until a presenter callback
        // dismisses it.
        loadingDialog = new LoadingDialog.Builder(getActivity());
        loadingDialog.setCancelable(false);
        loadingDialog.setShowMessage(true);
    }

    /**
     * 初始化所有监听器
     */
    private void setListeners() {
        reset.setOnClickListener(new View.OnClickListener() { //点击重置按钮事件
            @Override
            public void onClick(View v) {
                clearInvoiceForm();
            }
        });

        commit.setOnClickListener(new View.OnClickListener() { //点击提交按钮事件
            @Override
            public void onClick(View v) {
                submitInvoice();
            }
        });

        invoiceScan.setOnClickListener(new View.OnClickListener() { //扫描按钮事件
            @Override
            public void onClick(View v) {
                // Asks for the camera with request code 5; once granted, it opens the scan route
                // for a result under scanRequestCode. onRequestPermissionsResult also matches code
                // 5.
                MPermissionUtils.requestPermissions(getActivity(), 5, new String[]{Manifest.permission.CAMERA}, new MPermissionUtils.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        RouterManager.routerForResult(getActivity(), "/news/scanCode",scanRequestCode);
                    }

                    @Override
                    public void onPermissionDenied() {
                        MPermissionUtils.showTipsDialog(getContext());
                    }
                });
            }
        });

        invoiceDatetime.setOnClickListener(new View.OnClickListener() { //选择发票日期
            @Override
            public void onClick(View v) {
                // Calendar.MONTH is zero-based, hence the +1. The selectable range runs from
                // January 1 of last year up to today.
                Calendar calendar = Calendar.getInstance();
                final DatePicker singlePicker = new DatePicker(getActivity());
                singlePicker.setCanceledOnTouchOutside(true);
                singlePicker.setUseWeight(true);
                singlePicker.setTopPadding(ConvertUtils.toPx(getContext(), 10.0f));
                singlePicker.setRangeEnd(calendar.get(Calendar.YEAR), (calendar.get(Calendar.MONTH) + 1), calendar.get(Calendar.DAY_OF_MONTH));
                singlePicker.setRangeStart((calendar.get(Calendar.YEAR) - 1), 1, 1);
                // An empty year means no date has been chosen or the form was cleared, so today is
                // preselected. Otherwise the stored strings are parsed, for example "03" becomes
                // 3.
                if(StringUtils.isEmpty(year)){
                    singlePicker.setSelectedItem(calendar.get(Calendar.YEAR), (calendar.get(Calendar.MONTH) + 1), calendar.get(Calendar.DAY_OF_MONTH));

                }else{
                    singlePicker.setSelectedItem(Integer.parseInt(year), Integer.parseInt(month), Integer.parseInt(day));
                }
                singlePicker.setResetWhileWheel(false);
                // The picked strings are stored unchanged, and parseInt drops leading zeros for
                // the label, so month "03" and day "07" display as 3月7日.
                singlePicker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        LuckDrawFragment.this.year = year;
                        LuckDrawFragment.this.month = month;
                        LuckDrawFragment.this.day = day;
                        invoiceDatetime.setText(Integer.parseInt(LuckDrawFragment.this.year) + "年" + Integer.parseInt(LuckDrawFragment.this.month) + "月" + Integer.parseInt(LuckDrawFragment.this.day) + "日");
                    }
                });

                // While a wheel turns, the title shows day-month-year, combining the value just
                // wheeled with the other two current selections.
                singlePicker.setOnWheelListener(new DatePicker.OnWheelListener() {
                    @Override
                    public void onYearWheeled(int index, String year) {
                        singlePicker.setTitleText(singlePicker.getSelectedDay() + "-" + singlePicker.getSelectedMonth() + "-" + year);
                    }

                    @Override
                    public void onMonthWheeled(int index, String month) {
                        singlePicker.setTitleText(singlePicker.getSelectedDay() + "-" + month + "-" + singlePicker.getSelectedYear());
                    }

                    @Override
                    public void onDayWheeled(int index, String day) {
                        singlePicker.setTitleText(day + "-" + singlePicker.getSelectedMonth() + "-" + singlePicker.getSelectedYear());
                    }
                });
                singlePicker.show();
            }
        });

        queryCommit.setOnClickListener(new View.OnClickListener() { //根据手机号码查询中奖信息
            @Override
            public void onClick(View v) {
                // Checks the number before the dialog opens, so bad input returns without a
                // request and without leaving the dialog on screen.
                if(!StringUtils.isMobileNumber(queryPhone.getText().toString())){
                    Toasty.normal(getContext(), "请输入正确的手机号").show();
                    return;
                }
                loadingDialog.setTitle("查询中...");
                loadingDialog.show();
                presenter.queryWinner(queryPhone.getText().toString());
            }
        });

        // Works like the winner query but reads queryTicketsPhone. showTickets reads that field
        // again to pass the phone on.
        queryTicketsCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!StringUtils.isMobileNumber(queryTicketsPhone.getText().toString())){
                    Toasty.normal(getContext(), "请输入正确的手机号").show();
                    return;
                }
                loadingDialog.setTitle("查询中...");
                loadingDialog.show();
                presenter.queryTickets(queryTicketsPhone.getText().toString());
            }
        });

        liveCover.setOnClickListener(new View.OnClickListener() { //跳转到图文直播
            @Override
            public void onClick(View v) {
                //日志
                ActionLogUtils.getInstance().logActionWithDetails("flowScene", "home", "teletextDetail");
                // The teletext route is opened only on API level 21 and above; older systems get a
                // toast instead.
                if(Build.VERSION.SDK_INT >= 21){
                    Bundle bundle = new Bundle();
                    // The numeric id is turned into a string by concatenation before routing.
                    bundle.putString("id", teletextBean.getId() + "");
                    RouterManager.router("/live/teletextVideo",bundle);
                }else{
                    Toasty.normal(getContext(), "此功能暂时不支持在当前手机系统版本上使用！").show();
                }
            }
        });

        // Repeats the startup loads: the banner only when catalogId is set, then the live entry
        // with the same type code, then the phase.
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if(StringUtils.isNotEmpty(catalogId)){
                    presenter.getBanner(catalogId);
                }
                if(secondType){
                    presenter.getLive(columnId,"2");
                }else{
                    presenter.getLive(columnId,"1");
                }
                presenter.getPhase();
            }
        });

        banner.setOnItemClickListener(new OnItemClickListener() { //轮播的点击事件
            @Override
            public void onItemClick(int position) {
                // Converts the clicked NewsBean into a GlobalNewsBean for ItemSkipUtils. The
                // source type is translated as follows: 1 and 2 keep their codes, 3 becomes "9", 4
                // becomes "8", 5 becomes "3", 8 becomes "5", 101 becomes "10", and anything else
                // becomes an empty type.
                NewsBean bean = newsList.get(position);
                // 用于存放转换后的newsBean的image信息
                boolean isSmallPic = StringUtils.isNotBlank(bean.getLogo()); // 是否是组图
                String imgUrl1 = "";
                String imgUrl2 = ""; // 第二张图片的url
                String imgUrl3 = "";// 第三张图片的url
                int style = 0;
                String type = "";

                // Switching on String.valueOf lets the type be compared with string case labels.
                switch (String.valueOf(bean.getType())) {
                    case "1":
                        // A flag of 1 gives style 4 and takes up to three image URLs. For example,
                        // two images fill imgUrl1 and imgUrl2 and leave imgUrl3 empty, while an
                        // empty image list turns isSmallPic off. A flag of 2 gives style 3, and
                        // any other flag uses the bean's common style.
                        int flag = bean.getPluralPicsFlag();
                        if (flag == 1) {
                            style = 4;
                            isSmallPic = true;
                            if(bean.getImagess().size() == 1){
                                imgUrl1 = bean.getImagess().get(0).getImageUrlString();
                            }else if(bean.getImagess().size() == 2){
                                imgUrl1 = bean.getImagess().get(0).getImageUrlString();
                                imgUrl2 = bean.getImagess().get(1).getImageUrlString();
                            }else if(bean.getImagess().size() >= 3){
                                imgUrl1 = bean.getImagess().get(0).getImageUrlString();
                                imgUrl2 = bean.getImagess().get(1).getImageUrlString();
                                imgUrl3 = bean.getImagess().get(2).getImageUrlString();
                            }else{
                                isSmallPic = false;
                            }
                        } else if (flag == 2) {
                            style = 3;
                        } else {
                            style = bean.getCommonStyle();
                        }
                        type = "1";
                        break;
                    case "2":
                        // Type 2 uses the same image rules as flag 1, but style stays 0.
                        isSmallPic = true;
                        if(bean.getImagess().size() == 1){
                            imgUrl1 = bean.getImagess().get(0).getImageUrlString();
                        }else if(bean.getImagess().size() == 2){
                            imgUrl1 = bean.getImagess().get(0).getImageUrlString();
                            imgUrl2 = bean.getImagess().get(1).getImageUrlString();
                        }else if(bean.getImagess().size() >= 3){
                            imgUrl1 = bean.getImagess().get(0).getImageUrlString();
                            imgUrl2 = bean.getImagess().get(1).getImageUrlString();
                            imgUrl3 = bean.getImagess().get(2).getImageUrlString();
                        }else{
                            isSmallPic = false;
                        }
                        type = "2";
                        break;
                    case "3":
                        type = "9";
                        break;
                    case "4":
                        type = "8";
                        break;
                    case "5":
                        style = bean.getVideoStyle();
                        type = "3";
                        break;
                    case "8":
                        // Live items copy the room id into ID, so the jump target uses the room.
                        bean.setID(bean.getRoomId());
                        type = "5";
                        break;
                    case "101":
                        type = "10";
                        break;
                    default:
                        type = "";
                        break;
                }

                // hitCount is parsed as an integer, so the bean must carry numeric text there or
                // none, which counts as 0.
                GlobalNewsBean newsBean1 = new GlobalNewsBean(bean.getTitle(), bean.getID(), bean.getRedirectURL(), bean.getLogo(),
                        style, bean.getPublishDate(), type, StringUtils.isEmpty(bean.getHitCount()) ? 0 : Integer.parseInt(bean.getHitCount()),
                        bean.getSource(), bean.getCatalogID(), isSmallPic, imgUrl1, imgUrl2, imgUrl3, bean.getLivetype());
                ItemSkipUtils.getInstance().jumpByType(newsBean1, getContext());
            }
        });

        // Opens the generic web detail page with a fixed title and the complaint URL from
        // CommonUtils.
        complain.setOnClickListener(v -> { //投诉
            Bundle bundle = new Bundle();
            bundle.putString("title", "发票投诉");
            bundle.putString("url", CommonUtils.getInstance().getComplainUrl());
            RouterManager.router("/adv/advDetail", bundle);
        });
    }

    /**根据用户输入的内容创建发票提交信息--已经处理了表单验证
     * 
     */
    private void submitInvoice() {
        // Checks run in form order and stop at the first failure, so the user sees one toast at a
        // time.
        if(StringUtils.isEmpty(invoiceCode.getText().toString())){
            Toasty.normal(getContext(), "请填写发票代码！").show();
            return;
        }

        if(StringUtils.isEmpty(invoiceNum.getText().toString())){
            Toasty.normal(getContext(), "请填写发票号码！").show();
            return;
        }

        if(StringUtils.isEmpty(invoiceSum.getText().toString())){
            Toasty.normal(getContext(), "请填写发票金额！").show();
            return;
        }

        // Compares the amount with minAmount. For example, with a minimum of 50.0, an input of
        // "49.9" stops here with "发票金额不得低于50.0元！".
        double sum = Double.parseDouble(invoiceSum.getText().toString());
        if(sum < minAmount){
            Toasty.normal(getContext(), "发票金额不得低于" + minAmount +"元！").show();
            return;
        }

        // An empty merchant blocks submission only when the site id is 181; on other sites the
        // empty text is sent.
        if(StringUtils.isEmpty(invoiceBusiness.getText().toString())){
            //只有站点181要填写开票商家
            if(CommonUtils.getInstance().getSiteId() == 181){
                Toasty.normal(getContext(), "请填写开票商家！").show();
                return;
            }
        }

        // The date is checked through its label, which only the picker or a scan fills and only
        // clearInvoiceForm empties.
        if(StringUtils.isEmpty(invoiceDatetime.getText().toString())){
            Toasty.normal(getContext(), "请填写发票日期！").show();
            return;
        }

        if(!StringUtils.isMobileNumber(invoicePhone.getText().toString())){
            Toasty.normal(getContext(), "请输入正确的手机号").show();
            return;
        }

        loadingDialog.setTitle("提交中...");
        loadingDialog.show();
        // The date goes to the presenter as the formatted label text, not as the separate year,
        // month and day strings.
        presenter.commitInvoice(invoiceCode.getText().toString(),
                invoiceNum.getText().toString(),
                invoiceSum.getText().toString(),
                invoiceDatetime.getText().toString(),
                invoicePhone.getText().toString(),
                invoiceBusiness.getText().toString());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void showMessage(String message) {
        // The dialog may be open from a query or submission, so it is closed before the message
        // toast.
        if(loadingDialog != null){
            loadingDialog.dismiss();
        }
        Toasty.normal(getContext(), message).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only scan results under scanRequestCode that carry an intent are handled.
        if(requestCode == scanRequestCode && data != null){
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            // A result_type of 1 carries decoded text and 2 means decoding failed; other values
            // are ignored.
            if (bundle.getInt("result_type") == 1) {
                //逗号分隔，第3至6项依次为发票代码、号码、金额、日期
                String result = bundle.getString("result_string");
                if(StringUtils.isNotEmpty(result)){
                    // Fields at indexes 2 to 5 are read. With fewer than six fields, the array
                    // access throws and the catch shows the invalid-code toast, and any fields
                    // already set before that stay filled.
                    String [] strs = result.split(",");
                    try {
                        invoiceCode.setText(strs[2]);
                        invoiceNum.setText(strs[3]);
                        // An empty amount or date field leaves the current value in the form.
                        if(StringUtils.isNotEmpty(strs[4])){
                            invoiceSum.setText(strs[4]);
                        }
                        if(StringUtils.isNotEmpty(strs[5])){
                            // The date field is read as eight digits in year-month-day order
                            // through substrings 0-4, 4-6 and 6-8. For example, month "03" and day
                            // "05" display as 3月5日, and non-digit text throws into the catch.
                            year = strs[5].substring(0, 4);
                            month = strs[5].substring(4, 6);
                            day = strs[5].substring(6, 8);
                            invoiceDatetime.setText(Integer.parseInt(year) + "年" + Integer.parseInt(month) + "月" + Integer.parseInt(day) + "日");
                        }

                    } catch (Exception e) {
                        Toasty.normal(getContext(), "请检查二维码是否无效或非发票类型！").show();
                    }
                }
            }else if(bundle.getInt("result_type") == 2){
                Toasty.normal(getContext(), "解析二维码失败").show();
            }
        }
    }

    /**
     * 设置是否为二级栏目
     * @param userVisible true 二级栏目
     */
    public void dispatchUserVisible(boolean userVisible){
        // Only stores the flag. It takes effect at the next getLive call from initView or refresh,
        // and in onLayoutChange.
        secondType = userVisible;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // A zero bottom on either side is skipped. Only a shrink larger than the threshold counts.
        // For example, oldBottom 1800 and bottom 1100 differ by 700, which is over 360, so the
        // listener is told. Growth, when the keyboard closes, is ignored.
        if(oldBottom != 0 && bottom != 0 && (oldBottom - bottom > keyboardThreshold) ){
            // Reported only for second-level pages that were given a listener.
            if(secondType && homeListener != null){
                homeListener.onKeyboardShow();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Opens the scanner only when code 5 comes back with its first permission granted; every
        // other case shows the camera tip toast.
        if (requestCode == 5 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            RouterManager.routerForResult(getActivity(), "/news/scanCode",scanRequestCode);
        } else {
            Toasty.normal(getContext(), "您没有相机权限，请在手机设置中授权！", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showInvoiceEmpty(String message) {
        // Swaps the form for the empty-state text; showPhase swaps them back.
        invoiceLayout.setVisibility(View.GONE);
        invocieEmptyTv.setVisibility(View.VISIBLE);
    }

    /**
     * 清空全部表单
     */
    private void clearInvoiceForm(){
        // Empties every input and the date label. Only year is reset, which is enough to make the
        // picker open at today again; month and day are overwritten when a new date is set.
        invoiceCode.setText("");
        invoiceNum.setText("");
        invoiceSum.setText("");
        invoicePhone.setText("");
        invoiceDatetime.setText("");
        invoiceBusiness.setText("");
        year = "";
    }

    /**
     * 加载首页轮播图的viewHolder
     */
    public class BannerImageHolderView implements SimpleHolder<NewsBean> {
        public ImageView imageView;

        @Override
        public View createItemView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void bindData(Context context, int position, NewsBean data) {
            // Glide's centerCrop crops the bitmap before the FIT_XY view shows it. The application
            // context ties the load to the app rather than to this fragment.
            Glide.with(context.getApplicationContext())
                    .load(data.getLogo())
                    .apply(new RequestOptions()
                            .centerCrop()
                            .placeholder(R.drawable.cover_large_default)
                            .error(R.drawable.cover_large_default))
                    .into(imageView);
        }
    }

    @Override
    public void showLive(boolean flag, List<LuckDrawLiveBean> liveBeans) {
        // Ends the refresh on both branches, so a pull-down never stays spinning after the live
        // reply.
        refresh.finishRefresh();
        if(flag){
            luckdrawLiveLayout.setVisibility(View.VISIBLE);
            // Only the first entry is used when flag is true.
            teletextBean = liveBeans.get(0).getMenuLive();
            liveTitle.setText(teletextBean.getTitle());
            Glide.with(getContext().getApplicationContext())
                    .load(teletextBean.getCoverPic())
                    .apply(new RequestOptions()
                            .error(R.drawable.cover_large_default)
                            .placeholder(R.drawable.cover_large_default)
                            .transform(new GlideRoundTransform(4)))
                    .into(liveCover);
            // An empty status becomes 0 and shows "未知". Statuses 2, 3, 6 and 7 have their own
            // labels.
            int status = Integer.parseInt(StringUtils.isEmpty(teletextBean.getStatus()) ? "0" : teletextBean.getStatus());
            switch (status) {
                case 2:
                    liveTag.setText("直播");
                    break;
                case 3:
                    liveTag.setText("结束");
                    break;
                case 6:
                    liveTag.setText("预告");
                    break;
                case 7:
                    liveTag.setText("回顾");
                    break;
                default:
                    liveTag.setText("未知");
                    break;
            }
            //关注量达到配置的下限才显示
            try {
                // A limit of 0 or a missing hit count hides the count. Otherwise, with a limit of
                // 100, hits of "250" show "250 关注" after formatCount and "80" stays hidden.
                // Non-numeric text lands in the catch and is hidden.
                int limit = Integer.parseInt(CommonUtils.getInstance().getMinPlay());
                if(limit == 0){
                    scanNum.setVisibility(View.GONE);
                }else if(StringUtils.isEmpty(teletextBean.getHits())){
                    scanNum.setVisibility(View.GONE);
                }else if(Integer.parseInt(teletextBean.getHits()) >= limit){
                    scanNum.setText(StringUtils.formatCount("" + teletextBean.getHits()) + " 关注");
                    scanNum.setVisibility(View.VISIBLE);
                }else{
                    scanNum.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                scanNum.setVisibility(View.GONE);
            }
        }else{
            luckdrawLiveLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showBanner(boolean flag, List<NewsBean> newsBeans) {
        refresh.finishRefresh();
        if(flag){
            banner.setVisibility(View.VISIBLE);
            dividerLine.setVisibility(View.VISIBLE);

            // A new list is built on each load, so click positions match the banner pages passed
            // in below.
            newsList = new ArrayList<>();
            newsList.addAll(newsBeans);

            List<String> titles = new ArrayList<>();
            for (int i = 0; i < newsList.size(); i++) {
                titles.add(newsList.get(i).getTitle());
            }

            String [] array = new String[titles.size()];
            titles.toArray(array);

            //只有一条轮播时的处理
            if(newsList.size() == 1){
                banner.setTextBanner(array[0]);
                banner.setCanLoop(false);
            }

            // Pages turn every 3000 ms, and the title array is passed with the indicator images.
            banner.setPages(new SimpleHolderCreator() {
                @Override
                public Object createHolder() {
                    return new BannerImageHolderView();
                }
            }, newsList)//设置页面视图创建器
                    .startTurning(3000L)
                    .setPageIndicator(new int[]{R.drawable.news_banner_indicator_off, R.drawable.news_banner_indicator_on}, array)//设置指示器未选中的图片 以及 选中的图片
                    .setPageIndicatorAlign(SimpleBannerView.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
        }else{
            banner.setVisibility(View.GONE);
            dividerLine.setVisibility(View.GONE);
        }
    }

    @Override
    public void showSubmitResult(boolean success, String message) {
        // Clears the form only on success, so a failed submission keeps the input for another try.
        if(loadingDialog != null){
            loadingDialog.dismiss();
        }
        Toasty.normal(getContext(), message).show();
        if(success){
            clearInvoiceForm();
        }
    }

    @Override
    public void lazyLoad() {

    }

    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }

    public void setCatalogId(String catalogId) {
        this.catalogId = catalogId;
    }

    @Override
    public void showTickets(List<LuckDrawInfoBean> luckDrawInfoBeans) {
        if(loadingDialog != null){
            loadingDialog.dismiss();
        }
        if(luckDrawInfoBeans != null){
            Bundle bundle = new Bundle();
            bundle.putString("list", new Gson().toJson(luckDrawInfoBeans));
            bundle.putString("phone", queryTicketsPhone.getText().toString());
            RouterManager.router("/news/luckDrawTickets",bundle);
        }else{
            Toasty.normal(getContext(), "暂无发票信息！").show();
        }
    }

    @Override
    public void showWinnerResult(boolean result, List<LuckDrawInfoBean> luckDrawInfoBeans) {
        if(loadingDialog != null){
            loadingDialog.dismiss();
        }
        // On a win, the dialog button opens the winner detail with the list as JSON and the
        // queried phone. On no win, a fail dialog closes on its cancel button.
        if(result){
            new OtherDialog.Builder(getContext())
                    .setContentView(R.layout.news_dialog_luck_draw_success)
                    .setOnClick(R.id.to_detail, view -> {
                        //跳转详情
                        Bundle bundle = new Bundle();
                        bundle.putString("list", new Gson().toJson(luckDrawInfoBeans));
                        bundle.putString("phone", queryPhone.getText().toString());
                        RouterManager.router("/news/luckDrawWinner", bundle);
                    })
                    .show();
        }else{
            new OtherDialog.Builder(getContext())
                    .setContentView(R.layout.news_dialog_luck_draw_fail)
                    .setDismissOnClick(R.id.cancel)
                    .show();
        }
    }

    @Override
    public void showError(String errorMsg) {
        // Closes any open query or submission dialog before showing the error.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        Toasty.normal(getContext(), errorMsg).show();
    }

    @Override
    public void onVisible() {
    }

    @Override
    public void onInvisible() {
    }

    public void setHomeListener(HomeActivityInterface homeListener) {
        this.homeListener = homeListener;
    }

    @Override
    public void showPhase(LuckDrawPhaseBean luckDrawPhaseBean) {
        // Brings back the form that showInvoiceEmpty may have hidden, and sets the phase name or a
        // "暂无活动" fallback.
        invoiceLayout.setVisibility(View.VISIBLE);
        invocieEmptyTv.setVisibility(View.GONE);
        if(StringUtils.isNotEmpty(luckDrawPhaseBean.getName())){
            phase.setText(luckDrawPhaseBean.getName());
        }else{
            phase.setText("暂无活动");
        }
        // Sets the minimum amount that submitInvoice checks; each new phase overwrites it.
        minAmount = luckDrawPhaseBean.getAmountLow();
    }

}
