/** Stand-in for Google Mobile Ads' InitializationStatus (not rebuilt); the app only passes it on. */
package com.google.android.gms.ads.initialization;

/**
 * It declares no methods, unlike the library's InitializationStatus, which reports the status of
 * each adapter.
 */
public interface InitializationStatus {
}
