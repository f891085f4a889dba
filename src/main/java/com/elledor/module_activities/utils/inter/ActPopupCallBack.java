package com.elledor.module_activities.utils.inter;

/**
 * A "select" row of the sign-up form: the option picked from its list.
 */
public interface ActPopupCallBack {
    /**
     * Called only when an item is picked, never on dismiss.
     */
    void onPopupSelected(int position, String selectText);
}
