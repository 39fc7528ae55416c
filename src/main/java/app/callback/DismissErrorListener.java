/*
 * Volley error callback for SelectQuitoesImageActivity. A failed request closes the activity's
 * progress dialog so the screen is not left waiting.
 */
package app.callback;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.dorririx.namemaker.activity.SelectQuitoesImageActivity;

public final class DismissErrorListener implements Response.ErrorListener {
    public final SelectQuitoesImageActivity activity;

    public DismissErrorListener(SelectQuitoesImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError u) {
        // progressDialog must already exist when the request fails, or this throws a
        // NullPointerException.
        activity.progressDialog.dismiss();
        u.getMessage();
    }
}
