package com.mopub.mobileads;

/** Stand-in for MoPub's MoPubErrorCode (ad networks are not rebuilt). */
public enum MoPubErrorCode {
    NO_FILL
}
