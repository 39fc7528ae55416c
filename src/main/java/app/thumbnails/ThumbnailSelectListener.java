/*
 * A callback that receives the filter behind the tapped preset.
 */
package app.thumbnails;

import com.zomato.photofilters.imageprocessors.Filter;

/**
 * Told which filter preset the user tapped.
 */
public interface ThumbnailSelectListener {
    void onThumbnailSelected(Filter filter);
}
