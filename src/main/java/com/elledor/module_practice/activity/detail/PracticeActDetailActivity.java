/*
 * Shows one practice activity loaded through PracticeActDetailPresenter and drives its sign-up,
 * photo upload, like, share, comment and check-in actions. initView reads the intent extras,
 * builds the presenter, registers on the event bus and asks for the detail, plus the volunteer
 * status when a user is logged in. The presenter answers through the view callbacks: showActDetail
 * stores the bean in actBean and sets every label and button, and the click handlers later read
 * that bean. The flags skipVolunteerCheck and applyPending tell showVolunteerStatus which request
 * a reply belongs to, so clicks must set them before calling checkVolunteer. Bus events for login
 * changes and refreshes reload the detail.
 */
package com.elledor.module_practice.activity.detail;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.permissions.RxPermissions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.elledor.module_practice.R;
import com.elledor.module_practice.R2;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.basiclib.utils.DateUtils;
import com.elledor.webtv.basiclib.utils.MPermissionUtils;
import com.elledor.webtv.basiclib.utils.NetUtil;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.basiclib.utils.dialog.OtherDialog;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.civilized.PracticeAcitivityBean;
import com.elledor.webtv.commonlib.entity.civilized.PracticeIsVolunteerBean;
import com.elledor.webtv.commonlib.entity.civilized.PracticeVolunteerBean;
import com.elledor.webtv.commonlib.service.UserService;
import com.elledor.webtv.commonlib.utils.MJavascriptInterface;
import com.elledor.webtv.commonlib.utils.MShareBoard;
import com.elledor.webtv.commonlib.utils.cache.SpfManager;
import com.elledor.webtv.commonlib.utils.eventbus.BusFactory;
import com.elledor.webtv.commonlib.utils.eventbus.Event;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

/**
 * Other modules open this screen through this ARouter path; initView reads the extras "id",
 * "title", "type" and "instId" from the launching intent.
 */
@Route(path = "/practice/practice_act_detail")
public class PracticeActDetailActivity extends BaseActivity implements PracticeActDetailContract.PracticeActDetailView {

    /**
     * ButterKnife bindings use R2 ids because R ids in a library module are not compile-time
     * constants, and annotations need constants.
     */
    @BindView(R2.id.cover)
    public ImageView cover;
    @BindView(R2.id.sub_title)
    public TextView subTitle;
    @BindView(R2.id.tag)
    public TextView tag;
    @BindView(R2.id.parameter)
    public TextView parameter;
    @BindView(R2.id.web_view)
    public WebView webView;
    @BindView(R2.id.content_layout)
    public CardView contentLayout;
    @BindView(R2.id.act_address)
    public TextView actAddress;
    @BindView(R2.id.act_love)
    public TextView actLove;
    @BindView(R2.id.end_time)
    public TextView endTime;
    @BindView(R2.id.expect_time)
    public TextView expectTime;
    @BindView(R2.id.service_time)
    public TextView serviceTime;
    @BindView(R2.id.join_num)
    public TextView joinNum;
    @BindView(R2.id.street)
    public TextView street;
    @BindView(R2.id.person_num)
    public TextView personNum;
    @BindView(R2.id.person_layout)
    public CardView personLayout;
    @BindView(R2.id.live_cover)
    public RoundedImageView liveCover;
    @BindView(R2.id.live_layout)
    public CardView liveLayout;
    @BindView(R2.id.act_like_btn)
    public Button actLikeBtn;
    @BindView(R2.id.load_mask)
    public LoadingLayout loadMask;
    @BindView(R2.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R2.id.title)
    public TextView title;
    @BindView(R2.id.sign_off_layout)
    public LinearLayout signOffLayout;
    @BindView(R2.id.sign_public)
    public TextView signPublic;
    @BindView(R2.id.sign_volunteer)
    public TextView signVolunteer;
    @BindView(R2.id.upload_picture)
    public TextView uploadPicture;
    /**
     * Created in initView and held here; every detail, like, sign and volunteer request goes
     * through it.
     */
    private PracticeActDetailPresenter presenter;
    private String actId;
    private String actTitle;
    private String actType;
    /**
     * Read once when the activity is built and replaced by getMessage on login changes; an empty
     * value is treated as not logged in by the like handler and by initView.
     */
    private String userId = CommonUtils.getInstance().getUserName();
    /**
     * Passed on from the intent to the volunteer registration page whenever the user has to
     * register first.
     */
    private String institutionId;
    /**
     * Latest detail from showActDetail; the sign-in, volunteer and share handlers read it to
     * decide what to do.
     */
    private PracticeAcitivityBean actBean;
    /**
     * Grid adapter for volunteer avatars; it keeps a reference to volunteers, so that list is
     * refilled in place, not replaced.
     */
    private CommonAdapter<PracticeVolunteerBean> volunteerAdapter;
    /**
     * Cleared and refilled by showActDetail, then notifyDataSetChanged redraws the grid from it.
     */
    private List<PracticeVolunteerBean> volunteers=new ArrayList<>();
    private RxPermissions permissions;
    /**
     * Set by a refresh event whose activity id is 1 and consumed by the next showActDetail, which
     * posts a PracticeSignRefresh with the fresh bean exactly once.
     */
    private boolean refreshSignFlag=false;
    /**
     * Set by the upload-photo click so the next volunteer status reply routes to the apply page
     * instead of the sign-up flow.
     */
    private boolean applyPending=false;
    /**
     * When true, the next showVolunteerStatus only stores the bean and returns, so background
     * checks from initView, login events and the public sign button open no dialog or page.
     */
    private boolean skipVolunteerCheck;
    /**
     * Last volunteer status; the confirm dialog's positive button reads its volId when the user
     * agrees to sign up.
     */
    private PracticeIsVolunteerBean volunteerBean;

