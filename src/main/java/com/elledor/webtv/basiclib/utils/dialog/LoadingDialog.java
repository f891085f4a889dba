/*
 * Builds a loading dialog from layout_loading_dialog with a title, a progress bar and a progress
 * number. The constructor creates, fills and sizes the dialog, then posts a 0 to a Handler so the
 * number starts at 0. Later sendMessage(progress) calls post new values, and the handler writes
 * each one into progressNum when the message is handled. The handler holds the builder only
 * through a WeakReference and reaches its views through getViewHolderOf.
 */
package com.elledor.webtv.basiclib.utils.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.elledor.webtv.basiclib.R;

import java.lang.ref.WeakReference;
import java.util.Objects;

public class LoadingDialog {


    public static class Builder {
        public Dialog dialog;

        public ViewHolder viewHolder;

        public View contentView;

        public Context context;

        /**
         * This form keeps the title visible.
         */
        public Builder(Activity context) {
            this.context = context;
            setupDialog(false);
        }

        /**
         * isCancel is passed on as setupDialog's hiddenTitle, so true hides the title; it does not
         * change cancelability.
         */
        public Builder(Activity context,boolean isCancel) {
            this.context = context;
            setupDialog(isCancel);
        }


        @SuppressLint("InflateParams")
        private void setupDialog(boolean hiddenTitle) {
            dialog = new Dialog(context, DialogUtils.getDialogStyle());
            this.contentView = LayoutInflater.from(context).inflate(R.layout.layout_loading_dialog, null);
            this.viewHolder = new ViewHolder(contentView);

            dialog.setContentView(contentView);

            DisplayMetrics metrics = new DisplayMetrics();
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            // If no window manager is returned, metrics keep their zero defaults, so the height
            // below comes out as 0.
            if (windowManager != null) {
                windowManager.getDefaultDisplay().getMetrics(metrics);
            }

            //修改对话框的大小
            WindowManager.LayoutParams layoutParams = Objects.requireNonNull(dialog.getWindow()).getAttributes();
            // The height, not the width, is set here, and it is taken from the screen width: a
            // 1080 px wide screen gives (int)(1080 * 0.3) = 324 px.
            layoutParams.height = (int) (metrics.widthPixels * 0.3);
            dialog.getWindow().setAttributes(layoutParams);

            // handler is initialized at its declaration, and Java runs field initializers before
            // the constructor body, so it already exists here; the 0 appears once the message is
            // handled, not at once.
            handler.sendEmptyMessage(0);

            if (hiddenTitle) {
                viewHolder.title.setVisibility(View.GONE);
            } else {
                viewHolder.title.setVisibility(View.VISIBLE);
            }
        }


        public Builder setTitle(CharSequence title) {
            viewHolder.title.setText(title);
            return this;
        }

        public Builder setTitle(CharSequence title, int color) {
            viewHolder.title.setText(title);
            viewHolder.title.setTextColor(ContextCompat.getColor(context, color));
            return this;
        }

        public Builder setTitle(int title) {
            viewHolder.title.setText(title);
            return this;
        }

        public Builder setTitle(int title, int color) {
            viewHolder.title.setText(title);
            viewHolder.title.setTextColor(ContextCompat.getColor(context, color));
            return this;
        }


        public Builder setCancelable(boolean cancelable) {
            dialog.setCancelable(cancelable);
            return this;
        }


        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            return this;
        }

        public void show() {
            if (dialog != null) {
                dialog.show();
            }
        }

        public void dismiss() {
            if (dialog != null) {
                dialog.dismiss();
            }
        }

        public Dialog getDialog() {
            return dialog;
        }

        public Dialog getCreatedDialog() {
            return dialog;
        }

        /**
         * Replaces the dialog that show, dismiss and the setters act on; viewHolder and handler
         * still point at the views inflated for the first dialog.
         */
        public void setDialog(Dialog dialog) {
            this.dialog = dialog;
        }

        public class ViewHolder {

            public TextView title;


            public ProgressBar progressBar;


            public TextView progressNum;

            public LinearLayout layout;

            public ViewHolder(View root) {
                this.title = (TextView) root.findViewById(R.id.dialog_title);
                this.progressBar = (ProgressBar) root.findViewById(R.id.progress_bar);
                this.progressNum = (TextView) root.findViewById(R.id.progress_num);
                this.layout = (LinearLayout) root.findViewById(R.id.dialog_layout);
            }

        }

        /**
         * Static, so it holds no implicit reference to the builder; the WeakReference lets the
         * builder be collected while messages are still queued.
         */
        public static class MyHandler extends Handler {
            public final WeakReference<Builder> builderRef;
            public MyHandler(Builder builder) {
                builderRef = new WeakReference<>(builder);
            }
            @SuppressLint("SetTextI18n")
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                ViewHolder viewHolder1 = getViewHolderOf(builderRef.get());
                // msg.what carries the progress value and is shown as plain text, e.g.
                // sendMessage(42) shows "42".
                viewHolder1.progressNum.setText(msg.what + "");
            }
        }

        public static ViewHolder getViewHolderOf(Builder builder) {
            return builder.viewHolder;
        }

        /**
         * The no-argument Handler constructor binds to the looper of the thread that builds the
         * Builder, and handleMessage runs on that thread.
         */
        public MyHandler handler = new MyHandler(this);

        /**
         * The value travels as the message's what field, so it is not range checked and the number
         * updates only when the message is handled.
         */
        public void sendMessage(int progress){
            handler.sendEmptyMessage(progress);
        }

        /**
         * Shows or hides the title, which is the dialog's message line.
         */
        public Builder setShowMessage(boolean show) {
            viewHolder.title.setVisibility(show ? View.VISIBLE : View.GONE);
            return this;
        }

        public Builder setProgressNumVisible(boolean isVisible){
            viewHolder.progressNum.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            return this;
        }
    }
}
