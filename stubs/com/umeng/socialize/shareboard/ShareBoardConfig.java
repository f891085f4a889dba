// Stand-in for the Umeng share SDK: how the share board is shown (the plain board uses title, cancel button
// and position).
package com.umeng.socialize.shareboard;

public class ShareBoardConfig {
    public static final int SHAREBOARD_POSITION_TOP = 1;
    public static final int SHAREBOARD_POSITION_CENTER = 2;
    public static final int SHAREBOARD_POSITION_BOTTOM = 3;
    public static final int BG_SHAPE_NONE = 0;
    public static final int BG_SHAPE_CIRCULAR = 1;
    public static final int BG_SHAPE_ROUNDED_SQUARE = 2;

    public String title = "选择要分享到的平台";
    public String cancelText = "取消分享";
    public boolean titleVisible = true;
    public boolean cancelVisible = true;
    public boolean indicatorVisible = true;
    public int position = SHAREBOARD_POSITION_BOTTOM;
    public int menuBgShape = BG_SHAPE_CIRCULAR;

    public ShareBoardConfig setTitleVisibility(boolean visible) {
        titleVisible = visible;
        return this;
    }

    /**
     * Only stored here: this stub's board draws no indicator or item background shape, unlike the
     * Umeng share board.
     */
    public ShareBoardConfig setIndicatorVisibility(boolean visible) {
        indicatorVisible = visible;
        return this;
    }

    public ShareBoardConfig setShareboardPostion(int position) {
        this.position = position;
        return this;
    }

    public ShareBoardConfig setMenuItemBackgroundShape(int shape) {
        menuBgShape = shape;
        return this;
    }
}
