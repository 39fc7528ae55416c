package com.google.android.gms.ads.initialization;

/** Stand-in for Google Mobile Ads' InitializationStatus (not rebuilt); the app only passes it on. */
public interface InitializationStatus {
}
