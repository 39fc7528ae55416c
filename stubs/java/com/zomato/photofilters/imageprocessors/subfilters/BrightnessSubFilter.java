/*
 * Stand-in for the photo-filter library's BrightnessSubFilter (com.zomato.photofilters, not served by any
 * registry here; the real one is native). Adds the value to each colour channel.
 */
package com.zomato.photofilters.imageprocessors.subfilters;

import com.zomato.photofilters.imageprocessors.Filter;
import com.zomato.photofilters.imageprocessors.SubFilter;

public class BrightnessSubFilter implements SubFilter {
    private final int brightness;

    public BrightnessSubFilter(int brightness) {
        this.brightness = brightness;
    }

    @Override
    public void process(int[] pixels, int width, int height) {
        Filter.map(pixels, (channel, value) -> value + brightness);
    }
}
