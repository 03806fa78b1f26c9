/*
 * Kinds of indicator animation; IndicatorConfig starts with NONE.
 */
package com.rd.animation.type;

public enum AnimationType {
    NONE, FILL, SCALE, SCALE_DOWN
}
