/*
 * Ad callback that opens BirthDayGreetingActivity from MainActivity once the ad is closed.
 */
package app.callback;

import android.content.Intent;

import app.ads.splash.AdHelper;

import com.dorririx.namemaker.activity.BirthDayGreetingActivity;
import com.dorririx.namemaker.activity.MainActivity;

public class OpenGreetingCallback implements AdHelper.AdLoadCallback {
    public final MainActivity activity;

    public OpenGreetingCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        // Unlike message 1114 in MainMenuHandler, this intent carries no "greeting" id extra.
        Intent intent = new Intent(activity.getApplicationContext(),
                BirthDayGreetingActivity.class);
        activity.startActivity(intent);
    }
}
