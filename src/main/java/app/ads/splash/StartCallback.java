package app.ads.splash;

/**
 * Handed to AdHelper.initMoPubSdk; SdkInitListener calls it back once the ad SDK is ready.
 */
public interface StartCallback {
}
