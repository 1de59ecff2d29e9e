/*
 * Renders each stamp list it receives into a SearchFragment. It swaps the fragment's items in
 * place, switches between the list and the empty view, and then tells the adapter to redraw. The
 * items list is cleared and refilled rather than replaced, so any adapter holding that same list
 * sees the new contents.
 */
package unnamed

import android.view.View
import com.lorbevik.identifier.data.model.StampEntity

class SearchResultsCollector(
    private val fragment: SearchFragment
) : suspend (List<StampEntity>) -> Unit {
    override suspend fun invoke(list: List<StampEntity>) {
        with(fragment) {
            // Replaces the shown items with the new list; an empty list switches to the empty
            // view.
            items.clear()
            items.addAll(list)
            if (items.isEmpty()) {
                with(binding) {

                    recyclerView.visibility = View.GONE
                    emptyView.visibility = View.VISIBLE
                }
            } else {
                with(binding) {

                    recyclerView.visibility = View.VISIBLE
                    emptyView.visibility = View.GONE
                }
            }
            // Runs in both branches so the adapter redraws after the items were replaced.
            adapter.value.notifyDataSetChanged()
        }
    }
}
