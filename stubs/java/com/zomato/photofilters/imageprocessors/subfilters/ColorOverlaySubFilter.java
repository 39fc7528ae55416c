/*
 * Stand-in for the photo-filter library's ColorOverlaySubFilter (com.zomato.photofilters, not served by any
 * registry here; the real one is native). Adds depth times each colour's share (0..1) to that channel.
 */
package com.zomato.photofilters.imageprocessors.subfilters;

import com.zomato.photofilters.imageprocessors.Filter;
import com.zomato.photofilters.imageprocessors.SubFilter;

public class ColorOverlaySubFilter implements SubFilter {
    private final float[] overlay;

    public ColorOverlaySubFilter(int depth, float red, float green, float blue) {
        this.overlay = new float[]{depth * red, depth * green, depth * blue};
    }

    @Override
    public void process(int[] pixels, int width, int height) {
        Filter.map(pixels, (channel, value) -> value + overlay[channel]);
    }
}
