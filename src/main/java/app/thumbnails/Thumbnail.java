/*
 * A plain holder that pairs a preview bitmap with the filter that produced it.
 */
package app.thumbnails;

import android.graphics.Bitmap;

import com.zomato.photofilters.imageprocessors.Filter;

/**
 * One filter preset on the filter screen, with its filtered preview image.
 */
public class Thumbnail {
    public Bitmap image;
    public Filter filter;
}
