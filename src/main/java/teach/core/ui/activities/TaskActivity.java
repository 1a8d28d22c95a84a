/*
 * Shows one course task: its title, its description or block-editor content, the linked materials,
 * the learner's earlier answers with their comment threads and, when allowed, a form for a new
 * answer. onCreate either reads the task from Realm or asks GetTaskController for it, and both
 * paths end in initView, which inflates every row into llRoot. Answers go out through
 * PostAnswerController and comments through PostCommentController. Their callbacks, the onResponse
 * overloads and the error methods, add the returned answer card or rebuild one comment thread.
 * Files picked in the system chooser arrive in onActivityResult and collect in files, which is
 * sent with the next answer.
 */
package teach.core.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.sysdata.htmlspanner.HtmlSpanner;
import com.sysdata.htmlspanner.handlers.StyledTextHandler;
import com.sysdata.htmlspanner.style.Style;

import io.realm.Realm;
import io.realm.RealmList;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import teach.core.App;
import teach.core.R;
import teach.core.api.tasks.GetTaskController;
import teach.core.api.tasks.PostAnswerController;
import teach.core.api.tasks.PostCommentController;
import teach.core.api.tmpmodels.Comments;
import teach.core.models.Answer;
import teach.core.models.Attachment;
import teach.core.models.Comment;
import teach.core.models.Task;
import teach.core.utils.DeviceImageUtilsKt;
import teach.core.utils.EscapeSymbolsUtil;
import teach.core.utils.JSEditorUtil;
import teach.core.utils.Prefs;
import teach.core.utils.RoundedCornersTransformation;
import teach.core.utils.UIUtilsKt;
import teach.core.utils.Consts;

