/*
 * Moves the introduction pager one page forward for index 0 and one page back for index 1; other
 * indices do nothing.
 */
package unnamed

import android.view.View

/** The introduction's page buttons: index 0 shows the next page, 1 the previous one. */
class PageButtonClickListener(private val binding: IntroduceBinding, private val index: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        val pager = binding.viewPagerIntroduce
        when (index) {
            // ViewPager2 clamps the target to the adapter's range, so next on the last page or
            // previous on the first leaves the page unchanged.
            0 -> pager.currentItem = pager.currentItem + 1
            1 -> pager.currentItem = pager.currentItem - 1
        }
    }
}
