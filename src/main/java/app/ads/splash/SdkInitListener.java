package app.ads.splash;

import com.dorririx.namemaker.activity.StrartActivity;
import com.mopub.common.SdkInitializationListener;

/**
 * Calls onSdkInitialized, then onAdsReady. The callback must be a StrartActivity.AdsInitCallback
 * or the cast throws.
 */
public final class SdkInitListener implements SdkInitializationListener {

    public final StartCallback callback;

    public SdkInitListener(StartCallback startCallback) {
        this.callback = startCallback;
    }

    @Override
    public void onInitializationFinished() {
        ((StrartActivity.AdsInitCallback) callback).onSdkInitialized();
        ((StrartActivity.AdsInitCallback) callback).onAdsReady();
    }
}
