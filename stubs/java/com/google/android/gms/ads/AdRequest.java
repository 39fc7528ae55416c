/** Stand-in for Google Mobile Ads' AdRequest (not rebuilt): holds what the app puts in it. */
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public class AdRequest {

    public final List<String> testDevices;
    public final int httpTimeoutMillis;

    AdRequest(Builder builder) {
        this.testDevices = builder.testDevices;
        this.httpTimeoutMillis = builder.httpTimeoutMillis;
    }

    public static class Builder {
        final List<String> testDevices = new ArrayList<>();
        int httpTimeoutMillis;

        public Builder addTestDevice(String deviceId) {
            testDevices.add(deviceId);
            return this;
        }

        public Builder setHttpTimeoutMillis(int millis) {
            httpTimeoutMillis = millis;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
