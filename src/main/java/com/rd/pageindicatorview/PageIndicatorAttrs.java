/*
 * Holds one public int array of 18 consecutive ascending ids and no behaviour; the values are
 * fixed when the class loads.
 */
package com.rd.pageindicatorview;

public final class PageIndicatorAttrs {
    // attribute ids of the page indicator styleable
    public static final int[] attrs = new int[]{
            2130969437, 2130969438, 2130969439, 2130969440, 2130969441, 2130969442, 2130969443,
            2130969444, 2130969445, 2130969446, 2130969447, 2130969448, 2130969449, 2130969450, 2130969451, 2130969452,
            2130969453, 2130969454
    };

}
