/*
 * Shows one poll question, chosen by the position argument from PollQuestionsHelper.allItems, and
 * collects the user's answer. setData prepares the inflater and dp scale, then initView builds the
 * header, buttons, attachments and the input widgets for the question type. Each input writes its
 * current value into textAnswer and calls showAnswerButton to toggle the answer button and bottom
 * bar. Pressing the answer button turns textAnswer into the stored answer format, stores it in
 * question.answer and asks PollDetailActivity to go forward. Position questions use drag-and-drop
 * or taps to move option texts between flowRoot and numbered drop zones, and tmpView holds the
 * view being moved.
 */
package teach.core.ui.fragments

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.DragEvent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.textfield.TextInputEditText
import com.nex3z.flowlayout.FlowLayout

import java.lang.ref.WeakReference
import java.util.ConcurrentModificationException

import kotlinx.android.synthetic.main.fragment_tests.view.*
import kotlinx.android.synthetic.main.item_nps_question.view.*

import org.json.JSONArray
import org.json.JSONObject

import teach.core.R
import teach.core.models.Attachment
import teach.core.models.QuestionData
import teach.core.models.TestQuestion
import teach.core.ui.activities.polls.PollDetailActivity
import teach.core.utils.JSEditorUtil
import teach.core.utils.data.PollQuestionsHelper

import widget.IndicatorSeekBar
import widget.OnSeekChangeListener
import widget.SeekParams

private const val POSITION = "position"

class PollQuestionFragment : BaseFragment(), TextWatcher {

    /**
     * Pixels per dp, set in setData. Every dp-based size below is multiplied by it.
     */
    private var dp = 0f
    /**
     * Holds the raw current answer: typed text, "true" or "false", a chosen option name, an NPS
     * value, or a JSON array of checked names for multiple choice.
     */
    private var textAnswer = ""
    /**
     * Stops addView from building the answer widgets a second time.
     */
    private var isQuestionAdded = false
    private var inflater: LayoutInflater? = null
    /**
     * The option text currently being dragged or tapped. Drop and click handlers remove it from
     * its parent and add a fresh copy elsewhere.
     */
    var tmpView: View? = null
    /**
     * Numbered drop zones in display order. getPositionAnswers reads them in this order.
     */
    private var dropZoneFLs: MutableList<FrameLayout>? = null
    /**
     * Always true, so addView never skips building.
     */
    private val isVisibleToUser = true
    private var flowRoot: FlowLayout? = null
    /**
     * Maps displayed option text to the name sent in the answer. addPositionQuestion fills it with
     * each option's name as both key and value.
     */
    private val keys = HashMap<String, String>()
    private var mQuestion: TestQuestion? = null
    /**
     * Field for a free-text own answer. It is set only when the question allows one.
     */
    private var ownAnswerEt: EditText? = null

    override fun getLayoutId(): Int = R.layout.fragment_tests

    override fun getData() {}

    override fun setSwipeRefreshLayout(): SwipeRefreshLayout? = null

    override fun setData(saved: Bundle?) {
        // initView and every add* helper rely on inflater and dp, so both are set before the
        // question is loaded.
        inflater = LayoutInflater.from(baseActivity)

        val index = arguments?.getInt("position", 0) ?: 0

        dp = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            1f, resources.displayMetrics
        )

