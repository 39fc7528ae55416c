/*
 * Ad callback that opens ImageOnCackActivity from MainActivity once the ad is closed.
 */
package app.callback;

import android.content.Intent;

import app.ads.splash.AdHelper;

import com.dorririx.namemaker.activity.ImageOnCackActivity;
import com.dorririx.namemaker.activity.MainActivity;

public class OpenCakeImageCallback implements AdHelper.AdLoadCallback {
    public final MainActivity activity;

    public OpenCakeImageCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        // Unlike message 1113 in MainMenuHandler, this intent carries no "id" extra.
        Intent intent = new Intent(activity.getApplicationContext(),
                ImageOnCackActivity.class);
        activity.startActivity(intent);
    }
}
