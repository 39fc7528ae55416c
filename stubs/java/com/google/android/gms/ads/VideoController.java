/** Stand-in for Google Mobile Ads' VideoController (not rebuilt); only its callback type is used. */
package com.google.android.gms.ads;

public class VideoController {

    public abstract static class VideoLifecycleCallbacks {

        public void onVideoEnd() {
        }
    }
}
