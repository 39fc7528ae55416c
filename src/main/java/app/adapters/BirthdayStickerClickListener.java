/*
 * Click handler for one birthday sticker row: it holds the adapter and the position fixed at bind
 * time, and passes names[position] with the folder tag bday to the adapter's callback.
 */
package app.adapters;

import android.view.View;

public class BirthdayStickerClickListener implements View.OnClickListener {
    public final BirthdayStickerAdapter adapter;
    public final int position;

    public BirthdayStickerClickListener(BirthdayStickerAdapter adapter, int i) {
        this.adapter=adapter;
        this.position=i;
    }

    @Override
    public void onClick(View view) {
        try {
            adapter.callback.onBirthdaySelected(adapter.names[position], "bday");
        } catch (ClassCastException e) {
        }
    }
}
