/*
 * Lists open courses for the current account that are not part of a program, taken either from a
 * supplied list or from the local Realm store. refreshList first sets the placeholder icon and
 * text for search or plain mode. It then filters by searchName and passes the result through
 * sortList to the adapter. getData asks coursesController for the first page of open courses. When
 * a result with request code 20 arrives, the cached course rows are deleted, the chosen sort is
 * stored and onRefresh reloads.
 */
package teach.core.ui.fragments

import android.content.Intent
import android.view.View
import android.widget.TextView
import io.realm.Case
import io.realm.Realm
import teach.core.R
import teach.core.models.CourseModel
import teach.core.utils.Consts
import teach.core.utils.Prefs

class CoursesFragment : BaseCoursesFragment() {
    companion object {
        fun newInstance() = CoursesFragment()
    }

    override fun refreshList(search: String, list: List<CourseModel>?) {
        // Any exception here, including a null view making view!! throw, is swallowed silently.
        try {
            // The Realm is closed in the finally block even when the UI or query step throws.
            val realm = Realm.getDefaultInstance()
            try {
            view!!.findViewById<TextView>(R.id.placeHolderText)
                .setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    if (mainActivity.isSearch) R.mipmap.img_no_search_result else R.mipmap.courses,
                    0,
                    0
                )
            view!!.findViewById<TextView>(R.id.placeHolderText)
                .setText(if (mainActivity.isSearch) R.string.no_results else R.string.course_no_avail_courses)
            // A supplied list is filtered in memory against the lowercased search text, with
            // searchName compared as stored. Without a list, Realm is queried instead, using a
            // case-insensitive contains. copyFromRealm detaches the results so they stay usable
            // after realm.close().
            list?.let {
                adapter.setAll(sortList((if (search.isEmpty())
                    it
                else
                    it.filter { x -> x.searchName.contains(search.lowercase()) }) as MutableList<CourseModel>))
            } ?: adapter.setAll(
                sortList(
                    realm.copyFromRealm(
                        if (search.isEmpty())
                            realm.where(CourseModel::class.java).equalTo("type", Consts.ALL_COURSE)
                                .and()
                                .equalTo("accountId", Prefs.getXAccountId(context))
                                .and()
                                .equalTo("isInProgram", false)
                                .findAll()
                        else
                            realm.where(CourseModel::class.java).equalTo("type", Consts.ALL_COURSE)
                                .and()
                                .contains(
                                    "searchName",
                                    search.lowercase(),
                                    Case.INSENSITIVE
                                )
                                .and()
                                .equalTo("accountId", Prefs.getXAccountId(context))
                                .and()
                                .equalTo("isInProgram", false)
                                .findAll()
                    )
                )
            )
            showPlaceholder()
            } finally {
                realm.close()
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Clicks are not handled here, although BaseFragment still calls setOnClickListener from
     * onStart and onStop.
     */
    override fun onClick(v: View?) {}

    override fun setOnClickListener(onClickListener: View.OnClickListener?) {}

    override fun getData() {
        // Always requests page 1 with the open status, whatever the page field holds.
        coursesController?.start(Prefs.getOauthToken(context), "open", 1, Consts.ALL_COURSE)
    }

    override fun isDoneMode(): Boolean {
        return false
    }

    override fun getClickAction(): String {
        return "allcourse_cart"
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 20 clears the cache, switches to search mode and reloads with a new
        // sort. Any other code calls isFilterActive(false).
        if (requestCode == 20) {
            mainActivity.isSearch = true
            val realm = Realm.getDefaultInstance()
            val courses = realm.where(CourseModel::class.java).equalTo("type", Consts.ALL_COURSE)
                .and()
                .equalTo("accountId", Prefs.getXAccountId(context))
                .and()
                .equalTo("isInProgram", false)
                .findAll()
            // Deletion needs an open write transaction. The deleted rows are the same set that
            // refreshList reads when no list is passed.
            realm.beginTransaction()
            courses.deleteAllFromRealm()
            realm.commitTransaction()
            realm.close()
            data?.extras?.let { bundle ->
                sortIndex = bundle.getInt("sortIndex")
                // Bundle.getInt returns 0 for a missing key, so a missing key or 0 gives
                // startDate, 1 gives deadline and anything else gives listenersCount. Without
                // extras the sort is left unchanged.
                sortType = when (sortIndex) {
                    0 -> "startDate"
                    1 -> "deadline"
                    else -> "listenersCount"
                }
            }
            // Resets page and isScroll, then calls getData.
            onRefresh()
        } else {
            mainActivity.isFilterActive(false)
        }
    }
}
