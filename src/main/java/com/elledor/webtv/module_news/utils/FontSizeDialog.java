/*
 * Shows a dialog of five radio buttons for the article text size and applies the choice to a
 * WebView. The chosen index, 0 to 4, is saved in the "fontSize" setting; show reads it to
 * pre-check a button, and the same index drives applyFontSize, which callers can also use directly
 * to restore the saved size.
 */
package com.elledor.webtv.module_news.utils;

import android.app.Activity;
import android.webkit.WebView;

import com.elledor.cloud.webtv.module_news.R;
import com.elledor.webtv.basiclib.utils.dialog.OtherDialog;
import com.elledor.webtv.commonlib.utils.cache.SpfManager;

/**
 * The news details' text size (the share board's 分享文字): a dialog of five sizes, kept in the "fontSize" setting
 * (0 to 4) and applied to the detail's web view.
 */
public class FontSizeDialog {

    public static void show(final Activity activity, final WebView webview) {
        // With no saved value, the index is 2, the normal size.
        int fontSize = SpfManager.getInstance(activity).getInt("fontSize", 2);
        // Starting at lv3 means any saved value outside 0 to 4 also pre-checks the normal size.
        int checkedId = R.id.textsize_lv3;
        switch (fontSize) {
            case 0:
                checkedId = R.id.textsize_lv1;
                break;
            case 1:
                checkedId = R.id.textsize_lv2;
                break;
            case 2:
                checkedId = R.id.textsize_lv3;
                break;
            case 3:
                checkedId = R.id.textsize_lv4;
                break;
            case 4:
                checkedId = R.id.textsize_lv5;
                break;
        }
        new OtherDialog
                .Builder(activity)
                .setContentView(R.layout.news_dialog_textsize_choice)
                .setWidthRatio(0.8f)
                .setCancelable(true)
                .setOnCheckedChange(R.id.dialog_radioGroup, checkedId, new OtherDialog.CheckedChangeListener() {
                    @Override
                    public void onCheckedChanged2(int checkedId) {
                        // Maps the checked button back to its index; for example lv4 gives 3,
                        // which is saved and then zooms the text to 150%.
                        int fontSize = 0;
                        if (checkedId == R.id.textsize_lv1) {
                            fontSize = 0;
                        } else if (checkedId == R.id.textsize_lv2) {
                            fontSize =1;
                        } else if (checkedId == R.id.textsize_lv3) {
                            fontSize = 2;
                        } else if (checkedId == R.id.textsize_lv4) {
                            fontSize = 3;
                        } else if (checkedId == R.id.textsize_lv5) {
                            fontSize = 4;
                        }
                        // Saved before the zoom is applied, so the next show pre-checks the same
                        // button.
                        SpfManager.getInstance(activity).putInt("fontSize", fontSize);
                        applyFontSize(webview, fontSize);
                    }
                })
                .setDismissOnClick(R.id.dialog_cancel)
                .show();
    }

    /**
     * 设置字体大小
     *
     * @param fontSize
     */
    public static void applyFontSize(WebView webview, int fontSize) {
        // setTextZoom takes a percentage of the normal text size, 100 being normal; an index
        // outside 0 to 4 leaves the current zoom as it is.
        switch (fontSize) {
            case 0:
                // 超小
                webview.getSettings().setTextZoom(50);
                break;
            case 1:
                // 小
                webview.getSettings().setTextZoom(75);
                break;
            case 2:
                // 正常
                webview.getSettings().setTextZoom(100);
                break;
            case 3:
                // 大
                webview.getSettings().setTextZoom(150);
                break;
            case 4:
                // 超大
                webview.getSettings().setTextZoom(200);
                break;
        }
    }
}
