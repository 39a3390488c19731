package io.tordazo

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import io.tordazo.ui.component.welcome.WelcomeActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The start: does the host's part (backend stand-in, the setting that points the app at it, the
 * key store stand-in, the manifest's startup provider) and launches the launcher activity, then
 * prints what the screen shows and where the app goes next.
 *   mvn -B test -Dtest=LaunchExample
 */
@RunWith(RobolectricTestRunner::class)
class LaunchExample {
    @Test
    fun launch() {
        TestHost.start()
        val activity = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        println("== ${activity.javaClass.simpleName} shows:")
        printTexts(activity.window.decorView)
        println("== next screen: " + shadowOf(activity).nextStartedActivity?.component?.className)
    }

    private fun printTexts(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) println("  " + view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
