/*
 * Click handler on MainActivity that runs the shared AdHelper ad flow with COMMON_AD_KEY. After
 * the flow, MainBirthPhotoFrameNav opens BirthPhotoFrameActivity.
 */
package app.callback;

import android.view.View;

import app.ads.splash.AdHelper;

import com.dorririx.namemaker.activity.MainActivity;

public final class MainAdClickListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        AdHelper.getInstance(this.activity).showAd(this.activity, new MainBirthPhotoFrameNav(this.activity), false, AdHelper.COMMON_AD_KEY);
    }

    public MainAdClickListener(MainActivity activity) {
        this.activity = activity;
    }
}
