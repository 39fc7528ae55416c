package app.adapters;

import android.view.View;

/**
 * Reports the sticker name at the bind-time position, tagged "sticker", the asset folder
 * QuoteStickerAdapter reads.
 */
public class StickerClickListener implements View.OnClickListener {
    public final QuoteStickerAdapter adapter;
    public final int position;

    public StickerClickListener(QuoteStickerAdapter adapter, int i) {
        this.adapter=adapter;
        this.position=i;

    }

    @Override
    public void onClick(View view) {
         adapter.callback.onStickerSelected(adapter.names[position], "sticker");
    }
}
