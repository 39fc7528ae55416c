/*
 * Stand-in for the photo-filter library's Filter (com.zomato.photofilters, not served by any
 * registry here; the real one does its pixel work in native code). Runs its sub-filters in order
 * over the pixels of a copy of the bitmap, in plain Java.
 */
package com.zomato.photofilters.imageprocessors;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class Filter {
    public String name;
    public final List<SubFilter> subFilters = new ArrayList<>();

    public Filter() {
    }

    public Filter(String name) {
        this.name = name;
    }

    public void addSubFilter(SubFilter subFilter) {
        subFilters.add(subFilter);
    }

    /** Returns a filtered copy; the given bitmap is left as it is. */
    public Bitmap processFilter(Bitmap input) {
        int width = input.getWidth();
        int height = input.getHeight();
        int[] pixels = new int[width * height];
        input.getPixels(pixels, 0, width, 0, 0, width, height);
        for (SubFilter subFilter : subFilters) {
            subFilter.process(pixels, width, height);
        }
        // The result is always a new ARGB_8888 bitmap, whereas the library's filter changes the
        // given mutable bitmap in place and returns that same bitmap.
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        output.setPixels(pixels, 0, width, 0, 0, width, height);
        return output;
    }

    static int clamp(float value) {
        return value < 0 ? 0 : value > 255 ? 255 : Math.round(value);
    }

    /** Applies a per-channel change to every pixel, keeping alpha. */
    public static void map(int[] pixels, ChannelMap map) {
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            int r = clamp(map.apply(0, (p >> 16) & 255));
            int g = clamp(map.apply(1, (p >> 8) & 255));
            int b = clamp(map.apply(2, p & 255));
            pixels[i] = (p & 0xFF000000) | (r << 16) | (g << 8) | b;
        }
    }

    /** A change of one channel (0 red, 1 green, 2 blue) value. */
    public interface ChannelMap {
        float apply(int channel, int value);
    }
}
