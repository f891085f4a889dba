/*
 * Shows one block of activity HTML, passed in through the fragment arguments, in a WebView, and
 * lets embedded video cover the whole window. newInstance stores the HTML, initViews reads it
 * back, and lazyLoad sets up and loads the WebView. formatHtml caps image and video width before
 * loading. The WebChromeClient routes custom-view requests to toggleFullScreen and exitFullScreen,
 * which share the isFullScreen flag and the customView field.
 */
package com.elledor.module_activities.act.detail;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.elledor.module_activities.R;
import com.elledor.module_activities.R2;
import com.elledor.module_activities.utils.view.NestedScrollWebView;
import com.elledor.webtv.basiclib.base.BaseFragment;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ActivityDetailsFragment extends BaseFragment {
    @BindView(R2.id.webview)
    public NestedScrollWebView webview;
    public String detailHtml;
    public boolean isFullScreen = false;
    public View customView;

    /**
     * 根据参数生成fragment
     */

    public static ActivityDetailsFragment newInstance(String detail) {
        ActivityDetailsFragment fragment = new ActivityDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("detail", detail);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initViews() {
        detailHtml = getArguments().getString("detail");
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.act_fragment_activity_details, container, false);
    }

    @Override
    public void setListener() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void lazyLoad() {
        // The WebView is configured and loaded only when lazyLoad runs, not when the view is
        // created.
        initWebView();
    }

    @Override
    public void onVisible() {

    }

    @Override
    public void onInvisible() {

    }

    private void initWebView(){
        // With empty or missing HTML, nothing is loaded and no WebChromeClient is set, so full
        // screen never starts.
        if(!TextUtils.isEmpty(detailHtml)){
            WebSettings webSettings = webview.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDefaultTextEncodingName("utf-8");
            // 启用DOM存储
            webSettings.setDomStorageEnabled(true);
            // 加载网络图片
            webSettings.setBlockNetworkImage(false);
            // 不使用宽视口
            webSettings.setUseWideViewPort(false);
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            // 缩放按钮
            webSettings.setSupportZoom(false);
            webSettings.setBuiltInZoomControls(false);

            String formatHtml = formatHtml(detailHtml);
            webview.loadDataWithBaseURL(null,formatHtml, "text/html", "utf-8",null);

            // Full-screen enter and exit requests from embedded video arrive through these two
            // callbacks.
            webview.setWebChromeClient(new WebChromeClient(){
                @Override
                public void onShowCustomView(View view, CustomViewCallback callback) {
                    toggleFullScreen(view);
                }

                @Override
                public void onHideCustomView() {
                    exitFullScreen();
                }
            });
        }
    }

    private String formatHtml(String html) {
        org.jsoup.nodes.Document doc = Jsoup.parse(html);
        Elements elements = doc.select("img");
        for(Element element: elements){
            // The style attribute is overwritten, not merged, so any inline style the element
            // already had is replaced; videos get the same width cap below.
            element.attr("style", "max-width:100% !important;max-height:auto !important");
        }
        Elements videos = doc.select("video");
        for(Element video : videos){
            video.attr("style", "max-width:100% !important;max-height:auto !important");
        }
        return doc.toString();
    }

    private void exitFullScreen(){
        // The flag is reset outside the if, so calling exit again when not full screen only leaves
        // it false.
        if (isFullScreen){
            //重置后处于竖屏状态
            if (Build.VERSION.SDK_INT!=Build.VERSION_CODES.O){
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            //清除全屏
            FrameLayout decorView = (FrameLayout) getActivity().getWindow().getDecorView();
            //移除全屏控件
            decorView.removeView(customView);
            // From API 23 the light status bar flag is set on exit; below that, the plain visible
            // flag is used.
            decorView.setSystemUiVisibility(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ?
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : View.SYSTEM_UI_FLAG_VISIBLE);
        }
        isFullScreen = false;
    }

    private void toggleFullScreen(View customView) {
        // A second show request while already full screen exits instead of stacking another
        // container.
        if (isFullScreen){
            exitFullScreen();
        }else{
            // Android 8.0 上不调用 setRequestedOrientation
            if (Build.VERSION.SDK_INT!=Build.VERSION_CODES.O){
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
            ViewGroup.LayoutParams p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            //设置全屏
            FrameLayout decorView = (FrameLayout) getActivity().getWindow().getDecorView();
            FrameLayout fullscreenContainer = new FrameLayout(getActivity());
            fullscreenContainer.setLayoutParams(p);
            //黑屏背景
            fullscreenContainer.setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.black));
            //自定义视频全屏布局
            customView.setLayoutParams(p);
            fullscreenContainer.addView(customView);
            //添加到视图中
            decorView.addView(fullscreenContainer);
            // The container, not the passed view, is stored, so exitFullScreen removes both with
            // one removeView call.
            this.customView = fullscreenContainer;
            // Immersive sticky hides the status and navigation bars and lets them reappear only
            // briefly on a swipe.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            isFullScreen = true;
        }
    }

}
