package com.elledor.module_activities.utils.inter;

/**
 * A "radio" row of the sign-up form: the option checked.
 */
public interface ActRadioButtonCallBack {
    /**
     * isChecked is always true: radio rows report only the newly checked option.
     */
    void onRadioChanged(int position, String text, boolean isChecked);
}
