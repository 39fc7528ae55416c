/*
 * Volley success handler for the cake frame list. It appends each string in the "sample" JSON
 * array to itemNames, then sets a new FrameAdapter over that list, built on the application
 * context, on the recycler view.
 */
package app.callback;

import com.dorririx.namemaker.activity.NameOfCakeEditActivity;

import app.adapters.FrameAdapter;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NameOfCakeResponseListener implements Response.Listener<String> {
    public final NameOfCakeEditActivity activity;

    @Override
    public void onResponse(String response) {

        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONArray jsonArray = jsonObject.getJSONArray("sample");

            for (int i = 0; i < jsonArray.length(); ++i) {
                this.activity.itemNames.add(jsonArray.getString(i));
            }

            activity.adapter = new FrameAdapter(activity.getApplicationContext(), this.activity.itemNames);
            activity.recyclerView.setAdapter(activity.adapter);
        } catch (JSONException e) {
            // A malformed body or a missing key leaves the recycler view's adapter unchanged; no
            // dialog is dismissed here.
            e.printStackTrace();
        }

    }

    public NameOfCakeResponseListener(NameOfCakeEditActivity activity) {
        this.activity = activity;
    }
}
