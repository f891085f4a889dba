/*
 * Shows one player's details. The apply image is drawn as soon as the activity starts, and the
 * full details are requested from the presenter 500 ms later. The presenter answers through
 * onSuccess or onError for loading and through voteSuccess or onVoteError for voting. onSuccess
 * stores the PlayerVOBean in mPlayerDetil, and showData turns it into result rows, a three-column
 * grid of work images and the vote count on the button. Voting needs that stored bean. After a
 * successful vote, the count on screen is raised locally and two PlayerMessageEvents are posted on
 * the default EventBus.
 */
package com.ixnevex.cloud.webtv.yunshang.activity.temp.player.detail;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.activity.temp.inter.GridSpacingItemDecoration;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;
import com.ixnevex.cloud.webtv.yunshang.config.MyConfig;
import com.ixnevex.cloud.webtv.yunshang.entity.ActivityImageBean;
import com.ixnevex.cloud.webtv.yunshang.entity.PlayerVOBean;
import com.ixnevex.cloud.webtv.yunshang.entity.PlayerViewResultBean;
import com.ixnevex.cloud.webtv.yunshang.entity.PlayerWorkVOBean;
import com.ixnevex.cloud.webtv.yunshang.entity.event.PlayerMessageEvent;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.ViewUtils;
import com.ixnevex.cloud.webtv.yunshang.view.imagebrowser.MNImageBrowser;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Registered with the router under player_detail. The presenter receives this instance as its
 * view.
 */
@Route("player_detail")
public class PlayerDetailActivity extends BaseActivity implements PlayerDetailContract.PlayerDetailView {

    @BindView(R.id.player_apply_image)
    ImageView mApplyImage;
    @BindView(R.id.player_results)
    LinearLayout mResultRootView;
    @BindView(R.id.player_work)
    LinearLayout mPlayerWork;
    @BindView(R.id.player_image_work)
    RecyclerView mPlayerImageWork;
    @BindView(R.id.player_vote)
    Button mPlayerVote;

