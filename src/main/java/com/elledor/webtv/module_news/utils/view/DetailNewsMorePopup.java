/*
 * Popup for a news detail page with a five-step font-size slider, a share button and a cancel
 * button. Slider changes are saved under the "fontSize" key and passed to the listener, share taps
 * go to the listener too, and cancel only closes the popup.
 */
package com.elledor.webtv.module_news.utils.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.elledor.cloud.webtv.module_news.R;
import com.elledor.webtv.commonlib.utils.cache.SpfManager;

import razerdp.basepopup.BasePopupWindow;

public class DetailNewsMorePopup extends BasePopupWindow {

    public View popupView;
    public FontSizeSeekBarView fontSizeSeekBar;
    public TextView cancelView;
    public TextView shareView;
    public MorePopupListener morePopupListener;

    public DetailNewsMorePopup(Activity activity, int currentPosition) {
        super(activity);
        // initView reads popupView, so it depends on onCreatePopupView having assigned it by the
        // time super returns.
        initView(activity, currentPosition);
    }

    @Override
    public View onCreatePopupView() {
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.news_popup_news_detail_more, null);
        return popupView;
    }

    @Override
    public View getClickToDismissView() {
        return getPopupWindowView();
    }

    /**
     * 需要有动画的view
     *
     * @return
     */
    @Override
    public View initAnimaView() {
        return findViewById(R.id.popup_anima);
    }

    /**
     * 入场动画
     *
     * @return
     */
    @Override
    public Animation initShowAnimation() {
        return getDefaultScaleAnimation();
    }

    private void initView(final Activity context, int currentPosition){
        fontSizeSeekBar = popupView.findViewById(R.id.fontsize_seekbar);
        cancelView = popupView.findViewById(R.id.popup_cancel);
        shareView = popupView.findViewById(R.id.popup_share);

        fontSizeSeekBar.setSmallNum(5);
        // setPosition does not clamp, so currentPosition is shown as given. Only the slider's
        // touch handling keeps values within 0 to 4.
        fontSizeSeekBar.setPosition(currentPosition);
        fontSizeSeekBar.setFontSizeSeekBarChangeListener(position -> {
            // The choice is stored before the listener is told. morePopupListener is called
            // without a null check, so it must be set before the user moves the slider or taps
            // share.
            SpfManager.getInstance(context).putInt("fontSize", position);
            morePopupListener.onFontSizeChanged(position);
        });

        shareView.setOnClickListener(v -> morePopupListener.onShare());

        cancelView.setOnClickListener(v -> dismiss());
    }

    public void setMorePopupListener(MorePopupListener morePopupListener){
        this.morePopupListener = morePopupListener;
    }

    public interface MorePopupListener{
        void onShare();
        void onFontSizeChanged(int position);
    }
}
