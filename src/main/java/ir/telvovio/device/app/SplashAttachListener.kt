/*
 * When the view leaves its window, stops the splash's animated vector drawable and cancels any
 * running view property animation.
 */
package ir.telvovio.device.app

import android.graphics.drawable.AnimatedVectorDrawable
import android.view.View

internal class SplashAttachListener(private val animation: AnimatedVectorDrawable) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) = Unit

    override fun onViewDetachedFromWindow(view: View) {
        animation.stop()
        view.animate().cancel()
    }
}
