/*
 * Makes row background drawables: solid GradientDrawables with chosen corners rounded to radius a,
 * and a selector that swaps between two of them when pressed.
 */
package com.unionpay.mobile.android.utils;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

/**
 * 列表行背景
 */
public final class d {

    private static final float a = 12f;

    /** The lone row's background, normal or pushed, round on every corner. */
    public static Drawable a(boolean normal) {
        // A corner mask of 15 sets all four bits, so every corner is rounded.
        return b(normal ? -787971 : -12607521, 15);
    }

    /** Corners: 1 top left, 2 top right, 4 bottom right, 8 bottom left; 3 the top, 12 the bottom. */
    public static Drawable b(int color, int corners) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        float[] radii = new float[8];
        // setCornerRadii takes x and y pairs for top left, top right, bottom right and bottom
        // left, so bit i fills entries 2i and 2i+1. For example, corners 3 gives
        // {12,12,12,12,0,0,0,0}, and corners 12 gives {0,0,0,0,12,12,12,12}.
        for (int i = 0; i < 4; i++) {
            if ((corners & (1 << i)) != 0) {
                radii[2 * i] = a;
                radii[2 * i + 1] = a;
            }
        }
        drawable.setCornerRadii(radii);
        return drawable;
    }

    /** Shows pushed while pressed, normal otherwise. */
    public static Drawable a(Drawable normal, Drawable pushed) {
        StateListDrawable drawable = new StateListDrawable();
        // The pressed entry must be added first, because a StateListDrawable uses the first
        // matching entry and an empty state set matches everything.
        drawable.addState(new int[] { android.R.attr.state_pressed }, pushed);
        drawable.addState(new int[0], normal);
        return drawable;
    }
}
