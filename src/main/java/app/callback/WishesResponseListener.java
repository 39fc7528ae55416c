/*
 * Volley success handler for the background image list. It reads the "sample" string array from
 * the JSON response into the activity's imageNames. It then builds a BackgroundAdapter over that
 * list, makes the activity its listener, and sets the adapter on the grid view.
 */
package app.callback;

import android.widget.Toast;

import app.adapters.BackgroundAdapter;

import com.dorririx.namemaker.activity.SelectQuitoesImageActivity;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WishesResponseListener implements Response.Listener<String> {
    public final SelectQuitoesImageActivity activity;

    public WishesResponseListener(SelectQuitoesImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String resp) {
        try {
            // The dialog closes before parsing, so it goes away even when the response is
            // malformed.
            activity.progressDialog.dismiss();
            JSONObject json = new JSONObject(resp);
            JSONArray jsonArray = json.getJSONArray("sample");
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Names are added to the existing list, so ["x","y"] adds two grid cells.
                    activity.imageNames.add(jsonArray.getString(i));
                }
            }

            activity.imageAdapter = new BackgroundAdapter(activity.getApplicationContext(),
                    activity.imageNames);
            // The listener is set before setAdapter, so the grid never shows cells without it.
            activity.imageAdapter.listener = activity;
            activity.gridView.setAdapter(activity.imageAdapter);
        } catch (JSONException e) {
            e.printStackTrace();
            // Bad JSON, or a missing "sample" array, ends with this toast and no adapter on the
            // grid.
            Toast.makeText(activity, "Something went wrong...Please try later!", Toast.LENGTH_SHORT).show();
        }
    }
}
