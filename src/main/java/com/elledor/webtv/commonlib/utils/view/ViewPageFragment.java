package com.elledor.webtv.commonlib.utils.view;

import androidx.fragment.app.Fragment;

/**
 * Base of the fragments shown as pages of a ViewPager.
 */
public class ViewPageFragment extends Fragment {
}
