/** Stand-in for Google Mobile Ads' AdListener (not rebuilt). */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdFailedToLoad(int errorCode) {
    }
}
