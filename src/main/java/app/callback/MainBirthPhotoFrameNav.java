/*
 * Ad-close callback used by MainAdClickListener. When AdHelper reports the ad closed, it starts
 * BirthPhotoFrameActivity from MainActivity with no extras.
 */
package app.callback;

import android.content.Intent;

import app.ads.splash.AdHelper;

import com.dorririx.namemaker.activity.BirthPhotoFrameActivity;
import com.dorririx.namemaker.activity.MainActivity;

public class MainBirthPhotoFrameNav implements AdHelper.OnAdClosedListener {
    public final MainActivity activity;

    @Override
    public void onAdClosed() {
        Intent intent = new Intent(this.activity.getApplicationContext(), BirthPhotoFrameActivity.class);
        this.activity.startActivity(intent);
    }

    public MainBirthPhotoFrameNav(MainActivity activity) {
        this.activity = activity;
    }
}
