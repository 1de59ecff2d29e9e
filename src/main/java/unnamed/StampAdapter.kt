/*
 * RecyclerView adapter over a fixed list of stamps. Each holder is inflated from the layout
 * resource given at construction, and binding fills in the two texts and hands the first image to
 * Glide.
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
import com.lorbevik.identifier.data.model.StampEntity

/**
 * Stamps as rows (search and collections pages) or grid cells (a category page), after [layout]:
 * image, name, country; a tap gives the stamp and its position in [items].
 */
class StampAdapter(
    private val items: List<StampEntity>,
    private val layout: Int,
    private val onClick: (StampEntity, Int) -> Unit
) : RecyclerView.Adapter<StampAdapter.Holder>() {

    /**
     * Looks up the three views once per inflated row; the !! makes a layout lacking any of these
     * ids fail when the holder is created rather than at bind.
     */
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val img: ImageView = view.findViewById(R.id.imgStamp)!!
        val name: TextView = view.findViewById(R.id.tvName)!!
        val country: TextView = view.findViewById(R.id.tvCountry)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(layout, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val stamp = items[position]
        holder.name.text = stamp.name
        holder.country.text = stamp.country
        // images may be null or empty; firstOrNull then yields null and Glide is given a null
        // model.
        Glide.with(holder.img).load(stamp.images?.firstOrNull()).into(holder.img)
        // Reads bindingAdapterPosition at tap time instead of capturing position, so the index
        // follows shifted rows; it is RecyclerView.NO_POSITION (-1) for a row no longer bound.
        holder.itemView.setOnClickListener { onClick(stamp, holder.bindingAdapterPosition) }
    }
}
