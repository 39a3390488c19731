package io.tordazo.ui.custom.tooltips

import android.content.Context
import android.graphics.Typeface

/**
 * Typefaces from the assets, loaded once each.
 */
object Typefaces {
    private val cache = HashMap<String, Typeface>()

    /**
     * Null when the asset cannot be loaded.
     */
    fun get(context: Context, assetPath: String): Typeface? {
        synchronized(cache) {
            if (!cache.containsKey(assetPath)) {
                try {
                    cache[assetPath] = Typeface.createFromAsset(context.assets, assetPath)
                } catch (e: Exception) {
                    return null
                }
            }
            return cache[assetPath]
        }
    }
}
