/*
 * Keeps a shared pool of loaded native ads and attaches them to container views by view index.
 * addNativeAd reuses an ad already bound to the index; otherwise it claims an unbound ad (index
 * -1) and asks loadNativeAd for one more. loadNativeAd first destroys and drops expired ads, then
 * loads a new ad only while fewer than eight are cached. Ads join the pool asynchronously, so a
 * call on an empty pool shows nothing yet.
 */
package io.tordazo.manager

import android.content.Context
import android.widget.FrameLayout

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd

import io.tordazo.ui.custom.admob.NativeAdView
import io.tordazo.utils.Dates

object NativeAdManager {

    /**
     * Shared by all callers; an entry keeps viewIndex -1 until a view claims it.
     */
    private val nativeAds = ArrayList<NativeAdItem>()

    fun addNativeAd(context: Context, containerView: FrameLayout, viewIndex: Int) {
        if (nativeAds.isNotEmpty()) {
            val ad = nativeAds.firstOrNull { it.viewIndex == viewIndex }
            if (ad != null) {
                showAd(context, containerView, ad.nativeAd)
            } else {
                // Claim a cached ad that is not yet bound to any view
                val firstIndex = nativeAds.firstOrNull { it.viewIndex == -1 }
                firstIndex?.viewIndex = viewIndex
                firstIndex?.run {
                    showAd(context, containerView, this.nativeAd)
                }
                // Requests one more ad: unbound to refill the pool if one was claimed, otherwise
                // tagged with this view index.
                loadNativeAd(context, if (firstIndex != null) -1 else viewIndex)
            }
        } else {
            // An empty pool only starts an unbound load, so this container stays empty on this
            // call.
            loadNativeAd(context, -1)
        }
    }

    private fun showAd(context: Context, containerView: FrameLayout, nativeAd: NativeAd) {
        val nativeAdView = NativeAdView(context)
        nativeAdView.showNativeAds(nativeAd)
        containerView.addView(nativeAdView)
    }

    fun loadNativeAd(context: Context, viewIndex: Int) {
        // Expired ads are destroyed before removal, which frees room for the cap check below.
        nativeAds.removeAll { item ->
            (item.expiredTime < Dates.currentTime).also { expired -> if (expired) item.nativeAd.destroy() }
        }
        if (nativeAds.size >= 8) return

        var nativeAd: NativeAdItem? = null

        AdLoader.Builder(context, AdMobUnit.NATIVE_AD_ID)
            .forNativeAd { ad ->
                nativeAd = NativeAdItem(ad, Dates.oneHourLater(), viewIndex)
                nativeAd?.let {
                    nativeAds.add(it)
                }
            }
            .withAdListener(object : AdListener() {
                override fun onAdClicked() {
                    // A clicked ad leaves the pool, so its view index gets a different ad on the
                    // next addNativeAd.
                    nativeAd?.let { nativeAds.remove(it) }
                }
            })
            .build().apply {
                loadAd(AdRequest.Builder().build())
            }
    }
}