        // getOrNull leaves mQuestion null for an out-of-range position, and then nothing is built.
        mQuestion = PollQuestionsHelper.allItems.getOrNull(index)
        mQuestion?.let { initView(it) }
    }

    override fun onClick(v: View?) {}

    override fun setOnClickListener(listener: View.OnClickListener?) {
    }


    @SuppressLint("SetTextI18n")
    private fun initView(question: TestQuestion) {
        try {
            // Every view!! here depends on onCreateView having produced a view. Any exception is
            // caught at the end and printed, which can leave the screen partly built.
            view!!.root.visibility = View.VISIBLE

            view!!.required.visibility =
                if (question.isRequired) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

            view!!.required.visibility =
                if (question.isRequired) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

            // Skip is offered only for optional questions.
            view!!.btnNext.visibility =
                if (question.isRequired) {
                    View.GONE
                } else {
                    View.VISIBLE
                }

            view!!.btnAnswer.visibility =
                if (question.question_type == "without_answer") {
                    View.GONE
                } else {
                    View.VISIBLE
                }

            // A question without an answer turns btnNext into a full-width continue button and
            // removes the bottom margin. Every other type starts with the answer button hidden
            // until input arrives.
            if (question.question_type == "without_answer") {
                (view!!.btnNext.layoutParams as? RelativeLayout.LayoutParams)?.marginStart = 0
                view!!.btnNext.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                view!!.btnNext.setText(R.string.course_continue_small)
                view!!.btnNext.setBackgroundResource(R.drawable.ripple_green_button)
                view!!.btnNext.gravity = Gravity.CENTER
                view!!.btnNext.setTextColor(ContextCompat.getColor(baseActivity, R.color.white))

                view!!.btnNext.layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT

                val params = view!!.bottomLayout.layoutParams as RelativeLayout.LayoutParams
                params.bottomMargin = 0
                view!!.bottomLayout.layoutParams = params
            } else {
                showAnswerButton(false)
            }

            view!!.tv_score.visibility = View.GONE

            // Editor.js content is rendered into ll_root by JSEditorUtil instead of the HTML
            // title.
            if (question.isEditor_js) {
                view!!.tv_question_name.visibility = View.GONE
                JSEditorUtil(
                    baseActivity,
                    view!!.ll_root,
                    question.content,
                    false
                )
            } else {
                view!!.tv_question_name.text =
                    HtmlCompat.fromHtml(question.title, HtmlCompat.FROM_HTML_MODE_LEGACY)
            }

            // The type label stays hidden even though the text below is still set on it.
            view!!.tv_question_type.visibility = View.GONE

            when (question.question_type) {
                "true_false_question" -> {
                    view!!.tv_question_type.setText(R.string.true_false_question)
                }
                "position_question" -> {
                    view!!.tv_question_type.setText(R.string.position_question)
                }
                "single_choice" -> {
                    view!!.tv_question_type.setText(R.string.single_answer)
                }
                "multiple_choice" -> {
                    view!!.tv_question_type.setText(R.string.multiple_choice)
                }
                "short_answer" -> {
                    view!!.tv_question_type.setText(R.string.short_answer)
                }
                "nps" -> {
                    view!!.tv_question_type.setText(R.string.nps_answer)
                }
                "numeric_question" -> {
                    view!!.tv_question_type.setText(R.string.numeric_question)
                }
                "open_answer" -> {
                    view!!.tv_question_type.setText(R.string.open_answer)
                }
                "without_answer" -> {
                    view!!.tv_question_type.text = ""
                }
            }

            // Attachments and input widgets are added after the header, so they follow it in
            // ll_root.
            addView(question)

            view!!.btnNext.setOnClickListener {
                // Skipping marks the question and moves on without setting an answer.
                question.isSkipped = true
                (baseActivity as? PollDetailActivity)?.goForward()
            }

            view!!.btnAnswer.setOnClickListener {
                // Each branch either yields the answer string or returns from the click without
                // moving on, so incomplete input keeps the user on this question. Unknown types
                // store an empty answer and advance.
                question.answer = when (question.question_type) {
                    "true_false_question" -> {
                        if (textAnswer.isNotBlank()) {
                            textAnswer
                        } else {
                            return@setOnClickListener
                        }
                    }

                    "position_question" -> {
                        val answer = getPositionAnswers()
                        // Every drop zone must hold a text. With 4 options and 3 filled zones, the
                        // length is 3 and the click is ignored.
                        val ans = if (answer.length() == question.data.size) {
                            answer.toString()
                        } else {
                            return@setOnClickListener
                        }
                        ans
                    }

                    "single_choice" -> {
                        if (textAnswer.isNotBlank()) {
                            // The own-answer option is recognized by its label text. If it is
                            // picked, the typed text must not be blank.
                            val isOwnAnswer =
                                baseActivity.getString(R.string.own_answer) == textAnswer

                            if (isOwnAnswer && ownAnswerEt?.text.isNullOrBlank()) {
                                return@setOnClickListener
                            }

                            // Example: picking option B gives {"name":"B"}, while picking the own
                            // option with typed text Foo gives {"name":"Foo","own":true}.
                            val rQuestion = JSONObject().apply {
                                put("name", if (isOwnAnswer) ownAnswerEt?.text?.toString() else textAnswer)
                                if (isOwnAnswer) {
                                    put("own", true)
                                }
                            }.toString()

                            rQuestion
                        } else {
                            return@setOnClickListener
                        }
                    }

                    "multiple_choice" -> {

                        if (textAnswer.isNotBlank()) {
                            val ownAnswer = baseActivity.getString(R.string.own_answer)

                            // textAnswer holds the JSON array of checked names built by
                            // addChecker.
                            val answers = JSONArray(textAnswer)
                            val newAnswers = JSONArray()

                            for (i in 0 until answers.length()) {
                                val answer = answers.getString(i)

                                // A checked own option with an empty field blocks the whole
                                // submission.
                                if (answer == ownAnswer && ownAnswerEt?.text.isNullOrBlank()) {
                                    return@setOnClickListener
                                }

                                val rAnswer = JSONObject()
                                rAnswer.put("name", if (answer == ownAnswer) ownAnswerEt?.text?.toString() else answer)
                                if (answer == ownAnswer) {
                                    rAnswer.put("own", true)
                                }

                                newAnswers.put(rAnswer)
                            }

                            // Example: ["A", own label] with typed text Foo becomes
                            // [{"name":"A"},{"name":"Foo","own":true}].
                            val rQuestion = newAnswers.toString()

                            rQuestion
                        } else {
                            return@setOnClickListener
                        }
                    }

                    "short_answer" -> {
                        // Short, open, numeric and NPS answers are stored as the raw textAnswer,
                        // as long as it is not blank.
                        if (textAnswer.isNotBlank()) {
                            textAnswer
                        } else {
                            return@setOnClickListener
                        }
                    }

                    "open_answer" -> {
                        if (textAnswer.isNotBlank()) {
                            textAnswer
                        } else {
                            return@setOnClickListener
                        }
                    }

                    "numeric_question" -> {
                        if (textAnswer.isNotBlank()) {
                            textAnswer
                        } else {
                            return@setOnClickListener
                        }
                    }

                    "nps" -> {
                        if (textAnswer.isNotBlank()) {
                            textAnswer
                        } else {
                            return@setOnClickListener
                        }
                    }
                    else -> ""
                }

                (baseActivity as? PollDetailActivity)?.goForward()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows or hides the answer button and adjusts the bottom bar to match. For a required numeric
     * question, the bar turns INVISIBLE when hidden and keeps its space. For other types, the
     * bar's bottom margin becomes -60dp when hidden and the question is required or not loaded.
     * For example, that is -120px at a dp of 2.0, and 0 otherwise.
     */
    @SuppressLint("SetTextI18n")
    private fun showAnswerButton(isVisible: Boolean) {
        view!!.btnAnswer.visibility = if (isVisible) View.VISIBLE else View.GONE

        if (mQuestion?.question_type == "numeric_question") {
            if (mQuestion?.isRequired == true) {
                view!!.bottomLayout.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
            }
        } else {
            (view!!.bottomLayout.layoutParams as RelativeLayout.LayoutParams).apply {
                bottomMargin = if (!isVisible && mQuestion?.isRequired != false) {
                    (-60 * dp).toInt()
                } else {
                    0
                }

                view!!.bottomLayout.layoutParams = this
            }
        }
    }

    private fun addView(question: TestQuestion) {
        // Makes repeated calls no-ops once the widgets exist.
        if (isQuestionAdded) return

        if (isVisibleToUser) {
            addAttachments(question)
            addQuestion(question)
            isQuestionAdded = true
        }

        // Numeric questions keep the bottom bar at zero margin from the start.
        if (mQuestion?.question_type == "numeric_question") {
            (view!!.bottomLayout.layoutParams as RelativeLayout.LayoutParams).apply {
                bottomMargin = 0
                view!!.bottomLayout.layoutParams = this
            }

        }
    }

    private fun addAttachments(question: TestQuestion) {
        // The materials header appears only when there is at least one attachment. Dividers go
        // between items, not after the last one.
        if (question.attachments.isNotEmpty()) {
            addMaterialTitle(baseActivity.getString(R.string.materials))
        }
        question.attachments?.forEachIndexed { i, item ->
            addMaterial(item)
            if (i < question.attachments.size - 1) addDivider()
        }
    }

    private fun addMaterialTitle(title: String) {
        val titleView = inflater!!.inflate(R.layout.item_course_content_title, view!!.ll_root, false)
        titleView.findViewById<TextView>(R.id.tv_title).text = title
        view!!.ll_root.addView(titleView)
    }

    private fun addMaterial(model: Attachment) {
        val materialView = inflater!!.inflate(R.layout.item_poll_content, view!!.ll_root, false)

        materialView.findViewById<TextView>(R.id.name).text = model.name

        val icon = materialView.findViewById<ImageView>(R.id.icon)
        // A null category uses the document icon, and unrecognized categories use the task icon.
        when (model.category) {
            null -> {
                icon.setImageResource(R.mipmap.materials_doc)
            }
            "audio" -> {
                icon.setImageResource(R.mipmap.materials_sound)
            }
            "document" -> {
                icon.setImageResource(R.mipmap.materials_doc)
            }
            "video" -> {
                icon.setImageResource(R.mipmap.materials_video)
            }
            "rich_text", "mark_down" -> {
                icon.setImageResource(R.mipmap.test)
            }
            else -> {
                icon.setImageResource(R.mipmap.task)
            }
        }

        materialView.setOnClickListener { openMaterial(model.category, model.url) }

        view!!.ll_root.addView(materialView)
    }

    /**
     * Hands the attachment URL to whatever activity handles ACTION_VIEW, with request code 0.
     */
    private fun openMaterial(category: String, url: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        startActivityForResult(intent, 0)
    }

    private fun addQuestion(question: TestQuestion) {
        when (question.question_type) {
            "true_false_question" -> addTrueFalse()
            "position_question" -> addPositionQuestion(question)

            "single_choice" -> {
                // Options go into one RadioGroup, so only one of them can be checked at a time.
                addYourAnswerTitle()
                val radioGroup = RadioGroup(context)
                radioGroup.layoutParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
                view!!.ll_root.addView(radioGroup)

                for (i in 0 until question.data.size) {
                    addRadio(question.data[i], radioGroup, i)
                }

                if (question.isAllowOwnAnswer) {
                    val answer = QuestionData()
                    answer.name = baseActivity.getString(R.string.own_answer)
                    // Int.MAX_VALUE gives the own-answer radio an id that cannot collide with an
                    // option index.
                    addRadio(answer, radioGroup, Int.MAX_VALUE)
                    addOwnInput()
                }
            }
            "multiple_choice" -> {
                addYourAnswerTitle()
                for (i in 0 until question.data.size) {
                    addChecker(question.data[i])
                    // A divider follows every listed option, including the last one.
                    addDivider()
                }
                if (question.isAllowOwnAnswer) {
                    val answer = QuestionData()
                    answer.name = baseActivity.getString(R.string.own_answer)
                    addChecker(answer)
                    addOwnInput()
                }
            }
            "short_answer" -> addInput()
            "open_answer" -> addInput()
            "numeric_question" -> addNumericInput()
            "nps" -> addNPS()
        }
    }

    /**
     * Builds [{"name":...}] from the first child of each filled zone, in zone order, mapping its
     * text through keys. Empty zones are skipped, so the array stays shorter than the option count
     * until every zone is filled.
     */
    private fun getPositionAnswers(): JSONArray {
        val jsonArr = JSONArray()
        try {
            dropZoneFLs!!.forEach {
                if (it.childCount > 0) {
                    val answerJSON = JSONObject()
                    answerJSON.put("name", keys[(it.getChildAt(0) as TextView).text.toString()])
                    jsonArr.put(answerJSON)
                }
            }
        } catch (e: ConcurrentModificationException) {
        }
        return jsonArr
    }


    private fun addPositionQuestion(question: TestQuestion) {
        // Option texts start in flowRoot and move into numbered zones by dragging or tapping.
        val matchView = inflater!!.inflate(R.layout.item_test_match, view!!.ll_root, false) as LinearLayout

        matchView.findViewById<View>(R.id.yourAnswerMatch).visibility = View.VISIBLE

        flowRoot = matchView.findViewById(R.id.flow_root)
        flowRoot?.setOnDragListener(flowDropZone)
        // The upper and lower strips scroll the page while a drag hovers over them.
        view!!.upper_drag_zone.setOnDragListener(upperDragListener)
        view!!.lower_drag_zone.setOnDragListener(lowerDragListener)

        val answerCount = question.data.size

        for (i in 0 until answerCount) {
            keys[question.data[i]!!.name] = question.data[i]!!.name
            val draggableText = inflater?.inflate(R.layout.item_test_draggable, flowRoot, false) as TextView
            draggableText.text = question.data[i]!!.name
            // The long-pressed view becomes tmpView so the drop handler can remove it from its old
            // parent. The clip carries its text.
            draggableText.setOnLongClickListener {
                tmpView = it
                val data = ClipData.newPlainText("value", draggableText.text)
                val shadowBuilder = View.DragShadowBuilder(it)
                draggableText.startDrag(data, shadowBuilder, null, 0)
                true
            }
            // A tap sends this text to the first empty zone.
            draggableText.setOnClickListener(TextClickListener(WeakReference(this)))
            draggableText.setOnDragListener(textDragListener)
            flowRoot?.addView(draggableText)
        }
        // one numbered drop zone per answer

        dropZoneFLs = ArrayList()

        for (i in 0 until answerCount) {
            val relativeLayout = inflater!!.inflate(R.layout.item_test_drop_frame, matchView, false)
            val dropTV = relativeLayout.findViewById<View>(R.id.tv_drop_number) as TextView
            dropTV.text = (i + 1).toString()

            val dropFl = relativeLayout.findViewById<FrameLayout>(R.id.drop_frame)
            dropFl.setOnDragListener(dropZone)
            // Each zone's id is its index, from 0 to answerCount - 1.
            dropFl.id = i
            dropZoneFLs?.add(dropFl)
            matchView.addView(relativeLayout)
        }

        view!!.ll_root.addView(matchView)
    }

    /**
     * Returning true for DRAG_STARTED lets this view keep receiving the drag's later events. Each
     * DRAG_LOCATION while hovering scrolls the page down by 10dp.
     */
    private val lowerDragListener = View.OnDragListener { _, event ->
        when (event.action) {
            DragEvent.ACTION_DRAG_ENTERED,
            DragEvent.ACTION_DRAG_EXITED,
            DragEvent.ACTION_DROP,
            DragEvent.ACTION_DRAG_ENDED,
            DragEvent.ACTION_DRAG_STARTED -> return@OnDragListener true
            DragEvent.ACTION_DRAG_LOCATION -> {
                view!!.scroll.smoothScrollBy(0, (10f * dp).toInt())
                return@OnDragListener true
            }
        }
        false
    }

    /**
     * Mirrors lowerDragListener, but scrolls up by 10dp on each location event.
     */
    private val upperDragListener = View.OnDragListener { _, event ->
        when (event.action) {
            DragEvent.ACTION_DRAG_ENTERED,
            DragEvent.ACTION_DRAG_EXITED,
            DragEvent.ACTION_DROP,
            DragEvent.ACTION_DRAG_ENDED,
            DragEvent.ACTION_DRAG_STARTED -> return@OnDragListener true
            DragEvent.ACTION_DRAG_LOCATION -> {
                view!!.scroll.smoothScrollBy(0, (-10f * dp).toInt())
                return@OnDragListener true
            }
        }
        false
    }

    /**
     * Handles a drop onto the option pool. The dragged view is removed and replaced with a fresh
     * copy that carries the clip text and moves to a zone when tapped.
     */
    private val flowDropZone: View.OnDragListener = object : View.OnDragListener {
        override fun onDrag(v: View, event: DragEvent): Boolean {
            when (event.action) {
                DragEvent.ACTION_DRAG_ENTERED, DragEvent.ACTION_DRAG_LOCATION -> return true
                DragEvent.ACTION_DRAG_EXITED -> return true
                DragEvent.ACTION_DROP -> {
                    (tmpView!!.parent as ViewGroup).removeView(tmpView)
                    val parent = v as ViewGroup
                    val view: TextView =
                        inflater!!.inflate(R.layout.item_test_draggable, parent, false) as TextView
                    view.setOnDragListener(textDragListener)
                    view.setOnClickListener(TextClickListener(WeakReference(this@PollQuestionFragment)))
                    view.setOnLongClickListener {
                        tmpView = it
                        val data = ClipData.newPlainText("value", view.text)
                        val shadowBuilder = View.DragShadowBuilder(it)
                        view.startDrag(data, shadowBuilder, null, 0)
                        true
                    }
                    // The new text comes from the clip data, not from tmpView.
                    val item = event.clipData.getItemAt(0)
                    view.text = item.text.toString()
                    parent.addView(view)
                    return true
                }
                DragEvent.ACTION_DRAG_STARTED -> return true
                DragEvent.ACTION_DRAG_ENDED -> return true
            }
            return false
        }

    }

    /**
     * Handles a drop onto a numbered zone. The replacement works as in the pool, but the copy goes
     * back to the pool when tapped. The zone resizes on exit, on drop and at drag end; every zone
     * that accepted DRAG_STARTED gets DRAG_ENDED, so a zone emptied by the drop shrinks back.
     */
    @SuppressLint("ClickableViewAccessibility")
    private val dropZone: View.OnDragListener = object : View.OnDragListener {
        override fun onDrag(v: View, event: DragEvent): Boolean {
            when (event.action) {
                DragEvent.ACTION_DRAG_ENTERED, DragEvent.ACTION_DRAG_LOCATION -> return true
                DragEvent.ACTION_DRAG_EXITED -> {
                    checkDropFlSize(v as FrameLayout)
                    return true
                }
                DragEvent.ACTION_DROP -> {
                    (tmpView!!.parent as ViewGroup).removeView(tmpView)
                    val parent = v as ViewGroup
                    val view: TextView =
                        inflater!!.inflate(R.layout.item_test_draggable, parent, false) as TextView
                    view.setOnDragListener(textDragListener)
                    view.setOnClickListener(backTextClickListener)
                    view.setOnLongClickListener {
                        tmpView = it
                        val data = ClipData.newPlainText("value", view.text)
                        val shadowBuilder = View.DragShadowBuilder(it)
                        view.startDrag(data, shadowBuilder, null, 0)
                        true
                    }
                    val item = event.clipData.getItemAt(0)
                    view.text = item.text.toString()
                    (v as FrameLayout).addView(view)
                    checkDropFlSize(parent)

                    return true
                }
                DragEvent.ACTION_DRAG_STARTED -> return true
                DragEvent.ACTION_DRAG_ENDED -> {
                    checkDropFlSize(v as FrameLayout)
                    return true
                }
            }
            return false
        }
    }

    /**
     * Accepts every drag event on a placed text without acting on it.
     */
    private val textDragListener = View.OnDragListener { _, event ->
        when (event.action) {
            DragEvent.ACTION_DRAG_ENTERED,
            DragEvent.ACTION_DRAG_LOCATION,
            DragEvent.ACTION_DRAG_EXITED,
            DragEvent.ACTION_DROP,
            DragEvent.ACTION_DRAG_ENDED,
            DragEvent.ACTION_DRAG_STARTED -> return@OnDragListener true
        }
        false
    }

    /**
     * Moves a tapped text from its zone back to flowRoot as a fresh copy that goes to a zone again
     * when tapped.
     */
    internal val backTextClickListener: View.OnClickListener =
        View.OnClickListener { v ->
            tmpView = v
            val oldParent = tmpView!!.parent as ViewGroup
            oldParent.removeView(tmpView)
            val view = inflater!!.inflate(R.layout.item_test_draggable, flowRoot, false) as TextView
            view.setOnDragListener(textDragListener)
            view.setOnClickListener(TextClickListener(WeakReference(this)))
            view.setOnLongClickListener {
                tmpView = it
                val data = ClipData.newPlainText("value", view.text)
                val shadowBuilder = View.DragShadowBuilder(it)
                view.startDrag(data, shadowBuilder, null, 0)
                checkPositionQuestion()
                true
            }
            view.text = (v as TextView).text
            flowRoot!!.addView(view)
            // The vacated zone shrinks back, and the answer button is re-evaluated.
            checkDropFlSize(oldParent)
            checkPositionQuestion()
        }

    class TextClickListener(private val weakRef: WeakReference<PollQuestionFragment>) :
        View.OnClickListener {
        override fun onClick(v: View) {
            val f = weakRef.get()
            f?.apply {
                tmpView = v
                var newParent: FrameLayout? = null
                // the first empty drop zone from the top receives the text
                for (i in 0 until dropZoneFLs!!.size) {
                    // Example: with zones 0 and 2 empty out of three, index 2 is picked first and
                    // then overwritten by index 0, so zone 0 receives the text.
                    if (dropZoneFLs!![(dropZoneFLs!!.size - 1 - i)].childCount < 1) {
                        newParent = dropZoneFLs!![(dropZoneFLs!!.size - 1 - i)]
                    }
                }

                (tmpView!!.parent as ViewGroup).removeView(tmpView)
                val view = inflater!!.inflate(R.layout.item_test_draggable, newParent, false) as TextView
                view.setOnDragListener(textDragListener)
                view.setOnClickListener(backTextClickListener)
                view.setOnLongClickListener {
                    tmpView = it
                    val data = ClipData.newPlainText("value", view.text)
                    val shadowBuilder = View.DragShadowBuilder(it)
                    view.startDrag(data, shadowBuilder, null, 0)
                    checkPositionQuestion()
                    true
                }
                view.text = (v as TextView).text
                // Expects at least one empty zone, since newParent is dereferenced with !!.
                newParent!!.addView(view)
                checkDropFlSize(newParent as ViewGroup)
                checkPositionQuestion()
            }
        }
    }

    internal fun checkDropFlSize(dropFl: ViewGroup) {
        // A filled zone wraps its content and drops the end alignment. An empty zone returns to
        // 58dp, for example 116px at a dp of 2.0.
        dropFl.layoutParams = if (dropFl.childCount > 0) {
            val params = dropFl.layoutParams as RelativeLayout.LayoutParams
            params.height = RelativeLayout.LayoutParams.WRAP_CONTENT
            params.removeRule(RelativeLayout.ALIGN_PARENT_END)
            params
        } else {
            val params = dropFl.layoutParams as RelativeLayout.LayoutParams
            params.height = (58 * dp).toInt()
            // -1 is the value of RelativeLayout.TRUE, so this rule aligns the empty zone to the
            // parent's end.
            params.addRule(RelativeLayout.ALIGN_PARENT_END, -1)
            params
        }

        checkPositionQuestion()
    }

    internal fun checkPositionQuestion() {
        // With 3 options the button shows only when 3 zones are filled. With no question, the
        // target is -1, which never matches.
        val isVisible = getPositionAnswers().length() == (mQuestion?.data?.size ?: -1)
        showAnswerButton(isVisible)
    }

    private fun addInput() {
        val editText = inflater!!.inflate(R.layout.item_survey_input_only, view!!.ll_root, false)
        val answerEd = editText.findViewById<EditText>(R.id.et_own_answer)
        editText.findViewById<View>(R.id.answerInputTitle)?.isVisible = true
        // The fragment itself is the TextWatcher, so typing updates textAnswer through
        // onTextChanged.
        answerEd.addTextChangedListener(this)
        view!!.ll_root.addView(editText)
    }

    private fun addNumericInput() {
        val inputView = inflater!!.inflate(R.layout.item_poll_numeric_question, view!!.ll_root, false)
        inputView.findViewById<TextInputEditText>(R.id.et_number).addTextChangedListener(this)
        view!!.ll_root.addView(inputView)
    }

    private fun addOwnInput() {
        val editText = inflater!!.inflate(R.layout.item_own_input, view!!.ll_root, false)
        // Kept so the answer button can read the typed own answer.
        ownAnswerEt = editText.findViewById(R.id.et_own_answer)
        view!!.ll_root.addView(editText)
    }

    private fun addYourAnswerTitle() {
        view!!.ll_root.addView(inflater!!.inflate(R.layout.item_your_answer, view!!.ll_root, false))
    }


    override fun afterTextChanged(s: Editable) {}

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Whitespace-only text counts as no answer.
        textAnswer = s.toString()
        showAnswerButton(textAnswer.isNotBlank())
    }

    private fun addTrueFalse() {
        val radioGroup = inflater!!.inflate(R.layout.item_true_false_question, view!!.ll_root, false) as RadioGroup
        radioGroup.setOnCheckedChangeListener { _, checkedId ->
            textAnswer = if (checkedId == R.id.rb_true) "true" else "false"
            showAnswerButton(textAnswer.isNotBlank())
        }

        radioGroup.findViewById<View>(R.id.yourAnswerTF).visibility = View.VISIBLE
        view!!.ll_root.addView(radioGroup)
    }

    private fun addNPS() {
        val npsView = inflater!!.inflate(R.layout.item_nps_question, view!!.ll_root, false)
        // The range defaults to 0..1 when no question is loaded, and progress starts at the
        // minimum.
        npsView.seekbar.max = mQuestion?.maxValue ?: 1f
        npsView.seekbar.min = mQuestion?.minValue ?: 0f
        npsView.seekbar.setProgress(mQuestion?.minValue ?: 0f)
        npsView.seekMin.text = mQuestion?.minValue?.toString()
        npsView.seekMax.text = mQuestion?.maxValue?.toString()
        npsView.seekbar.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams?) {
                textAnswer = "${seekParams?.progress ?: ""}"
                showAnswerButton(textAnswer.isNotBlank())
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {}
            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {}
        })

        // The starting value already counts as an answer, so the button can show before any
        // seeking.
        textAnswer = "${npsView.seekbar.progress}"
        showAnswerButton(textAnswer.isNotBlank())

        view!!.ll_root.addView(npsView)
    }

    private fun addChecker(model: QuestionData?) {
        val checkBox = inflater!!.inflate(R.layout.item_survey_checker, view!!.ll_root, false) as CheckBox
        checkBox.text = model?.name
        checkBox.setOnCheckedChangeListener { _, isChecked ->
            val array = if (textAnswer.isNotBlank()) {
                JSONArray(textAnswer)
            } else {
                JSONArray()
            }
            if (isChecked) {
                array.put(model?.name)
            } else {
                for (i in 0 until array.length()) {
                    val name = array.getString(i)

                    if (name == model?.name) {
                        // Only the first matching name is removed, and the listener returns at
                        // once.
                        array.remove(i)
                        textAnswer = if (array.length() != 0) {
                            array.toString()
                        } else {
                            ""
                        }
                        showAnswerButton(textAnswer.isNotBlank())
                        return@setOnCheckedChangeListener
                    }
                }
            }

            textAnswer = if (array.length() != 0) {
                array.toString()
            } else {
                ""
            }
            showAnswerButton(textAnswer.isNotBlank())
        }
        view!!.ll_root.addView(checkBox)
    }

    private fun addRadio(model: QuestionData?, radioGroup: RadioGroup, position: Int) {
        val radio = inflater!!.inflate(R.layout.item_survey_radio, view!!.ll_root, false) as RadioButton
        radio.text = model?.name
        // The position becomes the view id, so each option in the group gets a distinct id.
        radio.id = position
        radio.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                textAnswer = "${model?.name ?: ""}"
            }
            showAnswerButton(textAnswer.isNotBlank())
        }
        radioGroup.addView(radio)
    }

    private fun addDivider() {
        view!!.ll_root.addView(inflater!!.inflate(R.layout.item_filter_divider, view!!.ll_root, false))
    }

    companion object {
        /**
         * setData reads the position back under the same key, defaulting to 0.
         */
        fun getInstance(position: Int): PollQuestionFragment {
            val fragment = PollQuestionFragment()
            val bundle = Bundle()
            bundle.putInt("position", position)
            fragment.arguments = bundle
            return fragment
        }

    }
}
