/*
 * Connects WalletActivity's annotated fields and its click handler to the layout. The constructor
 * looks up each view by id on the source view and stores it in the matching activity field. It
 * also attaches listeners that send clicks on back and exchangegold to the activity's onClick.
 * unbind reverses this by clearing the fields and listeners, and it may be called only once.
 */
package com.elledor.cloud.webtv.module_integral.wallet;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.elledor.cloud.webtv.module_integral.R;

public class WalletActivity_ViewBinding implements Unbinder {
    public WalletActivity target;

    public View backView;
    public View exchangeGoldView;

    @UiThread
    public WalletActivity_ViewBinding(WalletActivity target) {
        // With no explicit source view, the activity's decor view is searched, so the content view
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WalletActivity_ViewBinding(final WalletActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails if the id is missing or the view is not of the given class.
        // The string names the field in that error.
        target.wallertab = Utils.findRequiredViewAsType(source, R.id.wallertab, "field 'wallertab'", SlidingTabLayout.class);
        target.waller_vp = Utils.findRequiredViewAsType(source, R.id.waller_vp, "field 'waller_vp'", ViewPager.class);
        target.yesterdayGold = Utils.findRequiredViewAsType(source, R.id.yesterdayGold, "field 'yesterdayGold'", TextView.class);
        target.introduce = Utils.findRequiredViewAsType(source, R.id.introduce, "field 'introduce'", TextView.class);
        target.todayGold = Utils.findRequiredViewAsType(source, R.id.todayGold, "field 'todayGold'", TextView.class);
        target.myGold = Utils.findRequiredViewAsType(source, R.id.myGold, "field 'myGold'", TextView.class);
        target.myMoney = Utils.findRequiredViewAsType(source, R.id.myMoney, "field 'myMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        backView = view;
        // Both buttons share onClick, which tells them apart by view id. The debouncing listener
        // filters out rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.exchangegold, "method 'onClick'");
        exchangeGoldView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A null target means unbind already ran, so a second call throws.
        WalletActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        
        target.wallertab = null;
        target.waller_vp = null;
        target.yesterdayGold = null;
        target.introduce = null;
        target.todayGold = null;
        target.myGold = null;
        target.myMoney = null;

        // The two button views are kept in fields only so that their listeners can be removed
        // here.
        backView.setOnClickListener(null);
        backView = null;
        exchangeGoldView.setOnClickListener(null);
        exchangeGoldView = null;
    }
}
