/*
 * Sets up the start screen's two buttons with listener classes that receive this activity, then
 * starts the ad SDK. When the ads are ready, a native ad is shown in the screen's container.
 */
package com.dorririx.namemaker.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dorririx.namemaker.R;

import app.ads.splash.AdHelper;
import app.ads.splash.StartCallback;
import app.callback.StrartAdClickListener;
import app.callback.StrartFinishListener;

/**
 * Start screen: its start button opens the main screen after the ad step, its exit button closes
 * the app.
 */
public class StrartActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_strart);
        findViewById(R.id.start_btn).setOnClickListener(new StrartAdClickListener(this));
        findViewById(R.id.exit_btn).setOnClickListener(new StrartFinishListener(this));
        // AdsInitCallback is an inner class, so its methods can reach this activity's views.
        AdHelper.initMoPubSdk(this, new AdsInitCallback());
    }

    public class AdsInitCallback implements StartCallback {

        // No interstitial is preloaded: AdHelper's ad step never has one here.
        public void onSdkInitialized() {
        }

        /**
         * The native ad is placed in native_container using the three native ids from AdHelper.
         */
        public void onAdsReady() {
            AdHelper.getInstance(StrartActivity.this).showNative(findViewById(R.id.native_container),
                    AdHelper.nativePrimary, AdHelper.nativeSecondary, AdHelper.nativeFallback);
        }
    }
}
