/*
 * Fills the matches grid. Each item_result cell shows a match's name and average score and loads
 * its image with Glide. A tap passes the cell's position to onClick.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lanvazo.stampsnap.R
import com.lorbevik.identifier.data.model.StampResult

/** The matches grid: a cell per StampResult (image, name, score); a tap gives its position. */
class ResultAdapter(
    private val stamps: List<StampResult>,
    private val onClick: (Int) -> Unit
) : RecyclerView.Adapter<ResultAdapter.Holder>() {

    /**
     * The holder looks up its views once; the !! throws at creation if item_result lacks one of
     * the ids.
     */
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val image = view.findViewById<ImageView>(R.id.imgResult)!!
        val name = view.findViewById<TextView>(R.id.tvResultName)!!
        val score = view.findViewById<TextView>(R.id.tvResultScore)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_result, parent, false))

    override fun getItemCount() = stamps.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val stamp = stamps[position]
        // A match without item info clears the name.
        holder.name.text = stamp.itemInfo?.name
        // A null average shows as 0.0, formatted through the result_score string.
        holder.score.text = holder.itemView.context.getString(R.string.result_score, stamp.avg ?: 0.0)
        Glide.with(holder.image).load(stamp.itemInfo?.image).into(holder.image)
        // This position is captured at bind time, unlike bindingAdapterPosition, so it stays the
        // bound index if items move without a rebind.
        holder.itemView.setOnClickListener { onClick(position) }
    }
}
