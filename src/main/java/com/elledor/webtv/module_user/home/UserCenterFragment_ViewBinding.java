/*
 * Wires the user-center fragment's layout to its fields and clicks. The constructor looks up each
 * required view by id, stores it on the fragment and, for clickable views, attaches a debouncing
 * listener that forwards to the fragment's single onClick. Clickable views are also kept in this
 * binder's own fields so that unbind can later detach their listeners. unbind clears the
 * fragment's view fields and those listeners, and may be called only once per binding. The
 * constructor must run on the UI thread, and source must already contain every required id.
 */
package com.elledor.webtv.module_user.home;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qinanyu.bannerview.view.SimpleBannerView;
import com.elledor.webtv.commonlib.utils.view.CircleImageView;
import com.elledor.webtv.module_user.R;

public class UserCenterFragment_ViewBinding implements Unbinder {

    /**
     * Set in the constructor and nulled first in unbind, so a null value here marks the binding as
     * already cleared.
     */
    public UserCenterFragment fragment;
    /**
     * Each of these fields holds a clickable view so its listener can be removed in unbind.
     * putForwardView and wallerView are the only ones with no matching fragment field, so these
     * references are the only handle on those two views.
     */
    public View headIconView;
    public View signinButtonView;
    public View myScoopView;
    public View scoopFollowView;
    public View myCollectionView;
    public View myActivityView;
    public View settingView;
    public View recommendView;
    public View commitCodeView;
    public View myHomeView;
    public View friendFansView;
    public View messageView;
    public View signinImageView;
    public View taskcenterView;
    public View commonProblemView;
    public View putForwardView;
    public View wallerView;

