/*
 * Loads and shows app-open ads for the whole process. The constructor registers for activity
 * callbacks, which keep currentActivity at the latest started or resumed activity, and for process
 * lifecycle events. On ON_START it shows a cached ad over that activity unless the activity is the
 * splash screen. loadAd fetches only when a unit id is set and no fresh ad is cached.
 * showAdIfAvailable lets a caller wait: it calls onAdFinished when it skips, when showing fails or
 * when the ad is dismissed, and reloads after a dismissal.
 */
package com.dorririx.namemaker.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.ads.splash.AdHelper;
import app.callback.AdLoadCallback;
import app.callback.AppOpenAdCallback;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    public AppOpenAd appOpenAd = null;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public final Myapp application;
    public Activity currentActivity;
    /**
     * Static, so it is shared across the process; the showAdIfAvailable callback sets it when an
     * ad appears and clears it on dismissal, and onStart will not show a second ad while it is
     * set.
     */
    public static boolean isShowingAd = false;
    /**
     * Wall-clock milliseconds of the last successful load, compared with the current time in
     * isAdAvailable.
     */
    public long loadTime = 0L;

    /**
     * Registration happens here, so creating the manager with the application is enough to start
     * tracking activities and foreground events.
     */
    public AppOpenManager(Myapp myApplication) {
        this.application = myApplication;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

    }

    /**
     * Returns early if a fresh ad is cached; otherwise starts an asynchronous load whose success
     * stores the ad and stamps loadTime. A failed load leaves appOpenAd unchanged, so the next
     * ON_START tries again.
     */
    public void loadAd() {


        String admob_app_open_ad_id = AdHelper.appOpenAdUnitId;

        if (admob_app_open_ad_id != null && !admob_app_open_ad_id.isEmpty()) {

            if (isAdAvailable()) {
                return;
            }


            loadCallback =
                    new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAppOpenAdLoaded(AppOpenAd ad) {
                            AppOpenManager.this.appOpenAd = ad;
                            AppOpenManager.this.loadTime = (new Date()).getTime();
                        }

                        @Override
                        public void onAppOpenAdFailedToLoad(LoadAdError error) {
                            String str = "onAppOpenAdFailedToLoad: ";
                            new StringBuilder(str).append(error).toString();
                        }
                    };
            AdRequest request = createAdRequest();
            AppOpenAd.load(application, admob_app_open_ad_id, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
        }
    }

    /**
     * Builds each request with a 10-second HTTP timeout.
     */
    public final AdRequest createAdRequest() {
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addTestDevice("YOUR_TEST_DEVICE_ID");
        builder.setHttpTimeoutMillis(10000);


        return builder.build();
    }

    // A loaded ad is only used within four hours of loading.
    public boolean isAdAvailable() {
        // Example: an ad loaded 3 hours ago gives 10,800,000 ms, under 14,400,000, so it is
        // available; at exactly 4 hours it is not.
        return this.appOpenAd != null && (new Date()).getTime() - this.loadTime < 14400000L;
    }

    public final void showAdIfAvailable(final AdLoadCallback adLoadCallback) {
        if (!isShowingAd && isAdAvailable()) {
            FullScreenContentCallback contentCallback = new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Dropping the used ad before loadAd makes isAdAvailable false, so a new load
                    // actually starts.
                    AppOpenManager.this.appOpenAd = null;
                    AppOpenManager.isShowingAd = false;
                    AppOpenManager.this.loadAd();
                    adLoadCallback.onAdFinished();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    String str = "onAdFailedToShowFullScreenContent: ";
                    new StringBuilder(str).append(adError).toString();
                    // When showing fails, the ad is kept and isShowingAd is left as it was; only
                    // the caller is released.
                    adLoadCallback.onAdFinished();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    AppOpenManager.isShowingAd = true;
                }
            };
            this.appOpenAd.show(this.currentActivity, contentCallback);

        } else {

            adLoadCallback.onAdFinished();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        if (this.currentActivity != null && !(this.currentActivity instanceof SplashActivity)) {
            new StringBuilder("onStart").append(this.currentActivity).toString();
            if (isShowingAd || !isAdAvailable()) {
                loadAd();
                return;
            }
            AppOpenAdCallback appOpenAdCallback = new AppOpenAdCallback(this);
            this.appOpenAd.show(this.currentActivity, appOpenAdCallback);

        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        this.currentActivity = activity;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Any destroyed activity clears currentActivity, even when another activity is current;
        // the next start or resume sets it again.
        this.currentActivity = null;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        this.currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }
}
