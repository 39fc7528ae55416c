/*
 * Handles the edit button of a quote row: it places the quote in the shared
 * AppConstants.selectedData, then starts SelectQuitoesImageActivity from the adapter's context.
 */
package app.adapters;

import android.content.Intent;
import android.view.View;

import com.dorririx.namemaker.activity.SelectQuitoesImageActivity;

import app.data.AppConstants;

public class QuoteClickListener implements View.OnClickListener{

    public final QuitoesAdapter adapter;
    public final int position;

    public QuoteClickListener(QuitoesAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The intent carries only the extra below, so the quote is handed over through this static
        // field and is set before the activity starts.
        AppConstants.selectedData = adapter.quotes[position];
        Intent i = new Intent(adapter.context, SelectQuitoesImageActivity.class);
        i.putExtra("nmae","cake");
        adapter.context.startActivity(i);
    }
}
