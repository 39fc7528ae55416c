/*
 * Click handler that runs the shared AdHelper ad flow for CreateDorririxActivity; every clicked
 * view gets the same result.
 */
package app.callback;

import android.view.View;

import app.ads.splash.AdHelper;

import com.dorririx.namemaker.activity.CreateDorririxActivity;

public final class CreateDorririxAdClickListener implements View.OnClickListener {
    public final CreateDorririxActivity activity;

    @Override
    public final void onClick(View view) {
        // Uses COMMON_AD_KEY. CreateDorririxMyCreationNav receives onAdClosed and opens
        // My_CreationActivity once the call arrives.
        AdHelper.getInstance(activity).showAd(activity, new CreateDorririxMyCreationNav(activity), false, AdHelper.COMMON_AD_KEY);
    }

    /**
     * The activity serves both as the AdHelper context and as the screen that
     * CreateDorririxMyCreationNav starts from.
     */
    public CreateDorririxAdClickListener(CreateDorririxActivity activity) {
        this.activity = activity;
    }
}
