/*
 * Shows a teletext live room's intro text in a pager page and reports page start and end to the
 * analytics library. The text is put in the field by newInstance or setSummary before the view
 * exists, then drawn by showSummary each time onCreateView runs. onCreate and onSaveInstanceState
 * carry the field through recreation under the bundle key "summary".
 */
package com.elledor.webtv.module_live.teletext.summary;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.commonlib.utils.view.ViewPageFragment;
import com.elledor.webtv.module_live.R;
import com.elledor.webtv.module_live.R2;
import com.umeng.analytics.MobclickAgent;

/**
 * Page showing the intro text of a teletext live room; the text comes from newInstance or
 * setSummary, not from arguments, and is kept in the saved instance state across recreation.
 */
public class TeleTextSummaryFragment extends ViewPageFragment {
    @BindView(R2.id.summary)
    public TextView summaryText;

    /**
     * Null until set, and only read by showSummary and onSaveInstanceState.
     */
    public String summary;

    public static TeleTextSummaryFragment newInstance(String summary){
        TeleTextSummaryFragment fragment = new TeleTextSummaryFragment();
        fragment.setSummary(summary);
        return fragment;
    }

    /**
     * Needs summaryText to be bound already, so it is called only from onCreateView after binding.
     * A null or empty summary gets the placeholder text; other text gets a scrolling movement
     * method so long text scrolls inside the TextView.
     */
    private void showSummary(){
        if (StringUtils.isEmpty(summary)){
            summaryText.setText("暂无任何内容！");
        }else {
            summaryText.setMovementMethod(ScrollingMovementMethod.getInstance());
            summaryText.setText(summary);
        }
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The null check keeps a value already set on this instance by newInstance or setSummary
        // from being replaced by the saved copy.
        if (savedInstanceState != null && summary == null) {
            summary = savedInstanceState.getString("summary");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("summary", summary);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached in rootView, so inflation and binding happen once per fragment even
        // when the pager recreates the view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.live_fragment_teletext_summary, container, false);

            ButterKnife.bind(this, rootView);
        }

        // Runs on every view creation, not only the first, so text set after the first inflation
        // still shows when the pager rebuilds the view.
        showSummary();

        // A cached view may still hang under its old container, and a View can have only one
        // parent, so it is detached before being returned.
        ViewGroup p = (ViewGroup) rootView.getParent();
        if (p != null) {
            p.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The page name here must match the onPageStart name in onResume so the analytics library
        // pairs the two calls.
        MobclickAgent.onPageEnd("图文直播介绍");
        MobclickAgent.onPause(getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("图文直播介绍");
        MobclickAgent.onResume(getContext());
    }
}
