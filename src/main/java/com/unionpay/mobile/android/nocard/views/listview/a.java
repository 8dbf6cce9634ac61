package com.unionpay.mobile.android.nocard.views.listview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import java.util.List;

/**
 * Builds one child view per item with no recycling. a() must run again after the items change.
 */
public final class a extends LinearLayout {

    private static final int a_3 = com.unionpay.mobile.android.global.a.y;
    b f = null;
    private Context b = null;
    private List<com.unionpay.mobile.android.model.c> c = null;
    private a_2 d_2 = null;
    private int e = -1;
    private Drawable g = null;
    private List<Drawable> h = null;
    private Drawable i = null;

    public a(Context context, List<com.unionpay.mobile.android.model.c> items,
             b listener) {
        super(context);
        this.b = context;
        this.c = items;
        this.f = listener;
        setOrientation(VERTICAL);
    }

    static String access$3000(a list, int position) {
        return list.c.get(position).c();
    }

    /**
     * The row's tag must hold its Integer position, as set in getView. Without a listener, clicks
     * are ignored.
     */
    static void access$3200(a list, View view) {
        if (list.f != null) {
            list.f.a((Integer) view.getTag());
        }
    }

    static void access$3400(a list, View view) {
        if (list.f != null) {
            list.f.b((Integer) view.getTag());
        }
    }

    /**
     * Precondition: d_2 must be set, so call b() at least once before this.
     */
    public final void a() {
        removeAllViews();
        int count = this.d_2.getCount();

        // -1 means no custom row height, so a_3 is used.
        int height =
                this.e == -1 ? a_3 : this.e;
        // A width of -1 is MATCH_PARENT.
        LayoutParams layoutParams = new LayoutParams(-1, height);
        for (int i = 0; i < count; ++i) {
            View view = this.d_2.getView(i, null, null);
            view.setOnClickListener(new com.unionpay.mobile.android.nocard.views.listview.b(this));
            addView(view, layoutParams);

            Drawable normalDrawable = null;
            Drawable pushedDrawable = null;

            // A lone row gets its own background pair. First, last and middle rows each pass a
            // different second argument to d.b.
            if (count == 1) {
                normalDrawable = com.unionpay.mobile.android.utils.d.a(true);
                pushedDrawable = com.unionpay.mobile.android.utils.d.a(false);
            } else if (i == 0) {
                normalDrawable = com.unionpay.mobile.android.utils.d.b(-787971, 3);
                pushedDrawable = com.unionpay.mobile.android.utils.d.b(-12607521, 3);
            } else if (i == count - 1) {
                normalDrawable = com.unionpay.mobile.android.utils.d.b(-787971, 12);
                pushedDrawable = com.unionpay.mobile.android.utils.d.b(-12607521, 12);
            } else {
                normalDrawable = com.unionpay.mobile.android.utils.d.b(-787971, 0);
                pushedDrawable = com.unionpay.mobile.android.utils.d.b(-12607521, 0);
            }

            view.setBackgroundDrawable(
                    com.unionpay.mobile.android.utils.d.a(normalDrawable, pushedDrawable));
        }
    }

    /**
     * Only h is kept. g and i are cleared, so rows built after this get null for them.
     */
    public final void a(List<Drawable> paramList) {
        this.g = null;
        this.h = paramList;
        this.i = null;
    }

    public final void b() {
        if (this.d_2 == null)
            this.d_2 = new a_2((byte) 0);
        a();
    }

    public interface b {
        public abstract void a(int index);

        public abstract void b(int index);
    }

    final class a_2 extends BaseAdapter {
        private a_2() {
        }

        a_2(byte marker) {
            this();
        }

        public final int getCount() {
            // A null list counts as zero items.
            return (a.this.c != null)
                    && (a.this.c.size() > 0) ? a.this.c
                    .size() : 0;
        }

        public final Object getItem(int position) {
            return null;
        }

        public final long getItemId(int position) {
            return 0L;
        }

        public final View getView(int position, View convertView,
                                  ViewGroup parent) {
            d itemView = null;
            View view = convertView;
            // 393216 is FOCUS_BLOCK_DESCENDANTS, so the row takes focus and clicks instead of its
            // children.
            if (parent != null) {
                parent.setDescendantFocusability(393216);
            }
            if (convertView == null) {
                Drawable itemDrawable = null;
                // Only items whose d() is 0 get h's first drawable, so h must then be non-empty.
                if ((a.this.c.get(position).d() == 0)
                        && (a.this.h != null)) {
                    itemDrawable = (Drawable) a.this.h.get(0);
                }

                itemView =
                        new d(a.this.b, a.this.g, itemDrawable,
                                a.this.i);

                view = itemView;
                itemView.setDescendantFocusability(393216);
            } else {
                // A recycled view must be a d. a() always passes null, so it never reaches this
                // branch.
                itemView = (d) convertView;
            }

            view.setTag(Integer.valueOf(position));
            itemView.a(a.access$3000(a.this, position));
            itemView.a(new c(this));
            itemView.a(position);
            return view;

        }
    }
}
