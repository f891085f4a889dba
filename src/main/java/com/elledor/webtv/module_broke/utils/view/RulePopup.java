package com.elledor.webtv.module_broke.utils.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.just.library.AgentWeb;
import com.elledor.webtv.module_broke.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * Popup showing the rule page in an embedded web view.
 */
public class RulePopup extends BasePopupWindow {

    public View contentView;
    public LinearLayout webLayout;

    public AgentWeb agentWeb;
    /**
     * initWebView runs after the base constructor so contentView, inflated by c(), already exists
     * when the web layout is looked up.
     */
    public RulePopup(Activity context) {
        super(context);
        initWebView(context);
    }

    @Override
    public View a() {
        return b(R.id.popup_anima);
    }

    @Override
    public Animation E() {
        return j();
    }

    @Override
    public View c() {
        contentView = LayoutInflater.from(h()).inflate(R.layout.broke_popup_scoop_rule, null);
        return contentView;
    }

    @Override
    public View g() {
        return w();
    }

    private void initWebView(Activity activity){
        webLayout = contentView.findViewById(R.id.web_layout);
        // The web view fills webLayout, since -1 is MATCH_PARENT for both width and height.
        agentWeb = AgentWeb
                .a(activity)
                .a(webLayout, new LinearLayout.LayoutParams(-1, -1))
                .b()
                .a()
                .b()
                .a()
                .a("http://testlivenewsapi.example/agreeIndex.html");
    }
}
