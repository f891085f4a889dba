/*
 * Shows a paged list of practice activities inside a pull-to-refresh RecyclerView and opens an
 * activity's detail route when a row is tapped. The tabType argument picks the row layout, whether
 * the search bar is shown, and which presenter call fetches data: loadBySite, loadByInst or
 * loadByOrg. The request fields (page, status, keyword, userName) are shared by the first load,
 * reload, pull-down refresh, pull-up load-more, the status spinner, the search box and login
 * events. The presenter reports back through showList and showMessage, which advance page, fill
 * activityList and switch the loading mask. initViews must run first: it registers on the event
 * bus, creates the presenter, and only then builds the views and attaches their listeners.
 */
package com.elledor.module_practice.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.elledor.module_practice.R;
import com.elledor.module_practice.R2;
import com.elledor.module_practice.substreet.detail.StreetDetailActivity;
import com.elledor.module_practice.team.detail.PracticeTeamDetailActivity;
import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.basiclib.utils.DateUtils;
import com.elledor.webtv.basiclib.utils.NetUtil;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.civilized.PracticeAcitivityBean;
import com.elledor.webtv.commonlib.utils.eventbus.BusFactory;
import com.elledor.webtv.commonlib.utils.eventbus.Event;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the view side of PracticeActContract: user actions here only change the request fields
 * and ask the presenter again, and the presenter answers through showList or showMessage.
 */
public class PracticeActFragment extends BaseFragment implements PracticeActContract.PracticeActView {

    /**
     * Drives both pull-down refresh, which resets page to 1, and pull-up load-more, which sends
     * the current page unchanged.
     */
    @BindView(R2.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R2.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R2.id.spinner)
    Spinner spinner;

    /**
     * Covers the list while data loads or after a failed first-page load; its status also decides
     * whether its touch listener consumes gestures.
     */
    @BindView(R2.id.load_mask)
    LoadingLayout loadMask;
    @BindView(R2.id.search_layout)
    RelativeLayout searchLayout;
    @BindView(R2.id.search_txt)
    EditText searchTxt;

    // 以下成员变量存储请求的参数
    private int page = 1;  //当前请求的页数
    /**
     * Sent as the first argument of loadByInst and loadByOrg; tab 0 requests do not use it.
     */
    private String areaId;  //当前请求的父类ID（地区以及机构Id）
    /**
     * Copied from the search box on every edit by afterTextChanged, so a later refresh, load-more
     * or spinner change uses the typed text even if it was never submitted.
     */
    private String keyword = "";  //当前请求的关键词
    /**
     * Sent only with tab 0 requests; the spinner maps its position to ALL, RECRUIT, SERVICE or
     * END.
     */
    private String status = "ALL";  //当前请求的状态，默认为全部
    /**
     * Only forwarded into the detail bundle when a row is tapped.
     */
    private String instId; //机构的id
    /**
     * Sent with tab 0 requests; when it equals "1", each row's host label reads 爱心对接 instead of
     * 主办单位.
     */
    private String userId; //用户id
    /**
     * Read when the fragment is constructed and read again when a login change is received.
     */
    private String userName = CommonUtils.getInstance().getUserName(); //用户名
    /**
     * Values 0 to 3 have their own branch in initView; values other than 0, 1 and 2 send no
     * request at all.
     */
    private int tabType = 0; //活动类型

    /**
     * The adapter is built on this exact list instance, so it must be changed in place with clear
     * and addAll; assigning a new list would leave the adapter showing the old rows.
     */
    private List<PracticeAcitivityBean> activityList = new ArrayList<>();  //存储活动数据
    private CommonAdapter adapter; //适配器
    private PracticeActPresenter presenter; //MVP-P
    /**
     * Only meaningful between an ACTION_DOWN and the following ACTION_UP on the loading mask.
     */
    private float touchDownY; //滑动时记录按下屏幕时的Y轴坐标
    /**
     * Positive means the finger moved down the screen, negative means up.
     */
    private float moveDistance;  //抬起时相对按下位置的Y轴偏移量

    @BindView(R2.id.search_btn)
    TextView searchBtn;
    @BindView(R2.id.search_txt_delete)
    ImageButton searchDel;

    private HeaderAndFooterWrapper<PracticeAcitivityBean> headerFooterAdapter;

