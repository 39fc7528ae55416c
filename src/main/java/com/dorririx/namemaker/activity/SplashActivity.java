/*
 * Starts Mobile Ads, reads this app's version code and passes it to the base class's ADSinit
 * together with a ConfigCallback. That callback routes the outcome: a retry recreates the screen,
 * a redirect or required update shows a store dialog that cannot be dismissed, and proceeding
 * loads an app-open ad. Once that ad step is over, OpenAdCallback opens StrartActivity and
 * finishes the splash.
 */
package com.dorririx.namemaker.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.dorririx.namemaker.R;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.pesonal.adsdk.ADS_SplashActivity;

import org.json.JSONObject;

import app.ads.splash.AdActionCallback;
import app.ads.splash.AdHelper;
import app.callback.AdLoadCallback;
import app.callback.OpenUrlListener;
import app.callback.SplashAppOpenLoadCallback;
import app.callback.SplashInitListener;
import app.callback.UrlOpenClickListener;

/**
 * Launcher: fetches the ad settings, then shows the app-open ad and opens the start screen, or
 * stops at the redirect or update prompt.
 */
public class SplashActivity extends ADS_SplashActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        MobileAds.initialize(this, SplashInitListener.INSTANCE);
        int versionCode = 0;
        try {
            // This reads this app's own package info. If the lookup throws, versionCode stays 0
            // and that value goes to ADSinit.
            versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        // From here on the flow is driven by the base class calling the ConfigCallback methods.
        ADSinit(this, versionCode, new ConfigCallback());
    }

    // A dialog that the user cannot dismiss, whose one button opens the store page.
    public void showStoreDialog(int message, android.view.View.OnClickListener listener) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.store_dialog);
        dialog.setCancelable(false);
        ((TextView) dialog.findViewById(R.id.dialog_text)).setText(message);
        dialog.findViewById(R.id.dialog_btn).setOnClickListener(listener);
        dialog.show();
    }

    public class ConfigCallback implements AdActionCallback {

        @Override
        public void onRetry() {
            // recreate runs onCreate again, so Mobile Ads starts again and the whole settings
            // fetch repeats.
            recreate();
        }

        @Override
        public void onProceed() {
            // run() is called directly, so the ad load starts on the calling thread and no new
            // thread is made.
            new AdTask().run();
        }

        /**
         * Extra settings data is accepted and ignored.
         */
        public void onExtraData(JSONObject extraData) {
        }

        public void onRedirect(String packageName) {
            // The redirect target is a package name, which is turned into its Play Store details
            // page.
            showStoreDialog(R.string.redirect_message, new UrlOpenClickListener(SplashActivity.this, "https://play.google.com/store/apps/details?id=" + packageName));
        }

        public void onUpdateRequired(String storeUrl) {
            // The update URL is used as given.
            showStoreDialog(R.string.update_message, new OpenUrlListener(SplashActivity.this, storeUrl));
        }
    }

    // The app-open ad step; the start screen opens once it is over.
    public class AdTask implements Runnable {

        @Override
        public void run() {
            // The cast means the application class must be Myapp; its AppOpenManager builds the ad
            // request.
            AppOpenManager manager = ((Myapp) getApplication()).appOpenManager;
            // A portrait app-open ad is loaded with the unit id from AdHelper.
            // SplashAppOpenLoadCallback gets the manager and the callback that moves on.
            AppOpenAd.load(SplashActivity.this, AdHelper.appOpenAdUnitId, manager.createAdRequest(),
                    AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, new SplashAppOpenLoadCallback(manager, new OpenAdCallback()));
        }

        public class OpenAdCallback implements AdLoadCallback {

            public void onFinish() {
                // onFinish and onAdFinished lead to the same step, so either signal opens the
                // start screen.
                onAdFinished();
            }

            @Override
            public void onAdFinished() {
                startActivity(new Intent(SplashActivity.this, StrartActivity.class));
                // Finishing removes the splash from the back stack, so back from the start screen
                // does not return here.
                finish();
            }
        }
    }
}
