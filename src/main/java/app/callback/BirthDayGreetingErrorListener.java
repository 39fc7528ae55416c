package app.callback;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.dorririx.namemaker.activity.BirthDayGreetingActivity;

/**
 * On error, closes the progress dialog and says that the list could not be loaded.
 */
public class BirthDayGreetingErrorListener implements Response.ErrorListener {
    public final BirthDayGreetingActivity activity;

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.progressDialog.dismiss();
        Toast.makeText(activity, "Something went wrong...Please try later!", Toast.LENGTH_SHORT).show();
        error.getMessage();
    }

    public BirthDayGreetingErrorListener(BirthDayGreetingActivity activity) {
        this.activity = activity;
    }
}
