/*
 * Shows a poll's questions one page at a time and sends the answers after the last one. The
 * questions come from PollQuestionsController for the current course and the poll id in the
 * intent. They are sorted by position and stored in the shared PollQuestionsHelper.allItems, and
 * each page fragment gets only its index. A strip of plain views above the pager marks the
 * current, answered and unanswered questions. Paging happens only through the arrow buttons and
 * goForward, which holds back until a required question has an answer. When sending succeeds with
 * an empty reply, the shared list is cleared and the screen finishes with RESULT_OK.
 */
package teach.core.ui.activities.polls

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2

import kotlinx.android.synthetic.main.activity_poll_detail.*

import teach.core.R
import teach.core.api.poll.PollController
import teach.core.api.poll.PollQuestionsController
import teach.core.models.Poll
import teach.core.models.TestQuestion
import teach.core.ui.activities.BaseActivity
import teach.core.ui.adapters.ViewPagerAdapter
import teach.core.ui.fragments.PollQuestionFragment
import teach.core.utils.Prefs
import teach.core.utils.data.PollQuestionsHelper

class PollDetailActivity : BaseActivity(), PollController.PollCallback {

    private var controller: PollQuestionsController? = null

    companion object {
        /**
         * Stores the poll id under "id", which getPollItems and sendPollResults read back with -1
         * as the default.
         */
        fun newIntent(context: Context, id: Int): Intent {
            return Intent(context, PollDetailActivity::class.java).putExtra("id", id)
        }
    }

    override fun onDestroy() {
        controller?.destroy()
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_poll_detail)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        controller = PollQuestionsController(this, this)

        getPollItems()

        ivBack.setOnClickListener {
            onBackPressed()
        }

        ivRight.setOnClickListener {
            goForward()
        }

        ivLeft.setOnClickListener {
            goBack()
        }
    }

    private fun getPollItems() {
        progress.visibility = View.VISIBLE
        controller?.start(
            courseId = Prefs.getCurrentCourse(this@PollDetailActivity),
            id = intent.getIntExtra("id", -1)
        )
    }

    private fun sendPollResults() {
        progress.visibility = View.VISIBLE
        controller?.sendResults(
            courseId = Prefs.getCurrentCourse(this@PollDetailActivity),
            id = intent.getIntExtra("id", -1)
        )
    }

    /**
     * Moves on only when the current question exists and is optional or answered. On the last page
     * it sends the results instead; with 3 pages and currentItem 2, 3 - 1 == 2, so it sends. With
     * no adapter the count defaults to 1, so page 0 counts as the last.
     */
    internal fun goForward() {
        val question = PollQuestionsHelper.allItems.getOrNull(viewPager.currentItem)
        if (question != null && !question.isRequired ||
            question != null && question.hasAnswer()) {
            if ((viewPager?.adapter?.itemCount ?: 1) - 1 == viewPager?.currentItem) {
                sendPollResults()
            } else {
                viewPager.currentItem = viewPager.currentItem + 1
            }
        }
    }

    private fun goBack() {
        // Because swiping is off, this and goForward are the only ways to change page.
        viewPager.currentItem = viewPager.currentItem - 1
    }

    private fun setupViewPager(items: ArrayList<TestQuestion>) {
        // Turning off swiping stops the user from skipping past the answer check in goForward.
        viewPager.isUserInputEnabled = false
        val adapter = ViewPagerAdapter(this)
        tabs.removeAllViews()
        // The weight sum equals the question count, and each tab has weight 1, so the tabs split
        // the width equally; all of them share one params object.
        tabs.weightSum = items.size.toFloat()

        val params = LinearLayout.LayoutParams(
            0,
            ViewGroup.LayoutParams.MATCH_PARENT,
            1F
        )

        for (i in 0 until items.size) {
            adapter.addFragment(PollQuestionFragment.getInstance(i))

            val tab = View(this)
            tab.layoutParams = params
            tabs.addView(tab)
        }

        viewPager.adapter = adapter

        if (adapter.itemCount > 0) {
            // Keeps every page alive at once; the guard avoids a zero limit, which ViewPager2
            // rejects.
            viewPager.offscreenPageLimit = adapter.itemCount
        }

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                updateTabs(position)
            }
        })
    }

    /**
     * For position 0 of 5 questions the title reads the question label, 1, the "out of" label and
     * 5. The current tab is black even when answered, answered ones are green and the rest grey; a
     * missing child at an index is skipped.
     */
    private fun updateTabs(position: Int) {
        //set title
        questionTitle.text =
            "${getString(R.string.survey_question)} ${(position+1)} " +
                "${getString(R.string.out_of)} ${PollQuestionsHelper.allItems.size}"

        PollQuestionsHelper.allItems.forEachIndexed { index, item ->
            tabs.getChildAt(index)?.setBackgroundColor(
                ContextCompat.getColor(this, when {
                    position == index -> R.color.black
                    item.hasAnswer() -> R.color.main_green
                    else -> R.color.date_text_grey
                })
            )
        }

    }

    override fun onResponsePoll(poll: Poll) { }

    override fun onResponsePollQuestions(items: ArrayList<TestQuestion>) {
        progress.visibility = View.GONE
        // Sorting before storing makes page i match allItems[i], the index that goForward and
        // updateTabs use.
        items.sortBy{ it.position }
        PollQuestionsHelper.allItems = items
        setupViewPager(items)
    }

    override fun onResponseSuccessEmpty() {
        // Clears the shared list so these questions and answers do not carry over to the next
        // poll.
        PollQuestionsHelper.allItems.clear()
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Any error closes the screen without showing the text and leaves the progress visible.
     */
    override fun onError(text: String) { onBackPressed() }
}
