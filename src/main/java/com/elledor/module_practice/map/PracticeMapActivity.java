/*
 * Shows practice locations as markers on an AMap map, filtered by a single-choice tag row. The
 * presenter is started with the intent's instId and delivers results to showPractices, which adds
 * them to allPractices and calls filterByType. filterByType picks the visible subset, clears the
 * map and hands the subset to showMarkers, which draws the markers, records their positions and
 * moves the camera. On site 140 the level-1 and level-2 tags fill a RecyclerView list instead, and
 * tapping a row draws only that entry's marker with its info window open. The MapView's lifecycle
 * is forwarded from the activity's callbacks.
 */
package com.elledor.module_practice.map;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.gyf.immersionbar.ImmersionBar;
import com.elledor.module_practice.R;
import com.elledor.module_practice.R2;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.civilized.PracticeListBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 实践地图
 */

@Route(path = "/practice/map")
public class PracticeMapActivity extends BaseActivity implements PracticeMapContract.PracticeMapView,
        AMap.OnMapLoadedListener, AMap.OnMarkerClickListener, AMap.OnInfoWindowClickListener {

    /**
     * Lifecycle calls reach it from onCreate, onResume, onPause, onSaveInstanceState and onDestroy
     * below.
     */
    @BindView(R2.id.map)
    public MapView mMapView;

    @BindView(R2.id.flow_layout)
    public TagFlowLayout flowLayout;

    @BindView(R2.id.recycle_view)
    public RecyclerView recyclerView;

    /**
     * Set in initView; filterByType and showMarkers dereference it, so neither may run before
     * initView.
     */
    public AMap aMap;

    // 实践列表类型：-1 为全部，0为中心，1为所，2为站，3为服务站
    public int filterType = -1;

    /**
     * Positions of the markers from the latest showMarkers call, read by onMapLoaded to fit the
     * camera.
     */
    public List<LatLng> markerLatLngs = new ArrayList<>();

    /**
     * Every practice received from the presenter; showPractices appends to it and nothing in this
     * class clears it.
     */
    public List<PracticeListBean> allPractices = new ArrayList<>();

    /**
     * Subset chosen by filterByType for the map; cleared at the start of every filter.
     */
    public List<PracticeListBean> visiblePractices = new ArrayList<>();

    /**
     * NORMAL level-2 entries gathered for the site-140 list, then copied into listPractices.
     */
    public List<PracticeListBean> level2Practices = new ArrayList<>();

    /**
     * NORMAL level-1 entries gathered for the site-140 list, then copied into listPractices.
     */
    public List<PracticeListBean> level1Practices = new ArrayList<>();

    /**
     * Backing list of the site-140 adapter; filterByType refills it in place so the adapter keeps
     * seeing the same list.
     */
    public List<PracticeListBean> listPractices = new ArrayList<>();

    /**
     * Created only on site 140 and null elsewhere, which filterByType checks before notifying.
     */
    public CommonAdapter<PracticeListBean> adapter;
    
    @Override
    public int getLayoutId() {
        return R.layout.practice_activity_map;
    }

    @Override
    public void initImmersionBar(ImmersionBar mImmersionBar) {
        setupImmersionBar();
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        // No base presenter is supplied; initView builds its own PracticeMapPresenter.
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mMapView is used right after super.onCreate, so it must already be bound by then.
        mMapView.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        // Passed unchanged to the presenter, even when the extra is absent.
        String instId = getIntent().getStringExtra("instId");
        PracticeMapPresenter presenter = new PracticeMapPresenter(this);
        // The tag order fixes the positions onTagClick switches on: positions 0 to 3 become
        // filterType 0 to 3.
        List<IndexBean> indexBeans = new ArrayList<>();
        // 站点140不展示服务站筛选项，改为列表展示
        if(CommonUtils.getInstance().getSiteId() != 140){
            indexBeans.add(new IndexBean("实践中心", R.drawable.practice_map_center_icon));
            indexBeans.add(new IndexBean("实践所", R.drawable.practice_map_inst_icon));
            indexBeans.add(new IndexBean("实践站", R.drawable.practice_map_site_icon));
            indexBeans.add(new IndexBean("服务站", R.drawable.practice_map_service_icon));
        }else{
            // Site 140 gets only three tags, so position 3 never occurs there, and level-1 and
            // level-2 results go to the list set up below.
            indexBeans.add(new IndexBean("实践中心", R.drawable.practice_map_center_qixia_icon));
            indexBeans.add(new IndexBean("实践所", R.drawable.practice_map_inst_qixia_icon));
            indexBeans.add(new IndexBean("实践站", R.drawable.practice_map_site_qixia_icon));
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(layoutManager);
            DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.practice_item_news_divider);
            itemDecoration.setDrawable(drawable);
            recyclerView.addItemDecoration(itemDecoration);
            // Binds listPractices directly, so refilling that list and calling
            // notifyDataSetChanged is enough to redraw it.
            adapter = new CommonAdapter<PracticeListBean>(this,R.layout.practice_map_item_qixia,listPractices) {
                @Override
                public void convert(ViewHolder holder, PracticeListBean practiceListBean, int position) {
                    // The select_tag colour marks the row last tapped in the item click handler
                    // set in initData.
                    if(practiceListBean.isSelected()){
                        holder.setImageResource(R.id.select_tag,R.color.global_base);
                    }else {
                        holder.setImageResource(R.id.select_tag,R.color.global_base_40per);
                    }
                    holder.setText(R.id.title,practiceListBean.getName());
                    holder.setText(R.id.address,practiceListBean.getAddress());
                }
            };
            recyclerView.setAdapter(adapter);
        }
        flowLayout.setAdapter(new TagAdapter<IndexBean>(indexBeans) {
            @Override
            public View getView(FlowLayout parent, int position, IndexBean indexBean) {
                TextView textView = (TextView) LayoutInflater.from(PracticeMapActivity.this)
                        .inflate(R.layout.practice_item_practice_map, flowLayout, false);
                textView.setText(indexBean.getName());
                textView.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(
                        PracticeMapActivity.this, indexBean.getRes()), null, null);
                return textView;
            }
        });
        // At most one tag can be selected, so the loop in onTagClick handles zero or one position.
        flowLayout.setMaxSelectCount(1);

        if (aMap == null) {
            aMap = mMapView.getMap();
            aMap.setOnMapLoadedListener(this);
            aMap.setOnMarkerClickListener(this);
        }

        // 自定义定位蓝点样式
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // 自定义精度范围的圆形边框颜色
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        // 设置圆形的填充颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        // 显示定位蓝点
        myLocationStyle.showMyLocation(true);
        myLocationStyle.myLocationType(5);
        myLocationStyle.interval(2000);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);

        // The adapter keeps its own copy of the tapped marker's data; this activity only re-shows
        // the window on click.
        InfoWinAdapter infoWinAdapter = new InfoWinAdapter(this);
        aMap.setInfoWindowAdapter(infoWinAdapter);
        aMap.setOnInfoWindowClickListener(this);
        // Requested last, so aMap and, on site 140, the adapter already exist when results reach
        // showPractices.
        presenter.requestPractices(instId);
    }

    @Override
    public void initData() {
        flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Reset first. If the tap deselected the only tag, the selection is empty and the
                // loop below does nothing. filterType then stays -1 for later showPractices calls,
                // and on site 140 the list is hidden.
                filterType = -1;
                if(flowLayout.getSelectedList().size() <1){
                    if(CommonUtils.getInstance().getSiteId() == 140){
                        if(recyclerView.getVisibility() == View.VISIBLE){
                            recyclerView.setVisibility(View.GONE);
                        }
                    }
                }
                // With single selection this runs once for the chosen tag and maps its position
                // straight to a filterType.
                for (Integer position1 : flowLayout.getSelectedList()) {
                    switch (position1) {
                        case 0:
                            if(CommonUtils.getInstance().getSiteId() == 140){
                                if(recyclerView.getVisibility() == View.VISIBLE){
                                    recyclerView.setVisibility(View.GONE);
                                }
                            }
                            filterType = 0;
                            filterByType(filterType);
                            break;
                        case 1:
                        case 2:
                            if(CommonUtils.getInstance().getSiteId() == 140){
                                // On site 140, level-1 and level-2 entries appear in the list; the
                                // other tags hide the list.
                                recyclerView.setVisibility(View.VISIBLE);
                            }
                            // position1 is 1 or 2 here, the same values filterByType treats as
                            // levels.
                            filterType = position1;
                            filterByType(filterType);
                            break;
                        case 3:
                            if(CommonUtils.getInstance().getSiteId() == 140){
                                if(recyclerView.getVisibility() == View.VISIBLE){
                                    recyclerView.setVisibility(View.GONE);
                                }
                            }
                            filterType = 3;
                            filterByType(filterType);
                            break;
                    }
                }
                return false;
            }
        });
        // Only site 140 created the adapter, so the listener is attached under the same check.
        if(CommonUtils.getInstance().getSiteId() == 140){
            adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                    return false;
                }

                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                    // Marks only the tapped row as selected and collects it, so listBeans holds
                    // exactly one entry. For example, tapping row 2 of 5 selects row 2 and clears
                    // rows 0, 1, 3 and 4.
                    List<PracticeListBean> listBeans = new ArrayList<>();
                    for(int i =0;i<listPractices.size();i++){
                        if(position == i){
                            listPractices.get(i).setSelected(true);
                            listBeans.add(listPractices.get(i));
                        }else {
                            listPractices.get(i).setSelected(false);
                        }
                    }
                    // Redraws every row so the previous row loses its selected colour.
                    adapter.notifyDataSetChanged();
                    // An entry without both coordinates cannot be placed, so a toast is shown and
                    // the list stays open.
                    if(StringUtils.isNotEmpty(listBeans.get(0).getLatitude()) && StringUtils.isNotEmpty(listBeans.get(0).getLongitude())){
                        // Adds a marker for the chosen entry and opens its info window. The
                        // level-1 or level-2 filter had already cleared the map's markers.
                        showMarkers(listBeans,true);
                        recyclerView.setVisibility(View.GONE);
                    }else {
                        showToast("无详细地址！");
                    }
                }
            });
        }
    }

    @OnClick({R2.id.back_btn})
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        mMapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false leaves the tap to the map's default handling.
        return false;
    }

    @Override
    public void onMapLoaded() {
        // build() throws when nothing was included, so the camera is left alone until markers
        // exist.
        if (markerLatLngs.isEmpty()) {
            return;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng latLng : markerLatLngs) {
            builder.include(latLng);
        }
        LatLngBounds bounds = builder.build();
        // Uses a padding of 10 around the box enclosing all recorded markers.
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 10));
        aMap.setOnMapLoadedListener(this);
    }

    @Override
    public void showPractices(List<PracticeListBean> practiceListBeans) {
        // Results are appended, not replaced, so later deliveries add to earlier ones; the current
        // filter is then reapplied.
        allPractices.addAll(practiceListBeans);
        filterByType(filterType);
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    /**
     * Rebuilds visiblePractices from allPractices for the given type and redraws the map. Types 0
     * to 2 keep NORMAL entries of that level, and type 3 keeps ENTERPRISE entries. On site 140,
     * types 1 and 2 fill listPractices for the RecyclerView instead. visiblePractices stays empty
     * in that case, so the map ends up with no markers.
     */
    private void filterByType(int type) {
        visiblePractices.clear();
        switch (type){
            case 0:
                for (int i = 0; i < allPractices.size(); i++) {
                    // Keeps only NORMAL entries at level 0.
                    if (allPractices.get(i).getType().equals("NORMAL")) {
                        if (allPractices.get(i).getLevel() == 0) {
                            visiblePractices.add(allPractices.get(i));
                        }
                    }
                }
                break;
            case 1:
                if(CommonUtils.getInstance().getSiteId() == 140){
                    // Both lists are cleared and refilled in place because the adapter holds
                    // listPractices itself.
                    level1Practices.clear();
                    listPractices.clear();
                    for (int i = 0; i < allPractices.size(); i++) {
                        if (allPractices.get(i).getType().equals("NORMAL")) {
                            if (allPractices.get(i).getLevel() == 1) {
                                level1Practices.add(allPractices.get(i));
                            }
                        }
                    }
                    listPractices.addAll(level1Practices);
                    // The adapter is null off site 140; on site 140 it exists once initView has
                    // run.
                    if(adapter != null){
                        adapter.notifyDataSetChanged();
                    }
                }else {
                    for (int i = 0; i < allPractices.size(); i++) {
                        if (allPractices.get(i).getType().equals("NORMAL")) {
                            if (allPractices.get(i).getLevel() == 1) {
                                visiblePractices.add(allPractices.get(i));
                            }
                        }
                    }
                }

                break;
            case 2:
                if(CommonUtils.getInstance().getSiteId() == 140){
                    listPractices.clear();
                    level2Practices.clear();
                    for (int i = 0; i < allPractices.size(); i++) {
                        if (allPractices.get(i).getType().equals("NORMAL")) {
                            if (allPractices.get(i).getLevel() == 2) {
                                level2Practices.add(allPractices.get(i));
                            }
                        }
                    }
                    listPractices.addAll(level2Practices);
                    if(adapter != null){
                        adapter.notifyDataSetChanged();
                    }

                }else {
                    for (int i = 0; i < allPractices.size(); i++) {
                        if (allPractices.get(i).getType().equals("NORMAL")) {
                            if (allPractices.get(i).getLevel() == 2) {
                                visiblePractices.add(allPractices.get(i));
                            }
                        }
                    }
                }
                break;
            case 3:
                // Keeps every ENTERPRISE entry regardless of level.
                for (int i = 0; i < allPractices.size(); i++) {
                    if (allPractices.get(i).getType().equals("ENTERPRISE")) {
                        visiblePractices.add(allPractices.get(i));
                    }
                }
                break;
            default:
                if(CommonUtils.getInstance().getSiteId() == 140){
                    // 站点140不在地图上显示 NORMAL 且 level 为2 的实践站
                    for (int i = 0; i < allPractices.size(); i++) {
                        // For example, entries NORMAL level 0, NORMAL level 2 and ENTERPRISE leave
                        // only the first and the last visible.
                        if (!(allPractices.get(i).getType().equals("NORMAL") && allPractices.get(i).getLevel() ==2 )){
                            visiblePractices.add(allPractices.get(i));
                        }
                    }
                }else {
                    // Off site 140 the default shows every entry.
                    visiblePractices.addAll(allPractices);
                }
                break;
        }
        // Old markers are removed here because showMarkers only adds markers.
        aMap.clear(true);
        showMarkers(visiblePractices, false);
    }

    /**
     * Adds one marker for each entry that has both coordinates and skips the rest. NORMAL entries
     * get an icon by level, and levels outside 0..2 fall back to the institute icon. All other
     * types use the service icon. When isShow is true, each added marker opens its info window.
     */
    private void showMarkers(List<PracticeListBean> defaultPractices, boolean isShow) {
        // Reset so markerLatLngs reflects only this call's markers; the map itself is not cleared
        // here.
        markerLatLngs.clear();
        for (int i = 0; i < defaultPractices.size(); i++) {
            if (!StringUtils.isEmpty(defaultPractices.get(i).getLatitude()) && !StringUtils.isEmpty(defaultPractices.get(i).getLongitude())) {
                int res;
                if (defaultPractices.get(i).getType().equals("NORMAL")) {

                    if(CommonUtils.getInstance().getSiteId() ==140){
                        switch (defaultPractices.get(i).getLevel()) {
                            case 0:
                                res = R.drawable.practice_map_center_qixia;
                                break;
                            case 1:
                                res = R.drawable.practice_map_inst_qixia;
                                break;
                            case 2:
                                res = R.drawable.practice_map_site_qixia;
                                break;
                            default:
                                res = R.drawable.practice_map_inst_qixia;
                                break;
                        }
                    }else {
                        switch (defaultPractices.get(i).getLevel()) {
                            case 0:
                                res = R.drawable.practice_map_center;
                                break;
                            case 1:
                                res = R.drawable.practice_map_inst;
                                break;
                            case 2:
                                res = R.drawable.practice_map_site;
                                break;
                            default:
                                res = R.drawable.practice_map_inst;
                                break;
                        }
                    }
                } else {
                    res = R.drawable.practice_map_service;
                }
                // Coordinates arrive as strings and are parsed here; parseDouble throws
                // NumberFormatException on non-numeric text.
                LatLng latLng = new LatLng(Double.parseDouble(defaultPractices.get(i).getLatitude()), Double.parseDouble(defaultPractices.get(i).getLongitude()));
                // The snippet is "address,telephone", which InfoWinAdapter splits at the first
                // comma.
                Marker marker = aMap.addMarker(new MarkerOptions()
                        .position(latLng)
                        .title(defaultPractices.get(i).getName())
                        .snippet(defaultPractices.get(i).getAddress() + "," + defaultPractices.get(i).getTelephoneNum())
                        .infoWindowEnable(true)
                        .draggable(false)
                        .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), res))));
                // Centres the icon on the point.
                marker.setAnchor(0.5f, 0.5f);
                markerLatLngs.add(latLng);
                // The bounds are rebuilt from every position so far after each marker, so the
                // final camera move covers all drawn markers. With one marker the box is that
                // single point.
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                for (LatLng latLngIn : markerLatLngs) {
                    builder.include(latLngIn);
                }
                LatLngBounds bounds = builder.build();
                if(isShow){
                    marker.showInfoWindow();
                }
                aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 10));
            }
        }
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        // Re-shows the clicked marker's info window, so tapping the window leaves it open.
        marker.showInfoWindow();
    }

    /**
     * Holds the label and drawable resource id of one filter tag. It is an inner class, so each
     * instance holds a reference to the activity.
     */
    public class IndexBean implements Serializable {
        public String name;
        public int res;

        public IndexBean(String name, int res) {
            this.name = name;
            this.res = res;
        }

        public String getName() {
            return name;
        }

        public int getRes() {
            return res;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRes(int res) {
            this.res = res;
        }
    }
}
