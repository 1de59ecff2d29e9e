/*
 * Walks the app's screens under Robolectric, starting from the launcher intent. It builds each
 * activity and advances the main looper one second at a time until the activity starts another one
 * or 30 seconds pass. It then saves a fixed-size render and repeats with the started intent. The
 * walk ends at the first screen that starts nothing within its window.
 */
package com.lorbevik.identifier

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.lorbevik.identifier.testing.AppRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit.SECONDS

/**
 * The start command (README): `mvn -B -ntp test -Dtest=StartApp`. Not a test of the normal run
 * (its name does not end in Test). AppRule starts the API stand-in and points base_url at it;
 * Robolectric creates BaseApp from the manifest. The manifest's launcher activity is launched,
 * the clock runs, and each screen the app moves on to is followed; every screen is written to
 * target/screens/ as a PNG and its activity's name printed.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @get:Rule
    val app = AppRule()

    @Test
    fun start() {
        println("API stand-in: ${app.server.baseUrl()}")
        val context = RuntimeEnvironment.getApplication()
        val dir = File("target/screens").apply { mkdirs() }
        // Null when the manifest has no launcher activity; the loop then never runs and no image
        // is written.
        var intent: Intent? = context.packageManager.getLaunchIntentForPackage(context.packageName)
        var screen = 0
        while (intent != null) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            // setup drives the activity through create, start and resume so that it is visible
            // before the wait begins.
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            println("Screen ${++screen}: ${type.name}")
            // Up to 30 s of app time: the screen shows, loads, and may move on by itself.
            intent = null
            for (second in 1..30) {
                Thread.sleep(100) // lets background work (API calls) land
                ShadowLooper.idleMainLooper(1, SECONDS)
                // Pops the oldest intent this activity has started; finding one ends the wait
                // early.
                intent = shadowOf(activity).nextStartedActivity
                if (intent != null) break
            }
            // Saved after the wait, so the image shows the screen as it was when it moved on, or
            // after the full 30 seconds.
            save(activity, File(dir, "$screen-${type.simpleName}.png"))
        }
    }

    private fun save(activity: Activity, file: File) {
        // Measures and lays out the decor view at exactly 1080×1920, so the image size does not
        // depend on the emulated display. NATIVE graphics mode makes draw produce real pixels.
        val decor: View = activity.window.decorView
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        decor.layout(0, 0, 1080, 1920)
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        // PNG is lossless, so the quality argument has no effect; use closes the stream.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
