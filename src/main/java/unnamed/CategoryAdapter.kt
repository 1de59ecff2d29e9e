package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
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

    override fun getItemCount() = categories.size

    override fun onBindViewHolder(holder: Page, position: Int) {
        holder.grid.adapter = StampAdapter(categories[position].items)
    }

    inner class StampAdapter(private val stamps: List<StampEntity>) : RecyclerView.Adapter<StampAdapter.Cell>() {

        inner class Cell(view: View) : RecyclerView.ViewHolder(view)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Cell(LayoutInflater.from(parent.context).inflate(R.layout.item_category_stamp, parent, false))

        override fun getItemCount() = stamps.size

        override fun onBindViewHolder(holder: Cell, position: Int) {
            val view = holder.itemView
            val stamp = stamps[position]
            view.findViewById<TextView>(R.id.tvName)!!.text = stamp.name
            view.findViewById<TextView>(R.id.tvCountry)!!.text = stamp.country
            Glide.with(view).load(stamp.images?.firstOrNull()).into(view.findViewById<ImageView>(R.id.imgStamp)!!)
            view.setOnClickListener { onClick(stamp, holder.bindingAdapterPosition) }
        }
    }
}
