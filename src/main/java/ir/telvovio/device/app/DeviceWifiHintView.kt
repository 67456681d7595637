/*
 * Draws a cropped region of a device image scaled to fit the view, with a rotating open ring
 * marking one spot on it and a faint fixed circle around that ring. An animator created on attach
 * and cancelled on detach drives the shared angle field. Each update stores the angle and
 * invalidates the view, and onDraw reads the angle to rotate the ring.
 */
package ir.telvovio.device.app

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.animation.ValueAnimator
import kotlin.math.min

class DeviceWifiHintView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {
    /**
     * Decoded once when the view is constructed and reused on every draw.
     */
    private val bitmap: Bitmap = BitmapFactory.decodeResource(resources, R.drawable.device_top)
    private val imagePaint = Paint(Paint.FILTER_BITMAP_FLAG or Paint.ANTI_ALIAS_FLAG)
    private val markPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = context.getColor(R.color.amin_brand_navy); style = Paint.Style.STROKE; strokeWidth = 9f
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFF0F2752.toInt(); textSize = 15f * resources.displayMetrics.scaledDensity
        typeface = Typeface.DEFAULT_BOLD; textAlign = Paint.Align.CENTER
    }
    private var angle = 0f
    private var animator: ValueAnimator? = null

    // Part of the device image that is drawn in the view.
    private val source = Rect(335, 285, 1110, 875)
    private val target = RectF()
    /**
     * The setter calls invalidate, so the view redraws after the typeface changes.
     */
    var labelTypeface: Typeface
        get() = textPaint.typeface ?: Typeface.DEFAULT
        set(value) {
            textPaint.typeface = value; invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val density = resources.displayMetrics.density
        val margin = 12f * density
        val extraHeight = 18f * density
        // The image is as tall as fits in both directions while keeping the crop's 775:590 ratio.
        // For example, at width 1000 px and density 2, the margin is 24 and the width-bound height
        // is 952*590/775 ≈ 724.8. The height bound is the view height minus 36.
        val imageHeight = min(height - extraHeight, (width - margin * 2) * source.height() / source.width())
        // This is the drawn width that matches imageHeight at the crop's aspect ratio, and it is
        // centred horizontally below.
        val imageWidth = imageHeight * source.width() / source.height()
        target.set((width - imageWidth) / 2f, 8f * density, (width + imageWidth) / 2f, 8f * density + imageHeight)
        canvas.drawBitmap(bitmap, source, target, imagePaint)
        val scaleX = target.width() / source.width(); val scaleY = target.height() / source.height()
        // Maps bitmap point (470, 395) into view coordinates through the crop offset and the
        // scale. The ring stays over the same spot at any view size.
        val cx = target.left + (470 - source.left) * scaleX; val cy = target.top + (395 - source.top) * scaleY
        val radius = 100f * scaleX
        // The save and rotate apply only to the arc and its tick, and restore undoes them before
        // the circle is drawn. Because of this, only the ring spins.
        canvas.save(); canvas.rotate(angle, cx, cy); markPaint.alpha = 220
        // The arc starts at -35° and sweeps 285°, leaving a 75° gap that makes the rotation
        // visible.
        canvas.drawArc(cx - radius, cy - radius, cx + radius, cy + radius, -35f, 285f, false, markPaint)
        canvas.drawLine(cx + radius -2f*density, cy - radius + 5f*density, cx + radius + 5f*density, cy - radius + margin, markPaint)
        canvas.restore(); markPaint.alpha = 70; canvas.drawCircle(cx, cy, radius + 7f*density, markPaint); markPaint.alpha = 220
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // One full turn takes 1800 ms at constant speed, repeating until the view is detached.
        animator = ValueAnimator.ofFloat(0f, 360f).apply {
            duration = 1800; repeatCount = ValueAnimator.INFINITE; interpolator = LinearInterpolator()
            addUpdateListener { angle = it.animatedValue as Float; invalidate() }
        }.also(ValueAnimator::start)
    }

    override fun onDetachedFromWindow() {
        // Cancelling stops the update listener from invalidating a view that is no longer in a
        // window.
        animator?.cancel(); animator = null; super.onDetachedFromWindow()
    }
}
