/*
 * Shows one page-by-page list of events for a filter read from the fragment arguments, fetched
 * through EventsController with this fragment as its callback. setData builds the controller,
 * adapter and list, then calls getData for the first load. Each onResponse either replaces the
 * list (on page 1) or appends to it, advances the page counter and decides whether more pages may
 * follow. search stores a query that later getData calls send with the page and filter.
 */
package teach.core.ui.fragments.events

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import java.lang.ref.WeakReference
import teach.core.R
import teach.core.api.events.EventsController
import teach.core.models.Event
import teach.core.ui.adapters.BaseAdapter
import teach.core.ui.adapters.EventsAdapter
import teach.core.ui.fragments.BaseFragment
import teach.core.utils.showToastMessage

class EventsSectionFragment : BaseFragment(), BaseAdapter.BaseItemClicked<Event>, EventsController.EventsCallback {

    private lateinit var adapter: EventsAdapter
    private var controller: EventsController? = null
    private var query: String? = null
    /**
     * Starts as "active" and is replaced from the arguments in setData; it is sent with every
     * request and also picks the empty-list text.
     */
    private var filter: String = "active"

    companion object {
        /**
         * The filter goes into the arguments bundle under "filter", which setData reads back, so
         * the fragment can be rebuilt with the same filter.
         */
        fun newInstance(filter: String): EventsSectionFragment {
            val fragment = EventsSectionFragment()
            fragment.arguments = Bundle().apply {
                this.putString("filter", filter)
            }
            return fragment
        }
    }

    override fun onClick(v: View?) {

    }

    override fun onDestroyView() {
        // controller is only set in setData, so the safe call covers a view destroyed before setup
        // finished.
        controller?.destroy()
        super.onDestroyView()
    }

    override fun getData() {
        baseActivity?.showProgressDialog()
        // A null query sends no search text; the safe call makes this a silent no-op if the
        // controller does not exist yet.
        controller?.start(page, filter, query)
    }

    override fun setData(savedInstanceState: Bundle?) {
        // A missing argument falls back to "active"; any other value shows the archived empty
        // message.
        filter = arguments?.getString("filter") ?: "active"
        requireView().findViewById<TextView>(R.id.placeHolderText)
            .setText(if (filter == "active") R.string.events_empty else R.string.events_archived_empty)
        // The controller must exist before getData at the end of this method, or the first load
        // would be skipped.
        controller = EventsController(this, baseActivity as Context)
        adapter = EventsAdapter(ArrayList(), this)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        val llManager = LinearLayoutManager(baseActivity as Context)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = llManager
        requireView().findViewById<RecyclerView>(R.id.recyclerView)
            .addOnScrollListener(OnScrollStateChanged(WeakReference(this), llManager))
        getData()
    }

    override fun getLayoutId(): Int = R.layout.fragment_events_section

    override fun setOnClickListener(onClickListener: View.OnClickListener?) {
    }

    private fun checkPlaceholder() {
        requireView().findViewById<RelativeLayout>(R.id.placeHolderLayout).visibility =
            if (adapter.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun onResponse(events: ArrayList<Event>) {
        baseActivity.dismissProgressDialog()
        // Page 1 means a fresh load, so old items are cleared instead of having new ones appended.
        if (page == 1) {
            if (adapter.itemCount > 0) {
                adapter.clear()
            }
        }
        // A full page of 20 marks that more may follow: 20 results set isScroll true, 7 set it
        // false. page then moves on so the next getData asks for the following page.
        isScroll = events.size == 20
        page++
        adapter.addAll(events)
        // Runs after adding, so the placeholder shows only when the list is still empty.
        checkPlaceholder()
    }

    override fun onError(message: String) {
        baseActivity.dismissProgressDialog()
        showToastMessage(baseActivity as Context, message)
    }

    override fun onBaseItemClicked(data: Event, position: Int) {
        baseActivity.addFragment(
            EventDetailFragment.newInstance(
                data.id
            )
        )
    }

    internal fun search(query: String?) {
        // Kept so every later getData call carries this query until it is replaced.
        this.query = query
        onRefresh()
    }

    override fun setSwipeRefreshLayout(): SwipeRefreshLayout? = null
}
