/** Stand-in for Facebook Audience Network's AdSettings (ad networks are not rebuilt). */
package com.facebook.ads;

public class AdSettings {

    /**
     * This does nothing, whereas the library marks the device so that it gets test ads.
     */
    public static void addTestDevice(String deviceIdHash) {
    }
}
