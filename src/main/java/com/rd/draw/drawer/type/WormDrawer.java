/*
 * Draws a worm-animation frame like RectDrawer but from a WormValue, whose height sets the rect's
 * thickness instead of twice the dot radius; corners still use the dot radius. It reuses the
 * inherited rect and the shared paint, and draws nothing for other value types, SlideValue
 * included.
 */
package com.rd.draw.drawer.type;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.rd.animation.data.AnimationValue;
import com.rd.animation.data.type.WormValue;
import com.rd.draw.data.IndicatorConfig;
import com.rd.draw.data.Orientation;

public class WormDrawer extends RectDrawer {

    public WormDrawer(Paint paint, IndicatorConfig indicatorConfig) {
        super(paint, indicatorConfig);
    }

    @Override
    public void drawRect(Canvas canvas, AnimationValue value, int coordinateX, int coordinateY) {
        if (!(value instanceof WormValue)) {
            return;
        }
        WormValue wormValue = (WormValue) value;
        int start = wormValue.start;
        int end = wormValue.end;
        // Integer division: a height of 13 gives halfWidth 6, so the drawn thickness is 12.
        int halfWidth = wormValue.height / 2;

        IndicatorConfig indicatorConfig = this.indicatorConfig;
        int radius = indicatorConfig.radius;
        int unselectedColor = indicatorConfig.unselectedColor;
        int selectedColor = indicatorConfig.selectedColor;

        // horizontal orientation stretches the rect along the x axis
        if (indicatorConfig.getOrientation() == Orientation.HORIZONTAL) {
            // Example: start 30, end 70, coordinateY 50 and height 12 give a rect from (30, 44) to
            // (70, 56).
            rect.left = start;
            rect.right = end;
            rect.top = coordinateY - halfWidth;
            rect.bottom = coordinateY + halfWidth;
        } else {
            rect.left = coordinateX - halfWidth;
            rect.right = coordinateX + halfWidth;
            rect.top = start;
            rect.bottom = end;
        }

        // Circle and rect use the one shared Paint, so the color is set right before each draw;
        // the selected shape is drawn last and covers the circle.
        paint.setColor(unselectedColor);
        canvas.drawCircle(coordinateX, coordinateY, radius, paint);

        paint.setColor(selectedColor);
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
