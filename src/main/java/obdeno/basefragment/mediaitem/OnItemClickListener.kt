package obdeno.basefragment.mediaitem

import androidx.cardview.widget.CardView
import obdeno.basefragment.mediaitem.model.SelectableFile

interface OnItemClickListener {
    fun onItemClick(item: SelectableFile, position: Int, view: CardView)
}
