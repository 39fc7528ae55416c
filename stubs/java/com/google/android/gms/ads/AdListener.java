package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' AdListener (not rebuilt). */
public abstract class AdListener {

    public void onAdFailedToLoad(int errorCode) {
    }
}
