package app.callback;

import app.adapters.BackgroundAdapter;

import com.dorririx.namemaker.activity.WishesListActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the response, appends each string in its "sample" array to the activity's wishes, and
 * then shows them.
 */
public class WishesResponseListener implements h.b.b.q_2.b {
    public final WishesListActivity activity;

    public WishesResponseListener(WishesListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        String resp = (String) response;
        try {
            // The dialog closes first, so it goes away even when the body fails to parse.
            activity.progressDialog.dismiss();
            JSONObject json = new JSONObject(resp);
            JSONArray jsonArray = json.getJSONArray("sample");
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Entries are appended to the existing list; nothing here clears it.
                    activity.wishes.add(jsonArray.getString(i));
                }
            }

            activity.adapter = new BackgroundAdapter(activity.getApplicationContext(),
                    activity.wishes);
            // The activity receives item events from the new adapter.
            activity.adapter.listener = activity;
            activity.recyclerView.setAdapter(activity.adapter);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
