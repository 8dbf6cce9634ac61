package com.unionpay.mobile.android.nocard.views.listview;

import android.view.View;

/**
 * Click on a row's second control, whose tag holds the row's position.
 */
final class c implements View.OnClickListener {

    final a.a_2 adapter;

    c(a.a_2 adapter) {
        this.adapter = adapter;
    }

    public final void onClick(View view) {
        a.access$3400((a) ((View) view.getParent()).getParent(), view);
    }
}
