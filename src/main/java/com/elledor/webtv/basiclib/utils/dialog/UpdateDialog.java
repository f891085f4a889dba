/*
 * Builds and shows the update prompt in a plain Dialog: the constructor inflates the layout, binds
 * its views and sizes the window; the setters fill in icon, texts and buttons and return the
 * builder for chaining; show and dismiss act on the one dialog. All setters write straight into
 * the views, so they can be called before or after show.
 */
package com.elledor.webtv.basiclib.utils.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.elledor.webtv.basiclib.R;

/**
 * Builder for the new-version prompt: icon, title, version name, release notes and two buttons.
 * Colors are color resource ids, as in CommonDialog.
 */
public class UpdateDialog {

    /**
     * Fields are public, so callers can reach the dialog and views for anything the setters do not
     * cover.
     */
    public static class Builder {
        public Dialog dialog;
        public ViewHolder viewHolder;
        public View contentView;
        public Context context;

        public Builder(Activity context) {
            this.context = context;
            // The theme comes from DialogUtils, shared with the app's other dialogs.
            dialog = new Dialog(context, DialogUtils.getDialogStyle());
            contentView = LayoutInflater.from(context).inflate(R.layout.layout_update_dialog, null);
            viewHolder = new ViewHolder(contentView);
            dialog.setContentView(contentView);

            // The window is 80% of the screen width, e.g. 1080 px wide gives 864 px; the height is
            // left to the layout.
            DisplayMetrics metrics = new DisplayMetrics();
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            windowManager.getDefaultDisplay().getMetrics(metrics);
            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
            layoutParams.width = (int) (metrics.widthPixels * 0.8);
            dialog.getWindow().setAttributes(layoutParams);
        }

        public Builder setIcon(int resId) {
            viewHolder.icon.setImageResource(resId);
            return this;
        }

        public Builder setTitle(String title, int color) {
            return setText(viewHolder.title, title, color);
        }

        public Builder setVersionName(String versionName, int color) {
            return setText(viewHolder.versionName, versionName, color);
        }

        public Builder setMessage(String message, int color) {
            return setText(viewHolder.message, message, color);
        }

        /**
         * color must be a color resource id; ContextCompat.getColor throws
         * Resources.NotFoundException for a raw ARGB value.
         */
        private Builder setText(TextView view, String text, int color) {
            view.setText(text);
            view.setTextColor(ContextCompat.getColor(context, color));
            return this;
        }

        /** The dialog closes before the listener runs. */
        public Builder setPositiveButton(String text, View.OnClickListener onClickListener, int color) {
            return setButton(viewHolder.positiveButton, text, onClickListener, color);
        }

        public Builder setNegativeButton(String text, View.OnClickListener onClickListener, int color) {
            return setButton(viewHolder.negativeButton, text, onClickListener, color);
        }

        /**
         * The button is made visible here, so a button never set keeps whatever visibility the
         * layout gives it.
         */
        private Builder setButton(TextView button, String text, final View.OnClickListener onClickListener, int color) {
            button.setVisibility(View.VISIBLE);
            setText(button, text, color);
            // The dialog is dismissed first and the listener runs afterwards; a null listener just
            // closes the dialog.
            button.setOnClickListener(view -> {
                dialog.dismiss();
                if (onClickListener != null) {
                    onClickListener.onClick(view);
                }
            });
            return this;
        }

        /**
         * Controls whether the back key closes the dialog.
         */
        public Builder setCancelable(boolean cancelable) {
            dialog.setCancelable(cancelable);
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            return this;
        }

        public void show() {
            dialog.show();
        }

        public void dismiss() {
            dialog.dismiss();
        }

        /**
         * Looks up the views by id once in the inflated root; it is an inner class, tied to its
         * Builder.
         */
        public class ViewHolder {
            public ImageView icon;
            public TextView title;
            public TextView versionName;
            public TextView message;
            public TextView positiveButton;
            public TextView negativeButton;

            public ViewHolder(View root) {
                icon = root.findViewById(R.id.update_icon);
                title = root.findViewById(R.id.update_title);
                versionName = root.findViewById(R.id.update_version);
                message = root.findViewById(R.id.update_message);
                positiveButton = root.findViewById(R.id.update_positive);
                negativeButton = root.findViewById(R.id.update_negative);
            }
        }
    }
}
