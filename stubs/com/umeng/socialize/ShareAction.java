// Stand-in for the Umeng share SDK: share() hands the media to no platform app and reports success to the
// listener; open() shows the board as a plain list and passes the chosen entry to the board listener.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.Gravity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;
import java.util.List;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMWeb media;
    private UMShareListener callback;
    private ShareBoardlistener boardListener;
    private final List<SnsPlatform> board = new ArrayList<>();

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb media) {
        this.media = media;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        board.clear();
        for (SHARE_MEDIA m : list) {
            board.add(new SnsPlatform(m.getShowWord(), m.name(), null, null, m));
        }
        return this;
    }

    public ShareAction addButton(String showword, String keyword, String icon, String grayIcon) {
        int id = activity.getResources().getIdentifier(showword, "string", activity.getPackageName());
        board.add(new SnsPlatform(id != 0 ? activity.getString(id) : showword, keyword, icon, grayIcon, null));
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        this.boardListener = listener;
        return this;
    }

    /**
     * Reports onStart and then onResult (or onError if the platform or media is unset) without
     * sending anything, unlike the Umeng SDK, which hands the share to the platform's app.
     */
    public void share() {
        if (callback == null) {
            return;
        }
        callback.onStart(platform);
        if (platform == null || media == null) {
            callback.onError(platform, new IllegalStateException("no platform or media"));
        } else {
            callback.onResult(platform);
        }
    }

    /**
     * Shows only the entries' words in a plain list; unlike the Umeng share board, no icons are
     * drawn.
     */
    public void open(ShareBoardConfig config) {
        CharSequence[] words = new CharSequence[board.size()];
        for (int i = 0; i < words.length; i++) {
            words[i] = board.get(i).mShowWord;
        }
        AlertDialog.Builder b = new AlertDialog.Builder(activity).setItems(words, (d, which) -> {
            SnsPlatform p = board.get(which);
            if (boardListener != null) {
                boardListener.onclick(p, p.mPlatform);
            } else if (p.mPlatform != null) {
                setPlatform(p.mPlatform).share();
            }
        });
        if (config.titleVisible) {
            b.setTitle(config.title);
        }
        if (config.cancelVisible) {
            b.setNegativeButton(config.cancelText, null);
        }
        AlertDialog dialog = b.create();
        dialog.show();
        if (config.position != ShareBoardConfig.SHAREBOARD_POSITION_CENTER && dialog.getWindow() != null) {
            dialog.getWindow().setGravity(config.position == ShareBoardConfig.SHAREBOARD_POSITION_TOP ? Gravity.TOP : Gravity.BOTTOM);
        }
    }
}
