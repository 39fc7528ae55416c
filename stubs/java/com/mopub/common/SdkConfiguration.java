/** Stand-in for MoPub's SdkConfiguration (ad networks are not rebuilt): holds the ad unit id. */
package com.mopub.common;

public class SdkConfiguration {

    public final String adUnitId;

    SdkConfiguration(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static class Builder {
        final String adUnitId;

        public Builder(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public SdkConfiguration build() {
            return new SdkConfiguration(adUnitId);
        }
    }
}
