/*
 * Binds each PlayerVOBean to a grid card with its cover, name and vote count, and turns the card's
 * button into a guarded vote request. Cover height comes from the bean's stored cover size scaled
 * to the column width, with a random fallback. A tap closes the shared canVote flag, runs the
 * login check, re-checks activity and vote status, then stores the chosen player id and passes the
 * vote to the presenter. enableVote re-opens the flag, and getVotedPlayerId exposes the stored id.
 */
package com.elledor.module_activities.act.player.list;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.tools.ScreenUtils;
import com.elledor.module_activities.R;
import com.elledor.module_activities.common.ActivityConstant;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.act.PlayerVOBean;
import com.elledor.webtv.commonlib.service.UserService;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import es.dmoral.toasty.Toasty;

import java.util.List;
import java.util.Random;

/**
 * 选手列表 adapter
 */
public class PlayerCommonAdapter extends CommonAdapter<PlayerVOBean> {

    /**
     * 当前投票的选手id
     */
    public Integer votedPlayerId = 0;

    /**
     * 标识当前是否允许用户点击投票按钮
     */
    public boolean canVote = true;
    /**
     * Activity id sent with every presenter.votePlayer call.
     */
    public int actId;
    /**
     * 上下文对象
     */
    public Activity activity;
    public PlayerListPresenter presenter;
    /**
     * 活动的投票状态
     */
    public int voteStatus;
    /**
     * 活动状态
     */
    public int actStatus;

    /**
     * 每一列的宽度
     */
    public int columnWidth;

    /**
     * 构造函数
     *
     * @param activity 上下文对象
     * @param layoutId 子项布局文件
     * @param datas    子项数据
     */
    public PlayerCommonAdapter(Activity activity, int layoutId, List<PlayerVOBean> datas,
                               int actId, PlayerListPresenter presenter, int voteStatus, int status) {
        super(activity, layoutId, datas);
        this.actId = actId;
        this.activity = activity;
        this.voteStatus = voteStatus;
        this.actStatus = status;
        this.presenter = presenter;
        // Two equal columns across the screen width less 20dp; e.g. a 1080px screen at density 3
        // gives (1080 - 60) / 2 = 510px, the width computeCoverHeight scales covers to.
        columnWidth = (ScreenUtils.getScreenWidth(activity)
                - ScreenUtils.dip2px(activity, 20)) / 2;
    }

    public void enableVote() {
        this.canVote = true;
    }

    public Integer getVotedPlayerId() {
        return votedPlayerId;
    }

    @Override
    public void convert(ViewHolder holder, final PlayerVOBean item, int position) {
        ImageView playerAvatar = holder.getView(R.id.player_avatar);
        TextView playerName = holder.getView(R.id.player_name);
        TextView playerVotes = holder.getView(R.id.player_votes);
        final Button voteBtn = holder.getView(R.id.player_vote);
        //将item设置到voteBtn的tag中，之后再从其中取出
        voteBtn.setTag(item);
        //设置封面高度
        playerAvatar.getLayoutParams().height = computeCoverHeight(item);
        // A failed load shows the default large cover instead.
        Glide.with(mContext).load(item.getPlayer().getApplyUrl())
                .apply(new RequestOptions().error(R.drawable.cover_large_default))
                .into(playerAvatar);
        playerName.setText(item.getPlayer().getPlayerName());
        playerVotes.setText(String.valueOf(item.getVoteNumber()));
        // If either the whole activity or the voting phase has ended, the button is disabled; any
        // other status combination leaves it enabled, and the click handler checks the statuses
        // again.
        if (actStatus == ActivityConstant.ACT_STATUS_ENDED || voteStatus == ActivityConstant.VOTE_STATUS_ENDED) {
            voteBtn.setText("投票结束");
            voteBtn.setEnabled(false);
        } else {
            voteBtn.setText("为Ta投票");
            voteBtn.setEnabled(true);
        }
        voteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // canVote is shared by every row, so only one vote attempt runs at a time across
                // the whole list; taps on any button are ignored until the flag is set true again.
                if (canVote) {
                    canVote = false;
                    // The flag stays false during the asynchronous login check. Paths below that
                    // end without calling the presenter set it back to true; paths that call the
                    // presenter leave it false for enableVote to reset.
                    CommonUtils.getInstance().checkLogin(new UserService.LoginCallBack() {
                        @Override
                        public void onLoginResult(boolean success) {
                            String username = CommonUtils.getInstance().getUserName();
                            if (success) {
                                //再次判断活动状态与投票状态
                                if (actStatus == ActivityConstant.ACT_STATUS_ONGOING) {
                                    if (voteStatus == ActivityConstant.VOTE_STATUS_ONGOING) {
                                        // The bean is read from the tag written at bind time, so
                                        // the id belongs to the item currently bound to this
                                        // button.
                                        PlayerVOBean voteItem = (PlayerVOBean) view.getTag();
                                        // Kept in the field so that after a successful vote the
                                        // right player's count can be found.
                                        votedPlayerId = voteItem.getPlayer().getId();
                                        presenter.votePlayer(actId, username, votedPlayerId);
                                    } else if (voteStatus == ActivityConstant.VOTE_STATUS_NOT_STARTED) {
                                        presenter.onError(2, "投票未开始");
                                    } else if (voteStatus == ActivityConstant.VOTE_STATUS_ENDED) {
                                        presenter.onError(2, "投票已结束");
                                    }
                                } else if (actStatus == ActivityConstant.ACT_STATUS_ENDED) {
                                    presenter.onError(2, "投票已结束");
                                } else {
                                    // An activity status that is neither ongoing nor ended sends
                                    // nothing and just re-opens voting.
                                    canVote = true;
                                }
                            } else {
                                // Not logged in: shows a toast, opens the login route and re-opens
                                // voting so the user can try again after logging in.
                                Toasty.normal(activity, "尚未登录或登录已失效").show();
                                RouterManager.routerLogin(activity, 0);
                                canVote = true;
                            }
                        }

                        @Override
                        public void onLoginError(String error) {
                            // A login check error ends the attempt silently and re-opens voting.
                            canVote = true;
                        }
                    });
                }
            }
        });
    }

    /**
     * Returns the pixel height for a cover shown at columnWidth, keeping the stored aspect ratio.
     */
    private int computeCoverHeight(PlayerVOBean item) {
        int coverHeight;
        if ((item.getApplyCoverWidth() == 0) || (item.getApplyCoverHeight() == 0)) {
            Random random = new Random();
            // A missing width or height gives a random height from 350 to 549px; each rebind picks
            // a new value.
            coverHeight = random.nextInt(200) + 350;
        } else {
            // With columnWidth 510, a 1020x1360 cover gives a scale of 2.0 and a height of 680.
            // The float cast keeps the width division from truncating.
            float scale = item.getApplyCoverWidth() / (float) columnWidth;
            coverHeight = (int) (item.getApplyCoverHeight() / scale);
        }
        return coverHeight;
    }
}
