package com.unionpay.mobile.android.nocard.views.listview;

import android.view.View;

/**
 * Row click: hands the row, whose tag holds its position, to the list.
 */
final class b implements View.OnClickListener {

    final a list;

    b(a list) {
        this.list = list;
    }

    public final void onClick(View view) {
        a.access$3200(this.list, view);
    }
}
