/*
 * A popup that shows the rules page inside an embedded AgentWeb view. The base class builds the
 * content view through onCreatePopupView, and the constructor then places the web view in the
 * layout's web container and loads the page. The show animation is the base class's default scale
 * animation, applied to the popup_anima view.
 */
package com.elledor.webtv.module_broke.utils.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.just.library.AgentWeb;
import com.elledor.webtv.module_broke.R;

import razerdp.basepopup.BasePopupWindow;

public class RulePopup extends BasePopupWindow {

    public View contentView;
    public LinearLayout webLayout;

    public AgentWeb agentWeb;
    /**
     * initWebView runs after the base constructor so contentView, inflated by onCreatePopupView(), already exists
     * when the web layout is looked up.
     */
    public RulePopup(Activity context) {
        super(context);
        initWebView(context);
    }

    @Override
    public View initAnimaView() {
        return findViewById(R.id.popup_anima);
    }

    @Override
    public Animation initShowAnimation() {
        return getDefaultScaleAnimation();
    }

    @Override
    public View onCreatePopupView() {
        // Kept in a field so initWebView can find the web container in it after the base
        // constructor returns.
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.broke_popup_scoop_rule, null);
        return contentView;
    }

    @Override
    public View getClickToDismissView() {
        // The popup's own root view is given to the base class as its click-to-dismiss view.
        return getPopupWindowView();
    }

    private void initWebView(Activity activity){
        webLayout = contentView.findViewById(R.id.web_layout);
        // The web view fills the container in both directions, uses the library's default progress
        // indicator and colour, and loads its page at once.
        agentWeb = AgentWeb
                .with(activity)
                .setAgentWebParent(webLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .defaultProgressBarColor()
                .createAgentWeb()
                .ready()
                .go("http://testlivenewsapi.example/agreeIndex.html");
    }
}
