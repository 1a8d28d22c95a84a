/*
 * Shows the summary screen of one poll: it asks PollController for the poll of the current course
 * and the id passed in the intent, then fills the title, icon, subtitle, question count and take
 * button from the onResponsePoll callback. The controller is created in onCreate and destroyed in
 * onDestroy. The take button opens PollDetailActivity for a result, and any return from it sends
 * the request again so the shown status is refreshed. An empty response or an error closes the
 * screen.
 */
package teach.core.ui.activities.polls

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import java.util.ArrayList
import teach.core.R
import teach.core.api.poll.PollController
import teach.core.models.Poll
import teach.core.models.PollStatus
import teach.core.models.TestQuestion
import teach.core.ui.activities.BaseActivity
import teach.core.utils.Prefs

const val CODE_POLLS = 99
/**
 * Request code for the detail screen; onActivityResult matches on it to reload the poll.
 */
const val CODE_POLL_DETAIL = 98

class PollsActivity : BaseActivity(), PollController.PollCallback {

    companion object {
        /**
         * Packs the extras "id", "courseId" and "title"; this activity reads back only "id" and
         * "title".
         */
        fun newIntent(context: Context, courseId: Int, id: Int, name: String): Intent {
            return Intent(context, PollsActivity::class.java)
                .putExtra("id", id)
                .putExtra("courseId", courseId)
                .putExtra("title", name)
        }
    }

    override fun onDestroy() {
        controller?.destroy()
        super.onDestroy()
    }


    private var controller: PollController? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_polls)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        controller = PollController(this, this)
        sendRequest()

        findViewById<View>(R.id.ivBack).setOnClickListener {
            onBackPressed()
        }
        findViewById<View>(R.id.takePoll).setOnClickListener {
            startActivityForResult(
                PollDetailActivity.newIntent(
                    this,
                    intent.getIntExtra("id", -1)
                ), CODE_POLL_DETAIL
            )
        }
    }

    private fun sendRequest() {
        findViewById<View>(R.id.progress).visibility = View.VISIBLE
        // A missing "id" extra becomes -1, and the course is taken from Prefs rather than from the
        // "courseId" extra.
        controller?.start(Prefs.getCurrentCourse(this), intent.getIntExtra("id", -1))
    }


    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            CODE_POLL_DETAIL -> {
                // Reloads whatever the resultCode is, so coming back from the detail screen by
                // cancelling also refreshes the status.
                sendRequest()
            }
        }
    }

    public override fun onResponseSuccessEmpty() {
        // With no poll to show, the screen is simply closed.
        onBackPressed()
    }

    public override fun onResponsePollQuestions(items: ArrayList<TestQuestion>) {
        // do nothing
    }

    public override fun onResponsePoll(poll: Poll) {
        findViewById<View>(R.id.progress).visibility = View.GONE
        // A completed poll shows the completed string in place of the title passed in the intent.
        if (poll.status == PollStatus.COMPLETED) (findViewById<TextView>(R.id.pollTitle)).setText(R.string.completed_poll) else {
            findViewById<TextView>(R.id.pollTitle).text = intent.getStringExtra("title")
        }

        findViewById<ImageView>(R.id.pollIcon).setImageResource(if (poll.status == PollStatus.COMPLETED) R.drawable.ic_poll_ended else R.drawable.ic_poll_start)
        findViewById<TextView>(R.id.pollSubtitle).text = if (poll.status == PollStatus.COMPLETED) poll.finalMessage else poll.introduction
        if (poll.status == PollStatus.COMPLETED) {
            // The subtitle's text and visibility follow the status: a completed poll shows
            // finalMessage only if showFinalMessage is set, any other status shows introduction
            // only if showIntroduction is set. For example, a NEW poll with showIntroduction false
            // hides the subtitle.
            findViewById<TextView>(R.id.pollSubtitle).visibility = if (poll.showFinalMessage) View.VISIBLE else View.GONE
        } else(findViewById<TextView>(R.id.pollSubtitle)).visibility = if (poll.showIntroduction) View.VISIBLE else View.GONE


        findViewById<TextView>(R.id.pollCount).text = "${poll.questionsCount}"
        // Only NEW polls can be taken; every other status hides the button.
        findViewById<Button>(R.id.takePoll).visibility = if (poll.status == PollStatus.NEW) View.VISIBLE else View.GONE

    }

    public override fun onError(text: String) {
        // The error text is not shown; the screen just closes.
        onBackPressed()
    }
}
