/*
 * Builds a confirm-style dialog from the layout_easy_dialog layout. The Builder constructor
 * creates the Dialog, inflates the view, binds a ViewHolder to it and sizes the window, so chained
 * setters can then fill the title, message and up to two buttons before show() displays it. The
 * two has-button flags are state shared between the button setters and show(), which turns the
 * dividers on from them, so buttons must be set before show() to get their dividers. A button
 * click dismisses the dialog first and then runs the caller's listener, which may be null.
 */
package com.elledor.webtv.basiclib.utils.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.elledor.webtv.basiclib.R;

public class CommonDialog {

    public static class Builder {
        /**
         * Created once per Builder in setupDialog; every setter and every button listener acts on
         * this same instance.
         */
        public Dialog dialog;
        public ViewHolder viewHolder;

        public View contentView;

        public Context context;

        /**
         * Only ever set to true, by the button setters; show() reads both flags to decide which
         * dividers appear.
         */
        public boolean hasPositiveButton = false;
        public boolean hasNegativeButton = false;


        /**
         * The dialog, its view and its size are all ready when the constructor returns, so setters
         * can be chained straight after it.
         */
        public Builder(Activity context) {
            this.context = context;
            setupDialog();
        }

        /**
         * Lets the anonymous click listeners reach the dialog of the builder that created them.
         */
        public static Dialog getDialogOf(Builder builder) {
            return builder.dialog;
        }

        private void setupDialog() {
            // The theme is read from DialogUtils at creation time, so a style set there later does
            // not change a dialog already built.
            dialog = new Dialog(context, DialogUtils.getDialogStyle());
            contentView = LayoutInflater.from(context).inflate(R.layout.layout_easy_dialog, null);
            viewHolder = new ViewHolder(contentView);
            dialog.setContentView(contentView);

            DisplayMetrics metrics = new DisplayMetrics();
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            windowManager.getDefaultDisplay().getMetrics(metrics);

            //修改对话框的大小
            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
            // Window width is 80% of the screen width, e.g. a 1080 px wide screen gives (int)(1080
            // * 0.8) = 864 px; the height is not touched here.
            layoutParams.width = (int) (metrics.widthPixels * 0.8);
            dialog.getWindow().setAttributes(layoutParams);
        }


        public Builder setTitle(CharSequence title) {
            viewHolder.title.setText(title);
            return this;
        }

        /**
         * color is a color resource id resolved through ContextCompat.getColor, not a raw color
         * value.
         */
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

        public Builder setMessage(CharSequence message) {
            viewHolder.message.setText(message);
            return this;
        }

        public Builder setMessage(CharSequence message, int color) {
            viewHolder.message.setText(message);
            // Only this overload enables link tapping, so links in the message respond to taps
            // only when a color is given too.
            viewHolder.message.setMovementMethod(LinkMovementMethod.getInstance());
            viewHolder.message.setTextColor(ContextCompat.getColor(context, color));
            return this;
        }
        public Builder setMessage(int message) {
            viewHolder.message.setText(message);
            return this;
        }

        public Builder setMessage(int message, int color) {
            viewHolder.message.setText(message);
            viewHolder.message.setTextColor(ContextCompat.getColor(context, color));
            return this;
        }

        public Builder setPositiveButton(CharSequence positive, View.OnClickListener onClickListener) {
            // Shows the button and records it for show(); calling again replaces both the label
            // and the listener.
            viewHolder.positiveButton.setVisibility(View.VISIBLE);
            hasPositiveButton = true;
            viewHolder.positiveButton.setText(positive);
            viewHolder.positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Dismiss runs before the caller's listener; with a null listener the click
                    // only closes the dialog.
                    getDialogOf(Builder.this).dismiss();
                    if (onClickListener != null) {
                        onClickListener.onClick(view);
                    }
                }
            });
            return this;
        }

        public Builder setNegativeButton(CharSequence negative, View.OnClickListener onClickListener) {
            viewHolder.negativeButton.setVisibility(View.VISIBLE);
            hasNegativeButton = true;
            viewHolder.negativeButton.setText(negative);
            viewHolder.negativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getDialogOf(Builder.this).dismiss();
                    if (onClickListener != null) {
                        onClickListener.onClick(view);
                    }
                }
            });
            return this;
        }

        public Builder setPositiveButton(CharSequence positive, View.OnClickListener onClickListener, int drawable) {
            viewHolder.positiveButton.setVisibility(View.VISIBLE);
            hasPositiveButton = true;
            viewHolder.positiveButton.setText(positive);
            // The drawable argument goes to ContextCompat.getColor, so it is read as a color
            // resource id and colors the label text.
            viewHolder.positiveButton.setTextColor(ContextCompat.getColor(context,drawable));
            viewHolder.positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getDialogOf(Builder.this).dismiss();
                    if (onClickListener != null) {
                        onClickListener.onClick(view);
                    }
                }
            });
            return this;
        }

        public Builder setNegativeButton(CharSequence negative, View.OnClickListener onClickListener, int drawable) {
            viewHolder.negativeButton.setVisibility(View.VISIBLE);
            hasNegativeButton = true;
            viewHolder.negativeButton.setText(negative);
            viewHolder.negativeButton.setTextColor(ContextCompat.getColor(context,drawable));

            viewHolder.negativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getDialogOf(Builder.this).dismiss();
                    if (onClickListener != null) {
                        onClickListener.onClick(view);
                    }
                }
            });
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


        /**
         * Does nothing if dialog is null; dividers are only turned on here, never off, so they
         * match the buttons set up before this call.
         */
        public void show() {
            if (dialog != null) {
                if (hasPositiveButton || hasNegativeButton) {
                    // Any one button is enough to show the top divider.
                    viewHolder.dividerTop.setVisibility(View.VISIBLE);
                }

                if (hasPositiveButton && hasNegativeButton) {
                    // The bottom divider needs both buttons, e.g. a positive button alone gives
                    // only the top divider.
                    viewHolder.dividerBottom.setVisibility(View.VISIBLE);
                }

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

        /**
         * Holds the views of layout_easy_dialog, found once by id; each cast assumes the view with
         * that id has that type, otherwise the constructor throws ClassCastException.
         */
        public class ViewHolder {

            public TextView title;

            public TextView message;

            public TextView positiveButton;

            public LinearLayout layout;

            public TextView negativeButton;

            public View dividerTop;

            public View dividerBottom;


            public ViewHolder(View root) {
                this.title = (TextView) root.findViewById(R.id.dialog_title);
                this.message = (TextView) root.findViewById(R.id.dialog_message);
                this.positiveButton = (TextView) root.findViewById(R.id.dialog_positive);
                this.negativeButton = (TextView) root.findViewById(R.id.dialog_negative);
                this.layout = (LinearLayout) root.findViewById(R.id.dialog_layout);
                this.dividerTop = root.findViewById(R.id.dialog_line1);
                this.dividerBottom = root.findViewById(R.id.dialog_line2);
            }

        }
    }
}