    @Override
    public int getLayoutId() {
        return R.layout.practice_activity_act_detail;
    }

    @Override
    public void initView() {
        actId = getIntent().getStringExtra("id");
        actTitle=getIntent().getStringExtra("title");
        actType=getIntent().getStringExtra("type");
        institutionId=getIntent().getStringExtra("instId");
        presenter = new PracticeActDetailPresenter(this);
        // Paired with the unregister in onDestroy so events stop once the screen is gone.
        BusFactory.getInstance().register(this);
        permissions=new RxPermissions(this);

        // Stays in the loading state until showActDetail sets success or showLoadError sets error.
        loadMask.setStatus(LoadingLayout.Loading);
        // A missing or empty title extra falls back to a fixed default heading.
        if (StringUtils.isEmpty(actTitle)){
            title.setText("活动详情");
        }else {
            title.setText(actTitle);
        }
        // Five avatars per row in the enrolled-volunteers grid.
        recyclerView.setLayoutManager(new GridLayoutManager(this,5)
        );
        volunteerAdapter=new CommonAdapter<PracticeVolunteerBean>(this,R.layout.practice_item_act_detail,volunteers) {
            @Override
            public void convert(ViewHolder holder, PracticeVolunteerBean volunteerBean, int position) {
                RoundedImageView roundedImageView = holder.getView(R.id.cover);
                // The default head image serves as both placeholder and error image, so a
                // volunteer without a logo still gets an avatar.
                Glide.with(PracticeActDetailActivity.this).load(volunteerBean.getLogo())
                        .apply(new RequestOptions().error(R.drawable.comment_head_default).placeholder(R.drawable.comment_head_default))
                        .into(roundedImageView);
                holder.setText(R.id.name,volunteerBean.getName());
            }
        };
        recyclerView.setAdapter(volunteerAdapter);
        // Sent even when userId is empty; the user id lets the reply carry this user's sign and
        // like state.
        presenter.getActDetail(actId, userId);
        // Only for a logged-in user; the skip flag makes the reply merely cache the volunteer
        // status without opening anything.
        if (StringUtils.isNotEmpty(userId)){
            skipVolunteerCheck=true;
            presenter.checkVolunteer(userId);
        }
    }

