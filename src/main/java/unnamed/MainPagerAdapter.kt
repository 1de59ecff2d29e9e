/*
 * Supplies the main screen's four pages to a ViewPager2: home, search, collections and settings at
 * positions 0 to 3.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.lorbevik.identifier.ui.home.HomeFragment

/** The main screen's four pages, in the bottom menu's order. */
class MainPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    override fun getItemCount(): Int = 4

    /**
     * A new fragment is built on each call; any position from 3 up gives the settings page.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> HomeFragment()
        1 -> SearchFragment()
        2 -> CollectionsFragment()
        else -> SettingsFragment()
    }
}
