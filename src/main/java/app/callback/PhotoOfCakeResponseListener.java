/*
 * Volley listener that parses the reply as a JSON object, appends each string from its "sample"
 * array to the activity's names list, then builds a FrameImageAdapter over that list and sets it
 * on the activity's RecyclerView.
 */
package app.callback;

import com.android.volley.Response;

import com.dorririx.namemaker.activity.PhotoOfCakeActivity;

import app.adapters.FrameImageAdapter;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PhotoOfCakeResponseListener implements Response.Listener<String> {
    public final PhotoOfCakeActivity activity;

    public PhotoOfCakeResponseListener(PhotoOfCakeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String response) {
        PhotoOfCakeActivity photoOfCakeActivity = this.activity;
        Objects.requireNonNull(photoOfCakeActivity);
        try {
            // A non-JSON body or a missing "sample" key throws JSONException, which is printed,
            // and the RecyclerView adapter is then left as it was.
            JSONArray jSONArray = new JSONObject(response).getJSONArray("sample");
            for (int i = 0; i < jSONArray.length(); i++) {
                // Names are appended, not replaced, so a second response adds to the earlier
                // entries.
                photoOfCakeActivity.names.add(jSONArray.getString(i));
            }
            photoOfCakeActivity.adapter = new FrameImageAdapter(photoOfCakeActivity, photoOfCakeActivity.names);
            photoOfCakeActivity.recyclerView.setAdapter(photoOfCakeActivity.adapter);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
