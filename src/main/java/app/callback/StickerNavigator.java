/*
 * Ad callback that starts StickerActivity from the main activity once AdHelper reports that the ad
 * has closed.
 */
package app.callback;

import android.content.Intent;

import com.dorririx.namemaker.activity.MainActivity;
import com.dorririx.namemaker.sticker.StickerActivity;

import app.ads.splash.AdHelper;

public class StickerNavigator implements AdHelper.AdLoadCallback {
    public final MainActivity activity;

    public StickerNavigator(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onAdClosed() {
        // The Intent is built from the application context, while the activity itself starts it.
        this.activity.startActivity(new Intent(this.activity.getApplicationContext(), StickerActivity.class));
    }
}
