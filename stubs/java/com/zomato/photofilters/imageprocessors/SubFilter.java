/*
 * Stand-in for the photo-filter library's SubFilter (not served here; the real one is native).
 * One step of a Filter: changes the ARGB pixels in place.
 */
package com.zomato.photofilters.imageprocessors;

public interface SubFilter {
    /**
     * Takes raw ARGB pixels here, whereas the library's SubFilter takes a Bitmap and returns the
     * processed Bitmap.
     */
    void process(int[] pixels, int width, int height);
}
