/*
 * Volley success handler for the song list. It parses the response as a JSON object whose "sample"
 * array holds strings and appends them to the activity's songs. It then installs a new
 * TitledSongAdapter with the given title on the recycler view.
 */
package app.callback;

import app.adapters.TitledSongAdapter;

import com.android.volley.Response;
import com.dorririx.namemaker.activity.SongListActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SongListResponseListener implements Response.Listener<String> {
    public final SongListActivity activity;
    public final String title;

    public SongListResponseListener(SongListActivity activity, String title) {
        this.activity = activity;
        this.title = title;
    }

    @Override
    public final void onResponse(String response) {
        try {
            // The dialog is dismissed first, so it still closes when parsing fails.
            activity.progressDialog.dismiss();
            // A missing or non-array "sample" throws JSONException, which skips the rest, so no
            // adapter is set.
            JSONArray jsonArray = new JSONObject(response).getJSONArray("sample");
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Entries are added to whatever songs already holds. A response with ["a","b"]
                    // adds two more items.
                    activity.songs.add(jsonArray.getString(i));
                }
            }
            activity.adapter = new TitledSongAdapter(activity, activity.songs, title);
            activity.recyclerView.setAdapter(activity.adapter);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
