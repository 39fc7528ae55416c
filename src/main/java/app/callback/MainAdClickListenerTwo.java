/*
 * Second MainActivity click handler for the shared ad flow; every clicked view leads to the same
 * ad call and the same after-close callback.
 */
package app.callback;

import android.view.View;

import app.ads.splash.AdHelper;

import com.dorririx.namemaker.activity.MainActivity;

public final class MainAdClickListenerTwo implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        // Like MainAdClickListener with COMMON_AD_KEY, but OpenCakeImageCallback receives onAdClosed
        // instead.
        AdHelper.getInstance(activity).showAd(activity, new OpenCakeImageCallback(activity), false, AdHelper.COMMON_AD_KEY);
    }

    public MainAdClickListenerTwo(MainActivity activity) {
        this.activity = activity;
    }
}
