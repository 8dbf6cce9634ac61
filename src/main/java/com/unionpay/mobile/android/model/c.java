/*
 * Both values are fixed when the object is built; c() returns the text and d() returns the kind.
 */
package com.unionpay.mobile.android.model;

/**
 * One list item: its text and its kind.
 */
public final class c {

    private final String a;
    private final int b;

    public c(String text, int kind) {
        this.a = text;
        this.b = kind;
    }

    public final String c() {
        return this.a;
    }

    public final int d() {
        return this.b;
    }
}
