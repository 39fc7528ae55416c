/*
 * Volley error listener kept as one shared INSTANCE with no state; on an error it reads the
 * message and takes no further action.
 */
package app.callback;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class NameOfCakeErrorListener implements Response.ErrorListener {
    public static final NameOfCakeErrorListener INSTANCE = new NameOfCakeErrorListener();

    @Override
    public final void onErrorResponse(VolleyError error) {
        error.getMessage();
    }
}
