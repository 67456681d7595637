package ir.telvovio.device.app

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PageTest {
    private fun request(address: String, mainFrame: Boolean = true) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(address)
        override fun isForMainFrame() = mainFrame
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    private val lookupFailed = object : WebResourceError() {
        override fun getErrorCode() = WebViewClient.ERROR_HOST_LOOKUP
        override fun getDescription() = "host lookup failed"
    }

    private fun status(code: Int) = WebResourceResponse("text/html", "utf-8", code, "status", emptyMap(), null)

    private fun website(): Pair<MainActivity, PageScreen> {
        val activity = launchHome()
        activity.tap(R.string.website)
        return activity to PageScreen(activity)
    }

    @Test
    fun aLocalPageFinishedOrLeftInTimeShowsNoError() {
        val activity = launchHome()
        activity.tap(R.string.setup)
        activity.tap(R.string.open_panel)
        val page = PageScreen(activity)
        page.client.onPageStarted(page.web, "http://192.168.4.1/", null)
        idle(5_000)
        page.client.onPageFinished(page.web, "http://192.168.4.1/")
        idle(15_000)
        assertFalse(activity.failed)
        assertEquals(View.GONE, page.error.visibility)
        assertEquals(View.GONE, page.progress.visibility)
        // Leaving the page during a load cancels its timeout.
        page.client.onPageStarted(page.web, "http://192.168.4.1/", null)
        activity.onBackPressed()
        idle(15_100)
        assertFalse(activity.failed)
    }

    @Test
    fun onlyMainFrameFailuresShowTheErrorPanel() {
        val (activity, page) = website()
        val address = activity.getString(R.string.publisher_website)
        assertEquals(address, shadowOf(page.web).lastLoadedUrl)
        page.client.onPageStarted(page.web, address, null)
        page.web.webChromeClient!!.onProgressChanged(page.web, 40)
        assertEquals(40, page.progress.progress)
        // The website is not local: no timeout.
        idle(15_100)
        assertEquals(View.GONE, page.error.visibility)
        page.client.onReceivedError(page.web, request("$address/logo.png", mainFrame = false), lookupFailed)
        page.client.onReceivedHttpError(page.web, request("$address/style.css", mainFrame = false), status(404))
        page.client.onReceivedHttpError(page.web, request(address), status(299))
        assertEquals(View.GONE, page.error.visibility)
        page.client.onReceivedHttpError(page.web, request(address), status(400))
        assertEquals(View.VISIBLE, page.error.visibility)
        assertTrue(page.error.texts().contains(activity.getString(R.string.internet_error)))
        page.client.onPageFinished(page.web, address)
        assertEquals(View.VISIBLE, page.error.visibility)
        // A new start clears the failure; a main-frame error shows it again.
        page.client.onPageStarted(page.web, address, null)
        assertEquals(View.GONE, page.error.visibility)
        page.client.onReceivedError(page.web, request(address), lookupFailed)
        assertTrue(activity.failed)
        assertEquals(View.VISIBLE, page.error.visibility)
    }

    @Test
    fun otherAddressesOpenInAnOutsideApp() {
        val (activity, page) = website()
        assertFalse(page.client.shouldOverrideUrlLoading(page.web, request("https://telvovio.ir/about")))
        assertFalse(page.client.shouldOverrideUrlLoading(page.web, request("http://192.168.4.1/wifi")))
        val started = shadowOf(activity)
        assertTrue(page.client.shouldOverrideUrlLoading(page.web, request("http://example.org/", mainFrame = false)))
        assertNull(started.nextStartedActivity)
        assertTrue(page.client.shouldOverrideUrlLoading(page.web, request("tel:+982100000000")))
        val intent = started.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("tel:+982100000000", intent.dataString)
        // Where no app can open it, a short message says so.
        shadowOf(activity.application).checkActivities(true)
        page.client.shouldOverrideUrlLoading(page.web, request("http://example.org/"))
        assertEquals(activity.getString(R.string.no_handler), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun backGoesBackInThePageFirst() {
        val (activity, page) = website()
        // The page went on to a second address.
        shadowOf(page.web).pushEntryToHistory("https://telvovio.ir")
        shadowOf(page.web).pushEntryToHistory("https://telvovio.ir/about")
        activity.onBackPressed()
        assertEquals(1, shadowOf(page.web).goBackInvocations)
        assertTrue(activity.screen().all(WebView::class.java).isNotEmpty())
        activity.onBackPressed()
        assertTrue(activity.screen().all(WebView::class.java).isEmpty())
    }
}
