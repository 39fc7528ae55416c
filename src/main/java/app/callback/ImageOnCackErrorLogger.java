package app.callback;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dorririx.namemaker.activity.ImageOnCackActivity;

public final class ImageOnCackErrorLogger implements Response.ErrorListener {
    /**
     * The screen whose progress dialog an error closes before a toast says the list did not load.
     */
    public final ImageOnCackActivity activity;

    public ImageOnCackErrorLogger(ImageOnCackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        activity.progressDialog.dismiss();
        Toast.makeText(activity, "Something went wrong...Please try later!", Toast.LENGTH_SHORT).show();
        error.getMessage();
    }
}
