/** Stand-in for Facebook Audience Network's AudienceNetworkAds (ad networks are not rebuilt). */
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

    /**
     * This does nothing, whereas the library starts the Audience Network SDK here.
     */
    public static void initialize(Context context) {
    }
}
