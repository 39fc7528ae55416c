/*
 * Click listener for a MainActivity button. It shows an AdHelper ad with OpenGreetingCallback,
 * false and AD_MODE; what opens next is decided inside that callback.
 */
package app.callback;

import android.view.View;

import app.ads.splash.AdHelper;

import com.dorririx.namemaker.activity.MainActivity;

public final class MainFourthButtonListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainFourthButtonListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AdHelper.getInstance(activity).showAd(activity, new OpenGreetingCallback(activity), false, AdHelper.AD_MODE);
    }
}
