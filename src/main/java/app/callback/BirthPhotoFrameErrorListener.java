package app.callback;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.dorririx.namemaker.activity.BirthPhotoFrameActivity;

/**
 * On error, closes the progress dialog and says that the list could not be loaded.
 */
public class BirthPhotoFrameErrorListener implements Response.ErrorListener {
    public final BirthPhotoFrameActivity activity;

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.progressDialog.dismiss();
        Toast.makeText(activity, "Something went wrong...Please try later!", Toast.LENGTH_SHORT).show();
        error.getMessage();
    }

    public BirthPhotoFrameErrorListener(BirthPhotoFrameActivity activity) {
        this.activity = activity;
    }
}
