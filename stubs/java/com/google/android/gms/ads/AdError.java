/** Stand-in for Google Mobile Ads' AdError (not rebuilt). */
package com.google.android.gms.ads;

public class AdError {

    public final int code;
    public final String message;

    /**
     * The domain is dropped here, whereas the library's AdError keeps it and returns it from
     * getDomain.
     */
    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return code + ": " + message;
    }
}
