/*
 * Inflates its own layout and wires its three children. Focus on the edit sets the edit status,
 * and the send view hands the typed text to the listener and then resets the edit. The sign-up
 * button only forwards taps. The listener and the activity are optional: without them, sends and
 * taps are dropped and the keyboard is not hidden.
 */
package com.elledor.module_activities.utils.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elledor.module_activities.R;

/**
 * Bottom bar of the activity detail: the comment box with its send button, and the sign-up button whose text
 * and state follow the last sign-up code (-1 may sign up, 0/211 not started, 2 ended, 214 signed up, 222 full).
 * Status 1 while the comment box is being edited, else 0.
 */
public class InputLayout extends LinearLayout {
    public interface InputListener {
        void onSignUpClick();

        void send(String content);
    }

    private final EditText edit;
    private final TextView sendView;
    private final Button signUp;
    private Activity activity;
    private InputListener listener;
    private int status;
    /**
     * Starts at -1, a value that leaves sign-up enabled, until a code is set.
     */
    private int singUpCode = -1;

    public InputLayout(Context context) {
        this(context, null);
    }

    public InputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.act_layout_input, this);
        edit = findViewById(R.id.input_edit);
        sendView = findViewById(R.id.input_send);
        signUp = findViewById(R.id.input_signup);
        edit.setOnFocusChangeListener((v, hasFocus) -> {
            // Losing focus does not reset the status; only exitEditMode does.
            if (hasFocus) status = 1;
        });
        sendView.setOnClickListener(v -> {
            // The text is read before clearing. Clearing and leaving edit mode happen even with no
            // listener, in which case the typed text is lost.
            if (listener != null) listener.send(edit.getText().toString());
            edit.setText("");
            exitEditMode();
        });
        signUp.setOnClickListener(v -> {
            if (listener != null) listener.onSignUpClick();
        });
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setInputListener(InputListener listener) {
        this.listener = listener;
    }

    public int getStatus() {
        return status;
    }

    public void showPlaceholder() {
        edit.setVisibility(VISIBLE);
        sendView.setVisibility(VISIBLE);
    }

    public void exitEditMode() {
        status = 0;
        edit.clearFocus();
        // The keyboard is hidden only when an activity has been given, since the input service is
        // taken from it.
        if (activity != null) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(edit.getWindowToken(), 0);
        }
    }

    public int getSingUpCode() {
        return singUpCode;
    }

    public void setSingUpVisibility(boolean visible) {
        signUp.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Stores the code but enables the button whatever the code is, so the caller's text replaces
     * the mapping below.
     */
    public void updateSingUpButton(int code, String text) {
        singUpCode = code;
        signUp.setText(text);
        signUp.setEnabled(true);
    }

    public void setSingUpEnable(int code) {
        singUpCode = code;
        String text;
        switch (code) {
            case 0:
            case 211:
                text = "报名未开始";
                break;
            case 2:
            case 210:
            case 212:
                text = "报名已结束";
                break;
            case 213:
            case 214:
                text = "已报名";
                break;
            case 222:
                text = "名额已满";
                break;
            default:
                text = "我要报名";
                break;
        }
        signUp.setText(text);
        // Only -1, 0 and 211 leave the button tappable. For example, 214 shows the signed-up text
        // and disables the button, and an unlisted code such as 5 shows the default text while
        // staying disabled.
        signUp.setEnabled(code == -1 || code == 0 || code == 211);
    }
}
