/*
 * Axis of the page indicator; IndicatorConfig starts with HORIZONTAL.
 */
package com.rd.draw.data;

public enum Orientation {
    HORIZONTAL, VERTICAL
}
