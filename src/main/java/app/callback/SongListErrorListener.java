/*
 * Volley error listener that dismisses the song list activity's progress dialog when a request
 * fails.
 */
package app.callback;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dorririx.namemaker.activity.SongListActivity;

public class SongListErrorListener implements Response.ErrorListener {
    public final SongListActivity activity;

    public SongListErrorListener(SongListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The activity's progressDialog must already be set, or this line throws a
        // NullPointerException.
        activity.progressDialog.dismiss();
        error.getMessage();
    }
}
