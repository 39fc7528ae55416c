/*
 * Two callbacks with no arguments and no return value, so an implementer must take everything it
 * needs from its own state.
 */
package app.ads.splash;

/**
 * What the settings step does next: reload the splash (retry) or go on (proceed).
 */
public interface AdActionCallback {

    void onRetry();

    void onProceed();
}
