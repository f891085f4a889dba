package com.elledor.module_activities.utils.inter;

/**
 * A "checkbox" row of the sign-up form: an option checked or unchecked.
 */
public interface ActCheckBoxCallBack {
    /**
     * The form rows ignore the returned value.
     */
    boolean onCheckBoxChanged(int position, String text, boolean isChecked);
}
