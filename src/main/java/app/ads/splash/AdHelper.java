/*
 * Keeps one shared AdHelper that holds the parsed ad settings and decides, for each request,
 * whether a banner, native or interstitial is attempted. Banners go only to MoPub. Natives try
 * Facebook first and fall back to MoPub through onFacebookNativeFailed, and onMoPubFailed hides
 * the slot. A status field of 1 enables a network and adShowStatus 0 switches off banners and
 * natives, so these fields must be filled before any show or load call.
 */
package app.ads.splash;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.NativeAd;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.mobileads.MoPubView;
import com.mopub.nativeads.AdapterHelper;
import com.mopub.nativeads.MoPubNative;

import java.util.ArrayList;

/**
 * Holds the ad settings that SettingsResponseListener parses and runs the app's ad steps: banners,
 * natives and the interstitial step before a screen opens. The ad ids passed by the callers only
 * name a slot; the ids used are the parsed ones.
 */
public class AdHelper {

    /**
     * Called once when an ad step is over, whether or not an ad was shown.
     */
    public interface AdLoadCallback {
        void onAdClosed();
    }

    public interface OnAdClosedListener extends AdLoadCallback {
    }

    /**
     * Created lazily by getInstance and kept in a static field for the life of the process.
     */
    public static AdHelper instance;
    public static SharedPreferences preferences;
    public static String appOpenAdUnitId = "";

    public static String bannerPrimary, bannerSecondary, bannerSecondaryAlt, bannerFallback, bannerAdUnitId,
            bannerAdUnitIdBackup, bannerAdUnitIdFallback, bannerAdPosition, bannerAdSize, bannerAdPlacement,
            BANNER_UNIT, BANNER_SIZE, BANNER_STYLE, AD_UNIT, AD_SIZE, AD_GRAVITY,
            BANNER_AD_ID, BANNER_AD_ID_2, BANNER_AD_ID_3, BANNER_AD_ID_4;
    public static String nativePrimary, nativeSecondary, nativeFallback, nativeAdUnitId, nativeAdUnitIdBackup,
            nativeAdUnitIdFallback, NATIVE_AD_ID, NATIVE_AD_ID_2, NATIVE_AD_ID_3;
    public static int AD_MODE, COMMON_AD_KEY, START_AD_KEY, EXIT_AD, interstitialPrimary, interstitialAdId, interstitialAdUnitId;

    public Context context;
    public String privacyPolicyLink, versionCodes, newPackageName, adPlatformSequence, alternateAdShow,
            nativePlatforms, bannerPlatforms, interstitialPlatforms;
    public int needInternetStatus, updateAppDialogStatus, redirectOtherAppStatus, dialogBeforeAdShow, adShowStatus,
            howShowAd, mainClickCount, innerClickCount, admobDelay, facebookDelay, showAdLevel, nativeHowShowAd,
            bannerHowShowAd, interstitialHowShowAd;
    public int admobAdStatus, facebookAdStatus, mopubAdStatus;
    public String admobBannerId, admobInterstitialId, admobNativeId, admobNative2Id, facebookBannerId,
            facebookBanner2Id, facebookInterstitialId, facebookNativeId, mopubBannerId, mopubInterstitialId, mopubNativeId;
    public ArrayList<NativeAdInfo> moreApps = new ArrayList<>();
    public AdLoadCallback pendingCallback;
    public MoPubView moPubView;
    public AdapterHelper adapterHelper;

    /**
     * Every call replaces the context and preferences with the caller's, so the singleton always
     * works with the most recent context passed in. The preferences are named after the package
     * and opened in private mode.
     */
    public static AdHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AdHelper();
        }
        instance.context = context;
        preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        return instance;
    }

    // Starts MoPub, then tells the start screen through SdkInitListener.
    public static void initMoPubSdk(Activity activity, StartCallback callback) {
        // The SDK configuration is built from the singleton's mopubBannerId, so that id must
        // already hold the parsed value when this runs.
        MoPub.initializeSdk(activity, new SdkConfiguration.Builder(getInstance(activity).mopubBannerId).build(), new SdkInitListener(callback));
    }

    /**
     * The interstitial step. No interstitial is ever loaded here (the ad networks are stand-ins
     * that never fill), so the callback runs at once.
     */
    public void showAd(Context context, AdLoadCallback callback, boolean forcefully, int clickKey) {
        // The callback runs on the calling thread before showAd returns, so code placed after the
        // call runs after it; forcefully and clickKey are not read.
        callback.onAdClosed();
    }

    public void showInterstitial(Context context, AdLoadCallback callback, boolean forcefully, int clickKey) {
        showAd(context, callback, forcefully, clickKey);
    }

    public void showBanner(ViewGroup container, String admobId, String facebookId, String mopubId) {
        // Both gates must pass. For example, adShowStatus 1 with mopubAdStatus 0 returns here and
        // leaves the container untouched.
        if (adShowStatus == 0 || mopubAdStatus != 1) {
            return;
        }
        // Each call builds a new MoPubView and replaces the field, and the listener receives this
        // helper and the container.
        moPubView = new MoPubView(context);
        moPubView.setAdUnitId(mopubBannerId);
        moPubView.setBannerAdListener(new MoPubBannerListener(this, container));
        moPubView.loadAd();
    }

    public void loadBanner(ViewGroup container, String admobId, String facebookId, String mopubId) {
        showBanner(container, admobId, facebookId, mopubId);
    }

    public void loadBannerAd(ViewGroup container, String admobId, String facebookId, String mopubId) {
        showBanner(container, admobId, facebookId, mopubId);
    }

    public void showNative(ViewGroup container, String admobId, String facebookId, String mopubId) {
        if (adShowStatus == 0) {
            return;
        }
        // With Facebook disabled the chain goes straight to MoPub. For example, facebookAdStatus 0
        // with mopubAdStatus 1 sends a MoPub request, while both at 0 leave the container as it
        // was.
        if (facebookAdStatus != 1) {
            onFacebookNativeFailed(container);
            return;
        }
        NativeAd nativeAd = new NativeAd(context, facebookNativeId);
        nativeAd.setAdListener(new FacebookNativeAdListener(this, container, nativeAd));
        nativeAd.loadAd();
    }

    public void loadNative(ViewGroup container, String admobId, String facebookId, String mopubId) {
        showNative(container, admobId, facebookId, mopubId);
    }

    public void loadNativeAd(ViewGroup container, String admobId, String facebookId, String mopubId) {
        showNative(container, admobId, facebookId, mopubId);
    }

    // Facebook failed: MoPub is next.
    public void onFacebookNativeFailed(ViewGroup container) {
        // Unlike onMoPubFailed, a disabled MoPub returns without hiding the container.
        if (mopubAdStatus != 1) {
            return;
        }
        // A new AdapterHelper replaces the previous one on every fallback.
        adapterHelper = new AdapterHelper(context, 0, 2);
        new MoPubNative(context, mopubNativeId, new MoPubNativeListener(this, container)).makeRequest();
    }

    // MoPub is the last network: the slot stays empty.
    public void onMoPubFailed(ViewGroup container) {
        // GONE also removes the slot's space from the layout, not only its content.
        container.setVisibility(View.GONE);
    }
}
