/*
 * Click handler on FilterImage that runs the shared AdHelper ad flow before FilterImageAdCallback
 * continues; every clicked view gives the same result.
 */
package app.callback;

import android.view.View;

import app.ads.splash.AdHelper;

import com.dorririx.namemaker.activity.FilterImage;

public final class FilterImageAdClickListener implements View.OnClickListener {
    public final FilterImage activity;

    @Override
    public final void onClick(View view) {
        // Uses COMMON_AD_KEY; FilterImageAdCallback receives onAdClosed once the ad flow ends.
        AdHelper.getInstance(activity).showAd(activity, new FilterImageAdCallback(activity), false, AdHelper.COMMON_AD_KEY);
    }

    public FilterImageAdClickListener(FilterImage activity) {
        this.activity = activity;
    }
}
