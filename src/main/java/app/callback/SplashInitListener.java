/*
 * Shared, stateless singleton whose initialization-complete callback ignores the status and does
 * nothing.
 */
package app.callback;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class SplashInitListener implements OnInitializationCompleteListener {
    public static final SplashInitListener INSTANCE = new SplashInitListener();

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
    }
}
