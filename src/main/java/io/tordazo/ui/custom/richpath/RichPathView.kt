/*
 * Draws the paths of a vector drawable XML resource, stretched to fill the view. setVectorDrawable
 * can be called directly, or from init when app:vector is set. It reads the vector tag's viewport
 * size and each path tag into a RichPath, hooks each path's change callback to invalidate, and
 * maps the paths into view coordinates. onSizeChanged remaps the paths whenever the size changes.
 * onDraw paints the paths in document order. findRichPathByName hands a path to callers, who can
 * then change its colors or trim and see the view redraw.
 */
package io.tordazo.ui.custom.richpath

import android.content.Context
import android.content.res.XmlResourceParser
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.util.AttributeSet
import android.util.Xml
import android.view.View

import androidx.annotation.DrawableRes

import io.tordazo.R

import org.xmlpull.v1.XmlPullParser

/**
 * Shows the paths of a vector drawable (app:vector or setVectorDrawable) stretched over the view,
 * each drawn with its own fill and stroke; each named path can be looked up as a RichPath.
 */
class RichPathView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Kept in XML order; each setVectorDrawable replaces the whole list.
     */
    private val richPaths = mutableListOf<RichPath>()
    /**
     * From the vector tag. While either value is 0, mapPaths does nothing and paths stay in
     * viewport units.
     */
    private var viewportWidth = 0f
    private var viewportHeight = 0f

    init {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RichPathView)
            // 0 means the attribute is absent, and then no drawable is loaded.
            val vectorId = typedArray.getResourceId(R.styleable.RichPathView_vector, 0)
            typedArray.recycle()
            if (vectorId != 0) setVectorDrawable(vectorId)
        }
    }

    fun setVectorDrawable(@DrawableRes resId: Int) {
        // Paths from an earlier drawable are dropped; RichPath objects looked up before this call
        // are no longer drawn.
        richPaths.clear()
        // use closes the parser even if parsing throws.
        resources.getXml(resId).use { parser -> parseVector(parser) }
        // Hooked only after parsing, so from now on every property change on a path redraws the
        // view.
        richPaths.forEach { it.onPathUpdated = { invalidate() } }
        // Maps the paths at once if the view already has a size; otherwise onSizeChanged does it
        // later.
        mapPaths()
        invalidate()
    }

    /**
     * Names may repeat or be missing. Only the first path with an equal name is returned, and null
     * if there is none.
     */
    fun findRichPathByName(name: String): RichPath? = richPaths.firstOrNull { it.name == name }

    private fun parseVector(parser: XmlResourceParser) {
        val attributeSet = Xml.asAttributeSet(parser)
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            // Only vector and path start tags change state; other events and tags are skipped.
            if (parser.eventType != XmlPullParser.START_TAG) continue
            when (parser.name) {
                "vector" -> {
                    val a = resources.obtainAttributes(attributeSet, VECTOR_ATTRS)
                    // A missing attribute reads as 0, which keeps mapPaths from scaling.
                    viewportWidth = a.getFloat(VECTOR_ATTRS.indexOf(android.R.attr.viewportWidth), 0f)
                    viewportHeight = a.getFloat(VECTOR_ATTRS.indexOf(android.R.attr.viewportHeight), 0f)
                    a.recycle()
                }
                "path" -> {
                    val a = resources.obtainAttributes(attributeSet, PATH_ATTRS)
                    val pathData = a.getString(PATH_ATTRS.indexOf(android.R.attr.pathData))
                    // A path tag without pathData adds nothing, but the TypedArray is still
                    // recycled below.
                    if (pathData != null) {
                        // The change callback is not yet set here, so filling these properties
                        // triggers no redraw.
                        richPaths.add(RichPath(pathData).apply {
                            name = a.getString(PATH_ATTRS.indexOf(android.R.attr.name))
                            fillColor = a.getColor(PATH_ATTRS.indexOf(android.R.attr.fillColor), Color.TRANSPARENT)
                            strokeColor = a.getColor(PATH_ATTRS.indexOf(android.R.attr.strokeColor), Color.TRANSPARENT)
                            strokeWidth = a.getFloat(PATH_ATTRS.indexOf(android.R.attr.strokeWidth), 0f)
                            fillAlpha = a.getFloat(PATH_ATTRS.indexOf(android.R.attr.fillAlpha), 1f)
                            strokeAlpha = a.getFloat(PATH_ATTRS.indexOf(android.R.attr.strokeAlpha), 1f)
                            trimPathStart = a.getFloat(PATH_ATTRS.indexOf(android.R.attr.trimPathStart), 0f)
                            trimPathEnd = a.getFloat(PATH_ATTRS.indexOf(android.R.attr.trimPathEnd), 1f)
                            trimPathOffset = a.getFloat(PATH_ATTRS.indexOf(android.R.attr.trimPathOffset), 0f)
                        })
                    }
                    // Recycled for every path tag, whether or not a path was added.
                    a.recycle()
                }
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Paths are rebuilt from their viewport shapes each time, so repeated resizes do not
        // compound scaling.
        mapPaths()
    }

    /**
     * Stretches the viewport over the view, so a border path follows the view's edges.
     */
    private fun mapPaths() {
        // Skips mapping until the viewport and view sizes are both known, which also avoids
        // dividing by a zero viewport.
        if (viewportWidth <= 0f || viewportHeight <= 0f || width == 0 || height == 0) return
        // Each axis scales separately, so the aspect ratio is not kept. For example, a 24 by 24
        // viewport in a 240 by 120 view gives scaleX 10 and scaleY 5.
        val scaleX = width / viewportWidth
        val scaleY = height / viewportHeight
        val matrix = Matrix().apply { setScale(scaleX, scaleY) }
        // The smaller scale, 5 in that example, scales stroke widths, so strokes do not thicken
        // along the more stretched axis.
        richPaths.forEach { it.mapToMatrix(matrix, minOf(scaleX, scaleY)) }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Drawn in XML order, so later paths paint over earlier ones.
        richPaths.forEach { it.draw(canvas) }
    }

    companion object {
        // obtainAttributes needs the attribute ids in ascending order
        private val VECTOR_ATTRS = intArrayOf(android.R.attr.viewportWidth, android.R.attr.viewportHeight).sortedArray()
        /**
         * Also sorted. Each read looks up its id with indexOf on the sorted array, so the index
         * matches the value's place in the TypedArray whatever order the ids are listed in here.
         */
        private val PATH_ATTRS = intArrayOf(
            android.R.attr.name, android.R.attr.fillColor, android.R.attr.pathData,
            android.R.attr.strokeColor, android.R.attr.strokeWidth, android.R.attr.strokeAlpha,
            android.R.attr.fillAlpha, android.R.attr.trimPathStart, android.R.attr.trimPathEnd,
            android.R.attr.trimPathOffset
        ).sortedArray()
    }
}
