package com.elledor.webtv.commonlib.utils.view;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Base of the fragments shown as pages of a ViewPager; rootView keeps the page's view once it is made.
 */
public class ViewPageFragment extends Fragment {
    /**
     * Stays null until a subclass assigns it.
     */
    protected View rootView;
}
