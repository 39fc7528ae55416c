package com.facebook.ads;

import android.content.Context;

/** Stand-in for Facebook Audience Network's AudienceNetworkAds (ad networks are not rebuilt). */
public class AudienceNetworkAds {

    public static boolean initialized;

    public static void initialize(Context context) {
        initialized = true;
    }
}
