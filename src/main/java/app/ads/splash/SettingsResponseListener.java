/*
 * Handles the JSON settings response on the splash screen. It first checks the response and caches
 * it in AdHelper's preferences. If that fails, it falls back to a copy cached earlier, starts a
 * connectivity poll, or proceeds. When a cached response exists, it parses it into AdHelper's
 * fields and preferences: app settings, placement IDs for each network and the more-apps list. It
 * then redirects to another package, asks for an update, or proceeds and initializes the enabled
 * ad SDKs. The redirect, update and extra-data paths cast the callback to
 * SplashActivity.ConfigCallback.
 */
package app.ads.splash;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.widget.TextView;

import com.android.volley.Response;
import com.dorririx.namemaker.activity.SplashActivity;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.pesonal.adsdk.ADS_SplashActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public class SettingsResponseListener implements Response.Listener<JSONObject> {

    public final ADS_SplashActivity activity;
    /**
     * need_internet and MORE_APP are written through this editor, while the full response goes to
     * AdHelper.preferences.
     */
    public final SharedPreferences.Editor editor;
    public final Dialog dialog;
    public final TextView statusText;
    public final Activity hostActivity;
    public final AdActionCallback callback;
    /**
     * Checked against the comma-separated app_versionCode list to decide whether an update is
     * demanded.
     */
    public final int versionCode;

    public SettingsResponseListener(ADS_SplashActivity ADS_SplashActivity, SharedPreferences.Editor editor, Dialog dialog, TextView textView, Activity activity, AdActionCallback splashCallback, int versionCode) {
        this.activity = ADS_SplashActivity;
        this.editor = editor;
        this.dialog = dialog;
        this.statusText = textView;
        this.hostActivity = activity;
        this.callback = splashCallback;
        this.versionCode = versionCode;
    }

    @Override
    public void onResponse(JSONObject response) {
        JSONObject responseJson = response;
        responseJson.toString();
        try {
            // A missing STATUS key also throws, and it lands in the same catch as a false STATUS.
            if (responseJson.getBoolean("STATUS")) {
                JSONObject appSettingsJson = responseJson.getJSONObject("APP_SETTINGS");
                String needInternetValue = appSettingsJson.getString("app_needInternet");
                // Only a value ending in 1 turns needInternet on. For example, "1" or "11" gives
                // true, while "0" or "" gives false.
                if (!needInternetValue.endsWith("1")) {
                    ADS_SplashActivity.needInternet = false;
                } else {
                    ADS_SplashActivity.needInternet = true;
                }
                // needInternet is static on ADS_SplashActivity, so RetryClickListener and the
                // settings error listener see the value set here.
                editor.putBoolean("need_internet", ADS_SplashActivity.needInternet).apply();
                editor.putString("MORE_APP", responseJson.getJSONArray("MORE_APP").toString()).apply();
                responseJson.toString();
                // The whole response is cached under "response". The parsing below reads only this
                // cached string, and apply updates the in-memory value at once, so that read sees
                // the new copy.
                SharedPreferences.Editor prefsEdit = AdHelper.preferences.edit();
                prefsEdit.putString("response", responseJson.toString());
                prefsEdit.apply();
            } else {
                // Routing a false STATUS through the catch gives it the same fallback as a
                // malformed response.
                throw new Exception("STATUS false");
            }
        } catch (Exception e) {
            if (!AdHelper.preferences.getString("response", "").isEmpty()) {
                // A response cached on an earlier run routes below.
            } else if (ADS_SplashActivity.needInternet) {
                // The dialog is dismissed here, but the new poller shows it again on its first
                // run, which post queues right away.
                dialog.dismiss();
                // A fresh handler and a ConnectionStatusPoller replace the running poller.
                activity.handler.removeCallbacks(activity.retryRunnable);
                activity.handler = new Handler();
                // Passing this listener gives the poller the activity, dialog, statusText and
                // hostActivity through their public fields.
                activity.retryRunnable = new ConnectionStatusPoller(this);
                activity.handler.post(activity.retryRunnable);
            } else {
                // With internet optional and nothing cached, the app proceeds; the parsing below
                // then does nothing because the cached string is empty.
                callback.onProceed();
            }
        }
        AdHelper config = AdHelper.getInstance(hostActivity);
        // requireNonNull throws NullPointerException here if getInstance returns null.
        Objects.requireNonNull(config);
        String responseKeyValue = AdHelper.preferences.getString("response", "");
        // The cached string is empty only when no response was ever stored; then no redirect,
        // update or proceed step below runs.
        if (!responseKeyValue.isEmpty()) {
            // The labelled blocks steer control. A full parse breaks out of label086 and skips the
            // error reads, while any exception breaks out of label085 so its message is read. Both
            // paths then continue to the redirect and update checks.
            label086:
            {
                Exception responseException;
                label085:
                {
                    JSONObject responseJsonObject;
                    JSONObject appSettingsJson;
                    Iterator<String> keyIterator;
                    try {
                        responseJsonObject = new JSONObject(responseKeyValue);
                        appSettingsJson = responseJsonObject.getJSONObject("APP_SETTINGS");
                        // Fields are assigned one at a time, so an exception partway leaves the
                        // earlier fields updated and the later ones at their previous values.
                        config.privacyPolicyLink = appSettingsJson.getString("app_privacyPolicyLink");
                        config.needInternetStatus = appSettingsJson.getInt("app_needInternet");
                        config.updateAppDialogStatus = appSettingsJson.getInt("app_updateAppDialogStatus");
                        config.versionCodes = appSettingsJson.getString("app_versionCode");
                        config.redirectOtherAppStatus = appSettingsJson.getInt("app_redirectOtherAppStatus");
                        config.newPackageName = appSettingsJson.getString("app_newPackageName");
                        config.dialogBeforeAdShow = appSettingsJson.getInt("app_dialogBeforeAdShow");
                        config.adShowStatus = appSettingsJson.getInt("app_adShowStatus");
                        config.howShowAd = appSettingsJson.getInt("app_howShowAd");
                        config.adPlatformSequence = appSettingsJson.getString("app_adPlatformSequence");
                        config.alternateAdShow = appSettingsJson.getString("app_alernateAdShow");
                        config.mainClickCount = appSettingsJson.getInt("app_mainClickCntSwAd");
                        config.innerClickCount = appSettingsJson.getInt("app_innerClickCntSwAd");
                        config.admobDelay = appSettingsJson.getInt("app_amDelay");
                        config.facebookDelay = appSettingsJson.getInt("app_fbDelay");
                        config.showAdLevel = appSettingsJson.getInt("app_showAdLevel");
                        config.nativeHowShowAd = appSettingsJson.getInt("app_nativehowShowAd");
                        config.nativePlatforms = appSettingsJson.getString("app_nativePlatforms");
                        config.bannerHowShowAd = appSettingsJson.getInt("app_bannerhowShowAd");
                        config.bannerPlatforms = appSettingsJson.getString("app_bannerPlatforms");
                        config.interstitialHowShowAd = appSettingsJson.getInt("app_interstitialhowShowAd");
                        config.interstitialPlatforms = appSettingsJson.getString("app_interstitialPlatforms");
                        // Each parsed setting except app_dialogBeforeAdShow is mirrored into
                        // preferences, and the redirect and update checks below read those stored
                        // values.
                        SharedPreferences.Editor prefsEdit = AdHelper.preferences.edit();
                        prefsEdit.putString("app_privacyPolicyLink", config.privacyPolicyLink);
                        prefsEdit.putInt("app_needInternet", config.needInternetStatus);
                        prefsEdit.putInt("app_updateAppDialogStatus", config.updateAppDialogStatus);
                        prefsEdit.putString("app_versionCode", config.versionCodes);
                        prefsEdit.putInt("app_redirectOtherAppStatus", config.redirectOtherAppStatus);
                        prefsEdit.putString("app_newPackageName", config.newPackageName);
                        prefsEdit.putInt("app_adShowStatus", config.adShowStatus);
                        prefsEdit.putInt("app_howShowAd", config.howShowAd);
                        prefsEdit.putString("app_adPlatformSequence", config.adPlatformSequence);
                        prefsEdit.putString("app_alernateAdShow", config.alternateAdShow);
                        prefsEdit.putInt("app_mainClickCntSwAd", config.mainClickCount);
                        prefsEdit.putInt("app_innerClickCntSwAd", config.innerClickCount);
                        // Both delays are parsed as int and stored as long.
                        prefsEdit.putLong("app_amDelay", config.admobDelay);
                        prefsEdit.putLong("app_fbDelay", config.facebookDelay);
                        prefsEdit.putInt("app_showAdLevel", config.showAdLevel);
                        prefsEdit.putInt("app_nativehowShowAd", config.nativeHowShowAd);
                        prefsEdit.putString("app_nativePlatforms", config.nativePlatforms);
                        prefsEdit.putInt("app_bannerhowShowAd", config.bannerHowShowAd);
                        prefsEdit.putString("app_bannerPlatforms", config.bannerPlatforms);
                        prefsEdit.putInt("app_interstitialhowShowAd", config.interstitialHowShowAd);
                        prefsEdit.putString("app_interstitialPlatforms", config.interstitialPlatforms);
                        // commit writes synchronously, unlike the apply calls above, so these
                        // settings are saved before the placement parsing can throw.
                        prefsEdit.commit();
                        // Each network block is required. A missing Admob, Facebookaudiencenetwork
                        // or MoPub object throws and skips every step after it, including MORE_APP
                        // and EXTRA_DATA.
                        JSONObject placements = responseJsonObject.getJSONObject("PLACEMENT");
                        JSONObject admobPlacementJson = placements.getJSONObject("Admob");
                        config.admobAdStatus = admobPlacementJson.getInt("ad_showAdStatus");
                        // Values that are read and not stored still throw when their key is
                        // missing, so they make that key required.
                        admobPlacementJson.getString("AppID");
                        config.admobBannerId = admobPlacementJson.getString("Banner1");
                        admobPlacementJson.getString("Banner2");
                        config.admobInterstitialId = admobPlacementJson.getString("Interstitial1");
                        admobPlacementJson.getString("Interstitial2");
                        config.admobNativeId = admobPlacementJson.getString("Native1");
                        config.admobNative2Id = admobPlacementJson.getString("Native2");
                        // Optional AdMob keys are found by scanning the key names without regard
                        // to case; of these, only AppOpen1 is kept, in the static
                        // AdHelper.appOpenAdUnitId.
                        keyIterator = admobPlacementJson.keys();
                        while (keyIterator.hasNext()) {
                            String keyName = keyIterator.next();
                            if (keyName.equalsIgnoreCase("Native3")) {
                                admobPlacementJson.getString("Native3");
                            } else if (keyName.equalsIgnoreCase("AppOpen1")) {
                                AdHelper.appOpenAdUnitId = admobPlacementJson.getString("AppOpen1");
                            }
                        }
                        JSONObject fbPlacementJson = placements.getJSONObject("Facebookaudiencenetwork");
                        config.facebookAdStatus = fbPlacementJson.getInt("ad_showAdStatus");
                        config.facebookBannerId = fbPlacementJson.getString("Banner1");
                        config.facebookBanner2Id = fbPlacementJson.getString("Banner2");
                        fbPlacementJson.getString("NativeBanner1");
                        fbPlacementJson.getString("NativeBanner2");
                        config.facebookInterstitialId = fbPlacementJson.getString("Interstitial1");
                        fbPlacementJson.getString("Interstitial2");
                        config.facebookNativeId = fbPlacementJson.getString("Native1");
                        fbPlacementJson.getString("Native2");
                        keyIterator = fbPlacementJson.keys();
                        while (keyIterator.hasNext()) {
                            String keyName = keyIterator.next();
                            if (keyName.equalsIgnoreCase("Native3")) {
                                fbPlacementJson.getString("Native3");
                            }
                        }
                        JSONObject mopubPlacementJson = placements.getJSONObject("MoPub");
                        mopubPlacementJson.getString("AppID");
                        config.mopubAdStatus = mopubPlacementJson.getInt("ad_showAdStatus");
                        config.mopubBannerId = mopubPlacementJson.getString("Banner1");
                        mopubPlacementJson.getString("Banner2");
                        config.mopubInterstitialId = mopubPlacementJson.getString("Interstitial1");
                        mopubPlacementJson.getString("Interstitial2");
                        config.mopubNativeId = mopubPlacementJson.getString("Native1");
                        mopubPlacementJson.getString("Native2");
                        mopubPlacementJson.keys();
                        keyIterator = mopubPlacementJson.keys();
                        while (keyIterator.hasNext()) {
                            String keyName = keyIterator.next();
                            if (keyName.equalsIgnoreCase("Native3")) {
                                mopubPlacementJson.getString("Native3");
                            } else if (keyName.equalsIgnoreCase("NativeBanner1")) {
                                mopubPlacementJson.getString("NativeBanner1");
                            } else if (keyName.equalsIgnoreCase("NativeBanner2")) {
                                mopubPlacementJson.getString("NativeBanner2");
                            }
                        }
                        // MORE_APP is optional. The list is rebuilt only when the key is present;
                        // otherwise config.moreApps keeps its earlier value.
                        keyIterator = responseJsonObject.keys();
                        while (keyIterator.hasNext()) {
                            if (keyIterator.next().equalsIgnoreCase("MORE_APP")) {
                                JSONArray moreAppJson = responseJsonObject.getJSONArray("MORE_APP");
                                if (moreAppJson != null) {
                                    moreAppJson.length();
                                    // Each parse creates a new list, so entries from an earlier
                                    // parse are replaced, not appended to.
                                    config.moreApps = new ArrayList<>();
                                    for (int i = 0; i < moreAppJson.length(); i++) {
                                        JSONObject singleApp = moreAppJson.getJSONObject(i);
                                        String appId = singleApp.getString("app_id");
                                        String appName = singleApp.getString("app_name");
                                        String appPackage = singleApp.getString("app_packageName");
                                        String appLogo = singleApp.getString("app_logo");
                                        String appStatus = singleApp.getString("app_status");
                                        String adLogo = singleApp.getString("ads_logo");
                                        String adCover = singleApp.getString("ads_cover");
                                        String adSummary = singleApp.getString("ads_summary");
                                        // Every entry needs all eight string fields. One missing
                                        // field throws, which drops the rest of the list and the
                                        // EXTRA_DATA step.
                                        config.moreApps.add(new NativeAdInfo(appId, appName, appPackage, appLogo, appStatus, adLogo, adCover, adSummary));
                                    }
                                }
                            }
                        }
                        // EXTRA_DATA is required and reaches the callback only when everything
                        // above has parsed.
                        JSONObject extraData = responseJsonObject.getJSONObject("EXTRA_DATA");
                        ((SplashActivity.ConfigCallback)
                                callback).onExtraData(extraData);
                        break label086;
                    } catch (Exception e) {
                        responseException = e;
                    }
                    break label085;
                }
                // The exception is read but not rethrown, so control falls through to the checks
                // below with whatever fields were set before it.
                responseException.getMessage();
                responseException.toString();
            }
            // A redirect needs both the parsed field and the stored preference to equal 1. The
            // target package comes from preferences and defaults to an empty string.
            if (config.redirectOtherAppStatus == 1 && AdHelper.preferences.getInt("app_redirectOtherAppStatus", 0) == 1) {
                String newPackageValue = AdHelper.preferences.getString("app_newPackageName", "");
                ((SplashActivity.ConfigCallback)
                        callback).onRedirect(newPackageValue);
            } else {
                boolean statusSuccess = false;
                if (config.updateAppDialogStatus == 1 && AdHelper.preferences.getInt("app_updateAppDialogStatus", 0) == 1) {
                    // app_versionCode is a comma-separated list. For example, "12,15" splits into
                    // ["12","15"], so versionCode 15 matches "15", while an entry written as " 15"
                    // with a space would not.
                    String[] versionCodeArray = AdHelper.preferences.getString("app_versionCode", "").split(",");
                    if (versionCodeArray != null) {
                        String firstVersion = versionCodeArray[0];
                    }
                    try {
                        List<String> versionList = Arrays.asList(versionCodeArray);
                        // "" + versionCode turns the int into its decimal string for the exact
                        // comparison.
                        if (versionList.contains("" + versionCode)) {
                            statusSuccess = true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (statusSuccess) {
                    // The store URL uses this app's own package name, not app_newPackageName.
                    String storeUrl = new StringBuilder("https://play.google.com/store/apps/details?id=").append(config.context.getPackageName()).toString();
                    ((SplashActivity.ConfigCallback)
                            callback).onUpdateRequired(storeUrl);
                } else {
                    // onProceed runs before the ad SDKs below are initialized.
                    callback.onProceed();
                    Context context = config.context;
                    // Each SDK is initialized only when its ad_showAdStatus is 1; MoPub is not
                    // initialized here.
                    if (config.admobAdStatus == 1) {
                        MobileAds.initialize(context, new EmptyAdListener());
                    }
                    if (config.facebookAdStatus == 1) {
                        AudienceNetworkAds.initialize(context);
                        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
                    }
                    // A callback left pending in AdHelper fires once here and is then cleared, so
                    // a later response does not fire it again.
                    if (config.pendingCallback != null) {
                        config.pendingCallback.onAdClosed();
                        config.pendingCallback = null;
                        return;
                    }
                }
            }
        }
    }
}
