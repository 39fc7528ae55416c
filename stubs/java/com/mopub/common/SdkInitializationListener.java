package com.mopub.common;

/** Stand-in for MoPub's SdkInitializationListener (ad networks are not rebuilt). */
public interface SdkInitializationListener {

    void onInitializationFinished();
}
