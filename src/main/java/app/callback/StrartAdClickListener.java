package app.callback;

import android.view.View;

import app.ads.splash.AdHelper;

import com.dorririx.namemaker.activity.StrartActivity;

public final class StrartAdClickListener implements View.OnClickListener {
    public final StrartActivity activity;

    @Override
    public final void onClick(View view) {
        // Uses START_AD_KEY, while the other click listeners here pass COMMON_AD_KEY; OpenMainCallback
        // receives onAdClosed.
        AdHelper.getInstance(activity).showAd(activity, new OpenMainCallback(activity), false, AdHelper.START_AD_KEY);
    }

    public StrartAdClickListener(StrartActivity activity) {
        this.activity = activity;
    }
}
