package com.elledor.webtv.basiclib.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the tab and page fragments: createView builds the view, which is bound, then initViews,
 * setListener and initData run. lazyLoad runs once, the first time the fragment is visible (by
 * setUserVisibleHint in a pager, or by its first resume); each time it becomes visible
 * initImmersionBar sets the status bar for it and onVisible follows, onInvisible when it is hidden.
 */
public abstract class BaseFragment extends Fragment {

    private Unbinder unbinder;
    /**
     * Guards setUserVisibleHint, which a pager can call before the view exists.
     */
    private boolean viewCreated;
    private boolean loaded;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = createView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        initViews();
        setListener();
        initData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Calls made before the view exists are dropped, including hiding ones; the first visible
        // onResume then catches up.
        if (!viewCreated) {
            return;
        }
        if (isVisibleToUser) {
            becameVisible();
        } else {
            onInvisible();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only before the first load: later resumes of a loaded fragment do not call onVisible
        // again.
        if (!loaded && getUserVisibleHint()) {
            becameVisible();
        }
    }

    private void becameVisible() {
        // lazyLoad runs once per created view, while initImmersionBar and onVisible run on every
        // visible turn.
        if (!loaded) {
            loaded = true;
            lazyLoad();
        }
        initImmersionBar();
        onVisible();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Reset so that a recreated view runs lazyLoad again.
        viewCreated = false;
        loaded = false;
        if (unbinder != null) {
            unbinder.unbind();
            // Nulled so a second onDestroyView does not unbind twice.
            unbinder = null;
        }
    }

    public abstract View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract void initViews();

    public abstract void initData();

    public abstract void lazyLoad();

    public abstract void onVisible();

    public abstract void onInvisible();

    /** Status bar setup of the fragment; none by default. */
    public void initImmersionBar() {
    }

    /** Listener wiring, run after initViews; none by default. */
    public void setListener() {
    }

    /** Type 2 is an error notice, 4 an information notice; both show as a short toast. */
    public void showToastWithType(String msg, int type) {
        // getContext is null once the fragment is detached; the toast is then skipped.
        if (getContext() != null) {
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    public void showToast(String msg) {
        if (getContext() != null) {
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    public void hideKeyboard() {
        View view = getView();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }
}
