/*
 * Volley success callback for SelectQuitoesImageActivity. It closes the progress dialog, appends
 * each string from the response array to the activity's imageNames, and installs a new
 * BackgroundAdapter on the grid with the activity as its listener. Any JSON failure shows a toast
 * instead.
 */
package app.callback;

import com.dorririx.namemaker.activity.SelectQuitoesImageActivity;

import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.adapters.BackgroundAdapter;

public class QuitoResponseListener implements Response.Listener<String> {
    public final SelectQuitoesImageActivity activity;

    public QuitoResponseListener(SelectQuitoesImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String mainResponse) {
        try {
            JSONArray jsonArray;

            // The dialog is dismissed before parsing, so it closes even when the body is
            // malformed.
            activity.progressDialog.dismiss();
            JSONObject jsonObj = new JSONObject(mainResponse);
            // The body must be an object holding a "sample" array of image names. A missing key
            // throws and shows a toast.
            jsonArray = jsonObj.getJSONArray("sample");

            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Names are appended to the activity's existing list. For example,
                    // {"sample":["a","b"]} adds two entries, and a second response would add more
                    // to the same list.
                    activity.imageNames.add(jsonArray.getString(i));
                }
            }

            activity.imageAdapter = new BackgroundAdapter(activity.getApplicationContext(), activity.imageNames);
            // A new adapter replaces any earlier one instead of being notified, and its listener
            // is set before it reaches the grid.
            activity.imageAdapter.listener = activity;
            activity.gridView.setAdapter(activity.imageAdapter);


        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(activity, "Something went wrong...Please try later!", Toast.LENGTH_SHORT).show();
        }
    }
}
