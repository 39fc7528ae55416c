/*
 * A holder for the URI of one sticker image.
 */
package com.dorririx.namemaker.sticker;

import android.net.Uri;

/**
 * One sticker of a pack: its 512 x 512 WebP file in the pack's folder.
 */
public class Sticker {
    public Uri imageUri;

    public Sticker(Uri imageUri) {
        this.imageUri = imageUri;
    }
}
