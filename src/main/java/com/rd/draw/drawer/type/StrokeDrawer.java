/*
 * Beside the shared fill paint from BaseDrawer, keeps its own anti-aliased STROKE paint whose
 * width is taken from the config once at construction; PageDrawer.draw resets that width from the
 * config for each outlined dot.
 */
package com.rd.draw.drawer.type;

import android.graphics.Paint;

import com.rd.draw.data.IndicatorConfig;

public class StrokeDrawer extends BaseDrawer {

    public Paint strokePaint;

    public StrokeDrawer(Paint paint, IndicatorConfig indicatorConfig) {
        super(paint, indicatorConfig);

        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);
        strokePaint.setStrokeWidth(indicatorConfig.stroke);
    }
}
