/*
 * Lists course materials as link rows, reusing the document-file layout with the download and size
 * views hidden. The required listener receives row taps through BaseAdapter.
 */
package teach.core.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import teach.core.R
import teach.core.models.Material

class CourseLinkAdapter(private val dataList: MutableList<Material>, listener: BaseItemClicked<Material>) : BaseAdapter<Material, ViewHolderLink>(dataList, listener) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderLink {
        val view =  LayoutInflater.from(parent.context).inflate(R.layout.item_document_file, parent, false)
        return ViewHolderLink(view)
    }

    override fun setHolderData(viewHolder: ViewHolderLink, position: Int) {
        val material = dataList[position]
        viewHolder.name.text = material.title
        viewHolder.name.maxLines = 2
        // The icon text is the part of source after its last dot, e.g. "notes.pdf" gives "pdf". A
        // source with no dot gives the whole string, and a null source gives an empty one.
        viewHolder.icon.text = material.source?.split(".")?.lastOrNull() ?: ""
        viewHolder.download.visibility = View.GONE
        viewHolder.size.visibility = View.GONE
    }
}
