package app.adapters;

import android.view.View;

/**
 * Reports the sticker name at the bind-time position, tagged "sticker", the asset folder
 * StickerAdapter2 reads.
 */
public class StickerClickListener implements View.OnClickListener {
    public final StickerAdapter2 adapter;
    public final int position;

    public StickerClickListener(StickerAdapter2 adapter, int i) {
        this.adapter=adapter;
        this.position=i;

    }

    @Override
    public void onClick(View view) {
        StickerAdapter2 adapter2=adapter;
         adapter2.callback.onStickerSelected(adapter.names[position], "sticker");
    }
}
