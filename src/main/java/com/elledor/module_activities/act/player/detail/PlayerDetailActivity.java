/*
 * Shows one contest player's details: cover image, vote count, ranking, result rows and picture or
 * video works, and lets a logged-in user vote for the player. Routing parameters arrive in the
 * @Autowired fields; initView sizes the cover by orientation, creates the presenter and wires the
 * listeners, and the detail request is sent after a 500 ms delay, coming back through
 * showPlayerInfo or onError. A vote tap goes through a login check and the act and vote status
 * values, with canVote blocking repeated taps meanwhile. A successful vote raises the local count
 * and posts two EventBus events carrying the voted player's id.
 */
package com.elledor.module_activities.act.player.detail;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.elledor.module_activities.R;
import com.elledor.module_activities.R2;
import com.elledor.module_activities.common.ActivityConstant;
import com.elledor.module_activities.utils.ViewUtils;
import com.elledor.module_activities.utils.event.PlayerMessageEvent;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.act.ActivityImageBean;
import com.elledor.webtv.commonlib.entity.act.PlayerVOBean;
import com.elledor.webtv.commonlib.entity.act.PlayerViewResultBean;
import com.elledor.webtv.commonlib.entity.act.PlayerWorkVOBean;
import com.elledor.webtv.commonlib.service.UserService;
import com.elledor.webtv.commonlib.utils.MShareBoard;
import com.elledor.webtv.commonlib.utils.action.ActionLogUtils;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.commonlib.utils.view.GridDividerItemDecoration;
import com.elledor.webtv.commonlib.utils.view.imagebrowser.MNImageBrowser;
import com.umeng.socialize.UMShareAPI;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 参赛选手详情
 *
 */
@Route(path = "/act/playerDetail")
public class PlayerDetailActivity extends BaseActivity implements PlayerDetailContract.PlayerDetailView {
    /**
     * Sent as a string to the detail request.
     */
    @Autowired(name = "playerId")
    public int mPlayerId;
    @BindView(R2.id.iv_apply_image)
    public RoundedImageView mApplyImage;
    @Autowired(name = "applyImage")
    public String mImage;
    @BindView(R2.id.votenum)
    public TextView votenum;
    @BindView(R2.id.ranking)
    public TextView ranking;
    @BindView(R2.id.player_vote)
    public Button player_vote;
    @BindView(R2.id.layout_result_root)
    public LinearLayout mResultRootView;
    @BindView(R2.id.rl_pic_works)
    public RelativeLayout mPicWorks;
    @BindView(R2.id.rl_video_works)
    public RelativeLayout mVideoWorks;
    @BindView(R2.id.tv_works_title)
    public TextView mWorksVideoTitle;
    @BindView(R2.id.iv_player_video)
    public RoundedImageView mPlayerVideo;
    @BindView(R2.id.iv_player_video_go)
    public ImageView mPlayerVideoGo;
    @BindView(R2.id.mWorksDes)
    public TextView mWorksDes;
    /**
     * voteStatus and actStatus are compared with ActivityConstant values both to disable the
     * button in initView and to decide what a vote tap does.
     */
    @Autowired(name = "voteStatus")
    public int voteStatus;
    @Autowired(name = "actStatus")
    public int actStatus;
    @Autowired(name = "actId")
    public int mActId;
    /**
     * Height and width are only compared with each other to pick a landscape or portrait cover
     * size.
     */
    @Autowired(name = "height")
    public int mHeight;
    @Autowired(name = "width")
    public int mWidth;
    @BindView(R2.id.player_works)
    public LinearLayout player_works;
    @BindView(R2.id.img_recycler_view)
    public RecyclerView imgRecyclerView;
    @BindView(R2.id.iv_share)
    public ImageView mShare;
    @BindView(R2.id.tv_pic_title)
    public TextView mWorksPicTitle;
    @BindView(R2.id.tv_pic_des)
    public TextView mWorksPicDes;

