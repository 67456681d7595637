/*
 * When the view leaves its window, removes the pending connection-timeout callback so it cannot
 * fire later. Attaching does nothing.
 */
package ir.telvovio.device.app

import android.view.View

internal class OpenPageAttachListener(private val connectionTimeout: Runnable) :
    View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {
    }

    override fun onViewDetachedFromWindow(view: View) {
        view.removeCallbacks(connectionTimeout)
    }
}
