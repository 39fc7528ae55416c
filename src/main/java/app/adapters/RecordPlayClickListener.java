package app.adapters;

import android.content.Intent;
import android.view.View;

import com.dorririx.namemaker.activity.PlayActivity;

import app.data.AppConstants;

/**
 * Plays adapter.currentItem, not a bound position, so whatever item the adapter last marked
 * current is what opens.
 */
public class RecordPlayClickListener implements View.OnClickListener {
    public final RecordingAdapter adapter;

    public RecordPlayClickListener(RecordingAdapter adapter) {
        this.adapter=adapter;
    }

    @Override
    public void onClick(View view) {
        AppConstants.currentSongPath =adapter.currentItem.filePath;
        Intent i = new Intent(adapter.context, PlayActivity.class);
        adapter.context.startActivity(i);
    }
}
