/*
 * Base class for fragments that inflate a layout, bind it with ButterKnife and leave their content
 * to subclass hooks. onCreateView inflates getLayoutId into mainView and marks the fragment as
 * new. onActivityCreated then wires the swipe container, caches the host as BaseActivity, resets
 * paging, hooks the collapsing app bar title and finally calls setData. Pull-to-refresh and the
 * nested pagination listener both drive getData and share page and isScroll as paging state. The
 * click listener passed to subclasses is attached in onStart and removed in onStop.
 */
package teach.core.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import butterknife.ButterKnife
import butterknife.Unbinder
import com.google.android.material.appbar.AppBarLayout
import java.lang.ref.WeakReference
import teach.core.R
import teach.core.ui.activities.BaseActivity
import teach.core.utils.PaginationScrollListener

abstract class BaseFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    lateinit var baseActivity: BaseActivity
    protected var swipeContainer: SwipeRefreshLayout? = null
    /**
     * OnScrollStateChanged reports this as its isLoading flag. It is cleared on refresh and before
     * each paged load.
     */
    protected var isScroll = false
    protected var isNew = false
    protected var page: Int = 1
    protected var mainView: View? = null
    private var unbinder: Unbinder? = null
    protected abstract fun getLayoutId(): Int
    protected abstract fun setData(savedInstanceState: Bundle?)
    protected abstract fun getData()
    protected abstract fun setOnClickListener(onClickListener: View.OnClickListener?)
    protected abstract fun setSwipeRefreshLayout(): SwipeRefreshLayout?

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mainView = inflater.inflate(getLayoutId(), container, false)
        mainView?.let {
            unbinder = ButterKnife.bind(this, it)
        }
        // Makes the next onActivityCreated reset isScroll and page to the first page.
        isNew = true

        if (mainView == null) {
            mainView = inflater.inflate(getLayoutId(), container, false)
        }
        return mainView
    }

    override fun onDestroyView() {
        mainView = null
        // Unbinding after the view is dropped releases ButterKnife's view references. Nulling
        // unbinder turns a repeated call into a no-op.
        unbinder?.unbind()
        unbinder = null
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        swipeContainer = setSwipeRefreshLayout()
        activity?.let {
            // The host must be a BaseActivity; any other host makes this cast throw
            // ClassCastException.
            baseActivity = it as BaseActivity
        }
        if (isNew) {
            isScroll = false
            page = 1
        }

        swipeContainer?.setOnRefreshListener(this)
        mainView?.findViewById<AppBarLayout>(R.id.appBar)?.addOnOffsetChangedListener(
            object : AppBarLayout.OnOffsetChangedListener {
                // verticalOffset: 0 = expanded, -scrollRange = collapsed
                var scrollRange = -1
                var isShow = false;
                // The range is read once, on the first callback. Example: with a total range of
                // 200, offset -200 shows titleCenter, and moving back to -150 hides it once.
                // isShow stops repeated hides while the bar stays expanded.
                override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                    if (scrollRange == -1) {
                        scrollRange = appBarLayout.getTotalScrollRange()
                    }

                    if (scrollRange + verticalOffset == 0) {
                        isShow = true
                        mainView?.findViewById<View>(R.id.titleCenter)?.isVisible = true
                    } else if (isShow) {
                        isShow = false
                        mainView?.findViewById<View>(R.id.titleCenter)?.isVisible = false
                    }
                }
            })
        // Runs last, so subclasses see baseActivity, swipeContainer and the reset paging state.
        setData(savedInstanceState)
    }


    override fun onRefresh() {
        isScroll = false
        page = 1
        getData()
        // The spinner is cleared as soon as getData returns, not when its data arrives.
        swipeContainer?.isRefreshing = false
    }

    override fun onStart() {
        super.onStart()
        // Subclass click handling is live only while the fragment is started.
        setOnClickListener(this)
    }

    override fun onStop() {
        super.onStop()
        setOnClickListener(null)
    }

    class OnScrollStateChanged(
        private val weakRef: WeakReference<BaseFragment>,
        layoutManager: LinearLayoutManager
    ) : PaginationScrollListener(layoutManager) {

        /**
         * Never reports a last page, so only isLoading gates further loads.
         */
        override val isLastPage: Boolean
            get() = false

        override val isLoading: Boolean
            get() {
                // Once the fragment has been collected, this reads as not loading.
                return weakRef.get()?.isScroll ?: false
            }

        override fun loadMoreItems() {
            weakRef.get()?.apply {
                isScroll = false
                getData()
            }
        }
    }

}
