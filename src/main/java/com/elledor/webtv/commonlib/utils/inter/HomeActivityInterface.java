package com.elledor.webtv.commonlib.utils.inter;

import com.elledor.webtv.basiclib.base.BaseActivity;

/**
 * What the home screen offers the tab fragments it hosts: its keyboard show/hide listeners and its
 * bottom tab bar.
 */
public interface HomeActivityInterface {

    void addInputListener(BaseActivity.InputListener listener);

    /**
     * Remove every listener that was added once the fragment goes away; the home screen holds it
     * until then.
     */
    void removeInputListener(BaseActivity.InputListener listener);

    void hideBottomBar();

    void toggleBottomBar();

    void onEditTextClick();

    void onKeyboardShow();
}
