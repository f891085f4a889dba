/*
 * Shows one points-shop item in detail and lets the user exchange points for it. initView reads
 * the item id, volId and userName from the intent and builds the presenter and the image list.
 * initData then asks the presenter for the detail, which comes back through showDetail or
 * showError. Tapping the exchange button sends the three intent values on, unless volId is "0".
 * Either exchange outcome shows a toast and reloads the detail, and a success also posts a refresh
 * event on the shared bus. The LoadingLayout mask covers the content while loading and offers a
 * retry that repeats the detail request.
 */
package com.elledor.module_practice.score.shop.detail;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.elledor.module_practice.R;
import com.elledor.module_practice.R2;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.basiclib.utils.NetUtil;
import com.elledor.webtv.commonlib.entity.civilized.PracticeShopListBean;
import com.elledor.webtv.commonlib.utils.ResizableImageView;
import com.elledor.webtv.commonlib.utils.eventbus.BusFactory;
import com.elledor.webtv.commonlib.utils.eventbus.Event;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered under this ARouter path, so callers open it by path and are expected to supply the
 * "id", "volId" and "userName" string extras read in initView.
 */
@Route(path = "/practice/practice_score_shop_detail")
public class PracticeScoreShopDetailActivity extends BaseActivity implements PracticeScoreShopDetailContract.PracticeScoreShopDetailView {


    @BindView(R2.id.cover)
    public ResizableImageView cover;
    @BindView(R2.id.score)
    public TextView score;
    @BindView(R2.id.exchange_num)
    public TextView exchangeNum;
    @BindView(R2.id.stock_num)
    public TextView stockNum;
    @BindView(R2.id.name)
    public TextView name;
    @BindView(R2.id.address)
    public TextView address;
    @BindView(R2.id.phone)
    public TextView phone;
    @BindView(R2.id.recycle_view)
    public RecyclerView recycleView;
    @BindView(R2.id.detail_layout)
    public LinearLayout detailLayout;
    @BindView(R2.id.load_mask)
    public LoadingLayout loadMask;
    @BindView(R2.id.exchange_btn)
    public TextView exchangeBtn;
    @BindView(R2.id.summary)
    public TextView summary;

    /**
     * Kept as a field so showDetail can notify it after refilling detailImages.
     */
    public CommonAdapter adapter;

    public String itemId;
    public String volId;
    public String userName;
    public PracticeScoreShopDetailPresenter presenter;

    /**
     * Backing list handed to the adapter by reference; showDetail refills this same instance
     * rather than replacing it, so notifyDataSetChanged sees the new images.
     */
    public List<PracticeShopListBean.ShopDetailImage> detailImages = new ArrayList<>();

