/*
 * Handles a tap on one thumbnail: it fires the adapter's callback with the thumbnail's filter only
 * when the tapped index differs from the selected one, then records that index.
 */
package app.adapters;

import android.view.View;

import app.thumbnails.Thumbnail;

public class ThumbnailClickListener  implements View.OnClickListener{
    public final ThumbnailAdapter adapter;
    public final int position;
    public final Thumbnail thumbnail;

    public ThumbnailClickListener(ThumbnailAdapter adapter, int position, Thumbnail thumbnail) {
        this.adapter = adapter;
        this.position = position;
        this.thumbnail = thumbnail;
    }

    @Override
    public void onClick(View v) {
        // E.g. with selectedPosition 2, tapping index 2 does nothing, while tapping index 0 fires
        // the callback and sets selectedPosition to 0.
        if (ThumbnailAdapter.selectedPosition != this.position) {
            this.adapter.callback.onThumbnailSelected(this.thumbnail.filter);
            ThumbnailAdapter.selectedPosition = this.position;
        }
    }
}
