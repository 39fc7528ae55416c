/*
 * Application subclass that starts the Google Mobile Ads SDK once per process and then keeps an
 * AppOpenManager built from this application.
 */
package com.dorririx.namemaker.activity;

import android.app.Application;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class Myapp extends Application {
    public AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // The completion listener is empty, so this runs right after initialize is called, without
        // waiting for the SDK to finish.
        appOpenManager = new AppOpenManager(this);

    }
}
