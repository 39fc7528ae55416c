/*
 * Handles the load result of one Audience Network native ad. On error it hands the container to
 * AdHelper's Facebook fallback. On load it inflates the ads_nativ_fb layout into the container,
 * fills in the ad's text and AdChoices view, and registers the views through which the ad can be
 * clicked. Only the ad passed to the constructor is rendered.
 */
package app.ads.splash;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorririx.namemaker.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;

public class FacebookNativeAdListener implements NativeAdListener {

    public final AdHelper config;
    public final ViewGroup container;
    public final NativeAd nativeAd;

    public FacebookNativeAdListener(AdHelper config, ViewGroup viewGroup, NativeAd nativeAd) {
        this.config = config;
        this.container = viewGroup;
        this.nativeAd = nativeAd;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // AdHelper decides what happens to the container after a failure; the error message is
        // read but not kept.
        config.onFacebookNativeFailed(container);
        adError.getErrorMessage();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        NativeAd nativeAdInstance = nativeAd;
        // Callbacks for a null ad or for any other Ad object are ignored, so the container is
        // touched only for the request this listener was built for.
        if (nativeAdInstance != null && nativeAdInstance == ad) {
            container.setVisibility(View.VISIBLE);
            Context context = config.context;
            container.setVisibility(View.VISIBLE);
            // Clears any earlier view registration before the ad is bound to the new layout.
            nativeAdInstance.unregisterView();
            // The view is inflated with no parent and attached only after the container's old
            // children are removed, so the container ends up holding just this ad.
            final View nativeAdView = LayoutInflater.from(context).inflate(R.layout.ads_nativ_fb, null);
            container.removeAllViews();
            container.addView(nativeAdView);
            NativeAdLayout fbNativeAdLayout = nativeAdView.findViewById(R.id.nativview);
            LinearLayout adChoicesContainer = nativeAdView.findViewById(R.id.ad_choices_container);
            // The AdOptionsView is tied to both the ad and its NativeAdLayout, and it is placed
            // first in the emptied ad choices container.
            AdOptionsView adOptionsView = new AdOptionsView(context, nativeAdInstance, fbNativeAdLayout);
            adChoicesContainer.removeAllViews();
            adChoicesContainer.addView(adOptionsView, 0);
            MediaView nativeAdIcon = nativeAdView.findViewById(R.id.native_ad_icon);
            TextView nativeAdTitle = nativeAdView.findViewById(R.id.native_ad_title);
            MediaView nativeAdMedia = nativeAdView.findViewById(R.id.native_ad_media);
            TextView nativeAdSocialContext = nativeAdView.findViewById(R.id.native_ad_social_context);
            TextView nativeAdBody = nativeAdView.findViewById(R.id.native_ad_body);
            TextView nativeAdSponsoredLabel = nativeAdView.findViewById(R.id.native_ad_sponsored_label);
            TextView nativeAdCallToAction = nativeAdView.findViewById(R.id.native_ad_call_to_action);
            nativeAdTitle.setText(nativeAdInstance.getAdvertiserName());
            nativeAdBody.setText(nativeAdInstance.getAdBodyText());
            nativeAdSocialContext.setText(nativeAdInstance.getAdSocialContext());
            // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
            // call to action.
            nativeAdCallToAction.setVisibility(nativeAdInstance.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            nativeAdCallToAction.setText(nativeAdInstance.getAdCallToAction());
            nativeAdSponsoredLabel.setText(nativeAdInstance.getSponsoredTranslation());
            // The title, body, call to action, icon and social context become clickable; the
            // sponsored label and the media view are left out of this list.
            ArrayList<View> clickableViews = new ArrayList<>();
            clickableViews.add(nativeAdTitle);
            clickableViews.add(nativeAdBody);
            clickableViews.add(nativeAdCallToAction);
            clickableViews.add(nativeAdIcon);
            clickableViews.add(nativeAdSocialContext);
            // The media and icon views are passed separately so the SDK can fill them with the
            // ad's images.
            nativeAdInstance.registerViewForInteraction(nativeAdView, nativeAdMedia, nativeAdIcon, clickableViews);
        }
    }
}
