/*
 * Renders a loaded MoPub native ad into a container through AdHelper's adapter helper. On failure
 * it passes the container to AdHelper's MoPub fallback.
 */
package app.ads.splash;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorririx.namemaker.R;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;
import com.mopub.nativeads.ViewBinder;

public class MoPubNativeListener implements MoPubNative.MoPubNativeNetworkListener {

    public final AdHelper config;
    public final ViewGroup container;

    public MoPubNativeListener(AdHelper adHelper, ViewGroup viewGroup) {
        this.config = adHelper;
        this.container = viewGroup;
    }

    @Override
    public void onNativeFail(NativeErrorCode errorCode) {
        errorCode.toString();
        config.onMoPubFailed(container);
    }

    @Override
    public void onNativeLoad(NativeAd nativeAd) {
        Context context = config.context;
        // The ads_native_mopub layout is inflated without a parent and then given to getAdView as
        // the parent view for the ad.
        ViewGroup parent = (ViewGroup) ((LayoutInflater) context.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.ads_native_mopub, null);
        ViewBinder nativeViewBinder = new ViewBinder.Builder(0).build();
        View nativeView = config.adapterHelper.getAdView(null, parent, nativeAd, nativeViewBinder);
        // The ad view is added only when the container is empty. If an earlier load already filled
        // it, the new view is dropped instead of being stacked beside the old one.
        if (container.getChildCount() == 0) {
            container.setVisibility(View.VISIBLE);
            container.addView(nativeView);
        }
    }
}