    /**
     * Android recreates fragments through a public no-argument constructor, which is why
     * newInstance also stores every value in the arguments bundle that initViews reads back.
     */
    public PracticeActFragment() {
    }

    /**
     * Values set through these setters are overwritten in initViews whenever an arguments bundle
     * is present.
     */
    public void setInstId(String instId) {
        this.instId = instId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.practice_fragment_practice_activity, null);
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    public void initViews() {
        // After a recreation only the arguments bundle survives, so these reads restore what
        // newInstance passed in; a missing tabType reads as 0.
        Bundle args = getArguments();
        if (args != null) {
            areaId = args.getString("areaId");
            tabType = args.getInt("tabType");
            instId = args.getString("instId");
            userId = args.getString("userId");
        }
        // Registered before the first load so login events reach getMessage; the matching
        // unregister happens in onDestroy.
        BusFactory.getInstance().register(this);
        // Must exist before loadData, because loadData issues a request right away.
        presenter = new PracticeActPresenter(this);
        loadData();
    }

    /**
     * 布局控件显示
     */
    private void initView() {
        // Stays in the loading state until showList sets Success or showMessage sets Error.
        loadMask.setStatus(LoadingLayout.Loading);
        // 设置刷新头部属性
        refresh.setEnableLoadMore(true);
        // 开启嵌套滑动
        refresh.setNestedScrollingEnabled(true);

        // 设置刷新头部属性
        refresh.setRefreshHeader((RefreshHeader) new MaterialHeader(getContext()));
        // 脚部属性
        refresh.setRefreshFooter((RefreshFooter) new ClassicsFooter(getContext()));

        // 使用spinner实现事件下拉布局
        //创建adapter对象并绑定数据源
        ArrayAdapter<CharSequence> spinnerAdapter = ArrayAdapter.createFromResource(getContext(), R.array.practice_practice_search, R.layout.practice_spinner_search_layout);
        //设置下拉列表数据适配器
        spinnerAdapter.setDropDownViewResource(R.layout.practice_spinner_item_layout);
        //设置spinner背景
        spinner.setPopupBackgroundResource(R.drawable.practice_spinner_search_bg);
        //设置偏移
        spinner.setDropDownVerticalOffset(StringUtils.dp2px(getContext(), 25));
        //设置整个控件背景
        spinner.setBackgroundColor(Color.TRANSPARENT);
        //为按钮绑定适配器
        spinner.setAdapter(spinnerAdapter);

        //设置LinearLayoutManager的属性
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // The list scrolls vertically; load-more is triggered by pulling up at its end through the
        // refresh layout.
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(linearLayoutManager);

        // Starts from the wide row layout so the default branch still passes a valid layout to the
        // adapter.
        int layout = R.layout.practice_item_activity;
        // Tab 0 uses the wide row and shows the search bar; tabs 1 and 2 use the compact row; tab
        // 3 uses the wide row; tabs other than 0 hide the search bar.
        switch (tabType){
            case 0:
                layout = R.layout.practice_item_activity;
                searchLayout.setVisibility(View.VISIBLE);
                break;
            case 1:
                layout = R.layout.practice_item_act;
                searchLayout.setVisibility(View.GONE);
                break;
            case 2:
                layout = R.layout.practice_item_act;
                searchLayout.setVisibility(View.GONE);
                break;
            case 3:
                layout = R.layout.practice_item_activity;
                searchLayout.setVisibility(View.GONE);
                break;
            default:
                searchLayout.setVisibility(View.GONE);
                break;
        }

        // 为布局绑定适配器
        adapter = new CommonAdapter<PracticeAcitivityBean>(getContext(), layout, activityList) {
            // Called for each bound row; every text, colour and icon is set on every call, because
            // a recycled holder still carries the previous row's values.
            @SuppressLint("SetTextI18n")
            @Override
            public void convert(ViewHolder holder, PracticeAcitivityBean practiceActBean, int position) {
                // 活动图片
                RoundedImageView cover = holder.getView(R.id.cover);
                // Loads through the application context, with the same default cover as
                // placeholder and error image, so an empty or failing logo URL still shows a
                // picture.
                Glide.with(getContext().getApplicationContext())
                        .load(practiceActBean.getLogo())
                        .apply(new RequestOptions()
                                .error(R.drawable.cover_large_default)
                                .placeholder(R.drawable.cover_large_default))
                        .into(cover);
                // 活动一级字段
                TextView title = holder.getView(R.id.title);
                TextView address = holder.getView(R.id.address);
                TextView endTime = holder.getView(R.id.end_time);
                TextView serviceTime = holder.getView(R.id.service_time);
                TextView loveCounts = holder.getView(R.id.love_counts);
                TextView personTxt = holder.getView(R.id.person_txt);
                TextView personNum = holder.getView(R.id.person_num);
                TextView host = holder.getView(R.id.host);
                TextView expectTime = holder.getView(R.id.expect_time);
                ImageView status = holder.getView(R.id.status);
                TextView tagTxt = holder.getView(R.id.tag);

                // Joins tag names with 、, so tags A, B and C show as "A、B、C"; a null or empty list
                // uses INVISIBLE, which keeps the row height unchanged.
                List<PracticeAcitivityBean.PracticeActTag> tags= practiceActBean.getTypes();
                if(tags != null && practiceActBean.getTypes().size() > 0){
                    tagTxt.setVisibility(View.VISIBLE);
                    StringBuilder tags1 = new StringBuilder();
                    for(int k =0 ;k < practiceActBean.getTypes().size(); k++){
                        if(k==0){
                            tags1.append(practiceActBean.getTypes().get(k).getName());
                        }else{
                            tags1.append("、").append(practiceActBean.getTypes().get(k).getName());
                        }
                    }
                    holder.setText(R.id.tag,tags1.toString());
                }else{
                    tagTxt.setVisibility(View.INVISIBLE);
                }
                // 签到信息
                if (practiceActBean.getSigninType() == 0){
                    // signinType 0 means location sign-in; any other value is shown as QR scan
                    // sign-in.
                    holder.setText(R.id.sign_type,"定位签到");
                } else {
                    holder.setText(R.id.sign_type,"扫码签到");
                }

                title.setText(practiceActBean.getName());//活动名称
                address.setText("地址：" + practiceActBean.getAddress());//活动地址
                endTime.setText("招募截止：" + DateUtils.formatDate(practiceActBean.getEndTime()));
                // An empty registration start or deadline is replaced by "" before formatting, and
                // the two results are joined as "服务时间：start -end".
                serviceTime.setText("服务时间："
                        + DateUtils.formatDateTime(StringUtils.isEmpty(practiceActBean.getRegistrationStart())?"":practiceActBean.getRegistrationStart())
                        + " -" + DateUtils.formatDateTime(StringUtils.isEmpty(practiceActBean.getRegistrationDeadline())?"":practiceActBean.getRegistrationDeadline()));//服务时间
                // actSignType 1 hides the expected-duration line; any other value shows the
                // service hours followed by 小时.
                if (practiceActBean.getActSignType() == 1){
                    expectTime.setVisibility(View.GONE);
                }else{
                    expectTime.setVisibility(View.VISIBLE);
                    expectTime.setText("预计服务时长：" +  practiceActBean.getServiceTime() + "小时");//预计服务时长
                }

                // Shows the score followed by 分, for example 5 becomes "5分".
                loveCounts.setText(practiceActBean.getScore() + "分");//爱心积分
                // Shows joined over required, for example 3 volunteers of 10 needed gives "3/10".
                personNum.setText(practiceActBean.getVolunteerNum() + "/" + practiceActBean.getQuantityDemanded());//参与人数/应该人数
                // The host source text is always shown; only its label depends on userId.
                if ("1".equals(userId)){
                    host.setText("爱心对接：" + practiceActBean.getSource());//爱心对接
                }else {
                    host.setText("主办单位：" + practiceActBean.getSource());//主办单位
                }

                // Status picks the text colours and the status icon; END dims every text to the
                // 60% colours, while the other cases use normal colours with the head count in the
                // base colour.
                switch (practiceActBean.getStatus()){
                    case "RECRUIT":
                        title.setTextColor(ContextCompat.getColor(getContext(),R.color.global_black_lv1));
                        address.setTextColor(ContextCompat.getColor(getContext(),R.color.practice_normal_color));
                        endTime.setTextColor(ContextCompat.getColor(getContext(),R.color.practice_normal_color));
                        serviceTime.setTextColor(ContextCompat.getColor(getContext(),R.color.practice_normal_color));
                        personTxt.setTextColor(ContextCompat.getColor(getContext(),R.color.practice_normal_color));
                        personNum.setTextColor(ContextCompat.getColor(getContext(),R.color.global_base));
                        tagTxt.setTextColor(ContextCompat.getColor(getContext(),R.color.practice_normal_color));
                        host.setTextColor(ContextCompat.getColor(getContext(),R.color.practice_normal_color));
                        expectTime.setTextColor(ContextCompat.getColor(getContext(),R.color.practice_normal_color));
                        Glide.with(getContext().getApplicationContext())
                                .load(R.drawable.practice_act_join_icon).into(status);
                        break;
                    case "SERVICE":
                        title.setTextColor(ContextCompat.getColor(getContext(),R.color.global_black_lv1));
                        address.setTextColor(ContextCompat.getColor(getContext(),R.color.practice_normal_color));
                        endTime.setTextColor(ContextCompat.getColor(getContext(),R.color.practice_normal_color));
                        serviceTime.setTextColor(ContextCompat.getColor(getContext(),R.color.practice_normal_color));
                        personTxt.setTextColor(ContextCompat.getColor(getContext(),R.color.practice_normal_color));
                        personNum.setTextColor(ContextCompat.getColor(getContext(),R.color.global_base));
                        tagTxt.setTextColor(ContextCompat.getColor(getContext(),R.color.practice_normal_color));
                        host.setTextColor(ContextCompat.getColor(getContext(),R.color.practice_normal_color));
                        expectTime.setTextColor(ContextCompat.getColor(getContext(),R.color.practice_normal_color));
                        Glide.with(getContext().getApplicationContext())
                                .load(R.drawable.practice_act_service_icon).into(status);
                        break;
                    case "BEGINNING":
                        title.setTextColor(ContextCompat.getColor(getContext(),R.color.global_black_lv1));
                        address.setTextColor(ContextCompat.getColor(getContext(),R.color.practice_normal_color));
                        endTime.setTextColor(ContextCompat.getColor(getContext(),R.color.practice_normal_color));
                        serviceTime.setTextColor(ContextCompat.getColor(getContext(),R.color.practice_normal_color));
                        personTxt.setTextColor(ContextCompat.getColor(getContext(),R.color.practice_normal_color));
                        personNum.setTextColor(ContextCompat.getColor(getContext(),R.color.global_base));
                        tagTxt.setTextColor(ContextCompat.getColor(getContext(),R.color.practice_normal_color));
                        host.setTextColor(ContextCompat.getColor(getContext(),R.color.practice_normal_color));
                        expectTime.setTextColor(ContextCompat.getColor(getContext(),R.color.practice_normal_color));
                        Glide.with(getContext().getApplicationContext())
                                .load(R.drawable.practice_act_on_icon).into(status);
                        break;
                    // The only branch that also dims the head count instead of highlighting it.
                    case "END":
                        title.setTextColor(ContextCompat.getColor(getContext(),R.color.practice_global_black_lv1_60per));
                        address.setTextColor(ContextCompat.getColor(getContext(),R.color.practice_normal_color_60per));
                        endTime.setTextColor(ContextCompat.getColor(getContext(),R.color.practice_normal_color_60per));
                        serviceTime.setTextColor(ContextCompat.getColor(getContext(),R.color.practice_normal_color_60per));
                        personTxt.setTextColor(ContextCompat.getColor(getContext(),R.color.practice_normal_color_60per));
                        personNum.setTextColor(ContextCompat.getColor(getContext(),R.color.practice_normal_color_60per));
                        tagTxt.setTextColor(ContextCompat.getColor(getContext(),R.color.practice_normal_color_60per));
                        host.setTextColor(ContextCompat.getColor(getContext(),R.color.practice_normal_color_60per));
                        expectTime.setTextColor(ContextCompat.getColor(getContext(),R.color.practice_normal_color_60per));
                        Glide.with(getContext().getApplicationContext())
                                .load(R.drawable.practice_act_end_icon).into(status);
                        break;
                    case "NOT_BEGIN":
                        title.setTextColor(ContextCompat.getColor(getContext(),R.color.global_black_lv1));
                        address.setTextColor(ContextCompat.getColor(getContext(),R.color.practice_normal_color));
                        endTime.setTextColor(ContextCompat.getColor(getContext(),R.color.practice_normal_color));
                        serviceTime.setTextColor(ContextCompat.getColor(getContext(),R.color.practice_normal_color));
                        personTxt.setTextColor(ContextCompat.getColor(getContext(),R.color.practice_normal_color));
                        personNum.setTextColor(ContextCompat.getColor(getContext(),R.color.global_base));
                        tagTxt.setTextColor(ContextCompat.getColor(getContext(),R.color.practice_normal_color));
                        host.setTextColor(ContextCompat.getColor(getContext(),R.color.practice_normal_color));
                        expectTime.setTextColor(ContextCompat.getColor(getContext(),R.color.practice_normal_color));
                        Glide.with(getContext().getApplicationContext())
                                .load(R.drawable.practice_act_forecast_icon).into(status);
                        break;
                    // Any unlisted status is drawn like BEGINNING, with the same colours and icon.
                    default:
                        title.setTextColor(ContextCompat.getColor(getContext(),R.color.global_black_lv1));
                        address.setTextColor(ContextCompat.getColor(getContext(),R.color.practice_normal_color));
                        endTime.setTextColor(ContextCompat.getColor(getContext(),R.color.practice_normal_color));
                        serviceTime.setTextColor(ContextCompat.getColor(getContext(),R.color.practice_normal_color));
                        personTxt.setTextColor(ContextCompat.getColor(getContext(),R.color.practice_normal_color));
                        personNum.setTextColor(ContextCompat.getColor(getContext(),R.color.global_base));
                        tagTxt.setTextColor(ContextCompat.getColor(getContext(),R.color.practice_normal_color));
                        host.setTextColor(ContextCompat.getColor(getContext(),R.color.practice_normal_color));
                        expectTime.setTextColor(ContextCompat.getColor(getContext(),R.color.practice_normal_color));
                        Glide.with(getContext().getApplicationContext())
                                .load(R.drawable.practice_act_on_icon).into(status);
                        break;
                }
            }
        };
        // Set once here; later data changes only refresh the existing adapter through
        // notifyDataSetChanged.
        recycleView.setAdapter(adapter);
    }

