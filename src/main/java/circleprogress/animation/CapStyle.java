/*
 * Maps each constant to the Paint.Cap of the same name, so a stroke cap can be stored and applied
 * through paintCap.
 */
package circleprogress.animation;

import android.graphics.Paint;

public enum CapStyle
{
    BUTT(Paint.Cap.BUTT),
    ROUND(Paint.Cap.ROUND),
    SQUARE(Paint.Cap.SQUARE);

    public final Paint.Cap paintCap;

    CapStyle(Paint.Cap paintCap) {
        this.paintCap = paintCap;
    }

}
