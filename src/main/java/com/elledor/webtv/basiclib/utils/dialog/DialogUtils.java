package com.elledor.webtv.basiclib.utils.dialog;

import androidx.annotation.StyleRes;

import com.elledor.webtv.basiclib.R;

/**
 * Process-wide style settings read by every dialog builder in this package when it creates its
 * Dialog.
 */
public class DialogUtils {


    /**
     * Theme for list dialogs such as SingleChoiceDialog; a change affects only builders created
     * afterwards.
     */
    public static @StyleRes
    int listDialogStyle = R.style.EasyListDialogStyle;
    /**
     * Theme for CommonDialog, LoadingDialog and OtherDialog; a change affects only builders
     * created afterwards.
     */
    public static @StyleRes
    int dialogStyle = R.style.EasyDialogStyle;

    /**
     * 自定义list dialog的style
     *
     * @param listDialogStyle
     *            自定义List Dialog Style
     */
    public static void setListDialogStyle(@StyleRes int listDialogStyle) {
        DialogUtils.listDialogStyle = listDialogStyle;
    }


    /**
     * 自定义easy dialog的style
     *
     * @param dialogStyle
     *            自定义Easy Dialog Style
     */
    public static void setDialogStyle(@StyleRes int dialogStyle) {
        DialogUtils.dialogStyle = dialogStyle;
    }


    /**
     * 获取list dialog style
     *
     * @return 返回List Dialog Style（{@link DialogUtils#setListDialogStyle(int)}）
     */
    public static int getListDialogStyle() {
        return listDialogStyle;
    }


    /**
     *获取easy dialog style
     *
     * @return 返回Easy Dialog Style（{@link DialogUtils#setDialogStyle(int)}）
     */
    public static int getDialogStyle() {
        return dialogStyle;
    }

}
