/*
 * Builds the AMap info window for practice markers. getInfoWindow copies the marker's title,
 * snippet and position into fields, then inflates a view with the title, address and phone.
 * Tapping the address opens a confirm dialog, and its positive button starts route planning in the
 * external map app toward the stored position. A toast is shown if that app cannot be started.
 * Because the fields are shared, the navigation target is the marker whose window was built last.
 */
package com.elledor.module_practice.map;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.elledor.module_practice.R;
import com.elledor.webtv.basiclib.utils.dialog.CommonDialog;
import com.elledor.webtv.commonlib.common.CommonUtils;

/**
 * 描述：自定义infowindow窗口
 */
public class InfoWinAdapter implements AMap.InfoWindowAdapter, View.OnClickListener {
    /**
     * Used to inflate the view, read strings, build the dialog, show toasts and start the
     * navigation activity.
     */
    public Activity activity;
    /**
     * Set in getInfoWindow and read later by the dialog's positive button, so it must be set
     * before the address is tapped.
     */
    public LatLng position;
    /**
     * Expected as address and phone joined by a comma, the form PracticeMapActivity.showMarkers
     * gives it.
     */
    public String snippet;
    public String title;

    public InfoWinAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // The fields are refreshed first because createInfoView and onClick read them, not the
        // marker.
        updateMarkerInfo(marker);
        return createInfoView();
    }

    private void updateMarkerInfo(Marker marker) {
        snippet = marker.getSnippet();
        title = marker.getTitle();
        position = marker.getPosition();
    }

    @SuppressLint({"InflateParams", "SetTextI18n"})
    @NonNull
    private View createInfoView() {
        View infoWindow = LayoutInflater.from(activity).inflate(R.layout.practice_map_info_window, null);
        TextView address = infoWindow.findViewById(R.id.address);
        TextView titleTv = infoWindow.findViewById(R.id.title);
        TextView phone = infoWindow.findViewById(R.id.phone);
        // On site 140 the phone line is hidden, though its text is still set below.
        if(CommonUtils.getInstance().getSiteId() == 140){
            phone.setVisibility(View.GONE);
        }
        // snippet 格式为 "地址,电话"
        String[] snippetArr = snippet.split(",", 2);
        titleTv.setText(title);
        // snippetArr[0] is the text before the first comma, and the limit of 2 leaves any later
        // commas in snippetArr[1]. For example, "Road 1,025-1234,ext" gives the address "Road 1"
        // and the phone "025-1234,ext".
        address.setText("地址：" + snippetArr[0]);
        // The adapter handles this tap itself, and onClick tells the view apart by its id.
        address.setOnClickListener(this);
        phone.setText("电话：" + snippetArr[1]);
        return infoWindow;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // getInfoWindow already supplies the whole window, so no contents view is given.
        return null;
    }

    @Override
    public void onClick(View v) {
        // Only the address view is registered with this listener.
        if (v.getId() == R.id.address) {
            try {
                new CommonDialog.Builder(activity)
                        .setTitle("提示", R.color.global_black_lv1)
                        .setMessage("是否要跳转至高德地图，进行导航？", R.color.global_black_lv2)
                        .setPositiveButton("确定", view -> {
                            try {
                                // Navigation starts only after the user confirms. The target is
                                // the position captured when the window was built.
                                startRouteNavigation(position.latitude, position.longitude);
                            } catch (ActivityNotFoundException e) {
                                // startActivity throws ActivityNotFoundException when the pinned
                                // package cannot handle the intent, and that becomes this toast.
                                Toast.makeText(activity, "请安装高德地图！", Toast.LENGTH_SHORT).show();
                            }
                        }, R.color.global_base)
                        .setNegativeButton("取消", null, R.color.global_gray_lv2)
                        .show();
            } catch (ActivityNotFoundException e) {
                Toast.makeText(activity, "请安装高德地图！", Toast.LENGTH_SHORT).show();
            }
        }
    }
    
    /**
     * 启动高德App进行导航
     *
     * @param lat               纬度
     * @param lon               经度
     */
    private void startRouteNavigation(Double lat, Double lon) throws ActivityNotFoundException {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);

        StringBuilder stringBuilder = new StringBuilder();
        // The URI carries only the destination. For example, lat 32.05 and lon 118.78 give
        // "...&dlat=32.05&dlon=118.78&dev=0&t=0", with the boxed Doubles appended in their string
        // form.
        stringBuilder.append("amapuri://route/plan/")
                .append("?sourceApplication=")
                .append(activity.getString(R.string.app_name))
                .append("&dlat=")
                .append(lat)
                .append("&dlon=")
                .append(lon)
                .append("&dev=")
                .append(0)
                .append("&t=")
                .append(0);

        intent.setData(Uri.parse(stringBuilder.toString()));
        // Pinning the package means startActivity fails with ActivityNotFoundException instead of
        // resolving to another app.
        intent.setPackage("com.autonavi.minimap");
        activity.startActivity(intent);
    }
}