public class TaskActivity extends YouTubeBaseActivity implements GetTaskController.ApiCallback,
        PostCommentController.ApiCallback, PostAnswerController.ApiCallback {


    /**
     * Request code used when the answer form launches the file chooser.
     */
    public static int PICKFILE_REQUEST_CODE = 20;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_task)
    TextView tvDescr;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_select_answer)
    TextView tvSelectAnswer;

    @BindView(R.id.progress)
    View mProgress;

    @BindView(R.id.sv_accounts)
    ScrollView mScrollView;

    @BindView(R.id.ll_root)
    LinearLayout llRoot;

    @BindView(R.id.btn_start_course)
    Button mBtnNext;

    @BindView(R.id.error_view)
    RelativeLayout errorView;

    @BindView(R.id.tv_error)
    TextView tvError;
    /**
     * Attachment list of the answer form added most recently; addEmptyAnswer reassigns it and
     * onActivityResult appends picked files to it. While it is null, picked files are ignored.
     */
    private LinearLayout llAttachments;

    private GetTaskController taskApiController;
    private PostCommentController commentApiController;
    private PostAnswerController answerApiController;

    /**
     * Sent with every answer and returned as the "id" extra by nextMaterial.
     */
    private int materialId;

    private Task task;
    @BindView(R.id.tv_header_title)
    TextView tvHeader;
    /**
     * When false, initView hides the next button.
     */
    private boolean hasNext;

    /**
     * Course type; when it equals Consts.DONE_COURSE the answer form, the comment inputs and the
     * next button are all hidden.
     */
    private int type;
    /**
     * Comment timestamps: two-digit day, abbreviated month and 24-hour time, in the device locale.
     */
    private final SimpleDateFormat formatter = new SimpleDateFormat("dd MMM HH:mm", Locale.getDefault());

    /**
     * Banner animation for showError; animListener shows the banner at its start and hides it at
     * its end.
     */
    private Animation errorSlide;

    /**
     * Opened in onCreate and closed only in onDestroy, because a Task read from Realm stays tied
     * to this instance.
     */
    private Realm realm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task);
        ButterKnife.bind(this);

        // getExtras() must not be null here; a missing key reads as 0 or false.
        long currTaskId = getIntent().getExtras().getLong("taskId");
        materialId = getIntent().getExtras().getInt("materialId");
        hasNext = getIntent().getExtras().getBoolean("hasNext");
        type = getIntent().getExtras().getInt("courseType");
        taskApiController = new GetTaskController(TaskActivity.this, this);
        commentApiController = new PostCommentController(TaskActivity.this, this);
        answerApiController = new PostAnswerController(TaskActivity.this, this);

        errorSlide = AnimationUtils.loadAnimation(this,
                R.anim.error_slide_down_and_up);
        errorSlide.setAnimationListener(animListener);

        realm = Realm.getDefaultInstance();

        // A nonzero taskId means the task is already stored, so the Task whose id equals
        // materialId is read from Realm and shown at once; otherwise it is fetched and shown from
        // onResponse(Task).
        if (currTaskId != 0) {
            task = realm.where(Task.class).equalTo("id", materialId).findFirst();
            initView();
        } else {
            taskApiController.start(Prefs.getOauthToken(this), Prefs.getCurrentCourse(this), materialId);
        }

        ivBack.setOnClickListener(view -> {
            ((App) getApplication()).sendAction("click", "task_close");
            finish();
        });
    }

    @Override
    protected void onDestroy() {
        // Each controller is destroyed before Realm is closed and before super.onDestroy.
        if (taskApiController != null) {
            taskApiController.destroy();
        }

        if (commentApiController != null) {
            commentApiController.destroy();
        }

        if (answerApiController != null) {
            answerApiController.destroy();
        }

        if (realm != null) {
            realm.close();
        }

        super.onDestroy();
    }

    /**
     * Appends, in order, the title, the description or editor blocks, a materials header with one
     * row per attachment, then an empty answer form and/or the answers block. The task must
     * already be set. Three attachments give material, divider, material, divider, material.
     */
    private void initView() {
        mProgress.setVisibility(View.GONE);
        tvSelectAnswer.setVisibility(View.GONE);
        tvTitle.setText(task.getTitle());

        // Block-editor content is rendered into llRoot by JSEditorUtil, so the plain description
        // view is hidden.
        if (task.isEditor_js()) {
            tvDescr.setVisibility(View.GONE);
            new JSEditorUtil(this, llRoot, task.getContent(), false);
        } else {
            tvDescr.setText(task.getDescription());
            Linkify.addLinks(tvDescr, Linkify.ALL);
        }

        if (!hasNext || type == Consts.DONE_COURSE) {
            mBtnNext.setVisibility(View.GONE);
        }

        LayoutInflater inflater = LayoutInflater.from(this);

        // The header appears only when at least one attachment exists.
        if (task.getAttachments().size() > 0) {
            addTitle(getResources().getString(R.string.materials), inflater);
        }

        final RealmList<Attachment> attachments = task.getAttachments();
        for (int i = 0; i < attachments.size(); i++) {
            addMaterial(attachments.get(i), inflater);
            // Dividers go only between rows, never after the last one.
            if (i < attachments.size() - 1) {
                addDivider(inflater);
            }
        }

        // Sorting this copy leaves the task's own answer list in its original order.
        final List<Answer> answers = new ArrayList<>(task.getAnswers());

        if (answers.size() > 0) {
            // Orders by attempt, highest first: attempts 1, 3, 2 become 3, 2, 1. A null element
            // compares as equal.
            Collections.sort(answers, (obj1, obj2) -> {
                if (obj1 != null && obj2 != null) {
                    return obj2.getAttempt() - obj1.getAttempt();
                }
                return 0;
            });

            // After the sort, index 0 holds the newest attempt. If it was declined, a new answer
            // form is placed above the answers block.
            if (type != Consts.DONE_COURSE) {
                String status = answers.get(0).getStatus();
                if (status.equals("declined")) {
                    addEmptyAnswer(inflater);
                }
            }

            LinearLayout answersRoot = (LinearLayout) inflater.inflate(R.layout.item_task_answers_root,
                    llRoot, false);
            llRoot.addView(answersRoot);

            // addAnswer inserts at index 0, so walking from the lowest attempt upward puts the
            // highest on top. With sorted 3, 2, 1 the views are added as 1, then 2, then 3, and
            // they end up shown as 3, 2, 1.
            for (int i = answers.size() - 1; i >= 0; i--) { // показываем с начала приходно убывающей
                addAnswer(answers.get(i), answersRoot, inflater);
            }
            // The answers block is present, so the next button gets its bottom margin.
            showAnswerButton();

        } else {
            if (type != Consts.DONE_COURSE) {
                addEmptyAnswer(inflater);
            }
        }

        mBtnNext.setOnClickListener(view -> {
            nextMaterial();
        });

        // Result code 16 is the default; nextMaterial replaces it with 21.
        setResult(16, null);

    }

    private void nextMaterial() {
        // Reuses the launching intent and adds materialId as "id" so the caller can move past this
        // material.
        setResult(21, getIntent().putExtra("id", materialId));
        finish();
    }

    @Override
    public void onResponse(Task task) {
        this.task = task;

        initView();
    }

    @Override
    public void onError() {
        // A failed task load closes the screen.
        finish();
    }

    /**
     * Builds one answer card with its attempt number, status label, HTML body, comments, comment
     * input and attachments. It inserts the card at the top of root and returns it so the caller
     * can scroll to it.
     */
    private View addAnswer(Answer answerItem, LinearLayout root, LayoutInflater inflater) {

        View view = inflater.inflate(R.layout.item_task_checked_answer, root,
                false);

        TextView tvAnswer = (TextView) view.findViewById(R.id.tv_answer);
        TextView tvStatus = (TextView) view.findViewById(R.id.tv_status);
        TextView tvAnswerText = (TextView) view.findViewById(R.id.tv_answer_text);
        LinearLayout commentsRoot = (LinearLayout) view.findViewById(R.id.comments_root);
        EditText etComment = (EditText) view.findViewById(R.id.et_comment);
        ImageView imgSend = (ImageView) view.findViewById(R.id.img_send);
        imgSend.setColorFilter(ContextCompat.getColor(this,R.color.colorPrimary));
        View divider = view.findViewById(R.id.divider);
        LinearLayout attachmentsRoot = (LinearLayout) view.findViewById(R.id.attachments_root);

        LinearLayout llComment = (LinearLayout) view.findViewById(R.id.ll_comment);

        if (type == Consts.DONE_COURSE) {
            llComment.setVisibility(View.GONE);
        }

        tvAnswer.setText(getString(R.string.answer) + " " + answerItem.getAttempt());
        // Known statuses get a text and a colour. Any other status keeps the label's space but
        // hides it.
        switch (answerItem.getStatus()) {
            case "checking":
                tvStatus.setText(R.string.on_check);
                tvStatus.setTextColor(ContextCompat.getColor(this, R.color.error_yellow));
                break;
            case "accepted":

                tvStatus.setText(R.string.accepted);
                tvStatus.setTextColor(ContextCompat.getColor(this, R.color.main_green));
                break;
            case "declined":
                tvStatus.setText(R.string.declined);
                tvStatus.setTextColor(ContextCompat.getColor(this, R.color.error_red));
                break;
            default:
                tvStatus.setVisibility(View.INVISIBLE);
                break;
        }

        applyHtml(answerItem.getText(), tvAnswerText);

        // Without comments the divider above the thread is hidden.
        if (answerItem.getComments().size() < 1) {
            divider.setVisibility(View.GONE);
        }

        for (Comment comment : answerItem.getComments()) {
            addComment(comment, inflater, commentsRoot);
        }

        imgSend.setOnClickListener(view1 -> {
            // The gate allows one pending comment across all cards. commentsRoot travels with the
            // request so onResponse(Comments) knows which thread to rebuild.
            if (canWriteComment) {
                commentApiController.start(Prefs.getOauthToken(this),
                        answerItem.getId(), etComment.getText().toString(), commentsRoot);
                etComment.setText("");
                canWriteComment = false;
            }

        });

        for (Attachment attachment : answerItem.getAttachments()) {
            TextView textView = (TextView) inflater.inflate(R.layout.item_task_attach,
                    attachmentsRoot, false);

            textView.setText(attachment.getName());
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the attachment's url, falling back to its source and then to a fixed
                    // login page when both are null or empty.
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                    String source = attachment.getUrl();
                    if (source == null || source.isEmpty()) {
                        source = attachment.getSource();
                        if (source == null || source.isEmpty()) {
                            source = "https://s2.teachbase.ru/login";
                        }
                    }
                    browserIntent.setData(Uri.parse(source));
                    startActivityForResult(browserIntent, 0);
                }
            });
            attachmentsRoot.addView(textView);
        }

        root.addView(view, 0);
        return view;
    }

    /**
     * Shared by every answer card. It is false from a comment send until onResponse(Comments) or
     * onCommentError sets it back.
     */
    private boolean canWriteComment = true;

    /**
     * Uses the "my comment" layout when the comment's user id matches the stored user id, and the
     * incoming layout otherwise.
     */
    private void addComment(Comment item, LayoutInflater inflater, ViewGroup commentsRoot) {
        View view;
        if (item.getUser_id() == Prefs.getUserId(this)) {
            view = inflater.inflate(R.layout.item_my_comment, commentsRoot, false);
        } else {
            view = inflater.inflate(R.layout.item_income_comment, commentsRoot, false);
        }

        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
        TextView tvAnswerText = (TextView) view.findViewById(R.id.tv_answer_text);
        TextView tvDate = (TextView) view.findViewById(R.id.tv_date);
        ImageView avatar = (ImageView) view.findViewById(R.id.avatar);

        tvName.setText(item.getUser_name());

        applyHtml(item.getText(), tvAnswerText);
        // created_at is in seconds and Date needs milliseconds, so 60 becomes 60000. The 1000L
        // keeps the product in long.
        tvDate.setText(formatter.format(new Date(item.getCreated_at() * 1000L)));

        // Centre-crops the avatar, then rounds all corners with radius 400 and margin 0.
        MultiTransformation multi = new MultiTransformation(new CenterCrop(),
                new RoundedCornersTransformation(400, 0, RoundedCornersTransformation.CornerType.ALL));
        Glide.with(this)
                .load(item.getAvatar_url())
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(RequestOptions.bitmapTransform(multi))
                .into(avatar);

        commentsRoot.addView(view);
    }

    /**
     * Adds a new-answer form at the end of llRoot and makes its attachment list the target for
     * files picked later.
     */
    private void addEmptyAnswer(LayoutInflater inflater) {

        View view = inflater.inflate(R.layout.item_task_answer, llRoot,
                false);

        EditText etAnswerText = (EditText) view.findViewById(R.id.et_answer_text);
        TextInputLayout til = (TextInputLayout) view.findViewById(R.id.textInputLayout2);
        llAttachments = (LinearLayout) view.findViewById(R.id.attachments_root);

        view.findViewById(R.id.tv_attach_file).setOnClickListener(view1 -> {
            ((App) getApplication()).sendAction("click", "task_upload");
            Intent fileIntent = new Intent(Intent.ACTION_GET_CONTENT);
            // Any MIME type may be picked.
            fileIntent.setType("*/*");
            startActivityForResult(fileIntent, PICKFILE_REQUEST_CODE);
        });

        view.findViewById(R.id.btn_answer).setOnClickListener(view1 -> {
            // Empty text blocks submission and shows an error on the input layout. The text is not
            // trimmed, so spaces alone pass.
            if (etAnswerText.getText().toString().isEmpty()) {
                til.setError(getString(R.string.answer_cant_be_empty));
                til.setErrorEnabled(true);
                return;
            }

            // The progress view stays visible until onResponse(Answer) or onAnswerError hides it.
            mProgress.setVisibility(View.VISIBLE);

            // Sends the text together with every path collected in files.
            answerApiController.start(Prefs.getOauthToken(this), Prefs.getCurrentCourse(this),
                    materialId, etAnswerText.getText().toString(), files);

            ((App) getApplication()).sendAction("click", "task_next");
            // The form is removed at once; onAnswerError adds a fresh one if the upload fails.
            llRoot.removeView(view);
        });

        etAnswerText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any edit clears the empty-answer error.
                til.setErrorEnabled(false);
            }
        });

        llRoot.addView(view);
    }

    private void addTitle(String title, LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.item_course_content_title,
                llRoot, false);
        TextView tvChapterName = (TextView) view.findViewById(R.id.tv_title);

        tvChapterName.setText(title);

        llRoot.addView(view);
    }

    /**
     * Icon by category: null or "document" gets the document icon, "video" the video icon,
     * "rich_text" or "mark_down" the test icon, and anything else the task icon.
     */
    private void addMaterial(Attachment item, LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.item_course_content,
                llRoot, false);

        TextView name = (TextView) view.findViewById(R.id.tv_name);
        ImageView ivIcon = (ImageView) view.findViewById(R.id.icon);
        if (item.getCategory() == null) {
            ivIcon.setImageResource(R.mipmap.materials_doc);
        } else {
            if (item.getCategory().equals("document")) {
                ivIcon.setImageResource(R.mipmap.materials_doc);
            } else if (item.getCategory().equals("video")) {
                ivIcon.setImageResource(R.mipmap.materials_video);
            } else if (item.getCategory().equals("rich_text")
                    || item.getCategory().equals("mark_down")) {
                ivIcon.setImageResource(R.mipmap.test);
            } else {
                ivIcon.setImageResource(R.mipmap.task);
            }
        }

        name.setText(item.getName());

        view.setOnClickListener(view1 -> {
            openMaterial(item.getCategory(), item.getUrl());
        });

        llRoot.addView(view);
    }

    /**
     * Opens the material's url with ACTION_VIEW and logs the click.
     */
    private void openMaterial(String cat, String url) {
        ((App) getApplication()).sendAction("click", "task_material");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivityForResult(intent, 0);
    }

    private void addDivider(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.item_filter_divider,
                llRoot, false);

        llRoot.addView(view);
    }

    /**
     * Paths of the picked files, in pick order, sent with the next answer.
     */
    private final List<String> files = new ArrayList<>();

    /**
     * On RESULT_OK with a data URI, resolves the file path and adds a "size name" row plus the
     * path to the current form. If path resolution or the file lookup throws, the error is printed
     * and that file is skipped.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == Activity.RESULT_OK) {
            if (data != null && data.getData() != null) {
                Uri u = data.getData();
                try {
                    String path = DeviceImageUtilsKt.getPath(this, u);
                    if (llAttachments != null) {
                        TextView view = (TextView) LayoutInflater.from(this).inflate(R.layout.item_task_attach,
                                llAttachments, false);
                        File file = new File(path);
                        view.setText(UIUtilsKt.getFileSize(file.length()) + " " + file.getName());
                        llAttachments.addView(view);
                        files.add(path);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    private final Animation.AnimationListener animListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

            // The banner is made visible only while App.isOnline is true.
            if (App.isOnline) {
                errorView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // At the end the status bar goes back to green and the banner is hidden.
            setNotifBarColor(getResources().getColor(R.color.main_green));

            errorView.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };

    /**
     * Replaces the whole thread with the server's comment list, then reopens the comment gate.
     */
    @Override
    public void onResponse(Comments comments, ViewGroup commentsRoot) {

        commentsRoot.removeAllViews();

        LayoutInflater inflater = LayoutInflater.from(this);

        for (Comment comment : comments.getComments()) {
            addComment(comment, inflater, commentsRoot);
        }

        canWriteComment = true;

        // The 350 ms delay lets the new rows lay out before scrolling to 70% of the thread's
        // window y. A thread at y=1000 scrolls to 700. Errors are ignored.
        mScrollView.postDelayed(() -> {
            try {
                int[] location = new int[2];
                commentsRoot.getLocationInWindow(location);
                int y = (int) (location[1] * 0.7);
                mScrollView.scrollTo(0, y);
            } catch (Exception ignored) {
            }
        }, 350);
    }

    @Override
    public void onCommentError() {
        canWriteComment = true;
    }

    /**
     * Hides the progress view and adds the returned answer to the answers block.
     */
    @Override
    public void onResponse(Answer answer) {
        mProgress.setVisibility(View.GONE);

        // Reuses the answers block made by initView if one exists; otherwise it inflates one at
        // the end of llRoot.
        LinearLayout root = (LinearLayout) findViewById(R.id.ll_answers_root);
        LayoutInflater inflater = LayoutInflater.from(this);
        if (root == null) {
            root = (LinearLayout) inflater.inflate(R.layout.item_task_answers_root,
                    llRoot, false);
            llRoot.addView(root);
        }

        View itemview = addAnswer(answer, root, inflater);
        showAnswerButton();

        // After 400 ms, scrolls to half of the new card's window y: a card at 800 scrolls to 400.
        mScrollView.postDelayed(() -> {
            try {
                int[] location = new int[2];
                itemview.getLocationInWindow(location);
                int y = (int) (location[1] * 0.5);
                mScrollView.scrollTo(0, y);
            } catch (Exception ignored) {
            }
        }, 400);
    }

    /**
     * The submit handler removed the form, so a new form is added unless the course is done, and
     * then the error banner is shown.
     */
    @Override
    public void onAnswerError(String error) {
        mProgress.setVisibility(View.GONE);
        if (type != Consts.DONE_COURSE) {
            addEmptyAnswer(LayoutInflater.from(this));
        }
        showError(error);
    }

    /**
     * mBtnNext must sit in a RelativeLayout, since its params are cast to that type.
     */
    private void showAnswerButton() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mBtnNext.getLayoutParams();
        params.bottomMargin = (int) getResources().getDimension(R.dimen.margin_16dp);
        mBtnNext.setLayoutParams(params);
    }

    /**
     * Text with an img tag, written with or without a space, goes through Html.fromHtml with web
     * links linkified. Other text goes through HtmlSpanner using the view's colour and size, with
     * "mark" tags highlighted yellow and links clickable. Any exception there falls back to the
     * first path.
     */
    private void applyHtml(String text, TextView tvQuestion) {
        text = EscapeSymbolsUtil.removeEscapeSymbols(text);
        if (text.contains("<img") || text.contains("< img")) {
            tvQuestion.setText(Html.fromHtml(text));
            Linkify.addLinks(tvQuestion, Linkify.WEB_URLS);
        } else {
            try {
                int color = tvQuestion.getSolidColor();
                HtmlSpanner spanner = new HtmlSpanner(tvQuestion.getCurrentTextColor(), tvQuestion.getTextSize());
                spanner.registerHandler("mark", new StyledTextHandler() {
                    @Override
                    public Style getStyle() {
                        return super.getStyle().setBackgroundColor(ContextCompat.getColor(TaskActivity.this, R.color.highlight_yellow));
                    }
                });
                spanner.setBackgroundColor(color);
                tvQuestion.setMovementMethod(LinkMovementMethod.getInstance());
                tvQuestion.setText(spanner.fromHtml(text));
                tvQuestion.setLinksClickable(true);
            } catch (Exception e) {
                tvQuestion.setText(Html.fromHtml(text));
                Linkify.addLinks(tvQuestion, Linkify.WEB_URLS);
            }
        }
    }

    /**
     * Turns the banner and the status bar red and starts the animation, whose end handler restores
     * green.
     */
    private void showError(String error) {
        errorView.setBackgroundColor(getResources().getColor(R.color.error_red));
        setNotifBarColor(getResources().getColor(R.color.error_red));
        tvError.setText(error);
        errorView.startAnimation(errorSlide);
    }

    private void setNotifBarColor(int color) {
        Window window = getWindow();
        // setStatusBarColor takes effect only while the window draws the system bar backgrounds,
        // so that flag is added first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }
}
