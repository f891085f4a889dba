/*
 * Builds a dialog around any layout the caller supplies. The constructor only creates and sizes an
 * empty Dialog; setContentView inflates and attaches a layout, and the id-based setters then find
 * views in it to set text, images, adapters and listeners. contentView stays null until
 * setContentView runs, so that call must come before any setter that looks a view up by id. The
 * click, item and submit handlers dismiss the dialog before calling the caller's listener. Images
 * given by URL load only through an ImageLoader set beforehand.
 */
package com.elledor.webtv.basiclib.utils.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;

public class OtherDialog {
    /**
     * Receives the clicked view and the edit text's content as read at click time.
     */
    public interface InputListener {
        void onInput(View view, String text);
    }

    /**
     * Supplied by the caller to load a URL into an ImageView; loadImage does nothing without one.
     */
    public interface ImageLoader {
        void load(Context context, ImageView imageView, String url);
    }

    /**
     * Receives the id of the newly checked radio button.
     */
    public interface CheckedChangeListener {
        void onCheckedChanged2(int checkedId);
    }

    public static class Builder {
        public Dialog dialog;

        public View contentView;

        public Context context;

        /**
         * Kept from setupDialog so the ratio setters can change one dimension and write the
         * attributes back without losing the other.
         */
        public WindowManager.LayoutParams layoutParams;

        /**
         * Screen metrics captured once at creation; the ratio setters use these stored values.
         */
        public DisplayMetrics metrics;

        public LayoutInflater inflater;

        public ImageLoader imageLoader;

        public Builder(Context context) {
            this.context = context;
            this.inflater = LayoutInflater.from(this.context);
            setupDialog();
        }


        /**
         * No content view is set here, so the dialog stays empty until setContentView.
         */
        private void setupDialog() {
            dialog = new Dialog(context, DialogUtils.getDialogStyle());

            metrics = new DisplayMetrics();
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            windowManager.getDefaultDisplay().getMetrics(metrics);

            layoutParams = dialog.getWindow().getAttributes();
            // Default width is 80% of the screen width, e.g. 1080 px gives 864 px, until
            // setWidthRatio replaces it.
            layoutParams.width = (int) (metrics.widthPixels * 0.8);
            dialog.getWindow().setAttributes(layoutParams);
        }

        public Builder setTextWithClick(@IdRes int textViewId, String text,
                                        final View.OnClickListener onClickListener) {
            // The view under textViewId must be a TextView in the current content view; a click
            // dismisses first, then calls the listener if it is not null.
            final TextView view = contentView.findViewById(textViewId);
            view.setText(text);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getDialogOf(Builder.this).dismiss();
                    if (onClickListener != null) {
                        onClickListener.onClick(v);
                    }
                }
            });
            return this;
        }

        public Builder setWidthRatio(float ratio) {
            // ratio is a fraction of the screen width, e.g. 0.9 on a 1080 px screen gives 972 px;
            // the value is not range checked.
            layoutParams.width = (int) (metrics.widthPixels * ratio);
            dialog.getWindow().setAttributes(layoutParams);
            return this;
        }

        public Builder setHeightRatio(float ratio) {
            // Height uses the screen height, e.g. 0.5 on a 1920 px screen gives 960 px.
            layoutParams.height = (int) (metrics.heightPixels * ratio);
            dialog.getWindow().setAttributes(layoutParams);
            return this;
        }

        public Builder setOnClick(@IdRes int viewId, final View.OnClickListener onClickListener) {
            // A new click listener replaces any earlier one on the same view, so a later
            // setDismissOnClick or setTextWithClick on this id drops this callback.
            contentView.findViewById(viewId).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getDialogOf(Builder.this).dismiss();
                    if (onClickListener != null) {
                        onClickListener.onClick(v);
                    }
                }
            });
            return this;
        }

        public Builder setImageLoader(ImageLoader imageLoader) {
            this.imageLoader = imageLoader;
            return this;
        }

        public Builder setText2(@IdRes int textViewId, String text) {
            TextView textView = contentView.findViewById(textViewId);
            textView.setText(text);
            return this;
        }


        public Builder setImageResource2(@IdRes int imageViewId, int resId) {
            ImageView imageView = contentView.findViewById(imageViewId);
            imageView.setImageResource(resId);
            return this;
        }


        public Builder setGravity2(int gravity) {
            dialog.getWindow().setGravity(gravity);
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
         * Each call inflates a new view and replaces the previous content, so views and listeners
         * bound by earlier setters are discarded.
         */
        public Builder setContentView(int resId) {
            contentView = inflater.inflate(resId, null);
            dialog.setContentView(contentView);
            return this;
        }

        public View getContentView() {
            return contentView;
        }

        public Builder bindActivity(@IdRes int webViewId, Activity activity, String url) {

            return this;
        }

        public Builder setImageBitmap2(@IdRes int imageViewId, Bitmap bitmap) {
            ImageView imageView = contentView.findViewById(imageViewId);
            imageView.setImageBitmap(bitmap);
            return this;
        }

        public Builder loadImage(@IdRes int imageViewId, String url) {
            ImageView imageView = contentView.findViewById(imageViewId);
            // With no image loader set the ImageView is left unchanged, so setImageLoader must
            // come before this call.
            if (imageLoader != null) {
                imageLoader.load(context, imageView, url);
            }

            return this;
        }


        public Builder setOnCheckedChange(@IdRes int groupId, @IdRes int buttonId,
                                          final CheckedChangeListener listener) {
            RadioGroup radioGroup = contentView.findViewById(groupId);
            // The initial check runs before the listener is attached, so it does not fire the
            // listener; only later changes do.
            radioGroup.check(buttonId);
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    listener.onCheckedChanged2(checkedId);
                }
            });
            return this;
        }

        public Builder setAdapter2(@IdRes int adapterViewId, Adapter adapter) {
            AdapterView adapterView = contentView.findViewById(adapterViewId);
            adapterView.setAdapter(adapter);
            return this;
        }

        public Builder setOnInput(@IdRes int editTextId, @IdRes int submitId,
                                  final InputListener listener) {
            final EditText editText = contentView.findViewById(editTextId);
            contentView.findViewById(submitId).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getDialogOf(Builder.this).dismiss();
                    if (listener != null) {
                        // The text is read from the EditText when the submit view is clicked, so
                        // it carries what the user typed.
                        listener.onInput(v, editText.getText().toString());
                    }
                }
            });
            return this;
        }


        public Builder setOnItemClick(@IdRes int adapterViewId,
                                      final AdapterView.OnItemClickListener onItemClickListener) {
            AdapterView adapterView = contentView.findViewById(adapterViewId);
            adapterView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Uses dismiss(), which skips a null dialog, before passing the item click on.
                    dismiss();
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(parent, view, position, id);
                    }
                }
            });
            return this;
        }


        /**
         * Only closes the dialog; no caller callback runs.
         */
        public Builder setDismissOnClick(@IdRes int resId) {
            contentView.findViewById(resId).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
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

        public static Dialog getDialogOf(Builder builder) {
            return builder.dialog;
        }
    }
}
