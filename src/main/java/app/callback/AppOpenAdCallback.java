/*
 * Full-screen callbacks for an app-open ad that keep AppOpenManager's shared state in step.
 * Showing sets the static isShowingAd flag. Dismissal clears the held ad and the flag, then starts
 * loading the next ad.
 */
package app.callback;

import com.dorririx.namemaker.activity.AppOpenManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class AppOpenAdCallback extends FullScreenContentCallback {
    public final AppOpenManager appOpenManager;

    @Override
    public void onAdDismissedFullScreenContent() {
        AppOpenManager manager = this.appOpenManager;
        manager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        manager.loadAd();
    }

    /**
     * A failed show changes neither appOpenAd nor isShowingAd.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenManager.isShowingAd = true;
    }

    public AppOpenAdCallback(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }
}
