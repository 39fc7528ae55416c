/** Stand-in for MoPub's AdapterHelper (ad networks are not rebuilt); no ad loads here, so nothing is bound. */
package com.mopub.nativeads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class AdapterHelper {

    public AdapterHelper(Context context, int start, int interval) {
    }

    /**
     * convertView is handed back unchanged, even when it is null, whereas the library inflates an
     * ad view and binds the ad to it.
     */
    public View getAdView(View convertView, ViewGroup parent, NativeAd nativeAd, ViewBinder viewBinder) {
        return convertView;
    }
}
