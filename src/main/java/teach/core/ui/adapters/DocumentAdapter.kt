/*
 * Lists documents as two row kinds: file rows with an extension badge, a size and a download
 * button, and folder rows, where the unnamed entry appears as a common folder at the top.
 * getItemViewType picks the row kind from the file type, onCreateViewHolder inflates the matching
 * holder, and setHolderData fills it. Download taps pass through a listener that holds the adapter
 * weakly and forwards the item to headerListener.
 */
package teach.core.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import java.lang.ref.WeakReference

import teach.core.R
import teach.core.models.Document
import teach.core.models.FileType
import teach.core.utils.getFileSize

class DocumentAdapter(private val dataList: MutableList<Document>,
                      private val headerListener: HeaderClickListener,
                      listener: BaseItemClicked<Document>) :
        BaseAdapter<Document, RecyclerView.ViewHolder>(dataList, listener) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_FILE ->
                ViewHolderFile(LayoutInflater.from(parent.context).inflate(R.layout.item_document_file, parent, false))
            else ->
                ViewHolderFolder(LayoutInflater.from(parent.context).inflate(R.layout.item_document_folder, parent, false))
        }
    }

    override fun getItemViewType(position: Int): Int {
        val document = dataList[position]
        return when {
            document.type != FileType.none -> TYPE_FILE
            else -> TYPE_FOLDER
        }
    }

    /**
     * Moves the first item with a null name to index 0 so that setHolderData treats it as the base
     * folder, then redraws the whole list. If no such item exists, the order is unchanged.
     */
    fun setBaseFolder() {
        val baseFolder = dataList.firstOrNull { it.name == null }
        baseFolder?.let {
            val index = dataList.indexOf(it)
            if (index != 0) {
                dataList.removeAt(index)
                dataList.add(0, it)
            }
        }
        notifyDataSetChanged()
    }

    override fun setHolderData(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val item = dataList[position]
        if (viewHolder is ViewHolderFolder) {
            // A base folder needs both position 0 and a null name, so setBaseFolder must run
            // before binding. An unnamed folder anywhere else gets a blank label and the plain
            // icon.
            val isBaseFolder = (position == 0 && item.name == null)
            when(isBaseFolder) {
                true -> viewHolder.folder.setText(R.string.common_folder)
                else -> viewHolder.folder.text = item.name
            }
            viewHolder.separator.visibility = when(isBaseFolder) {
                true -> View.VISIBLE
                else -> View.GONE
            }
            viewHolder.folder.setCompoundDrawablesRelativeWithIntrinsicBounds(when(isBaseFolder) {
                true -> R.drawable.ic_common_folder
                else -> R.drawable.ic_folder
            }, 0, 0, 0)
        } else if (viewHolder is ViewHolderFile) {
            viewHolder.name.text = item.name
            viewHolder.size.text = item.fileSize?.let { getFileSize(it.toDouble()) } ?: ""
            // The badge shows the text after the last dot, so report.pdf gives pdf; a name with no
            // dot shows the whole name.
            viewHolder.icon.text = item.fileName?.split(".")?.lastOrNull() ?: ""
            viewHolder.download.visibility = when (item.url) {
                null -> View.GONE
                else -> View.VISIBLE
            }
            // A fresh listener is set on every bind, so a recycled row never forwards the previous
            // item.
            viewHolder.download.setOnClickListener(CustomClickListener(WeakReference(this), item))
        }
    }

    private class CustomClickListener(private val weakRef: WeakReference<DocumentAdapter>,
                                      private val item: Document? = null): View.OnClickListener {
        override fun onClick(v: View?) {
            weakRef.get()?.let { adapter ->
                when(val doc = item) {
                    null -> {}
                    else -> adapter.headerListener.onDownloadClicked(doc)
                }
            }
        }
    }

    interface HeaderClickListener {
        fun onDownloadClicked(file: Document)
    }
}
