/*
 * Shows the volunteer's star level, service-time progress toward the current level's upper limit,
 * and the list of all levels with medal icons. initView reads duration and level from the
 * launching intent, sets the title and builds the list adapter, then asks the presenter to load
 * levels. The model answers asynchronously through the presenter into showLevels or showError, and
 * either one moves the LoadingLayout out of its loading state. The level field drives the title,
 * the progress lookup and the adapter's lit or dimmed medal choice.
 */
package com.elledor.module_practice.center.level;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.elledor.module_practice.R;
import com.elledor.module_practice.R2;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.basiclib.utils.DateUtils;
import com.elledor.webtv.basiclib.utils.NetUtil;
import com.elledor.webtv.commonlib.entity.civilized.PracticeLevelBean;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/practice/practice_level")
public class PracticeLevelActivity extends BaseActivity implements PracticeLevelContract.PracticeLevelView {


    @BindView(R2.id.title)
    public TextView title;

    /**
     * Built in initView, not through createPresenter, and it is this screen's only route to the
     * model.
     */
    public PracticeLevelPresenter presenter;
    public CommonAdapter<PracticeLevelBean> adapter;
    /**
     * The list the adapter was built with. showLevels replaces its contents in place, so the
     * adapter keeps the same list reference.
     */
    public List<PracticeLevelBean> levelList = new ArrayList<>();
    @BindView(R2.id.progress_txt)
    public TextView progressTxt;
    @BindView(R2.id.progress_bar)
    public ProgressBar progressBar;
    @BindView(R2.id.recycle_view)
    public RecyclerView recycleView;
    @BindView(R2.id.load_mask)
    public LoadingLayout loadMask;
    /**
     * Both values come from intent extras and default to 0 when absent. showLevels divides
     * duration by 1800 per half-hour step.
     */
    public int duration;
    public int level;

    @Override
    public int getLayoutId() {
        return R.layout.practice_activity_level;
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        // Starts in the loading state, and only showLevels or showError change it.
        loadMask.setStatus(LoadingLayout.Loading);
        presenter = new PracticeLevelPresenter(this);
        duration = getIntent().getIntExtra("duration",0);
        level = getIntent().getIntExtra("level",0);
        // Level 0 shows the no-star title and 1 to 5 map to their star titles. Any other value,
        // negative included, falls through to the five-star text.
        switch (level) {
            case 0:
                title.setText("暂无星级");
                break;
            case 1:
                title.setText("一星志愿者");
                break;
            case 2:
                title.setText("二星志愿者");
                break;
            case 3:
                title.setText("三星志愿者");
                break;
            case 4:
                title.setText("四星志愿者");
                break;
            case 5:
                title.setText("五星志愿者");
                break;
            default:
                title.setText("五星志愿者");
                break;
        }
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        // Medal artwork is picked by row position, not by levelBean.getLevel(): row 0 gets the
        // one-star pair and row 4 the five-star pair. The images match the levels only when the
        // list arrives ordered from level 1 upward.
        adapter = new CommonAdapter<PracticeLevelBean>(this, R.layout.practice_item_level, levelList) {
            @Override
            public void convert(ViewHolder holder, PracticeLevelBean levelBean, int position) {
                // The row heading shows the level's lower limit in hours.
                holder.setText(R.id.title,"志愿服务总时长≥"+levelBean.getLowerLimit()+"小时");
                switch (position) {
                    case 0:
                        holder.setVisible(R.id.divider,true);
                        // A medal is lit when its level is at or below the user's level. For
                        // example, level 3 lights the rows whose level is 1, 2 or 3 and dims 4 and
                        // 5.
                        if (levelBean.getLevel()<= level) {
                            holder.setImageResource(R.id.medal,R.drawable.practice_level_one_on_icon);
                        } else {
                            holder.setImageResource(R.id.medal,R.drawable.practice_level_one_off_icon);
                        }
                        break;
                    case 1:
                        holder.setVisible(R.id.divider,true);
                        if (levelBean.getLevel()<= level) {
                            holder.setImageResource(R.id.medal,R.drawable.practice_level_two_on_icon);
                        } else {
                            holder.setImageResource(R.id.medal,R.drawable.practice_level_two_off_icon);
                        }
                        break;
                    case 2:
                        holder.setVisible(R.id.divider,true);
                        if (levelBean.getLevel()<= level) {
                            holder.setImageResource(R.id.medal,R.drawable.practice_level_three_on_icon);
                        } else {
                            holder.setImageResource(R.id.medal,R.drawable.practice_level_three_off_icon);
                        }
                        break;
                    case 3:
                        holder.setVisible(R.id.divider,true);
                        if (levelBean.getLevel()<= level) {
                            holder.setImageResource(R.id.medal,R.drawable.practice_level_four_on_icon);
                        } else {
                            holder.setImageResource(R.id.medal,R.drawable.practice_level_four_off_icon);
                        }
                        break;
                    case 4:
                        // The last of the five rows hides its divider, so no line trails the list.
                        holder.setVisible(R.id.divider,false);
                        if (levelBean.getLevel()<= level) {
                            holder.setImageResource(R.id.medal,R.drawable.practice_level_five_on_icon);
                        } else {
                            holder.setImageResource(R.id.medal,R.drawable.practice_level_five_off_icon);
                        }
                        break;
                    // Rows past the fifth still get a heading, but no medal image is set for them
                    // here.
                    default:
                        break;
                }
            }
        };
        recycleView.setAdapter(adapter);
        // The first load starts only after the adapter is attached, so the reply always has an
        // adapter to notify.
        presenter.loadLevels();
    }

    @Override
    public void initData() {
        // Reload runs the same request again. The busy button label stays until showError sets the
        // retry text.
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadMask.setReloadButtonText("加载中...");
                presenter.loadLevels();
            }
        });
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void showLevels(List<PracticeLevelBean> levels) {
        loadMask.setStatus(LoadingLayout.Success);
        // Scans for the entry whose level equals the user's. If no entry matches, the progress
        // text and bar keep their previous state; if several match, the last one wins.
        for (int i = 0; i<levels.size();i++) {
            if (levels.get(i).getLevel() == level) {
                progressTxt.setText(DateUtils.toHours(duration)+"/"+levels.get(i).getUpperLimit()+"小时");
                // the bar counts in half hours
                progressBar.setMax(levels.get(i).getUpperLimit() * 2);
                // Example: with an upper limit of 10 and a duration of 5400, max is 20 and
                // progress is round(5400/1800.0) = 3, which is 1.5 of 10 hours. Math.round on a
                // double returns a long, which is why it is cast back to int.
                progressBar.setProgress((int) Math.round(duration / 1800.0));
            }
        }
        // Progress is set first; the rows are then redrawn from levelList after
        // notifyDataSetChanged.
        levelList.clear();
        levelList.addAll(levels);
        adapter.notifyDataSetChanged();
    }


    /**
     * Bound to the back button through the separate binding class, and closes this screen.
     */
    @OnClick(R2.id.back_btn)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void initImmersionBar(ImmersionBar mImmersionBar) {
        mImmersionBar.autoDarkModeEnable(true).statusBarDarkFont(false).init();
    }

    /**
     * This screen creates its presenter in initView, not through this hook.
     */
    @Override
    public BaseIViewPresenter createPresenter() {
        return null;
    }


    @Override
    public void showError(String msg) {
        loadMask.setStatus(LoadingLayout.Error);
        loadMask.setReloadButtonText("点击重试~");
        if (!NetUtil.isConnected(this)) {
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
