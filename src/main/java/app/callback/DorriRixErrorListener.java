/*
 * Volley error callback for requests made from CreateDorririxActivity. On any error it closes the
 * activity's loading dialog and posts message 99 to the activity's handler. For a ServerError that
 * carries a response, it then reads the body as text and tries to parse it as JSON.
 */
package app.callback;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.dorririx.namemaker.activity.CreateDorririxActivity;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class DorriRixErrorListener implements Response.ErrorListener {
    public final CreateDorririxActivity activity;

    public DorriRixErrorListener(CreateDorririxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.loadingDialog.dismiss();
        // The dialog is dismissed and the message is sent first, for every kind of error, so the
        // screen leaves its loading state even when the body is never read.
        activity.handler.sendMessage(activity.handler.obtainMessage(99));
        String json = null;
        NetworkResponse response = error.networkResponse;
        // Timeouts, connection failures, other non-ServerError cases and a ServerError with no
        // networkResponse all skip body decoding.
        if (error instanceof ServerError && response != null) {
            try {
                // The charset comes from HttpHeaderParser with utf-8 as the fallback. Decode and
                // parse failures are only logged, never rethrown.
                json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
                new JSONObject(json);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
