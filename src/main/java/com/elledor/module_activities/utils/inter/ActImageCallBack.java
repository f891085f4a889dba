package com.elledor.module_activities.utils.inter;

/**
 * An "image" row of the sign-up form: its picture tapped (pick one) or its delete mark tapped.
 */
public interface ActImageCallBack {
    /**
     * position is the row's index. The row changes neither the picture nor the delete mark itself.
     */
    void onImageClick(int position);

    void onImageDelete(int position);
}
