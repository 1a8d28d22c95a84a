/*
 * Shows one test question on a page: it fetches the question by id through GetQuestionController,
 * then fills llRoot with the question's attachments (PDF, web frames, text, images, video, audio,
 * Vimeo and YouTube previews) followed by the input widgets for its type. Each input's listeners
 * store the current answer in shared fields (answers, shortAnswer, finalCount, or the drop zones
 * of match and position questions) and slide the answer bar into view. Pressing the answer button
 * stops the seconds counter and hands the answer and the time to the hosting TestActivity, either
 * as a list of AnswerModel or as a JsonObject. onDestroyView stops the handler's tickers and
 * releases the media players created here.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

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
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubeThumbnailLoader;
import com.google.android.youtube.player.YouTubeThumbnailView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.nex3z.flowlayout.FlowLayout;
import com.sysdata.htmlspanner.HtmlSpanner;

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
 * Receives the fetched question through the GetQuestionController.ApiCallback methods. The host
 * must be a TestActivity, because onActivityCreated casts to it and both the answer button and
 * showAnswerButton call into it.
 */
public class TestFragment extends Fragment implements GetQuestionController.ApiCallback {

    @BindView(R.id.rl_root) RelativeLayout rlRoot;
    @BindView(R.id.tv_score) TextView tvScore;
    @BindView(R.id.ll_root) LinearLayout llRoot;
    @BindView(R.id.tv_question_name) TextView tvQuestionName;
    @BindView(R.id.tv_question_type) TextView tvQuestionType;
    @BindView(R.id.scroll) ScrollView scroll;
    @BindView(R.id.upper_drag_zone) View upperDragZone;
    @BindView(R.id.lower_drag_zone) View lowerDragZone;
    @BindView(R.id.btn_answer_layout) View btnAnswerLayout;
    @BindView(R.id.btn_answer) Button btnAnswer;
    /**
     * Set in onActivityCreated. It receives the answers, supplies answeredQuestions and
     * cuttentIndex to showAnswerButton, and serves as the context for the video and Vimeo views.
     */
    private TestActivity activity;
    private FlowLayout flowRoot;
    /**
     * Seconds counted by runnable. The answer button sends it as time_spent and as the time
     * argument to the activity.
     */
    private int time = 0;
    private LayoutInflater inflater;
    /**
     * The item last long-pressed or clicked. The drop listeners remove it from its parent, so a
     * drag has to start from one of the long-click handlers that set this field.
     */
    private View tmpView;
    private int from;
    private int to;
    /**
     * Drop frames of a match or position question, in display order. Each frame's id equals its
     * index in this list, and getMatchAnswers uses that id to index keysLeft.
     */
    private List<FrameLayout> dropZoneFLs;
    /**
     * Public flag read only by runnable. Nothing in this class sets it to true, so time grows only
     * after other code sets it.
     */
    public boolean isActive = false;
    private MediaPlayer mediaPlayer;
    private boolean isPrepared;
    /**
     * Last parsed numeric answer. It is 0 for empty or unparsable text.
     */
    private long finalCount;
    private float dp;
    /**
     * Text typed for both short_answer and open_answer questions, updated on every change.
     */
    private String shortAnswer;
    /**
     * Tracks whether the answer bar is on screen. The input listeners check it so that
     * showAnswerButton runs only while the bar is hidden.
     */
    private boolean isShown;
    /**
     * Holds the most recently created ExoPlayer. Every player is also kept in players so that
     * onDestroyView can release it.
     */
    private SimpleExoPlayer player;
    /**
     * Starts true, so the counter does not count until onResume clears it.
     */
    private boolean isPaused = true;
    /**
     * Keys of the left-side items of a match question, in data order; the drop frame with id i
     * stands for keysLeft.get(i).
     */
    private List<String> keysLeft;
    /**
     * Makes addView build the page once, although both setUserVisibleHint and initView call it.
     */
    private boolean isQuestionAdded;
    /**
     * Starts true and is never assigned in this class, so the checks in addView and addAttachments
     * always pass.
     */
    private boolean isVisibleToUser = true;
    private GetQuestionController questionApiController;
    private TestQuestion mQuestion;
    /**
     * The selection for choice and true/false questions, replaced or extended by the input
     * listeners and passed to giveAnswer. Match and position questions also put models here, but
     * their submitted answer is built from the drop zones instead.
     */
    private final List<AnswerModel> answers = new ArrayList<>();
    private final HashMap<TextView, FrameLayout> matches = new HashMap<>();
    /**
     * Maps an item's visible name to its key. Lookups use the chip's text, so if two items share a
     * name, the key put last wins.
     */
    private final HashMap<String, String> keys = new HashMap<>();
    /**
     * Scanned when a box is unchecked, to find out whether any other box is still checked.
     */
    private final List<CheckBox> checkBoxes = new ArrayList<>();
    private final List<MediaPlayer> mediaPlayers = new ArrayList<>();
    private final List<SimpleExoPlayer> players = new ArrayList<>();
    /**
     * Bound to the looper of the thread that creates the fragment. The timer and the audio tickers
     * share it, so removeCallbacksAndMessages(null) in onDestroyView stops them all.
     */
    private final Handler handler = new Handler();
    // counts seconds spent on the question while the fragment is active and resumed
    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (isActive && !isPaused) time++;
            Log.d("TestFragment", "count "+time+" "+tvQuestionType.getText().toString()+" isActive "+isActive);
            // Each tick reposts itself, so the single post in initView starts a loop that runs
            // until runnable is removed from the handler.
            handler.postDelayed(runnable, 1000);
        }
    };

    /**
     * Only question_id is read in this class; position is stored alongside it. If question_id is
     * missing, onActivityCreated falls back to 0.
     */
    public static TestFragment newInstance(int position, int questionId){
        Bundle args = new Bundle();
        args.putInt("position",position);
        args.putInt("question_id",questionId);
        TestFragment fragment = new TestFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tests, container, false);
        // Fills the @BindView fields from the inflated layout. This must happen before any of them
        // is used, including the hideAnswerButton call in onActivityCreated.
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast throws ClassCastException if the fragment is hosted by any other activity.
        activity = (TestActivity) getActivity();
        int id = getArguments().getInt("question_id",0);
        questionApiController = new GetQuestionController(this, getActivity());
        // Requests the question for the course stored in Prefs. The page is built later, when the
        // controller calls onQuestionResponse.
        questionApiController.start(Prefs.getCurrentCourse(getContext()), id);
        // dp holds the pixels in one density-independent pixel; on a 3x screen it is 3 and on a
        // 1.5x screen it is 1.5. The sizes below are multiples of it.
        dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                getResources().getDisplayMetrics());
        // The answer bar starts hidden (isShown false); the first input slides it in.
        hideAnswerButton();
    }

    @Override
    public void setUserVisibleHint(boolean isVisible) {
        super.setUserVisibleHint(isVisible);
        // This can be called before the question arrives; mQuestion is then null and nothing
        // happens, and initView adds the views later. Once the views exist, isQuestionAdded turns
        // repeat calls into no-ops. The isVisible value is only logged; isVisibleToUser is not
        // changed.
        if(mQuestion != null) addView(mQuestion);
        Log.d("setUserVisibleHint", "isVisibleToUser "+isVisible);
    }

    private void initView(TestQuestion question){
        // Starts the seconds counter, whose first tick fires after one second. initView is the
        // only place in this class that posts runnable.
        handler.postDelayed(runnable, 1000);
        // An exception while building the page is printed, and the steps after it are skipped,
        // including the answer button listener.
        try {
            rlRoot.setVisibility(View.VISIBLE);
            // Example: a score of 3 gives the points_test string, a space, and getScore(3), which
            // is "3" followed by the points3 string.
            tvScore.setText(getString(R.string.points_test)+" "+getScore(question.getScore()));
            // Editor-JS questions render their content into llRoot through JSEditorUtil and hide
            // the title row. Other questions show their title parsed as HTML.
            if(question.isEditor_js()){
                tvQuestionName.setVisibility(View.GONE);
                new JSEditorUtil(getActivity(), llRoot, question.getContent(), false);
            } else {
                tvQuestionName.setText(Html.fromHtml(question.getTitle()));
            }
            Log.d("initView", "question "+question);
            // A type not listed here leaves the label as the layout set it. addQuestion then adds
            // no input for it either, since its switch has no default.
            switch (question.getQuestion_type()){
                case "short_answer":
                    tvQuestionType.setText(R.string.short_answer);
                    break;
                case "single_choice":
                    tvQuestionType.setText(R.string.single_answer);
                    break;
                case "multiple_choice":
                    tvQuestionType.setText(R.string.multiple_choice);
                    break;
                case "true_false_question":
                    tvQuestionType.setText(R.string.true_false_question);
                    break;
                case "numeric_question":
                    tvQuestionType.setText(R.string.numeric_question);
                    break;
                case "match_question":
                    tvQuestionType.setText(R.string.match_question);
                    break;
                case "position_question":
                    tvQuestionType.setText(R.string.position_question);
                    break;
                case "open_answer":
                    tvQuestionType.setText(R.string.open_answer);
                    break;
            }
            addView(question);

            // The counter is stopped first for every type, so time holds the seconds counted up to
            // the press. short_answer falls through to giveAnswer, like the choice types. The four
            // JSON types build their own payload and return early, so for them the bar stays
            // visible and no click action is sent.
            btnAnswer.setOnClickListener(view -> {
                handler.removeCallbacks(runnable);
                switch (question.getQuestion_type()){
                    case "short_answer":
                        AnswerModel model = new AnswerModel();
                        model.setKey(shortAnswer);
                        // Clearing first leaves exactly one model, keyed by the current text.
                        answers.clear();
                        answers.add(0, model);
                        break;
                    case "open_answer":
                        // Builds {"answer":{"text":shortAnswer,"file":""},"time_spent":time}. The
                        // file field is always an empty string here.
                        JsonObject jsonObject = new JsonObject();
                        JsonObject o = new JsonObject();
                        o.addProperty("text", shortAnswer);
                        o.addProperty("file", "");
                        jsonObject.add("answer", o);
                        jsonObject.addProperty("time_spent", time);
                        activity.giveJsonAnswer(question.getQuestion_type(), jsonObject, time);
                        return;
                    case "numeric_question":
                        JsonObject jsonObject1 = new JsonObject();
                        // Example: typing "17" and answering after 9 counted seconds sends
                        // {"answer":17,"time_spent":9}.
                        jsonObject1.addProperty("answer", finalCount);
                        jsonObject1.addProperty("time_spent", time);
                        activity.giveJsonAnswer(question.getQuestion_type(), jsonObject1, time);
                        return;
                    case "match_question":
                        activity.giveJsonAnswer(question.getQuestion_type(), getMatchAnswers(), time);
                        return;
                    case "position_question":
                        activity.giveJsonAnswer(question.getQuestion_type(), getPositionAnswers(), time);
                        return;
                }
                // Single choice, multiple choice, true/false and short answer reach this point.
                // The bar is hidden before the list goes to the activity.
                hideAnswerButton();
                activity.giveAnswer(question.getQuestion_type(), answers, time);
                App.sCtx.sendAction("click", "test_answer");
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Runs only once per fragment because of isQuestionAdded. Attachments are added before the
     * inputs, so they appear above them in llRoot.
     */
    private void addView(TestQuestion question) {
        if(isQuestionAdded) return;
        if(isVisibleToUser){
            addAttachments(question);
            addQuestion(question);
            isQuestionAdded = true;
        }
    }

    /**
     * Sets the inflater field that the input builders in addQuestion rely on, so this must run
     * before addQuestion. Attachments with a null or unlisted file_type are skipped. The others
     * are appended in list order, except that a PDF is added from the loader's success callback
     * and a failed audio source adds nothing.
     */
    private void addAttachments(TestQuestion question) {
        inflater = LayoutInflater.from(getContext());

        if(isVisibleToUser && question.getAttachments() != null && question.getAttachments().size() > 0){
            for (Attachment attachment : question.getAttachments()) {
                if(attachment.getFile_type() != null) {
                    switch (attachment.getFile_type()) {
                        case "pdf":
                            showPDF(attachment.getSource());
                            break;
                        case "iframe":
                            showIframe(attachment.getSource());
                            break;
                        case "text":
                            showText(attachment.getSource());
                            break;
                        case "image":
                            showImage(attachment.getSource());
                            break;
                        case "video":
                            showVideo(attachment.getSource());
                            break;
                        case "audio":
                            showAudio(attachment.getSource());
                            break;
                        case "scorm":
                            showScorm(attachment.getSource());
                            break;
                        case "vimeo":
                            showVimeo(attachment.getSource());
                            break;
                        case "youtube":
                            showTrueYouTube(attachment.getSource());
                            break;
                        case "netology":
                            showNetology(attachment.getSource());
                    }
                }
            }
        }
    }

    private void addQuestion(TestQuestion question){
        // Each type appends its widgets to llRoot; short_answer and open_answer share the same
        // text input.
        switch (question.getQuestion_type()){
            case "single_choice":
                RadioGroup radioGroup = new RadioGroup(getContext());
                radioGroup.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
                llRoot.addView(radioGroup);
                // The group's listener does nothing; each RadioButton's own listener records the
                // choice.
                radioGroup.setOnCheckedChangeListener((radioGroup1, i) -> {});
                for (int i = 0; i < question.getData().size(); i++) addRadio(question.getData().get(i), radioGroup, i);
                break;
            case "multiple_choice":
                // Each checkbox is followed by a divider, including the last one.
                for (int i = 0; i < question.getData().size(); i++){
                    addChecker(question.getData().get(i), i);
                    addDivider();
                }
                break;
            case "short_answer":
                addInput();
                break;
            case "true_false_question":
                addTrueFalse();
                break;
            case "numeric_question":
                addNumericInput();
                break;
            case "match_question":
                addMatchQuestion(question);
                break;
            case "position_question":
                addPositionQuestion(question);
                break;
            case "open_answer":
                addInput();
                break;
        }
    }

    /**
     * sc is 0 when the last two digits are 11 to 14, otherwise it is the last digit. 1 selects
     * points1_10; 2, 3 and 4 have their own strings; anything else selects points. Examples: 1 and
     * 21 give points1_10, 3 gives points3, 12 and 113 give points because sc is 0, and 25 gives
     * points. A negative score has negative remainders and always ends at points.
     */
    private String getScore(int score) {
        int sc = score % 100 >= 11 && score % 100 <= 14 ? 0 : score % 10;
        if(sc == 1) return score+" "+getResources().getString(R.string.points1_10);
        if(sc == 2) return score+" "+getResources().getString(R.string.points2);
        if(sc == 3) return score+" "+getResources().getString(R.string.points3);
        if(sc == 4) return score+" "+getResources().getString(R.string.points4);
        return score+" "+getResources().getString(R.string.points);
    }

    /**
     * Appends a title row with the given text, inflated with the passed inflater.
     */
    private void addTitle(String title, LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.item_course_content_title, llRoot, false);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText(title);
        llRoot.addView(view);
    }

    /**
     * The icon depends on category: null and "document" use the document icon, "video" uses the
     * video icon, "rich_text" and "mark_down" use the test icon, and anything else uses the task
     * icon. A tap on the row opens the material.
     */
    private void addMaterial(Attachment attachment, LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.item_course_content, llRoot, false);
        TextView tvName = view.findViewById(R.id.tv_name);
        tvName.setText(attachment.getName());
        ImageView icon = view.findViewById(R.id.icon);

        if (attachment.getCategory() == null) {
            icon.setImageResource(R.mipmap.materials_doc);
        } else if (attachment.getCategory().equals("document")) {
            icon.setImageResource(R.mipmap.materials_doc);
        } else if (attachment.getCategory().equals("video")) {
            icon.setImageResource(R.mipmap.materials_video);
        } else if (attachment.getCategory().equals("rich_text") || attachment.getCategory().equals("mark_down")) {
            icon.setImageResource(R.mipmap.test);
        } else {
            icon.setImageResource(R.mipmap.task);
        }

        view.setOnClickListener(view1 -> openMaterial(attachment.getCategory(), attachment.getUrl()));
        llRoot.addView(view);
    }

    /**
     * Sends the category as "type" and the URL as "source" to MaterialActivity, with request code
     * 0.
     */
    private void openMaterial(String type, String url){
        Intent intent = new Intent(getActivity(), MaterialActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("source", url);
        intent.putExtras(bundle);
        startActivityForResult(intent, 0);
    }

    /**
     * Overload that takes an explicit inflater; the no-argument version below uses the inflater
     * field.
     */
    private void addDivider(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.item_filter_divider, llRoot, false);
        llRoot.addView(view);
    }

    /**
     * The local llRoot shadows the field, so the drop frames go into the inflated match layout,
     * and only at the end is that layout appended to this.llRoot. Items whose side is "left"
     * become labeled drop targets; all others become draggable chips in flowRoot. The upper and
     * lower drag zones scroll the page while a drag is in progress.
     */
    private void addMatchQuestion(TestQuestion question){
        View view = inflater.inflate(R.layout.item_test_match, llRoot, false);
        LinearLayout llRoot = (LinearLayout) view;
        flowRoot = llRoot.findViewById(R.id.flow_root);
        flowRoot.setOnDragListener(flowDropZone);
        upperDragZone.setOnDragListener(upperDragListener);
        lowerDragZone.setOnDragListener(lowerDragListener);
        List<String> leftHints = new ArrayList<>();
        List<String> rightHints = new ArrayList<>();
        keysLeft = new ArrayList<>();
        List<String> keysRight = new ArrayList<>();
        for (QuestionData data : question.getData()) {
            keys.put(data.getName(), data.getKey());
            // Any side value other than "left" puts the item on the right.
            if(data.getSide().equals("left")) {
                leftHints.add(data.getName());
                keysLeft.add(data.getKey());
            } else {
                rightHints.add(data.getName());
                keysRight.add(data.getKey());
            }
        }
        // Pairs the i-th left key with the i-th right key in data order. keysRight is read by the
        // left index, so the data needs at least as many right items as left ones.
        for (int i = 0; i < keysLeft.size(); i++) {
            AnswerModel model = new AnswerModel();
            model.setAnswer(keysRight.get(i));
            model.setLeftAnswer(keysLeft.get(i));
            answers.add(model);
        }

        for (int i = 0; i < rightHints.size(); i++) {
            TextView tv = (TextView) inflater.inflate(R.layout.item_test_draggable, flowRoot, false);
            tv.setText(rightHints.get(i));
            // A long press records the chip in tmpView and starts a drag whose clip carries the
            // chip's text. The drop targets rebuild the chip from that text.
            tv.setOnLongClickListener(view1 -> {
                tmpView = view1;
                ClipData data = ClipData.newPlainText("value", tv.getText());
                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view1);
                tv.startDrag(data, shadowBuilder, null, 0);
                return true;
            });
            tv.setOnClickListener(textClickListener);
            tv.setOnDragListener(textDragListener);
            flowRoot.addView(tv);
        }
        dropZoneFLs = new ArrayList<>();
        for(int i = 0; i < leftHints.size(); i++) {
            View view1 = inflater.inflate(R.layout.item_test_drop_frame, llRoot, false);
            TextView number = view1.findViewById(R.id.tv_drop_number);
            number.setText(leftHints.get(i));
            // Each left label is stored with a null value.
            matches.put(number, null);
            FrameLayout mFrame = view1.findViewById(R.id.drop_frame);
            mFrame.setOnDragListener(dropZone);
            // The frame id is its index. For example, the third frame gets id 2, and
            // getMatchAnswers reports keysLeft.get(2) for whatever chip it holds.
            mFrame.setId(i);
            dropZoneFLs.add(mFrame);
            llRoot.addView(view1);
        }
        this.llRoot.addView(view);
    }

    /**
     * Only filled frames are reported. Example: if frame 1 holds the chip "X", the array gets
     * {"left":keysLeft.get(1),"right":keys.get("X")}. Empty frames add nothing, so the array can
     * be shorter than keysLeft, or empty.
     */
    private JsonObject getMatchAnswers() {
        JsonObject jsonObject = new JsonObject();
        JsonArray jsonArray = new JsonArray();
        for (FrameLayout frameLayout : dropZoneFLs) {
            if(frameLayout.getChildCount() > 0){
                JsonObject object = new JsonObject();
                object.addProperty("left", keysLeft.get(frameLayout.getId()));
                object.addProperty("right", keys.get(((TextView)frameLayout.getChildAt(0)).getText().toString()));
                jsonArray.add(object);
            }
        }
        jsonObject.addProperty("time_spent", time);
        jsonObject.add("answer", jsonArray);
        return jsonObject;
    }

    /**
     * Lists the keys of the chips in frame order and skips empty frames. Example: frames holding
     * "B", then "A", then nothing give [key of B, key of A].
     */
    private JsonObject getPositionAnswers() {
        JsonObject jsonObject = new JsonObject();
        JsonArray jsonArray = new JsonArray();
        for (FrameLayout frameLayout : dropZoneFLs) {
            if(frameLayout.getChildCount() > 0){
                jsonArray.add(keys.get(((TextView)frameLayout.getChildAt(0)).getText().toString()));
            }
        }
        jsonObject.addProperty("time_spent", time);
        jsonObject.add("answer", jsonArray);
        return jsonObject;
    }

    /**
     * Every item becomes a draggable chip and gets one drop frame. answers gets one model per
     * item, holding its key in data order. As in the match layout, the local llRoot shadows the
     * field until the final addView.
     */
    private void addPositionQuestion(TestQuestion question){
        View view = inflater.inflate(R.layout.item_test_match, llRoot, false);
        LinearLayout llRoot = (LinearLayout) view;
        flowRoot = llRoot.findViewById(R.id.flow_root);
        flowRoot.setOnDragListener(flowDropZone);
        upperDragZone.setOnDragListener(upperDragListener);
        lowerDragZone.setOnDragListener(lowerDragListener);
        int size = question.getData().size();
        for (int i = 0; i < size; i++) {
            keys.put(question.getData().get(i).getName(), question.getData().get(i).getKey());
            TextView tv = (TextView) inflater.inflate(R.layout.item_test_draggable, flowRoot, false);
            tv.setText(question.getData().get(i).getName());
            tv.setOnLongClickListener(view1 -> {
                tmpView = view1;
                ClipData data = ClipData.newPlainText("value", tv.getText());
                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view1);
                tv.startDrag(data, shadowBuilder, null, 0);
                return true;
            });
            tv.setOnClickListener(textClickListener);
            tv.setOnDragListener(textDragListener);
            flowRoot.addView(tv);

            AnswerModel model = new AnswerModel();
            model.setAnswer(question.getData().get(i).getKey());
            answers.add(model);
        }

        dropZoneFLs = new ArrayList<>();
        for(int i = 0; i < size; i++) {
            View view1 = inflater.inflate(R.layout.item_test_drop_frame, llRoot, false);
            TextView number = view1.findViewById(R.id.tv_drop_number);
            // Frames are labeled from 1, while their ids start at 0.
            number.setText(String.valueOf(i+1));
            FrameLayout mFrame = view1.findViewById(R.id.drop_frame);
            mFrame.setOnDragListener(dropZone);
            mFrame.setId(i);
            dropZoneFLs.add(mFrame);
            llRoot.addView(view1);
        }
        this.llRoot.addView(view);
    }

    /**
     * The numeric answer is parsed on every change into finalCount, which the answer button sends
     * as the JSON "answer".
     */
    private void addNumericInput() {
        View view = inflater.inflate(R.layout.item_tests_numeric_question, llRoot, false);
        EditText editText = view.findViewById(R.id.et_number);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The bar is shown on the first change and this input never hides it again, even
                // when the text is cleared.
                if(!isShown) showAnswerButton();
                if(!charSequence.toString().isEmpty()) {
                    try {
                        // Examples: "42" gives 42. "-" or "4.5" throws and gives 0, and so does a
                        // number beyond the long range.
                        finalCount = Long.parseLong(charSequence.toString());
                    } catch (Exception e) {
                        finalCount = 0;
                    }
                } else {
                    finalCount = 0;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        llRoot.addView(view);
    }

    /**
     * The text is copied into shortAnswer on every change, and the answer bar follows whether the
     * text has content.
     */
    private void addInput() {
        View view = inflater.inflate(R.layout.item_survey_input_only, llRoot, false);
        EditText editText = view.findViewById(R.id.et_own_answer);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if(!isShown) showAnswerButton();
                shortAnswer = charSequence.toString();
                // Whitespace-only text hides the bar again while shortAnswer still holds the
                // spaces. Because isShown is then false, the next change shows the bar before this
                // check runs.
                if(charSequence.toString().trim().isEmpty()) {
                    hideAnswerButton();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        llRoot.addView(view);
    }

    /**
     * Records "t" or "f" as the single answer key.
     */
    private void addTrueFalse() {
        RadioGroup radioGroup = (RadioGroup) inflater.inflate(R.layout.item_true_false_question, llRoot, false);
        RadioButton rbTrue = radioGroup.findViewById(R.id.rb_true);
        RadioButton rbFalse = radioGroup.findViewById(R.id.rb_false);

        rbTrue.setOnCheckedChangeListener((compoundButton, b) -> {
            if(!isShown) showAnswerButton();
            // Switching from one button to the other fires both listeners, one unchecked and one
            // checked. Only the checked one replaces the list, so answers always holds the latest
            // choice.
            if(b) {
                AnswerModel model = new AnswerModel();
                model.setKey("t");
                answers.clear();
                answers.add(0, model);
            }
        });

        rbFalse.setOnCheckedChangeListener((compoundButton, b) -> {
            if(!isShown) showAnswerButton();
            if(b) {
                AnswerModel model = new AnswerModel();
                model.setKey("f");
                answers.clear();
                answers.add(0, model);
            }
        });
        llRoot.addView(radioGroup);
    }

    private void addChecker(QuestionData data, int position){
        CheckBox checkBox = (CheckBox) inflater.inflate(R.layout.item_survey_checker, llRoot, false);
        checkBox.setText(data.getName());
        // One model per checkbox is created here and captured by the listener, so unchecking
        // removes the same model object this box added.
        AnswerModel model = new AnswerModel();
        checkBox.setOnCheckedChangeListener((compoundButton, b) -> {
            if(!isShown) showAnswerButton();
            if(b) {
                model.setKey(data.getKey());
                answers.add(model);
            }
            else{
                answers.remove(model);
                // Returns while any box is still checked; when the last one is unchecked, the bar
                // is hidden.
                for (CheckBox checkBox1 : checkBoxes) if(checkBox1.isChecked()) return;
                hideAnswerButton();
            }
        });
        checkBoxes.add(checkBox);
        llRoot.addView(checkBox);
    }

    private void addRadio(QuestionData data, RadioGroup radioGroup, int position){
        RadioButton radioButton = (RadioButton) inflater.inflate(R.layout.item_survey_radio, llRoot, false);
        radioButton.setText(data.getName());
        // The RadioGroup tracks its checked button by id; positions 0 to n-1 give the buttons
        // distinct ids within the group.
        radioButton.setId(position);
        radioButton.setOnCheckedChangeListener((compoundButton, b) -> {
            if(!isShown) showAnswerButton();
            if(b) {
                AnswerModel model = new AnswerModel();
                model.setKey(data.getKey());
                answers.clear();
                answers.add(0, model);
            }
        });
        radioGroup.addView(radioButton);
    }

    private void addDivider() {
        View view = inflater.inflate(R.layout.item_filter_divider, llRoot, false);
        llRoot.addView(view);
    }

    // moves a clicked item from the pool into the first empty drop zone
    private final View.OnClickListener textClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            tmpView = view;
            FrameLayout parentView = null;
            // The loop walks the frames from last to first and keeps overwriting parentView, so it
            // ends on the first empty frame in display order. Example: frame 0 filled and frames 1
            // and 2 empty. The loop visits 2, then 1, then 0, and ends with frame 1.
            for (int i = 0; i < dropZoneFLs.size(); i++) {
                FrameLayout frameLayout = dropZoneFLs.get(dropZoneFLs.size()-1-i);
                if(frameLayout.getChildCount() < 1) {
                    parentView = frameLayout;

                }
            }

            // When every frame is filled, the click leaves the chip in the pool.
            if(parentView == null) {
                Log.d("MatchQuestion","parentView == null!!!!!!!!!!!");
                return;
            }
            ((ViewGroup)tmpView.getParent()).removeView(tmpView);
            // A new chip is inflated instead of moving the clicked one. Inside a frame it gets
            // backTextClickListener, so a second click returns it to the pool.
            TextView tv = (TextView) inflater.inflate(R.layout.item_test_draggable, parentView, false);
            tv.setOnDragListener(textDragListener);
            tv.setOnClickListener(backTextClickListener);
            tv.setOnLongClickListener(view1 -> {
                tmpView = view1;
                ClipData data = ClipData.newPlainText("value", tv.getText());
                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view1);
                tv.startDrag(data, shadowBuilder, null, 0);
                return true;
            });
            tv.setText(((TextView) view).getText());
            parentView.addView(tv);
            if(!isShown) showAnswerButton();
            // The frame now has a child, so it wraps its content instead of keeping the fixed
            // empty height.
            checkDropFlSize(parentView);
        }
    };

    // moves a clicked item from a drop zone back into the pool
    private final View.OnClickListener backTextClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            tmpView = view;
            // The parent is the drop frame. After the removal it is empty, and checkDropFlSize
            // gives it back the fixed empty height.
            ViewGroup parentView = (ViewGroup) tmpView.getParent();
            parentView.removeView(tmpView);
            TextView tv = (TextView) inflater.inflate(R.layout.item_test_draggable, flowRoot, false);
            tv.setOnDragListener(textDragListener);
            tv.setOnClickListener(textClickListener);
            tv.setOnLongClickListener(view1 -> {
                tmpView = view1;
                ClipData data = ClipData.newPlainText("value", tv.getText());
                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view1);
                tv.startDrag(data, shadowBuilder, null, 0);
                return true;
            });

            tv.setText(((TextView) view).getText());
            flowRoot.addView(tv);
            checkDropFlSize(parentView);
        }
    };

    /**
     * Drop target for the pool. A chip dropped here is removed from its frame or pool spot and
     * re-created at the end of flowRoot with the pool click listener. Returning true for
     * ACTION_DRAG_STARTED keeps the pool receiving the later events of the drag.
     */
    private final View.OnDragListener flowDropZone = new View.OnDragListener() {
        @Override
        public boolean onDrag(View view, DragEvent dragEvent) {
            switch (dragEvent.getAction()) {
                case DragEvent.ACTION_DRAG_STARTED:
                case DragEvent.ACTION_DRAG_LOCATION:
                    break;
                case DragEvent.ACTION_DRAG_ENTERED:

                    break;
                case DragEvent.ACTION_DRAG_EXITED:
                    break;
                case DragEvent.ACTION_DROP:
                    ((ViewGroup)tmpView.getParent()).removeView(tmpView);
                    TextView view1 = (TextView) inflater.inflate(R.layout.item_test_draggable, (ViewGroup) view, false);
                    view1.setOnDragListener(textDragListener);
                    view1.setOnClickListener(textClickListener);
                    view1.setOnLongClickListener(view2 -> {
                        tmpView = view2;
                        ClipData data = ClipData.newPlainText("value", view1.getText());
                        View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view2);
                        view1.startDrag(data, shadowBuilder, null, 0);
                        return true;
                    });
                    // The text comes from the clip the long-click handler built, which is the
                    // dragged chip's text.
                    view1.setText(dragEvent.getClipData().getItemAt(0).getText().toString());
                    ((ViewGroup)view).addView(view1);
                    break;
                case DragEvent.ACTION_DRAG_ENDED:
                    break;
                default:
                    return false;
            }
            return true;
        }
    };

    /**
     * Drop target for one frame. A chip dropped into an empty frame is re-created there with
     * backTextClickListener. Each event that can change the frame's content re-runs
     * checkDropFlSize to keep its height in step.
     */
    private final View.OnDragListener dropZone = new View.OnDragListener() {

        @Override
        public boolean onDrag(View view, DragEvent dragEvent) {
            switch (dragEvent.getAction()) {
                case DragEvent.ACTION_DRAG_STARTED:
                case DragEvent.ACTION_DRAG_LOCATION:
                    break;
                case DragEvent.ACTION_DRAG_ENTERED:
                    break;
                case DragEvent.ACTION_DRAG_EXITED:
                    // Leaving a frame re-applies its size, so an empty frame keeps its fixed
                    // height after a drag passes over it.
                    checkDropFlSize((ViewGroup)view);
                    break;
                case DragEvent.ACTION_DROP:
                    // A zone holds one item: a drop on a filled zone is refused and the item stays.
                    if (((FrameLayout) view).getChildCount() > 0) return false;
                    ((ViewGroup)tmpView.getParent()).removeView(tmpView);
                    TextView tv = (TextView) inflater.inflate(R.layout.item_test_draggable, (ViewGroup) view, false);
                    tv.setOnDragListener(textDragListener);
                    tv.setOnClickListener(backTextClickListener);
                    tv.setOnLongClickListener(view1 -> {
                        tmpView = view1;
                        ClipData data = ClipData.newPlainText("value", tv.getText());
                        View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view1);
                        tv.startDrag(data, shadowBuilder, null, 0);
                        return true;
                    });

                    tv.setText(dragEvent.getClipData().getItemAt(0).getText().toString());
                    ((FrameLayout)view).addView(tv);
                    // The frame now holds one chip and switches to wrapping its content.
                    checkDropFlSize((ViewGroup) view);
                    // A filled frame is enough to offer the answer bar.
                    if(!isShown) showAnswerButton();
                    break;
                case DragEvent.ACTION_DRAG_ENDED:
                    checkDropFlSize((ViewGroup)view);
                    break;
                default:
                    return false;
            }
            return true;
        }
    };

    // filled drop zones wrap their content, empty ones get a fixed height
    private void checkDropFlSize(ViewGroup parentView) {
        // The casts require the frame to sit in a RelativeLayout. Example: with dp 2.0 an empty
        // frame is 116 px tall and pinned to its parent's end, while a filled frame wraps its
        // content and loses that rule.
        RelativeLayout.LayoutParams params;
        if(parentView.getChildCount() > 0) {
            params = (RelativeLayout.LayoutParams) parentView.getLayoutParams();
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.removeRule(RelativeLayout.ALIGN_PARENT_END);
        }
        else {
            params = (RelativeLayout.LayoutParams) parentView.getLayoutParams();
            params.height = (int)(dp * 58);
            params.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        }
        parentView.setLayoutParams(params);
    }

    /**
     * Returns true for each drag action so that chips register for the drag. A drop onto a chip is
     * reported as handled and changes nothing.
     */
    private final View.OnDragListener textDragListener = (view, dragEvent) -> {
        switch (dragEvent.getAction()) {
            case DragEvent.ACTION_DRAG_STARTED:
                return true;
            case DragEvent.ACTION_DRAG_LOCATION:
                return true;
            case DragEvent.ACTION_DRAG_ENTERED:
                return true;
            case DragEvent.ACTION_DRAG_EXITED:
                return true;
            case DragEvent.ACTION_DROP:
                return true;
            case DragEvent.ACTION_DRAG_ENDED:
                return true;
            default:
                return false;
        }
    };

    // scrolls up while a dragged item is held over the upper zone
    private final View.OnDragListener upperDragListener = (view, dragEvent) -> {
        switch (dragEvent.getAction()) {
            case DragEvent.ACTION_DRAG_STARTED:
                return true;
            case DragEvent.ACTION_DRAG_LOCATION:
                // Each location event while the drag is over the upper zone scrolls the page up by
                // 5 px, so holding longer scrolls farther.
                scroll.smoothScrollBy(0,-5);
                return true;
            case DragEvent.ACTION_DRAG_ENTERED:
                return true;
            case DragEvent.ACTION_DRAG_EXITED:
                return true;
            case DragEvent.ACTION_DROP:
                return true;
            case DragEvent.ACTION_DRAG_ENDED:
                return true;
            default:
                return false;
        }
    };

    // scrolls down while a dragged item is held over the lower zone
    private final View.OnDragListener lowerDragListener = (view, dragEvent) -> {
        switch (dragEvent.getAction()) {
            case DragEvent.ACTION_DRAG_STARTED:
                return true;
            case DragEvent.ACTION_DRAG_LOCATION:
                // Each location event while the drag is over the lower zone scrolls the page down
                // by 5 px.
                scroll.smoothScrollBy(0,5);
                return true;
            case DragEvent.ACTION_DRAG_ENTERED:
                return true;
            case DragEvent.ACTION_DRAG_EXITED:
                return true;
            case DragEvent.ACTION_DROP:
                return true;
            case DragEvent.ACTION_DRAG_ENDED:
                return true;
            default:
                return false;
        }
    };

    @Override
    public void onQuestionResponse(TestQuestion question) {
        mQuestion = question;
        initView(question);
    }

    @Override
    public void onQuestionError() {

    }

    public void showAnswerButton(){
        // cuttentIndex is read as one-based. If answeredQuestions holds true at cuttentIndex-1,
        // the bar stays hidden and isShown stays false. Otherwise the bottom margin becomes 0,
        // which brings the bar fully into view.
        if(!activity.answeredQuestions.get(activity.cuttentIndex-1)) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) btnAnswerLayout.getLayoutParams();
            params.bottomMargin = (0);
            btnAnswerLayout.setLayoutParams(params);
            isShown = true;
        }
    }

    /**
     * Same as showAnswerButton, but without the check on answeredQuestions.
     */
    public void showAnswerButtonAfterError(){
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) btnAnswerLayout.getLayoutParams();
            params.bottomMargin = (0);
            btnAnswerLayout.setLayoutParams(params);
            isShown = true;
    }

    /**
     * A negative bottom margin of 60 dp moves the bar below the edge. For example, with dp 3 the
     * margin is -180 px.
     */
    public void hideAnswerButton(){
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) btnAnswerLayout.getLayoutParams();
        params.bottomMargin = (-((int)(dp * 60)));
        btnAnswerLayout.setLayoutParams(params);
        isShown = false;
    }

    /**
     * Wraps the source in an HTML page holding a full-size iframe, with the URL HTML-encoded into
     * the src attribute. The full-screen icon is hidden, but its listener would pass the whole
     * HTML page, not the URL, to WebViewActivity.
     */
    private void showNetology(String source) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_mat_web_view, llRoot, false);
        ImageView imgFullScreen = view.findViewById(R.id.img_full_screen);
        llRoot.addView(view);
        String frameVideo = "<html><!DOCTYPE html><html> <head> <meta charset=\"UTF-8\"><meta name=\"viewport\" /> <meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"> <link rel=\"stylesheet\" media=\"screen and (-webkit-device-pixel-ratio:1.5)\" href=\"hdpi.css\" /></head> <body style=\"background:rgb(39,52,68);margin:0 0 0 0; padding:0 0 0 0;overflow:hidden\"><iframe style=\"overflow:hidden;overflow-x:hidden;overflow-y:hidden;height:100%;width:100vw;position:absolute;top:0px;left:0px;right:0px;bottom:0px;transform: translate(5%,0%)\" webkitallowfullscreen allowfullscreen mozallowfullscreen "
                + "width=\"100%\" height=\"100%\"" + " scrolling=\"no\" border=0 src=\"" + TextUtils.htmlEncode(source) + "\" frameborder=\"0\"></iframe></body></html>";
        WebView webView = view.findViewById(R.id.pdfview);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load every navigation itself instead of handing
                // it to another app.
                return false;
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadData(frameVideo, "text/html", "utf-8");
        imgFullScreen.setVisibility(View.GONE);
        imgFullScreen.setOnClickListener(view1 -> {
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("source", frameVideo);
            intent.putExtras(bundle);
            startActivityForResult(intent, 0);
        });
    }

    /**
     * Builds an audio row with play, seek, back and forward controls around a MediaPlayer that is
     * prepared asynchronously.
     */
    private void showAudio(String source) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_mat_audio, llRoot, false);
        ImageView imgPlay = view.findViewById(R.id.img_play);
        ImageView imgLast = view.findViewById(R.id.img_back);
        ImageView imgForward = view.findViewById(R.id.img_forward);
        TextView tvTotalTime = view.findViewById(R.id.total_time);
        TextView tvCurrentTime = view.findViewById(R.id.current_time);
        tvTotalTime.setTextColor(Color.BLACK);
        tvTotalTime.setAlpha(0.7f);
        tvCurrentTime.setTextColor(Color.BLACK);
        tvCurrentTime.setAlpha(0.7f);
        SeekBar seekBar = view.findViewById(R.id.seekbar);
        MediaPlayer mediaPlayer = new MediaPlayer();
        // A one-element array, so that the lambdas can change the flag that records whether
        // preparation has finished.
        boolean[] isPrepared = new boolean[1];
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            // If the source cannot be set, the player is released and the method returns before
            // the row is added, so nothing is shown.
            mediaPlayer.setDataSource(source);
        } catch (IOException e) {
            e.printStackTrace();
            mediaPlayer.release();
            return;
        }
        // Tracked only after setDataSource succeeds; onDestroyView releases every player in this
        // list.
        mediaPlayers.add(mediaPlayer);
        MediaPlayer.OnPreparedListener onPrepared = mp -> {
            // The seek bar works in seconds. Example: a duration of 185,000 ms gives a max of 185
            // and a total time of "3:05".
            seekBar.setMax(mp.getDuration()/1000);
            tvTotalTime.setText(milliSecondsToTimer(mp.getDuration()));
            isPrepared[0] = true;
        };
        mediaPlayer.setOnPreparedListener(onPrepared);
        mediaPlayer.prepareAsync();

        imgPlay.setOnClickListener(v -> {
            if (!mediaPlayer.isPlaying()) {
                if (isPrepared[0]) {
                    mediaPlayer.start();
                } else {
                    // A tap before preparation finishes replaces the listener, so the player runs
                    // the normal setup and then starts as soon as it is ready.
                    mediaPlayer.setOnPreparedListener(mp -> { onPrepared.onPrepared(mp); mp.start(); });
                }
                // The icon switches to pause at once, even when playback waits for preparation.
                imgPlay.setImageResource(R.mipmap.pause);
            } else {
                mediaPlayer.pause();
                imgPlay.setImageResource(R.mipmap.play);
            }
        });

        // updates the current time and seek bar once a second
        Handler mHandler = handler;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run(){
                try {
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        int mCurrentPosition = mediaPlayer.getCurrentPosition() / 1000;
                        tvCurrentTime.setText(milliSecondsToTimer(mediaPlayer.getCurrentPosition()));
                        seekBar.setProgress(mCurrentPosition);
                    }
                } catch(Exception ignored){
                }
                // Reposts itself every second on the shared handler, so only onDestroyView's
                // removeCallbacksAndMessages ends this loop.
                mHandler.postDelayed(this, 1000);
            }
        });

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user moves are applied, and only once the player is prepared. Progress is
                // in seconds, so moving to 30 seeks to 30,000 ms.
                if(mediaPlayer != null && fromUser && isPrepared[0]) {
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

        // Converts the buffered percentage into seconds. Example: 50 percent of a 200,000 ms track
        // sets the secondary progress to 100.
        mediaPlayer.setOnBufferingUpdateListener((mp, percent) -> seekBar.setSecondaryProgress((int) (percent / 100f * mediaPlayer.getDuration() / 1000f)));

        imgLast.setOnClickListener(view1 -> {
            if(mediaPlayer.isPlaying()){
                // Back and forward jump 15 seconds, and only while playing. Example: at 40,000 ms
                // the back button seeks to 25,000.
                mediaPlayer.seekTo(mediaPlayer.getCurrentPosition()-15000);
            }
        });

        imgForward.setOnClickListener(view1 -> {
            if(mediaPlayer.isPlaying()){
                mediaPlayer.seekTo(mediaPlayer.getCurrentPosition()+15000);
            }
        });

        llRoot.addView(view);
    }

    /**
     * Formats milliseconds as [h:]m:ss, padding only the seconds. Examples: 65,000 gives "1:05",
     * and 3,725,000 gives "1:2:05".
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
     * The PDF is first fetched through the file loader. Its row is added only from OnSuccess; the
     * failure, pause, pending and busy callbacks only write a log line.
     */
    private void showPDF(String source) {
        PdfLoader loader = new FileLoaderFactory(getActivity(), source, "pdf").downloadFile();
        try {
            loader.start(new DowloadListener() {
                @Override
                public void OnSuccess(String path) {
                    View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_mat_pdf_small, llRoot, false);
                    PDFView pdfView = view.findViewById(R.id.pdfview);
                    ImageView imgFullScreen = view.findViewById(R.id.img_full_screen);
                    llRoot.addView(view);
                    imgFullScreen.setVisibility(View.GONE);
                    imgFullScreen.setOnClickListener(view1 -> {
                        Intent intent = new Intent(getActivity(), PDFActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("source", path);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 0);
                    });
                    // Opens the downloaded file by its path and makes the row visible once the
                    // document has loaded.
                    pdfView.fromUri(Uri.parse(path))
                            .onLoad(nbPages -> view.setVisibility(View.VISIBLE))
                            .load();
                }

                @Override
                public void OnFailed(String path) {
                    Log.d("OnFailed", path);
                }

                @Override
                public void OnPaused(String path) {
                    Log.d("OnPaused", path);
                }

                @Override
                public void OnPending(String path) {
                    Log.d("OnPending", path);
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
     * Loads the source URL directly into a small WebView with JavaScript, DOM storage, file
     * access, a wide viewport and built-in zoom enabled.
     */
    private void showScorm(String source){
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_mat_web_view_small, llRoot, false);
        WebView webView = view.findViewById(R.id.pdfview);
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
        llRoot.addView(view);
    }

    /**
     * Loads the image with Glide, centered inside its view, showing a stub drawable on error.
     * Tapping either the image or the full-screen icon opens PictureImageActivity with the same
     * path.
     */
    private void showImage(String source) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_image_view_small, llRoot, false);
        ImageView imgFullScreen = view.findViewById(R.id.img_full_screen);
        ImageView videoView = view.findViewById(R.id.video_view);
        Glide.with(getActivity())
                .load(source)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(RequestOptions.bitmapTransform(new CenterInside())
                        .error(R.drawable.img_stub))
                .into(videoView);
        videoView.setOnClickListener(view1 -> {
            Intent intent = new Intent(getActivity(), PictureImageActivity.class);
            intent.putExtra("path", source);
            startActivityForResult(intent, -1);
        });

        imgFullScreen.setOnClickListener(view1 -> {
            Intent intent = new Intent(getActivity(), PictureImageActivity.class);
            intent.putExtra("path", source);
            startActivityForResult(intent, -1);
        });
        llRoot.addView(view);
    }

    /**
     * Each video gets its own ExoPlayer, which is added to players so that onDestroyView releases
     * it.
     */
    private void showVideo(String source) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_mat_video_view,llRoot, false);
        AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory();
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
        player = new SimpleExoPlayer.Builder(activity).setTrackSelector(trackSelector).build();
        players.add(player);
        PlayerView simpleExoPlayerView = view.findViewById(R.id.player_view);
        simpleExoPlayerView.setUseController(true);
        simpleExoPlayerView.requestFocus();
        simpleExoPlayerView.setPlayer(player);
        Uri videoURI = Uri.parse(source);
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(activity, Util.getUserAgent(activity, getString(R.string.app_name)), bandwidthMeter);
        ProgressiveMediaSource videoSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(videoURI);

        player.prepare(videoSource);
        player.addListener(new Player.EventListener(){
            @Override
            public void onPlayerStateChanged(boolean b, int i) {
            }

            @Override
            public void onPlayerError(ExoPlaybackException e) {
                // On a playback error the player is stopped and the row stays on screen.
                player.stop();
            }
        });
        // The player is prepared but does not start until the user presses play.
        player.setPlayWhenReady(false);
        view.setBackgroundColor(0);
        llRoot.addView(view);
    }

    /**
     * Shows only a thumbnail for the given video id. Playback happens in YouTubeActivity, opened
     * from the full-screen icon.
     */
    private void showTrueYouTube(String source) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_mat_youtube_view_small, llRoot, false);
        ImageView imgFullScreen = view.findViewById(R.id.img_full_screen);
        YouTubeThumbnailView youtubeThumb = view.findViewById(R.id.youtube_thumb);

        youtubeThumb.initialize(getString(R.string.you_tube), new YouTubeThumbnailView.OnInitializedListener() {
            @Override
            public void onInitializationSuccess(YouTubeThumbnailView view, YouTubeThumbnailLoader loader) {
                loader.setVideo(source);
            }

            @Override
            public void onInitializationFailure(YouTubeThumbnailView view, YouTubeInitializationResult result) {
                Log.d("showTrueYouTube", "" + result.name());
                // For recoverable initialization errors the library's own error dialog is shown,
                // with request code 1.
                if (result.isUserRecoverableError()) result.getErrorDialog(getActivity(), 1).show();
            }
        });
        imgFullScreen.setOnClickListener(view1 -> {
            Intent intent = new Intent(getActivity(), YouTubeActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("source", source);
            intent.putExtras(bundle);
            startActivityForResult(intent, 0);
        });
        llRoot.addView(view);
    }

    /**
     * URL of the last Vimeo stream found, shared by every Vimeo row. Before any extraction
     * succeeds, the full-screen icon passes the initial empty value.
     */
    private String stream = "";
    private void showVimeo(String source) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_mat_video_view_small, llRoot, false);
        ImageView imgFullScreen =  view.findViewById(R.id.img_full_screen);
        ImageView videoView =  view.findViewById(R.id.video_view);

        imgFullScreen.setOnClickListener(view1 -> {
            Intent intent = new Intent(getActivity(), VideoActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("source", stream);
            intent.putExtras(bundle);
            startActivityForResult(intent, 0);
        });


        VimeoExtractor.getInstance().fetchVideoWithIdentifier(source, null, new OnVimeoExtractionListener() {
            @Override
            public void onSuccess(VimeoVideo video) {
                // Only the 720p stream is used; if it is missing, stream keeps its previous value.
                String url = video.getStreams().get("720p");
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        // The thumbnail prefers the 1280 size, then 640, and falls back to an
                        // empty string when the video has no thumbs.
                        String thumb = video.hasThumbs() ? (
                                video.getThumbs().containsKey("1280") ?
                                        video.getThumbs().get("1280") :
                                        video.getThumbs().get("640")
                        ) : "";
                        Glide.with(activity).load(thumb)
                                .transition(DrawableTransitionOptions.withCrossFade())
                                .apply(RequestOptions.bitmapTransform(new CenterCrop())
                                        .placeholder(R.drawable.img_stub))
                                .into(videoView);
                        if (url != null) {
                            stream = url;
                        }

                    }
                });
            }

            @Override
            public void onFailure(Throwable throwable) {
            }
        });
        llRoot.addView(view);
    }

    /**
     * Shows the source inside an iframe in a small WebView. The full-screen icon is hidden, but
     * its listener would open the URL outside the app.
     */
    private void showIframe(String source) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_mat_web_view_small, llRoot, false);
        ImageView imgFullScreen = view.findViewById(R.id.img_full_screen);
        imgFullScreen.setVisibility(View.GONE);

        // strip the scheme, the frame always loads over https
        if (source.contains("https:")) {
            source = source.replaceAll("https:", "");
        } else if (source.contains("http:")) {
            source = source.replaceAll("http:", "");
        }

        llRoot.addView(view);
        // The size attributes are floats written as text. Example: with dp 3 this gives
        // width="330.0" and height="210.0".
        String oldHtml = "width=\"" + dp * 110 + "\" height=\"" + dp * 70 + "\"";
        String url = source;
        String iframe = "<html><!DOCTYPE html><html> <head> <meta charset=\"UTF-8\"><meta name=\"viewport\" content=\"target-densitydpi=high-dpi\" /> <meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"> <link rel=\"stylesheet\" media=\"screen and (-webkit-device-pixel-ratio:1.5)\" href=\"hdpi.css\" /></head> <body style=\"background:black;margin:0 0 0 0; padding:0 0 0 0;\">"
                + "\n" + "<br><iframe " + oldHtml + " src=\"https:" + TextUtils.htmlEncode(source) + "\" frameborder=\"0\"" + " allowfullscreen></iframe></body></html>";
        WebView webView = view.findViewById(R.id.pdfview);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String webUrl) {
                return false;
            }
        });

        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadData(iframe, "text/html", "utf-8");
        imgFullScreen.setOnClickListener(view1 -> {
            Log.d("showIframe", "width "+view.getWidth()+" dp "+dp);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // url holds the source with its scheme already removed, so this rebuilds the same
            // https address the frame loads.
            intent.setData(Uri.parse("https:" + url));
            startActivity(intent);
        });
    }


    /**
     * Renders the HTML source with HtmlSpanner, using the text view's current color, text size and
     * background color. LinkMovementMethod makes links in the result clickable.
     */
    private void showText(String source) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_mat_text, llRoot, false);
        TextView tvText = view.findViewById(R.id.text);
        llRoot.addView(view);

        int backGroundColor = tvText.getSolidColor();
        HtmlSpanner spanner = new HtmlSpanner(tvText.getCurrentTextColor(), tvText.getTextSize());
        spanner.setBackgroundColor(backGroundColor);
        tvText.setMovementMethod(LinkMovementMethod.getInstance());
        tvText.setText(spanner.fromHtml(source));
        tvText.setLinksClickable(true);
    }

    /**
     * Cancels the pending question request first, so no response arrives after the views are gone.
     */
    @Override
    public void onDestroyView() {
        if (questionApiController != null) questionApiController.destroy();
        // The tickers are stopped, the pending request dropped and the players released before
        // the views go away.
        handler.removeCallbacksAndMessages(null);
        for (SimpleExoPlayer p : players) p.release();
        for (MediaPlayer mp : mediaPlayers) mp.release();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the seconds counter; runnable counts only while isPaused is false.
        isPaused = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the seconds counter, while the runnable keeps ticking without adding to time.
        isPaused = true;
    }

}
