/*
 * A horizontal row: a text view with drawables on its left and right that takes the spare width,
 * then a padded text control with its own background. The three overloads named a set the text,
 * the control's click listener and the position tag; Java picks one by argument type.
 */
package com.unionpay.mobile.android.nocard.views.listview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A list row: its text between the first two drawables, then a second control on the third.
 */
final class RowView extends LinearLayout {

    private final TextView a;
    private final TextView b;

    RowView(Context context, Drawable left, Drawable right, Drawable control) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        this.a = new TextView(context);
        this.a.setCompoundDrawablesWithIntrinsicBounds(left, null, right, null);
        this.b = new TextView(context);
        // The control's label is set once here and is never changed afterwards.
        this.b.setText("删除");
        this.b.setPadding(20, 0, 20, 0);
        this.b.setBackgroundDrawable(control);
        // A width of 0 with weight 1 lets the text fill whatever space the control leaves.
        addView(this.a, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(this.b);
    }

    final void a(String text) {
        this.a.setText(text);
    }

    final void a(ControlClickListener listener) {
        // Only the control gets this listener; clicks on the row itself need a listener set on the
        // row.
        this.b.setOnClickListener(listener);
    }

    /** The row's position, kept on the second control for its click. */
    final void a(int position) {
        this.b.setTag(Integer.valueOf(position));
    }
}
