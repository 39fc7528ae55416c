package app.callback;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dorririx.namemaker.activity.ImageOnCackActivity;

public final class ImageOnCackErrorLogger implements Response.ErrorListener {
    /**
     * Stateless, so the single INSTANCE can serve any number of requests.
     */
    public static final ImageOnCackErrorLogger INSTANCE = new ImageOnCackErrorLogger();

    @Override
    public final void onErrorResponse(VolleyError error) {
        int value = ImageOnCackActivity.defaultValue;
        error.getMessage();
    }
}
