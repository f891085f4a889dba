/*
 * A touch listener for a TextView that maps the touch point to a character offset and, if a
 * ClickableSpan covers that offset, runs the span on release. Returning false everywhere else lets
 * the touch reach the view's normal handling.
 */
package com.elledor.webtv.commonlib.utils.view;

import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Runs a tapped ClickableSpan of a TextView without making the text scroll; touches elsewhere go to the row.
 */
public class NoScrollLinkMovementMethod implements View.OnTouchListener {
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        TextView view = (TextView) v;
        if (!(view.getText() instanceof Spanned) || view.getLayout() == null) {
            return false;
        }
        Layout layout = view.getLayout();
        // Converts to layout coordinates by removing the padding and adding the current scroll.
        int x = (int) event.getX() - view.getTotalPaddingLeft() + view.getScrollX();
        int y = (int) event.getY() - view.getTotalPaddingTop() + view.getScrollY();
        int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
        ClickableSpan[] spans = ((Spanned) view.getText()).getSpans(offset, offset, ClickableSpan.class);
        if (spans.length == 0) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Only the first span found at that offset runs.
            spans[0].onClick(view);
        }
        // Every action over a span is consumed, including the press, so the matching release also
        // reaches this listener.
        return true;
    }
}
