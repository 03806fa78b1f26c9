/*
 * Builds one fill-style, anti-aliased Paint and hands it, with the same IndicatorConfig, to ten
 * type-specific drawers, so all of them draw with that single shared paint object. draw paints one
 * indicator dot as a circle at centerX, centerY for position, choosing radius, color and paint
 * from the config read through strokeDrawer. Callers set the public centerX, centerY and position
 * fields before each draw call; the class keeps no other per-dot state.
 */
package com.rd.draw.drawer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.rd.animation.type.AnimationType;
import com.rd.draw.data.IndicatorConfig;
import com.rd.draw.drawer.type.ColorDrawer;
import com.rd.draw.drawer.type.DropDrawer;
import com.rd.draw.drawer.type.FillDrawer;
import com.rd.draw.drawer.type.RectDrawer;
import com.rd.draw.drawer.type.RingDrawer;
import com.rd.draw.drawer.type.ScaleDrawer;
import com.rd.draw.drawer.type.SlideDrawer;
import com.rd.draw.drawer.type.StrokeDrawer;
import com.rd.draw.drawer.type.SwapDrawer;
import com.rd.draw.drawer.type.WormDrawer;

public class PageDrawer {
    public FillDrawer fillDrawer;
    public StrokeDrawer strokeDrawer;
    public ColorDrawer colorDrawer;
    public ScaleDrawer scaleDrawer;
    public WormDrawer wormDrawer;
    public SlideDrawer slideDrawer;
    public DropDrawer dropDrawer;
    public RectDrawer rectDrawer;
    public SwapDrawer swapDrawer;
    public RingDrawer ringDrawer;

    public int centerX;
    public int centerY;
    public int position;

    public PageDrawer(IndicatorConfig indicatorConfig) {
        // Every drawer receives this same Paint, so a color set by one carries over to the next
        // use; draw sets the color just before drawing so no earlier color leaks into the dot.
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);

        strokeDrawer = new StrokeDrawer(paint, indicatorConfig);
        fillDrawer = new FillDrawer(paint, indicatorConfig);
        colorDrawer = new ColorDrawer(paint, indicatorConfig);
        rectDrawer = new RectDrawer(paint, indicatorConfig);
        dropDrawer = new DropDrawer(paint, indicatorConfig);
        ringDrawer = new RingDrawer(paint, indicatorConfig);
        wormDrawer = new WormDrawer(paint, indicatorConfig);
        scaleDrawer = new ScaleDrawer(paint, indicatorConfig);
        slideDrawer = new SlideDrawer(paint, indicatorConfig);
        swapDrawer = new SwapDrawer(paint, indicatorConfig);
    }

    /**
     * Paints only the dot at position. isSelectedItem decides which of SCALE and SCALE_DOWN
     * applies scaleFactor to the radius.
     */
    public void draw(Canvas canvas, boolean isSelectedItem) {
        // The constructor always assigns fillDrawer, so this check only skips drawing if a caller
        // has set the public field to null.
        if (fillDrawer != null) {
            // draws the dot at the current position, scaled and outlined depending on the animation
            StrokeDrawer strokeDrawer = this.strokeDrawer;
            int position = this.position;
            int coordinateX = this.centerX;
            int coordinateY = centerY;
            IndicatorConfig indicatorConfig = strokeDrawer.indicatorConfig;
            float radius = indicatorConfig.radius;
            int strokeWidth = indicatorConfig.stroke;
            float scaleFactor = indicatorConfig.scaleFactor;
            int color = indicatorConfig.selectedColor;
            int unselectedColor = indicatorConfig.unselectedColor;
            int selectedPosition = indicatorConfig.selectedPosition;
            AnimationType animationType = indicatorConfig.getAnimationType();
            // && binds tighter than ||, so the radius is scaled for SCALE without isSelectedItem or
            // for SCALE_DOWN with it. Radius 6 with scaleFactor 0.5 gives 3.
            if (animationType == AnimationType.SCALE && !isSelectedItem || animationType == AnimationType.SCALE_DOWN && isSelectedItem) {
                radius *= scaleFactor;
            }
            // Example: position 2 with selectedPosition 0 takes unselectedColor, while position 0
            // keeps selectedColor.
            if (position != selectedPosition) {
                color = unselectedColor;
            }
            Paint paint;
            // Under FILL an unselected dot is outlined with strokePaint at the configured stroke
            // width; the selected dot, and every dot under other animation types, is filled with
            // the shared paint.
            if (animationType == AnimationType.FILL && position != selectedPosition) {
                paint = strokeDrawer.strokePaint;
                // The width is set on each call from the config, so a changed stroke value takes
                // effect without rebuilding the drawers.
                paint.setStrokeWidth(strokeWidth);
            } else {
                paint = strokeDrawer.paint;
            }
            paint.setColor(color);
            canvas.drawCircle(coordinateX, coordinateY, radius, paint);
        }
    }
}
