/*
 * Draws a device photo scaled to fit the view, highlights each key of a tutorial's key sequence as
 * the animation reaches it, and can draw a row of labelled circles for the sequence below the
 * photo. setTutorial keeps its own copy of the tutorial, precomputes each key's first step, builds
 * the accessibility text and calls replay. replay restarts a ValueAnimator that drives elapsed,
 * measured in steps. The attach, detach and visibility callbacks either cancel that animator or
 * call replay, so it runs only while the view is shown. onDraw turns elapsed into the active step
 * and a pulse phase.
 */
package ir.telvovio.device.app

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.animation.LinearInterpolator
import kotlin.math.PI
import kotlin.math.min
import kotlin.math.sin

class DeviceKeyTutorialView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : View(context, attrs, defStyle) {
    /**
     * Decoded at half resolution; key bounds are fractions of the photo, so downsampling does not
     * move the highlights.
     */
    private val photo: Bitmap = BitmapFactory.decodeResource(
        resources,
        R.drawable.device_top,
        BitmapFactory.Options().apply { inSampleSize = 2 }
    )
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val destination = RectF()
    private val keyRect = RectF()
    private val density = resources.displayMetrics.density
    /**
     * 17 sp in pixels, the upper limit for label text in the sequence row.
     */
    private val labelSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 17f, resources.displayMetrics)
    private var tutorial: DeviceTutorial? = null
    /**
     * Maps each distinct key to the index of its first occurrence, so a repeated key stays marked
     * from its first press on; for ONE, TWO, ONE it is {ONE=0, TWO=1}.
     */
    private var firstStepByKey = emptyMap<DeviceKey, Int>()
    /**
     * Progress in steps: the integer part is the step index, the fraction is progress within that
     * step, and values at or past the sequence size are the end pause.
     */
    private var elapsed = 0f
    private var animator: ValueAnimator? = null
    var labelTypeface: Typeface
        get() = labelPaint.typeface ?: Typeface.DEFAULT
        set(value) { labelPaint.typeface = value; invalidate() }

    init {
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
    }

    fun setTutorial(value: DeviceTutorial) {
        // Keeps its own list, so later changes to the caller's list do not reach this view.
        tutorial = value.copy(sequence = value.sequence.toList())
        firstStepByKey = tutorial!!.sequence.distinct().associateWith { tutorial!!.sequence.indexOf(it) }
        // An explicit description wins; otherwise the keys are spoken in order, joined with an
        // Arabic comma.
        contentDescription = tutorial!!.description ?: context.getString(
            R.string.device_tutorial_description,
            tutorial!!.sequence.joinToString("، ") {
                when (it) {
                    DeviceKey.CONFIRM -> context.getString(R.string.device_key_confirm)
                    DeviceKey.CANCEL -> context.getString(R.string.device_key_cancel)
                    else -> it.label
                }
            }
        )
        replay()
    }

    fun replay() {
        // Cancelling first ensures that at most one animator updates elapsed.
        animator?.cancel()
        animator = null
        elapsed = 0f
        val value = tutorial ?: return
        // Respect the system-wide animator setting; it can only be queried from API 26 on.
        val animationsEnabled = Build.VERSION.SDK_INT < Build.VERSION_CODES.O ||
                ValueAnimator.areAnimatorsEnabled()
        if (!animationsEnabled) {
            // With animations off, jump to the end: all keys are marked, every circle is filled
            // and no key looks pressed.
            elapsed = value.sequence.size.toFloat()
            invalidate()
            return
        }
        // Draws step 0 even when the animator does not start, so the first frame is ready when the
        // view is shown.
        invalidate()
        // Only start animating while the view is attached and actually shown.
        if (!isAttachedToWindow || windowVisibility != VISIBLE || !isShown) return
        // Range is size plus the pause in steps; with 4 steps, 500 ms per step and a 1000 ms pause
        // it is 0 to 6 over 3000 ms, which is one step per 500 ms.
        animator = ValueAnimator.ofFloat(
            0f,
            value.sequence.size + value.endPauseMillis.toFloat() / value.stepDurationMillis
        ).apply {
            duration = value.sequence.size * value.stepDurationMillis + value.endPauseMillis
            // On each repeat the value restarts at 0, so the end pause separates the runs.
            repeatCount = if (value.loop) ValueAnimator.INFINITE else 0
            interpolator = LinearInterpolator()
            addUpdateListener { elapsed = it.animatedValue as Float; invalidate() }
            start()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        replay()
    }

    override fun onDetachedFromWindow() {
        // Cancelling stops updates from invalidating a detached view.
        animator?.cancel()
        animator = null
        super.onDetachedFromWindow()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        if (visibility == VISIBLE && isAttachedToWindow) replay()
        else {
            animator?.cancel()
            animator = null
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Stop the animation while this view is not shown and restart it
        // when it becomes visible again.
        if (!isAttachedToWindow) return
        if (isShown) replay() else {
            animator?.cancel()
            animator = null
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val value = tutorial
        val sequenceHeight = if (value?.showSequence == true) 48f * density else 0f
        // Fit-inside scale: a 1080 x 1200 view with a 540 x 600 photo and a 144 px strip gives
        // min(2.0, 1.76) = 1.76.
        val scale = min(
            width.toFloat() / photo.width,
            (height - sequenceHeight).coerceAtLeast(0f) / photo.height
        )
        val photoWidth = photo.width * scale
        val photoHeight = photo.height * scale
        destination.set((width - photoWidth) / 2f, 0f, (width + photoWidth) / 2f, photoHeight)
        // Reset the shared paint before drawing the photo.
        paint.style = Paint.Style.FILL
        paint.alpha = 255
        canvas.drawBitmap(photo, null, destination, paint)
        // Without a tutorial only the photo is drawn.
        val payload = value ?: return
        val sequence = payload.sequence
        // Clamped so the last step stays active during the end pause.
        val active = elapsed.toInt().coerceAtMost(sequence.lastIndex)
        // False during the end pause, so no key is drawn pressed then.
        val pressing = elapsed < sequence.size
        // Rises from 0 to 1 and back within each step; at elapsed 2.5 the fraction is .5 and the
        // pulse is 1.
        val pulse = sin((elapsed % 1f) * PI).toFloat().coerceAtLeast(0f)
        for ((key, firstStep) in firstStepByKey) {
            if (firstStep > active) continue
            keyRect.set(
                destination.left + key.left * photoWidth, key.top * photoHeight,
                destination.left + key.right * photoWidth, key.bottom * photoHeight
            )
            // Only the current key is drawn pressed, and only outside the pause; keys reached
            // earlier keep the blue style.
            val selected = key == sequence[active] && pressing
            paint.style = Paint.Style.FILL
            paint.color = if (selected) 0x60FFDF66 else 0x405B9BFF
            canvas.drawRoundRect(keyRect, 10f * density, 10f * density, paint)
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = (if (selected) 2.5f + pulse else 1.5f) * density
            paint.color = if (selected) Color.rgb(255, 220, 90) else Color.rgb(122, 179, 255)
            canvas.drawRoundRect(keyRect, 10f * density, 10f * density, paint)
            if (selected) {
                // The touch marker sits right of and below the key's center; as the pulse grows
                // the dot shrinks and the ring widens and fades.
                val cx = keyRect.centerX() + keyRect.width() * .23f
                val cy = keyRect.centerY() + keyRect.height() * .20f
                paint.style = Paint.Style.FILL
                paint.color = Color.WHITE
                canvas.drawCircle(cx, cy, (5f - pulse) * density, paint)
                paint.style = Paint.Style.STROKE
                paint.strokeWidth = 1.5f * density
                paint.color = Color.argb(((1f - pulse) * 220f).toInt(), 255, 255, 255)
                canvas.drawCircle(cx, cy, (7f + 9f * pulse) * density, paint)
            }
        }
        if (!payload.showSequence) return
        // Spacing is capped at 44 dp but shrinks so that size plus half a step fits the width.
        val step = minOf(44f * density, width / (sequence.size + .5f))
        val radius = minOf(16f * density, step * .40f)
        labelPaint.textSize = min(labelSize, radius * 1.20f)
        val y = photoHeight + sequenceHeight / 2f
        for (index in sequence.indices) {
            // Centers the row; for 4 circles the offsets are -1.5, -.5, .5 and 1.5 steps.
            val x = width / 2f + (index - sequence.lastIndex / 2f) * step
            paint.style = Paint.Style.FILL
            // Circles up to the active step are filled as done.
            paint.color = if (index <= active) context.getColor(R.color.amin_brand_navy)
            else Color.rgb(228, 236, 239)
            canvas.drawCircle(x, y, radius, paint)
            labelPaint.color = if (index <= active) Color.WHITE else Color.rgb(99, 119, 130)
            canvas.drawText(
                sequence[index].label, x, y - (labelPaint.ascent() + labelPaint.descent()) / 2f, labelPaint
            )
        }
    }
}
