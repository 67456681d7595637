/*
 * Draws an upward arrow that bobs vertically, driven by an endless one-second animator that runs
 * only while the view is attached to a window. Each animator frame stores a fraction from 0 to 1
 * in offset and invalidates, and onDraw turns that fraction into a dp-scaled upward shift of both
 * the shaft and the head.
 */
package ir.telvovio.device.app

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

class WifiGuideArrowView(context: Context) : View(context) {
    private var offset = 0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = context.getColor(R.color.amin_brand_navy)
        style = Paint.Style.STROKE
        strokeWidth = 8f
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
    }
    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 1000L
        // With the default restart mode each cycle jumps back to 0, so the arrow snaps down and
        // rises again.
        repeatCount = ValueAnimator.INFINITE
        interpolator = AccelerateDecelerateInterpolator()
        addUpdateListener {
            offset = it.animatedValue as Float
            invalidate()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        animator.start()
    }

    override fun onDetachedFromWindow() {
        // Cancelling on detach stops the endless animator from invalidating a view that is no
        // longer shown.
        animator.cancel()
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        val density = resources.displayMetrics.density
        // At density 2 and offset 0.5 the arrow is lifted by 6px.
        val travel = 6f * density * offset
        val centerX = width / 2f
        val startY = height - 8f * density - travel
        val topY = 14f * density - travel
        canvas.drawLine(centerX, startY, centerX, topY, paint)
        val head = 12f * density
        // Each head stroke runs from the tip 12dp sideways and 14dp down.
        canvas.drawLine(centerX, topY, centerX - head, 14f * density + topY, paint)
        canvas.drawLine(centerX, topY, centerX + head, 14f * density + topY, paint)
    }
}
