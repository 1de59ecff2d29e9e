/*
 * Shows the home page's most valuable stamps in a RecyclerView. Each item_stamp row shows a name,
 * country and price and loads the image with Glide. A tap reports the row's position to onClick.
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
import com.lorbevik.identifier.data.model.MostValuableData

/** The home page's most valuable stamps: image, name, country, price; a tap gives the position. */
class MostValuableAdapter(
    private val list: List<MostValuableData>,
    private val onClick: (Int) -> Unit
) : RecyclerView.Adapter<MostValuableAdapter.Holder>() {

    /**
     * The holder looks up its four views once; the !! throws at creation if item_stamp lacks one
     * of the ids.
     */
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val img: ImageView = view.findViewById(R.id.imgStamp)!!
        val name: TextView = view.findViewById(R.id.tvName)!!
        val country: TextView = view.findViewById(R.id.tvCountry)!!
        val price: TextView = view.findViewById(R.id.tvPrice)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_stamp, parent, false))

    /**
     * The count is read live from the list, so entries added later appear once the owner notifies
     * the adapter.
     */
    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = list[position]
        holder.name.text = item.name
        holder.country.text = item.country
        holder.price.text = item.price
        Glide.with(holder.img).load(item.image).into(holder.img)
        // The position is read at tap time, so it follows moves; a removed row still on screen
        // reports RecyclerView.NO_POSITION, which is -1.
        holder.itemView.setOnClickListener { onClick(holder.bindingAdapterPosition) }
    }
}
