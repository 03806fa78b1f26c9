/*
 * Robolectric tests that render three page-indicator dots with PageDrawer into a bitmap, then
 * check single pixels for the FILL and SCALE animation types. drawThreeDots shares one
 * IndicatorConfig between all three draws and moves the drawer's position and centre before each
 * draw call. Every dot therefore lands on the same canvas, and the config decides which one is
 * selected.
 */
package com.rd.draw.drawer;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.rd.animation.type.AnimationType;
import com.rd.draw.data.IndicatorConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// a library part: a plain Application, so the app's start does not run
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PageDrawerTest {

    /** Draws the three dots of the README example: centres x = 10, 30, 50, page 1 selected. */
    private static Bitmap drawThreeDots(AnimationType type) {
        IndicatorConfig config = new IndicatorConfig();
        config.radius = 6;
        config.stroke = 4;
        // Only the SCALE test depends on this factor, which halves the radius of the unselected
        // dots.
        config.scaleFactor = 0.5f;
        config.selectedColor = Color.RED;
        config.unselectedColor = Color.BLUE;
        // Selects the middle dot, which is centred at x = 30.
        config.selectedPosition = 1;
        config.animationType = type;
        PageDrawer drawer = new PageDrawer(config);
        // 60 × 20 fits all three dots: the leftmost reaches 10 − 6 = 4 and the rightmost 50 + 6 =
        // 56.
        Bitmap bitmap = Bitmap.createBitmap(60, 20, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (int position = 0; position < 3; position++) {
            drawer.position = position;
            drawer.centerX = 10 + 20 * position;
            drawer.centerY = 10;
            drawer.draw(canvas, false);
        }
        return bitmap;
    }

    @Test
    public void fillDrawsTheSelectedDotFilledAndTheOthersAsRings() {
        Bitmap bitmap = drawThreeDots(AnimationType.FILL);
        assertEquals(Color.RED, bitmap.getPixel(30, 10));
        for (int x : new int[]{10, 50}) {
            // Under FILL an unselected dot is a ring, so its centre stays unpainted. A point 5
            // pixels out lies inside the ring of radius 6 and stroke 4.
            assertEquals(Color.TRANSPARENT, bitmap.getPixel(x, 10));
            assertEquals(Color.BLUE, bitmap.getPixel(x + 5, 10));
        }
    }

    @Test
    public void scaleDrawsEveryDotFilledAtTheScaledRadius() {
        Bitmap bitmap = drawThreeDots(AnimationType.SCALE);
        assertEquals(Color.RED, bitmap.getPixel(30, 10));
        // Unlike FILL, SCALE fills the unselected dots at their centres.
        assertEquals(Color.BLUE, bitmap.getPixel(10, 10));
        assertEquals(Color.BLUE, bitmap.getPixel(50, 10));
        // radius 6 * 0.5 = 3: nothing is painted 4 pixels from a centre
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(34, 10));
    }
}
