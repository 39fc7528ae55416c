/*
 * Thin StringRequest subclass that passes the method, URL and both listeners straight to Volley;
 * the activity argument is accepted but not stored.
 */
package app.callback;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.dorririx.namemaker.activity.CreateDorririxActivity;

public class DorriRixRequest extends StringRequest {

    public DorriRixRequest(CreateDorririxActivity activity, int method, String route, Response.Listener<String> responseListener, Response.ErrorListener listener) {
        super(method, route, responseListener, listener);
    }
}