    /**
     * Read with getInt, which yields 0 when the key is absent. It is sent to the presenter as a
     * string.
     */
    private int mPlayerId;
    private String mImage;
    private PlayerDetailPresenter mPresenter;
    /**
     * Null until onSuccess. onViewClicked checks it before voting, and voteSuccess reads the count
     * from it.
     */
    private PlayerVOBean mPlayerDetil;
    /**
     * The first work's image list, with a video entry of id -1 appended. The adapter, the click
     * handler and toImages all index this same list.
     */
    private List<ActivityImageBean> mPlayerWorkImages;
    private CommonAdapter<ActivityImageBean> mWorkAdapter;
    private int mActId;
    /**
     * Player id taken when a vote is sent, then carried in the events posted after that vote
     * succeeds.
     */
    private Integer mCPlayerId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_detail);
        ButterKnife.bind(this);
        // Without extras there is nothing to load, so the activity closes. In that case mPresenter
        // is never created and initView never runs.
        Bundle bunle = getIntent().getExtras();
        if (bunle == null) {
            finish();
        } else {
            mPlayerId = bunle.getInt("playerId");
            mImage = bunle.getString("applyImage");
            mActId = bunle.getInt("actId");
            mPresenter = new PlayerDetailPresenter(this);
            initView();
        }
    }

    private void initView() {
        Glide.with(this)
                .load(mImage)
                .apply(new RequestOptions().error(R.drawable.icon_live_no_img))
                .into(mApplyImage);
        // The request runs 500 ms later on the image view's handler. It shows the loading
        // indicator that onSuccess and onError later dismiss.
        mApplyImage.postDelayed(new Runnable() {
            @Override
            public void run() {
                showSimpleLoading();
                mPresenter.getPlayerDeatil(mPlayerId + "");
            }
        }, 500);
    }

    @OnClick(R.id.player_apply_image)
    public void onViewClicked() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("onDestroy", "***************");
    }


    /**
     * Dismisses the loading indicator from the delayed request before showing the message.
     */
    @Override
    public void onError(String msg) {
        dismissLoading();
        showToast(msg, 2);
    }

    /**
     * A vote request shows no loading indicator, so only the message is shown.
     */
    @Override
    public void onVoteError(String msg) {
        showToast(msg, 2);
    }

    @Override
    public void onSuccess(PlayerVOBean data) {
        dismissLoading();
        mPlayerDetil = data;
        showData();
    }

    /**
     * Raises the stored count instead of reloading. For example, 12 becomes 13 and the button
     * reads (13)投票. Both events, tagged updateAct and updatePlayerList, carry mCPlayerId.
     */
    @Override
    public void voteSuccess() {
        int voteNum = mPlayerDetil.getVoteNumber();
        voteNum += 1;
        mPlayerDetil.setVoteNumber(voteNum);
        mPlayerVote.setText("(" + voteNum + ")投票");
        EventBus.getDefault().post(new PlayerMessageEvent("updateAct", mCPlayerId));
        EventBus.getDefault().post(new PlayerMessageEvent("updatePlayerList", mCPlayerId));
    }

    /**
     * Fills the page from mPlayerDetil. Result views are appended to mResultRootView without
     * clearing it first.
     */
    private void showData() {
        List<PlayerViewResultBean> results = mPlayerDetil.getResults();
        // A null or empty result list hides the whole results section.
        if (results == null || results.size() == 0) {
            mResultRootView.setVisibility(View.GONE);
        } else {
            for (int i = 0; i < results.size(); i++) {
                mResultRootView.addView(ViewUtils.createShowView(this, results.get(i)));
            }
        }
        // Only the first work in the list is displayed.
        List<PlayerWorkVOBean> works = mPlayerDetil.getPlayerWorksList();
        if (works == null || works.size() == 0) {
            mPlayerWork.setVisibility(View.GONE);
        } else {
            PlayerWorkVOBean playerWorks = works.get(0);
            mPlayerWorkImages = playerWorks.getImages();
            mPlayerImageWork.setLayoutManager(new GridLayoutManager(this, 3));
            // With no images and no video URL, the section is hidden, although the grid below is
            // still set up.
            if (mPlayerWorkImages.size() == 0 && StringUtils.isEmpty(playerWorks.getPlayerWorks().getVideoUrl())) {
                mPlayerWork.setVisibility(View.GONE);
            }
            // A video work is appended as a pseudo image with id -1, its URL kept in createTime
            if (!StringUtils.isEmpty(playerWorks.getPlayerWorks().getVideoUrl())) {
                ActivityImageBean activityImageBean = new ActivityImageBean();
                activityImageBean.setUrl(playerWorks.getPlayerWorks().getVideoCover());
                activityImageBean.setCreateTime(playerWorks.getPlayerWorks().getVideoUrl());
                activityImageBean.setId((long) -1);
                mPlayerWorkImages.add(activityImageBean);
            }
            // Spacing decoration matched to the three-column layout manager set above.
            mPlayerImageWork.addItemDecoration(new GridSpacingItemDecoration(3, 5, true));
            // Binds each entry's URL into the cell. The icon view is visible only for the id -1
            // video entry.
            mPlayerImageWork.setAdapter(mWorkAdapter = new CommonAdapter<ActivityImageBean>(PlayerDetailActivity.this, R.layout.item_player_work_img, mPlayerWorkImages) {
                @Override
                protected void convert(ViewHolder holder, ActivityImageBean image, int position) {
                    ImageView imageView = holder.getView(R.id.player_image);
                    ImageView icon = holder.getView(R.id.player_image_icon);
                    if (image.getId() == -1) {
                        icon.setVisibility(View.VISIBLE);
                    } else icon.setVisibility(View.GONE);
                    Glide.with(PlayerDetailActivity.this)
                            .load(image.getUrl())
                            .apply(new RequestOptions().error(R.drawable.cover_normal_default))
                            .into(imageView);
                }
            });
            mWorkAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // Opens player_work_video for the video entry, passing the URL stored in
                    // createTime and the cover. Any other entry opens the image browser at its
                    // position.
                    ActivityImageBean pw = mPlayerWorkImages.get(position);
                    if (pw.getId() == -1) {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", pw.getCreateTime());
                        bundle.putString("cover", pw.getUrl());
                        Router.build("player_work_video").with(bundle).go(PlayerDetailActivity.this);
                    } else {
                        toImages(view, position);
                    }
                }

                // Returning false leaves long clicks unconsumed.
                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
        }
        // Set even when the work section is hidden. For example, a count of 0 shows (0)投票.
        mPlayerVote.setText("(" + mPlayerDetil.getVoteNumber() + ")投票");
    }


    /**
     * Collects the URLs with the video entry skipped. page is the adapter position, and because
     * the video entry is always appended last, each image's position equals its index in result.
     * For example, with images A, B and a video, tapping B passes page 1 and result [A, B].
     */
    public void toImages(View v, int page) {
        ArrayList<String> result = new ArrayList<>();
        for (int i = 0; i < mPlayerWorkImages.size(); i++) {
            ActivityImageBean pw = mPlayerWorkImages.get(i);
            if (pw.getId() == -1)
                continue;
            result.add(pw.getUrl());
        }
        MNImageBrowser.showImageBrowser(PlayerDetailActivity.this, v, page, result);
    }

    @OnClick({R.id.player_vote, R.id.bottom_layout})
    public void onViewClicked(View view) {
        // The vote is sent with mActId, the current MyConfig.userName and the player's id.
        switch (view.getId()) {
            case R.id.player_vote:
                // Voting does nothing until the details have arrived.
                if (mPlayerDetil == null) break;
                // Captured before the request, so voteSuccess reports the id that was voted for.
                mCPlayerId = mPlayerDetil.getPlayer().getId();
                mPresenter.vote(mActId, MyConfig.userName, mPlayerDetil.getPlayer().getId());
                break;
        }
    }


}
