/*
 * Reaches MainActivity's back-invoked dispatcher and splash screen through a separate object. Its
 * use is limited to API 33 and up.
 */
package ir.telvovio.device.app

import android.window.OnBackInvokedDispatcher
import android.window.SplashScreen
import androidx.annotation.DoNotInline
import androidx.annotation.RequiresApi

@RequiresApi(33)
internal object MainActivityApiHelpers {
    @DoNotInline
    fun backInvokedDispatcher(activity: MainActivity): OnBackInvokedDispatcher =
        activity.onBackInvokedDispatcher

    @DoNotInline
    @RequiresApi(31)
    fun splashScreen(activity: MainActivity): SplashScreen =
        activity.splashScreen
}
