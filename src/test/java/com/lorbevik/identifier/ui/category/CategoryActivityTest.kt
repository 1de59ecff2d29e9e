/*
 * Checks the category screen against two categories stored straight into the local database: tab
 * order, page contents, the stamp a tap opens, the back icon and the ad banner's response to a
 * purchase. Loading runs off the main thread, so open polls the looper until both the data and the
 * tabs have arrived.
 */
package com.lorbevik.identifier.ui.category

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.base.billing.BillingPref
import com.lorbevik.identifier.data.model.StampCategory
import com.lorbevik.identifier.data.model.StampEntity
import com.lorbevik.identifier.testing.AppRule
import com.lorbevik.identifier.ui.detail.DetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.StampRepository

@RunWith(RobolectricTestRunner::class)
class CategoryActivityTest {
    @get:Rule
    val app = AppRule()

    /**
     * Every stamp shares the same country, year and two-item list; only the id and the name
     * differ.
     */
    private fun stamp(id: Int) = StampEntity(id, "Stamp $id", "USA", "1930", listOf("a", "0"))

    /** Stores two categories (stamp 4 in both, at other positions) and opens the screen. */
    private fun open(key: String?): CategoryActivity {
        GlobalContext.get().get<StampRepository>().localDataSource.localDatabase.stampDao().insertCategories(
            listOf(StampCategory(0, "airmail", listOf(stamp(4), stamp(1))), StampCategory(1, "flag", listOf(stamp(3), stamp(4)))))
        val intent = Intent(RuntimeEnvironment.getApplication(), CategoryActivity::class.java).putExtra("CATEGORY", key)
        val activity = Robolectric.buildActivity(CategoryActivity::class.java, intent).setup().get()
        // Up to 500 rounds of idling and 20 ms sleeps, about 10 seconds; on timeout the activity
        // is still returned and the assertions fail instead.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (activity.categories.size == 2 && activity.binding.tabLayout.tabCount == 2) return activity
            Thread.sleep(20)
        }
        return activity
    }

    private fun tabs(activity: CategoryActivity) =
        (0 until activity.binding.tabLayout.tabCount).map { activity.binding.tabLayout.getTabAt(it)!!.text.toString() }

    private fun page(activity: CategoryActivity, index: Int): RecyclerView {
        // The pager's first child is its internal RecyclerView, and each page's item view is
        // itself that page's stamp list.
        val pages = activity.binding.viewPager.getChildAt(0) as RecyclerView
        // Throws if the page has not been laid out, since no view holder exists for it then.
        return pages.findViewHolderForAdapterPosition(index)!!.itemView as RecyclerView
    }

    @Test
    fun storedKeyShowsOneTabPerCategorySelectedFirst() {
        val activity = open("flag")
        // The key's category comes first, ahead of the stored order airmail, flag.
        assertEquals(listOf("flag", "airmail"), tabs(activity))
        assertEquals(2, page(activity, 0).adapter!!.itemCount)
    }

    @Test
    fun stampTapOpensDetailWithTheIdAtItsPositionInItsOwnCategory() {
        val activity = open("flag")
        // Stamp 4 is second in "flag" and first in "airmail": only its own category matches.
        page(activity, 0).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(DetailActivity::class.java.name, started.component!!.className)
        assertEquals(4, started.getIntExtra("stampID", 0))
        // A null here proves the tap started one screen only.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun backFinishes() {
        val activity = open("flag")
        activity.binding.toolbar.imgAction.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun bannerFollowsPremiumState() {
        val activity = open("flag")
        assertEquals(View.VISIBLE, activity.binding.flBannerAd.visibility)
        BillingPref.purchased.set(true)
        // The premium change reaches the screen through queued main-thread work, hence the idle
        // before checking.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, activity.binding.flBannerAd.visibility)
        assertEquals(View.GONE, activity.binding.toolbar.btnAction.visibility)
    }

    @Test
    fun withoutKeyTheCategoriesStillShow() {
        assertEquals(listOf("airmail", "flag"), tabs(open(null)))
    }
}
