package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' VideoController (not rebuilt); only its callback type is used. */
public class VideoController {

    public abstract static class VideoLifecycleCallbacks {

        public void onVideoEnd() {
        }
    }
}
