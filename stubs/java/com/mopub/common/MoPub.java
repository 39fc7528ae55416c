/** Stand-in for MoPub (ad networks are not rebuilt): nothing to start, so it reports done at once. */
package com.mopub.common;

import android.content.Context;

public class MoPub {

    public static void initializeSdk(Context context, SdkConfiguration configuration, SdkInitializationListener listener) {
        // The listener runs at once on the calling thread, whereas the library calls back only
        // after its SDK has started.
        listener.onInitializationFinished();
    }
}
