/*
 * Shared base for course list screens: it builds a CoursesAdapter, loads courses through
 * GetCoursesController and opens CourseActivity when a course is tapped. setData must run first,
 * because it sets mainActivity, the controller and the adapter that the other methods read.
 * Results arrive in onResponse and onError, which stop the refresh spinner and pass the list to
 * refreshList for subclasses to handle. sortList orders a list by sortType, and showPlaceholder
 * swaps the list for a placeholder when the adapter is empty.
 */
package teach.core.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import teach.core.App
import teach.core.R
import teach.core.api.courses.GetCoursesController
import teach.core.models.CourseModel
import teach.core.ui.activities.CourseActivity
import teach.core.ui.activities.MainActivity
import teach.core.ui.adapters.BaseAdapter
import teach.core.ui.adapters.CoursesAdapter
import teach.core.utils.Prefs

abstract class BaseCoursesFragment : BaseFragment(), BaseAdapter.BaseItemClicked<CourseModel>, GetCoursesController.ApiCallback {


    protected lateinit var adapter: CoursesAdapter
    protected var coursesController: GetCoursesController? = null
    protected lateinit var mainActivity: MainActivity
    var sortIndex: Int = 0
    protected var searchName: String = ""
    /**
     * Picks the sort key in sortList: deadline sorts ascending; startDate, finishedDate and
     * progress sort descending; any other value sorts by listener count descending.
     */
    protected var sortType = "startDate"

    override fun getLayoutId(): Int = R.layout.fragment_courses

    override fun setSwipeRefreshLayout(): SwipeRefreshLayout? = requireView().findViewById(R.id.swipeRefresh)

    protected abstract fun getClickAction(): String

    protected abstract fun isDoneMode(): Boolean

    /**
     * The controller is destroyed along with the view, and setData creates a new one when the view
     * is rebuilt.
     */
    override fun onDestroyView() {
        coursesController?.destroy()
        super.onDestroyView()
    }

    override fun setData(savedInstanceState: Bundle?) {
        mainActivity = activity as MainActivity
        coursesController = GetCoursesController(this, mainActivity)

        val data = ArrayList<CourseModel>()
        adapter = CoursesAdapter(data, isDoneMode(), this)
        requireView().findViewById<RecyclerView>(R.id.rvCourses).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.rvCourses).itemAnimator = DefaultItemAnimator()
        onRefresh()
    }

    protected fun showPlaceholder() {
        requireView().findViewById<RecyclerView>(R.id.rvCourses).visibility = if (adapter.isEmpty()) View.GONE else View.VISIBLE
        requireView().findViewById<RelativeLayout>(R.id.placeHolderLayout).visibility = if (adapter.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun onBaseItemClicked(item: CourseModel, position: Int) {
        // Clicks on an item whose id is -1 do nothing.
        if (item.id != -1) {
            mainActivity.isSearch = false
            Prefs.setCurrentCourse(context, item.id)
            val intent = Intent(context, CourseActivity::class.java)
            val bundle = Bundle()
            // The extra carries the concrete subclass name, so CourseActivity sees which screen
            // opened it.
            bundle.putString("type", javaClass.simpleName)
            bundle.putBoolean("isMy", false)
            intent.putExtras(bundle)
            startActivityForResult(intent, 0)
            App.sCtx.sendAction("click", getClickAction())
        }
    }

    fun search(q: String?) {
        val name = q ?: ""
        // The check compares against the raw query, then stores it with null mapped to empty. A
        // blank query skips onRefresh and passes a null list through onResponse.
        if (searchName != q) {
            searchName = name
            if (searchName.isBlank()) {
                onResponse(null)
            } else {
                onRefresh()
            }
        }
    }

    override fun onResponse(list: List<CourseModel>?) {
        swipeContainer?.isRefreshing = false
        refreshList(searchName, list)
    }

    override fun onError(errorCode: Int, text: String) {
        swipeContainer?.isRefreshing = false
        when (errorCode) {
            // Code 888 refreshes with a null list, the same path that a blank search takes.
            888 -> {
                refreshList(searchName, null)
            }
            403 -> {
                // Any exception thrown by accountBlocked is swallowed.
                try {
                    mainActivity.accountBlocked(text)
                } catch (ex: Exception) {
                }
            }
        }
    }

    protected fun sortList(list: MutableList<CourseModel>): MutableList<CourseModel> =
        if (sortType == "deadline") {
            // Lists of zero or one element are returned unchanged.
            if (list.size > 1) {
                list.sortBy { it.deadline }
            }
            list
        } else {
            if (list.size > 1) {
                // descending by the value selected with sortType
                list.sortWith(Comparator { o, o1 ->
                    val comparable = when (sortType) {
                        "startDate" -> o1.startDate
                        "finishedDate" -> o1.finishedDate
                        "progress" -> o1.progress.toLong()
                        else -> o1.listenersCount.toLong()
                    }
                    // o1's key goes first, which reverses the order: start dates 5 and 9 come out
                    // as 9, then 5.
                    compareValues(comparable, when (sortType) {
                        "startDate" -> o.startDate
                        "finishedDate" -> o.finishedDate
                        "progress" -> o.progress.toLong()
                        else -> o.listenersCount.toLong()
                    })
                })
            }
            list
        }

    /**
     * Does nothing here; subclasses override it to apply the search text and the list.
     */
    protected open fun refreshList(search: String, list: List<CourseModel>?) {}

}
