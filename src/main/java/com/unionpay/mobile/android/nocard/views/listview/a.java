/*
 * Lays out one row view per item in a vertical LinearLayout, taking the rows from an inner
 * BaseAdapter instead of a ListView. b() creates the adapter on its first call and runs a(), which
 * removes all children and re-adds a RowView for every item at a fixed height. Each row's pressed
 * and normal backgrounds come from d and depend on whether the row is the only, first, last or a
 * middle one. Rows carry their index as an Integer tag, which the static helpers forward to the
 * listener's a or b method. Drawables set through a(List) take effect only on rows built by a
 * later a() call.
 */
package com.unionpay.mobile.android.nocard.views.listview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.unionpay.mobile.android.model.c;
import com.unionpay.mobile.android.utils.d;

import java.util.List;

public final class a extends LinearLayout {

    private static final int DEFAULT_ROW_HEIGHT = com.unionpay.mobile.android.global.a.y;
    b listener;
    private Context context;
    private List<c> items;
    private ItemAdapter adapter;
    private int rowHeight = -1;
    private Drawable leftDrawable;
    private List<Drawable> rightDrawables;
    private Drawable controlDrawable;

    public a(Context context, List<c> items, b listener) {
        super(context);
        this.context = context;
        this.items = items;
        this.listener = listener;
        setOrientation(VERTICAL);
    }

    /**
     * Reads c() of the item at position, so position must be a valid index into items.
     */
    static String itemText(a list, int position) {
        return list.items.get(position).c();
    }

    /**
     * The cast assumes the clicked view's tag is the Integer that getView sets; with no listener
     * the click is dropped.
     */
    static void onRowClick(a list, View view) {
        if (list.listener != null) {
            list.listener.a((Integer) view.getTag());
        }
    }

    /**
     * Same as onRowClick, but reports the index to the listener's b method instead of a.
     */
    static void onControlClick(a list, View view) {
        if (list.listener != null) {
            list.listener.b((Integer) view.getTag());
        }
    }

    /**
     * Precondition: adapter must be set, so call b() at least once before this.
     */
    public final void a() {
        removeAllViews();
        // count is 0 when items is null or empty, so the layout is left with no children.
        int count = this.adapter.getCount();

        // -1 means no custom row height, so DEFAULT_ROW_HEIGHT is used.
        int height =
                this.rowHeight == -1 ? DEFAULT_ROW_HEIGHT : this.rowHeight;
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, height);
        for (int i = 0; i < count; ++i) {
            // A null convertView always builds a fresh RowView, and a null parent skips the parent
            // focus setting.
            View view = this.adapter.getView(i, null, null);
            view.setOnClickListener(new RowClickListener(this));
            addView(view, layoutParams);

            Drawable normalDrawable = null;
            Drawable pushedDrawable = null;

            // The single-row case is tested first, so with one item neither the first-row nor the
            // last-row branch applies. With three items, row 0 uses 3, row 1 uses 0 and row 2 uses
            // 12.
            if (count == 1) {
                normalDrawable = d.a(true);
                pushedDrawable = d.a(false);
            } else if (i == 0) {
                normalDrawable = d.b(-787971, 3);
                pushedDrawable = d.b(-12607521, 3);
            } else if (i == count - 1) {
                normalDrawable = d.b(-787971, 12);
                pushedDrawable = d.b(-12607521, 12);
            } else {
                normalDrawable = d.b(-787971, 0);
                pushedDrawable = d.b(-12607521, 0);
            }

            // The normal and pushed drawables are combined by d into the row's one background.
            view.setBackgroundDrawable(
                    d.a(normalDrawable, pushedDrawable));
        }
    }

    /**
     * Only rightDrawables is kept. leftDrawable and controlDrawable are cleared, so rows built
     * after this get null for them.
     */
    public final void a(List<Drawable> drawables) {
        this.leftDrawable = null;
        this.rightDrawables = drawables;
        this.controlDrawable = null;
    }

    /**
     * The adapter is kept across calls, so each later b() rebuilds the rows from the current
     * items.
     */
    public final void b() {
        if (this.adapter == null)
            this.adapter = new ItemAdapter();
        a();
    }

    /**
     * a receives the index of a clicked row, b the index of a clicked control inside a row.
     */
    public interface b {
        void a(int index);

        void b(int index);
    }

    final class ItemAdapter extends BaseAdapter {

        /**
         * Returns the item count, or 0 when items is null or empty.
         */
        public final int getCount() {
            return (items != null)
                    && (items.size() > 0) ? items
                    .size() : 0;
        }

        /**
         * getItem and getItemId return placeholders; a() only calls getCount and getView.
         */
        public final Object getItem(int position) {
            return null;
        }

        public final long getItemId(int position) {
            return 0L;
        }

        public final View getView(int position, View convertView,
                                  ViewGroup parent) {
            RowView itemView = null;
            View view = convertView;
            // The row takes focus and clicks instead of its children.
            if (parent != null) {
                parent.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
            }
            if (convertView == null) {
                Drawable itemDrawable = null;
                // Only items whose d() is 0 get the first of rightDrawables, which must then be
                // non-empty.
                if ((items.get(position).d() == 0)
                        && (rightDrawables != null)) {
                    itemDrawable = rightDrawables.get(0);
                }

                itemView =
                        new RowView(context, leftDrawable, itemDrawable,
                                controlDrawable);

                view = itemView;
                itemView.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
            } else {
                // A recycled view must be a RowView. a() always passes null, so it never reaches
                // this branch.
                itemView = (RowView) convertView;
            }

            // The tag is set on every call, so click handlers can read the position back from the
            // view.
            view.setTag(Integer.valueOf(position));
            // The row's text, control click listener and index are set even for a recycled view.
            itemView.a(itemText(a.this, position));
            itemView.a(new ControlClickListener(this));
            itemView.a(position);
            return view;

        }
    }
}
