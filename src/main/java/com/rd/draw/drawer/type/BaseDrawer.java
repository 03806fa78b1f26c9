package com.rd.draw.drawer.type;

import android.graphics.Paint;

import com.rd.draw.data.IndicatorConfig;

/**
 * Base of the drawers: the paint shared by all drawers of a PageDrawer and the indicator's config.
 */
public class BaseDrawer {
    /**
     * The paint is held by reference, so a change made through one drawer is seen by every drawer
     * sharing it.
     */
    public Paint paint;
    public IndicatorConfig indicatorConfig;

    public BaseDrawer(Paint paint, IndicatorConfig indicatorConfig) {
        this.paint = paint;
        this.indicatorConfig = indicatorConfig;
    }
}
