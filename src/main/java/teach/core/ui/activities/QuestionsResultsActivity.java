/*
 * Shows how one question was answered in one quiz attempt. onCreate reads the quiz id, question id
 * and attempt id from the Intent extras and looks up the cached ResultObject in Realm. It then
 * finds the question and the attempt in that object's lists and hands both to initView. initView
 * fills in the header, adds the student's and the correct answer where the question type supports
 * it, and then renders each question attachment into llRoot with a helper for that attachment
 * type. Audio players, their shared progress Handler and the Realm instance are fields that
 * onDestroy releases.
 */
package teach.core.ui.activities;

import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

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
import com.sysdata.htmlspanner.HtmlSpanner;

import io.realm.Realm;
import io.realm.RealmList;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import teach.core.R;
import teach.core.R2;
import teach.core.models.AnswerDataCorrect;
import teach.core.models.Attachment;
import teach.core.models.Attempt;
import teach.core.models.ResultAnswer;
import teach.core.models.ResultObject;
import teach.core.models.ResultQuestion;
import teach.core.ui.activities.materials.PDFActivity;
import teach.core.ui.activities.materials.VideoActivity;
import teach.core.ui.activities.materials.WebViewActivity;
import teach.core.ui.activities.materials.YouTubeActivity;
import teach.core.utils.fileloader.DowloadListener;
import teach.core.utils.fileloader.FileLoaderFactory;
import teach.core.utils.fileloader.PdfLoader;

import vimeoextractor.OnVimeoExtractionListener;
import vimeoextractor.VimeoExtractor;
import vimeoextractor.VimeoVideo;

/**
 * Every view this screen builds is appended to llRoot, llStudentAnswer or llCorrectAnswer, so the
 * order of the add calls is the order on screen.
 */
public class QuestionsResultsActivity extends AppCompatActivity {

    private int quizzeId;
    private long questionId, attemptId;
    private String attemptName, testName;
    private ResultQuestion question;
    private Attempt attempt;
    /**
     * Formats attempt start times as day, short month name, year and 24-hour time in the default
     * locale. addAttempt passes it milliseconds built from a seconds value.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("dd MMM yyyy, HH:mm");

    @BindView(R2.id.iv_back) ImageView ivBack;
    @BindView(R2.id.tv_title) TextView tvTitle;
    @BindView(R2.id.tv_question_name) TextView tvQuestionName;
    @BindView(R2.id.tv_question_type) TextView tvQuestionType;
    @BindView(R2.id.tv_result_score) TextView tvResultScore;
    @BindView(R2.id.tv_answer_type) TextView tvAnswerType;
    @BindView(R2.id.ll_root) LinearLayout llRoot;
    @BindView(R2.id.tv_answer_time) TextView tvAnswerTime;
    @BindView(R2.id.ll_student_answer) LinearLayout llStudentAnswer;
    @BindView(R2.id.ll_correct_answer) LinearLayout llCorrectAnswer;

    /**
     * Holds the player of the most recently prepared VideoView from showVideo; each video
     * attachment overwrites it when it becomes ready.
     */
    MediaPlayer mediaPlayer;
    /**
     * Every MediaPlayer created by showAudio is registered here so that onDestroy can release all
     * of them.
     */
    private final List<MediaPlayer> audioPlayers = new ArrayList<>();
    /**
     * One Handler carries the once-a-second seekbar refresh loop of every audio attachment, so
     * onDestroy can stop them all with a single call.
     */
    private final Handler audioHandler = new Handler();
    /**
     * Opened in onCreate and closed in onDestroy. resultObject, question and attempt are live
     * Realm objects that are read only while this instance is open.
     */
    private Realm realm;

    /**
     * The cached result for the whole quiz, matched by testId. It supplies the question list, the
     * attempt list and the total score.
     */
    private ResultObject resultObject;