    /**
     * findRequiredView throws IllegalStateException, quoting the description string, if an id is
     * absent from source. castView throws if the view is not the expected class. As a result, a
     * layout change that drops or retypes one of these ids fails here at bind time rather than
     * later.
     */
    @UiThread
    public UserCenterFragment_ViewBinding(final UserCenterFragment fragment, View source) {

        this.fragment = fragment;
        View view = source;
        // The description names both the field and the onClick method, so a missing head_icon
        // error points at both bindings that depend on it.
        View view1 = Utils.findRequiredView(view, R.id.head_icon, "field 'headIcon' and method 'onClick'");
        fragment.headIcon = Utils.castView(view1, R.id.head_icon, "field 'headIcon'", CircleImageView.class);
        headIconView = view1;
        // DebouncingOnClickListener filters out clicks that arrive in quick succession before the
        // previous one has finished dispatching, so a rapid double tap reaches fragment.onClick
        // once.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener in this constructor calls the same fragment.onClick with the
                // clicked view. The fragment therefore tells clicks apart by the view passed in,
                // not by which listener fired.
                fragment.onClick(p0);
            }
        });
        // Display-only views such as the nickname and gold counts use findRequiredViewAsType,
        // which looks up and casts in one step and attaches no listener.
        fragment.userNickname = Utils.findRequiredViewAsType(view, R.id.user_nickname, "field 'userNickname'", TextView.class);
        fragment.gold_exchangerate = Utils.findRequiredViewAsType(view, R.id.gold_exchangerate, "field 'gold_exchangerate'", TextView.class);
        fragment.gold_coin = Utils.findRequiredViewAsType(view, R.id.gold_coin, "field 'gold_coin'", TextView.class);
        View view2 = Utils.findRequiredView(view, R.id.btn_signin, "field 'btn_signin' and method 'onClick'");
        fragment.btn_signin = Utils.castView(view2, R.id.btn_signin, "field 'btn_signin'", Button.class);
        signinButtonView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onClick(p0);
            }
        });
        // The RelativeLayout rows from here on follow the headIcon pattern: required lookup, cast,
        // a copy stored in a binder field, and the click forwarded to onClick.
        View view3 = Utils.findRequiredView(view, R.id.user_my_scoop, "field 'userMyScoop' and method 'onClick'");
        fragment.userMyScoop = Utils.castView(view3, R.id.user_my_scoop, "field 'userMyScoop'", RelativeLayout.class);
        myScoopView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onClick(p0);
            }
        });
        View view4 = Utils.findRequiredView(view, R.id.user_scoop_follow, "field 'userScoopFollow' and method 'onClick'");
        fragment.userScoopFollow = Utils.castView(view4, R.id.user_scoop_follow, "field 'userScoopFollow'", RelativeLayout.class);
        scoopFollowView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onClick(p0);
            }
        });
        View view5 = Utils.findRequiredView(view, R.id.user_my_collection, "field 'userMyCollection' and method 'onClick'");
        fragment.userMyCollection = Utils.castView(view5, R.id.user_my_collection, "field 'userMyCollection'", RelativeLayout.class);
        myCollectionView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onClick(p0);
            }
        });
        View view6 = Utils.findRequiredView(view, R.id.user_my_activity, "field 'userMyActivity' and method 'onClick'");
        fragment.userMyActivity = Utils.castView(view6, R.id.user_my_activity, "field 'userMyActivity'", RelativeLayout.class);
        myActivityView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onClick(p0);
            }
        });
        View view7 = Utils.findRequiredView(view, R.id.user_setting, "field 'userSetting' and method 'onClick'");
        fragment.userSetting = Utils.castView(view7, R.id.user_setting, "field 'userSetting'", RelativeLayout.class);
        settingView = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onClick(p0);
            }
        });
        View view8 = Utils.findRequiredView(view, R.id.recommend, "field 'recommend' and method 'onClick'");
        fragment.recommend = Utils.castView(view8, R.id.recommend, "field 'recommend'", RelativeLayout.class);
        recommendView = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onClick(p0);
            }
        });

        // The sign-in image is a separate clickable view from btn_signin. Both reach the same
        // onClick and differ only by their ids.
        View view9 = Utils.findRequiredView(view, R.id.signin_img, "field 'signin_img' and method 'onClick'");
        fragment.signin_img = Utils.castView(view9, R.id.signin_img, "field 'signin_img'", ImageView.class);
        signinImageView = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onClick(p0);
            }
        });

        // The invite-code EditText gets no listener; of this pair, only commit_code_button is
        // clickable.
        fragment.inviteCode = Utils.findRequiredViewAsType(view, R.id.invite_code, "field 'inviteCode'", EditText.class);
        View view10 = Utils.findRequiredView(view, R.id.commit_code_button, "field 'commitCodeButton' and method 'onClick'");
        fragment.commitCodeButton = Utils.castView(view10, R.id.commit_code_button, "field 'commitCodeButton'", TextView.class);
        commitCodeView = view10;
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onClick(p0);
            }
        });

        // scrollview and the two scoop/follow text views are display-only and are cleared in
        // unbind like the rest.
        fragment.scrollview = Utils.findRequiredViewAsType(view, R.id.scrollview, "field 'scrollview'", ScrollView.class);
        fragment.userMyScoopTxt = Utils.findRequiredViewAsType(view, R.id.user_my_scoop_txt, "field 'userMyScoopTxt'", TextView.class);
        fragment.userMyFollowTxt = Utils.findRequiredViewAsType(view, R.id.user_my_follow_txt, "field 'userMyFollowTxt'", TextView.class);

        View view11 = Utils.findRequiredView(view, R.id.user_my_home, "field 'userMyHome' and method 'onClick'");
        fragment.userMyHome = Utils.castView(view11, R.id.user_my_home, "field 'userMyHome'", RelativeLayout.class);
        myHomeView = view11;
        view11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onClick(p0);
            }
        });

        View view12 = Utils.findRequiredView(view, R.id.friend_fans, "field 'friend_fans' and method 'onClick'");
        fragment.friend_fans = Utils.castView(view12, R.id.friend_fans, "field 'friend_fans'", RelativeLayout.class);
        friendFansView = view12;
        view12.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onClick(p0);
            }
        });

        fragment.checkoutNew = Utils.findRequiredViewAsType(view, R.id.checkoutNew, "field 'checkoutNew'", TextView.class);
        View view13 = Utils.findRequiredView(view, R.id.message, "field 'message' and method 'onClick'");
        fragment.message = Utils.castView(view13, R.id.message, "field 'message'", TextView.class);
        messageView = view13;
        view13.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onClick(p0);
            }
        });

        // Field name and id differ here: signin_txt is bound from R.id.sign_in_text, so searching
        // the layout for the field name will not find it.
        fragment.signin_txt = Utils.findRequiredViewAsType(view, R.id.sign_in_text, "field 'signin_txt'", TextView.class);
        // user_invite_code is a LinearLayout, distinct from the inviteCode EditText bound above;
        // the names are close but the views are different.
        fragment.user_invite_code = Utils.findRequiredViewAsType(view, R.id.user_invite_code, "field 'user_invite_code'", LinearLayout.class);

        // fengexian, dividerTaskcenter and dividerComprogram are bound as plain View with no cast,
        // so a view of any type with that id is accepted.
        fragment.fengexian = Utils.findRequiredView(view, R.id.fengexian, "field 'fengexian'");
        // mAdvBanner is cast to SimpleBannerView, so the layout's adv_banner element must be that
        // class or a subclass, or castView throws.
        fragment.mAdvBanner = Utils.findRequiredViewAsType(view, R.id.adv_banner, "field 'mAdvBanner'", SimpleBannerView.class);
        fragment.advLayout = Utils.findRequiredViewAsType(view, R.id.adv_layout, "field 'advLayout'", LinearLayout.class);
        View view14 = Utils.findRequiredView(view, R.id.taskcenter, "field 'taskcenter' and method 'onClick'");
        fragment.taskcenter = Utils.castView(view14, R.id.taskcenter, "field 'taskcenter'", RelativeLayout.class);
        taskcenterView = view14;
        view14.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onClick(p0);
            }
        });
        fragment.dividerTaskcenter = Utils.findRequiredView(view, R.id.divider_taskcenter, "field 'dividerTaskcenter'");
        View view15 = Utils.findRequiredView(view, R.id.commonproblem, "field 'commonproblem' and method 'onClick'");
        fragment.commonproblem = Utils.castView(view15, R.id.commonproblem, "field 'commonproblem'", RelativeLayout.class);
        commonProblemView = view15;
        view15.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onClick(p0);
            }
        });
        fragment.user_top_layout = Utils.findRequiredViewAsType(view, R.id.user_top_layout, "field 'user_top_layout'", RelativeLayout.class);
        fragment.dividerComprogram = Utils.findRequiredView(view, R.id.divider_comprogram, "field 'dividerComprogram'");
        // The description names only the method because putforward has no field on the fragment;
        // the view is kept solely in putForwardView.
        View view16 = Utils.findRequiredView(view, R.id.putforward, "method 'onClick'");
        putForwardView = view16;
        view16.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onClick(p0);
            }
        });

        // waller works the same way: it is clickable, has no fragment field, and is kept only in
        // wallerView.
        View view17 = Utils.findRequiredView(view, R.id.waller, "method 'onClick'");
        wallerView = view17;
        view17.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The fragment is copied to a local and the field is nulled before anything else, so a
        // second call throws IllegalStateException instead of touching the views again.
        UserCenterFragment userCenterFragment = fragment;
        if (userCenterFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.fragment = null;
            // Every fragment view field that the constructor assigned is nulled, which drops the
            // fragment's references to the old layout. A view added to the constructor must be
            // added here by hand as well.
            userCenterFragment.headIcon = null;
            userCenterFragment.userNickname = null;
            userCenterFragment.gold_exchangerate = null;
            userCenterFragment.gold_coin = null;
            userCenterFragment.btn_signin = null;
            userCenterFragment.userMyScoop = null;
            userCenterFragment.userScoopFollow = null;
            userCenterFragment.userMyCollection = null;
            userCenterFragment.userMyActivity = null;
            userCenterFragment.userSetting = null;
            userCenterFragment.recommend = null;
            userCenterFragment.signin_img = null;
            userCenterFragment.inviteCode = null;
            userCenterFragment.commitCodeButton = null;
            userCenterFragment.scrollview = null;
            userCenterFragment.userMyScoopTxt = null;
            userCenterFragment.userMyFollowTxt = null;
            userCenterFragment.userMyHome = null;
            userCenterFragment.friend_fans = null;
            userCenterFragment.checkoutNew = null;
            userCenterFragment.message = null;
            userCenterFragment.signin_txt = null;
            userCenterFragment.user_invite_code = null;
            userCenterFragment.fengexian = null;
            userCenterFragment.mAdvBanner = null;
            userCenterFragment.advLayout = null;
            userCenterFragment.taskcenter = null;
            userCenterFragment.dividerTaskcenter = null;
            userCenterFragment.commonproblem = null;
            userCenterFragment.user_top_layout = null;
            userCenterFragment.dividerComprogram = null;

            // Listeners are removed through the stored views, not the fragment fields, which are
            // already null at this point. Each stored view is nulled right after its listener is
            // removed.
            headIconView.setOnClickListener(null);
            headIconView = null;

            signinButtonView.setOnClickListener(null);
            signinButtonView = null;

            myScoopView.setOnClickListener(null);
            myScoopView = null;

            scoopFollowView.setOnClickListener(null);
            scoopFollowView = null;

            myCollectionView.setOnClickListener(null);
            myCollectionView = null;

            myActivityView.setOnClickListener(null);
            myActivityView = null;

            settingView.setOnClickListener(null);
            settingView = null;

            recommendView.setOnClickListener(null);
            recommendView = null;

            signinImageView.setOnClickListener(null);
            signinImageView = null;

            commitCodeView.setOnClickListener(null);
            commitCodeView = null;

            myHomeView.setOnClickListener(null);
            myHomeView = null;

            friendFansView.setOnClickListener(null);
            friendFansView = null;

            messageView.setOnClickListener(null);
            messageView = null;
            
            taskcenterView.setOnClickListener(null);
            taskcenterView = null;

            commonProblemView.setOnClickListener(null);
            commonProblemView = null;

            // putForwardView and wallerView are reachable only through this binder. Their
            // listeners capture the fragment, so without these steps those views would keep the
            // fragment referenced.
            putForwardView.setOnClickListener(null);
            putForwardView = null;

            wallerView.setOnClickListener(null);
            wallerView = null;


        }
    }
}
