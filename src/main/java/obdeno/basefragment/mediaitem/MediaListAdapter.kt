package obdeno.basefragment.mediaitem

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import obdeno.basefragment.R
import obdeno.basefragment.mediaitem.model.SelectableFile

/**
 * Shows each file as a thumbnail in the given item layout, with its name where the layout has a
 * name view, and reports taps to the listener.
 */
class MediaListAdapter(
    private val items: List<SelectableFile>,
    private val listener: OnItemClickListener,
    @LayoutRes private val itemLayout: Int
) : RecyclerView.Adapter<MediaListAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val card: CardView = view.findViewById(R.id.media_item_card)
        val image: ImageView = view.findViewById(R.id.media_item_image)
        val name: TextView? = view.findViewById(R.id.media_item_name)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(itemLayout, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        Glide.with(holder.image).load(item.file).into(holder.image)
        holder.name?.text = item.file?.nameWithoutExtension
        holder.card.setOnClickListener { listener.onItemClick(item, holder.bindingAdapterPosition, holder.card) }
    }

    override fun getItemCount() = items.size
}
