package ir.telvovio.device.app

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

// Helpers that drive MainActivity's screens as a person would: launch, wait, find, tap.

/** Lets the given time pass frame by frame, so that animations play as they would. */
fun idle(millis: Long) = repeat((millis / 16).toInt()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }

/** Launches MainActivity with frames drawn only as test time passes, so animations play in it. */
fun launch(): ActivityController<MainActivity> {
    ShadowChoreographer.setPaused(true)
    return Robolectric.buildActivity(MainActivity::class.java).setup()
}

/** MainActivity launched and past its splash, on Home. */
fun launchHome(): MainActivity = launch().get().also { idle(2_000) }

fun MainActivity.screen(): View = findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)

fun <T : View> View.all(type: Class<T>): List<T> =
    (if (type.isInstance(this)) listOf(type.cast(this)) else emptyList()) +
        ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).all(type) } }
            ?: emptyList())

fun View.texts() = all(TextView::class.java).map { it.text.toString() }

/** Taps the clickable view that holds the given text, as a person taps a row or a button. */
fun MainActivity.tap(text: Int) {
    var view: View = screen().all(TextView::class.java).first { it.text == getString(text) }
    while (!view.isClickable) view = view.parent as View
    view.performClick()
}

/** The page screen's WebView, error panel and progress bar, found as MainActivity builds them. */
class PageScreen(activity: MainActivity) {
    val web = activity.screen().all(WebView::class.java).single()
    val client = web.webViewClient
    val error = activity.screen().all(ScrollView::class.java).single()
    val progress = activity.screen().all(ProgressBar::class.java).single()
}
