/*
 * Stand-in for the photo-filter library's Point (com.zomato.photofilters, not served by any
 * registry here; its pixel work was native). A point of a tone curve: input x, output y (0..255).
 */
package com.zomato.photofilters.geometry;

public class Point {
    public final float x;
    public final float y;

    public Point(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
