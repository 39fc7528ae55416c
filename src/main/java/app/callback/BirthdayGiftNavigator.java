/*
 * Ad callback that opens the birthday gift screen from the main activity once AdHelper reports
 * that the ad has closed.
 */
package app.callback;

import android.content.Intent;

import com.dorririx.namemaker.activity.BirthdayGiftActivity;
import com.dorririx.namemaker.activity.MainActivity;

import app.ads.splash.AdHelper;

public class BirthdayGiftNavigator implements AdHelper.AdLoadCallback {
    public final MainActivity activity;

    public BirthdayGiftNavigator(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onAdClosed() {
        // The Intent is built from the application context, but the activity itself starts it.
        this.activity.startActivity(
                new Intent(this.activity.getApplicationContext(), BirthdayGiftActivity.class));
    }
}
