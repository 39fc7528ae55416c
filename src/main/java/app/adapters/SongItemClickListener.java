/*
 * Tapping a titled song row starts PlayerActivity with three extras. audio is a URL built from
 * AppConstants.serverUrl, a folder chosen by the adapter's category, and the item. name is the
 * item itself, and pos is the position as a string. Category song picks /upload/song/Instrument/,
 * english picks /upload/song/english/, and any other value falls to /upload/song/hindis/.
 */
package app.adapters;

import android.content.Intent;
import android.view.View;

import com.dorririx.namemaker.activity.PlayerActivity;

import app.data.AppConstants;
import util.text.StringUtil;

public class SongItemClickListener implements View.OnClickListener {
    public final TitledSongAdapter adapter;
    public final int position;

    public SongItemClickListener(TitledSongAdapter adapter, int i) {
        this.adapter=adapter;
        this.position=i;
    }

    @Override
    public void onClick(View view) {
        // The match is exact and case-sensitive: category english with item x gives
        // serverUrl/upload/song/english/x, while English would use the hindis folder.
        if(adapter.category.equals("song"))
        {
            Intent intent = new Intent(adapter.context, PlayerActivity.class);
            intent.putExtra("audio", StringUtil.concat(AppConstants.serverUrl, "/upload/song/Instrument/").append(adapter.items.get(position)).toString());
            intent.putExtra("name", adapter.items.get(position));
            // Concatenating with an empty string sends the index as text, so PlayerActivity
            // receives a String extra, not an int.
            intent.putExtra("pos", "" + position);
            adapter.context.startActivity(intent);
        }
        else if(adapter.category.equals("english"))
        {
            Intent intent = new Intent(adapter.context, PlayerActivity.class);
            intent.putExtra("audio", StringUtil.concat(AppConstants.serverUrl, "/upload/song/english/").append(adapter.items.get(position)).toString());
            intent.putExtra("name", adapter.items.get(position));
            intent.putExtra("pos", "" + position);
            adapter.context.startActivity(intent);
        }
        else{
            Intent intent = new Intent(adapter.context, PlayerActivity.class);
            intent.putExtra("audio", StringUtil.concat(AppConstants.serverUrl, "/upload/song/hindis/").append(adapter.items.get(position)).toString());
            intent.putExtra("name", adapter.items.get(position));
            intent.putExtra("pos", "" + position);
            adapter.context.startActivity(intent);
        }
    }
}
