/*
 * Declares an ARouter provider that hands out a fragment for a section, with or without a title.
 */
package com.elledor.webtv.commonlib.service;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface BrokeService extends IProvider {
    Fragment getFragment(boolean showTitle, int sectionId);
}
