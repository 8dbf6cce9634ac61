package com.unionpay.mobile.android.global;

/**
 * 全局尺寸
 */
public final class a {

    /** Default height of a list row, in pixels. */
    public static int y = 120;
}
