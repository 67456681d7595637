/*
 * Copies the WebView's page-load progress, from 0 to 100, into the given progress bar.
 */
package ir.telvovio.device.app

import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar

internal class OpenPageChromeClient(private val progress: ProgressBar) : WebChromeClient() {
    override fun onProgressChanged(view: WebView, newProgress: Int) {
        progress.progress = newProgress
    }
}
