/*
 * Stand-in for the photo-filter library's ToneCurveSubFilter (com.zomato.photofilters, not served by any
 * registry here; the real one is native). Maps channels through curves through the given points (linear between them): first the curve for all three, then each channel's own; a null curve leaves its channels as they are.
 */
package com.zomato.photofilters.imageprocessors.subfilters;

import com.zomato.photofilters.geometry.Point;
import com.zomato.photofilters.imageprocessors.Filter;
import com.zomato.photofilters.imageprocessors.SubFilter;

public class ToneCurveSubFilter implements SubFilter {
    private final int[] rgb;
    private final int[][] channels;

    public ToneCurveSubFilter(Point[] rgb, Point[] red, Point[] green, Point[] blue) {
        this.rgb = table(rgb);
        this.channels = new int[][]{table(red), table(green), table(blue)};
    }

    /** A 256-entry lookup table of the curve, or the identity for null. */
    private static int[] table(Point[] points) {
        int[] table = new int[256];
        int k = 0;
        for (int x = 0; x < 256; x++) {
            if (points == null) {
                table[x] = x;
                continue;
            }
            while (k < points.length - 2 && x > points[k + 1].x) k++;
            Point a = points[k], b = points[k + 1];
            // Points are joined by straight lines here, whereas the library fits a smooth spline
            // through them.
            float y = b.x == a.x ? b.y : a.y + (b.y - a.y) * (x - a.x) / (b.x - a.x);
            table[x] = y < 0 ? 0 : y > 255 ? 255 : Math.round(y);
        }
        return table;
    }

    @Override
    public void process(int[] pixels, int width, int height) {
        Filter.map(pixels, (channel, value) -> channels[channel][rgb[value]]);
    }
}
