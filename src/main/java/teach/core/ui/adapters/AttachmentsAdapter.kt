/*
 * Lists attachment files by name and readable size, and removes a row when its delete control is
 * tapped, then tells the optional AttachmentChangedListener that the count changed. The file list
 * is shared with BaseAdapter, which performs the removal and the notifications.
 */
package teach.core.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import java.io.File
import java.lang.ref.WeakReference
import teach.core.R
import teach.core.utils.getFileSize

class AttachmentsAdapter(private val dataList: MutableList<File>,private val changedListener: AttachmentChangedListener?) : BaseAdapter<File,AttachmentViewHolder>(dataList) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttachmentViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_attachment, parent, false)
        return AttachmentViewHolder(view)
    }

    override fun setHolderData(viewHolder: AttachmentViewHolder, position: Int) {
        val file = dataList[position]
        viewHolder.name.text = file.name
        viewHolder.size.text = getFileSize(file.length().toDouble())
        // The position is fixed at bind time; removeAt rebinds the rows after a removed one, so
        // their listeners get the new positions. The weak reference stops the listener from
        // keeping the adapter alive.
        viewHolder.delete.setOnClickListener(DeleteClickListener(WeakReference(this),position))
    }

    interface AttachmentChangedListener{
        fun itemCountChanged()
    }

    private class DeleteClickListener(private val weakRef: WeakReference<AttachmentsAdapter>, private val position: Int):
        View.OnClickListener {
        override fun onClick(v: View) {
            weakRef.get()?.let {adapter ->
                adapter.removeAt(position)
                adapter.changedListener?.itemCountChanged()
            }
        }

    }

}
