package com.elledor.webtv.basiclib.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elledor.webtv.basiclib.utils.MPermissionUtils;
import com.elledor.webtv.basiclib.utils.dialog.LoadingDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.weavey.loading.lib.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the screens: lays out getLayoutId(), binds the views, then runs createPresenter,
 * initImmersionBar, initView and initData in that order. Offers toasts, loading and upload
 * progress dialogs, keyboard helpers and soft-keyboard show/hide notices.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /** Told when the soft keyboard opens or closes over this screen. */
    public interface InputListener {
        void onKeyboardShown();

        void onKeyboardHidden();
    }

    private Unbinder unbinder;
    private LoadingDialog.Builder defaultLoadingDialog;
    private LoadingDialog.Builder secondLoadingDialog;
    private LoadingDialog.Builder uploadDialog;
    private final List<InputListener> inputListeners = new ArrayList<>();
    private ViewTreeObserver.OnGlobalLayoutListener keyboardWatcher;
    private boolean keyboardShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // fills the @Autowired extras of the screens that do not inject themselves
        ARouter.getInstance().inject(this);
        setContentView(getLayoutId());
        // Binding must follow setContentView so the bound fields find their views; createPresenter
        // runs next and its return value is not kept here.
        unbinder = ButterKnife.bind(this);
        createPresenter();
        initImmersionBar(ImmersionBar.with(this));
        initView();
        initData();
    }

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    public abstract void initImmersionBar(ImmersionBar immersionBar);

    public abstract BaseIViewPresenter createPresenter();

    /** White status bar with dark icons; the content starts below the status bar. */
    public void setupImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColorInt(Color.WHITE)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .keyboardEnable(true)
                .init();
    }

    public void setDefaultImmersionBar() {
        setupImmersionBar();
    }

    /** Type 2 is an error notice, 4 an information notice; both show as a short toast. */
    public void showToastWithType(String msg, int type) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /** A spinner without title or number. */
    public void showDefaultLoadingDialog() {
        // Built on first use and kept, so later calls show the same dialog.
        if (defaultLoadingDialog == null) {
            defaultLoadingDialog = new LoadingDialog.Builder(this, true)
                    .setProgressNumVisible(false)
                    .setCancelable(false);
        }
        defaultLoadingDialog.show();
    }

    /** A spinner titled "加载中..."; setLoadingProgress shows a number on it. */
    public void showSecondLoadingDialog() {
        showSecondLoadingDialogMsg("加载中...");
    }

    public void showSecondLoadingDialogMsg(String msg) {
        if (secondLoadingDialog == null) {
            secondLoadingDialog = new LoadingDialog.Builder(this)
                    .setProgressNumVisible(false)
                    .setCancelable(false);
        }
        // The title is set on every call, so a reused dialog shows the latest message.
        secondLoadingDialog.setTitle(msg);
        secondLoadingDialog.show();
    }

    /**
     * Does nothing before the first showSecondLoadingDialogMsg. Once a number is made visible it
     * stays visible, because the reused builder is never set back to hide it.
     */
    public void setLoadingProgress(int progress) {
        if (secondLoadingDialog != null) {
            secondLoadingDialog.setProgressNumVisible(true);
            secondLoadingDialog.sendMessage(progress);
        }
    }

    /** The upload dialog: a title and the percentage that updateUploadProgress sets. */
    public void showUploadProgressDialog(String tag) {
        if (uploadDialog == null) {
            uploadDialog = new LoadingDialog.Builder(this)
                    .setTitle("上传中...")
                    .setCancelable(false);
        }
        // Reset to 0 before showing, so a reused dialog does not open at the last upload's
        // percentage.
        uploadDialog.sendMessage(0);
        uploadDialog.show();
    }

    /**
     * Does nothing until showUploadProgressDialog has run once.
     */
    public void updateUploadProgress(int progress) {
        if (uploadDialog != null) {
            uploadDialog.sendMessage(progress);
        }
    }

    /**
     * Each dialog is dismissed only if it was ever built; onDestroy calls this so no dialog stays
     * on a destroyed window.
     */
    public void dismissLoadingDialogs() {
        if (defaultLoadingDialog != null) {
            defaultLoadingDialog.dismiss();
        }
        if (secondLoadingDialog != null) {
            secondLoadingDialog.dismiss();
        }
        if (uploadDialog != null) {
            uploadDialog.dismiss();
        }
    }

    public void showEmptyLayout(LoadingLayout loadingLayout) {
        loadingLayout.setStatus(LoadingLayout.Empty);
    }

    public void showErrorLayout(String msg, LoadingLayout loadingLayout) {
        loadingLayout.setErrorText(msg);
        loadingLayout.setStatus(LoadingLayout.Error);
    }

    /** Drops the interfaces WebView adds by itself, which pages could otherwise script. */
    public void removeWebViewJavascriptInterfaces(WebView webView) {
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
    }

    public void hideKeyboard() {
        // Nothing happens when no view has focus, since the window token is taken from the focused
        // view.
        View focus = getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focus != null && imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * The first listener starts watching the window: when the visible part of the screen shrinks
     * by more than a quarter, the keyboard counts as shown.
     */
    public void addInputListener(InputListener listener) {
        // Adding the same listener twice makes it receive each notice twice. Only the first call
        // installs the watcher, so there is one watcher per activity.
        inputListeners.add(listener);
        if (keyboardWatcher == null) {
            final View root = getWindow().getDecorView();
            keyboardWatcher = () -> {
                Rect visible = new Rect();
                root.getWindowVisibleDisplayFrame(visible);
                int height = root.getRootView().getHeight();
                // Example: root height 2000 and visible bottom 1400 hide 600, which is more than
                // 500, so the keyboard counts as shown; a visible bottom of 1600 hides 400 and
                // does not.
                boolean shown = height - visible.bottom > height / 4;
                // Notices go out only on a change, so repeated layout passes with the keyboard
                // still open send nothing. keyboardShown starts false, so a first pass with the
                // keyboard closed is silent.
                if (shown != keyboardShown) {
                    keyboardShown = shown;
                    // Iterates over a copy so a listener can add or remove listeners during a
                    // notice without a ConcurrentModificationException.
                    for (InputListener l : new ArrayList<>(inputListeners)) {
                        if (shown) {
                            l.onKeyboardShown();
                        } else {
                            l.onKeyboardHidden();
                        }
                    }
                }
            };
            root.getViewTreeObserver().addOnGlobalLayoutListener(keyboardWatcher);
        }
    }

    /**
     * Removing the last listener leaves the watcher on the window until onDestroy.
     */
    public void removeInputListener(InputListener listener) {
        inputListeners.remove(listener);
    }

    /** The user's answer to MPermissionUtils' request goes on to the listener waiting for it. */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        MPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy so the dialogs close while the window still exists.
        dismissLoadingDialogs();
        if (keyboardWatcher != null) {
            // Removed from the same decor view's observer it was added to.
            getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(keyboardWatcher);
        }
        if (unbinder != null) {
            // After this the bound view fields are cleared, so nothing that runs later may use
            // them.
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
