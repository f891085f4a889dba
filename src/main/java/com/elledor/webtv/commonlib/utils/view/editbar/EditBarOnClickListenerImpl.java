package com.elledor.webtv.commonlib.utils.view.editbar;

/**
 * The comment bar's clicks; override the ones a screen handles.
 */
public class EditBarOnClickListenerImpl {
    /**
     * Every method is empty, so a subclass overrides only the clicks it handles.
     */
    public void onInputClick() {
    }

    public void onCommentClick() {
    }

    public void onCollectClick() {
    }

    public void onShareClick() {
    }

    public void onPraiseClick() {
    }

    public void onSendClick() {
    }

    public void onBackClick() {
    }
}
