/*
 * Ad callback that opens AudioRecordActivity from MainActivity only after the ad is closed, so the
 * new screen appears once the ad is gone.
 */
package app.callback;

import android.content.Intent;

import app.ads.splash.AdHelper;

import com.dorririx.namemaker.activity.AudioRecordActivity;
import com.dorririx.namemaker.activity.MainActivity;

public class OpenAudioRecordCallback implements AdHelper.AdLoadCallback {
    public final MainActivity activity;

    public OpenAudioRecordCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        // Uses the same intent as code 1112 in MainMenuHandler.
        activity.startActivity(
                new Intent(
                        activity.getApplicationContext(),
                        AudioRecordActivity.class));
    }
}
