/*
 * Keeps the bottom menu's checked item in step with the pager's page.
 */
package unnamed

import androidx.viewpager2.widget.ViewPager2

/** Keeps the bottom menu on the shown page; checking the item does not call the selection listener. */
class MainPageChangeCallback(
    private val binding: MainBinding,
    private val menuIds: IntArray,
    private val pager: ViewPager2
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        // menuIds needs an entry per page; an id the menu lacks makes findItem return null, and
        // this line then throws.
        binding.bnvMenu.menu.findItem(menuIds[position]).isChecked = true
    }
}