    /**
     * Picks the error image and text. Without a connection, a fixed network message replaces the
     * given one. Otherwise a message containing "暂无", such as the one the model sends for code
     * 202, gets the empty-content image, and any other message gets the error image.
     */
    @Override
    public void showError(String message) {
        loadMask.setStatus(LoadingLayout.Error);
        // Restores the retry label that onReload swaps for a loading label.
        loadMask.setReloadButtonText("点击重试~");
        if (!NetUtil.isConnected(this)){
            //网络连接错误
            loadMask.setErrorImage(R.drawable.error_network);
            loadMask.setErrorText("网络异常，请检查您的网络！");
        }else {
            if (message.contains("暂无")){
                loadMask.setErrorImage(R.drawable.empty_content);
                loadMask.setErrorText(message);
            }else {
                loadMask.setErrorImage(R.drawable.error_content);
                loadMask.setErrorText(message);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.practice_activity_score_shop_detail;
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        // The presenter is created here and used in initData, so initView has to run first.
        presenter = new PracticeScoreShopDetailPresenter(this);
        itemId = getIntent().getStringExtra("id");
        volId = getIntent().getStringExtra("volId");
        userName = getIntent().getStringExtra("userName");
        // initRecycler also puts the mask into the loading state before any request is made.
        initRecycler();
    }

    @Override
    public void initData() {
        // The retry listener is registered before the first request, so a failed first load can
        // already be retried.
        initLoadMask();
        presenter.loadDetail(itemId);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @OnClick({R2.id.back_btn,R2.id.exchange_btn})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.back_btn) {
            finish();
        } else if (id == R.id.exchange_btn) {
            // A volId of "0" stops at a toast and sends no request; any other value goes to the
            // presenter along with itemId and userName.
            if (volId.equals("0")){
                showToastWithType("积分不足，赶快成为志愿者赚取积分吧！",4);
            }else {
                presenter.exchange(itemId,volId,userName);
            }
        }
    }

    @Override
    public void initImmersionBar(ImmersionBar mImmersionBar) {
        setupImmersionBar();
    }


    private void initRecycler(){
        // The mask stays in the loading state until showDetail or showError replaces it.
        loadMask.setStatus(LoadingLayout.Loading);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(adapter = new CommonAdapter<PracticeShopListBean.ShopDetailImage>(this,
                R.layout.practice_item_score_shopping_detail, detailImages) {
            @Override
            public void convert(ViewHolder holder, PracticeShopListBean.ShopDetailImage shop, int position) {
                ResizableImageView cover = holder.getView(R.id.cover);
                // Each row loads its image URL with the default cover as both placeholder and
                // error image.
                Glide.with(PracticeScoreShopDetailActivity.this).load(shop.getUrl())
                        .apply(new RequestOptions().placeholder(R.drawable.cover_normal_default).error(R.drawable.cover_normal_default))
                        .into(cover);
            }
        });
    }

    private void initLoadMask(){
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // The button label changes while the request is in flight; showDetail and
                // showError set it back.
                loadMask.setReloadButtonText("加载中...");
                presenter.loadDetail(itemId);
            }
        });
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void showDetail(PracticeShopListBean data) {
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~");
        Glide.with(getApplicationContext()).load(data.getItemPic())
                .apply(new RequestOptions().placeholder(R.drawable.cover_normal_default).error(R.drawable.cover_normal_default))
                .into(cover);
        // Appending an empty string turns the numeric point value into text; for example, 50
        // becomes "50".
        score.setText(data.getPoint()+"");
        name.setText(data.getItemName());
        summary.setText(data.getItemDesc());
        exchangeNum.setText(data.getReceipt()+"人已兑换");
        stockNum.setText("库存："+data.getStock());
        // The exchange button is enabled only when getTotal() is at least 1: a total of 0 disables
        // it, and a total of 3 enables it.
        if (data.getTotal()<1){
            exchangeBtn.setEnabled(false);
        }else {
            exchangeBtn.setEnabled(true);
        }
        // Address and phone are written only when a shop object is present; otherwise those views
        // keep whatever text they had.
        if (data.getShop()!=null){
            address.setText("兑换地址："+data.getShop().getAddress());
            phone.setText("商家电话："+data.getShop().getPhone());
        }

        // The list is cleared first, so a null or empty image list also leaves the adapter with no
        // rows, while the whole detail section is hidden.
        detailImages.clear();
        if (data.getImgs()==null||data.getImgs().size()<=0){
            detailLayout.setVisibility(View.GONE);
        }else {
            detailLayout.setVisibility(View.VISIBLE);
            detailImages.addAll(data.getImgs());
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * After a successful exchange the detail is reloaded so stock and exchange count are fetched
     * again, and the bus event lets PracticeScoreRefresh subscribers react.
     */
    @Override
    public void showExchangeSuccess(String message) {
        showToastWithType(message,4);
        presenter.loadDetail(itemId);
        BusFactory.getInstance().post(new Event.PracticeScoreRefresh());

    }

    @Override
    public void showExchangeError(String message) {
        showToastWithType(message,4);
        // A failed exchange also reloads the detail, so the shown values are fetched again after
        // the attempt.
        presenter.loadDetail(itemId);
    }
}
