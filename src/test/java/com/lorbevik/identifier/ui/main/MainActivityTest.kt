/*
 * Drives the main screen's four-page pager and its pages under Robolectric against the local
 * server: menu and back navigation, camera and gallery permission paths into cropping and the
 * result screen, the home lists and premium links, search, the collection and settings. Pages are
 * found by the tags the pager gives them. Started intents are read from the application, so those
 * started from fragments count too. waitUntil bridges background loading by advancing the looper
 * and sleeping, and several tests replace the server's dispatcher to shape or delay answers.
 */
package com.lorbevik.identifier.ui.main

import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import com.base.billing.BillingPref
import com.base.billing.SubscriptionActivity
import com.lanvazo.stampsnap.R
import com.lorbevik.identifier.testing.AppRule
import com.lorbevik.identifier.ui.category.CategoryActivity
import com.lorbevik.identifier.ui.detail.DetailActivity
import com.lorbevik.identifier.ui.home.HomeFragment
import com.lorbevik.identifier.ui.result.ResultActivity
import com.yalantis.ucrop.UCropActivity
import java.io.File
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit.SECONDS
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import unnamed.CollectionsFragment
import unnamed.SearchFragment
import unnamed.SettingsFragment

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val app = AppRule()

    private val application get() = RuntimeEnvironment.getApplication()

    /**
     * Up to 300 rounds, each advancing the looper clock 20 ms and sleeping 20 ms of real time,
     * about 6 seconds; it fails the test when the condition never holds.
     */
    private fun waitUntil(condition: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            Thread.sleep(20)
        }
        fail("condition not met")
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : Fragment> MainActivity.page(i: Int): T = supportFragmentManager.findFragmentByTag("f$i") as T

    private fun launch(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also {
        // Setup alone may not have added all four pages, so launch waits until the fragment
        // manager holds four fragments.
        waitUntil { it.supportFragmentManager.fragments.size == 4 }
    }

    /**
     * Read from the application's shadow, which records starts from any activity or fragment; each
     * call consumes one intent.
     */
    private fun started(): Intent = shadowOf(application).nextStartedActivity

    private fun assertStarted(cls: Class<*>) = assertEquals(cls.name, started().component!!.className)

    @Test
    fun menuShowsEachPageFollowsThePagerAndBackReturnsHome() {
        val activity = launch()
        val binding = activity.binding
        listOf(R.id.search to 1, R.id.collections to 2, R.id.settings to 3, R.id.home to 0).forEach { (id, page) ->
            binding.bnvMenu.selectedItemId = id
            assertEquals(page, binding.vpHome.currentItem)
        }
        // Moving the pager directly must update the menu in return.
        binding.vpHome.setCurrentItem(2, false)
        assertEquals(R.id.collections, binding.bnvMenu.selectedItemId)
        // Back away from home returns to page 0 without finishing; back on home finishes.
        activity.onBackPressed()
        assertEquals(0, binding.vpHome.currentItem)
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun cameraAsksPermissionThenCapturesAndTheNewestPhotoGoesToCropThenResult() {
        val activity = launch()
        val shadow = shadowOf(activity)
        activity.binding.fabMedia.performClick()
        // The camera permission is requested under code 101; a denial answered with that code
        // shows an alert dialog.
        assertEquals(101, shadow.lastRequestedPermission.requestCode)
        activity.onRequestPermissionsResult(101, arrayOf(CAMERA), intArrayOf(PERMISSION_DENIED))
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing)

        shadowOf(application).grantPermissions(CAMERA)
        // With the permission granted, the home page's camera card starts the capture directly,
        // with request code 102.
        activity.page<HomeFragment>(0).binding.cvCamera.performClick()
        val capture = shadow.nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.action)
        assertEquals(102, capture.requestCode)

        val dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
        // Modification times are 1000, 2000 and 3000: the newest file is not a photo and is
        // skipped, so IMG_2 at 2000 must be the one sent to cropping.
        File(dir, "IMG_1.jpg").apply { writeText("old") }.setLastModified(1_000)
        val newest = File(dir, "IMG_2.jpg").apply { writeText("new") }
        newest.setLastModified(2_000)
        File(dir, "notes.txt").apply { writeText("not a photo") }.setLastModified(3_000)
        // The result intent is null, so the photo has to be found in the pictures folder rather
        // than read from the result.
        activity.onActivityResult(102, RESULT_OK, null)
        val crop = shadow.nextStartedActivityForResult
        assertEquals(UCropActivity::class.java.name, crop.intent.component!!.className)
        // The crop is started with request code 69, the code its result comes back under.
        assertEquals(69, crop.requestCode)
        assertEquals(Uri.fromFile(newest), crop.intent.getParcelableExtra<Uri>("com.yalantis.ucrop.InputUri"))

        val cropped = crop.intent.getParcelableExtra<Uri>("com.yalantis.ucrop.OutputUri")
        // The cropped file's URI travels on to the result screen under the URI_KEY extra.
        activity.onActivityResult(69, RESULT_OK, Intent().putExtra("com.yalantis.ucrop.OutputUri", cropped))
        val result = started()
        assertEquals(ResultActivity::class.java.name, result.component!!.className)
        assertEquals(cropped, result.getParcelableExtra<Uri>(".ui.main.URI_KEY"))
    }

    @Test
    fun galleryAsksThePermissionOfTheSdkOrOpensThePickerAndCropsThePick() {
        val activity = launch()
        val shadow = shadowOf(activity)
        val gallery = activity.page<HomeFragment>(0).binding.cvGallery
        gallery.performClick()
        // With the runner's SDK level the gallery asks for READ_MEDIA_IMAGES under code 103.
        assertEquals(103, shadow.lastRequestedPermission.requestCode)
        assertEquals(listOf(READ_MEDIA_IMAGES), shadow.lastRequestedPermission.requestedPermissions.toList())
        val sdk = Build.VERSION.SDK_INT
        // Faking SDK 32 for one click switches the request to READ_EXTERNAL_STORAGE; finally
        // restores the real level so later steps and tests are unaffected.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 32)
        try {
            gallery.performClick()
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
        assertEquals(listOf(READ_EXTERNAL_STORAGE), shadow.lastRequestedPermission.requestedPermissions.toList())

        shadowOf(application).grantPermissions(READ_MEDIA_IMAGES)
        gallery.performClick()
        // Once granted, the picker starts with code 104, and the URI in its result becomes the
        // crop input.
        assertEquals(104, shadow.nextStartedActivityForResult.requestCode)
        val picked = Uri.parse("content://media/external/images/media/7")
        activity.onActivityResult(104, RESULT_OK, Intent().setData(picked))
        val crop = shadow.nextStartedActivityForResult
        assertEquals(69, crop.requestCode)
        assertEquals(picked, crop.intent.getParcelableExtra<Uri>("com.yalantis.ucrop.InputUri"))
    }

    @Test
    fun homeListsTheMostValuableAndOpensDetailCategorySearchAndPremium() {
        val activity = launch()
        val home = activity.page<HomeFragment>(0)
        val binding = home.binding
        // The list fills from the server in the background, so the test waits for a row before
        // tapping.
        waitUntil { binding.rvMostValuable.childCount > 0 }
        assertEquals(View.GONE, binding.shimmerFrameLayout.visibility)
        binding.rvMostValuable.getChildAt(0).performClick()
        assertStarted(DetailActivity::class.java)

        binding.cvAirmail.performClick()
        val category = started()
        assertEquals(CategoryActivity::class.java.name, category.component!!.className)
        assertEquals("Airmail", category.getStringExtra("CATEGORY"))
        // A tap on the premium block's text reaches the offer behind it.
        val text = binding.clPremium.findViewById<View>(R.id.goPremium)!!
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            // A down and an up one pixel inside the text's left and top edges, sent through the
            // block's touch dispatch rather than as a direct click.
            binding.clPremium.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, text.left + 1f, text.top + 1f, 0))
        }
        // The click that follows the up event runs on the main looper, hence the idle.
        shadowOf(Looper.getMainLooper()).idle()
        assertStarted(SubscriptionActivity::class.java)
        // Without a purchase the toolbar shows the premium button instead of its icon.
        assertEquals(View.GONE, binding.clToolbar.imgAction.visibility)
        assertEquals(View.VISIBLE, binding.clToolbar.btnAction.visibility)
        binding.clToolbar.btnAction.performClick()
        assertStarted(SubscriptionActivity::class.java)
        binding.btnSearch.performClick()
        assertEquals(1, activity.binding.vpHome.currentItem)

        assertEquals(View.VISIBLE, binding.flBannerAd.visibility)
        BillingPref.purchased.set(true)
        // The purchase reaches the pages asynchronously, so the test waits for the banner to go
        // before checking the other premium views.
        waitUntil { binding.flBannerAd.visibility == View.GONE }
        assertEquals(View.GONE, binding.clPremium.visibility)
        assertEquals(View.GONE, activity.page<SettingsFragment>(3).binding.premiumLayout.btnPremium.visibility)
    }

    @Test
    fun homeRowWithoutStampIdOpensNothing() {
        // Only the most-valuable list is replaced, with one stamp that has a name but no id; every
        // other path still goes to the AppRule server.
        app.server.web.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                if (request.path!!.endsWith("mostValuableStamps")) MockResponse().setBody("""{"data":[{"name":"Unknown"}]}""")
                else app.server.dispatch(request)
        }
        val binding = launch().page<HomeFragment>(0).binding
        waitUntil { binding.rvMostValuable.childCount > 0 }
        binding.rvMostValuable.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(application).nextStartedActivity)
    }

    @Test
    fun homeShowsLoadingThenAToastWhenTheApiFails() {
        val answer = CountDownLatch(1)
        app.server.web.dispatcher = object : Dispatcher() {
            // Each answer is a 500 held until the latch opens or 10 seconds pass; blocking the
            // server thread keeps the home page loading long enough to see the shimmer.
            override fun dispatch(request: RecordedRequest) = MockResponse().setResponseCode(500).also { answer.await(10, SECONDS) }
        }
        val binding = launch().page<HomeFragment>(0).binding
        assertEquals(View.VISIBLE, binding.shimmerFrameLayout.visibility)
        // Releasing the answer lets the failure arrive, and the toast marks that it was handled.
        answer.countDown()
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(View.GONE, binding.shimmerFrameLayout.visibility)
        assertEquals(View.GONE, binding.rvMostValuable.visibility)
    }

    @Test
    fun searchFindsByNameCollectionsListsSavedStampsSettingsOpensSubscription() {
        val activity = launch()
        val search = activity.page<SearchFragment>(1)
        val collections = activity.page<CollectionsFragment>(2).binding
        // Search shows items before any typing, and the collection starts empty.
        waitUntil { search.items.isNotEmpty() && collections.emptyView.visibility == View.VISIBLE }
        search.binding.etSearch.setText("zeppelin")
        // The query is lowercase and the names are mixed case, so matching ignores case; waiting
        // for visible rows too makes the first child a match.
        waitUntil { search.items.isNotEmpty() && search.items.all { it.name!!.contains("Zeppelin") } && search.binding.recyclerView.childCount > 0 }
        search.binding.recyclerView.getChildAt(0).performClick()
        val detailIntent = started()
        assertEquals(102, detailIntent.getIntExtra("stampID", 0))
        val detail = Robolectric.buildActivity(DetailActivity::class.java, detailIntent).setup().get()
        waitUntil { detail.prices.isNotEmpty() }
        // Adding stamp 102 from its detail screen is what later puts one row in the collection.
        detail.binding.btnAdd.performClick()
        search.binding.etSearch.setText("no such stamp")
        waitUntil { search.binding.emptyView.visibility == View.VISIBLE }
        assertEquals(View.GONE, search.binding.recyclerView.visibility)

        activity.binding.vpHome.setCurrentItem(2, false)
        // The saved stamp appears as the collection's only row and opens its detail with id 102.
        waitUntil { collections.recyclerView.childCount == 1 }
        assertEquals(View.GONE, collections.emptyView.visibility)
        collections.recyclerView.getChildAt(0).performClick()
        assertEquals(102, started().getIntExtra("stampID", 0))

        activity.page<SettingsFragment>(3).binding.premiumLayout.btnPremium.performClick()
        assertStarted(SubscriptionActivity::class.java)
    }
}
