/*
 * Volley error handler for PhotoOfCakeActivity that reads the error message and discards it; the
 * activity argument is not stored.
 */
package app.callback;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.dorririx.namemaker.activity.PhotoOfCakeActivity;

public class PhotoOfCakeErrorListener implements Response.ErrorListener {
    @Override
    public void onErrorResponse(VolleyError error) {
        error.getMessage();
    }

    public PhotoOfCakeErrorListener(PhotoOfCakeActivity activity) {
    }
}
