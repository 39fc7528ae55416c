/** Stand-in for Facebook Audience Network's Ad (ad networks are not rebuilt). */
package com.facebook.ads;

/**
 * It declares no methods, unlike the library's Ad, which has loadAd and destroy.
 */
public interface Ad {
}
