/*
 * Tests PurchaseUtils outside any activity: the order in which the purchase flow emits and the
 * all-or-nothing permission check. Koin is stopped after each test so the next test's application
 * can start it again.
 */
package unnamed

import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_MEDIA_IMAGES
import com.base.billing.BillingManager
import com.base.billing.BillingPref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PurchaseUtilsTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun purchasedEmitsStoredFlagFirstThenOnEachBillingChange() = runBlocking {
        val seen = mutableListOf<Boolean>()
        // Unconfined runs the collector inline up to its first suspension, so each emission lands
        // in seen before the next line runs.
        val job = launch(Dispatchers.Unconfined) { PurchaseUtils.purchased.collect { seen += it } }
        assertEquals(listOf(false), seen)
        // A billing change re-reads the stored flag, whatever value it carries.
        BillingManager.instance.purchaseState.emit(true)
        // The repeated false shows that the flow does not drop equal values.
        assertEquals(listOf(false, false), seen)
        BillingPref.purchased.set(true)
        assertEquals(listOf(false, false, true), seen)
        job.cancel()
    }

    @Test
    fun hasPermissionsNeedsEveryPermission() {
        // An empty list needs nothing, so it counts as granted.
        assertTrue(PurchaseUtils.hasPermissions(app, arrayListOf()))
        shadowOf(app).grantPermissions(CAMERA)
        assertTrue(PurchaseUtils.hasPermissions(app, arrayListOf(CAMERA)))
        // One missing permission is enough to fail, whatever else is granted.
        assertFalse(PurchaseUtils.hasPermissions(app, arrayListOf(READ_MEDIA_IMAGES, CAMERA)))
    }
}
