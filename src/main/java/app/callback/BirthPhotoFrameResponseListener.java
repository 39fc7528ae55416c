/*
 * Volley success handler for the photo frame list. It dismisses the progress dialog and appends
 * every string of the "sample" JSON array to frameFileNames. It then sets a new PhotoFrameAdapter
 * over that list, with the activity as its listener, on the recycler view.
 */
package app.callback;

import com.android.volley.Response;

import com.dorririx.namemaker.activity.BirthPhotoFrameActivity;

import app.adapters.PhotoFrameAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BirthPhotoFrameResponseListener implements Response.Listener<String> {
    public final BirthPhotoFrameActivity activity;

    @Override
    public void onResponse(String response) {

        try {
            activity.progressDialog.dismiss();
            JSONObject jObject = new JSONObject(response);
            JSONArray data = jObject.getJSONArray("sample");
            for (int i = 0; i < data.length(); i++) {
                activity.frameFileNames.add(data.getString(i));
            }
            activity.frameAdapter = new PhotoFrameAdapter(activity.frameFileNames, activity);
            activity.frameAdapter.listener = activity;
            activity.recyclerView.setAdapter(activity.frameAdapter);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public BirthPhotoFrameResponseListener(BirthPhotoFrameActivity activity) {
        this.activity = activity;
    }
}
