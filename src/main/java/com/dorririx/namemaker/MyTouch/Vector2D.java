/*
 * A PointF that rescales itself in place to unit length by dividing x and y by its length.
 */
package com.dorririx.namemaker.MyTouch;

import android.graphics.PointF;

public class Vector2D extends PointF
{
    public static final int NONE = 0;

    public void normalize()
    {
        float f = (float)Math.sqrt(x * x + y * y);
        x = x / f;
        y = y / f;
    }
}
