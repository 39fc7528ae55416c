/** Stand-in for MoPub's SdkInitializationListener (ad networks are not rebuilt). */
package com.mopub.common;

public interface SdkInitializationListener {

    void onInitializationFinished();
}
