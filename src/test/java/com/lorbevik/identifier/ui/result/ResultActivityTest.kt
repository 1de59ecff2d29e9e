/*
 * Checks the photo identification screen end to end against the local server: the photo goes to
 * cropStamp, the returned box crops it, the crop goes to detectStamp, and the matches fill a list
 * whose rows open the detail screen. Native graphics mode gives real bitmap pixels and PNG
 * decoding, which the size and colour checks need. serve records each upload so detectUpload can
 * decode exactly the picture that was sent.
 */
package com.lorbevik.identifier.ui.result

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import com.lanvazo.stampsnap.R
import com.lorbevik.identifier.testing.AppRule
import com.lorbevik.identifier.ui.detail.DetailActivity
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ResultActivityTest {
    private val stampColor = Color.rgb(0x3f, 0x7d, 0x3a)

    @get:Rule
    val app = AppRule()

    /** A 200×160 white photo with a stamp of stand-in stamp 102's colour at left 30, top 50, right 150, bottom 100. */
    private fun launch(withUri: Boolean = true): ResultActivity {
        val context = RuntimeEnvironment.getApplication()
        val photo = Bitmap.createBitmap(200, 160, Bitmap.Config.ARGB_8888)
        // White everywhere first; the clip then limits the second fill to the stamp rectangle, 120
        // by 50 pixels.
        Canvas(photo).apply { drawColor(Color.WHITE); clipRect(30, 50, 150, 100); drawColor(stampColor) }
        val file = File(context.cacheDir, "photo.png")
        file.outputStream().use { photo.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val intent = Intent(context, ResultActivity::class.java)
        if (withUri) intent.putExtra(".ui.main.URI_KEY", Uri.fromFile(file))
        return Robolectric.buildActivity(ResultActivity::class.java, intent).setup().get()
    }

    private fun waitUntil(done: () -> Boolean) {
        // A real-time deadline of 10 seconds; check throws IllegalStateException once it passes.
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * Concurrent because the server thread writes uploads while the test thread reads them.
     */
    private val bodies = java.util.concurrent.ConcurrentHashMap<String, ByteArray>()

    /** Keeps each API call's upload; serves [crop] for cropStamp (else the stand-in's answer). */
    private fun serve(crop: MockResponse? = null) {
        app.server.web.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val call = request.path!!.substringAfterLast('/')
                // Read from a clone so the request body is still whole when passed on to the
                // default dispatch.
                bodies[call] = request.body.clone().readByteArray()
                return if (crop != null && call == "cropStamp") crop else app.server.dispatch(request)
            }
        }
    }

    /** The picture uploaded to detectStamp, after the photo went to cropStamp as "image". */
    private fun detectUpload(): Bitmap {
        assertTrue(String(bodies["cropStamp"]!!).contains("name=\"image\""))
        val body = bodies["detectStamp"]!!
        assertTrue(String(body).contains("name=\"picture_upload\""))
        // ISO-8859-1 maps each byte to one char, so the index of the PNG signature is also its
        // byte offset in the multipart body.
        val start = String(body, Charsets.ISO_8859_1).indexOf("\u0089PNG")
        return BitmapFactory.decodeByteArray(body, start, body.size - start)
    }

    @Test
    fun cropsIdentifiesAndOpensTheClosestMatch() {
        serve()
        val activity = launch()
        waitUntil { activity.stamps.isNotEmpty() }
        // the box is applied as left, top, right, bottom
        val shown = (activity.binding.imgStamp.drawable as BitmapDrawable).bitmap
        // The box 30, 50, 150, 100 gives 150-30 = 120 wide and 100-50 = 50 high, and its corner
        // pixel is the stamp colour, not white.
        assertEquals(120 to 50, shown.width to shown.height)
        assertEquals(stampColor, shown.getPixel(0, 0))
        val upload = detectUpload()
        assertEquals(120 to 50, upload.width to upload.height)
        assertEquals(102, activity.stamps[0].cId)

        val rv = activity.binding.rvStampResult
        // Measured and laid out by hand so the first row has a view holder to tap.
        rv.measure(1080, 1920); rv.layout(0, 0, 1080, 1920)
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(DetailActivity::class.java.name, next.component!!.className)
        assertEquals(102, next.getIntExtra("stampID", 0))
    }

    @Test
    fun emptyCropAnswerUploadsTheWholePicture() {
        // An empty box string leaves the picture uncropped, so all 200 by 160 pixels are uploaded.
        serve(MockResponse().setBody("""{"data":""}"""))
        val activity = launch()
        waitUntil { activity.stamps.isNotEmpty() }
        val upload = detectUpload()
        assertEquals(200 to 160, upload.width to upload.height)
    }

    @Test
    fun shortCropAnswerCropsToThePictureEdges() {
        // Only left 30 and top 50 are given: the missing right and bottom become the picture
        // edges, giving 200-30 = 170 by 160-50 = 110.
        serve(MockResponse().setBody("""{"data":"30 50"}"""))
        val activity = launch()
        waitUntil { activity.stamps.isNotEmpty() }
        val upload = detectUpload()
        assertEquals(170 to 110, upload.width to upload.height)
    }

    @Test
    fun serverErrorShowsTheErrorToast() {
        serve(MockResponse().setResponseCode(500))
        val activity = launch()
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(activity.getString(R.string.error_exception)))
        // There is one request in all: after cropStamp fails, detectStamp is never called.
        assertEquals(1, app.server.web.requestCount)
    }

    @Test
    fun withoutUriNothingIsUploaded() {
        val activity = launch(withUri = false)
        // One idle lets start-up finish; the title is still set without a URI.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(R.string.result), activity.binding.llToolbar.tvTitle.text.toString())
        assertNull(app.server.web.takeRequest(300, TimeUnit.MILLISECONDS))
    }
}