    /**
     * Pixels per dp, truncated to a whole number before it is stored. A density of 2.75 becomes
     * 2.0. showIframe multiplies it to size its iframe.
     */
    private float dp;
    /**
     * Created in onCreate and recreated in addAttachments. The answer helpers and addQuestion
     * inflate their rows with it.
     */
    private LayoutInflater inflater;
    public boolean isActive = false;
    /**
     * The 720p Vimeo stream URL. It stays an empty string until an extraction succeeds, and the
     * latest success overwrites it for every Vimeo attachment.
     */
    private String stream = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_question);
        ButterKnife.bind(this);
        // The launching Intent must carry extras with an int "quizzeId", a long "Question_id" and
        // a long "attemptId"; the two name strings are optional.
        Bundle b = getIntent().getExtras();
        quizzeId = b.getInt("quizzeId");
        questionId = b.getLong("Question_id");
        attemptId = b.getLong("attemptId");
        attemptName = b.getString("attemptName");
        testName = b.getString("testName");
        // applyDimension converts 1 dp to pixels for the current display, and the int cast drops
        // any fraction.
        dp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        inflater = LayoutInflater.from(QuestionsResultsActivity.this);
        // Both the back icon and the title close this screen, returning to whatever started it.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });
        tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });
        realm = Realm.getDefaultInstance();
        // Takes the first cached result whose testId equals the quiz id. findFirst yields null
        // when nothing matches, and the next line would then fail.
        resultObject = realm.where(ResultObject.class).equalTo("testId", quizzeId).findFirst();
        // Both lookups scan their lists linearly and return null on no match. initView needs both
        // objects to be non-null.
        question = findQuestionById(resultObject.getQuestions(), questionId);
        attempt = findAttemptById(resultObject.getAttempts(), attemptId);
        initView(question, attempt);
    }

    @Override
    protected void onDestroy() {
        // Pending refresh runnables call isPlaying on the audio players, so they are removed
        // before the players are released.
        audioHandler.removeCallbacksAndMessages(null);
        for (MediaPlayer player : audioPlayers) {
            player.release();
        }
        audioPlayers.clear();
        // Realm is closed last, after nothing else here reads the managed objects.
        if (realm != null) {
            realm.close();
        }
        super.onDestroy();
    }

    /**
     * Builds one attempt row plus a divider for each attempt. A row is marked best when no other
     * attempt has a higher score, so with scores 3, 5, 5 both attempts that scored 5 are marked.
     */
    private void initBlocks(RealmList<Attempt> Attempts) {
        LayoutInflater inflater = LayoutInflater.from(QuestionsResultsActivity.this);
        for (Attempt attempt : Attempts) {
            addAttempt(attempt, isTheBest(Attempts, attempt.getScore()), inflater);
            addDivider(inflater);
        }
    }


    /**
     * Takes the answer of this question from the chosen attempt. That answer decides the time, the
     * status label and icon, and the answer rows.
     */
    private void initView(ResultQuestion question, Attempt attempt) {
        Log.d("QuestionsResults", "attempt.getId() " + attempt.getId());
        ResultAnswer resultAnswer = findAnswerById(attempt.getAnswers(), question.getId());
        tvAnswerTime.setText(checkSpentTime(resultAnswer.getTimeSpent()));
        // Shows the answer's own score first. The try block below replaces it with the attempt
        // total unless an exception is thrown before that point.
        tvResultScore.setText(resultAnswer.getScore() + "");
        // Three states: not yet checked shows a clock, checked and successful shows a check mark,
        // and checked but wrong shows an error icon.
        if (!resultAnswer.isChecked()) {
            tvAnswerType.setText(getString(R.string.result_checking_answera));
            tvAnswerType.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icn_clock_grey, 0, 0, 0);
        } else {
            if (resultAnswer.isSuccess()) {
                tvAnswerType.setText(getString(R.string.result_right_answera));
                tvAnswerType.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.check_circle, 0, 0, 0);
            } else {
                tvAnswerType.setText(getString(R.string.result_wrong_answera));
                tvAnswerType.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icn_answr_error, 0, 0, 0);
            }
        }

        // An exception anywhere in this block skips the rest of it. The attachments are added
        // separately afterwards.
        try {
            // The percentage multiplies before dividing, so a score of 7 out of a total of 10
            // gives 7 * 100 / 10 = 70. A zero total shows 0 instead of dividing by zero.
            tvResultScore.setText(attempt.getScore() + " " + getString(R.string.out_of) + " " + resultObject.getTotalScore() + " (" + (resultObject.getTotalScore() == 0 ? 0 : attempt.getScore() * 100 / resultObject.getTotalScore()) + "%)");
            tvQuestionName.setText(Html.fromHtml(question.getTitle()));
            Log.d("initView", "question " + question + " question.getQuestionType() " + question.getQuestionType());
            // The type string picks the label. Only the short answer, true/false, numeric and open
            // answer types also add answer rows. The choice, match and position types set just the
            // label, and unknown types leave it unchanged.
            if (question.getQuestionType().equals("single_choice")) {
                tvQuestionType.setText(getResources().getString(R.string.single_answer));
            } else if (question.getQuestionType().equals("short_answer")) {
                tvQuestionType.setText(getResources().getString(R.string.short_answer));
                add_student_text_answer(resultAnswer);
                // The first stored correct answer is shown. RealmList.first() throws on an empty
                // list, which the catch below absorbs, skipping the remaining header work.
                AnswerDataCorrect answerDataCorrect = question.getCorrectAnswers().first();
                add_correct_answer_text(answerDataCorrect);
            } else if (question.getQuestionType().equals("multiple_choice")) {
                tvQuestionType.setText(getResources().getString(R.string.multiple_choice));
            } else if (question.getQuestionType().equals("true_false_question")) {
                tvQuestionType.setText(getResources().getString(R.string.true_false_question));
                add_student_text_answer(resultAnswer);
                AnswerDataCorrect answerDataCorrect = question.getCorrectAnswers().first();
                add_correct_answer_text(answerDataCorrect);
            } else if (question.getQuestionType().equals("numeric_question")) {
                tvQuestionType.setText(getResources().getString(R.string.numeric_question));
                add_student_text_answer(resultAnswer);
                AnswerDataCorrect answerDataCorrect = question.getCorrectAnswers().first();
                // Numeric questions show the accepted range instead of a text answer.
                add_correct_answer_numeric(answerDataCorrect);
            } else if (question.getQuestionType().equals("match_question")) {
                tvQuestionType.setText(getResources().getString(R.string.match_question));
            } else if (question.getQuestionType().equals("position_question")) {
                tvQuestionType.setText(getResources().getString(R.string.position_question));
            } else if (question.getQuestionType().equals("open_answer")) {
                tvQuestionType.setText(getResources().getString(R.string.open_answer));
                add_student_text_answer(resultAnswer);
                AnswerDataCorrect answerDataCorrect = question.getCorrectAnswers().first();
                add_correct_answer_text(answerDataCorrect);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            addView(question);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inflates with llStudentAnswer as the parent for layout params but without attaching, then
     * adds the row explicitly. Its background and icon follow the same three states as the header.
     */
    private void add_student_text_answer(ResultAnswer resultAnswer) {
        TextView tvStudentAnswer = (TextView) inflater.inflate(R.layout.item_result_student_short_answer, llStudentAnswer, false);
        if (!resultAnswer.isChecked()) {
            tvStudentAnswer.setBackground(getDrawable(R.drawable.grey_light_rounded_shape));
            tvStudentAnswer.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icn_clock_grey, 0, 0, 0);
        } else {
            if (resultAnswer.isSuccess()) {
                tvStudentAnswer.setBackground(getDrawable(R.drawable.green_light_rounded_shape));
                tvStudentAnswer.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.check_circle, 0, 0, 0);
            } else {
                tvStudentAnswer.setBackground(getDrawable(R.drawable.red_light_rounded_shape));
                tvStudentAnswer.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icn_answr_error, 0, 0, 0);

            }
        }

        // The stored values "t" and "f" become the localized yes and no. Any other answer is
        // rendered as HTML, so the answer data must not be null.
        tvStudentAnswer.setText(Html.fromHtml(resultAnswer.getAnswerData().equals("t") ? getString(R.string.yes) : resultAnswer.getAnswerData().equals("f") ? getString(R.string.no) : resultAnswer.getAnswerData()));
        llStudentAnswer.addView(tvStudentAnswer);
    }

    private void add_correct_answer_numeric(AnswerDataCorrect answerDataCorrect) {
        TextView tvCorrentAnswer = (TextView) inflater.inflate(R.layout.item_result_correct_short_answer, llCorrectAnswer, false);
        // Shows the accepted bounds as "min - max", for example "3 - 5" for a minimum of 3 and a
        // maximum of 5.
        tvCorrentAnswer.setText(answerDataCorrect.getMin() + " - " + answerDataCorrect.getMax());
        llCorrectAnswer.addView(tvCorrentAnswer);
    }

    private void add_correct_answer_text(AnswerDataCorrect answerDataCorrect) {
        TextView tvCorrentAnswer = (TextView) inflater.inflate(R.layout.item_result_correct_short_answer, llCorrectAnswer, false);
        // Uses the same "t"/"f" mapping as the student row so that true/false answers line up.
        tvCorrentAnswer.setText(Html.fromHtml(answerDataCorrect.getText().equals("t") ? getString(R.string.yes) : answerDataCorrect.getText().equals("f") ? getString(R.string.no) : answerDataCorrect.getText()));
        llCorrectAnswer.addView(tvCorrentAnswer);
    }


    private void addView(ResultQuestion question) {
        addAttachments(question);

    }

    /**
     * Picks an input widget by question type; types not listed here add nothing.
     */
    private void addQuestion(ResultQuestion question) {
        if (question.getQuestionType().equals("numeric_question")) {
            addNumericInput();
        } else if (question.getQuestionType().equals("short_answer")) {
            addInput();
        } else if (question.getQuestionType().equals("open_answer")) {
            addInput();
        } else if (question.getQuestionType().equals("true_false_question")) {
            addTrueFalse();
        }

    }

    private void addNumericInput() {
        View item = inflater.inflate(R.layout.item_tests_numeric_question, llRoot, false);
        EditText et_number = item.findViewById(R.id.et_number);
        llRoot.addView(item);
    }

    private void addInput() {
        View item = inflater.inflate(R.layout.item_survey_input_only, llRoot, false);
        EditText et_own_answer = item.findViewById(R.id.et_own_answer);
    }

    /**
     * The true/false layout's root is itself the RadioGroup, so it is cast and added directly.
     */
    private void addTrueFalse() {
        RadioGroup rg_choices = (RadioGroup) inflater.inflate(R.layout.item_true_false_question, llRoot, false);
        llRoot.addView(rg_choices);
    }

    /**
     * Uses the shared inflater field; the overload below takes the inflater as a parameter
     * instead.
     */
    private void addDivider() {
        View divider = inflater.inflate(R.layout.item_filter_divider, llRoot, false);
        llRoot.addView(divider);
    }

    private void addAttachments(ResultQuestion question) {
        // Refreshes the shared inflater before the per-type helpers run.
        inflater = LayoutInflater.from(QuestionsResultsActivity.this);
        if (question.getAttachments() != null && question.getAttachments().size() > 0) {
            RealmList<Attachment> attachments = question.getAttachments();
            // Attachments are handled in list order, and an unrecognized file type is skipped.
            // Each helper appends to llRoot, except showPDF, which appends only from its download
            // callback, so its position depends on when that callback fires.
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

    private void addAttempt(Attempt attempt, boolean isTheBest, LayoutInflater inflater) {
        View item = inflater.inflate(R.layout.item_attempt, llRoot, false);
        if (isTheBest) {
            ((ImageView) item.findViewById(R.id.status)).setVisibility(View.VISIBLE);
            TextView tv_name = item.findViewById(R.id.tv_name);
            // The title is "№" plus the attempt number and the start time. The start time is
            // stored in seconds, and the L suffix keeps the multiplication by 1000 in long
            // arithmetic: a value such as 1,700,000,000 times 1000 would overflow an int.
            tv_name.setText("№" + attempt.getAttempt() + " (" + formatter.format(new Date(attempt.getStartedAt() * 1000L)) + ") - " + getString(R.string.result_best));
        } else {
            TextView tv_name = item.findViewById(R.id.tv_name);
            tv_name.setText("№" + attempt.getAttempt() + " (" + formatter.format(new Date(attempt.getStartedAt() * 1000L)) + ")");
            ((ImageView) item.findViewById(R.id.status)).setVisibility(View.INVISIBLE);
        }
        llRoot.addView(item);
    }

    private void addDivider(LayoutInflater inflater) {
        View divider = inflater.inflate(R.layout.item_filter_divider, llRoot, false);
        llRoot.addView(divider);
    }


    /**
     * Returns false at the first attempt scoring strictly higher. Equal scores and an empty list
     * both give true.
     */
    private boolean isTheBest(RealmList<Attempt> Attempts, int result) {
        boolean isItTheBest = true;
        for (Attempt attempt : Attempts) {
            if (attempt.getScore() > result) {
                return false;
            }
        }
        return isItTheBest;
    }

    /**
     * Returns the first question whose id matches, or null.
     */
    private ResultQuestion findQuestionById(RealmList<ResultQuestion> questions, long questionId) {
        for (ResultQuestion question : questions) {
            if (question.getId() == questionId) {
                return question;
            }
        }
        return null;
    }

    private void showPDF(final String source) {
        // The factory downloads the source as a "pdf" file. The listener receives the local path
        // on success and only logs the failed, paused, pending and busy outcomes.
        PdfLoader pdfLoader = new FileLoaderFactory(this, source, "pdf").downloadFile();
        try {
            pdfLoader.start(new DowloadListener() {
                @Override
                public void OnSuccess(final String dataPath) {
                    // The PDF view is inflated only after the download has finished, and its
                    // full-screen button is hidden.
                    final RelativeLayout rlPDF = (RelativeLayout) LayoutInflater.from(QuestionsResultsActivity.this).inflate(R.layout.item_mat_pdf_small, llRoot, false);
                    PDFView pdfView = rlPDF.findViewById(R.id.pdfview);
                    ImageView img_full_screen = rlPDF.findViewById(R.id.img_full_screen);
                    llRoot.addView(rlPDF);
                    img_full_screen.setVisibility(View.GONE);
                    img_full_screen.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // If the button is shown, PDFActivity gets the downloaded local path,
                            // not the original source.
                            Intent intent = new Intent(QuestionsResultsActivity.this, PDFActivity.class);
                            Bundle b = new Bundle();
                            b.putString("source", dataPath);
                            intent.putExtras(b);
                            startActivityForResult(intent, 0);
                        }
                    });
                    // The container is made visible in the load-complete callback, once the
                    // document's pages have loaded.
                    pdfView.fromUri(Uri.parse(dataPath))
                            .onLoad(new OnLoadCompleteListener() {
                                @Override
                                public void loadComplete(int nbPages) {
                                    rlPDF.setVisibility(View.VISIBLE);
                                }
                            })
                            .load();
                }

                @Override
                public void OnFailed(String failed) {
                    Log.d("OnFailed", failed);
                }

                @Override
                public void OnPaused(String failed) {
                    Log.d("OnPaused", failed);
                }

                @Override
                public void OnPending(String failed) {
                    Log.d("OnPending", failed);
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

    private void showScorm(String source) {
        RelativeLayout rl_scorm_small = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.item_mat_web_view_small, llRoot, false);
        // This layout reuses the pdfview id for its WebView.
        WebView webView_scorm = rl_scorm_small.findViewById(R.id.pdfview);
        // A plain WebViewClient keeps navigation inside this WebView instead of handing links to
        // another app.
        webView_scorm.setWebViewClient(new WebViewClient());
        webView_scorm.clearCache(true);
        webView_scorm.getSettings().setUseWideViewPort(true);
        // An initial scale of 1 with a wide viewport and overview mode fits the page to the view's
        // width. Zoom controls let the user enlarge it.
        webView_scorm.setInitialScale(1);
        webView_scorm.getSettings().setBuiltInZoomControls(true);
        webView_scorm.clearHistory();
        webView_scorm.getSettings().setAllowFileAccess(true);
        webView_scorm.getSettings().setDomStorageEnabled(true);
        webView_scorm.getSettings().setJavaScriptEnabled(true);
        webView_scorm.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView_scorm.getSettings().setLoadWithOverviewMode(true);
        webView_scorm.getSettings().setUseWideViewPort(true);
        webView_scorm.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView_scorm.loadUrl(source);
        llRoot.addView(rl_scorm_small);
    }

    private void showImage(String source) {
        RelativeLayout item = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.item_image_view_small, llRoot, false);
        ImageView img_full_screen = item.findViewById(R.id.img_full_screen);
        ImageView video_view = item.findViewById(R.id.video_view);

        // Glide scales the image to fit inside the view without cropping, cross-fades it in, and
        // shows img_stub if loading fails.
        Glide.with(this)
                .load(source)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(RequestOptions.bitmapTransform(new CenterInside()).error(R.drawable.img_stub))
                .into(video_view);
        // The image and its full-screen icon both open PictureImageActivity with the same path.
        video_view.setOnClickListener(view -> {
            Intent intent = new Intent(this, PictureImageActivity.class);
            intent.putExtra("path", source);
            // A negative request code makes startActivityForResult behave like startActivity, so
            // no result comes back.
            startActivityForResult(intent, -1);
        });
        img_full_screen.setOnClickListener(view -> {
            Intent intent = new Intent(this, PictureImageActivity.class);
            intent.putExtra("path", source);
            startActivityForResult(intent, -1);
        });
        llRoot.addView(item);
    }

    private void showVideo(String source) {
        final MediaController mediaController;
        RelativeLayout rl = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.item_mat_video_view_small, llRoot, false);
        VideoView videoView_video = rl.findViewById(R.id.video_view);
        // The controller is anchored to the video view, and the container is added before the URI
        // is set.
        mediaController = new MediaController(this);
        mediaController.setAnchorView(videoView_video);
        llRoot.addView(rl);
        videoView_video.setMediaController(mediaController);
        videoView_video.setBackgroundColor(0x00000000);
        try {
            videoView_video.setVideoURI(Uri.parse(source));
            videoView_video.setVisibility(View.VISIBLE);
            // Once the video is prepared, playback starts on its own. Tapping the container
            // toggles the controls, showing them for 5000 ms at a time.
            videoView_video.setOnPreparedListener(mediaPlayer -> {
                try {
                    Log.d("initView", "OnPreparedListener " + mediaPlayer.getDuration());
                    this.mediaPlayer = mediaPlayer;
                    videoView_video.requestFocus();
                    videoView_video.start();
                    rl.setOnClickListener(v -> {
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

    private void showTrueYouTube(String source) {
        RelativeLayout rl = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.item_mat_youtube_view_small, llRoot, false);
        ImageView img_full_screen = rl.findViewById(R.id.img_full_screen);
        YouTubeThumbnailView youTubeThumbnailView = rl.findViewById(R.id.youtube_thumb);

        // The thumbnail view is initialized with a string resource. On success the loader fetches
        // the thumbnail for the source, which must be a YouTube video id.
        youTubeThumbnailView.initialize(getString(R.string.you_tube), new YouTubeThumbnailView.OnInitializedListener() {

            @Override
            public void onInitializationSuccess(YouTubeThumbnailView youTubeThumbnailView, YouTubeThumbnailLoader youTubeThumbnailLoader) {
                youTubeThumbnailLoader.setVideo(source);
            }

            @Override
            public void onInitializationFailure(YouTubeThumbnailView youTubeThumbnailView, YouTubeInitializationResult youTubeInitializationResult) {
                Log.d("showTrueYouTube", youTubeInitializationResult.name() + "");
                // Only recoverable failures show the library's error dialog, with request code 1;
                // the rest are just logged.
                if (youTubeInitializationResult.isUserRecoverableError()) {
                    youTubeInitializationResult.getErrorDialog(QuestionsResultsActivity.this, 1).show();
                }
            }


        });
        // The full-screen icon passes the same source to YouTubeActivity.
        img_full_screen.setOnClickListener(view -> {
            Intent intent = new Intent(this, YouTubeActivity.class);
            Bundle b = new Bundle();
            b.putString("source", source);
            intent.putExtras(b);
            startActivityForResult(intent, 0);
        });
        llRoot.addView(rl);
    }

    private void showVimeo(String source) {
        RelativeLayout rl = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.item_mat_video_view_small, llRoot, false);
        ImageView img_full_screen = rl.findViewById(R.id.img_full_screen);
        ImageView video_view = rl.findViewById(R.id.video_view);
        // The stream field is read at click time, so a tap before extraction succeeds sends an
        // empty source to VideoActivity.
        img_full_screen.setOnClickListener(view -> {
            Intent intent = new Intent(this, VideoActivity.class);
            Bundle b = new Bundle();
            b.putString("source", stream);
            intent.putExtras(b);
            startActivityForResult(intent, 0);
        });
        // The identifier is resolved to stream and thumbnail URLs. Failures are ignored, which
        // leaves the placeholder image and an empty stream.
        VimeoExtractor.getInstance().fetchVideoWithIdentifier(source, null, new OnVimeoExtractionListener() {
            @Override
            public void onSuccess(VimeoVideo video) {
                final String videoURL720 = video.getStreams().get("720p");
                // The callback switches to the UI thread before touching the view and the shared
                // stream field.
                runOnUiThread(() -> {
                    // Prefers the 1280 thumbnail, then the 640 one, and uses an empty URL when the
                    // video has no thumbnails, so Glide keeps the placeholder.
                    String thumbnailURL = video.hasThumbs() ? video.getThumbs().containsKey("1280") ? (String) video.getThumbs().get("1280") : (String) video.getThumbs().get("640") : "";
                    Glide.with(QuestionsResultsActivity.this)
                            .load(thumbnailURL)
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .apply(RequestOptions.bitmapTransform(new CenterCrop()).placeholder(R.drawable.img_stub))
                            .into(video_view);
                    // Only the 720p stream is used; when it is absent, stream keeps its previous
                    // value.
                    if (videoURL720 != null)
                        stream = videoURL720;
                });

            }

            @Override
            public void onFailure(Throwable throwable) {
            }
        });
        llRoot.addView(rl);
    }

    private void showIframe(String source) {
        RelativeLayout item = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.item_mat_web_view_small, llRoot, false);
        ImageView img_full_screen = item.findViewById(R.id.img_full_screen);
        img_full_screen.setVisibility(View.GONE);
        if (source.contains("https:")) {
            source = source.replaceAll("https:", "");
        } else if (source.contains("http:")) {
            source = source.replaceAll("http:", "");
        }
        llRoot.addView(item);
        // The iframe is 110 by 70 dp. With dp at 2.0 the attributes read "220.0" and "140.0",
        // because dp is a float. htmlEncode keeps quotes in the source from ending the src
        // attribute.
        String html = "<html><!DOCTYPE html><html> <head> <meta charset=\"UTF-8\">" +
                "<meta name=\"viewport\" content=\"target-densitydpi=high-dpi\" /> " +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"> " +
                "<link rel=\"stylesheet\" media=\"screen and (-webkit-device-pixel-ratio:1.5)\" href=\"hdpi.css\" />" +
                "</head> <body style=\"background:black;margin:0 0 0 0; padding:0 0 0 0;\">\n<br>" +
                "<iframe width=\"" + 110 * dp + "\" height=\"" + 70 * dp + "\" " +
                "src=\"https:" + TextUtils.htmlEncode(source) + "\"" +
                " frameborder=\"0\" allowfullscreen></iframe>" +
                "</body></html>";
        final WebView webView = item.findViewById(R.id.pdfview);
        // Returning false lets the WebView itself load every navigation, including those inside
        // the iframe.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadData(html, "text/html", "utf-8");
        final String finalSource = source;
        // The full-screen icon is hidden; if it is shown, a tap opens the https address in an
        // external app through ACTION_VIEW.
        img_full_screen.setOnClickListener(view -> {
            Log.d("showIframe", "width " + item.getWidth() + " dp " + dp);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https:" + finalSource));
            startActivity(intent);
        });
    }

    private void showText(String source) {
        ScrollView sc_text = (ScrollView) LayoutInflater.from(this).inflate(R.layout.item_mat_text, llRoot, false);
        TextView tv_text = sc_text.findViewById(R.id.text);
        llRoot.addView(sc_text);
        // The view's solid background color and its current text color and size are passed to the
        // spanner, so the rendered HTML matches the layout's styling.
        int color = tv_text.getSolidColor();
        HtmlSpanner htmlSpanner = new HtmlSpanner(tv_text.getCurrentTextColor(), tv_text.getTextSize());
        htmlSpanner.setBackgroundColor(color);
        // LinkMovementMethod makes links in the spanned text respond to taps.
        tv_text.setMovementMethod(LinkMovementMethod.getInstance());
        tv_text.setText(htmlSpanner.fromHtml(source));
        tv_text.setLinksClickable(true);
    }

    private void showAudio(String source) {
        RelativeLayout item = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.item_mat_audio, llRoot, false);
        ImageView img_play = item.findViewById(R.id.img_play);
        ImageView img_back = item.findViewById(R.id.img_back);
        ImageView img_forward = item.findViewById(R.id.img_forward);
        TextView total_time = item.findViewById(R.id.total_time);
        TextView current_time = item.findViewById(R.id.current_time);
        total_time.setTextColor(Color.BLACK);
        total_time.setAlpha((float) 0.7);
        current_time.setTextColor(Color.BLACK);
        current_time.setAlpha((float) 0.7);
        SeekBar seekbar = item.findViewById(R.id.seekbar);
        // Each audio attachment gets its own player, registered at once so that onDestroy releases
        // it.
        MediaPlayer mediaPlayer = new MediaPlayer();
        audioPlayers.add(mediaPlayer);
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            // prepare() runs synchronously on the calling thread. An IOException is logged and the
            // controls are still added.
            mediaPlayer.setDataSource(source);
            mediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The seekbar works in whole seconds, so a duration of 185,000 ms gives a maximum of 185.
        // isPrepared is a single flag for the whole activity, not one per player.
        mediaPlayer.setOnPreparedListener(mp -> {
            seekbar.setMax(mediaPlayer.getDuration() / 1000);
            total_time.setText(milliSecondsToTimer(mediaPlayer.getDuration()));
            isPrepared = true;
        });
        // When not prepared, play defers the start to the prepared callback, which replaces the
        // listener set above. The icon changes to pause at once in either case.
        img_play.setOnClickListener(v -> {
            if (!mediaPlayer.isPlaying()) {
                if (isPrepared) {
                    mediaPlayer.start();
                } else {
                    mediaPlayer.setOnPreparedListener(player -> mediaPlayer.start());
                }
                img_play.setImageResource(R.mipmap.pause);
            } else {
                mediaPlayer.pause();
                img_play.setImageResource(R.mipmap.play);
            }
        });
        // The runnable runs once right away, then reposts itself every 1000 ms on the shared
        // handler until onDestroy clears it. Each audio attachment starts its own loop.
        Handler mHandler = audioHandler;
        //Make sure you update Seekbar on UI thread
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {

                        int mCurrentPosition = mediaPlayer.getCurrentPosition() / 1000;
                        current_time.setText(milliSecondsToTimer(mediaPlayer.getCurrentPosition()));
                        seekbar.setProgress(mCurrentPosition);


                    }
                } catch (Exception e) {
                }
                // Errors are swallowed inside the try so that this repost always runs and the loop
                // keeps going.
                mHandler.postDelayed(this, 1000);
            }
        });
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {
                // Only drags by the user seek, converting seconds back to milliseconds.
                // Programmatic progress updates from the refresh loop are ignored here.
                if (mediaPlayer != null && fromUser) {
                    mediaPlayer.seekTo(i * 1000);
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
            // Turns the buffered percentage into seconds, so 50 percent of 185,000 ms gives 0.5 *
            // 185000 / 1000 = 92 after truncation.
            seekbar.setSecondaryProgress((int) (percent / 100f * mediaPlayer.getDuration() / 1000f));
        });
        // The back and forward buttons jump 15 seconds, and only while the player is playing.
        img_back.setOnClickListener(v -> {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.seekTo(mediaPlayer.getCurrentPosition() - 15000);
            }
        });
        img_forward.setOnClickListener(v -> {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.seekTo(mediaPlayer.getCurrentPosition() + 15000);
            }
        });
        llRoot.addView(item);
    }

    boolean isPrepared = false;

    /**
     * Splits milliseconds into hours, minutes and seconds, padding only the seconds. 3,725,000 ms
     * gives "1:2:05", and 65,000 ms gives "1:05".
     */
    public String milliSecondsToTimer(long milliseconds) {
        String finalTimerString = "";
        String secondsString = "";
        String hoursString = "";
        int hours = (int) (milliseconds / (1000 * 60 * 60));
        int minutes = (int) ((milliseconds % (1000 * 60 * 60)) / (1000 * 60));
        int seconds = (int) (((milliseconds % (1000 * 60 * 60)) % (1000 * 60)) / 1000);
        // Add hours if there
        if (hours > 0) {
            hoursString = hours + ":";
        }
        // Prepending 0 to seconds if it is one digit
        if (seconds < 10) {
            secondsString = "0" + seconds;
        } else {
            secondsString = "" + seconds;
        }
        finalTimerString = hoursString + minutes + ":" + secondsString;
        // return timer string
        return finalTimerString;
    }

    private void showNetology(String source) {
        // Uses the full-size web view layout, not the small one, and adds it before the content
        // loads.
        RelativeLayout item = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.item_mat_web_view, llRoot, false);
        ImageView img_full_screen = item.findViewById(R.id.img_full_screen);
        llRoot.addView(item);
        // The iframe fills the viewport with absolute positioning and no scrolling, and is shifted
        // 5 percent to the right. The source keeps its own scheme and is only HTML-escaped.
        String html = "<html><!DOCTYPE html><html> <head> <meta charset=\"UTF-8\">" +
                "<meta name=\"viewport\" /> " +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"> " +
                "<link rel=\"stylesheet\" media=\"screen and (-webkit-device-pixel-ratio:1.5)\" href=\"hdpi.css\" />" +
                "</head> <body style=\"background:rgb(39,52,68);margin:0 0 0 0; padding:0 0 0 0;overflow:hidden\">" +
                "<iframe style=\"overflow:hidden;overflow-x:hidden;overflow-y:hidden;height:100%;width:100vw;position:absolute;top:0px;left:0px;right:0px;bottom:0px;transform: translate(5%,0%)\" webkitallowfullscreen allowfullscreen mozallowfullscreen width=\"100%\" height=\"100%\" scrolling=\"no\" border=0 src=\"" + TextUtils.htmlEncode(source) + "\" frameborder=\"0\"></iframe>" +
                "</body></html>";
        final WebView webView = item.findViewById(R.id.pdfview);
        // Returning false keeps navigation inside the WebView. onPageFinished only calls the
        // default.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadData(html, "text/html", "utf-8");

        img_full_screen.setVisibility(View.GONE);
        // The button is hidden; if it is shown, it would pass the whole generated HTML, not a URL,
        // to WebViewActivity.
        img_full_screen.setOnClickListener(view -> {
            Intent intent = new Intent(this, WebViewActivity.class);
            Bundle b = new Bundle();
            b.putString("source", html);
            intent.putExtras(b);
            startActivityForResult(intent, 0);
        });
    }


    /**
     * Returns the first attempt whose id matches, or null.
     */
    private Attempt findAttemptById(RealmList<Attempt> attempts, long attemptId) {
        for (Attempt attempt : attempts) {
            if (attempt.getId() == attemptId) {
                return attempt;
            }
        }
        return null;
    }

    /**
     * Zero seconds shows "-". Each unit is appended with its localized word, and at most two units
     * are shown.
     */
    private String checkSpentTime(int timeInSec) {
        if (timeInSec == 0) {
            return "-";
        }
        // Both counts use integer division, so 3725 seconds gives 62 minutes and 1 hour.
        int min = timeInSec / 60;
        int hour = min / 60;
        String seconds = "";

        String minutes = "";
        String hours = "";
        String resultTime = "";
        if (timeInSec > 0) {
            if (timeInSec < 60) {
                seconds = timeInSec + " " + getString(R.string.second);
            } else {
                seconds = timeInSec % 60 + " " + getString(R.string.second);
            }
        }
        if (min > 0) {
            if (min < 60) {
                minutes = min + " " + getString(R.string.minute);
            } else {
                minutes = min % 60 + " " + getString(R.string.minute);
            }
        }
        if (hour > 0) {
            if (hour < 60) {
                hours = hour + " " + getString(R.string.hours);
            } else {
                hours = hour % 60 + " " + getString(R.string.hours);
            }
        }
        // With an hour or more the seconds are dropped, so 3725 s gives "1 h 2 min" in the
        // localized words. Under a minute the minutes part is empty, leaving a leading space
        // before the seconds.
        if (hour > 0) {
            resultTime = hours + " " + minutes;
        } else {
            resultTime = minutes + " " + seconds;
        }

        return resultTime;
    }

    /**
     * Matches answers by their question id and returns the first match, or null.
     */
    private ResultAnswer findAnswerById(RealmList<ResultAnswer> answers, long questionId) {
        for (ResultAnswer answer : answers) {
            if (answer.getQuestion_id() == questionId) {
                Log.d("QuestionsResults", "answer.getQuestion_id() " + answer.getQuestion_id() + " " + answer.getAnswerData());
                return answer;
            }
        }
        return null;
    }

}
