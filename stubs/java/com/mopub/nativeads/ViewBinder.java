/** Stand-in for MoPub's ViewBinder (ad networks are not rebuilt): names the layout an ad is bound into. */
package com.mopub.nativeads;

public class ViewBinder {

    /**
     * Only the layout id is kept here, whereas MoPub's ViewBinder also holds the ids of the title,
     * text, image and call-to-action views.
     */
    public final int layoutId;

    ViewBinder(int layoutId) {
        this.layoutId = layoutId;
    }

    public static class Builder {
        final int layoutId;

        public Builder(int layoutId) {
            this.layoutId = layoutId;
        }

        public ViewBinder build() {
            return new ViewBinder(layoutId);
        }
    }
}
