package ir.telvovio.device.app

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
class DeviceCodesTest {
    @Test
    fun theScreenReadsOutEachCodesKeysInOrder() {
        val activity = launchHome()
        activity.tap(R.string.device_codes)
        val screen = activity.screen()
        val confirm = activity.getString(R.string.device_key_confirm)
        val readOut = screen.all(DeviceKeyTutorialView::class.java).map { it.contentDescription.toString() }
        assertEquals(DeviceCodes.entries.map { entry ->
            val keys = entry.code.map(Char::toString) + if (entry.confirm) listOf(confirm) else emptyList()
            activity.getString(R.string.device_tutorial_description, keys.joinToString("، "))
        }, readOut)
        assertEquals(activity.getString(R.string.device_tutorial_description, "5، 6، 5، 6، $confirm"), readOut[0])
        assertEquals(activity.getString(R.string.device_tutorial_description, "4، 5، 4، 5"), readOut[7])
        // Each code's instruction follows its confirm flag.
        val texts = screen.texts()
        for ((code, instruction) in listOf("5656" to R.string.device_code_confirm_instruction,
                "4545" to R.string.device_code_no_confirm_instruction)) {
            val at = texts.indexOf(activity.getString(R.string.device_code_value, code))
            assertEquals(activity.getString(instruction), texts[at + 1])
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aTapReplaysTheTutorial() {
        val activity = launchHome()
        activity.tap(R.string.device_codes)
        val tutorial = activity.screen().all(DeviceKeyTutorialView::class.java).first()
        // The sequence row fills a navy circle for each step reached.
        val navy = activity.getColor(R.color.amin_brand_navy)
        fun navyPixels(): Int {
            val bitmap = Bitmap.createBitmap(tutorial.width, tutorial.height, Bitmap.Config.ARGB_8888)
            tutorial.draw(Canvas(bitmap))
            val pixels = IntArray(bitmap.width * bitmap.height)
            bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
            return pixels.count { it == navy }
        }
        idle(2_500)
        val threeSteps = navyPixels()
        tutorial.performClick()
        val firstStep = navyPixels()
        assertTrue(firstStep > 0 && firstStep < threeSteps / 2)
    }

    @Test
    fun tutorialsRefuseBadCodesAndTimings() {
        assertThrows(IllegalArgumentException::class.java) { DeviceTutorial.forCode("") }
        assertThrows(IllegalArgumentException::class.java) { DeviceTutorial.forCode("56a6") }
        assertThrows(IllegalArgumentException::class.java) {
            DeviceTutorial(listOf(DeviceKey.ONE), stepDurationMillis = 0)
        }
        assertThrows(IllegalArgumentException::class.java) {
            DeviceTutorial(listOf(DeviceKey.ONE), endPauseMillis = -1)
        }
    }
}
