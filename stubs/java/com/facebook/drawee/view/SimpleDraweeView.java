/*
 * Stand-in for Fresco's SimpleDraweeView (see the Fresco stand-in for why): an ImageView that
 * shows the image of the Uri it is given.
 */
package com.facebook.drawee.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * setImageURI is ImageView's own here, which reads the Uri through the content resolver rather
 * than through Fresco's pipeline, so network Uris give no image.
 */
public class SimpleDraweeView extends ImageView {

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
