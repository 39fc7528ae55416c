package app.callback;

/**
 * A marker with no methods. SplashAppOpenLoadCallback casts it to
 * SplashActivity.AdTask.OpenAdCallback.
 */
public interface AdLoadCallback {
}
