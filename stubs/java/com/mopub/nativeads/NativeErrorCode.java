package com.mopub.nativeads;

/** Stand-in for MoPub's NativeErrorCode (ad networks are not rebuilt). */
public enum NativeErrorCode {
    NETWORK_NO_FILL
}