    /**
     * 请求数据
     */
    private void loadData() {
        // The order matters: initData attaches the item click listener to the adapter that
        // initView creates, so reversing these calls would use a null adapter.
        initView();
        initData();
        // The first request uses page 1, the field default; showList then advances page for the
        // next load-more.
        switch (tabType){
            case 0:
                // The page number is sent as a string, for example "1".
                presenter.loadBySite("" + page, status, keyword, userId);
                break;
            case 1:
                presenter.loadByInst(areaId, "" + page, userName);
                break;
            case 2:
                presenter.loadByOrg(areaId, "" + page);
                break;
            default:
                break;
        }
    }

    /**
     * 业务逻辑
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initData() {
        // 设置缺省页面点击之后重新刷新数据
        loadMask.setOnReloadListener(v -> {
            // Shows 加载中... on the retry button until showList or showMessage sets it back to
            // 点击重试~.
            loadMask.setReloadButtonText("加载中...");
            // Retrying always starts again from the first page, and the presenter's reply then
            // replaces the list.
            page = 1;
            switch (tabType){
                case 0:
                    presenter.loadBySite("" + page, status, keyword, userId);
                    break;
                case 1:
                    presenter.loadByInst(areaId, "" + page, userName);
                    break;
                case 2:
                    presenter.loadByOrg(areaId, "" + page);
                    break;
                default:
                    break;
            }
        });
        // 下拉刷新
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadMask.setReloadButtonText("加载中...");
                // Reset to 1 so this request fetches the first page; showList then moves page to 2
                // for the next load-more.
                page = 1;
                switch (tabType){
                    case 0:
                        presenter.loadBySite("" + page, status, keyword, userId);
                        break;
                    case 1:
                        presenter.loadByInst(areaId, "" + page, userName);
                        break;
                    case 2:
                        presenter.loadByOrg(areaId, "" + page);
                        break;
                    default:
                        break;
                }
            }
        });

        // 上拉加载
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Sends page as it is, because showList already advanced it after the last
                // success; after the first page is shown, this asks for page 2.
                switch (tabType){
                    case 0:
                        presenter.loadBySite("" + page, status, keyword, userId);
                        break;
                    case 1:
                        presenter.loadByInst(areaId, "" + page, userName);
                        break;
                    case 2:
                        presenter.loadByOrg(areaId, "" + page);
                        break;
                    default:
                        break;
                }
            }
        });

        // 详情活动
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Bundle bundle = new Bundle();
                // The id is turned into a string by concatenation, so a numeric id such as 42 is
                // sent as "42".
                bundle.putString("id", "" + activityList.get(position).getId()); // 活动Id
                bundle.putString("userName", userName); // 用户名
                bundle.putString("instId",instId); //机构ID
                bundle.putString("userName",userName); //用户名
                bundle.putString("title",activityList.get(position).getName()); // 活动名称
                // The detail screen receives the activity id, its title, the user name and the
                // institution id through this route.
                RouterManager.router("/practice/practice_act_detail", bundle);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled here.
                return false;
            }
        });

        loadMask.setOnTouchListener((v, event) -> {
            // With status 0 the touch is not consumed, so it reaches whatever lies under the mask.
            if (loadMask.getStatus() == 0) {
                return false;
            } else {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touchDownY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        // For example, down at y=100 and up at y=150 gives 50, which is over 30,
                        // so the app bar expands; up at y=60 gives -40, so it collapses; any
                        // distance from -30 to 30 does nothing.
                        moveDistance = event.getY() - touchDownY;
                        if (loadMask.getStatus() != 0) {
                            if (moveDistance > 30) {
                                // Only these two host activities react; in any other host the
                                // gesture is consumed and nothing happens.
                                if (getActivity() instanceof StreetDetailActivity) {
                                    ((StreetDetailActivity) getActivity()).expandAppBar();
                                } else if (getActivity() instanceof PracticeTeamDetailActivity) {
                                    ((PracticeTeamDetailActivity) getActivity()).expandAppBar();
                                }
                            } else if (moveDistance < -30) {
                                if (getActivity() instanceof StreetDetailActivity) {
                                    ((StreetDetailActivity) getActivity()).collapseAppBar();
                                } else if (getActivity() instanceof PracticeTeamDetailActivity) {
                                    ((PracticeTeamDetailActivity) getActivity()).collapseAppBar();

                                }
                            }
                        }
                        break;
                }
            }
            // Returning true consumes ACTION_DOWN, which is required for this listener to receive
            // the later ACTION_UP.
            return true;
        });

        // Android's Spinner calls onItemSelected once when it is first laid out, with position 0.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String previous = status;
                switch (position){
                    case 0: // 全部类型
                        status = "ALL";
                        break;
                    case 1: // 正在招募
                        status = "RECRUIT";
                        break;
                    case 2: // 服务中
                        status = "SERVICE";
                        break;
                    case 3:
                        status = "END"; // 已结束
                        break;
                    default:
                        status = "ALL";
                        break;
                }
                // The equality check stops that first callback, and any reselection of the same
                // status, from sending a duplicate request, since position 0 maps to ALL, the
                // default.
                if (status.equals(previous)) {
                    return;
                }
                // A new status filter starts again from page 1, and the reply replaces the current
                // list.
                page = 1;
                presenter.loadBySite("" + page, status, keyword, userId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        searchTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // keyword follows the box exactly, including surrounding spaces, while the check
                // below trims.
                keyword = s.toString();
                // Text made only of spaces counts as empty, so "   " shows 取消 and hides the clear
                // button.
                if (StringUtils.isNotEmpty(s.toString()) && s.toString().trim().length() > 0){
                    searchBtn.setText("搜索");
                    searchDel.setVisibility(View.VISIBLE);
                } else {
                    searchBtn.setText("取消");
                    searchDel.setVisibility(View.GONE);
                }
            }
        });

        searchTxt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId){
                    case EditorInfo.IME_ACTION_SEARCH:
                        // Reads the box again, so the request uses exactly what is shown even if
                        // keyword were stale.
                        keyword = searchTxt.getText().toString();
                        page = 1;
                        presenter.loadBySite("" + page, status, keyword, userId);
                        hideKeyboard();
                        break;
                }
                // Returning false lets the editor's default handling of the action continue after
                // the search is sent.
                return false;
            }
        });

    }

    /**
     * 登录状态变化后刷新数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(Event.LoginMessage loginMessage) {
        // userName is read again because tab 1 sends it, so a login or logout changes what that
        // tab loads.
        if (null != loginMessage) {
            userName = CommonUtils.getInstance().getUserName();
            // A login change reloads from the first page, so the reply replaces the list instead
            // of appending to it.
            page = 1;
            switch (tabType){
                case 0:
                    presenter.loadBySite("" + page, status, keyword, userId);
                    break;
                case 1:
                    presenter.loadByInst(areaId, "" + page, userName);
                    break;
                case 2:
                    presenter.loadByOrg(areaId, "" + page);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Fragment 可见时触发
     */
    @Override
    public void onVisible() {
    }

