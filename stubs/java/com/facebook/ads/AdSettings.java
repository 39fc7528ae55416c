/** Stand-in for Facebook Audience Network's AdSettings (ad networks are not rebuilt). */
package com.facebook.ads;

import java.util.ArrayList;
import java.util.List;

public class AdSettings {

    public static final List<String> testDevices = new ArrayList<>();

    public static void addTestDevice(String deviceIdHash) {
        testDevices.add(deviceIdHash);
    }
}
