/*
 * Volley success handler for the greeting card list. It dismisses the progress dialog, appends
 * each string of the "sample" JSON array to the activity's cardFileNames, then builds a
 * GreetingCardAdapter over that list, with the activity as its listener, and sets it on the
 * recycler view.
 */
package app.callback;

import com.android.volley.Response;

import com.dorririx.namemaker.activity.BirthDayGreetingActivity;

import app.adapters.GreetingCardAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BirthDayGreetingResponseListener implements Response.Listener<String> {
    public final BirthDayGreetingActivity activity;

    @Override
    public void onResponse(String response) {

        try {
            this.activity.progressDialog.dismiss();
            JSONObject jsonObject = new JSONObject(response);
            JSONArray jsonArray = jsonObject.getJSONArray("sample");
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); ++i) {
                    this.activity.cardFileNames.add(jsonArray.getString(i));
                }
            }

            activity.cardAdapter = new GreetingCardAdapter(activity.cardFileNames, activity);
            GreetingCardAdapter adapter = this.activity.cardAdapter;
            adapter.listener = this.activity;
            activity.recyclerView.setAdapter(adapter);
        } catch (JSONException e) {
            // A malformed body or a missing "sample" key lands here after the dialog is closed, so
            // no adapter is set and no message is shown.
            e.printStackTrace();
        }

    }

    public BirthDayGreetingResponseListener(BirthDayGreetingActivity activity) {
        this.activity = activity;
    }
}
