/*
 * Stand-in for the photo-filter library's SaturationSubfilter (com.zomato.photofilters, not served by any
 * registry here; the real one is native). Scales each pixel's distance from its grey by the level (1 = unchanged, 0 or less = grey).
 */
package com.zomato.photofilters.imageprocessors.subfilters;

import com.zomato.photofilters.imageprocessors.SubFilter;

public class SaturationSubfilter implements SubFilter {
    private final float level;

    public SaturationSubfilter(float level) {
        this.level = Math.max(level, 0);
    }

    @Override
    public void process(int[] pixels, int width, int height) {
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            int r = (p >> 16) & 255, g = (p >> 8) & 255, b = p & 255;
            float grey = 0.299f * r + 0.587f * g + 0.114f * b;
            pixels[i] = (p & 0xFF000000) | (channel(grey, r) << 16) | (channel(grey, g) << 8) | channel(grey, b);
        }
    }

    private int channel(float grey, int value) {
        float v = grey + (value - grey) * level;
        return v < 0 ? 0 : v > 255 ? 255 : Math.round(v);
    }
}
