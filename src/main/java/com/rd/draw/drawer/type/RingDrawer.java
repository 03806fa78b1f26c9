/*
 * Beside the shared fill paint, keeps its own anti-aliased STROKE paint; no width is set here, so
 * it stays at Paint's default until changed.
 */
package com.rd.draw.drawer.type;

import android.graphics.Paint;

import com.rd.draw.data.IndicatorConfig;

public class RingDrawer extends BaseDrawer {

    public Paint strokePaint;

    public RingDrawer(Paint paint, IndicatorConfig indicatorConfig) {
        super(paint, indicatorConfig);

        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);
    }
}
