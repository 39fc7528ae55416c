package com.dorririx.namemaker.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.ads.splash.AdHelper;
import app.callback.AdLoadCallback;
import app.callback.AppOpenAdCallback;

import d.r.e_2;
import d.r.h_2;
import d.r.q_2;
import d.r.r;

import h.g.b.b.a.f_2;
import h.g.b.b.a.m_2;
import h.g.b.b.a.v.a;

import java.util.Date;

/**
 * Loads an app-open ad and shows it when the app comes to the foreground. It tracks the current
 * activity to show the ad on.
 */
public class AppOpenManager implements h_2, Application.ActivityLifecycleCallbacks {
    public a appOpenAd = null;
    public a.a_2 loadCallback;
    public final Myapp application;
    public Activity currentActivity;
    /**
     * Static, so every instance shares it. It is set when the ad starts showing and cleared on
     * dismissal.
     */
    public static boolean isShowingAd = false;
    public long loadTime = 0L;

    public AppOpenManager(Myapp myApplication) {
        this.application = myApplication;
        this.application.registerActivityLifecycleCallbacks(this);
        r.r.o.a(this);

    }

    public void loadAd() {


        String admob_app_open_ad_id = AdHelper.appOpenAdUnitId;

        // Without an ad unit id nothing loads. An ad already held that is still fresh is kept
        // rather than reloaded.
        if (admob_app_open_ad_id != null && !admob_app_open_ad_id.isEmpty()) {

            if (isAdAvailable()) {
                return;
            }


            loadCallback =
                    new a.a_2() {
                        @Override
                        public void b(a ad) {
                            // loadTime feeds the four-hour check in isAdAvailable.
                            AppOpenManager.this.appOpenAd = ad;
                            AppOpenManager.this.loadTime = (new Date()).getTime();
                        }

                        @Override
                        public void a(h.g.b.b.a.o_2 error) {
                            // A load failure only builds a message, and appOpenAd stays as it was.
                            String str = "onAppOpenAdFailedToLoad: ";
                            new StringBuilder(str).append(error).toString();
                        }
                    };
            f_2 request = createAdRequest();
            a.a(application, admob_app_open_ad_id, request, 1, loadCallback);
        }
    }

    public final f_2 createAdRequest() {
        f_2.a builder = new f_2.a();
        builder.a.d.add("YOUR_TEST_DEVICE_ID");
        builder.a.n = 10000;


        return new f_2(builder);
    }

    // A loaded ad is only used within four hours of loading.
    public boolean isAdAvailable() {
        // 4 h × 60 × 60 × 1000 = 14,400,000 ms.
        return this.appOpenAd != null && (new Date()).getTime() - this.loadTime < 14400000L;
    }

    /**
     * adLoadCallback.onAdFinished runs in every outcome: the ad is dismissed, fails to show, or
     * there is no ad to show.
     */
    public final void showAdIfAvailable(final AdLoadCallback adLoadCallback) {
        if (!isShowingAd && isAdAvailable()) {
            m_2 contentCallback = new m_2() {
                @Override
                public void a() {
                    // The shown ad is dropped and a new one is requested before control returns to
                    // the caller.
                    AppOpenManager.this.appOpenAd = null;
                    AppOpenManager.isShowingAd = false;
                    AppOpenManager.this.loadAd();
                    adLoadCallback.onAdFinished();
                }

                @Override
                public void b(h.g.b.b.a.a adError) {
                    String str = "onAdFailedToShowFullScreenContent: ";
                    new StringBuilder(str).append(adError).toString();
                    adLoadCallback.onAdFinished();
                }

                @Override
                public void c() {
                    AppOpenManager.isShowingAd = true;
                }
            };
            this.appOpenAd.b(this.currentActivity, contentCallback);

        } else {

            adLoadCallback.onAdFinished();
        }
    }

    @q_2(e_2.a.ON_START)
    public void onStart() {
        // Skipped while no activity is tracked or while the splash screen is current.
        if (this.currentActivity != null && !(this.currentActivity instanceof SplashActivity)) {
            new StringBuilder("onStart").append(this.currentActivity).toString();
            // When an ad is already on screen, or none is fresh, this loads one instead of
            // showing.
            if (isShowingAd || !isAdAvailable()) {
                loadAd();
                return;
            }
            AppOpenAdCallback appOpenAdCallback = new AppOpenAdCallback(this);
            this.appOpenAd.b(this.currentActivity, appOpenAdCallback);

        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        this.currentActivity = activity;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared when any activity is destroyed, not only the tracked one. The next start or
        // resume sets it again.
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
