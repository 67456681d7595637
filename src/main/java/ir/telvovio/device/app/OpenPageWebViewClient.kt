/*
 * Drives the page UI around WebView loads. A start clears activity.failed, hides the error, shows
 * progress and, for local pages, arms a 15-second timeout. A finish cancels the timeout and hides
 * progress. Main-frame errors go through showError, which sets the shared failed flag. Navigation
 * to other addresses is passed to activity.external.
 */
package ir.telvovio.device.app

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import androidx.core.view.isGone
import androidx.core.view.isVisible

internal class OpenPageWebViewClient(
    private val activity: MainActivity,
    private val error: ScrollView,
    private val progress: ProgressBar,
    private val pageArea: FrameLayout,
    private val connectionTimeout: Runnable,
    private val local: Boolean
) : WebViewClient() {
    override fun onPageStarted(view: WebView, address: String?, favicon: Bitmap?) {
        activity.failed = false
        error.isGone = true
        progress.isVisible = true
        pageArea.removeCallbacks(connectionTimeout)
        // The timeout is removed first so that repeated starts never stack several callbacks. It
        // is armed only for local pages.
        if (local) pageArea.postDelayed(connectionTimeout, 15_000)
    }

    override fun onPageFinished(view: WebView, address: String?) {
        pageArea.removeCallbacks(connectionTimeout)
        progress.isGone = true
        // Finish callbacks still arrive after a failed load, so the error panel is kept when
        // failed is set.
        if (!activity.failed) error.isGone = true
        val current = Uri.parse(address.orEmpty())
        // Pulls the local device page up so its first visible content sits near the top.
        if (local && !activity.failed && current.host == "192.168.4.1") view.evaluateJavascript("(() => {\n  if (document.body.dataset.aminCompact) return;\n  document.body.dataset.aminCompact = 'true';\n  document.body.style.marginTop = '0px';\n  document.body.style.paddingTop = '0px';\n  const tops = Array.from(document.body.querySelectorAll('*'))\n    .filter(e => !['SCRIPT','STYLE','OPTION'].includes(e.tagName)\n      && !e.children.length && (e.textContent.trim() || /^(INPUT|SELECT|BUTTON)$/.test(e.tagName)))\n    .map(e => e.getBoundingClientRect()).filter(r => r.width > 0 && r.height > 0)\n    .map(r => r.top + window.scrollY);\n  if (tops.length) {\n    const blank = Math.min(160, Math.max(0, Math.min(...tops) - 16));\n    document.body.style.marginTop = '-' + blank + 'px';\n  }\n})();", null)
    }

    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceError
    ) {
        // Only main-frame failures count, and errors on subresources are ignored.
        if (request.isForMainFrame) showError()
    }

    override fun onReceivedHttpError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceResponse
    ) {
        // Only HTTP statuses of 400 or higher on the main frame show the error.
        if (request.isForMainFrame && error.statusCode >= 400) showError()
    }

    private fun showError() {
        // Cancelling here keeps the timeout from firing after the error is already shown.
        pageArea.removeCallbacks(connectionTimeout)
        activity.failed = true
        error.isVisible = true
        progress.isGone = true
    }

    override fun shouldOverrideUrlLoading(
        view: WebView,
        request: WebResourceRequest
    ): Boolean {
        val uri = request.url
        // Returning false lets the WebView load all https addresses and http only to 192.168.4.1.
        if (uri.scheme == "https" || (uri.scheme == "http" && uri.host == "192.168.4.1")) return false
        // Any other address is handed to an outside app instead of the WebView.
        if (request.isForMainFrame) activity.external(uri.toString())
        // Returning true blocks the load in the WebView, so other subframe navigations are dropped
        // without opening anything.
        return true
    }

}
