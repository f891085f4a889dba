/*
 * Shows a popup for one exchanged item: its picture, a code image built from the item's code
 * string, its exchange and expiry times, and whether it has been collected. The constructor stores
 * the bean and then fills the inflated view, so the content is fixed when the popup is built.
 * Showing another item needs a new instance. The default scale animation runs on the popup_anima
 * view.
 */
package com.elledor.module_practice.score.mine.shopping;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elledor.module_practice.R;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.commonlib.entity.civilized.PracticeScoreMyShoppingBean;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import razerdp.basepopup.BasePopupWindow;

public class PracticeScoreShoppingPop extends BasePopupWindow {

    public PracticeScoreMyShoppingBean bean;
    public View contentView;

    public PracticeScoreShoppingPop(Activity context, PracticeScoreMyShoppingBean bean) {
        super(context);
        this.bean = bean;
        // This runs after super(context), which is expected to call onCreatePopupView() and set contentView.
        // bindData would fail on a null contentView if that call were removed.
        bindData(context);
    }

    @Override
    public Animation initShowAnimation() {
        return getDefaultScaleAnimation();
    }

    @Override
    public View initAnimaView() {
        // The scale animation applies to the popup_anima view inside the inflated layout rather
        // than to the whole content.
        return findViewById(R.id.popup_anima);
    }

    @Override
    @SuppressLint("InflateParams")
    public View onCreatePopupView() {
        // Inflated without a parent, and kept in contentView because bindData looks up every child
        // view there.
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.practice_pop_score, null);
        return contentView;
    }

    @SuppressLint("SetTextI18n")
    private void bindData(Activity context) {
        ImageView cover = (ImageView) contentView.findViewById(R.id.cover);
        ImageView code = (ImageView) contentView.findViewById(R.id.code);
        TextView title = (TextView) contentView.findViewById(R.id.title);
        TextView getEndTime = (TextView) contentView.findViewById(R.id.get_end_time);
        TextView validTime = (TextView) contentView.findViewById(R.id.valid_time);
        ImageView tagAlready = (ImageView) contentView.findViewById(R.id.tag_already);
        TextView describe = (TextView) contentView.findViewById(R.id.describe);
        View codeCover = contentView.findViewById(R.id.code_cover);

        Glide.with(context).load(bean.getItem().getItemPic())
                .apply(new RequestOptions()
                        .error(R.drawable.cover_normal_default)
                        .placeholder(R.drawable.cover_normal_default))
                .into(cover);

        // The code string is rendered to a square bitmap 200dp on each side, converted with dp2px,
        // with no logo passed. Glide then loads this in-memory bitmap, so the placeholder shows
        // only until it is set.
        Bitmap bitmap = CodeUtils.createImage(bean.getCode(), StringUtils.dp2px(context,200), StringUtils.dp2px(context,200), null);
        Glide.with(context).load(bitmap)
                .apply(new RequestOptions()
                        .error(R.drawable.cover_normal_default)
                        .placeholder(R.drawable.cover_normal_default))
                .into(code);
        getEndTime.setText("商品兑换时间："+bean.getCreateTime());
        // An empty exchange time is shown as no time limit instead of a blank value.
        if (StringUtils.isEmpty(bean.getItem().getExchangeTime())){
            validTime.setText("截止有效时间：不限期");
        } else {
            validTime.setText("截止有效时间："+bean.getItem().getExchangeTime());
        }
        title.setText(bean.getItem().getItemName());
        // A used item shows the collected tag, covers the code, greys the title and invites
        // another exchange. An unused item hides both views and asks the user to collect the item
        // at the pickup point. Both branches set every affected view, so the result does not
        // depend on the layout's defaults.
        if (bean.isUseState()){
            tagAlready.setVisibility(View.VISIBLE);
            codeCover.setVisibility(View.VISIBLE);
            title.setTextColor(context.getResources().getColor(R.color.global_gray_lv2));
            describe.setText("已领取，欢迎再次兑换～");
        } else {
            tagAlready.setVisibility(View.GONE);
            codeCover.setVisibility(View.GONE);
            title.setTextColor(context.getResources().getColor(R.color.global_black_lv1));
            describe.setText("请及时到领取点领取");
        }
    }

    @Override
    public View getClickToDismissView() {
        // No view is supplied as a click-to-dismiss target.
        return null;
    }
}
