/*
 * A fixed-size dialog that asks for a new work name. The constructor inflates the layout and wires
 * the buttons. onCreate attaches the layout and sizes the window to 300 by 151 dp. Cancel just
 * dismisses. OK passes any non-empty text to the listener, then dismisses.
 */
package com.elledor.module_activities.act.signup;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.elledor.module_activities.R;
import com.elledor.webtv.basiclib.utils.StringUtils;

public class ChangeNameDialog extends Dialog {


    /**
     * Receives the entered name only when it is non-empty.
     */
    public interface ChangeNameListener {
        void onNameChanged(String name);
    }

    public View contentView;
    public ChangeNameListener listener;

    public void setListener(ChangeNameListener listener) {
        this.listener = listener;
    }

    public ChangeNameDialog(@NonNull Context context) {
        this(context, 0);
    }

    public ChangeNameDialog(@NonNull Context context, int themeResId) {
        // The dialog style is always act_BaseDialogStyle; themeResId is not passed on.
        super(context, R.style.act_BaseDialogStyle);
        // Inflated with no parent, so the layout is ready before onCreate, and initViews can find
        // and wire the child views here.
        contentView = LayoutInflater.from(context).inflate(R.layout.act_change_work_name_dialog, null);
        initViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Both sizes are given in dp and converted by dp2px, so the dialog keeps the same physical
        // size across screen densities.
        layoutParams.width = StringUtils.dp2px(getContext(), 300.0F);
        layoutParams.height = StringUtils.dp2px(getContext(), 151.0F);
        window.setAttributes(layoutParams);
    }

    private void initViews() {
        contentView.findViewById(R.id.cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Final so the OK click handler can read the current text when it is clicked.
        final EditText workName = contentView.findViewById(R.id.work_name);
        ((Button) contentView.findViewById(R.id.ok)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String workNameText = workName.getText().toString();
                // Empty text skips the callback but still closes the dialog; for non-empty text a
                // listener must have been set with setListener first.
                if (!TextUtils.isEmpty(workNameText)) {
                    listener.onNameChanged(workNameText);
                }
                dismiss();
            }
        });
    }
}
