/**
 * Stand-in for MoPub's banner view (ad networks are not rebuilt): it never fills, and loadAd says
 * so at once through the listener the app set.
 */
package com.mopub.mobileads;

import android.content.Context;
import android.widget.FrameLayout;

public class MoPubView extends FrameLayout {

    public String adUnitId;
    public BannerAdListener bannerAdListener;

    public MoPubView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setBannerAdListener(BannerAdListener listener) {
        this.bannerAdListener = listener;
    }

    public void loadAd() {
        // onBannerFailed runs at once, before loadAd returns, whereas the library loads in the
        // background; with no listener set, this throws a NullPointerException.
        bannerAdListener.onBannerFailed(this, MoPubErrorCode.NO_FILL);
    }

    public interface BannerAdListener {
        void onBannerLoaded(MoPubView banner);

        void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode);

        void onBannerClicked(MoPubView banner);

        void onBannerExpanded(MoPubView banner);

        void onBannerCollapsed(MoPubView banner);
    }
}
