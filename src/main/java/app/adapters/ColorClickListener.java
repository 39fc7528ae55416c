/*
 * Handles a tap on one colour swatch by passing the index fixed at construction to the adapter's
 * ColorCallback.
 */
package app.adapters;

import android.view.View;

public class ColorClickListener implements View.OnClickListener {
    public final ColorAdapter adapter;
    public final int position;

    public ColorClickListener(ColorAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        try {
            adapter.callback.onColorSelected(position);
        } catch (ClassCastException e) {
        }
    }


}
