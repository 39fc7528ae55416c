/*
 * Opens ImageShareActivity for one GIF, passing its full server URL as "img" and its list position
 * as "pos".
 */
package app.adapters;

import android.content.Intent;
import android.view.View;

import app.data.AppConstants;

import com.dorririx.namemaker.activity.ImageShareActivity;

public class GifClickListener implements View.OnClickListener {
    public final GifAdapter adapter;
    public final int position;

    public GifClickListener(GifAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, ImageShareActivity.class);
        intent.putExtra("img", AppConstants.serverUrl + "/upload/image/bday/gifs/" + adapter.items.get(position).getData());
        // Adding "" turns the position into a String, for example "3", so the receiver has to read
        // it as a string extra.
        intent.putExtra("pos", "" + position);
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a context that is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        adapter.context.startActivity(intent);
    }
}
