/*
 * Shows one test question fetched by id, lets the user answer it, and passes the answer to the
 * hosting TestActivity. onActivityCreated starts GetQuestionController, and its onQuestionResponse
 * callback stores the question and calls initView. initView fills the header, starts a one-second
 * time counter and wires the answer button. Attachments and answer widgets go into llRoot through
 * addView, which builds them once and only while the page is visible, so setUserVisibleHint
 * retries it when visibility comes after the response. Input widgets write into shared fields
 * (answers, shortAnswer, finalCount, the drop slots) and move the answer button in or out, and the
 * button's click listener reads those fields by question type. Match and position questions share
 * one drag-and-drop scheme: a pool FlowLayout of chips, a list of FrameLayout slots, and the
 * tmpView field holding the chip being moved.
 */
package teach.core.ui.fragments.tests;

import android.content.ClipData;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.util.TypedValue;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubeThumbnailLoader;
import com.google.android.youtube.player.YouTubeThumbnailView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.nex3z.flowlayout.FlowLayout;
import com.sysdata.htmlspanner.HtmlSpanner;

import io.realm.Realm;
import io.realm.RealmList;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import teach.core.App;
import teach.core.R;
import teach.core.api.tests.GetQuestionController;
import teach.core.models.AnswerModel;
import teach.core.models.Attachment;
import teach.core.models.QuestionData;
import teach.core.models.TestQuestion;
import teach.core.ui.activities.MaterialActivity;
import teach.core.ui.activities.PictureImageActivity;
import teach.core.ui.activities.materials.PDFActivity;
import teach.core.ui.activities.materials.VideoActivity;
import teach.core.ui.activities.materials.WebViewActivity;
import teach.core.ui.activities.materials.YouTubeActivity;
import teach.core.ui.activities.tests.TestActivity;
import teach.core.utils.JSEditorUtil;
import teach.core.utils.Prefs;
import teach.core.utils.fileloader.DowloadListener;
import teach.core.utils.fileloader.FileLoaderFactory;
import teach.core.utils.fileloader.PdfLoader;

import vimeoextractor.OnVimeoExtractionListener;
import vimeoextractor.VimeoExtractor;
import vimeoextractor.VimeoVideo;

/**
 * The host activity must be a TestActivity, because onActivityCreated casts to it and the answer
 * button and showAnswerButton call its methods and fields directly.
 */
public class ResultTestFragment extends Fragment implements GetQuestionController.ApiCallback {

    /**
     * Column that receives every attachment view and answer widget. Attachments are appended
     * first, then the question's inputs, so their order on screen follows the calls in addView.
     */
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    /**
     * The button is moved in and out by changing its bottom margin, not its visibility; see
     * showAnswerButton and hideAnswerButton.
     */
    @BindView(R.id.btnAnswer)
    Button btnAnswer;
    @BindView(R.id.tvQuestionName)
    TextView tvQuestionName;
    @BindView(R.id.tvQuestionType)
    TextView tvQuestionType;
    @BindView(R.id.tvScore)
    TextView tvScore;

    /**
     * Made visible by initView once a question has arrived.
     */
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    /**
     * Scrolled by upperDragListener and lowerDragListener while a chip is dragged over the edge
     * strips.
     */
    @BindView(R.id.scroll)
    ScrollView scroll;
    /**
     * Edge strips that scroll the page during a drag. They get their listeners only when a match
     * or position question is built.
     */
    @BindView(R.id.upper_dz)
    View upperDragZone;
    @BindView(R.id.lower_dz)
    View lowerDragZone;

    /**
     * Shared by showAudio and showVideo. onDestroy releases whatever player it holds and sets it
     * back to null.
     */
    MediaPlayer mediaPlayer;
    /**
     * Opened in onActivityCreated and closed in onDestroy.
     */
    private Realm realm;
    private GetQuestionController questionApiController;
    private int from;
    private int to;
    private TestActivity activity;
    /**
     * Assigned in addAttachments, which addView always calls before addQuestion, so the add*
     * helpers and the drag handlers find it set.
     */
    private LayoutInflater inflater;
    /**
     * Pool of chips not yet placed in a slot. The drop listener on it and backTextClickListener
     * put chips back here.
     */
    private FlowLayout flowRoot;
    /**
     * Tracks whether showAnswerButton last ran its body, so input listeners skip repeated calls.
     * hideAnswerButton resets it.
     */
    private boolean isShown;
    /**
     * Pixels per dp, set in onActivityCreated and used for slot heights, the hidden button margin
     * and the iframe size.
     */
    private float dp;
    /**
     * Slots in on-screen order. Each slot's view id is set to its index in this list, which
     * getMatchAnswers uses to find the matching left key.
     */
    private List<FrameLayout> dropZoneFLs;
    /**
     * Keys of the left-side items of a match question in data order, so index i belongs to slot i.
     */
    private List<String> keysLeft;
    /**
     * Last value typed in the numeric input; 0 when the field is empty.
     */
    private int finalCount;
    /**
     * Raw text of the addInput field, read by the answer button for short and open answers.
     */
    private String shortAnswer;
    /**
     * Set by addView after it builds the widgets, so a later visibility change does not add them a
     * second time.
     */
    private boolean isQuestionAdded;
    /**
     * Kept from onQuestionResponse so setUserVisibleHint can build the views when the page becomes
     * visible later.
     */
    private TestQuestion mQuestion;
    /**
     * Set by showAudio's prepared listener. It gates start on the play button and seeking from the
     * seek bar.
     */
    boolean isPrepared;
    /**
     * Last value passed to setUserVisibleHint. addView and addAttachments build nothing while it
     * is false.
     */
    private boolean isVisibleToUser;
    /**
     * Seconds counted by runnable. It is sent as time_spent and as a separate argument with each
     * answer.
     */
    private int time = 0;
    /**
     * Public flag that, together with isPaused, decides whether runnable counts a second. This
     * class only reads it.
     */
    public boolean isActive = false;
    /**
     * Starts true, is cleared in onResume and is set again in onPause and onStop, so the counter
     * only advances while the fragment is resumed.
     */
    private boolean isPaused = true;

