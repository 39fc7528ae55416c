/*
 * Load callback for the splash app-open ad. On success it stores the ad and its load time in
 * AppOpenManager, then asks the manager to show it with the splash callback. On failure it tells
 * the splash screen to finish.
 */
package app.callback;

import com.dorririx.namemaker.activity.AppOpenManager;
import com.dorririx.namemaker.activity.SplashActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public class SplashAppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AdLoadCallback callback;
    public final AppOpenManager appOpenManager;

    @Override
    public void onAppOpenAdFailedToLoad(LoadAdError loadAdError) {
        ((SplashActivity.AdTask.OpenAdCallback) this.callback).onFinish();
    }

    @Override
    public void onAppOpenAdLoaded(AppOpenAd ad) {
        AppOpenManager manager = this.appOpenManager;
        manager.appOpenAd = ad;
        // loadTime is in milliseconds since the epoch.
        manager.loadTime = (new Date()).getTime();
        this.appOpenManager.showAdIfAvailable(this.callback);
    }

    public SplashAppOpenLoadCallback(AppOpenManager appOpenManager, AdLoadCallback callback) {
        this.appOpenManager = appOpenManager;
        this.callback = callback;
    }
}
