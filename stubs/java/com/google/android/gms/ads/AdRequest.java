/** Stand-in for Google Mobile Ads' AdRequest (not rebuilt): no ad is ever requested, so it holds nothing. */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        /**
         * The device id is ignored here, as is the timeout below, so the built request holds
         * neither.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public Builder setHttpTimeoutMillis(int millis) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
