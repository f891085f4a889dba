/*
 * Shows text cut to LINES lines, with a toggle below it that opens or closes the text. The open
 * state is kept in a SparseBooleanArray keyed by the position passed to setContent, so a view
 * reused for another list row shows that row's own state. Positions never toggled read as closed.
 */
package com.elledor.webtv.commonlib.utils.view.expandableView.text;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Text that shows a few lines and opens fully on "全文" (closes on "收起"); the open state is kept per list position.
 */
public class ExpandableTextView extends LinearLayout {
    private static final int LINES = 5;
    private final TextView textView;
    private final TextView toggle;
    private final android.util.SparseBooleanArray open = new android.util.SparseBooleanArray();
    private int position;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        textView = new TextView(context);
        toggle = new TextView(context);
        toggle.setTextColor(0xFF3F6FB5);
        addView(textView);
        addView(toggle);
        toggle.setOnClickListener(v -> {
            // Flips only the entry for the current position, then redraws from it.
            open.put(position, !open.get(position));
            show();
        });
    }

    public void setContent(CharSequence text, int position) {
        this.position = position;
        textView.setText(text);
        show();
    }

    private void show() {
        boolean isOpen = open.get(position);
        textView.setMaxLines(isOpen ? Integer.MAX_VALUE : LINES);
        toggle.setText(isOpen ? "收起" : "全文");
        // Posted so the line count is read after the new text is laid out. The toggle is hidden
        // only for closed text that fits in LINES lines.
        textView.post(() -> toggle.setVisibility(isOpen || textView.getLineCount() > LINES ? VISIBLE : GONE));
    }

    public TextView getTextView() {
        return textView;
    }
}
