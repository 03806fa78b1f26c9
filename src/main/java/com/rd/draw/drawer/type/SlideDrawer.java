/*
 * Passes the shared paint and indicator config up to BaseDrawer; adds no members.
 */
package com.rd.draw.drawer.type;

import android.graphics.Paint;

import com.rd.draw.data.IndicatorConfig;

public class SlideDrawer extends BaseDrawer {

    public SlideDrawer(Paint paint, IndicatorConfig indicatorConfig) {
        super(paint, indicatorConfig);
    }
}
