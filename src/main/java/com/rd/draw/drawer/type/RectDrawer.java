/*
 * Draws a slide-animation frame: the dot at the given center in the unselected color, then a
 * selected-color rounded rect spanning start to end along the orientation axis and two radii
 * across it. Values other than SlideValue draw nothing. The rect field is reused between calls and
 * is inherited by WormDrawer.
 */
package com.rd.draw.drawer.type;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.rd.animation.data.AnimationValue;
import com.rd.animation.data.type.SlideValue;
import com.rd.draw.data.IndicatorConfig;
import com.rd.draw.data.Orientation;

public class RectDrawer extends BaseDrawer {

    public RectF rect = new RectF();

    public RectDrawer(Paint paint, IndicatorConfig indicatorConfig) {
        super(paint, indicatorConfig);
    }

    public void drawRect(Canvas canvas, AnimationValue value, int coordinateX, int coordinateY) {
        // Any other AnimationValue type, including null, returns before anything is drawn.
        if (!(value instanceof SlideValue)) {
            return;
        }
        SlideValue slideValue = (SlideValue) value;
        int start = slideValue.start;
        int end = slideValue.end;
        IndicatorConfig indicatorConfig = this.indicatorConfig;
        int radius = indicatorConfig.radius;

        int unselectedColor = indicatorConfig.unselectedColor;
        int selectedColor = indicatorConfig.selectedColor;

        // horizontal orientation stretches the rect along the x axis
        if (indicatorConfig.getOrientation() == Orientation.HORIZONTAL) {
            rect.left = start;
            rect.right = end;
            rect.top = coordinateY - radius;
            rect.bottom = coordinateY + radius;
        } else {
            // Example: radius 6, coordinateX 20, start 10 and end 40 give a rect from (14, 10) to
            // (26, 40).
            rect.left = coordinateX - radius;
            rect.right = coordinateX + radius;
            rect.top = start;
            rect.bottom = end;
        }

        // The circle is drawn first so the selected rect paints over it; with the corner radius
        // equal to radius, a rect two radii thick gets fully rounded ends.
        paint.setColor(unselectedColor);
        canvas.drawCircle(coordinateX, coordinateY, radius, paint);

        paint.setColor(selectedColor);
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
