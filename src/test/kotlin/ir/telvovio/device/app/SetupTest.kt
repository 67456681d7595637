package ir.telvovio.device.app

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SetupTest {
    @Test
    fun setupShowsTheRingAndOpensTheDevicePage() {
        val activity = launchHome()
        activity.tap(R.string.setup)
        assertEquals(1, activity.screen().all(DeviceWifiHintView::class.java).size)
        assertEquals(1, activity.screen().all(WifiGuideArrowView::class.java).size)
        activity.tap(R.string.open_panel)
        val page = PageScreen(activity)
        assertEquals("http://192.168.4.1", shadowOf(page.web).lastLoadedUrl)
        // A client made for a local page gives up after 15 s without a finish.
        page.client.onPageStarted(page.web, "http://192.168.4.1/", null)
        idle(15_100)
        assertTrue(activity.failed)
        assertEquals(View.VISIBLE, page.error.visibility)
        assertEquals(View.GONE, page.progress.visibility)
        assertTrue(page.error.texts().contains(activity.getString(R.string.device_not_connected)))
    }
}
