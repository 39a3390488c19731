/*
 * Fills an inflated native ad layout from an ad object. showNativeAds copies the headline, body,
 * call to action, icon and star rating into the layout's views, hiding each view whose asset is
 * null or empty. It then registers those views with the layout's ad view and hands it the ad.
 */
package io.tordazo.ui.custom.admob

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.google.android.gms.ads.nativead.NativeAd

import io.tordazo.databinding.LayoutNativeAdsBinding

/**
 * A lobby row's native ad: layout_native_ads filled with the ad's assets.
 */
class NativeAdView : FrameLayout {

    /**
     * Inflated and attached to this frame while the view is constructed, so its child views exist
     * before showNativeAds is called.
     */
    private val binding = LayoutNativeAdsBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun showNativeAds(nativeAd: NativeAd) {
        binding.apply {
            primary.text = nativeAd.headline
            secondary.text = nativeAd.body
            // The body may be null or empty; in that case its view is removed from the layout
            // rather than shown blank.
            secondary.visibility = if (nativeAd.body.isNullOrEmpty()) View.GONE else View.VISIBLE
            cta.text = nativeAd.callToAction
            cta.visibility = if (nativeAd.callToAction.isNullOrEmpty()) View.GONE else View.VISIBLE
            // The icon is optional: a null drawable clears the image view and hides it.
            val icon = nativeAd.icon?.drawable
            iconView.setImageDrawable(icon)
            iconView.visibility = if (icon == null) View.GONE else View.VISIBLE
            val rating = nativeAd.starRating
            ratingBar.visibility = if (rating == null) View.GONE else View.VISIBLE
            // A missing rating leaves the bar hidden and keeps whatever value it held before.
            rating?.let { ratingBar.rating = it.toFloat() }

            // Asset views are registered before setNativeAd, so the ad view knows which view shows
            // each asset.
            nativeAdView.headlineView = primary
            nativeAdView.bodyView = secondary
            nativeAdView.callToActionView = cta
            nativeAdView.iconView = iconView
            nativeAdView.starRatingView = ratingBar
            nativeAdView.setNativeAd(nativeAd)
        }
    }
}
