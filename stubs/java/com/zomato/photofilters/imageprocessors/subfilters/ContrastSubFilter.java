/*
 * Stand-in for the photo-filter library's ContrastSubFilter (com.zomato.photofilters, not served by any
 * registry here; the real one is native). Spreads each channel away from mid-grey by the factor (1 = unchanged).
 */
package com.zomato.photofilters.imageprocessors.subfilters;

import com.zomato.photofilters.imageprocessors.Filter;
import com.zomato.photofilters.imageprocessors.SubFilter;

public class ContrastSubFilter implements SubFilter {
    private final float contrast;

    public ContrastSubFilter(float contrast) {
        this.contrast = contrast;
    }

    @Override
    public void process(int[] pixels, int width, int height) {
        Filter.map(pixels, (channel, value) -> (value - 128) * contrast + 128);
    }
}
