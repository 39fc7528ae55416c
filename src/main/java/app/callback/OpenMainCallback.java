/*
 * Ad callback that opens MainActivity from StrartActivity after the ad is dismissed.
 */
package app.callback;

import android.content.Intent;

import app.ads.splash.AdHelper;

import com.dorririx.namemaker.activity.MainActivity;
import com.dorririx.namemaker.activity.StrartActivity;

public class OpenMainCallback implements AdHelper.AdLoadCallback {
    public final StrartActivity activity;

    public OpenMainCallback(StrartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        // StrartActivity is not finished here, so it stays on the back stack.
        activity.startActivity(new Intent(activity, MainActivity.class));
    }
}