    /**
     * Null until the detail response arrives; vote and share taps do nothing while it is null.
     */
    public PlayerVOBean playerInfo;
    public PlayerDetailPresenter presenter;
    /**
     * Id of the player being voted for, set just before the request and sent in the events posted
     * by onVoteSuccess.
     */
    public Integer pendingId;
    /**
     * Cleared when a vote tap starts; onVoteSuccess, onVoteError and several branches of the login
     * callback set it back to true.
     */
    public boolean canVote = true;
    /**
     * Kept so the image click handler can filter and index the full list of the picture work.
     */
    public List<ActivityImageBean> images;

    @Override
    public int getLayoutId() {
        return R.layout.act_activity_player_detail;
    }

    private void initEvents() {
        // The cover is loaded from the routed URL at once, before the details arrive, with a
        // default drawable on error.
        Glide.with(this).load(mImage).apply(new RequestOptions().error(R.drawable.cover_large_default)).into(mApplyImage);
        mApplyImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ArrayList<String> list = new ArrayList<>();
                list.add(mImage);

                MNImageBrowser.showImageBrowser(PlayerDetailActivity.this, v, 1, list);
            }
        });

        // The 500 ms delay pushes the detail request back; the isFinishing check skips it if the
        // screen is already closing by then.
        mApplyImage.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (PlayerDetailActivity.this != null && !PlayerDetailActivity.this.isFinishing()) {
                    showSecondLoadingDialog();
                    presenter.getPlayerDetail("" + mPlayerId);
                }
            }
        }, 500);

        mShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (playerInfo != null) {
                    // The share board is built from the loaded player's id, name and apply URL, so
                    // nothing opens before the details arrive.
                    new MShareBoard(PlayerDetailActivity.this,
                            String.valueOf(playerInfo.getPlayer().getId()),
                            playerInfo.getPlayer().getPlayerName(),
                            playerInfo.getPlayer().getApplyUrl(),
                            "", CommonUtils.getInstance().getBannerId(), 20).showPopupWindow();
                }
            }
        });
    }

    @OnClick({R2.id.player_vote, R2.id.back})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.player_vote) {
            if (playerInfo == null) {
                return;
            }
            if (canVote){
                // Cleared before the asynchronous login check so further taps are ignored while
                // the check and the vote request are running.
                canVote = false;

                CommonUtils.getInstance().checkLogin(new UserService.LoginCallBack() {
                    @Override
                    public void onLoginResult(boolean status) {
                        if (status) {//已登录
                            if (actStatus == ActivityConstant.ACT_STATUS_ONGOING.intValue()) {//进行中
                                String userName = CommonUtils.getInstance().getUserName();
                                if (voteStatus == ActivityConstant.VOTE_STATUS_ONGOING.intValue()) {//投票中

                                    // Recorded before the request so onVoteSuccess can report
                                    // which player received the vote.
                                    pendingId = playerInfo.getPlayer().getId();
                                    presenter.votePlayer(mActId, userName, playerInfo.getPlayer().getId());

                                } else if (voteStatus == ActivityConstant.VOTE_STATUS_NOT_STARTED.intValue()) {//投票未开始

                                    onVoteError("投票未开始");

                                } else if (voteStatus == ActivityConstant.VOTE_STATUS_ENDED.intValue()) {//投票已结束

                                    onVoteError("投票已结束");
                                }
                            } else if (actStatus == ActivityConstant.ACT_STATUS_ENDED.intValue()) {//已结束
                                onVoteError("投票已结束");
                            } else {
                                // For any other activity status there is nothing to do, so the
                                // button is re-enabled.
                                canVote = true;
                            }
                        } else {
                            Toasty.normal(PlayerDetailActivity.this, "尚未登录或登录已失效").show();
                            // Sends the user to login and re-enables voting so a later tap can try
                            // again.
                            RouterManager.routerLogin(PlayerDetailActivity.this, 0);

                            canVote = true;
                        }
                    }

                    @Override
                    public void onLoginError(String errorMsg) {
                        canVote = true;
                    }
                });
            }
        } else if (i == R.id.back) {
            // Result code 555 is returned both from this back button and from the system back key.
            setResult(555);
            finish();
        }
    }

    @Override
    public void initView() {

        // The button is disabled if either the activity or the voting has ended.
        if (actStatus == ActivityConstant.ACT_STATUS_ENDED.intValue() || voteStatus == ActivityConstant.VOTE_STATUS_ENDED.intValue()) {
            player_vote.setText("投票结束");
            player_vote.setEnabled(false);
        }

        ViewGroup.LayoutParams para = mApplyImage.getLayoutParams();
        // Strict comparison: 1080 by 720 gives the 180 by 135 dp landscape size, while equal width
        // and height fall to the 112 by 150 dp portrait size.
        if (mWidth > mHeight) {//横
            para.width = StringUtils.dp2px(this, 180.0F);
            para.height = StringUtils.dp2px(this, 135.0F);
        } else {//竖
            para.width = StringUtils.dp2px(this, 112.0F);
            para.height = StringUtils.dp2px(this, 150.0F);
        }

        // Must exist before initEvents, whose delayed task calls presenter.getPlayerDetail.
        presenter = new PlayerDetailPresenter(this);
        initEvents();//初始化点击事件监听
    }

    @Override
    public void initData() {

    }

    @Override
    public void initImmersionBar(ImmersionBar mImmersionBar) {
        setupImmersionBar();
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        // Nothing comes from this factory; the screen builds its own PlayerDetailPresenter in
        // initView.
        return null;
    }

    @Override
    public void showPlayerInfo(PlayerVOBean playerInfo) {
        // Closes the loading dialog opened just before the delayed detail request.
        dismissLoadingDialogs();
        this.playerInfo = playerInfo;
        fillData();
    }

    @Override
    public void onVoteSuccess() {
        showToastWithType("投票成功", 2);
        // The count is raised locally with no refetch, so 10 becomes 11 on screen.
        playerInfo.setVoteNumber(playerInfo.getVoteNumber() + 1);
        votenum.setText("" + playerInfo.getVoteNumber());
        // Two events, "updateAct" and "updatePlayerList", both carry the voted player's id.
        EventBus.getDefault().post(new PlayerMessageEvent("updateAct", pendingId));
        EventBus.getDefault().post(new PlayerMessageEvent("updatePlayerList", pendingId));
        canVote = true;

        ActionLogUtils.getInstance().logAction("activityVote");
    }

    @Override
    public void onVoteError(String errorMsg) {
        // Used for server errors and also for the local not-started and ended checks in the click
        // handler.
        showToastWithType(errorMsg, 2);
        canVote = true;
    }

    private void showVideoWork(final PlayerWorkVOBean bean) {
        mVideoWorks.setVisibility(View.VISIBLE);
        mWorksVideoTitle.setText(bean.getPlayerWorks().getName());
        mWorksDes.setText(bean.getPlayerWorks().getDescription());

        // Only the go icon starts playback, routing to the video screen with the work's video URL
        // and cover.
        loadImage(bean.getPlayerWorks().getVideoCover(), mPlayerVideo);
        mPlayerVideoGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("IntentKey_VideoUrl",bean.getPlayerWorks().getVideoUrl());
                bundle.putString("IntentKey_VideoCover",bean.getPlayerWorks().getVideoCover());
                RouterManager.router("/player/videoEmptyControl",bundle);
            }
        });

    }

    /**
     * 参赛选手作品
     */
    private void showPicWork(PlayerWorkVOBean bean) {
        // Same list as imageList below, stored in the field that the click handler reads.
        images = bean.getImages();
        mPicWorks.setVisibility(View.VISIBLE);
        mWorksPicTitle.setText(bean.getPlayerWorks().getName());
        mWorksPicDes.setText(bean.getPlayerWorks().getDescription());
        final List<ActivityImageBean> imageList = bean.getImages();

        if (imageList != null && !imageList.isEmpty()) {
            // Images are laid out in a three-column grid.
            imgRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            imgRecyclerView.addItemDecoration(new GridDividerItemDecoration(8, Color.parseColor("#00000000")));
            CommonAdapter<ActivityImageBean> adapter = new CommonAdapter<ActivityImageBean>(this, R.layout.act_playerimg_item, imageList) {
                @Override
                public void convert(ViewHolder holder, final ActivityImageBean typeBean, final int position) {
                    loadImage(imageList.get(position).getUrl(), holder.getView(R.id.player_img));
                    holder.setOnClickListener(R.id.player_img, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            ArrayList<String> list = new ArrayList<>();
                            // Example: image ids 5, -1, 7, 9 and a tap at position 2 give a list
                            // of three URLs and index 1, which is the URL of id 7 in that list.
                            int index = 0;
                            //过滤空图片
                            for (int i = 0; i < images.size(); i++) {
                                ActivityImageBean img = images.get(i);
                                // Images with id -1 are left out of the browser list; the kept
                                // images before the tapped one give its index in the filtered list.
                                if (img.getId() != -1) {
                                    list.add(img.getUrl());
                                    if (i < position) {
                                        index++;
                                    }
                                }
                            }

                            // Opens the browser at the tapped image's position within the filtered
                            // list.
                            MNImageBrowser.showImageBrowser(PlayerDetailActivity.this, v, index, list);

                        }
                    });
                }
            };

            imgRecyclerView.setAdapter(adapter);
        }
    }

    private void loadImage(String url, View view) {
        // The view passed in must be an ImageView because of this cast.
        Glide.with(this).load(url).apply(new RequestOptions().error(R.drawable.cover_normal_default)).into((ImageView) view);
    }

    private void fillData() {
        // Vote count and ranking are shown as plain numbers.
        votenum.setText("" + playerInfo.getVoteNumber());
        ranking.setText("" + playerInfo.getRanking());

        //结果信息
        List<PlayerViewResultBean> results = playerInfo.getResults();
        // With no results the block is hidden; otherwise one view is appended per result, and a
        // null from createResultView is skipped.
        if (results == null || results.size() == 0) {
            mResultRootView.setVisibility(View.GONE);
        } else {
            for (int index = 0; index < results.size(); index++) {
                View resultView = ViewUtils.createResultView(PlayerDetailActivity.this,results.get(index),mResultRootView);
                if (resultView != null){
                    mResultRootView.addView(resultView);
                }
            }
        }

        //作品信息
        final List<PlayerWorkVOBean> playerWorksList = playerInfo.getPlayerWorksList();

        if (playerWorksList != null && !playerWorksList.isEmpty()) {
            player_works.setVisibility(View.VISIBLE);

            for (final PlayerWorkVOBean workBean : playerWorksList) {
                // Type 0 is a picture work and 1 a video work; other types are ignored. Several
                // works of one type refill the same views, so the last one shown stays.
                if (workBean.getPlayerWorks().getType().equals(0)) {//图片作品
                    showPicWork(workBean);
                } else if (workBean.getPlayerWorks().getType().equals(1)) {//视频作品
                    showVideoWork(workBean);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        setResult(555);
        finish();
    }

    @Override
    public void onError(String msg) {
        dismissLoadingDialogs();
        showToastWithType(msg, 2);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page visit logging here pairs with onPageStart in onResume.
        ActionLogUtils.getInstance().logPageVisit(this,"playerDetail");
    }

    @Override
    public void onResume() {
        super.onResume();
        ActionLogUtils.getInstance().onPageStart(this,"playerDetail");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands activity results to UMShareAPI so share flows started from this screen can
        // complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
