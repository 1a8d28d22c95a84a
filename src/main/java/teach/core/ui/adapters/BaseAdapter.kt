/*
 * Base RecyclerView adapter over a list passed in by the caller. Subclasses create holders and
 * fill them in setHolderData, and this class attaches a row click that forwards to the optional
 * BaseItemClicked listener. Each edit method changes the list and then sends a change
 * notification. The list is the caller's own object, so changes made outside these methods need
 * the caller to notify.
 */
package teach.core.ui.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference

abstract class BaseAdapter<T, VH: RecyclerView.ViewHolder>(private val dataList: MutableList<T>, private val listener: BaseItemClicked<T>? = null): RecyclerView.Adapter<VH>() {

    protected abstract fun setHolderData(viewHolder: VH, position: Int)

    override fun getItemCount(): Int = dataList.size

    fun isEmpty() = dataList.isEmpty()

    fun addItems(items: List<T>?) {
        val size: Int = dataList.size
        items?.let { dataList.addAll(it) }
        // The inserted range starts at the old size, e.g. 3 items plus 2 new ones notifies
        // positions 3 and 4; null items changes nothing.
        items?.let { notifyItemRangeInserted(size, items.size) }
    }

    fun removeAt(position: Int) {
        dataList.getOrNull(position)?.let {
            dataList.removeAt(position)
            notifyItemRemoved(position)
            // Rebinding from the removed position onward refreshes the positions captured by click
            // listeners.
            notifyItemRangeChanged(position, dataList.size)
        }
    }

    fun insert(position: Int, item: T?) {
        item?.let {
            // The position must lie in 0..size, or the list throws IndexOutOfBoundsException.
            dataList.add(position, it)
            notifyItemInserted(position)
            notifyItemRangeChanged(position, dataList.size)
        }
    }

    fun clear() {
        dataList.clear()
        notifyDataSetChanged()
    }

    /**
     * Returns the live list, not a copy.
     */
    val all get() = dataList

    open fun setAll(collection: Collection<T>) {
        dataList.clear()
        dataList.addAll(collection)
        notifyDataSetChanged()
    }

    fun add(item: T){
        dataList.add(item)
        notifyDataSetChanged()
    }

    fun addAll(collection:Collection<T>){
        dataList.addAll(collection)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val o = dataList[position]
        // The item and position are captured at bind time, and the listener is looked up at click
        // time, so a null listener makes taps do nothing.
        holder.itemView.setOnClickListener(ItemClickListener<T,VH>(WeakReference(this),o,position))
        setHolderData(holder, position)
    }

    interface BaseItemClicked<T> {
        fun onBaseItemClicked(item: T, position: Int)
    }

    private class ItemClickListener<T,VH: RecyclerView.ViewHolder>(private val weakRef: WeakReference<BaseAdapter<T,VH>>, private val item: T, private val position: Int):
        View.OnClickListener {
        override fun onClick(v: View) {
            weakRef.get()?.let {baseAdapter ->
                baseAdapter.listener?.let {
                    it.onBaseItemClicked(item,position)
                }
            }
        }

    }

}
