/*
 * Stand-in for the photo-filter library's VignetteSubfilter (com.zomato.photofilters, not served by any
 * registry here; the real one is native). Darkens towards the corners, by up to alpha/255 there.
 */
package com.zomato.photofilters.imageprocessors.subfilters;

import android.content.Context;

import com.zomato.photofilters.imageprocessors.SubFilter;

public class VignetteSubfilter implements SubFilter {
    private final float strength;

    public VignetteSubfilter(Context context, int alpha) {
        // The context goes unused here, whereas the library loads its vignette image with it and
        // draws that image at this alpha.
        this.strength = alpha / 255f;
    }

    @Override
    public void process(int[] pixels, int width, int height) {
        float cx = width / 2f, cy = height / 2f;
        float max = cx * cx + cy * cy;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                float dx = x + 0.5f - cx, dy = y + 0.5f - cy;
                float keep = 1 - strength * (dx * dx + dy * dy) / max;
                int i = y * width + x, p = pixels[i];
                int r = (int) (((p >> 16) & 255) * keep), g = (int) (((p >> 8) & 255) * keep), b = (int) ((p & 255) * keep);
                pixels[i] = (p & 0xFF000000) | (r << 16) | (g << 8) | b;
            }
        }
    }
}