    @Override
    public void initData() {
        // The retry button shows a loading label while the detail request runs; showActDetail and
        // showLoadError both set the label back.
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadMask.setReloadButtonText("加载中...");
                presenter.getActDetail(actId, userId);
            }
        });
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showLikeCount(int count) {
        actLikeBtn.setEnabled(false);
        actLikeBtn.setText(count + "人喜欢");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(Event.LoginMessage message) {
        if (message != null) {
            if (message.isLoggedIn()) {
                userId = CommonUtils.getInstance().getUserName();
            } else {
                userId = "";
            }
            presenter.getActDetail(actId, userId);
            skipVolunteerCheck=true;
            presenter.checkVolunteer(userId);
        }
    }

    @Override
    public void initImmersionBar(ImmersionBar immersionBar) {
        setupImmersionBar();
    }

    @Override
    public void showMessage(String msg) {
        showToastWithType(msg,4);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusFactory.getInstance().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
                return true;
            }else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showActDetail(PracticeAcitivityBean bean) {
        // Resets the retry label, which onReload may have changed while loading.
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~");
        actBean=bean;
        // Forwards the new bean to whatever listens for sign refreshes, then clears the flag so
        // later reloads do not post again.
        if (refreshSignFlag){
            BusFactory.getInstance().post(new Event.PracticeSignRefresh(actBean));
            refreshSignFlag=false;
        }
        Glide.with(getApplicationContext()).load(bean.getLogo())
                .apply(new RequestOptions().error(R.drawable.cover_normal_default).placeholder(R.drawable.cover_normal_default))
                .into(cover);
        subTitle.setText(bean.getName());
        // Sign-in type 0 gets the location label; any other value gets the scan label.
        if (actBean.getSigninType() == 0){
            parameter.setText("定位签到  " + bean.getHitCount() + "人感兴趣  " + bean.getCommentCount() + "评论");
        }else {
            parameter.setText("扫码签到  " + bean.getHitCount() + "人感兴趣  " + bean.getCommentCount() + "评论");
        }
        // Type names are joined with "、"; for types A, B and C the tag reads "A、B、C". The tag is
        // hidden when the list is null or empty.
        if (bean.getTypes() != null && bean.getTypes().size() > 0) {
            tag.setVisibility(View.VISIBLE);
            StringBuilder tagBuilder = new StringBuilder();
            for (int i = 0; i < bean.getTypes().size(); i++) {
                if (i == 0) {
                    tagBuilder.append((bean.getTypes()).get(i).getName());
                } else {
                    tagBuilder.append("、");
                    tagBuilder.append((bean.getTypes()).get(i).getName());
                }
            }
            tag.setText(tagBuilder.toString());
        } else {
            tag.setVisibility(View.GONE);
        }

        // Settings are applied before loading so images stay blocked until the page finishes.
        initWebView();
        if (StringUtils.isNotEmpty(bean.getContent())) {
            contentLayout.setVisibility(View.VISIBLE);
            // The formatted HTML is loaded with a null base URL, and the image URLs are pulled
            // from that same formatted text for the "imagelistener" interface.
            String afterContent = formatHtml(bean.getContent());
            webView.loadDataWithBaseURL(null, afterContent, "text/html", "utf-8", null);
            webView.addJavascriptInterface(new MJavascriptInterface(PracticeActDetailActivity.this, StringUtils.getImageUrls(afterContent)), "imagelistener");
            webView.setWebViewClient(new MyWebViewClient());
        }else{
            // No content means the whole content card is hidden, and the WebView is left
            // untouched.
            contentLayout.setVisibility(View.GONE);
        }

        actAddress.setText("地址：" + bean.getAddress());
        actLove.setText("爱心分数：" + bean.getScore() + "分");
        endTime.setText("招募截止：" + DateUtils.formatDate(bean.getEndTime()));
        // An empty start or deadline is turned into "" before formatting, so a missing time gives
        // empty text around the dash.
        serviceTime.setText("服务时间：" + DateUtils.formatDateTime(StringUtils.isEmpty(bean.getRegistrationStart())?"":bean.getRegistrationStart())+ " -" + DateUtils.formatDateTime(StringUtils.isEmpty(bean.getRegistrationDeadline())?"":bean.getRegistrationDeadline()));
        // Activities with actSignType 1 show no expected duration; every other value shows the
        // service hours.
        if (bean.getActSignType() == 1){
            expectTime.setVisibility(View.GONE);
        }else {
            expectTime.setVisibility(View.VISIBLE);
            expectTime.setText("预计服务时长：" + bean.getServiceTime() + "小时");
        }


        joinNum.setText(bean.getVolunteerNum() + "/" + bean.getQuantityDemanded());
        // Type "1" from the intent labels the source as a love match; any other or missing type
        // labels it as organiser.
        if (StringUtils.isNotEmpty(actType)&&"1".equals(actType)){
            street.setText("爱心对接：" + bean.getSource());
        }else {
            street.setText("主办单位：" + bean.getSource());
        }


        // A demand of 0 means no limit: 5 volunteers with demand 0 read "5/不限", while 5 with
        // demand 20 read "5/20". This overwrites the text set just above.
        if (bean.getQuantityDemanded()==0){
            joinNum.setText(bean.getVolunteerNum() + "/不限");
        }else {
            joinNum.setText(bean.getVolunteerNum() + "/" + bean.getQuantityDemanded());
        }


        // The enrolled section appears only when the bean carries at least one volunteer.
        if (bean.getVolunteers() != null && bean.getVolunteers().size() > 0) {
            personLayout.setVisibility(View.VISIBLE);
            personNum.setText("已报名（" + bean.getVolunteerNum() + "人）");
            volunteers.clear();
            volunteers.addAll(bean.getVolunteers());
            volunteerAdapter.notifyDataSetChanged();
        }else {
            personLayout.setVisibility(View.GONE);
        }

        // The status string picks the bottom buttons. In each branch, isSign 1 is signed with
        // upload allowed while isCheck is 0, isSign 2 is signed with upload disabled, and other
        // values mean not signed.
        switch (bean.getStatus()) {
            case "BEGINNING":
                // Once the activity has begun, the sign buttons are hidden and the upload button
                // becomes a disabled started label.
                signOffLayout.setVisibility(View.GONE);
                uploadPicture.setVisibility(View.VISIBLE);
                uploadPicture.setEnabled(false);
                uploadPicture.setText("已开始");
                break;
            case "RECRUIT":
                joinNum.setTextColor(getResources().getColor(R.color.global_base));
                // A demand of 0 is mapped to one billion so an unlimited activity is never treated
                // as full; with demand 10 and 10 volunteers it is full.
                int tempNum = bean.getQuantityDemanded()==0?1000000000:bean.getQuantityDemanded();
                if (bean.getVolunteerNum() >= tempNum) {
                    signVolunteer.setText("报名已满");
                    signPublic.setEnabled(false);
                    signVolunteer.setEnabled(false);
                    // When full, both sign buttons are disabled first, and the public button is
                    // then re-enabled only for a user who has not signed.
                    if (bean.getIsSign() == 1){
                        signOffLayout.setVisibility(View.GONE);
                        uploadPicture.setVisibility(View.VISIBLE);
                        if (bean.getIsCheck() == 0){
                            uploadPicture.setEnabled(true);
                        }else {
                            uploadPicture.setEnabled(false);
                        }
                    }else if (bean.getIsSign() == 2 ){
                        signOffLayout.setVisibility(View.VISIBLE);
                        uploadPicture.setVisibility(View.GONE);
                        signPublic.setText("已报名");
                    }else {
                        signOffLayout.setVisibility(View.VISIBLE);
                        uploadPicture.setVisibility(View.GONE);
                        signPublic.setEnabled(true);
                    }
                } else {
                    // Not full: a signed user gets the upload button in place of the sign buttons,
                    // and an unsigned user gets both sign buttons enabled.
                    if (bean.getIsSign() == 1){
                        signOffLayout.setVisibility(View.GONE);
                        uploadPicture.setVisibility(View.VISIBLE);
                        uploadPicture.setText("上传活动照片");
                        signPublic.setText("已报名");
                        signVolunteer.setText("已报名");
                        signPublic.setEnabled(false);
                        signVolunteer.setEnabled(false);
                        if (bean.getIsCheck() == 0){
                            uploadPicture.setEnabled(true);
                        }else {
                            uploadPicture.setEnabled(false);
                        }
                    }else if (bean.getIsSign() == 2){
                        signOffLayout.setVisibility(View.GONE);
                        uploadPicture.setVisibility(View.VISIBLE);
                        signPublic.setText("已报名");
                        signVolunteer.setText("已报名");
                        uploadPicture.setText("上传活动照片");
                        signPublic.setEnabled(false);
                        signVolunteer.setEnabled(false);
                        uploadPicture.setEnabled(false);
                    }else {
                        signOffLayout.setVisibility(View.VISIBLE);
                        uploadPicture.setVisibility(View.GONE);
                        signPublic.setEnabled(true);
                        signVolunteer.setEnabled(true);
                    }


                }
                break;
            case "END":
                // After the end, a signed user may still upload while isCheck is 0; others see a
                // disabled service-ended label.
                joinNum.setTextColor(getResources().getColor(R.color.practice_normal_color));
                if (bean.getIsSign() == 1){
                    signOffLayout.setVisibility(View.GONE);
                    uploadPicture.setVisibility(View.VISIBLE);
                    uploadPicture.setText("上传活动照片");
                    if (bean.getIsCheck() == 0){
                        uploadPicture.setEnabled(true);
                    }else {
                        uploadPicture.setEnabled(false);
                    }
                }else if (bean.getIsSign() == 2){
                    signOffLayout.setVisibility(View.GONE);
                    uploadPicture.setVisibility(View.VISIBLE);
                    uploadPicture.setText("上传活动照片");
                    uploadPicture.setEnabled(false);
                }else {
                    signOffLayout.setVisibility(View.GONE);
                    uploadPicture.setVisibility(View.VISIBLE);
                    uploadPicture.setEnabled(false);
                    uploadPicture.setText("服务已结束");
                }

                break;
            case "SERVICE":
                // During service, unsigned users see both sign buttons disabled with a
                // recruitment-closed label.
                if (bean.getIsSign() == 1){
                    uploadPicture.setText("上传活动照片");
                    signOffLayout.setVisibility(View.GONE);
                    uploadPicture.setVisibility(View.VISIBLE);
                    if (bean.getIsCheck() == 0){
                        uploadPicture.setEnabled(true);
                    }else {
                        uploadPicture.setEnabled(false);
                    }
                }else if (bean.getIsSign() == 2){
                    uploadPicture.setText("上传活动照片");
                    signOffLayout.setVisibility(View.GONE);
                    uploadPicture.setVisibility(View.VISIBLE);
                    uploadPicture.setEnabled(false);
                }else {
                    signOffLayout.setVisibility(View.VISIBLE);
                    uploadPicture.setVisibility(View.GONE);
                    signPublic.setText("招募已截止");
                    signVolunteer.setText("招募已截止");
                    signPublic.setEnabled(false);
                    signVolunteer.setEnabled(false);
                }
                break;
            default:
                // Any other status, such as NOT_BEGIN, shows both sign buttons enabled; the
                // volunteer sign click then reports the start time instead of signing up.
                joinNum.setTextColor(getResources().getColor(R.color.practice_normal_color));
                signOffLayout.setVisibility(View.VISIBLE);
                uploadPicture.setVisibility(View.GONE);
                signPublic.setEnabled(true);
                signVolunteer.setEnabled(true);
                break;
        }

        //设置喜欢按钮
        if (actBean.getIsLike() == 0) {
            // Enabled only while isLike is 0, so a user who already liked cannot send another
            // like; the count is the bean's fabulous value.
            actLikeBtn.setEnabled(true);
        } else {
            actLikeBtn.setEnabled(false);
        }
        actLikeBtn.setText(bean.getFabulous() + "人喜欢");
    }

    @Override
    public void showVolunteerStatus(PracticeIsVolunteerBean bean) {
        volunteerBean=bean;
        // A silent check consumes the flag and stops here; applyPending is left untouched and
        // takes effect on the next reply.
        if (skipVolunteerCheck){
            skipVolunteerCheck=false;
            return;
        }
        // Upload-photo path: it consumes the flag and opens the apply page with the user name,
        // activity id and volunteer id.
        if (applyPending){
            applyPending=false;
            String userName = CommonUtils.getInstance().getUserName();
            Bundle bundle = new Bundle();
            bundle.putString("userName",userName);
            bundle.putString("id",actId);
            bundle.putString("volId",bean.getVolId()+"");
            RouterManager.router("/practice/practice_apply",bundle);
        }else {
            // A volId of 0 means the user is not a volunteer, so they are sent to registration
            // with the institution id.
            if (bean.getVolId()==0){
                showToastWithType("请先注册成为志愿者！",4);
                Bundle bundle = new Bundle();
                bundle.putBoolean("isVolunteer",true);
                bundle.putString("instId",institutionId);
                RouterManager.router("/practice/practice_volunteer_sign",bundle);
            }else{
                // PASS opens a confirm dialog whose positive button signs up with the stored
                // volId. DEL and NOT_PASS are handled like an unregistered user, NOT_VERIFY only
                // shows a toast, and any other status does nothing.
                switch (bean.getStatus()) {
                    case "PASS":
                        new OtherDialog.Builder(PracticeActDetailActivity.this).setContentView(R.layout.practice_act_sign_dialog).setDismissOnClick(R.id.negative_btn)
                                .setOnClick(R.id.positive_btn, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        presenter.signAct(actId, volunteerBean.getVolId()+"");
                                    }
                                }).show();
                        break;
                    case "DEL":
                    case "NOT_PASS":
                        showToastWithType("请先注册成为志愿者！",4);
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isVolunteer",true);
                        bundle.putString("instId",institutionId);
                        RouterManager.router("/practice/practice_volunteer_sign",bundle);
                        break;
                    case "NOT_VERIFY":
                        showToastWithType("志愿者资格审核中",4);
                        break;
                    default:
                        break;
                }
            }
        }


    }

    @Override
    public void showSignResult(boolean result) {
        if (result){
            showToastWithType("报名成功！",4);
            presenter.getActDetail(actId, userId);
        }else {
            showToastWithType("报名失败，请稍后再试！",4);
        }
    }

    @OnClick({R2.id.back_btn, R2.id.share_btn, R2.id.act_like_btn, R2.id.sign_public, R2.id.sign_volunteer, R2.id.upload_picture, R2.id.comment, R2.id.cover_layout, R2.id.sign_enter_btn})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.back_btn) {
            finish();
        } else if (i == R.id.share_btn) {
            // The share board needs storage permission; it opens only if the detail has already
            // loaded, and a denial shows a tips dialog.
            MPermissionUtils.requestPermissions(PracticeActDetailActivity.this, 1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new MPermissionUtils.OnPermissionListener() {
                @Override
                public void onPermissionGranted() {
                    if (actBean != null) {
                        new MShareBoard(PracticeActDetailActivity.this, actId, actBean.getName(), actBean.getLogo(), "", CommonUtils.getInstance().getBannerId(), 26).showPopupWindow();
                    }
                }

                @Override
                public void onPermissionDenied() {
                    MPermissionUtils.showTipsDialog(PracticeActDetailActivity.this);
                }
            });
        } else if (i == R.id.act_like_btn) {
            // Without a user id, the user is sent to login and the like is not sent.
            if (StringUtils.isEmpty(userId)) {
                RouterManager.routerLogin(PracticeActDetailActivity.this, 0);
                Toasty.normal(PracticeActDetailActivity.this, "尚未登录或登录已失效！", 0).show();
            } else {
                presenter.likeAct(actId, userId);
            }

        } else if (i == R.id.sign_public) {
            // The public sign button sets the skip flag, so for a logged-in user it only refreshes
            // the cached volunteer status.
            CommonUtils.getInstance().checkLogin(new UserService.LoginCallBack() {
                @Override
                public void onLoginResult(boolean result) {
                    if (result) {
                        skipVolunteerCheck=true;
                        String userName = CommonUtils.getInstance().getUserName();
                        presenter.checkVolunteer(userName);

                    } else {
                        Toasty.normal(PracticeActDetailActivity.this, "尚未登录或登录已失效！").show();
                        RouterManager.routerLogin(PracticeActDetailActivity.this, 0);
                    }
                }

                @Override
                public void onLoginError(String error) {

                }
            });
        } else if (i == R.id.sign_volunteer) {
            // Before recruitment starts, a toast shows the start time; otherwise the volunteer
            // status is checked without the skip flag, so the reply drives registration or the
            // sign-up dialog.
            if (actBean.getStatus().equals("NOT_BEGIN")){
                showToastWithType("报名活动将于"+actBean.getStartTime()+"开始，敬请期待！",4);
            }else {
                CommonUtils.getInstance().checkLogin(new UserService.LoginCallBack() {
                    @Override
                    public void onLoginResult(boolean result) {
                        if (result) {
                            String userName = CommonUtils.getInstance().getUserName();
                            presenter.checkVolunteer(userName);

                        } else {
                            Toasty.normal(PracticeActDetailActivity.this, "尚未登录或登录已失效！").show();
                            RouterManager.routerLogin(PracticeActDetailActivity.this, 0);
                        }
                    }

                    @Override
                    public void onLoginError(String error) {

                    }
                });
            }

        } else if (i == R.id.upload_picture) {
            // Sets applyPending before the check so the status reply opens the apply page rather
            // than the sign-up flow.
            CommonUtils.getInstance().checkLogin(new UserService.LoginCallBack() {
                @Override
                public void onLoginResult(boolean result) {
                    if (result) {
                        applyPending=true;
                        String userName = CommonUtils.getInstance().getUserName();
                        presenter.checkVolunteer(userName);
                    } else {
                        RouterManager.routerLogin(PracticeActDetailActivity.this, 0);
                    }
                }

                @Override
                public void onLoginError(String error) {

                }
            });
        } else if (i == R.id.comment) {
            // Opens the comment list for this activity, passing only its id.
            Bundle bundle = new Bundle();
            bundle.putString("id", actId);
            RouterManager.router("/practice/practice_comment",bundle);
        } else if (i == R.id.cover_layout) {
        } else if (i == R.id.sign_enter_btn) {
            // Check-in requires login, then fine location permission, then isSign 1, then the
            // current time within the registration start and deadline. Sign-in type 0 opens the
            // location sign page with the whole bean, 1 or 2 open the QR code page with the vol
            // id, and any other type asks for the camera before opening the scanner. A denied
            // permission does nothing.
            CommonUtils.getInstance().checkLogin(new UserService.LoginCallBack() {
                @SuppressLint("CheckResult")
                @Override
                public void onLoginResult(boolean result) {
                    if (result) {
                        permissions.request(Manifest.permission.ACCESS_FINE_LOCATION)
                                .subscribe(permission -> {
                                    if (permission) {
                                        if (actBean.getIsSign() == 1){
                                            if (DateUtils.isInPeriod(actBean.getRegistrationStart(), actBean.getRegistrationDeadline())) {
                                                if (actBean.getSigninType() == 0){
                                                    Bundle bundle = new Bundle();
                                                    bundle.putSerializable("bean",actBean);
                                                    RouterManager.router("/practice/practice_sign_home",bundle);
                                                }else if (actBean.getSigninType() == 1||actBean.getSigninType() == 2){
                                                    Bundle bundle = new Bundle();
                                                    bundle.putString("volId",actBean.getVol().getId()+"");
                                                    bundle.putBoolean("isHome",false);
                                                    RouterManager.router("/practice/practice_qr_code",bundle);
                                                }else {
                                                    permissions.request(Manifest.permission.CAMERA).subscribe(cameraGranted -> {
                                                        if (cameraGranted) {
                                                            RouterManager.router("/practice/practice_scan");
                                                        }
                                                    });
                                                }
                                            } else {
                                                showToastWithType("服务尚未开始或已经截止！",4);
                                            }
                                        }else {
                                            showToastWithType("您尚未报名该活动！",4);
                                        }

                                    }
                                });
                    } else {
                        Toasty.normal(PracticeActDetailActivity.this, "尚未登录或登录已失效！").show();
                        RouterManager.routerLogin(PracticeActDetailActivity.this, 0);
                    }
                }

                @Override
                public void onLoginError(String error) {

                }
            });

        }
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        return null;
    }

    /**
     * Keeps network images blocked while a page loads, then unblocks them when it finishes unless
     * the device is off Wi-Fi and the "noPicture" preference is true.
     */
    public class MyWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            if (NetUtil.isWifi(PracticeActDetailActivity.this)) {
                webView.getSettings().setBlockNetworkImage(false);
            }else{
                if (SpfManager.getInstance(PracticeActDetailActivity.this).getBoolean("noPicture", false)) {
                    webView.getSettings().setBlockNetworkImage(true);
                }else{
                    webView.getSettings().setBlockNetworkImage(false);
                }
            }

            // Measuring with UNSPECIFIED for both sizes after loading makes the WebView recompute
            // its size from the finished content.
            int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            webView.measure(w, h);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            // Re-blocks images at each page start so text shows before any network image loads.
            webView.getSettings().setBlockNetworkImage(true);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // http and https links stay in the WebView; other schemes go to an external app. An
            // exception from startActivity, for example when no app can handle the link, is only
            // printed.
            if (url.startsWith("http:") || url.startsWith("https:") ) {
                return false;
            }else{
                try{
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e){
                    e.printStackTrace();
                }
                return true;
            }
        }
    }

    private void initWebView() {
        // JavaScript stays off, the wide viewport is disabled and a single-column layout is used,
        // so the content fits the card width.
        webView.getSettings().setJavaScriptEnabled(false);
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.getSettings().setUseWideViewPort(false);
        webView.getSettings().setLoadWithOverviewMode(true);

        //设置渲染优先级
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);

        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // The stored font level defaults to 2, which maps to 100% zoom.
        int fontSize = SpfManager.getInstance(this).getInt("fontSize",2);
        setWebViewTextZoom(fontSize);

        //页面加载完成前先不加载网络图片
        webView.getSettings().setBlockNetworkImage(true);
    }

    /**
     * Maps font levels 0 to 4 to zoom 50, 75, 100, 150 and 200; level 3 gives 150. Any other value
     * leaves the current zoom as it is.
     */
    private void setWebViewTextZoom(int fontSize){
        switch (fontSize) {
            case 0:
                webView.getSettings().setTextZoom(50);
                break;
            case 1:
                webView.getSettings().setTextZoom(75);
                break;
            case 2:
                webView.getSettings().setTextZoom(100);
                break;
            case 3:
                webView.getSettings().setTextZoom(150);
                break;
            case 4:
                webView.getSettings().setTextZoom(200);
                break;
            default:
                break;
        }
    }

    /**
     * Parses the content with Jsoup, caps each image at full width, sets videos to 100% width with
     * auto height, and drops div.titleDivs blocks. The text returned is the serialized document
     * that Jsoup wraps around the fragment.
     */
    private String formatHtml(String html) {
        Element doc = Jsoup.parse(html);

        for (Element img : doc.getElementsByTag("img")) {
            img.attr("style", "max-width:100% !important;max-height:auto !important");
        }

        for (Element video : doc.getElementsByTag("video")){
            video.attr("width","100%").attr("height","auto");
        }

        doc.select("div.titleDivs").remove();

        doc.toString();

        return doc.toString();
    }

    @Override
    public void showLoadError(String tip) {
        loadMask.setStatus(LoadingLayout.Error);
        loadMask.setReloadButtonText("点击重试~");
        if (!NetUtil.isConnected(this)){
            loadMask.setErrorImage(R.drawable.error_network);
            loadMask.setErrorText("网络异常，请检查您的网络！");
        }else {
            if (tip.contains("暂无")) {
                loadMask.setErrorImage(R.drawable.empty_content);
                loadMask.setErrorText(tip);
            }else {
                loadMask.setErrorImage(R.drawable.error_content);
                loadMask.setErrorText(tip);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(Event.PracticeActRefresh message) {
        if (message != null) {
            if (message.getActivityId() == 1){
                refreshSignFlag=true;
            }
            presenter.getActDetail(actId, userId);

        }
    }
}
