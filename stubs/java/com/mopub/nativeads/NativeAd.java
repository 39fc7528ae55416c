package com.mopub.nativeads;

/** Stand-in for MoPub's loaded native ad (ad networks are not rebuilt); none is ever loaded here. */
public class NativeAd {
}
