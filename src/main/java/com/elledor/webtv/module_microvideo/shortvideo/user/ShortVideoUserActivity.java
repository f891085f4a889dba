package com.elledor.webtv.module_microvideo.shortvideo.user;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.elledor.webtv.module_microvideo.shortvideo.ShortVideoActivity;
import com.elledor.webtv.module_microvideo.shortvideo.user.fragment.ShortVideoUserFragment;

import java.util.List;

/**
 * A user's short videos ("phone"; "type" 4 = the user's works, else the user's ranking) in the
 * contest "id", with the shoot bar.
 */
@Route(path = "/micro/videoUser")
public class ShortVideoUserActivity extends ShortVideoActivity {
    @Autowired(name = "phone")
    public String phone;
    @Autowired(name = "type")
    public int type = 4;

    @Override
    public void addPages(List<Fragment> pages, List<String> titles) {
        // activityId is inherited from ShortVideoActivity and passed on together with phone and
        // type.
        pages.add(ShortVideoUserFragment.newInstance(phone, activityId, type));
        titles.add(type == 4 ? "作品" : "排行");
    }

    public void animateBottomBar(int dy) {
        updateBottomBar(dy);
    }
}
