/**
 * Stand-in for MoPub's native ad loader (ad networks are not rebuilt): it never fills, and
 * makeRequest says so at once through the listener the app passed.
 */
package com.mopub.nativeads;

import android.content.Context;

public class MoPubNative {

    public final String adUnitId;
    public final MoPubNativeNetworkListener listener;

    public MoPubNative(Context context, String adUnitId, MoPubNativeNetworkListener listener) {
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    public void makeRequest() {
        // onNativeFail runs at once, before makeRequest returns, whereas the library requests over
        // the network and calls back later.
        listener.onNativeFail(NativeErrorCode.NETWORK_NO_FILL);
    }

    public interface MoPubNativeNetworkListener {
        void onNativeLoad(NativeAd nativeAd);

        void onNativeFail(NativeErrorCode errorCode);
    }
}
