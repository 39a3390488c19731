/*
 * Holds a native ad, its expiry timestamp and its bound view slot.
 */
package io.tordazo.manager

import com.google.android.gms.ads.nativead.NativeAd

class NativeAdItem(val nativeAd: NativeAd, val expiredTime: Long, var viewIndex: Int)
