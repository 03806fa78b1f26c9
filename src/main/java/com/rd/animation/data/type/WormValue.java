package com.rd.animation.data.type;

/** A slide whose thickness (height) is animated too. */
public class WormValue extends SlideValue {
    /**
     * Defaults to 0, the same as the inherited start and end.
     */
    public int height;
}
