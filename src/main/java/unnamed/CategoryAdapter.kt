/*
 * Each pager page is a full-size, two-column RecyclerView built in code, with no layout inflated.
 * Binding a page gives its grid a new StampAdapter over that category's items and the shared
 * onClick. Holders are recycled across positions, so the grid's adapter is replaced on every bind
 * rather than updated.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanvazo.stampsnap.R
import com.lorbevik.identifier.data.model.StampCategory
import com.lorbevik.identifier.data.model.StampEntity

/**
 * The category screen's pager: a page per category, each a grid of its stamps. A tap passes the
 * stamp and its position inside its own category.
 */
class CategoryAdapter(
    private val categories: List<StampCategory>,
    private val onClick: (StampEntity, Int) -> Unit,
) : RecyclerView.Adapter<CategoryAdapter.Page>() {

    class Page(val grid: RecyclerView) : RecyclerView.ViewHolder(grid)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Page {
        val grid = RecyclerView(parent.context)
        grid.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        grid.layoutManager = GridLayoutManager(parent.context, 2)
        return Page(grid)
    }

    /**
     * One page per category, so an empty list gives no pages.
     */
    override fun getItemCount() = categories.size

    override fun onBindViewHolder(holder: Page, position: Int) {
        holder.grid.adapter = StampAdapter(categories[position].items, R.layout.item_category_stamp, onClick)
    }
}