    /**
     * Fragment 不可见时触发
     */
    @Override
    public void onInvisible() {
    }

    @Override
    public void lazyLoad() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initViews, so the event bus stops delivering to this fragment
        // once it is destroyed.
        BusFactory.getInstance().unregister(this);
    }

    /**
     * Activity 调用fragment方法
     */
    public static PracticeActFragment newInstance(String areaId,int tabType, String instId, String userId) {
        // Sets the fields directly and also stores them in the arguments bundle, which initViews
        // reads back and which survives a recreation.
        PracticeActFragment fragment = new PracticeActFragment();
        fragment.setAreaId(areaId);
        fragment.setTabType(tabType);
        fragment.setInstId(instId); // 机构的id
        fragment.setUserId(userId); // 用户id
        Bundle args = new Bundle();
        args.putString("areaId", areaId);
        args.putInt("tabType", tabType);
        args.putString("instId", instId);
        args.putString("userId", userId);
        fragment.setArguments(args);
        return fragment;
    }

    public void setTabType(int tabType) {
        this.tabType = tabType;
    }

    @Override
    public void showList(List<PracticeAcitivityBean> list, boolean isLoadMore) {
        // Restores the retry text that the reload listener changed to 加载中....
        loadMask.setReloadButtonText("点击重试~");
        loadMask.setStatus(LoadingLayout.Success);
        // Advances on every success, refresh or load-more alike: a refresh sends page 1 and leaves
        // page at 2, and each load-more then moves it up by one more.
        page++;
        // A refresh clears the old rows first so that the first page replaces them, while a
        // load-more appends; each branch stops only its own indicator.
        if (isLoadMore) {
            refresh.finishLoadMore();
        } else {
            refresh.finishRefresh();
            activityList.clear();
        }
        // The list is filled in place and the whole adapter is refreshed, so earlier rows are
        // rebound as well.
        activityList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showMessage(String msg, boolean isLoadMore) {
        // Restores the retry text so the error screen offers a retry again.
        loadMask.setReloadButtonText("点击重试~");

        // A failed load-more only stops the footer: the rows already shown stay visible, and page
        // is not advanced, so the next pull asks for the same page again.
        if (isLoadMore){
            refresh.finishLoadMore();
        } else {
            refresh.finishRefresh();
            loadMask.setStatus(LoadingLayout.Error);
            // A missing network is checked first; otherwise a message containing 暂无 shows the
            // empty-content image, and any other message shows the error image with the message
            // text.
            if (!NetUtil.isConnected(getContext())){
                loadMask.setErrorImage(R.drawable.error_network);
                loadMask.setErrorText("网络异常，请检查您的网络！");
            } else if (msg.contains("暂无")) {
                loadMask.setErrorImage(R.drawable.empty_content);
                loadMask.setErrorText(msg);
            } else {
                loadMask.setErrorImage(R.drawable.error_content);
                loadMask.setErrorText(msg);
            }
        }
    }

    @OnClick({R2.id.search_btn,R2.id.search_txt_delete})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.search_btn) {
            // The button text is the mode flag: afterTextChanged sets 搜索 when the box holds text
            // other than spaces, and 取消 otherwise.
            if (searchBtn.getText().toString().equals("搜索")){
                hideKeyboard();
                // Guards against an empty keyword; a keyword made only of spaces passes this check
                // because it is not trimmed.
                if (StringUtils.isNotEmpty(keyword)){
                    page = 1;
                    presenter.loadBySite("" + page, status, keyword, userId);
                } else {
                    showToastWithType("搜索内容不能为空！",4);
                }
            } else {
                // In the other state this reloads the first page with whatever keyword holds at
                // that moment.
                page = 1;
                presenter.loadBySite("" + page, status, keyword, userId);
            }
        } else if (id == R.id.search_txt_delete) {
            // Clearing the box runs afterTextChanged, which empties keyword, switches the button
            // to 取消 and hides this clear button; no request is sent until the button is pressed.
            searchTxt.setText("");
        }
    }
}
