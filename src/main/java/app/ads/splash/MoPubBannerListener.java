/*
 * Puts AdHelper's shared MoPubView into a container when the banner loads. On failure it empties
 * the container and hands it to AdHelper's MoPub fallback. Click, expand and collapse events are
 * ignored.
 */
package app.ads.splash;

import android.view.ViewGroup;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

public class MoPubBannerListener implements MoPubView.BannerAdListener {

    public final AdHelper config;
    public final ViewGroup container;

    public MoPubBannerListener(AdHelper config, ViewGroup viewGroup) {
        this.config = config;
        this.container = viewGroup;
    }

    @Override
    public void onBannerLoaded(MoPubView banner) {
        container.removeAllViews();
        // A View can have only one parent. Without detaching the banner from its current parent
        // first, addView would throw IllegalStateException.
        if (config.moPubView.getParent() != null) {
            ((ViewGroup) config.moPubView.getParent()).removeView(config.moPubView);
        }
        container.addView(config.moPubView);
    }

    @Override
    public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
        errorCode.toString();
        container.removeAllViews();
        config.onMoPubFailed(container);
    }

    @Override
    public void onBannerClicked(MoPubView banner) {
    }

    @Override
    public void onBannerExpanded(MoPubView banner) {
    }

    @Override
    public void onBannerCollapsed(MoPubView banner) {
    }
}
