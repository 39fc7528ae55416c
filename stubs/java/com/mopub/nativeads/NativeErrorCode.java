/** Stand-in for MoPub's NativeErrorCode (ad networks are not rebuilt). */
package com.mopub.nativeads;

/**
 * Only NETWORK_NO_FILL exists here, whereas MoPub's enum lists many more error codes.
 */
public enum NativeErrorCode {
    NETWORK_NO_FILL
}
