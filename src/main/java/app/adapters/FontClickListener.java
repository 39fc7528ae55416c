/*
 * Handles a tap on one font row by passing the index fixed at construction to the adapter's
 * FontCallback.
 */
package app.adapters;

import android.view.View;

public class FontClickListener implements View.OnClickListener{

    public final FontAdapter adapter;
    public final int position;

    public FontClickListener(FontAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        try {
            adapter.callback.onFontSelected(position);
        } catch (ClassCastException e) { }
    }
}
