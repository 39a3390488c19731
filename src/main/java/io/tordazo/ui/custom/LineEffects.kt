/*
 * Draws one curved line per DrawData segment, each with a gradient stroke and two thin gradient
 * border lines, and animates a pair of oval dots along every curve. setPosition rebuilds the
 * Polygon paths and the fill and border LinearGradients in the same list order, and picks green or
 * red tones from isPositive; draw reads the gradients by polygon index, so the three lists must
 * stay the same size. Setting dotProgress, directly or through DOT_PROGRESS from an animator,
 * shifts the dash phase that stamps oval shapes along each path and sets their fade. Path lengths
 * come from one PathMeasure shared through the companion object.
 */
package io.tordazo.ui.custom

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathDashPathEffect
import android.graphics.PathMeasure
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.util.FloatProperty
import kotlin.LazyThreadSafetyMode

class LineEffects : Drawable() {
  private var listPoint = arrayListOf<DrawData>()
  private var fillColors = intArrayOf(
      Color.parseColor("#009FFF87"),
      Color.parseColor("#999FFF87"),
      Color.parseColor("#999FFF87"),
      Color.parseColor("#009FFF87")
  )

  private var borderColors = intArrayOf(
      Color.parseColor("#00000000"),
      Color.parseColor("#26000000"),
      Color.parseColor("#26000000"),
      Color.parseColor("#00000000")
  )

  /**
   * Gradient stops for both colour arrays, four stops for four colours; the ends are transparent
   * and the middle is opaque, so each line fades in and out along its chord.
   */
  private val positions = floatArrayOf(
      0.0f, 0.328125f, 0.697917f, 1.0f
  )

  /**
   * The points are copied into this drawable's own list. Each gradient runs along the straight
   * chord from (x1, y1) to (x2, y2), not along the curve.
   */
  fun setPosition(listPoint: ArrayList<DrawData>, isPositive: Boolean) {
    this.isPositive = isPositive
    this.listPoint.clear()
    this.listPoint.addAll(listPoint)
    fillColors = if (isPositive){
      intArrayOf(
          Color.parseColor("#009FFF87"),
          Color.parseColor("#999FFF87"),
          Color.parseColor("#999FFF87"),
          Color.parseColor("#009FFF87")
      )
    } else {
      intArrayOf(
          Color.parseColor("#00FF7B8B"),
          Color.parseColor("#99FF7B8B"),
          Color.parseColor("#99FF7B8B"),
          Color.parseColor("#00FF7B8B")
      )
    }
    ovalBigPaintColor = if (isPositive) Color.parseColor("#30FF02") else Color.parseColor("#DE848D")
    ovalSmallPaintColor = if (isPositive) Color.parseColor("#ADFE9C") else Color.parseColor("#FF9CA8")
    polygons.clear()
    shaders.clear()
    shadersBorder.clear()
    listPoint.forEach {
      polygons.add(Polygon(
          sides = 15,
          laps = 1,
          point = it))

      shaders.add(LinearGradient(it.x1, it.y1, it.x2, it.y2, fillColors, positions, Shader.TileMode.CLAMP))
      shadersBorder.add(LinearGradient(it.x1, it.y1, it.x2, it.y2, borderColors, positions, Shader.TileMode.CLAMP))
    }
    invalidateSelf()
  }
    private var isPositive = false
    private val width = 1080
  private val height = 1080
  private val ovalBigPath: Path
  private val ovalSmallPath: Path

  /**
   * Animation progress, clamped to [0.0, 1.0]. Moves the dots along each
   * curve and fades them in at the start and out near the end.
   */
    var dotProgress: Float = 0f
    set(value) {
      field = value.coerceIn(0.0f, 1.0f)
      callback?.invalidateDrawable(this)
    }

