/*
 * Draws a marker drawable at given progress values along the track, on top of the normal seek bar.
 * The setters store the values and redraw, and onDraw maps each value to an x position within the
 * padded track width.
 */
package com.dorririx.namemaker.comman;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.content.ContextCompat;

/**
 * A seek bar that marks the given progress positions with a drawable.
 */
public class DottedSeekbar extends AppCompatSeekBar {
    /**
     * Starting with an empty array means onDraw draws no markers until setDots is called.
     */
    public int[] dots = new int[0];
    public Drawable dotsDrawable;

    public DottedSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDots(int[] progressPositions) {
        // The caller's array is kept as it is, so later changes to it show up on the next redraw.
        dots = progressPositions;
        invalidate();
    }

    public void setDotsDrawable(int res) {
        dotsDrawable = ContextCompat.getDrawable(getContext(), res);
        invalidate();
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Without a drawable there is nothing to draw, and a max of 0 or less would make the
        // division below invalid.
        if (dotsDrawable == null || getMax() <= 0) {
            return;
        }
        int w = dotsDrawable.getIntrinsicWidth(), h = dotsDrawable.getIntrinsicHeight();
        int track = getWidth() - getPaddingLeft() - getPaddingRight();
        // Markers are centred vertically in the view.
        int top = (getHeight() - h) / 2;
        for (int dot : dots) {
            // For a width of 600, padding of 20 on each side, max 100, dot 50 and a 24 px
            // drawable: track = 560, x = 20 + 560*50/100 - 12 = 288. Multiplying before dividing
            // keeps integer precision.
            int x = getPaddingLeft() + track * dot / getMax() - w / 2;
            dotsDrawable.setBounds(x, top, x + w, top + h);
            dotsDrawable.draw(canvas);
        }
    }
}
