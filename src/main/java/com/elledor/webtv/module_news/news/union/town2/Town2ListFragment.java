/*
 * Shows one tab's child UnionBean items as a three-column grid of logo and name, and opens a
 * detail route when an item is tapped. newInstance stores the list before any view exists, and
 * initViews builds the adapter over that same list. initItemClick attaches to that adapter, so
 * initViews must run before initData. An empty list shows a shared empty layout through
 * EmptyWrapper.
 */
package com.elledor.webtv.module_news.news.union.town2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elledor.cloud.webtv.module_news.R;
import com.elledor.cloud.webtv.module_news.R2;
import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.commonlib.entity.news.UnionBean;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

public class Town2ListFragment extends BaseFragment {
    @BindView(R2.id.recyclerView)
    public RecyclerView mRecyclerView;
    /**
     * Starts empty; newInstance swaps in the tab's own list.
     */
    public List<UnionBean> unionList = new ArrayList<>();
    /**
     * Set in initRecyclerView; stays null until then, and initItemClick calls it.
     */
    public CommonAdapter adapter;

    @Override
    public void onVisible() {

    }

    @Override
    public void onInvisible() {

    }

    public void onResumeLazy() {

    }

    @Override
    public void initViews() {
        initRecyclerView();
    }

    @Override
    public void initData() {
        initItemClick();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void lazyLoad() {

    }

    /**
     * Set by createView and used as the ButterKnife root in onCreateView.
     */
    public View rootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binds to rootView, which createView sets; this override replaces the base class's, so
        // it builds the view itself.
        createView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.news_fragment_town2_list, container, false);
        return rootView;
    }

    private void initRecyclerView(){
        // Three items per row; a list of 7 fills rows of 3, 3 and 1.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(),3));
        adapter = new CommonAdapter<UnionBean>(getContext(), R.layout.news_item_town2_list, unionList){
            @Override
            public void convert(ViewHolder holder, UnionBean data, int position) {
                ImageView icon = holder.getView(R.id.logo_icon);
                TextView title = holder.getView(R.id.title);
                title.setText(data.getName());
                // The same default cover serves as both placeholder and error image, so a logo
                // that fails to load leaves the default cover in place.
                Glide.with(Town2ListFragment.this.getContext()).load(data.getLogo()).apply(new RequestOptions().error(R.drawable.cover_square_default).placeholder(R.drawable.cover_square_default)).into(icon);
            }
        };
        // The wrapper is what goes to the RecyclerView. When the list is empty it shows the common
        // empty layout, for example for a parent with no children.
        EmptyWrapper emptyWrapper = new EmptyWrapper(adapter);
        emptyWrapper.setEmptyView(R.layout.news_layout_common_emptyview);
        mRecyclerView.setAdapter(emptyWrapper);
    }

    private void initItemClick() {
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Bundle bundle = new Bundle();
                // position indexes unionList, the list the adapter was built over. The tapped
                // item's id, name and logo go out as "id", "title" and "cover".
                bundle.putString("id", ((UnionBean) getUnionList(Town2ListFragment.this).get(position)).getId());
                bundle.putString("title", ((UnionBean) getUnionList(Town2ListFragment.this).get(position)).getName());
                bundle.putString("cover", ((UnionBean) getUnionList(Town2ListFragment.this).get(position)).getLogo());
                RouterManager.router("/news/detailTown", bundle);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });

    }

    /**
     * Static accessor used by the click listener; it returns a raw List.
     */
    public static List getUnionList(Town2ListFragment fragment) {
        return fragment.unionList;
    }

    public void setUnionList(List<UnionBean> unionList) {
        this.unionList = unionList;
    }

    /**
     * Stores the list directly in the new instance's field; no arguments Bundle is used.
     */
    public static Town2ListFragment newInstance(List<UnionBean> unionList) {

        Town2ListFragment town2ListFragment = new Town2ListFragment();
        town2ListFragment.setUnionList(unionList);
        return town2ListFragment;
    }
}
