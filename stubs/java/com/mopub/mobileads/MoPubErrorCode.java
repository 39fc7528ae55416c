/** Stand-in for MoPub's MoPubErrorCode (ad networks are not rebuilt). */
package com.mopub.mobileads;

public enum MoPubErrorCode {
    NO_FILL
}
