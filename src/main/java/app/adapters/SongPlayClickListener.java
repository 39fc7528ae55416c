/*
 * Play handler for a SongListAdapter row: stores items[position], the file path fixed at bind
 * time, in the shared AppConstants.currentSongPath, then starts PlayActivity with no extras.
 */
package app.adapters;

import android.content.Intent;
import android.view.View;

import com.dorririx.namemaker.activity.PlayActivity;

import app.data.AppConstants;

public class SongPlayClickListener implements View.OnClickListener {
    public final SongListAdapter adapter;
    public final int position;

    public SongPlayClickListener(SongListAdapter adapter, int i) {
        this.adapter=adapter;
        this.position=i;
    }

    @Override
    public void onClick(View view) {
        AppConstants.currentSongPath = adapter.items.get(position);
                Intent i = new Intent(adapter.context, PlayActivity.class);
                adapter.context.startActivity(i);
    }
}
