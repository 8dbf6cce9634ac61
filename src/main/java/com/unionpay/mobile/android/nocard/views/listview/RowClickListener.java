/*
 * Passes the list it was built with, together with the clicked row, to a.onRowClick, without
 * looking up any parents.
 */
package com.unionpay.mobile.android.nocard.views.listview;

import android.view.View;

/**
 * Row click: hands the row, whose tag holds its position, to the list.
 */
final class RowClickListener implements View.OnClickListener {

    final a list;

    RowClickListener(a list) {
        this.list = list;
    }

    public final void onClick(View view) {
        a.onRowClick(this.list, view);
    }
}
