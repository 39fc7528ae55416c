/** Stand-in for MoPub's loaded native ad (ad networks are not rebuilt); none is ever loaded here. */
package com.mopub.nativeads;

/**
 * Has no members in this stub, unlike MoPub's NativeAd, which renders and tracks a loaded ad.
 */
public class NativeAd {
}
