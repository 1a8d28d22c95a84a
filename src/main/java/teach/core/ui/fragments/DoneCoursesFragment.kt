/*
 * Lists finished courses for the current account that are not part of a program, taken either from
 * a supplied list or from the local Realm store. refreshList sets the placeholder for search or
 * plain mode, filters by searchName, sorts and hands the result to the adapter. setData makes
 * finishedDate the default sort before delegating to the base class. getData requests the first
 * page of archived courses. A result with request code 20 deletes the cached finished rows, stores
 * the new sort and reloads through onRefresh.
 */
package teach.core.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import io.realm.Case
import io.realm.Realm
import teach.core.R
import teach.core.models.CourseModel
import teach.core.utils.Consts
import teach.core.utils.Prefs

class DoneCoursesFragment : BaseCoursesFragment() {
    companion object {
        fun newInstance() = DoneCoursesFragment()
    }

    override fun refreshList(search: String, list: List<CourseModel>?) {
        // Exceptions from the view lookups or the query are swallowed, and nothing is reported.
        try {
            // use closes the Realm whether the block returns normally or throws.
            Realm.getDefaultInstance().use { realm ->
            view!!.findViewById<TextView>(R.id.placeHolderText)
                .setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    if (mainActivity.isSearch) R.mipmap.img_no_search_result else R.mipmap.courses,
                    0,
                    0
                )
            view!!.findViewById<TextView>(R.id.placeHolderText)
                .setText(if (mainActivity.isSearch) R.string.no_results else R.string.no_done_courses)
            // A supplied list is filtered in memory against the lowercased search text. With no
            // list, Realm is queried with a case-insensitive contains on DONE_COURSE rows. The
            // query results are copied out so the adapter can keep them after the Realm closes.
            list?.let {
                adapter.setAll(sortList((if (search.isEmpty())
                    it
                else
                    it.filter { x -> x.searchName.contains(search.lowercase()) }) as MutableList<CourseModel>))
            } ?: adapter.setAll(
                sortList(
                    realm.copyFromRealm(
                        if (search.isEmpty())
                            realm.where(CourseModel::class.java).equalTo("type", Consts.DONE_COURSE)
                                .and()
                                .equalTo("accountId", Prefs.getXAccountId(context))
                                .and()
                                .equalTo("isInProgram", false)
                                .findAll()
                        else
                            realm.where(CourseModel::class.java).equalTo("type", Consts.DONE_COURSE)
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
            }
        } catch (_: Exception) {
        }
    }

    override fun onClick(v: View?) {
        return
    }

    override fun setOnClickListener(onClickListener: View.OnClickListener?) {
        return
    }

    /**
     * Called from BaseFragment.onActivityCreated after onCreateView, so view!! already has a view
     * to return.
     */
    override fun setData(savedInstanceState: Bundle?) {
        // sortType already holds finishedDate when super.setData runs.
        sortType = "finishedDate"
        view!!.findViewById<TextView>(R.id.placeHolderText).setText(R.string.no_done_courses)
        super.setData(savedInstanceState)
    }

    override fun getData() {
        // Always requests page 1 with the archived status, filed under DONE_COURSE.
        coursesController?.start(Prefs.getOauthToken(context), "archived", 1, Consts.DONE_COURSE)
    }

    override fun isDoneMode(): Boolean {
        // Reports finished-course mode to BaseCoursesFragment.
        return true
    }

    override fun getClickAction(): String {
        return "finishcourse_cart"
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 20 deletes cached finished rows, enables search mode and reloads. Any
        // other code turns the filter indicator off.
        if (requestCode == 20) {
            mainActivity.isSearch = true
            val realm = Realm.getDefaultInstance()
            val courses =
                realm.where(CourseModel::class.java).equalTo("type", Consts.DONE_COURSE).and()
                    .equalTo("accountId", Prefs.getXAccountId(context))
                    .and()
                    .equalTo("isInProgram", false)
                    .findAll()
            // deleteAllFromRealm must run inside a write transaction. It removes exactly the rows
            // that refreshList queries for this account.
            realm.beginTransaction()
            courses.deleteAllFromRealm()
            realm.commitTransaction()
            data?.extras?.let { bundle ->
                sortType = if (bundle.getInt("sortIndex") == 0) "finishedDate" else "listenersCount"
            }
            // Resets paging and calls getData for archived courses.
            onRefresh()
        } else {
            mainActivity.isFilterActive(false)
        }
    }
}
