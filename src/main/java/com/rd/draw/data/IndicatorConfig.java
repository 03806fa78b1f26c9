package com.rd.draw.data;

import com.rd.animation.type.AnimationType;

/**
 * Sizes (pixels), colours and state of a page indicator, read by the drawers.
 */
public class IndicatorConfig {
    public int radius;
    public int stroke;
    public float scaleFactor;
    public int selectedColor;
    public int unselectedColor;
    public int selectedPosition;
    /**
     * These defaults keep both getters non-null until a caller assigns null to the public fields.
     */
    public AnimationType animationType = AnimationType.NONE;
    public Orientation orientation = Orientation.HORIZONTAL;

    public AnimationType getAnimationType() {
        return animationType;
    }

    public Orientation getOrientation() {
        return orientation;
    }
}
