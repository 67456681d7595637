/*
 * Draws one of a fixed set of stroked line icons chosen by a string key, scaled from a 24x24
 * coordinate grid to whatever size the view is laid out at. onDraw saves the canvas, applies the
 * grid scale, draws the shapes for the key, then restores, while the line helper turns flat
 * coordinate lists into paths drawn with the shared stroke paint. A key that matches no branch
 * draws nothing, and the view is marked so accessibility services skip it.
 */
package ir.telvovio.device.app

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.view.View

class SymbolView(context: Context, private val symbol: String, color: Int) : View(context) {
    private val pen = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        setColor(color)
        style = Paint.Style.STROKE
        // The width is in grid units because it is scaled with the canvas; on a 48px view the
        // scale is 2, so strokes come out 3.4px wide.
        strokeWidth = 1.7f
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
    }

    init {
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.save()
        // Symbols are drawn on a 24x24 grid scaled to the view size
        canvas.scale(width / 24f, height / 24f)
        // There is no else branch, so an unrecognised key leaves the view blank while save and
        // restore still pair up.
        when (symbol) {
            "web" -> {
                canvas.drawCircle(12f, 12f, 9f, pen)
                canvas.drawOval(8f, 3f, 16f, 21f, pen)
                line(canvas, 3f, 12f, 21f, 12f)
            }
            "camera" -> {
                canvas.drawRoundRect(3f, 3f, 21f, 21f, 5f, 5f, pen)
                canvas.drawCircle(12f, 12f, 4f, pen)
                canvas.drawCircle(17.5f, 6.5f, 0.6f, pen)
            }
            "keypad" -> listOf(5f, 12f, 19f).forEach { x ->
                listOf(5f, 12f, 19f).forEach { y -> canvas.drawCircle(x, y, 1.3f, pen) }
            }
            "panel" -> listOf(3f, 14f).forEach { x ->
                listOf(3f, 14f).forEach { y -> canvas.drawRoundRect(x, y, x + 7f, y + 7f, 1.5f, 1.5f, pen) }
            }
            "chat" -> {
                // The list starts and ends at (5, 3), which closes the bubble outline, with the
                // detour through (4, 22) forming its tail.
                line(canvas, 5f, 3f, 21f, 3f, 21f, 17f, 10f, 17f, 4f, 22f, 4f, 17f, 3f, 17f, 3f, 3f, 5f, 3f)
                line(canvas, 7f, 8f, 17f, 8f)
                line(canvas, 7f, 12f, 14f, 12f)
            }
            "message" -> {
                canvas.drawRoundRect(3f, 3f, 21f, 21f, 3f, 3f, pen)
                line(canvas, 7f, 8f, 17f, 8f)
                line(canvas, 7f, 12f, 17f, 12f)
                line(canvas, 7f, 16f, 13f, 16f)
            }
            "book" -> line(canvas, 12f, 6f, 8f, 4f, 2f, 4f, 2f, 19f, 8f, 19f, 12f, 21f, 16f, 19f, 22f, 19f, 22f, 4f, 16f, 4f, 12f, 6f, 12f, 21f)
            "back" -> line(canvas, 9f, 5f, 16f, 12f, 9f, 19f)
            "refresh" -> {
                // Starting at 35 degrees and sweeping 295 leaves a 30 degree gap where the
                // arrowhead lines sit, since angles run clockwise from three o'clock.
                canvas.drawArc(4f, 4f, 20f, 20f, 35f, 295f, false, pen)
                line(canvas, 20f, 4f, 20f, 10f, 14f, 10f)
            }
            "arrow" -> line(canvas, 14f, 5f, 7f, 12f, 14f, 19f)
            "wifi" -> {
                canvas.drawArc(1f, 3f, 23f, 25f, 225f, 90f, false, pen)
                canvas.drawArc(5f, 8f, 19f, 22f, 225f, 90f, false, pen)
                canvas.drawArc(9f, 13f, 15f, 19f, 225f, 90f, false, pen)
                canvas.drawCircle(12f, 20f, 0.6f, pen)
            }
            "help" -> {
                canvas.drawCircle(12f, 12f, 9f, pen)
                canvas.drawArc(8f, 6f, 16f, 12f, 180f, 240f, false, pen)
                line(canvas, 14f, 12f, 12f, 14f)
                canvas.drawCircle(12f, 18f, 0.5f, pen)
            }
        }
        // Restoring drops the grid scale so later drawing on this canvas is not affected by it.
        canvas.restore()
    }

    // Draws a polyline through consecutive x, y pairs
    private fun line(canvas: Canvas, vararg points: Float) {
        val path = Path()
        // Needs at least one x, y pair, and every pair after that adds one straight segment.
        path.moveTo(points[0], points[1])
        for (index in 2 until points.size step 2) path.lineTo(points[index], points[index + 1])
        canvas.drawPath(path, pen)
    }
}
