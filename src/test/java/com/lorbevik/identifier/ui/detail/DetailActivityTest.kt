/*
 * Exercises the stamp detail screen against the local server: rows and images for a known id, the
 * no-id and failure toasts, adding to and removing from the collection, and the premium lock on
 * price links. open polls the main looper until a condition on the screen holds, by default that
 * prices have arrived.
 */
package com.lorbevik.identifier.ui.detail

import android.content.Intent
import android.os.Looper
import android.view.View
import com.base.billing.BillingPref
import com.base.billing.SubscriptionActivity
import com.lanvazo.stampsnap.R
import com.lorbevik.identifier.data.model.TemplateStamp
import com.lorbevik.identifier.testing.AppRule
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.Resource

@RunWith(RobolectricTestRunner::class)
class DetailActivityTest {
    @get:Rule
    val app = AppRule()

    private fun open(id: Int, until: (DetailActivity) -> Boolean = { it.prices.isNotEmpty() }): DetailActivity {
        val intent = DetailActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), id)
        val activity = Robolectric.buildActivity(DetailActivity::class.java, intent).setup().get()
        // At most 500 rounds of idling and 20 ms sleeps; the screen is returned even if the
        // condition never held.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until(activity)) return activity
            Thread.sleep(20)
        }
        return activity
    }

    private fun string(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    @Test
    fun knownStampFillsRowsImagesAndPrices() {
        val activity = open(102)
        val table = activity.binding.tlDetail
        assertEquals("Zeppelin Over Atlantic", table.tvName.text.toString())
        assertEquals("USA", table.tvCountry.text.toString())
        assertEquals("Graf Zeppelin", table.tvSeries.text.toString())
        assertEquals(View.VISIBLE, table.trContainSeries.visibility)
        // A Glide target tag on the first image shows that a load was started into it.
        assertNotNull(activity.binding.imgFirstStamp.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag))
        // Stamp 102 has no second image: its "0" hides the second view.
        assertEquals(View.GONE, activity.binding.imgSecondStamp.visibility)
        assertEquals(2, activity.binding.rvStampPrice.adapter!!.itemCount)
        // A blank field hides its row.
        val detail = activity.stampDetail!!.copy(series = " ")
        // Posting a new success state makes the screen redraw from the edited copy, where a
        // whitespace-only series counts as blank.
        activity.viewModel.value.detailState.value = Resource.Success(TemplateStamp(detail))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, table.trContainSeries.visibility)
    }

    @Test
    fun withoutIdShowsNoDataAndLoadsNothing() {
        // The condition is already true after the first idle, since no loading is expected.
        open(0) { true }
        assertEquals(string(R.string.there_is_no_stamp_data), ShadowToast.getTextOfLatestToast())
        // takeRequest returns null only when nothing arrives within 300 ms, so any detail call
        // would fail this.
        assertNull(app.server.web.takeRequest(300, TimeUnit.MILLISECONDS))
    }

    @Test
    fun apiFailureShowsErrorToast() {
        // Id 999 makes the detail load fail; the wait ends at the first toast, whose text may go
        // on past the error prefix.
        open(999) { ShadowToast.getTextOfLatestToast() != null }
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(string(R.string.error_exception)))
    }

    @Test
    fun buttonAndIconAddAndRemoveTheStamp() {
        val activity = open(101)
        // The DAO behind the screen's own repository, so the check sees the rows the button wrote.
        val dao = activity.viewModel.value.repository.localDataSource.localDatabase.stampDao()
        assertEquals(string(R.string.add_to_my_collection), activity.binding.btnAdd.text.toString())
        activity.binding.btnAdd.performClick()
        assertTrue(dao.exists(101))
        assertEquals(string(R.string.remove_from_collection), activity.binding.btnAdd.text.toString())
        // createdFromResId gives the drawable resource the icon was last set from.
        assertEquals(R.drawable.ic_added_collection, shadowOf(activity.binding.imgAdd.drawable).createdFromResId)
        // A new screen reads the state from the database before its detail arrives.
        val again = open(101) { true }
        assertEquals(string(R.string.remove_from_collection), again.binding.btnAdd.text.toString())
        // The icon toggles the same state as the button: one tap removes the stamp.
        activity.binding.imgAdd.performClick()
        assertFalse(dao.exists(101))
        assertEquals(R.drawable.ic_add_collection, shadowOf(activity.binding.imgAdd.drawable).createdFromResId)
    }

    @Test
    fun priceLinkIsPremiumOnlyAndUnlockOpensSubscription() {
        val activity = open(101)
        val row = { activity.binding.rvStampPrice.findViewHolderForAdapterPosition(0)!!.itemView }
        // Before purchase a price row tap starts no activity; only the unlock text does.
        row().performClick()
        assertNull(shadowOf(activity).nextStartedActivity)
        activity.binding.tvUnlock.performClick()
        assertEquals(SubscriptionActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        BillingPref.purchased.set(true)
        // Lets the purchase change reach the screen, hiding the blur and the unlock text.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, activity.binding.blurView.visibility)
        assertEquals(View.GONE, activity.binding.tvUnlock.visibility)
        row().performClick()
        val link = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, link.action)
        // The link opens the first price's buy URL as a view intent.
        assertEquals(activity.prices[0].buyUrl, link.dataString)
        // The review request ran in setupListeners and left the screen working.
        assertFalse(activity.isFinishing)
    }
}
