/*
 * Tapping a recording row looks up the file path at the holder's current position and stores it in
 * the shared AppConstants.currentSongPath. It then starts PlayActivity. The intent carries no
 * extras, so the path travels only through that static field.
 */
package app.adapters;

import android.content.Intent;
import android.view.View;

import com.dorririx.namemaker.activity.PlayActivity;

import app.data.AppConstants;

/**
 * Plays the recording of the tapped row.
 */
public class RecordPlayClickListener implements View.OnClickListener {
    public final RecordingAdapter adapter;
    public final RecordingAdapter.RecordingViewHolder holder;

    public RecordPlayClickListener(RecordingAdapter adapter, RecordingAdapter.RecordingViewHolder holder) {
        this.adapter=adapter;
        this.holder=holder;
    }

    @Override
    public void onClick(View view) {
        AppConstants.currentSongPath =adapter.getRecording(holder.getPosition()).filePath;
        Intent i = new Intent(adapter.context, PlayActivity.class);
        adapter.context.startActivity(i);
    }
}