    /**
     * Stores from under "position" and to under "question_id". The value stored under
     * "question_id" is the id that onActivityCreated requests from the server.
     */
    public static ResultTestFragment newInstance(int from,
                                                 int to
    ) {
        Bundle args = new Bundle();
        args.putInt("position", from);
        args.putInt("question_id", to);
        ResultTestFragment fragment = new ResultTestFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Inflates fragment_tests and binds the annotated fields. The fields are usable only after
     * this returns, so every later lifecycle step depends on it.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_tests, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Opens Realm once, starts the question request, and computes dp. The response arrives later
     * through onQuestionResponse, and initView runs only then.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = (TestActivity) getActivity();
        // The null check keeps a second call from opening another Realm instance that onDestroy
        // would not close.
        if (realm == null) {
            realm = Realm.getDefaultInstance();
        }
        getArguments().getInt("position", 0);
        // Defaults to 0 when the argument is missing, and 0 is then the id sent to the controller.
        int questionId = getArguments().getInt("question_id", 0);
        // The fragment passes itself as the callback, so onQuestionResponse and onQuestionError
        // receive the result.
        questionApiController = new GetQuestionController(this, getActivity());
        questionApiController.start(Prefs.getCurrentCourse(getContext()), questionId);
        // The pixels-per-dp factor is kept as a float. At a density of 2.625, 58 dp gives 152 px.
        dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                getResources().getDisplayMetrics());
    }

    /**
     * Records visibility before calling addView, because addView builds nothing while the page is
     * hidden. When the response came first, this call is what builds the question's views.
     * isQuestionAdded keeps repeated calls from duplicating them.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (mQuestion != null) {
            addView(mQuestion);
        }

        Log.d("setUserVisibleHint", "isVisibleToUser " + isVisibleToUser);
    }


    /**
     * Runs once for each response. It starts the counter, fills the header and score, builds
     * widgets through addView, and wires the answer button. Any exception is printed and
     * swallowed, which leaves the view as far as it got.
     */
    private void initView(final TestQuestion question) {
        // Starts the one-second counter. runnable reposts itself until the answer click removes it
        // or onDestroy clears the handler.
        handler.postDelayed(runnable, 1000);
        try {
            rlRoot.setVisibility(View.VISIBLE);

            // getScore returns the number followed by the suffix that fits it, for example "22 "
            // plus the points2 string.
            tvScore.setText(getString(R.string.points_test) + " " + getScore(question.getScore()));

            // Editor content is rendered into llRoot by JSEditorUtil and the title view is hidden.
            // Any other question shows its HTML title in tvQuestionName.
            if (question.isEditor_js()) {
                tvQuestionName.setVisibility(View.GONE);
                new JSEditorUtil(getActivity(), llRoot, question.getContent(), false);
            } else {
                tvQuestionName.setText(Html.fromHtml(question.getTitle()));
            }
            Log.d("initView", "question " + question);
            // The type label is picked by exact string match. An unknown type leaves the label as
            // the layout set it.
            if (question.getQuestion_type().equals("single_choice")) {
                tvQuestionType.setText(getResources().getString(R.string.single_answer));
            } else if (question.getQuestion_type().equals("short_answer")) {
                tvQuestionType.setText(getResources().getString(R.string.short_answer));
            } else if (question.getQuestion_type().equals("multiple_choice")) {
                tvQuestionType.setText(getResources().getString(R.string.multiple_choice));
            } else if (question.getQuestion_type().equals("true_false_question")) {
                tvQuestionType.setText(getResources().getString(R.string.true_false_question));
            } else if (question.getQuestion_type().equals("numeric_question")) {
                tvQuestionType.setText(getResources().getString(R.string.numeric_question));
            } else if (question.getQuestion_type().equals("match_question")) {
                tvQuestionType.setText(getResources().getString(R.string.match_question));
            } else if (question.getQuestion_type().equals("position_question")) {
                tvQuestionType.setText(getResources().getString(R.string.position_question));
            } else if (question.getQuestion_type().equals("open_answer")) {
                tvQuestionType.setText(getResources().getString(R.string.open_answer));
            }


            // May build nothing yet if the page is not visible; setUserVisibleHint retries it.
            addView(question);

            // Removing the callback first freezes time at the moment of submission. Numeric, open,
            // match and position answers go out as JSON through giveJsonAnswer and return early,
            // so the button stays in place and the click analytics is not sent. Single, multiple,
            // true/false and short answers go through the answers list and giveAnswer.
            btnAnswer.setOnClickListener(view -> {
                handler.removeCallbacks(runnable);
                if (question.getQuestion_type().equals("numeric_question")) {
                    // Example: typing 42 and submitting after 17 counted seconds sends
                    // {"answer":42,"time_spent":17}.
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("answer", finalCount);
                    jsonObject.addProperty("time_spent", time);
                    activity.giveJsonAnswer(question.getQuestion_type(), jsonObject, time);
                    return;
                } else if (question.getQuestion_type().equals("short_answer")) {
                    // The short answer text is inserted at the front of answers as the key of a
                    // new AnswerModel.
                    AnswerModel answerModel = new AnswerModel();
                    answerModel.setKey(shortAnswer);
                    answers.add(0, answerModel);
                } else if (question.getQuestion_type().equals("open_answer")) {
                    // Example: text "yes" after 9 seconds sends
                    // {"answer":{"text":"yes","file":""},"time_spent":9}.
                    JsonObject jsonObject = new JsonObject();
                    JsonObject answerObject = new JsonObject();
                    answerObject.addProperty("text", shortAnswer);
                    answerObject.addProperty("file", "");
                    jsonObject.add("answer", answerObject);
                    jsonObject.addProperty("time_spent", time);
                    activity.giveJsonAnswer(question.getQuestion_type(), jsonObject, time);
                    return;
                } else if (question.getQuestion_type().equals("match_question")) {
                    activity.giveJsonAnswer(question.getQuestion_type(), getMatchAnswers(), time);
                    return;
                } else if (question.getQuestion_type().equals("position_question")) {
                    activity.giveJsonAnswer(question.getQuestion_type(), getPositionAnswers(), time);
                    return;
                }
                // Reached only by single, multiple, true/false and short answers; the button is
                // moved out before the answer is handed over.
                hideAnswerButton();
                activity.giveAnswer(question.getQuestion_type(), answers, time);

                ((App) activity.getApplication()).sendAction("click", "test_answer");
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds attachments and inputs at most once. When the page is hidden it returns without
     * setting isQuestionAdded, so a later call from setUserVisibleHint can still build them.
     */
    private void addView(TestQuestion question) {

        if (isQuestionAdded) {
            return;
        }

        if (isVisibleToUser) {
            addAttachments(question);

            addQuestion(question);

            isQuestionAdded = true;
        }

    }

    /**
     * Adds one view per attachment in list order, chosen by file_type. A type that matches none of
     * the branches adds nothing.
     */
    private void addAttachments(TestQuestion question) {
        // Assigned even when there are no attachments, because addQuestion's helpers use this
        // inflater right after.
        inflater = LayoutInflater.from(getContext());
        if (isVisibleToUser && question.getAttachments() != null && question.getAttachments().size() > 0) {
            RealmList<Attachment> attachments = question.getAttachments();
            for (int i = 0; i < attachments.size(); i++) {
                Log.d("initView", "Attachments " + attachments.get(i));
                Attachment attachment = attachments.get(i);
                if (attachment.getFile_type().equals("pdf")) {
                    showPDF(attachment.getSource());
                } else if (attachment.getFile_type().equals("scorm")) {
                    showScorm(attachment.getSource());
                } else if (attachment.getFile_type().equals("iframe")) {
                    showIframe(attachment.getSource());
                } else if (attachment.getFile_type().equals("text")) {
                    showText(attachment.getSource());
                } else if (attachment.getFile_type().equals("vimeo")) {
                    showVimeo(attachment.getSource());
                } else if (attachment.getFile_type().equals("youtube")) {
                    showTrueYouTube(attachment.getSource());
                } else if (attachment.getFile_type().equals("video")) {
                    showVideo(attachment.getSource());
                } else if (attachment.getFile_type().equals("image")) {
                    showImage(attachment.getSource());
                } else if (attachment.getFile_type().equals("audio")) {
                    showAudio(attachment.getSource());
                } else if (attachment.getFile_type().equals("netology")) {
                    showNetology(attachment.getSource());
                }
            }
        }
    }

    /**
     * Builds the answer widget for the question type. short_answer and open_answer share addInput,
     * and an unknown type adds nothing.
     */
    private void addQuestion(TestQuestion question) {
        if (question.getQuestion_type().equals("single_choice")) {
            // The radio buttons get their data index as view id through addRadio.
            final RadioGroup singleChoiceRG = new RadioGroup(getContext());
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            singleChoiceRG.setLayoutParams(params);
            llRoot.addView(singleChoiceRG);
            singleChoiceRG.setOnCheckedChangeListener((radioGroup, i1) -> {

            });
            for (int i = 0; i < question.getData().size(); i++) {
                addRadio(question.getData().get(i), singleChoiceRG, i);
            }
        } else if (question.getQuestion_type().equals("multiple_choice")) {
            // Each choice becomes a checkbox followed by a divider.
            for (int i = 0; i < question.getData().size(); i++) {
                addChecker(question.getData().get(i), i);
                addDivider();
            }
        } else if (question.getQuestion_type().equals("numeric_question")) {
            addNumericInput();
        } else if (question.getQuestion_type().equals("match_question")) {
            addMatchQuestion(question);
        } else if (question.getQuestion_type().equals("position_question")) {
            addPositionQuestion(question);
        } else if (question.getQuestion_type().equals("short_answer")) {
            addInput();
        } else if (question.getQuestion_type().equals("open_answer")) {
            addInput();
        } else if (question.getQuestion_type().equals("true_false_question")) {
            addTrueFalse();
        }

    }

    /**
     * Picks a points suffix string from the last digit, 11 to 14 counting as 0. 21 gives
     * points1_10, 22 gives points2, 23 gives points3, 24 gives points4, 12 and 25 give points.
     */
    private String getScore(int score) {
        // Example: for 112, score % 100 is 12, so sc becomes 0; for 101, score % 100 is 1, so sc
        // is 1.
        int sc = score % 100 >= 11 && score % 100 <= 14 ? 0 : score % 10;
        if (sc == 1) {
            return score + " " + getResources().getString(R.string.points1_10);
        } else if (sc == 2) {
            return score + " " + getResources().getString(R.string.points2);
        } else if (sc == 3) {
            return score + " " + getResources().getString(R.string.points3);
        } else if (sc == 4) {
            return score + " " + getResources().getString(R.string.points4);
        } else {
            return score + " " + getResources().getString(R.string.points);
        }

    }

    /**
     * Appends a title row with the given text to llRoot.
     */
    private void addTitle(String name, LayoutInflater inflater) {
        View v = inflater.inflate(R.layout.item_course_content_title, llRoot, false);
        TextView title = v.findViewById(R.id.tv_title);
        title.setText(name);
        llRoot.addView(v);
    }

    /**
     * A null category gets the document icon. It is checked first so equals is never called on
     * null. Tapping opens MaterialActivity with the category as "type" and the url as "source".
     */
    private void addMaterial(Attachment material, LayoutInflater inflater) {
        // The row is inflated without attaching and then added to llRoot, so its layout params
        // come from llRoot.
        View v = inflater.inflate(R.layout.item_course_content, llRoot, false);
        TextView title = v.findViewById(R.id.tv_name);
        title.setText(material.getName());
        ImageView icon = v.findViewById(R.id.icon);
        if (material.getCategory() == null) {
            icon.setImageResource(R.mipmap.materials_doc);
        } else if (material.getCategory().equals("document")) {
            icon.setImageResource(R.mipmap.materials_doc);
        } else if (material.getCategory().equals("video")) {
            icon.setImageResource(R.mipmap.materials_video);
        } else if (material.getCategory().equals("rich_text")
                || material.getCategory().equals("mark_down")) {
            icon.setImageResource(R.mipmap.test);
        } else {
            icon.setImageResource(R.mipmap.task);
        }
        v.setOnClickListener(v1 -> openMaterial(material.getCategory(), material.getUrl()));
        llRoot.addView(v);
    }

    /**
     * Passes the category under "type" and the url under "source" in the extras bundle, with
     * request code 0.
     */
    private void openMaterial(String category, String url) {
        Intent i = new Intent(getActivity(), MaterialActivity.class);
        Bundle data = new Bundle();
        data.putString("type", category);
        data.putString("source", url);
        i.putExtras(data);
        startActivityForResult(i, 0);
    }

    /**
     * Overload taking an explicit inflater; addQuestion uses the no-argument version that reads
     * the field.
     */
    private void addDivider(LayoutInflater inflater) {
        View v = inflater.inflate(R.layout.item_filter_divider, llRoot, false);
        llRoot.addView(v);
    }

    // Dropping an answer back into the pool of draggable answers
    private View.OnDragListener flowDropZone = (v, event) -> {

        // Returning true for ACTION_DRAG_STARTED keeps the pool receiving the rest of the events
        // for this drag, including the drop.
        switch (event.getAction()) {
            case DragEvent.ACTION_DRAG_STARTED:
                return true;
            case DragEvent.ACTION_DRAG_ENTERED:
                return true;
            case DragEvent.ACTION_DRAG_EXITED:
                return true;
            case DragEvent.ACTION_DRAG_LOCATION:
                return true;
            case DragEvent.ACTION_DRAG_ENDED:
                return true;
            // tmpView was set by the long-click that started the drag. It is detached from its
            // slot, and a new chip is inflated from the clip text in its place.
            case DragEvent.ACTION_DROP:
                ((ViewGroup) this.tmpView.getParent()).removeView(this.tmpView);
                // The new chip in the pool gets textClickListener, so tapping it sends it to the
                // first empty slot again.
                final TextView tv = (TextView) inflater.inflate(R.layout.item_test_draggable, (ViewGroup) v, false);
                tv.setOnDragListener(this.textDragListener);
                tv.setOnClickListener(this.textClickListener);
                tv.setOnLongClickListener(v1 -> {
                    tmpView = v1;
                    v1.startDrag(ClipData.newPlainText("value", tv.getText())
                            , new View.DragShadowBuilder(v1)
                            , null
                            , 0);
                    return true;
                });
                // Item 0 of the clip holds the chip text, put there by the long-click's
                // ClipData.newPlainText.
                tv.setText(event.getClipData().getItemAt(0).getText().toString());
                (((ViewGroup) v)).addView(tv);
                return true;
        }
        return false;
    };

    // Dropping an answer into one of the answer slots
    private View.OnDragListener dropZone = (v, event) -> {

        switch (event.getAction()) {
            case DragEvent.ACTION_DRAG_STARTED:
                return true;
            case DragEvent.ACTION_DRAG_ENTERED:
                return true;
            case DragEvent.ACTION_DRAG_EXITED:
                // Leaving a slot re-evaluates its height from its current child count.
                checkDropFlSize(((FrameLayout) v));
                return true;
            case DragEvent.ACTION_DROP:
                // A slot holds one chip: a drop on a filled slot is refused and the chip stays.
                if (((FrameLayout) v).getChildCount() > 0) return false;
                ((ViewGroup) this.tmpView.getParent()).removeView(this.tmpView);
                // A chip placed in a slot gets backTextClickListener, so tapping it returns it to
                // the pool.
                final TextView tv = (TextView) inflater.inflate(R.layout.item_test_draggable, (ViewGroup) v, false);
                tv.setOnDragListener(this.textDragListener);
                tv.setOnClickListener(this.backTextClickListener);
                tv.setOnLongClickListener(v1 -> {
                    tmpView = v1;
                    v1.startDrag(ClipData.newPlainText("value", tv.getText())
                            , new View.DragShadowBuilder(v1)
                            , null
                            , 0);
                    return true;
                });
                tv.setText(event.getClipData().getItemAt(0).getText().toString());
                ((FrameLayout) v).addView(tv);
                // The slot now has a child, so it switches to wrap-content height.
                checkDropFlSize((FrameLayout) v);
                if (!isShown) {
                    showAnswerButton();
                }
                return true;
            case DragEvent.ACTION_DRAG_LOCATION:
                return true;
            // ACTION_DRAG_ENDED goes to every slot that accepted the drag, so each slot resets its
            // height when any drag finishes.
            case DragEvent.ACTION_DRAG_ENDED:
                checkDropFlSize(((FrameLayout) v));
                return true;
        }
        return false;
    };

    /**
     * The chip being moved. Every long-click sets it before startDrag, and each tap listener sets
     * it. Whichever handler places the copy removes this view from its parent.
     */
    private View tmpView;
    // Tapping an answer in the pool moves it into the first empty slot
    private View.OnClickListener textClickListener = v -> {
        tmpView = v;
        FrameLayout parentView = null;
        // Scans from the last slot to the first and overwrites parentView at each empty one, so it
        // ends on the lowest-index empty slot. Example: four slots with 0 and 2 filled give 3,
        // then 1, so slot 1 is chosen.
        for (int i = 0; i < dropZoneFLs.size(); i++) {
            FrameLayout fl = dropZoneFLs.get(dropZoneFLs.size() - 1 - i);
            if (fl.getChildCount() < 1) {
                parentView = fl;
            }
        }
        // All slots are filled, so the chip stays in the pool.
        if (parentView == null) {
            Log.d("MatchQuestion", "parentView == null!!!!!!!!!!!");
            return;
        }
        ((ViewGroup) tmpView.getParent()).removeView(tmpView);
        final TextView tv = (TextView) inflater.inflate(R.layout.item_test_draggable, parentView, false);
        tv.setOnDragListener(this.textDragListener);
        tv.setOnClickListener(this.backTextClickListener);
        tv.setOnLongClickListener(v1 -> {
            tmpView = v1;
            tv.startDrag(ClipData.newPlainText("value", tv.getText())
                    , new View.DragShadowBuilder(v1)
                    , null
                    , 0);
            return true;
        });
        tv.setText(((TextView) v).getText());
        parentView.addView(tv);
        if (!isShown) {
            showAnswerButton();
        }
        checkDropFlSize(parentView);
    };

    // Tapping an answer in a slot moves it back to the pool
    private View.OnClickListener backTextClickListener = v -> {
        // The slot chip is removed and a new pool chip with textClickListener is created from its
        // text.
        tmpView = v;
        ViewGroup parent = (ViewGroup) tmpView.getParent();
        parent.removeView(tmpView);
        final TextView tv = (TextView) inflater.inflate(R.layout.item_test_draggable, flowRoot, false);
        tv.setOnDragListener(this.textDragListener);
        tv.setOnClickListener(textClickListener);
        tv.setOnLongClickListener(v1 -> {
            tmpView = v1;
            tv.startDrag(ClipData.newPlainText("value", tv.getText())
                    , new View.DragShadowBuilder(v1)
                    , null
                    , 0);
            return true;
        });
        tv.setText(((TextView) v).getText());
        flowRoot.addView(tv);
        // The former slot is now empty, so it returns to the fixed height.
        checkDropFlSize(parent);
    };

    /**
     * Put on every chip. It accepts each drag event and changes nothing, including ACTION_DROP.
     */
    private View.OnDragListener textDragListener = (v, event) -> {
        switch (event.getAction()) {
            case DragEvent.ACTION_DRAG_STARTED:
                return true;
            case DragEvent.ACTION_DRAG_ENTERED:
                return true;
            case DragEvent.ACTION_DRAG_EXITED:
                return true;
            case DragEvent.ACTION_DROP:
                return true;
            case DragEvent.ACTION_DRAG_LOCATION:
                return true;
            case DragEvent.ACTION_DRAG_ENDED:
                return true;
        }
        return false;
    };

    private HashMap<TextView, FrameLayout> matches = new HashMap<>();
    /**
     * Maps displayed item text to its key, so the submit helpers can turn a slot's chip text back
     * into a key. If two items share a name, only the later key is kept.
     */
    private HashMap<String, String> keys = new HashMap<>();

    /**
     * Filled by addChecker and scanned on uncheck to see whether any box is still checked.
     */
    private List<CheckBox> checkBoxes = new ArrayList<>();

    /**
     * Splits the data by side: items with side "left" become labelled slots, and every other item
     * becomes a draggable chip in the pool.
     */
    private void addMatchQuestion(TestQuestion question) {
        LinearLayout containerView = (LinearLayout) inflater.inflate(R.layout.item_test_match, llRoot, false);
        flowRoot = containerView.findViewById(R.id.flow_root);
        flowRoot.setOnDragListener(flowDropZone);

        upperDragZone.setOnDragListener(upperDragListener);
        lowerDragZone.setOnDragListener(lowerDragListener);

        List<String> keysRight = new ArrayList<>();
        List<String> answersLeft = new ArrayList<>();
        List<String> answersRight = new ArrayList<>();
        keysLeft = new ArrayList<>();

        // Keys are recorded for both sides, but only right-side chips reach slots and are looked
        // up by text at submit time.
        for (QuestionData data : question.getData()) {
            keys.put(data.getName(), data.getKey());
            if (data.getSide().equals("left")) {
                answersLeft.add(data.getName());
                keysLeft.add(data.getKey());
            } else {
                answersRight.add(data.getName());
                keysRight.add(data.getKey());
            }
        }
        // Pairs keysRight[i] with keysLeft[i] in answers, which needs at least as many right items
        // as left ones, or get throws. A match answer is sent from the slots by getMatchAnswers,
        // not from this list.
        for (int i = 0; i < keysLeft.size(); i++) {
            AnswerModel answerModel = new AnswerModel();
            answerModel.setAnswer(keysRight.get(i));
            answerModel.setLeftAnswer(keysLeft.get(i));
            answers.add(answerModel);
        }

        // Each right-side item becomes a pool chip. A long-click starts a drag with the chip text,
        // and a tap moves it to a slot.
        for (int i = 0; i < answersRight.size(); i++) {
            final TextView tv = (TextView) inflater.inflate(R.layout.item_test_draggable, flowRoot, false);
            tv.setText(answersRight.get(i));
            tv.setOnLongClickListener(v -> {
                tmpView = v;
                tv.startDrag(ClipData.newPlainText("value", tv.getText())
                        , new View.DragShadowBuilder(v)
                        , null
                        , 0);
                return true;
            });

            tv.setOnClickListener(textClickListener);
            tv.setOnDragListener(textDragListener);
            flowRoot.addView(tv);
        }

        // One slot per left item, labelled with that item's name.
        dropZoneFLs = new ArrayList<>();
        for (int i = 0; i < answersLeft.size(); i++) {
            View v = inflater.inflate(R.layout.item_test_drop_frame, containerView, false);
            TextView tv = v.findViewById(R.id.tv_drop_number);
            tv.setText(answersLeft.get(i));
            matches.put(tv, null);
            FrameLayout dropFrame = v.findViewById(R.id.drop_frame);
            dropFrame.setOnDragListener(dropZone);
            // Setting the id to i lets getMatchAnswers find keysLeft.get(i) from the slot.
            dropFrame.setId(i);
            dropZoneFLs.add(dropFrame);
            containerView.addView(v);
        }

        llRoot.addView(containerView);
    }

    /**
     * Builds {"time_spent":t,"answer":[...]} with one entry per filled slot. Empty slots are
     * skipped. Example: slot 1 holds chip "Paris", keysLeft.get(1) is "b" and keys maps "Paris" to
     * "x", which gives {"left":"b","right":"x"}.
     */
    private JsonObject getMatchAnswers() {
        JsonObject jsonObject = new JsonObject();

        JsonArray jsonArray = new JsonArray();
        for (FrameLayout fl : dropZoneFLs) {
            if (fl.getChildCount() > 0) {
                JsonObject json = new JsonObject();
                json.addProperty("left", keysLeft.get(fl.getId()));
                json.addProperty("right", keys.get(((TextView) fl.getChildAt(0)).getText().toString()));
                jsonArray.add(json);
            }
        }

        jsonObject.addProperty("time_spent", time);
        jsonObject.add("answer", jsonArray);

        return jsonObject;
    }

    /**
     * Lists the keys of the chips in slot order. Empty slots are skipped, so later entries move
     * up. Example: slots holding "C", nothing and "A" give the keys of C and A, in that order.
     */
    private JsonObject getPositionAnswers() {
        JsonObject jsonObject = new JsonObject();

        JsonArray jsonArray = new JsonArray();
        for (FrameLayout fl : dropZoneFLs) {
            if (fl.getChildCount() > 0) {
                jsonArray.add(keys.get(((TextView) fl.getChildAt(0)).getText().toString()));
            }
        }

        jsonObject.addProperty("time_spent", time);
        jsonObject.add("answer", jsonArray);

        return jsonObject;
    }

    /**
     * Every item becomes a pool chip, and there is one numbered slot per item, labelled 1 to n.
     * answers receives each key in data order.
     */
    private void addPositionQuestion(TestQuestion question) {
        LinearLayout containerView = (LinearLayout) inflater.inflate(R.layout.item_test_match, llRoot, false);
        flowRoot = containerView.findViewById(R.id.flow_root);
        flowRoot.setOnDragListener(flowDropZone);

        upperDragZone.setOnDragListener(upperDragListener);
        lowerDragZone.setOnDragListener(lowerDragListener);

        for (int i = 0; i < question.getData().size(); i++) {
            keys.put(question.getData().get(i).getName(), question.getData().get(i).getKey());
            final TextView tv = (TextView) inflater.inflate(R.layout.item_test_draggable, flowRoot, false);
            tv.setText(question.getData().get(i).getName());
            tv.setOnLongClickListener(v -> {
                tmpView = v;
                tv.startDrag(ClipData.newPlainText("value", tv.getText())
                        , new View.DragShadowBuilder(v)
                        , null
                        , 0);
                return true;
            });
            tv.setOnClickListener(textClickListener);
            tv.setOnDragListener(textDragListener);
            flowRoot.addView(tv);

            AnswerModel answerModel = new AnswerModel();
            answerModel.setAnswer(question.getData().get(i).getKey());
            answers.add(answerModel);
        }

        dropZoneFLs = new ArrayList<>();
        for (int i = 0; i < question.getData().size(); i++) {
            View v = inflater.inflate(R.layout.item_test_drop_frame, containerView, false);
            TextView tv = v.findViewById(R.id.tv_drop_number);
            tv.setText(String.valueOf(i + 1));
            FrameLayout dropFrame = v.findViewById(R.id.drop_frame);
            dropFrame.setOnDragListener(dropZone);
            dropFrame.setId(i);
            dropZoneFLs.add(dropFrame);
            containerView.addView(v);
        }

        llRoot.addView(containerView);
    }

    /**
     * Any edit shows the answer button. Empty text sets finalCount to 0, and other text goes
     * through Integer.parseInt, which throws for text that is not a whole number within int range.
     */
    private void addNumericInput() {
        View view = inflater.inflate(R.layout.item_tests_numeric_question, llRoot, false);
        EditText editText = view.findViewById(R.id.et_number);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!isShown) {
                    showAnswerButton();
                }
                if (!s.toString().isEmpty()) {
                    finalCount = Integer.parseInt(s.toString());
                } else {
                    finalCount = 0;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        llRoot.addView(view);
    }

    /**
     * Each edit first shows the button, stores the raw text, then hides the button again when the
     * trimmed text is empty. Example: typing two spaces leaves shortAnswer as two spaces with the
     * button hidden.
     */
    private void addInput() {
        View view = inflater.inflate(R.layout.item_survey_input_only, llRoot, false);
        EditText editText = view.findViewById(R.id.et_own_answer);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!isShown) {
                    showAnswerButton();
                }

                shortAnswer = s.toString();

                if (s.toString().trim().isEmpty()) {
                    hideAnswerButton();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        llRoot.addView(view);
    }

    /**
     * Checking either radio button replaces answers with a single model whose key is "t" or "f".
     * The unchecked callback only shows the button.
     */
    private void addTrueFalse() {
        final RadioGroup singleChoiceRG = (RadioGroup) inflater.inflate(R.layout.item_true_false_question,
                llRoot, false);

        final RadioButton radioButtonTrue = singleChoiceRG.findViewById(R.id.rb_true);
        radioButtonTrue.setOnCheckedChangeListener((compoundButton, b) -> {
            if (!isShown) {
                showAnswerButton();
            }
            if (b) {
                AnswerModel answerModel = new AnswerModel();
                answerModel.setKey("t");
                answers.clear();
                answers.add(0, answerModel);
            }

        });

        final RadioButton radioButtonFalse = singleChoiceRG.findViewById(R.id.rb_false);
        radioButtonFalse.setOnCheckedChangeListener((compoundButton, b) -> {
            if (!isShown) {
                showAnswerButton();
            }
            if (b) {
                AnswerModel answerModel = new AnswerModel();
                answerModel.setKey("f");
                answers.clear();
                answers.add(0, answerModel);
            }

        });
        llRoot.addView(singleChoiceRG);
    }

    /**
     * One AnswerModel is created per checkbox and reused, so checking adds it and unchecking
     * removes that same object. The button is hidden when no box in checkBoxes is still checked.
     */
    private void addChecker(QuestionData data, int index) {
        CheckBox checkBox = (CheckBox) inflater.inflate(R.layout.item_survey_checker, llRoot, false);
        checkBox.setText(data.getName());
        AnswerModel answerModel = new AnswerModel();
        checkBox.setOnCheckedChangeListener((compoundButton, b) -> {
            if (!isShown) {
                showAnswerButton();
            }
            if (b) {
                answerModel.setKey(data.getKey());
                answers.add(answerModel);
            } else {
                // Removal relies on the same instance being in the list; repeated checks add it
                // again each time.
                answers.remove(answerModel);
                for (CheckBox box : checkBoxes) {
                    if (box.isChecked()) {
                        return;
                    }
                }
                hideAnswerButton();
            }
        });
        checkBoxes.add(checkBox);
        llRoot.addView(checkBox);
    }

    /**
     * The button's id is its data index. Selecting it clears answers and stores only this choice's
     * key.
     */
    private void addRadio(QuestionData data, RadioGroup singleChoiceRG, int index) {
        RadioButton radioButton = (RadioButton) inflater.inflate(R.layout.item_survey_radio, llRoot, false);
        radioButton.setText(data.getName());
        radioButton.setId(index);
        radioButton.setOnCheckedChangeListener((compoundButton, b) -> {
            if (!isShown) {
                showAnswerButton();
            }
            if (b) {
                AnswerModel answerModel = new AnswerModel();
                answerModel.setKey(data.getKey());
                answers.clear();
                answers.add(0, answerModel);
            }
        });
        singleChoiceRG.addView(radioButton);
    }

    /**
     * Appends a divider row to llRoot using the field inflater.
     */
    private void addDivider() {
        View v = inflater.inflate(R.layout.item_filter_divider, llRoot, false);
        llRoot.addView(v);
    }

    // Scrolls up while a dragged answer hovers over the upper edge
    private View.OnDragListener upperDragListener = (v, event) -> {
        switch (event.getAction()) {
            case DragEvent.ACTION_DRAG_STARTED:
                return true;
            case DragEvent.ACTION_DRAG_ENTERED:
                return true;
            case DragEvent.ACTION_DRAG_LOCATION:
                // Scrolls 5 px up for every location event while a drag hovers over the strip.
                scroll.smoothScrollBy(0, -5);
                return true;
            case DragEvent.ACTION_DRAG_EXITED:
                return true;
            case DragEvent.ACTION_DROP:
                return true;
            case DragEvent.ACTION_DRAG_ENDED:
                return true;
        }
        return false;
    };

    // Scrolls down while a dragged answer hovers over the lower edge
    private View.OnDragListener lowerDragListener = (v, event) -> {
        switch (event.getAction()) {
            case DragEvent.ACTION_DRAG_STARTED:
                return true;
            case DragEvent.ACTION_DRAG_ENTERED:
                return true;
            case DragEvent.ACTION_DRAG_LOCATION:
                // Scrolls 5 px down for every location event while a drag hovers over the strip.
                scroll.smoothScrollBy(0, 5);
                return true;
            case DragEvent.ACTION_DRAG_EXITED:
                return true;
            case DragEvent.ACTION_DROP:
                return true;
            case DragEvent.ACTION_DRAG_ENDED:
                return true;
        }
        return false;
    };

    @Override
    public void onQuestionError() {

    }

    /**
     * Stores the question for later visibility changes before building the view.
     */
    @Override
    public void onQuestionResponse(TestQuestion question) {
        mQuestion = question;
        initView(question);
    }

    /**
     * Answer list sent by giveAnswer for single, multiple, true/false and short answers. The
     * widget listeners change it in place.
     */
    private List<AnswerModel> answers = new ArrayList<>();

    // Filled slots wrap their content, empty ones keep a fixed height aligned to the end
    private void checkDropFlSize(ViewGroup frameLayout) {
        // Casts to RelativeLayout.LayoutParams, so every frame passed here must sit in a
        // RelativeLayout. Example: at a density of 2.0, an empty slot is 116 px high.
        ViewGroup.LayoutParams params;
        if (frameLayout.getChildCount() > 0) {
            params = frameLayout.getLayoutParams();
            ((RelativeLayout.LayoutParams) params).height = ViewGroup.LayoutParams.WRAP_CONTENT;
            ((RelativeLayout.LayoutParams) params).removeRule(RelativeLayout.ALIGN_PARENT_END);
        } else {
            params = frameLayout.getLayoutParams();
            ((RelativeLayout.LayoutParams) params).height = (int) (dp * 58);
            ((RelativeLayout.LayoutParams) params).addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        }

        frameLayout.setLayoutParams(params);
    }

    /**
     * Does nothing when the activity marks the entry at cuttentIndex - 1 of answeredQuestions as
     * answered, so the button stays out for such a question. cuttentIndex must be at least 1.
     */
    public void showAnswerButton() {
        if (!activity.answeredQuestions.get(activity.cuttentIndex - 1)) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)
                    btnAnswer.getLayoutParams();
            params.bottomMargin = (int) getResources().getDimension(R.dimen.margin_16dp);
            btnAnswer.setLayoutParams(params);
            isShown = true;
        }
    }

    /**
     * Same as showAnswerButton but without the answered check.
     */
    public void showAnswerButtonAfterError() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)
                btnAnswer.getLayoutParams();
        params.bottomMargin = (int) getResources().getDimension(R.dimen.margin_16dp);
        btnAnswer.setLayoutParams(params);
        isShown = true;
    }

    /**
     * Sets the bottom margin to -60 dp, which is -180 px at a density of 3.0.
     */
    public void hideAnswerButton() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)
                btnAnswer.getLayoutParams();
        params.bottomMargin = (int) (dp * -60);
        btnAnswer.setLayoutParams(params);
        isShown = false;
    }

    /**
     * Wraps the source URL in an iframe page. The source is HTML-escaped before it goes into the
     * src attribute. shouldOverrideUrlLoading returns false, so navigation stays inside the
     * WebView. The full-screen icon is hidden, but its listener would pass the whole HTML page to
     * WebViewActivity.
     */
    private void showNetology(String source) {
        RelativeLayout inflatedLayout = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.item_mat_web_view, llRoot, false);
        ImageView full = inflatedLayout.findViewById(R.id.img_full_screen);
        llRoot.addView(inflatedLayout);
        String text = "<html><!DOCTYPE html><html> " +
                "<head> " +
                "<meta charset=\"UTF-8\"><meta " +
                "name=\"viewport\" /> " +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"> " +
                "<link rel=\"stylesheet\" media=\"screen and (-webkit-device-pixel-ratio:1.5)\" " +
                "href=\"hdpi.css\" /></head> " +
                "<body " +
                "style=\"background:rgb(39,52,68);margin:0 0 0 0; padding:0 0 0 0;overflow:hidden\">" +
                "<iframe " +
                "style=\"overflow:hidden;overflow-x:hidden;overflow-y:hidden;height:100%;width:100vw;position:absolute;top:0px;left:0px;right:0px;bottom:0px;" +
                "transform: translate(5%,0%)\" " +
                "webkitallowfullscreen allowfullscreen mozallowfullscreen width=\"100%\" " +
                "height=\"100%\" scrolling=\"no\" border=0 " +
                "src=\"" + TextUtils.htmlEncode(source) + "\" frameborder=\"0\">" +
                "</iframe>" +
                "</body>" +
                "</html>";
        WebView webView = inflatedLayout.findViewById(R.id.pdfview);
        webView.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadData(text, "text/html", "utf-8");
        full.setVisibility(View.GONE);
        full.setOnClickListener(v -> {
            Intent i = new Intent(getActivity(), WebViewActivity.class);
            Bundle data = new Bundle();
            data.putString("source", text);
            i.putExtras(data);
            startActivityForResult(i, 0);
        });
    }

    /**
     * Builds an audio player with play/stop, a seek bar in whole seconds and 15-second skips. The
     * player goes into the shared mediaPlayer field, which showVideo writes only while it is empty.
     */
    private void showAudio(String source) {
        RelativeLayout inflatedLayout = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.item_mat_audio, llRoot, false);
        ImageView play = inflatedLayout.findViewById(R.id.img_play);
        ImageView back = inflatedLayout.findViewById(R.id.img_back);
        ImageView forward = inflatedLayout.findViewById(R.id.img_forward);
        final TextView totalTiming = inflatedLayout.findViewById(R.id.total_time);
        final TextView currentTiming = inflatedLayout.findViewById(R.id.current_time);
        totalTiming.setTextColor(Color.BLACK);
        totalTiming.setAlpha(0.7f);
        currentTiming.setTextColor(Color.BLACK);
        currentTiming.setAlpha(0.7f);
        final SeekBar seekBar = inflatedLayout.findViewById(R.id.seekbar);
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

        try {
            // prepareAsync returns at once, and the prepared listener fires later. If
            // setDataSource throws an IOException, it is printed and the player stays unprepared.
            mediaPlayer.setDataSource(source);
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }

        MediaPlayer.OnPreparedListener onPrepared = mp -> {
            // The seek bar counts whole seconds. Example: a duration of 185000 ms gives a max of
            // 185.
            seekBar.setMax(mp.getDuration() / 1000);
            totalTiming.setText(milliSecondsToTimer(mp.getDuration()));
            isPrepared = true;
        };
        mediaPlayer.setOnPreparedListener(onPrepared);

        // Before preparation finishes, the click swaps in a prepared listener that also starts
        // playback, so the first tap starts playing once the audio is ready.
        play.setOnClickListener(v -> {
            if (!mediaPlayer.isPlaying()) {
                if (isPrepared) {
                    mediaPlayer.start();
                } else {
                    mediaPlayer.setOnPreparedListener(mp -> { onPrepared.onPrepared(mp); mp.start(); });
                }
                play.setImageResource(R.mipmap.pause);
            } else {
                mediaPlayer.pause();
                play.setImageResource(R.mipmap.play);
            }
        });

        // Reposts itself every second on the fragment's handler until onDestroy clears it,
        // updating the time and position only while playing.
        final Handler mHandler = handler;
        // runOnUiThread runs the first tick at once when called on the main thread; after that,
        // mHandler reposts it every second.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (mediaPlayer != null) {

                        if (mediaPlayer.isPlaying()) {
                            int mCurrentPosition = mediaPlayer.getCurrentPosition() / 1000;
                            currentTiming.setText(milliSecondsToTimer(mediaPlayer.getCurrentPosition()));
                            seekBar.setProgress(mCurrentPosition);
                        }
                    }
                } catch (Exception ignored) {
                }
                mHandler.postDelayed(this, 1000);
            }
        });

        // Only user moves seek, converting seconds to ms. Programmatic setProgress calls from the
        // ticker report fromUser as false and are ignored.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mediaPlayer != null && isPrepared) {
                    if (fromUser)
                        mediaPlayer.seekTo(progress * 1000);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        mediaPlayer.setOnBufferingUpdateListener((mp, percent) -> {
            // Converts buffered percent to seconds for the secondary bar. Example: 40 percent of
            // 185000 ms gives 74.
            float currentProgress = percent / 100f * mediaPlayer.getDuration() / 1000f;
            seekBar.setSecondaryProgress((int) currentProgress);
        });

        // Skips 15000 ms back or ahead, only while playing.
        back.setOnClickListener(v -> {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.seekTo(mediaPlayer.getCurrentPosition() - 15000);
            }
        });

        forward.setOnClickListener(v -> {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.seekTo(mediaPlayer.getCurrentPosition() + 15000);
            }
        });

        llRoot.addView(inflatedLayout);
    }

    /**
     * Splits milliseconds into hours, minutes and seconds, adds hours only when above zero, and
     * zero-pads only seconds. Example: 3723000 gives "1:2:03" and 65000 gives "1:05".
     */
    public String milliSecondsToTimer(long milliseconds) {
        String finalTimerString = "";
        String secondsString = "";

        int hours = (int) (milliseconds / (1000 * 60 * 60));
        int minutes = (int) (milliseconds % (1000 * 60 * 60)) / (1000 * 60);
        int seconds = (int) ((milliseconds % (1000 * 60 * 60)) % (1000 * 60) / 1000);

        if (hours > 0) {
            finalTimerString = hours + ":";
        }

        if (seconds < 10) {
            secondsString = "0" + seconds;
        } else {
            secondsString = "" + seconds;
        }

        finalTimerString = finalTimerString + minutes + ":" + secondsString;
        return finalTimerString;
    }

    /**
     * The file is downloaded first, and the viewer is added only in OnSuccess, so a failed
     * download adds nothing. Failure, pause, pending and busy states are only logged.
     */
    private void showPDF(String source) {
        PdfLoader loader =
                new FileLoaderFactory(getActivity(), source, "pdf").downloadFile();
        try {
            loader.start(new DowloadListener() {
                @Override
                public void OnFailed(String error) {
                    Log.d("OnFailed", error);
                }

                @Override
                public void OnSuccess(final String path) {
                    final RelativeLayout inflatedLayout = (RelativeLayout) LayoutInflater.
                            from(getActivity()).inflate(R.layout.item_mat_pdf_small, llRoot, false);
                    final PDFView pdfView = inflatedLayout.findViewById(R.id.pdfview);
                    ImageView full = inflatedLayout.findViewById(R.id.img_full_screen);
                    llRoot.addView(inflatedLayout);
                    full.setVisibility(View.GONE);
                    full.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent i = new Intent(getActivity(), PDFActivity.class);
                            Bundle data = new Bundle();
                            data.putString("source", path);
                            i.putExtras(data);
                            startActivityForResult(i, 0);
                        }
                    });
                    // Loads the downloaded path into PDFView and makes the layout visible when
                    // loading completes. The full-screen icon is hidden.
                    pdfView.fromUri(Uri.parse(path)).onLoad(new OnLoadCompleteListener() {
                        @Override
                        public void loadComplete(int i) {
                            inflatedLayout.setVisibility(View.VISIBLE);
                        }
                    }).load();
                }

                @Override
                public void OnPaused(String message) {
                    Log.d("OnPaused", message);
                }

                @Override
                public void OnPending(String message) {
                    Log.d("OnPending", message);
                }

                @Override
                public void OnBusy() {
                    Log.d("OnBusy", "OnBusy");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the source URL directly with JavaScript, DOM storage, file access, wide viewport and
     * overview mode enabled. The cache and history are cleared first.
     */
    private void showScorm(String source) {
        RelativeLayout inflatedLayout = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.item_mat_web_view_small, llRoot, false);
        WebView webView = inflatedLayout.findViewById(R.id.pdfview);

        webView.setWebViewClient(new WebViewClient());
        webView.clearCache(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setInitialScale(1);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.clearHistory();
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.loadUrl(source);

        llRoot.addView(inflatedLayout);
    }

    /**
     * Glide fits the image inside the view and shows img_stub on error. Tapping the image or the
     * full-screen icon opens PictureImageActivity with "path"; a negative request code means no
     * result comes back.
     */
    private void showImage(String source) {
        RelativeLayout inflatedLayout = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.item_image_view_small, llRoot, false);
        ImageView full = inflatedLayout.findViewById(R.id.img_full_screen);
        ImageView imageView = inflatedLayout.findViewById(R.id.video_view);
        Glide.with(getActivity()).load(source)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(RequestOptions.bitmapTransform(new CenterInside()).error(R.drawable.img_stub)).into(imageView);
        imageView.setOnClickListener(view -> {
            Intent i = new Intent(getActivity(), PictureImageActivity.class);
            i.putExtra("path", source);
            startActivityForResult(i, -1);
        });
        full.setOnClickListener(v -> {
            Intent i = new Intent(getActivity(), PictureImageActivity.class);
            i.putExtra("path", source);
            startActivityForResult(i, -1);
        });
        llRoot.addView(inflatedLayout);
    }

    /**
     * Playback starts as soon as the video is prepared. The prepared player is kept in the shared
     * mediaPlayer field only when that field is empty.
     */
    private void showVideo(String source) {
        RelativeLayout inflatedLayout = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.item_mat_video_view_small, llRoot, false);
        final VideoView videoView = inflatedLayout.findViewById(R.id.video_view);
        final MediaController mediaController = new MediaController(getContext());
        mediaController.setAnchorView(videoView);
        llRoot.addView(inflatedLayout);
        videoView.setMediaController(mediaController);
        // Starts playback as soon as the video is prepared.
        videoView.setBackgroundColor(0x0000000);
        try {
            final Uri uri = Uri.parse(source);
            videoView.setVideoURI(uri);
            videoView.setVisibility(View.VISIBLE);
            videoView.setOnPreparedListener(mediaPlayer -> {
                try {
                    Log.d("initView", "OnPreparedListener " + mediaPlayer.getDuration());
                    if (this.mediaPlayer == null) {
                        this.mediaPlayer = mediaPlayer;
                    }
                    videoView.requestFocus();
                    videoView.start();

                    // The tap toggle is attached only after preparation. It shows the controller
                    // for 5000 ms or hides it.
                    inflatedLayout.setOnClickListener((v) -> {

                        if (mediaController.isShowing()) {
                            mediaController.hide();
                        } else {
                            mediaController.show(5000);
                        }

                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.d("initView", "showVideo " + source);
    }

    /**
     * The source is passed to the thumbnail loader's setVideo, so it is a video id, not a URL. A
     * recoverable initialization error shows the library's dialog with request code 1. The
     * full-screen icon opens YouTubeActivity with the same id.
     */
    private void showTrueYouTube(final String source) {
        RelativeLayout inflatedLayout = (RelativeLayout) LayoutInflater.from(getActivity())
                .inflate(R.layout.item_mat_youtube_view_small, llRoot, false);
        ImageView full = inflatedLayout.findViewById(R.id.img_full_screen);
        YouTubeThumbnailView youTubeThumbnailView = inflatedLayout.findViewById(R.id.youtube_thumb);
        youTubeThumbnailView.initialize(getString(R.string.you_tube),
                new YouTubeThumbnailView.OnInitializedListener() {

                    @Override
                    public void onInitializationSuccess(YouTubeThumbnailView thumbnailView, YouTubeThumbnailLoader loader) {
                        loader.setVideo(source);
                    }

                    @Override
                    public void onInitializationFailure(YouTubeThumbnailView thumbnailView, YouTubeInitializationResult result) {
                        Log.d("showTrueYouTube", "" + result.name());
                        if (result.isUserRecoverableError()) {
                            result.getErrorDialog(getActivity(), 1).show();
                        }
                    }
                });
        full.setOnClickListener(view -> {
            Intent i = new Intent(getActivity(), YouTubeActivity.class);
            Bundle data = new Bundle();
            data.putString("source", source);
            i.putExtras(data);
            startActivityForResult(i, 0);
        });
        llRoot.addView(inflatedLayout);
    }

    /**
     * Holds the 720p stream URL once a Vimeo extraction succeeds. Until then it is empty, and a
     * full-screen tap passes "" to VideoActivity. All Vimeo attachments share this one field.
     */
    private String stream = "";

    /**
     * The full-screen listener reads stream when tapped, not when it is set, so it uses whatever
     * URL the last successful extraction stored.
     */
    private void showVimeo(String id) {
        RelativeLayout inflatedLayout = (RelativeLayout) LayoutInflater.from(getActivity()).
                inflate(R.layout.item_mat_video_view_small, llRoot, false);
        final ImageView full = inflatedLayout.findViewById(R.id.img_full_screen);
        final ImageView videoView = inflatedLayout.findViewById(R.id.video_view);
        full.setOnClickListener(view -> {
            Intent i = new Intent(getActivity(), VideoActivity.class);
            Bundle data = new Bundle();
            data.putString("source", stream);
            i.putExtras(data);
            startActivityForResult(i, 0);
        });
        VimeoExtractor.getInstance().fetchVideoWithIdentifier(id, null, new OnVimeoExtractionListener() {
            @Override
            public void onSuccess(final VimeoVideo video) {
                String downloadUrl = null;

                // Only the 720p stream is used. When it is absent, stream keeps its previous
                // value.
                String streamUrl = video.getStreams().get("720p");
                if (streamUrl != null) {
                    downloadUrl = streamUrl;
                }

                final String finalDownloadUrl = downloadUrl;
                // The view work moves to the UI thread. The 1280 thumbnail is preferred over 640,
                // and Glide center-crops it with img_stub as placeholder.
                getActivity().runOnUiThread(() -> {
                    String thumbUrl = "";
                    if (video.hasThumbs()) {
                        if (video.getThumbs().containsKey("1280")) {
                            thumbUrl = video.getThumbs().get("1280");
                        } else {
                            thumbUrl = video.getThumbs().get("640");
                        }
                    }
                    Glide.with(getActivity()).load(thumbUrl).transition(DrawableTransitionOptions.withCrossFade())
                            .apply(RequestOptions.bitmapTransform(new CenterCrop()).
                                    placeholder(R.drawable.img_stub))
                            .into(videoView);

                    if (finalDownloadUrl != null) {
                        stream = finalDownloadUrl;
                    }
                });
            }

            @Override
            public void onFailure(Throwable throwable) {
            }
        });
        llRoot.addView(inflatedLayout);
    }

    private void showIframe(String text) {
        final RelativeLayout inflatedLayout = (RelativeLayout) LayoutInflater.
                from(getActivity()).inflate(R.layout.item_mat_web_view_small, llRoot, false);
        final ImageView full = inflatedLayout.findViewById(R.id.img_full_screen);
        full.setVisibility(View.GONE);

        if (text.contains("https:")) {
            text = text.replaceAll("https:", "");
        } else if (text.contains("http:")) {
            text = text.replaceAll("http:", "");
        }
        llRoot.addView(inflatedLayout);
        // The iframe size is dp times 110 by dp times 70 as float text. At a density of 2.0 that
        // gives width "220.0" and height "140.0".
        String mWvText = "<html><!DOCTYPE html><html> <head> <meta " +
                "charset=\"UTF-8\"><meta " +
                "name=\"viewport\" " +
                "content=\"target-densitydpi=high-dpi\" />" +
                " <meta " +
                "name=\"viewport\" " +
                "content=\"width=device-width, initial-scale=1\"> " +
                "<link rel=\"stylesheet\" media=\"screen and" +
                " (-webkit-device-pixel-ratio:1.5)\" " +
                "href=\"hdpi.css\" /></head> " +
                "<body " +
                "style=\"background:black;" +
                "margin:0 0 0 0; " +
                "padding:0 0 0 0;\">\n<br>" +
                "<iframe width=\"" + dp * 110 + "\"" +
                " height=\"" + dp * 70 + "\"" +
                " src=\"" + "https:" + TextUtils.htmlEncode(text) + "\" " +
                "frameborder=\"0\" allowfullscreen>" +
                "</iframe></body></html>";
        final WebView webView = inflatedLayout.findViewById(R.id.pdfview);
        webView.setWebViewClient(new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadData(mWvText, "text/html", "utf-8");
        String finalText = text;
        // The full-screen icon is hidden. Its listener opens the rebuilt https URL in an external
        // viewer through ACTION_VIEW.
        full.setOnClickListener(v -> {
            Log.d("showIframe", "width " + inflatedLayout.getWidth() + " dp " + dp);
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https:" + finalText));
            startActivity(intent);
        });
    }

    /**
     * Renders HTML with HtmlSpanner using the TextView's current text color and size, and
     * LinkMovementMethod lets the links be tapped.
     */
    private void showText(String text) {
        ScrollView scrollView = (ScrollView) LayoutInflater.
                from(getActivity()).inflate(R.layout.item_mat_text, llRoot, false);
        TextView tv = scrollView.findViewById(R.id.text);
        llRoot.addView(scrollView);
        int mDefaultColor = tv.getSolidColor();
        HtmlSpanner spanner = new HtmlSpanner(tv.getCurrentTextColor(), tv.getTextSize());
        spanner.setBackgroundColor(mDefaultColor);
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setText(spanner.fromHtml(text));
        tv.setLinksClickable(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d("TestFragment", "onStop");
        // Stops the counter from advancing until onResume.
        isPaused = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this, the counter and the audio progress updates keep reposting themselves
        // after the fragment is gone.
        handler.removeCallbacksAndMessages(null);
        // Releases whichever player the field holds: the audio player, or the first prepared video
        // player if no audio was shown.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (realm != null) {
            realm.close();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onResume() {
        super.onResume();
        // The counter advances again, provided isActive is true.
        isPaused = false;
    }

    /**
     * Created with the looper of the thread that constructs the fragment. Both runnable and the
     * audio updater post to it, and onDestroy clears them all.
     */
    Handler handler = new Handler();

    // Counts the seconds spent on the question while it is active and not paused
    Runnable runnable = new Runnable() {

        @Override
        public void run() {
            // Example: with isActive true and the fragment resumed, 30 ticks give time 30; ticks
            // while paused leave it unchanged.
            if (isActive && !isPaused) {
                time++;
            }
            Log.d("TestFragment", "count " + time + " " + tvQuestionType.getText().toString() + " isActive " + isActive);
            // Reposts every second whether or not it counted, until the callback is removed.
            handler.postDelayed(this, 1000);
        }

    };

    @Override
    public void onPause() {
        super.onPause();
        Log.d("TestFragment", "onPause");
        // Stops the counter until onResume.
        isPaused = true;
    }
}
