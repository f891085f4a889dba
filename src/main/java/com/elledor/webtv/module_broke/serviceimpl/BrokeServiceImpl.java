package com.elledor.webtv.module_broke.serviceimpl;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.commonlib.service.BrokeService;
import com.elledor.webtv.commonlib.utils.inter.HomeActivityInterface;
import com.elledor.webtv.module_broke.scoop.addscoop.ScoopAddPictureFragment;

/**
 * The scoop module's fragment for a section of the news screens: adding a picture scoop.
 */
@Route(path = "/broke/service")
public class BrokeServiceImpl implements BrokeService {

    /**
     * There is nothing to set up.
     */
    @Override
    public void init(Context context) {
    }

    @Override
    public Fragment getFragment(boolean showTitle, int sectionId) {
        // The title is "我要爆料" only when showTitle is true, otherwise empty. Every callback below
        // does nothing, so the fragment's keyboard and bottom-bar calls have no effect here.
        return ScoopAddPictureFragment.newInstance(showTitle ? "我要爆料" : "", new HomeActivityInterface() {
            // a news section screen has no bottom bar or keyboard listeners of its own
            @Override
            public void addInputListener(BaseActivity.InputListener listener) {
            }

            @Override
            public void removeInputListener(BaseActivity.InputListener listener) {
            }

            @Override
            public void hideBottomBar() {
            }

            @Override
            public void toggleBottomBar() {
            }

            @Override
            public void onEditTextClick() {
            }

            @Override
            public void onKeyboardShow() {
            }
        });
    }
}
