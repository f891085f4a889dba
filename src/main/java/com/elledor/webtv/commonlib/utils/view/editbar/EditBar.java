/*
 * Builds two stacked rows in code. bar holds the comment box and four action buttons, and input
 * holds the EditText and a send button. Only one row shows at a time: showInput and hideInput swap
 * them, show or hide the soft keyboard, and set type to 1 or 0. Every tap goes to listener, which
 * defaults to an instance whose methods do nothing, so screens override only what they need.
 */
package com.elledor.webtv.commonlib.utils.view.editbar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Bottom comment bar: a row with the "write a comment" box and comment / collect / share / praise buttons (type 0),
 * or the input row with the text and a send button (type 1).
 */
public class EditBar extends LinearLayout {
    private static final String DEFAULT_HINT = "写评论...";
    private final LinearLayout bar;
    private final LinearLayout input;
    private final TextView box;
    private final TextView comment;
    private final TextView collect;
    private final TextView share;
    private final TextView praise;
    private final EditText editText;
    /**
     * Never null-checked before use, so setting null makes the next tap throw.
     */
    private EditBarOnClickListenerImpl listener = new EditBarOnClickListenerImpl();
    private Activity activity;
    /**
     * When true, tapping the box opens the input row before onInputClick is called; when false,
     * only onInputClick runs.
     */
    private boolean state;
    /**
     * 1 while the input row is showing, else 0; the back-key handler acts only while it is 1.
     */
    private int type;

    public EditBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        bar = row();
        box = button(bar, DEFAULT_HINT, v -> {
            if (state) {
                showInput(activity);
            }
            listener.onInputClick();
        });
        ((LayoutParams) box.getLayoutParams()).weight = 1;
        // The box was given weight 1 just above, so it takes all the width the buttons leave.
        box.setGravity(Gravity.CENTER_VERTICAL);
        box.setTextColor(Color.GRAY);
        comment = button(bar, "评论", v -> listener.onCommentClick());
        collect = button(bar, "收藏", v -> listener.onCollectClick());
        share = button(bar, "分享", v -> listener.onShareClick());
        praise = button(bar, "赞", v -> listener.onPraiseClick());
        input = row();
        editText = new EditText(context);
        editText.setHint(DEFAULT_HINT);
        editText.setOnKeyListener((v, code, event) -> {
            // Only the release of back while the input row is open is consumed. Otherwise
            // returning false lets back reach the screen as usual.
            if (code == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && type == 1) {
                hideInput();
                listener.onBackClick();
                return true;
            }
            return false;
        });
        // Width 0 with weight 1 makes the EditText fill the row beside the send button.
        input.addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        // Sending leaves the text in place; callers read getContent and then call reset.
        button(input, "发送", v -> listener.onSendClick());
        // The input row starts hidden and the bar row visible, matching type 0.
        input.setVisibility(GONE);
    }

    private LinearLayout row() {
        LinearLayout row = new LinearLayout(getContext());
        row.setGravity(Gravity.CENTER_VERTICAL);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    private TextView button(LinearLayout row, String text, OnClickListener click) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setPadding(24, 24, 24, 24);
        button.setOnClickListener(click);
        row.addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return button;
    }

    public void setEditBarOnClickListener(EditBarOnClickListenerImpl listener) {
        this.listener = listener;
    }

    /** true: tapping the box opens the input row itself. */
    public void setState(boolean state) {
        this.state = state;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setShareHidden(boolean hidden) {
        share.setVisibility(hidden ? GONE : VISIBLE);
    }

    /** true: tapping the box opens the input row, as setState(true) does. */
    public void setEditVisible(boolean visible) {
        setState(visible);
    }

    public void setCollectHidden(boolean hidden) {
        collect.setVisibility(hidden ? GONE : VISIBLE);
    }

    public void setPraiseHidden(boolean hidden) {
        praise.setVisibility(hidden ? GONE : VISIBLE);
    }

    public void showInput(Activity activity) {
        type = 1;
        bar.setVisibility(GONE);
        input.setVisibility(VISIBLE);
        // Focus comes first because the soft keyboard is shown for the focused view.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public void hideInput() {
        type = 0;
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the EditText's window token to close the keyboard, before its row is hidden.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        input.setVisibility(GONE);
        bar.setVisibility(VISIBLE);
    }

    /** 1 while the input row is open, else 0. */
    public int getType() {
        return type;
    }

    public String getContent() {
        // Trimmed, so text made only of spaces reads as an empty string.
        return editText.getText().toString().trim();
    }

    public EditText getEditText() {
        return editText;
    }

    public void setHint(String hint) {
        editText.setHint(hint);
    }

    /** Empties the text and puts the default hint back. */
    public void reset() {
        editText.setText("");
        editText.setHint(DEFAULT_HINT);
    }
}
