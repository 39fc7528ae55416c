/*
 * Holds one promoted app from the settings as unchanging string fields, kept exactly as received.
 */
package app.ads.splash;

/**
 * One MORE_APP entry of the settings: an app of the same maker that the "more apps" screen lists.
 */
public class NativeAdInfo {

    public final String appId;
    public final String appName;
    public final String appPackageName;
    public final String appLogo;
    public final String appStatus;
    public final String adsLogo;
    public final String adsCover;
    public final String adsSummary;

    /**
     * Arguments are taken in field order and stored without parsing or checks, so null or empty
     * values pass through.
     */
    public NativeAdInfo(String appId, String appName, String appPackageName, String appLogo, String appStatus, String adsLogo, String adsCover, String adsSummary) {
        this.appId = appId;
        this.appName = appName;
        this.appPackageName = appPackageName;
        this.appLogo = appLogo;
        this.appStatus = appStatus;
        this.adsLogo = adsLogo;
        this.adsCover = adsCover;
        this.adsSummary = adsSummary;
    }
}
