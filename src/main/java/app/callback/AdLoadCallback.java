package app.callback;

/**
 * Told when the app-open ad step is over. SplashAppOpenLoadCallback casts it to
 * SplashActivity.AdTask.OpenAdCallback.
 */
public interface AdLoadCallback {
    void onAdFinished();
}
