/*
 * Loads the topic tags for one activity id, shows them as a list, and returns the user's choice to
 * the caller as a result Intent. initData depends on initView having run first, because
 * initListeners uses the adapter built in initViews. The presenter answers through showThemes or
 * showError, and these switch the loading mask. Tapping an item, the back button, the back key and
 * a pick from the search screen all end in returnResult. returnResult always sets RESULT_OK with
 * "title" and "id" extras and then finishes the screen.
 */
package com.elledor.webtv.module_microvideo.shortvideo.shoot.upload.select;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.basiclib.utils.NetUtil;
import com.elledor.webtv.commonlib.entity.microvideo.ShortVideoThemeBean;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.module_microvideo.R;
import com.elledor.webtv.module_microvideo.R2;
import com.elledor.webtv.module_microvideo.shortvideo.theme.ShortVideoThemeContract;
import com.elledor.webtv.module_microvideo.shortvideo.theme.ShortVideoThemePresenter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@Route(path = "/micro/short_video_tag_select")
public class ShortVideoTagSelectActivity extends BaseActivity implements ShortVideoThemeContract.ShortVideoThemeView {
    @BindView(R2.id.recycle_view)
    public RecyclerView recycleView;
    @BindView(R2.id.refresh)
    public SmartRefreshLayout refresh;
    @BindView(R2.id.load_mask)
    public LoadingLayout loadMask;
    public ShortVideoThemePresenter presenter;
    public CommonAdapter adapter;

    /**
     * This is the same list object handed to the adapter, so showThemes changes it in place;
     * assigning a new list here would leave the adapter showing the old one.
     */
    public List<ShortVideoThemeBean> themes = new ArrayList<>();
    /**
     * Stays null until an item is tapped; a null selection makes returnResult send title "" and id
     * -1.
     */
    public ShortVideoThemeBean selectedTheme;
    @Autowired(name = "id")
    public String activityId;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R2.id.back_btn, R2.id.search})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.back_btn) {
            returnResult(selectedTheme);
        } else if (i == R.id.search) {
            Bundle bundle = new Bundle();
            bundle.putString("id", activityId);
            bundle.putString("type", "tag");
            // onActivityResult does not check requestCode, so any RESULT_OK result carrying a
            // "bean" is treated as a pick made on the search screen.
            RouterManager.routerForResult(ShortVideoTagSelectActivity.this, "/micro/short_video_search", bundle, 121);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The result is set before the default back handling runs, so the caller gets RESULT_OK
        // rather than a cancelled result.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            returnResult(selectedTheme);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getLayoutId() {
        return R.layout.micro_activity_short_video_tag_select;
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        // No base presenter is supplied; the theme presenter is created in initView instead.
        return null;
    }

    @Override
    public void initView() {
        presenter = new ShortVideoThemePresenter(ShortVideoTagSelectActivity.this);
        initViews();
    }

    @Override
    public void initImmersionBar(ImmersionBar immersionBar) {
        setupImmersionBar();
    }

    @Override
    public void initData() {
        initListeners();
        presenter.loadThemes(activityId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Throws if a RESULT_OK result arrives without extras; a bean that is missing or has
            // no name leaves this screen open.
            Bundle bundle = Objects.requireNonNull(data.getExtras());
            ShortVideoThemeBean itemBean = (ShortVideoThemeBean) bundle.getSerializable("bean");
            if (itemBean != null && itemBean.getName() != null) {
                returnResult(itemBean);
            }
        }
    }

    private void initViews() {
        // The mask shows Loading until showThemes or showError runs; refresh and load-more are
        // both disabled, so the only way to reload the list is the mask's retry button.
        loadMask.setStatus(LoadingLayout.Loading);
        refresh.setRefreshHeader((RefreshHeader) new MaterialHeader(this));
        refresh.setRefreshFooter((RefreshFooter) new ClassicsFooter(this));
        refresh.setEnableLoadMore(false);
        refresh.setEnableRefresh(false);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(manager);
        adapter = new CommonAdapter<ShortVideoThemeBean>(this, R.layout.micro_item_short_video_select_tag, themes) {
            @Override
            public void convert(ViewHolder holder, ShortVideoThemeBean microVideoThemeBean, int position) {
                // For example, a name "Travel" with participateNumber 12 shows as "#Travel#" and
                // "12参与".
                holder.setText(R.id.title, "#" + microVideoThemeBean.getName() + "#");
                holder.setText(R.id.person_num, microVideoThemeBean.getParticipateNumber() + "参与");
            }
        };
        recycleView.setAdapter(adapter);
    }

    private void initListeners() {
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position indexes themes directly, which is valid because the adapter draws from
                // that same list.
                selectedTheme = themes.get(position);
                returnResult(selectedTheme);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        loadMask.setOnReloadListener(v -> {
            // showThemes and showError both set the button text back to "点击重试~" once the reload
            // finishes.
            loadMask.setReloadButtonText("加载中...");
            presenter.loadThemes(activityId);
        });
    }

    private void returnResult(ShortVideoThemeBean itemBean) {
        Intent intent = new Intent();
        // A bean with a null name is treated like no selection.
        if (itemBean != null && itemBean.getName() != null) {
            intent.putExtra("title", itemBean.getName());
            intent.putExtra("id", itemBean.getId());
        } else {
            intent.putExtra("title", "");
            intent.putExtra("id", -1);
        }
        // RESULT_OK is sent even when nothing was chosen, so the caller has to check for id -1 or
        // an empty title.
        setResult(RESULT_OK, intent);

        finish();
    }

    @Override
    public void showThemes(List<ShortVideoThemeBean> themes) {
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~");
        this.themes.clear();
        this.themes.addAll(themes);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String message) {
        loadMask.setReloadButtonText("点击重试~");
        // When the device is connected, the failure is put down to the list being empty or the
        // request failing; otherwise it is shown as a network problem.
        if (NetUtil.isConnected(this)) {
            loadMask.setErrorText("暂无主题或列表获取失败，请重新尝试！");
            loadMask.setErrorImage(R.drawable.error_content);
        } else {
            loadMask.setErrorText("网络异常，请重新尝试！");
            loadMask.setErrorImage(R.drawable.error_network);
        }
        loadMask.setStatus(LoadingLayout.Error);
    }
}
