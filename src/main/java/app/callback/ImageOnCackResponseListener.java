/*
 * Volley success handler for one cake image category. It dismisses the progress dialog and appends
 * every string of the "sample" JSON array to the activity's items list. It then sets a new
 * CakeImageAdapter on the grid view, built from the activity, that list and the category.
 */
package app.callback;

import android.widget.Toast;

import com.dorririx.namemaker.activity.ImageOnCackActivity;

import app.adapters.CakeImageAdapter;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ImageOnCackResponseListener implements Response.Listener<String> {
    public final ImageOnCackActivity activity;
    /**
     * Category name, passed unchanged to each CakeImageAdapter this listener builds.
     */
    public final String category;

    @Override
    public final void onResponse(String response) {
        try {
            activity.progressDialog.dismiss();
            JSONArray jsonArray = new JSONObject(response).getJSONArray("sample");
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Appends to items without clearing, so duplicates build up across
                    // responses.
                    activity.items.add(jsonArray.getString(i));
                }
            }
            CakeImageAdapter adapter = activity.adapter = new CakeImageAdapter(activity, activity.items, category);
            activity.gridView.setAdapter(adapter);
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(activity, "Something went wrong...Please try later!", Toast.LENGTH_SHORT).show();
        }
    }

    public ImageOnCackResponseListener(ImageOnCackActivity activity, String category) {
        this.activity = activity;
        this.category = category;
    }
}
