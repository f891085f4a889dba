/*
 * Shows an activity's photos in a two-column staggered grid, starting from the list passed in its
 * arguments and fetching from the server only when the user taps reload on the error view.
 * newInstance packs the list and the activity id into the arguments, and initViews unpacks them
 * and builds the grid. The adapter, the click handler and the reload request all share the one
 * images list. Each cell's height is scaled from the image's stored width and height to the column
 * width, so the aspect ratio is kept. Tapping a cell opens a full-screen browser over all image
 * URLs, starting at the tapped one.
 */
package com.elledor.module_activities.act.album;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.tools.ScreenUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.elledor.module_activities.R;
import com.elledor.module_activities.R2;
import com.elledor.module_activities.common.ActUrl;
import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.basiclib.utils.ContextUtilts;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.basiclib.utils.network.request.GetRequest;
import com.elledor.webtv.commonlib.entity.act.ActivityImageBean;
import com.elledor.webtv.commonlib.utils.view.imagebrowser.MNImageBrowser;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ActAlbumFragment extends BaseFragment {

    @BindView(R2.id.album_recyclerView)
    public RecyclerView mAlbumRecyclerView;
    @BindView(R2.id.act_album_loading)
    public LoadingLayout mAlbumLoading;
    /**
     * Assigned in initViews5; loadImages calls notifyDataSetChanged on it after refilling images.
     */
    public CommonAdapter<ActivityImageBean> adapter;
    /**
     * Set once in initViews5, before any cell is bound; computeItemHeight divides by it.
     */
    public int columnWidth; // 一列多少像素宽
    /**
     * The same list object backs the adapter, is refilled by loadImages and is indexed by
     * openImageBrowser, so once the adapter exists it must be changed in place and never
     * reassigned.
     */
    public ArrayList<ActivityImageBean> images;
    /**
     * Sent as the actId parameter when loadImages asks the server for the album.
     */
    public int actId;

    /**
     * The keys "images" and "id" must match the ones read back in initViews.
     */
    public static ActAlbumFragment newInstance(ArrayList<ActivityImageBean> images, int id) {
        ActAlbumFragment fragment = new ActAlbumFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("images", images);
        bundle.putInt("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.act_fragment_act_album, container, false);
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void initViews() {
        // Expects arguments set by newInstance; a missing "images" entry becomes an empty list, so
        // the grid and the error view still work.
        images = getArguments().getParcelableArrayList("images");
        if (images == null) {
            images = new ArrayList<>();
        }
        actId = getArguments().getInt("id");
        initViews5();
    }

    private void initViews5() {
        // Half the screen width after a 20 dp margin: on a 1080 px screen where 20 dp is 60 px,
        // each column is (1080 - 60) / 2 = 510 px.
        columnWidth = (ScreenUtils.getScreenWidth(getActivity()) - ScreenUtils.dip2px(getActivity(), 20)) / 2;
        // Nothing is fetched here; the state goes straight to Error or Success. An empty starting
        // list shows the error view, and its reload button is the only way loadImages is ever
        // called.
        mAlbumLoading.setStatus(LoadingLayout.Loading);
        if(images.isEmpty()){
            mAlbumLoading.setErrorText("暂无数据");
            mAlbumLoading.setReloadButtonText("点击刷新");
            mAlbumLoading.setErrorImage(R.drawable.error_content);
            mAlbumLoading.setStatus(LoadingLayout.Error);
        }else {
            mAlbumLoading.setStatus(LoadingLayout.Success);
        }
        mAlbumLoading.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
               loadImages();
            }
        });
        // Two columns, matching the halving used for columnWidth.
        mAlbumRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mAlbumRecyclerView.setAdapter(adapter = new CommonAdapter<ActivityImageBean>(getContext(), R.layout.act_item_activity_album, images) {
            @Override
            public void convert(ViewHolder holder, ActivityImageBean actImage, int position) {
                // The item layout's album_iamge view must be a RoundedImageView or this cast
                // fails.
                ImageView iamge = (RoundedImageView) holder.getView(R.id.album_iamge);
                ViewGroup.LayoutParams lp = iamge.getLayoutParams();
                // The height is set before Glide loads, so the cell takes its final size before
                // the bitmap arrives.
                lp.height = computeItemHeight(actImage);
                iamge.setLayoutParams(lp);
                Glide.with(getContext()).load(actImage.getUrl()).into(iamge);
            }
        });
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // With no header rows, the adapter position is also the index into images, which
                // openImageBrowser relies on.
                openImageBrowser(view, position);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * 根据图片的大小和一列的宽度，计算出item展示后的高度
     *
     * @param image 需要展示的图片
     * @return 相应的item的高度
     */
    private int computeItemHeight(ActivityImageBean image) {
        // A 1020 x 800 image in a 510 px column gives rate 2 and height 400. With an unknown size,
        // the height is a random 350 to 549, drawn anew on each bind.
        int height;
        if (0 == image.getImageWidth() || 0 == image.getImageHeight()) { // 默认图片大小
            Random random = new Random();
            height = random.nextInt(200) + 350;
        } else {
            // Float division keeps the ratio exact; only the final height is truncated to an int.
            float rate = (float) image.getImageWidth() / columnWidth; // 缩小倍数=原宽度/展示一列的宽度
            height = (int) (image.getImageHeight() / rate); // 原高度/缩小倍数=展示高度
        }
        return height;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onVisible() {

    }

    @Override
    public void onInvisible() {

    }

    public void openImageBrowser(View v, int position) {
        // The URLs keep the order of images, so position opens the tapped picture.
        ArrayList<String> urls = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            urls.add(images.get(i).getUrl());
        }
        MNImageBrowser.showImageBrowser(getContext(), v, position, urls);
    }

    private void loadImages(){
        // Shows the spinner while the request runs; every callback below leaves the layout in
        // Error or Success.
        mAlbumLoading.setStatus(LoadingLayout.Loading);
        ((GetRequest) EasyHttp.get(ActUrl.albumUrl)
                .params("actId", String.valueOf(actId)))
                .execute(new SimpleCallBack<List<ActivityImageBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        if(getActivity()==null||getActivity().isFinishing()){

                        }else {
                            mAlbumLoading.setErrorText(ContextUtilts.getOrCreateInstance().getContext().getString(R.string.error_str));
                            mAlbumLoading.setReloadButtonText("点击刷新");
                            mAlbumLoading.setErrorImage(R.drawable.error_content);
                            mAlbumLoading.setStatus(LoadingLayout.Error);
                        }
                    }

                    @Override
                    public void onSuccess(List<ActivityImageBean> data) {
                        if(getActivity()==null||getActivity().isFinishing()){
                            mAlbumLoading.setErrorText(ContextUtilts.getOrCreateInstance().getContext().getString(R.string.error_str));
                            mAlbumLoading.setReloadButtonText("点击刷新");
                            mAlbumLoading.setErrorImage(R.drawable.error_content);
                            mAlbumLoading.setStatus(LoadingLayout.Error);
                        }else {
                            // A non-empty result replaces the list contents in place. A null or
                            // empty result shows the "no data" view again, so the reload button
                            // stays available.
                            if(data!=null&&!data.isEmpty()){
                                images.clear();
                                images.addAll(data);
                                adapter.notifyDataSetChanged();
                                mAlbumLoading.setStatus(LoadingLayout.Success);
                            }else {
                                mAlbumLoading.setErrorText("暂无数据");
                                mAlbumLoading.setReloadButtonText("点击刷新");
                                mAlbumLoading.setErrorImage(R.drawable.error_content);
                                mAlbumLoading.setStatus(LoadingLayout.Error);
                            }
                        }
                    }
                });
    }
}
