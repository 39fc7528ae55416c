/*
 * Draws the text several times on the same canvas: once per stored shadow, then once as an outline
 * when a stroke width is set, and finally the normal fill from the superclass on top. These passes
 * share the TextView's own paint, so onDraw must reset the shadow, color and style before the
 * superclass draws.
 */
package com.dorririx.namemaker.comman;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A text view that draws each of its shadows and an outline under the filled text.
 */
public class CustomTextView extends AppCompatTextView {
    /** Each shadow as {radius, dx, dy, color}. */
    public List<int[]> shadows = new ArrayList<>();
    /**
     * The width in pixels of the outline; it is used as Paint's stroke width.
     */
    public float strokeWidth;
    public int strokeColor;

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shadows only accumulate, and each one adds a full text draw. Two shadows plus a stroke mean
     * four draws per frame, counting the final fill.
     */
    public void addShadow(int radius, int dx, int dy, int color) {
        shadows.add(new int[]{radius, dx, dy, color});
        invalidate();
    }

    /** A width of 0 draws no outline. */
    public void setStroke(float width, int color) {
        strokeWidth = width;
        strokeColor = color;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The layout is null before the first measure. In that case only the superclass draws.
        Layout layout = getLayout();
        TextPaint paint = getPaint();
        if (layout != null) {
            canvas.save();
            // Moving the canvas to the text's own origin lines these passes up with the text that
            // super.onDraw draws.
            canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop());
            for (int[] shadow : shadows) {
                // The color is reset to the text color on each pass, so only the shadow layer
                // changes from one pass to the next.
                paint.setColor(getCurrentTextColor());
                paint.setShadowLayer(shadow[0], shadow[1], shadow[2], shadow[3]);
                layout.draw(canvas);
            }
            // The shadow must be cleared here, or the stroke pass and the superclass fill would
            // carry the last shadow.
            paint.clearShadowLayer();
            if (strokeWidth > 0) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(strokeWidth);
                paint.setColor(strokeColor);
                layout.draw(canvas);
                // Restoring FILL leaves the paint in the style the superclass expects for the
                // normal text.
                paint.setStyle(Paint.Style.FILL);
            }
            canvas.restore();
        }
        super.onDraw(canvas);
    }
}