  private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    style = Paint.Style.STROKE
    strokeWidth = 6f
  }

  private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    style = Paint.Style.STROKE
    strokeWidth = 1f
  }

  private var ovalBigPaintColor = Color.parseColor("#30FF02")
  private var ovalSmallPaintColor = Color.parseColor("#ADFE9C")

  private val ovalBigPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    style = Paint.Style.FILL
  }

  private val ovalSmallPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    style = Paint.Style.FILL
  }

  /**
   * The big oval is 80 by 12 and centred on y = 0, so ROTATE stamps it centred on the path. The
   * small 40 by 6 oval sits inside it at x 20 to 60 and draws as a lighter core.
   */
  private val rectBig = RectF(0f, -6f, 80f, 6f)
  private val rectSmall = RectF(20f, -3f, 60f, 3f)

  init {
    ovalBigPath = Path()
    ovalBigPath.addOval(rectBig,
        Path.Direction.CW)

    ovalSmallPath = Path()
    ovalSmallPath.addOval(rectSmall,
        Path.Direction.CW)
  }


  private val polygons = ArrayList<Polygon>()
  private var shaders = arrayListOf<LinearGradient>()
  private var shadersBorder = arrayListOf<LinearGradient>()

  override fun draw(canvas: Canvas) {
    // shaders and shadersBorder are filled in the same order as polygons, so one index picks the
    // gradients for its own segment.
    polygons.forEachIndexed { index, polygon ->
      fillPaint.shader = shaders[index]
      borderPaint.shader = shadersBorder[index]
      canvas.drawPath(polygon.pathBorderTop, borderPaint)
      canvas.drawPath(polygon.pathBorderBottom, borderPaint)
      canvas.drawPath(polygon.path, fillPaint)
    }
    polygons.forEach { polygon ->
      val progressOffsetPx = polygon.initialPhase + dotProgress * polygon.length * polygon.laps
      // A PathDashPathEffect keeps its phase from construction, so a new one is built for every
      // frame.
      ovalBigPaint.pathEffect =
          PathDashPathEffect(
              ovalBigPath,
              polygon.length,
              progressOffsetPx,
              PathDashPathEffect.Style.ROTATE
          )
      ovalBigPaint.color = ovalBigPaintColor
      ovalSmallPaint.pathEffect =
        PathDashPathEffect(
          ovalSmallPath,
          polygon.length,
          progressOffsetPx,
          PathDashPathEffect.Style.ROTATE
        )

      ovalSmallPaint.color = ovalSmallPaintColor
      // Near the end, alpha is (1 - p) * 255 / 0.15: about 255 at p = 0.85 and 0 at p = 1.
      if (dotProgress > 0.85) {
        ovalBigPaint.alpha = ((1.0 - dotProgress) * 255 / 0.15).toInt()
        ovalSmallPaint.alpha = ((1.0 - dotProgress) * 220 / 0.15).toInt()
      } else if (dotProgress < 0.4){
        ovalBigPaint.alpha = (dotProgress * 255 / 0.4).toInt()
        ovalSmallPaint.alpha = (dotProgress * 220 / 0.4).toInt()
      } else {
        ovalBigPaint.alpha = 255
        ovalSmallPaint.alpha = 220
      }
      // Dots are drawn in a second loop, after every line, so they lie on top of all the curves.
      canvas.drawPath(polygon.path, ovalBigPaint)
      canvas.drawPath(polygon.path, ovalSmallPaint)
    }
  }

  override fun setColorFilter(colorFilter: ColorFilter?) {
    fillPaint.colorFilter = colorFilter
    borderPaint.colorFilter = colorFilter
    ovalBigPaint.colorFilter = colorFilter
    ovalSmallPaint.colorFilter = colorFilter
  }

  override fun setAlpha(alpha: Int) {
  }

  @Deprecated("Deprecated in Java")
  override fun getOpacity(): Int {
    // Translucent because the gradients and dots carry transparency.
    return PixelFormat.TRANSLUCENT
  }

  override fun getIntrinsicHeight(): Int {
    return height
  }

  override fun getIntrinsicWidth(): Int {
    return width
  }

  private class Polygon(
      val sides: Int,
      val laps: Int,
      point: DrawData
  ) {

    val path = createPath(point)
    /**
     * The border paths are shifted 4 px up and down; the 6 px fill stroke reaches only 3 px each
     * side, so the borders sit just outside it.
     */
    val pathBorderTop = createPath(DrawData(point.x1, point.y1 - 4, point.x2, point.y2 - 4))
    val pathBorderBottom = createPath(DrawData(point.x1, point.y1 + 4, point.x2, point.y2 + 4))


    /**
     * Measured on first use with the shared PathMeasure; mode NONE means there is no locking.
     */
    val length: Float by lazy(mode = LazyThreadSafetyMode.NONE) {
      pathMeasure.setPath(path, false)
      pathMeasure.length
    }

    val initialPhase: Float by lazy(mode = LazyThreadSafetyMode.NONE) {
      // With sides = 15, s = 1 - 1/30 ≈ 0.967, so the start phase is about 96.7% of the path
      // length.
      val s = 1f - 1f / (sides * 2)
      s * length
    }

    private fun createPath(point: DrawData): Path {
      return Path().apply {
        moveTo(point.x1, point.y1)
        // The control point sits a third of the way from x1 to x2 and a quarter of the way from y2
        // back toward y1; for (0, 100) to (300, 0) it is (100, 25).
        quadTo(point.x1 + (point.x2 - point.x1) / 3, point.y2 + (point.y1 - point.y2) / 4, point.x2, point.y2)
      }
    }
  }

/**
 * Exposes dotProgress as a FloatProperty so an animator can drive it without reflection.
 */
object  DOT_PROGRESS : FloatProperty<LineEffects>("dotProgress"){

  override fun setValue(drawable: LineEffects, value: Float) {
    drawable.dotProgress = value
  }

  override fun get(drawable: LineEffects): Float {
    return drawable.dotProgress
  }
}

  companion object {
    /**
     * One instance serves every Polygon; each length computation calls setPath, which replaces its
     * previous state.
     */
    private val pathMeasure = PathMeasure()
  }
}
