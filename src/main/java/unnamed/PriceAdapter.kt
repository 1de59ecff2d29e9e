/*
 * Lists a stamp's prices in a RecyclerView. Each item_price row shows a title, a price and a
 * Glide-loaded image. A tap passes the row's position to onClick.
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
import com.lorbevik.identifier.data.model.StampPrice

/** The detail screen's price list: a row per price (title, price, image); a tap passes its position. */
class PriceAdapter(
    private val prices: List<StampPrice>,
    private val onClick: (Int) -> Unit,
) : RecyclerView.Adapter<PriceAdapter.Holder>() {

    /**
     * The holder keeps no view references, so onBindViewHolder looks the views up again on every
     * bind.
     */
    class Holder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_price, parent, false))

    override fun getItemCount() = prices.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val view = holder.itemView
        val price = prices[position]
        // The !! calls throw if item_price lacks one of the three ids.
        view.findViewById<TextView>(R.id.tvTitle)!!.text = price.title
        view.findViewById<TextView>(R.id.tvPrice)!!.text = price.price
        Glide.with(view).load(price.img).into(view.findViewById<ImageView>(R.id.imgPrice)!!)
        // The position is read at tap time, so it follows moves; a removed row reports
        // RecyclerView.NO_POSITION, which is -1.
        view.setOnClickListener { onClick(holder.bindingAdapterPosition) }
    }
}
