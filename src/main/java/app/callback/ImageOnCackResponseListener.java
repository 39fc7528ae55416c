package app.callback;

import com.dorririx.namemaker.activity.ImageOnCackActivity;

import app.adapters.CakeImageAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ImageOnCackResponseListener implements h.b.b.q_2.b {
    public final ImageOnCackActivity activity;
    public final String category;

    @Override
    public final void onResponse(Object result) {
        ImageOnCackActivity activity = this.activity;
        String category = this.category;
        // The result must be a String. The cast is outside the try, so a wrong type escapes.
        String response = (String) result;
        try {
            // The dialog is dismissed before parsing, so it closes even when the JSON is rejected.
            activity.progressDialog.dismiss();
            JSONArray jsonArray = new JSONObject(response).getJSONArray("sample");
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Appends to imageNames without clearing, so duplicates build up across
                    // responses.
                    activity.imageNames.add(jsonArray.getString(i));
                }
            }
            // category from the constructor is passed unchanged to CakeImageAdapter.
            CakeImageAdapter adapter = activity.adapter = new CakeImageAdapter(activity, activity.imageNames, category);
            activity.recyclerView.setAdapter(adapter);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public ImageOnCackResponseListener(ImageOnCackActivity activity, String category) {
        this.activity = activity;
        this.category = category;
    }
}
