/*
 * Stand-in for Fresco's entry point (com.facebook.fresco:fresco). The real library was tried: it
 * initialises under Robolectric, but its image pipeline needs its native library (libimagepipeline)
 * and decodes nothing on a plain JVM. SimpleDraweeView here loads its image itself, so there is
 * nothing to set up.
 */
package com.facebook.drawee.backends.pipeline;

import android.content.Context;

public class Fresco {

    public static void initialize(Context context) {
    }
}
