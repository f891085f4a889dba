// Stand-in for the unserved weavey LoadingLayout (com.lai.weavey:loadinglayout): a FrameLayout that shows its content or an empty / error / no-network / loading page built in code.
package com.weavey.loading.lib;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadingLayout extends FrameLayout {
    public static final int Success = 0;
    public static final int Empty = 1;
    public static final int Error = 2;
    public static final int No_Network = 3;
    public static final int Loading = 4;

    public interface OnReloadListener {
        void onReload(View v);
    }

    private int status = Success;
    private OnReloadListener listener;
    private LinearLayout page;
    private ProgressBar progress;
    private ImageView image;
    private TextView text;
    private TextView reload;
    private String emptyText = "暂无数据", errorText = "加载失败", noNetworkText = "网络异常", reloadText = "点击重试";
    private int emptyImage, errorImage, noNetworkImage;

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER);
        page.setBackgroundColor(Color.WHITE);
        page.setClickable(true);
        progress = new ProgressBar(context);
        image = new ImageView(context);
        text = new TextView(context);
        text.setTextColor(Color.DKGRAY);
        text.setGravity(Gravity.CENTER);
        reload = new TextView(context);
        reload.setTextColor(Color.rgb(0x21, 0x6F, 0xD8));
        reload.setGravity(Gravity.CENTER);
        reload.setPadding(24, 24, 24, 24);
        reload.setOnClickListener(v -> {
            if (listener != null) {
                listener.onReload(v);
            }
        });
        page.addView(progress);
        page.addView(image);
        page.addView(text);
        page.addView(reload);
        page.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setStatus(status);
    }

    private void ensurePage() {
        if (page.getParent() == null) {
            addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void setStatus(int status) {
        this.status = status;
        ensurePage();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != page) {
                child.setVisibility(status == Success ? VISIBLE : GONE);
            }
        }
        if (status == Success) {
            page.setVisibility(GONE);
            return;
        }
        page.setVisibility(VISIBLE);
        page.bringToFront();
        progress.setVisibility(status == Loading ? VISIBLE : GONE);
        int img = status == Empty ? emptyImage : status == Error ? errorImage : status == No_Network ? noNetworkImage : 0;
        image.setVisibility(img != 0 ? VISIBLE : GONE);
        if (img != 0) {
            image.setImageResource(img);
        }
        text.setText(status == Empty ? emptyText : status == Error ? errorText : status == No_Network ? noNetworkText : "加载中...");
        reload.setText(reloadText);
        reload.setVisibility(status == Error || status == No_Network ? VISIBLE : GONE);
    }

    public int getStatus() {
        return status;
    }

    public LoadingLayout setOnReloadListener(OnReloadListener listener) {
        this.listener = listener;
        return this;
    }

    public LoadingLayout setReloadButtonText(String text) {
        reloadText = text;
        return refresh();
    }

    public LoadingLayout setEmptyText(String text) {
        emptyText = text;
        return refresh();
    }

    public LoadingLayout setErrorText(String text) {
        errorText = text;
        return refresh();
    }

    public LoadingLayout setNoNetworkText(String text) {
        noNetworkText = text;
        return refresh();
    }

    public LoadingLayout setEmptyImage(int resId) {
        emptyImage = resId;
        return refresh();
    }

    public LoadingLayout setErrorImage(int resId) {
        errorImage = resId;
        return refresh();
    }

    public LoadingLayout setNoNetworkImage(int resId) {
        noNetworkImage = resId;
        return refresh();
    }

    private LoadingLayout refresh() {
        if (status != Success) {
            setStatus(status);
        }
        return this;
    }
}
