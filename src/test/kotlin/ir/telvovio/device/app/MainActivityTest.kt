package ir.telvovio.device.app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.AnimatedVectorDrawable
import android.widget.ImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    // Robolectric draws no frames: the splash is drawn once here, as the first frame would, which
    // is when its animated vector starts.
    private fun drawnSplash(activity: MainActivity): AnimatedVectorDrawable {
        idle(50)
        val splash = activity.screen() as ImageView
        splash.draw(Canvas(Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)))
        return splash.drawable as AnimatedVectorDrawable
    }

    @Test
    fun startPlaysTheSplashThenShowsHome() {
        val activity = launch().get()
        assertTrue(drawnSplash(activity).isRunning)
        idle(2_000)
        val home = activity.screen()
        assertTrue(home.texts().containsAll(listOf(R.string.setup, R.string.device_codes, R.string.website)
            .map(activity::getString)))
        assertEquals(6, home.all(SymbolView::class.java).size)
    }

    @Test
    fun leavingDuringTheSplashStopsIt() {
        val controller = launch()
        val animation = drawnSplash(controller.get())
        controller.pause().stop().destroy()
        assertFalse(animation.isRunning)
        // The fade was cancelled too: its end would have shown Home.
        idle(2_000)
        assertTrue(controller.get().screen() is ImageView)
    }

    @Test
    fun backGoesHomeThenCloses() {
        val activity = launchHome()
        activity.tap(R.string.setup)
        assertTrue(activity.screen().texts().contains(activity.getString(R.string.setup_wifi_title)))
        activity.onBackPressed()
        assertTrue(activity.screen().texts().contains(activity.getString(R.string.setup_hint)))
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
