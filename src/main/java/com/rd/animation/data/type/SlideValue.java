package com.rd.animation.data.type;

import com.rd.animation.data.AnimationValue;

/** Start and end coordinate of the selected rect along the indicator. */
public class SlideValue implements AnimationValue {
    /**
     * Both coordinates default to 0 until an animation assigns them.
     */
    public int start;
    public int end;
}
