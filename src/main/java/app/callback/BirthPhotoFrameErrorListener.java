package app.callback;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.dorririx.namemaker.activity.BirthPhotoFrameActivity;

/**
 * Keeps no state, and the constructor's activity argument is not stored.
 */
public class BirthPhotoFrameErrorListener implements Response.ErrorListener {
    @Override
    public void onErrorResponse(VolleyError error) {
        String errorMsg = error.getMessage();
    }

    public BirthPhotoFrameErrorListener(BirthPhotoFrameActivity activity) {
    }
}
