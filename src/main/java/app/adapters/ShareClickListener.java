/*
 * Sends one quote's text to another app through the system chooser. Either constructor copies the
 * context and the quote text out of its adapter.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.callback.QuitoAdapter;

/**
 * The share button of a quote row, in the English list (QuitoAdapter) and the Hindi list
 * (QuitoesAdapter): sends the quote's text to an app the user picks.
 */
public class ShareClickListener implements View.OnClickListener {
    public final Context context;
    public final String text;

    /**
     * The text is read once here, so later edits to the adapter's data do not change what a click
     * shares.
     */
    public ShareClickListener(QuitoesAdapter adapter, int position) {
        this.context = adapter.context;
        this.text = adapter.quotes[position];
    }

    public ShareClickListener(QuitoAdapter adapter, int position) {
        this.context = adapter.context;
        this.text = adapter.quitos.get(position).getData();
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, "Share via"));
    }
}
