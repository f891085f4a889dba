/*
 * Builds a tab from one centred, padded text view and keeps three pieces of state: the title, an
 * optional icon and the checked flag. Every setter stores its value and then calls refresh.
 * Refresh repaints the text colour, and the top drawable when an icon is set, from the current
 * checked state. Because of this, setTitle, setIcon and setChecked can be called in any order.
 */
package com.elledor.webtv.commonlib.utils.vertical;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A tab showing a title (and an icon when one is given) whose text colour follows the checked
 * state.
 */
public class QTabView extends TabView {
    /**
     * The only child view; getTitleView hands it out for further styling.
     */
    private final TextView titleView;
    private TabTitle title;
    private TabIcon icon;
    private boolean checked;

    public QTabView(Context context) {
        super(context);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        // 12 dp on every side, which is 36 px at density 3.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        titleView.setPadding(padding, padding, padding, padding);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // A default title is set at once, so refresh never finds title null, even if setChecked
        // runs before any setTitle.
        setTitle(new TabTitle.Builder(context).build());
    }

    public QTabView setTitle(TabTitle title) {
        this.title = title;
        titleView.setText(title.content);
        // TextView.setTextSize(float) reads the number as sp.
        titleView.setTextSize(title.textSize);
        refresh();
        return this;
    }

    public QTabView setIcon(TabIcon icon) {
        // A null icon is ignored, so once an icon is set this method cannot clear it.
        if (icon != null) {
            this.icon = icon;
            refresh();
        }
        return this;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        refresh();
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    public TextView getTitleView() {
        return titleView;
    }

    /**
     * Colours and the icon change only here, so every state change must end with this call.
     */
    private void refresh() {
        titleView.setTextColor(checked ? title.selectedColor : title.normalColor);
        if (icon != null) {
            // The icon goes in the top slot, above the text; 0 in the other slots means no
            // drawable there.
            titleView.setCompoundDrawablesWithIntrinsicBounds(0, checked ? icon.selectedIcon : icon.normalIcon, 0, 0);
        }
    }

    /** The drawables of a tab: one for the checked state, one for the others. */
    public static class TabIcon {
        /**
         * Drawable resource ids for the top slot of the title view.
         */
        public final int selectedIcon;
        public final int normalIcon;

        public TabIcon(int selectedIcon, int normalIcon) {
            this.selectedIcon = selectedIcon;
            this.normalIcon = normalIcon;
        }
    }

    /** A tab's text, its colours when checked and unchecked, and its size in sp. */
    public static class TabTitle {
        public final String content;
        public final int selectedColor;
        public final int normalColor;
        public final int textSize;

        /**
         * Copies the builder's values into final fields, so changing the builder after build
         * leaves this title as it was.
         */
        private TabTitle(Builder builder) {
            content = builder.content;
            selectedColor = builder.selectedColor;
            normalColor = builder.normalColor;
            textSize = builder.textSize;
        }

        public static class Builder {
            /**
             * Defaults when a setter is not called: empty text, red when checked, black otherwise,
             * 14 sp.
             */
            private String content = "";
            private int selectedColor = Color.RED;
            private int normalColor = Color.BLACK;
            private int textSize = 14;

            public Builder(Context context) {
            }

            public Builder setContent(String content) {
                this.content = content;
                return this;
            }

            public Builder setTextColor(int selectedColor, int normalColor) {
                this.selectedColor = selectedColor;
                this.normalColor = normalColor;
                return this;
            }

            public Builder setTextSize(int textSize) {
                this.textSize = textSize;
                return this;
            }

            public TabTitle build() {
                return new TabTitle(this);
            }
        }
    }
}
