/*
 * Walks up two parents from the clicked control, through its RowView to the enclosing a, and
 * passes that and the control to a.onControlClick. The cast fails unless the control sits exactly
 * two levels inside an a.
 */
package com.unionpay.mobile.android.nocard.views.listview;

import android.view.View;

/**
 * Click on a row's second control, whose tag holds the row's position.
 */
final class ControlClickListener implements View.OnClickListener {

    final a.ItemAdapter adapter;

    ControlClickListener(a.ItemAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onClick(View view) {
        a.onControlClick((a) ((View) view.getParent()).getParent(), view);
    }
}
