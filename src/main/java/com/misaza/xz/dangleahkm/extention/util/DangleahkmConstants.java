/*
 * Holds one static, app-wide Dorrevik reference, null until some caller assigns it.
 */
package com.misaza.xz.dangleahkm.extention.util;

import com.dorrevik.Dorrevik;

public class DangleahkmConstants {

    //渠道sdk
    public static Dorrevik dorrevik;
}
