/**
 * Stand-in for Facebook Audience Network's NativeAd (ad networks are not rebuilt): it never fills,
 * and loadAd says so at once through the listener the app set.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class NativeAd implements Ad {

    public final String placementId;
    public NativeAdListener listener;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    /**
     * onError runs at once on the calling thread, before loadAd returns, whereas the library
     * reports the load result later; with no listener set, this throws a NullPointerException.
     */
    public void loadAd() {
        listener.onError(this, AdError.NO_FILL);
    }

    // Filled ads only; none is ever filled here.
    public void unregisterView() {
    }

    /**
     * It returns null, as the other text getters below do, since no ad is ever filled.
     */
    public String getAdvertiserName() {
        return null;
    }

    public String getAdBodyText() {
        return null;
    }

    public String getAdSocialContext() {
        return null;
    }

    public boolean hasCallToAction() {
        return false;
    }

    public String getAdCallToAction() {
        return null;
    }

    public String getSponsoredTranslation() {
        return null;
    }

    public void registerViewForInteraction(View view, MediaView mediaView, MediaView adIconView, List<View> clickableViews) {
    }
}
