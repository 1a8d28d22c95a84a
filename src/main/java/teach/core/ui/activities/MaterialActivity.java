/*
 * Shows one course material, either fetched from the server by id, rendered straight from a source
 * passed in the intent, or read from the local Realm store when offline, and dispatches on the
 * material's type string to a renderer for web pages, PDF, text, video, audio, images or YouTube.
 * onCreate reads the intent extras and starts the request whose callback, onResponse, feeds
 * showMaterial. It also wires the navigation buttons; for course types the Next button stays
 * dimmed and ignores taps until the watch-time ticker or an already "completed" status sets its
 * alpha to 1. A self-reposting one-second Handler loop counts seconds while the activity is active
 * and reports each 20 counted seconds through PostMatTimeTrackController. The lifecycle methods
 * pause and release the players and the WebView, and nextMaterial, prevMaterial and onError finish
 * with result codes 21, 20 or 9 in place of the default 16.
 */
package teach.core.ui.activities;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.chrisbanes.photoview.PhotoView;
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
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.sysdata.htmlspanner.HtmlSpanner;

import io.realm.Realm;

import java.io.File;
import java.io.IOException;

import teach.core.App;
import teach.core.R;
import teach.core.api.material.GetMaterialController;
import teach.core.api.material.PostMatTimeTrackController;
import teach.core.models.AnswerSubmit;
import teach.core.models.MaterailWatched;
import teach.core.models.Material;
import teach.core.models.MaterialProgress;
import teach.core.models.MaterialSource;
import teach.core.utils.EscapeSymbolsUtil;
import teach.core.utils.GestureLinearLayout;
import teach.core.utils.JSEditorUtil;
import teach.core.utils.Prefs;
import teach.core.utils.fileloader.DowloadListener;
import teach.core.utils.fileloader.FileLoaderFactory;
import teach.core.utils.fileloader.PdfLoader;
import teach.core.utils.Consts;

public class MaterialActivity extends YouTubeBaseActivity implements GetMaterialController.ApiCallback, PostMatTimeTrackController.ApiCallback {
    /**
     * Seconds counted since the last report. countTime raises it once per active second and sets
     * it back to 0 when it reaches 20, so between ticks it stays in the range 0 to 19.
     */
    public int time;
    private GetMaterialController apiController;
    private PostMatTimeTrackController timeApiController;
    /**
     * Assigned only after YouTube initialization succeeds; onStop releases it when it is non-null.
     */
    private YouTubePlayer mYouTubePlayer;
    /**
     * The last source handed to showTrueYouTube; onActivityResult appends it to a vnd.youtube URI.
     * It stays empty if no YouTube material was shown.
     */
    private String videoId = "";
    private YouTubePlayerView youTubePlayerView;

    @BindView(R.id.iv_right) ImageView ivRight;
    @BindView(R.id.iv_left) ImageView ivLeft;
    @BindView(R.id.textLayout) NestedScrollView scrollView;
    @BindView(R.id.tvTitle) TextView tvTitle;
    @BindView(R.id.tv_name_editor) TextView tvNameEditor;
    @BindView(R.id.minimalTime) TextView tvMinimalTime;
    @BindView(R.id.btnNext) Button mBtnNext;
    @BindView(R.id.progress) ProgressBar mProgress;
    @BindView(R.id.webView) WebView webView;
    @BindView(R.id.mainRoot) ViewGroup mainRoot;
    @BindView(R.id.root) GestureLinearLayout llRoot;
    @BindView(R.id.root_editor) LinearLayout llRootEditor;
    @BindView(R.id.imgBack) ImageView imgBack;
    private SimpleExoPlayer player;
    /**
     * Id from the "materialId" extra; it is reported with watch time, used as the Realm key
     * offline and put back into the intent by nextMaterial and prevMaterial.
     */
    private int materialId;
    /**
     * Course type from the "courseType" extra, compared with Consts.MY_COURSE and
     * Consts.ALL_COURSE to decide whether the ticker runs and whether Next starts locked.
     */
    private int type;
    /**
     * True until the Next button is unlocked, so the unlock changes in countTime run on the first
     * report only and are skipped when onCreate found the material already completed.
     */
    private boolean isFirstTime = true;
    private MediaPlayer mediaPlayer;
    /**
     * Set only inside the prepared listener that showAudio registers; the play button reads it to
     * choose between starting now and starting on prepare.
     */
    private boolean isPrepared;
    private boolean hasNext;
    private boolean isControlsShown = true;
    private boolean isFullScreen;
    /**
     * Gate for the ticker: onStart and onResume set it, and onPause and onStop clear it while
     * isFullScreen is false, so seconds spent in the background are not counted.
     */
    private boolean isActive;
    /**
     * Shared by the watch-time ticker and the audio seek bar updater; onDestroy removes every
     * callback on it, which stops both loops at once.
     */
    private final Handler handler = new Handler();
    /**
     * The loop reposts itself every second whether or not isActive is set, so leaving the screen
     * pauses counting but not the loop itself.
     */
    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (isActive) {
                countTime();
            }
            handler.postDelayed(runnable, 1000);
        }
    };
    // Reports the watch time after every 20 seconds of active viewing
    private void countTime() {
        // Example: after 20 active seconds time reaches 20, a report is sent with the value 20,
        // and counting restarts at 0.
        time++;
        if (time == 20) {
            // The report is sent online and offline alike; the offline branch below adds a local
            // record as well.
            timeApiController.start(Prefs.getCurrentCourse(this), materialId, time);
            // Offline, the progress is also kept in Realm. Any MaterialProgress row with this id
            // is marked "completed", and a MaterailWatched record keyed by the material id is
            // inserted or replaced with the time and course type.
            if(!App.isOnlineFastCheck()) {
                Realm r = Realm.getDefaultInstance();
                try {
                    r.executeTransaction(realm -> {
                        MaterialProgress material = realm.where(MaterialProgress.class).equalTo("id", materialId).findFirst();
                        if(material != null ) material.setStatus("completed");
                        MaterailWatched materailWatched = new MaterailWatched();
                        materailWatched.setId(materialId);
                        materailWatched.setTime(time);
                        materailWatched.setType(type);
                        realm.copyToRealmOrUpdate(materailWatched);
                    });
                } finally {
                    // Closed in finally so the Realm instance is released even when the
                    // transaction throws.
                    r.close();
                }
            }
            // Reset after the report, so the next one follows another 20 active seconds.
            time = 0;
            // The first report unlocks navigation the same way a "completed" status does in
            // onCreate. The alpha of 1 is what the Next click listener checks before it acts.
            if (isFirstTime) {
                if (hasNext) {
                   tvMinimalTime.setText(R.string.course_btn_to_list);
                    tvMinimalTime.setOnClickListener(v -> finish());
                } else{
                  tvMinimalTime.setVisibility(View.GONE);
                }
                mBtnNext.setAlpha(1.0f);
                isFirstTime = false;
            }
        }
    }
    /**
     * Drives the countdown notice of addMaterialTimer. It is separate from handler, so clearing
     * handler in onDestroy leaves this loop alone.
     */
    private final Handler timerhandler = new Handler();
    private Runnable timerrunnable = null;
    /**
     * Countdown value. It goes from 20 down to -6, and the notice removes itself at -6.
     */
    private int remain_time = 20;
    /**
     * Adds a countdown notice at the bottom end of mainRoot. Its first tick comes after 100 ms,
     * then one tick per second shows 20 down to 0. At -1 it switches to the check image and text,
     * and at -6 it removes itself. The countdown runs on its own timer and does not follow
     * isActive.
     */
    public void addMaterialTimer() {
        final LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.notif_material, mainRoot, false);
        TextView timer = (TextView) layout.findViewById(R.id.timer);
        TextView text = (TextView) layout.findViewById(R.id.text);
        ImageView image = (ImageView) layout.findViewById(R.id.image_check);
        ProgressBar progress = (ProgressBar) layout.findViewById(R.id.progress);
        timerrunnable = () -> {
            // At -1 the countdown views are hidden and the check shown. The values -2 to -5 fall
            // through to the last branch and only update views that are now hidden, so the check
            // stays up for about five seconds.
            if(remain_time == -1){
                 image.setVisibility(View.VISIBLE);
                 text.setVisibility(View.VISIBLE);
                 timer.setVisibility(View.GONE);
                 progress.setVisibility(View.GONE);
            }

           else if(remain_time <= -6){
                timerhandler.removeCallbacks(timerrunnable);
                layout.setVisibility(View.GONE);
                mainRoot.removeView(layout);
                return;
            } else {
                // Each tick shows the remaining seconds and sets the same value as the progress of
                // the bar.
                timer.setText(String.valueOf(remain_time));
                progress.setProgress(remain_time);
            }
            remain_time--;
            timerhandler.postDelayed(timerrunnable, 1000);

        };
        // The first tick comes after 100 ms rather than a full second, so 20 appears almost at
        // once.
        timerhandler.postDelayed(timerrunnable, 100);


        // Add needed properties to this layout
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) layout.getLayoutParams();
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        mainRoot.addView(layout);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_material);
        ButterKnife.bind(this);
        // The activity must be started with extras: getExtras() returns null otherwise, and these
        // calls would throw.
        materialId = getIntent().getExtras().getInt("materialId");
        type = getIntent().getExtras().getInt("courseType");
        // A missing "scormId" reads as 0, so "0" means an ordinary material. Any other value picks
        // the SCORM request and is parsed back to an int below.
        String scormId = String.valueOf(getIntent().getExtras().getInt("scormId"));
        // A non-empty source skips the server request entirely and is rendered at once by
        // showScorm.
        String source = getIntent().getExtras().getString("source");
        String status = getIntent().getExtras().getString("status");
        hasNext = getIntent().getExtras().getBoolean("hasNext");
        // Only materials of MY_COURSE courses start the watch-time ticker. Other types never report
        // time from this screen.
        if (type == Consts.MY_COURSE) {
            // The first tick comes one second later, by which time timeApiController below has
            // been created.
            handler.postDelayed(runnable, 1000);
        }
        timeApiController = new PostMatTimeTrackController(this, this);
        // Online there are three paths: a direct source, a material request by id, or a SCORM
        // request by id; both requests answer through onResponse or onError. Offline the material
        // is read from Realm, and a missing row makes showOfflineMaterial finish the activity.
        if (App.isOnlineFastCheck() ) {
            if (source != null && !source.isEmpty())
                instaShowMaterial(source);
            else {
                apiController = new GetMaterialController(this, this);
                if(scormId.equals("0"))
                   apiController.start(Prefs.getOauthToken(this), Prefs.getCurrentCourse(this), materialId);
                else  apiController.startScorm(Prefs.getOauthToken(this), Prefs.getCurrentCourse(this), Integer.parseInt(scormId));
            }
        } else
              showOfflineMaterial(Realm.getDefaultInstance().where(Material.class).equalTo("id", materialId).findFirst());

        // The back button logs a "player_back" click action through the App before closing.
        imgBack.setOnClickListener(v -> {
            ((App) getApplication()).sendAction("click", "player_back");
            finish();
        });
        // Course materials get a labelled Next button that starts locked unless the material is
        // already completed.
        if(type == Consts.MY_COURSE || type == Consts.ALL_COURSE){
            if (hasNext)
                mBtnNext.setText(R.string.course_btn_next);
             else
                mBtnNext.setText(R.string.course_btn_to_list);
            // A completed material is unlocked at once. isFirstTime is cleared so countTime does
            // not repeat the unlock.
            if (status != null && status.equals("completed")) {
                if (hasNext) {
                    tvMinimalTime.setText(R.string.course_btn_to_list);
                    tvMinimalTime.setOnClickListener(v -> finish());
                } else
                    tvMinimalTime.setVisibility(View.GONE);
                    // Despite the indentation, these two statements sit outside the if/else on
                    // hasNext and run for every completed material.
                    mBtnNext.setAlpha(1.0f);
                    isFirstTime = false;
            } else {
                // The countdown notice appears only for non-SCORM materials that are not yet
                // completed.
                if(scormId.equals("0"))
                 addMaterialTimer();
                // An alpha of 0.3 marks the button as locked; the listener below ignores taps
                // until the alpha becomes 1.
                mBtnNext.setAlpha(0.3f);
            }
            // Acts as ivRight once unlocked (fully opaque); the dimmed button stays inert.
            mBtnNext.setOnClickListener(v -> {
                // Alpha is the lock flag. It is set to 1 by countTime, by the completed branch
                // above, or by the offline block below.
                if (mBtnNext.getAlpha() < 1.0f) return;
                if (hasNext) nextMaterial(); else finish();
            });
        } else {
            mBtnNext.setText(R.string.course_btn_to_list);
            tvMinimalTime.setVisibility(View.GONE);
            mBtnNext.setOnClickListener(v -> finish());
        }

        // Offline, Next is unlocked from the start. This runs after the type branches, so its text
        // and alpha win, while the click listener set above stays as it was.
        if(!App.isOnlineFastCheck()) {
            if (hasNext)
                mBtnNext.setText(R.string.course_btn_next);
            else
                mBtnNext.setText(R.string.course_btn_to_list);
            mBtnNext.setAlpha(1.0f) ;
        }
        ivRight.setOnClickListener(v -> {
            if(hasNext)
              nextMaterial();
            else
              finish();
        });
        ivLeft.setOnClickListener(v -> {
            prevMaterial();
        });
        // Default result for a plain finish. nextMaterial, prevMaterial and onError replace it
        // with their own codes.
        setResult(16,null);
    }

    /**
     * A source passed in the intent is always treated as a web page, whatever the material's type.
     */
    private void instaShowMaterial(String source) {
        showScorm(source);
    }

    @Override
    public void onResponse(MaterialSource responseData) {
        showMaterial(responseData);
    }

    private void showOfflineMaterial(Material material) {
        // With no stored row for this id there is nothing to show, so the screen closes.
        if (material == null) {
            finish();
            return;
        }
        tvTitle.setText(material.getName());
        try {
            // Only pdf, text, video, audio and image have an offline case. Other types set the
            // title and show nothing else.
            switch (material.getType()) {
                case "pdf":
                    showPDF(material.getOfflinePath(), material.getName());
                    break;

                case "text":
                    // Text uses the online source when a connection is available. Offline,
                    // editor_js content goes to llRootEditor through JSEditorUtil, and other text
                    // uses the stored offline text, but only when the online source field is
                    // non-null.
                    if(App.isOnlineFastCheck())
                        showText(material.getSource(), material.isMarkdown());
                    else {
                        if (material.isEditor_js()) {
                            llRoot.setVisibility(View.GONE);
                            scrollView.setVisibility(View.VISIBLE);
                            tvNameEditor.setText(material.getName());
                            // The JSEditorUtil instance is given llRootEditor and the content; the
                            // reference is not stored.
                            JSEditorUtil jsEditorUtil = new JSEditorUtil(MaterialActivity.this, llRootEditor, material.getContent(), true);
                            mProgress.setVisibility(View.GONE);
                        } else {
                            if (material.getSource() != null) {
                                showText(material.getOfflineText(), material.isMarkdown());
                            }
                        }
                    }
                    break;

                case "video":
                    showVideo(material.getOfflinePath());
                    break;

                case "audio":
                    showAudio(material.getOfflinePath());
                    break;

                case "image":
                    showImage(material.getOfflinePath());
                    break;
            }
        }catch (Exception e){
            e.toString();
        }
    }

    /**
     * Dispatches on the type string. Every case except editor_js text skips rendering when the
     * source is null, and any unknown type is rendered as a web page through showScorm.
     */
    private void showMaterial(MaterialSource responseData) {
        tvTitle.setText(responseData.getName());

        switch (responseData.getType()) {
            case "youtube":
                if(responseData.getSource() != null)
                showTrueYouTube(responseData.getSource());
                break;

            case "pdf":
                if(responseData.getSource() != null)
                showPDF(responseData.getSource(), responseData.getName());
                break;

            case "text":
                // editor_js text hides llRoot and uses the content field rather than the source.
                if (responseData.isEditor_js()) {
                    llRoot.setVisibility(View.GONE);
                    scrollView.setVisibility(View.VISIBLE);
                    tvNameEditor.setText(responseData.getName());
                    JSEditorUtil jsEditorUtil = new JSEditorUtil(MaterialActivity.this, llRootEditor, responseData.getContent(), true);
                    mProgress.setVisibility(View.GONE);
                } else {
                    if(responseData.getSource() != null)
                    showText(responseData.getSource(), responseData.isMarkdown());
                }
                break;

            case "video":
                if(responseData.getSource() != null)
                showVideo(responseData.getSource());
                break;

            case "vimeo":
                if(responseData.getSource() != null)
                showVimeo(responseData.getSource());
                break;

            case "audio":
                if(responseData.getSource() != null)
                showAudio(responseData.getSource());
                break;

            case "image":
                if(responseData.getSource() != null)
                showImage(responseData.getSource());
                break;

            case "netology":
                if(responseData.getSource() != null)
                showNetology(responseData.getSource());
                break;

            default:
                if(responseData.getSource() != null)
                showScorm(responseData.getSource());
                break;
        }
    }

    private void nextMaterial() {
        // Puts the material id into the launching intent, sets result 21 and finishes;
        // prevMaterial does the same with 20.
        setResult(21, getIntent().putExtra("id", materialId));
        finish();
    }

    private void prevMaterial() {
        setResult(20, getIntent().putExtra("id", materialId));
        finish();
    }

    /**
     * Wraps the source URL in a full-screen iframe inside an HTML string and loads it with
     * loadData. The progress bar hides when the page finishes loading.
     */
    private void showNetology(String source) {
        webView.setVisibility(View.VISIBLE);
        String myHtmlString = "" +
                "<html>" +
                "<!DOCTYPE html>" +
                "<html> <head> <meta charset=\"UTF-8\">" +
                "<meta name=\"viewport\" />" +
                " <meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">" +
                " <link rel=\"stylesheet\" media=\"screen and (-webkit-device-pixel-ratio:1.5)\" href=\"hdpi.css\" />" +
                "</head> <body style=\"background:rgb(39,52,68);margin:0 0 0 0; padding:0 0 0 0;overflow:hidden\"><iframe " +
                "style=\"overflow:hidden;overflow-x:hidden;overflow-y:hidden;height:100%;width:100vw;position:absolute;top:0px;left:0px;right:0px;bottom:0px;transform: translate(5%,0%)\" " +
                "webkitallowfullscreen allowfullscreen " +
                "mozallowfullscreen width=\"100%\" height=\"100%\" " +
                "scrolling=\"no\" border=0 " +
                "src=\"" + source + "\"" + " frameborder=\"0\"></iframe>" +
                "</body></html>";
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mProgress.setVisibility(View.GONE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(false);
        // The user agent is set before loadData, so the iframe's request already uses it.
        String newUA = "Mozilla/5.0 (Windows NT 6.1; Win64; x64; rv:56.0) Gecko/20100101 Firefox/56.0";
        webView.getSettings().setUserAgentString(newUA);
        webView.loadData(myHtmlString, "text/html", "utf-8");
    }

    private void showAudio(String source) {
        // Builds an audio player view and appends it to llRoot. The seek bar works in whole
        // seconds, while MediaPlayer works in milliseconds.
        LinearLayout audioView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_mat_audio, llRoot, false);
        ImageView imgPlay = audioView.findViewById(R.id.img_play);
        ImageView imgBack = audioView.findViewById(R.id.img_back);
        ImageView imgForward = audioView.findViewById(R.id.img_forward);
        TextView tvTotalTime = audioView.findViewById(R.id.total_time);
        TextView tvCurrentTime = audioView.findViewById(R.id.current_time);
        SeekBar mSeekBar = audioView.findViewById(R.id.seekbar);

        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // prepare() is synchronous. On an IOException only the stack trace is printed, and the
        // player stays unprepared.
        try {
            mediaPlayer.setDataSource(source);
            mediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }

        mediaPlayer.setOnPreparedListener(mp -> {
            // Example: a 185000 ms track gives a seek bar maximum of 185.
            mSeekBar.setMax(mediaPlayer.getDuration() / 1000);
            tvTotalTime.setText(milliSecondsToTimer(mediaPlayer.getDuration()));
            isPrepared = true;
        });

        // If the player is not prepared yet, this replaces the prepared listener with one that
        // only starts playback, so that path does not set the seek bar maximum or isPrepared. Any
        // exception is ignored.
        imgPlay.setOnClickListener(v -> {
            try {
                if (!mediaPlayer.isPlaying()) {
                    if (isPrepared)
                        mediaPlayer.start();
                    else
                        mediaPlayer.setOnPreparedListener(MediaPlayer::start);

                    imgPlay.setImageResource(R.mipmap.pause);
                } else {
                    mediaPlayer.pause();
                    imgPlay.setImageResource(R.mipmap.play);
                }
            } catch (Exception ignored) {
            }
        });

        // Posted through the shared handler, so onDestroy's removeCallbacksAndMessages ends this
        // updater together with the ticker.
        final Handler mHandler = handler;
        //Make sure you update Seekbar on UI thread
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        // Position in whole seconds, matching the seek bar scale set in the
                        // prepared listener.
                        int mCurrentPosition = mediaPlayer.getCurrentPosition() / 1000;
                        tvCurrentTime.setText(milliSecondsToTimer(mediaPlayer.getCurrentPosition()));
                        mSeekBar.setProgress(mCurrentPosition);
                    }
                } catch (Exception ignored) {

                }
                mHandler.postDelayed(this, 1000);
            }
        });

        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mediaPlayer != null) {
                    if (fromUser) {
                        // Only user drags seek, converting seek bar seconds back to milliseconds;
                        // setProgress calls from the updater pass fromUser false.
                        mediaPlayer.seekTo(progress * 1000);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // Buffered percent is turned into seconds on the seek bar scale. Example: 50 percent of a
        // 200000 ms track gives 100.
        mediaPlayer.setOnBufferingUpdateListener((mp, percent) ->
                mSeekBar.setSecondaryProgress((int) ((percent / 100F) * mediaPlayer.getDuration() / 1000f)));

        // The 15-second skip back and forward buttons act only while audio is playing.
        imgBack.setOnClickListener(v -> {
            if (mediaPlayer.isPlaying())
                mediaPlayer.seekTo(mediaPlayer.getCurrentPosition() - 15000);
        });

        imgForward.setOnClickListener(v -> {
            if (mediaPlayer.isPlaying())
                mediaPlayer.seekTo(mediaPlayer.getCurrentPosition() + 15000);
        });
        // The progress bar is hidden before preparation finishes, since prepare() has already
        // returned.
        mProgress.setVisibility(View.GONE);
        llRoot.addView(audioView);
    }

    /**
     * Formats milliseconds as [h:]m:ss, with the hour part only when non-zero and minutes
     * unpadded. Example: 3725000 gives hours 1, minutes 2, seconds 5 and returns "1:2:05"; 65000
     * gives "1:05".
     */
    public String milliSecondsToTimer(long milliseconds) {
        String finalTimerString = "";
        String secondsString = "";
        String hourString = "";
        int hours = (int) (milliseconds / (1000 * 60 * 60));
        int minutes = (int) (milliseconds % (1000 * 60 * 60)) / (1000 * 60);
        int seconds = (int) ((milliseconds % (1000 * 60 * 60)) % (1000 * 60) / 1000);
        if (hours > 0)
            hourString = hours + ":";
        if (seconds < 10)
            secondsString = "0" + seconds;
        else
            secondsString = String.valueOf(seconds);
        finalTimerString = hourString + minutes + ":" + secondsString;
        return finalTimerString;
    }

    @Override
    public void onError() {
        setResult(9, null);
        finish();
    }

    @Override
    public void onTrackResponse(AnswerSubmit courses) {

    }

    @Override
    public void onTrackError() {

    }

    /**
     * Shows a PDF either downloaded through the file loader or opened from a local path; the name
     * gets a ".pdf" suffix for the loader. downloadFile is called on both branches, but only the
     * online branch starts it.
     */
    private void showPDF(String path, String fileName) {
        FileLoaderFactory fileLoaderFactory = new FileLoaderFactory(this, path, fileName + ".pdf");
        PdfLoader pdfLoader = fileLoaderFactory.downloadFile();
        FrameLayout pdfView = (FrameLayout) LayoutInflater.from(this).inflate(R.layout.item_mat_pdf, llRoot, false);
       // A download is attempted only when online and path is not an existing local file.
       // Otherwise path is opened as a file.
       if(App.isOnlineFastCheck() && !new File(path).exists()) {
           try {
               pdfLoader.start(new DowloadListener() {
                   @Override
                   public void OnSuccess(String path) {
                       PDFView pdfView1 = pdfView.findViewById(R.id.pdfview);
                       pdfView1.setVisibility(View.VISIBLE);
                       llRoot.addView(pdfView);
                       pdfView1.fromUri(Uri.parse(path)).onLoad(nbPages -> {
                           pdfView1.setVisibility(View.VISIBLE);
                           mProgress.setVisibility(View.GONE);
                       }).load();
                   }

                   @Override
                   public void OnFailed(String path) {
                       // A failed download closes the screen; paused, pending and busy states are
                       // only logged.
                       Log.d("OnFailed", path);
                       finish();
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
       } else {
           Log.d("OFFLINECONTROLLER","showPDF OFFLINE");
           // Offline or already stored: path is read directly as a file.
           PDFView pdfView1 = pdfView.findViewById(R.id.pdfview);
           pdfView1.setVisibility(View.VISIBLE);
           llRoot.addView(pdfView);
           pdfView1.fromFile(new File(path)).onLoad(nbPages -> {
               mProgress.setVisibility(View.GONE);
           }).load();
       }



    }

    /**
     * Uses the PhotoView already in llRoot. Online the source is loaded as a URL, offline as a
     * local file path.
     */
    private void showImage(String source) {
        PhotoView photo = llRoot.findViewById(R.id.photoView);
        if(App.isOnlineFastCheck())
          Glide.with(this).load(source).transition(DrawableTransitionOptions.withCrossFade()).into(photo);
        else
          Glide.with(this).load(new File(source)).transition(DrawableTransitionOptions.withCrossFade()).into(photo);

        photo.setVisibility(View.VISIBLE);
        mProgress.setVisibility(View.GONE);
    }

    /**
     * Plays the source with ExoPlayer in a view appended to llRoot. The player is kept in a field
     * so onPause can stop playback and onDestroy can release it.
     */
    private void showVideo(String source) {
        View videoView = LayoutInflater.from(this).inflate(R.layout.item_mat_video_view, llRoot, false);

        AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory();
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
        player = new SimpleExoPlayer.Builder(this).setTrackSelector(trackSelector).build();
        PlayerView playerView = videoView.findViewById(R.id.player_view);
        playerView.setUseController(true);
        playerView.requestFocus();
        playerView.setPlayer(player);
        Uri videoURI = Uri.parse(source);
        DefaultBandwidthMeter bandwidthMeterA = new DefaultBandwidthMeter();
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, getString(R.string.app_name)), bandwidthMeterA);
        ProgressiveMediaSource videoSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(videoURI);

        player.prepare(videoSource);
        player.addListener(new Player.EventListener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // Reaching the end of the video closes the screen.
                if (playbackState == Player.STATE_ENDED)
                    finish();
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                // A playback error stops the player and closes the screen.
                player.stop();
                finish();
            }
        });

        player.setPlayWhenReady(true);
        llRoot.addView(videoView);
        mProgress.setVisibility(View.GONE);
    }

    private void showTrueYouTube(String source) {
        // Stored so onActivityResult can hand the same id to an external player.
        videoId = source;
        RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.item_mat_youtube_full, llRoot, false);
        youTubePlayerView = relativeLayout.findViewById(R.id.youtube);
        // Initialized with the key in the you_tube string resource. On success the source is
        // loaded as a video id and the progress bar is hidden; the state and playback listeners do
        // nothing.
        youTubePlayerView.initialize(getString(R.string.you_tube), new YouTubePlayer.OnInitializedListener() {
            @Override
            public void onInitializationSuccess(YouTubePlayer.Provider provider, final YouTubePlayer youTubePlayer, boolean wasRestored) {
                youTubePlayer.loadVideo(source);
                youTubePlayer.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT);
                mYouTubePlayer = youTubePlayer;
                mProgress.setVisibility(View.GONE);
                youTubePlayer.setPlayerStateChangeListener(new YouTubePlayer.PlayerStateChangeListener() {
                    @Override
                    public void onLoading() {

                    }

                    @Override
                    public void onLoaded(String s) {

                    }

                    @Override
                    public void onAdStarted() {

                    }

                    @Override
                    public void onVideoStarted() {
                    }

                    @Override
                    public void onVideoEnded() {

                    }

                    @Override
                    public void onError(YouTubePlayer.ErrorReason errorReason) {

                    }
                });
                youTubePlayer.setPlaybackEventListener(new YouTubePlayer.PlaybackEventListener() {
                    @Override
                    public void onPlaying() {
                    }

                    @Override
                    public void onPaused() {

                    }

                    @Override
                    public void onStopped() {

                    }

                    @Override
                    public void onBuffering(boolean b) {

                    }

                    @Override
                    public void onSeekTo(int i) {

                    }
                });
            }

            @Override
            public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
                try {
                    // On failure the library's error dialog is shown with request code 1; any
                    // exception while showing it is ignored.
                    youTubeInitializationResult.getErrorDialog(MaterialActivity.this, 1).show();
                } catch (Exception ignored) {

                }
            }
        });

        llRoot.addView(relativeLayout);
    }

    /**
     * Loads the source URL directly in the WebView with JavaScript and DOM storage on, file access
     * off, and cache and history cleared first.
     */
    private void showVimeo(String source) {
        webView.setVisibility(View.VISIBLE);
        // Creating AppWebViewClients shows the progress bar at once; the client hides it when the
        // page finishes.
        webView.setWebViewClient(new AppWebViewClients(mProgress));
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.clearCache(true);
        webView.clearHistory();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setDomStorageEnabled(true);
        webView.loadUrl(source);
    }

    /**
     * Loads a source in the WebView after forcing https. Drive file links are played as video
     * instead, pages whose source contains "static" or "html" are loaded directly, and anything
     * else is wrapped in an iframe page.
     */
    private void showIframe(String source) {
        if (source.contains("http:"))
            source = source.replaceAll("http:", "https:");
        if (!source.contains("https:"))
            source = "https:" + source;
        String myHtmlString = "" +
                "<html>" +
                "<!DOCTYPE html>" +
                "<html> <head> <meta charset=\"UTF-8\">" +
                "<meta name=\"viewport\" />" +
                " <meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">" +
                " <link rel=\"stylesheet\" media=\"screen and (-webkit-device-pixel-ratio:1.5)\" href=\"hdpi.css\" />" +
                "</head> <body style=\"background:black;margin:0 0 0 0; padding:0 0 0 0;\">\n" +
                "<br><iframe width=\"100%\" height=\"100%\" src=\"" + source + "\" frameborder=\"0\" allowfullscreen></iframe>" +
                "</body></html>";

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Navigations reload in the same WebView.
                view.loadUrl(url);
                return false;
            }
        });

        if (source.contains("drive.google.com/file/d/")) {
            // The first path segment of 33 characters is taken as the Drive file id
            String videoId = "";
            String[] parts = source.split("/");
            for (String part : parts) {
                if (part.length() == 33) {
                    videoId = part;
                    break;
                }
            }
            // When an id is found, the template's #0# marker is replaced by it and the media URL
            // is played through showVideo instead of the WebView.
            if (!videoId.isEmpty()) {
                String newSource = "https://www.googleapis.com/drive/v3/files/#0#?key=YOUR_GOOGLE_API_KEY&alt=media";
                newSource = newSource.replace("#0#", videoId);
                showVideo(newSource);
                return;
            }
        }
        mProgress.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
        webView.getSettings().setJavaScriptEnabled(true);
        // Sources containing "static" or "html" load directly with overview and zoom settings;
        // others go through the iframe wrapper.
        if (source.contains("static") || source.contains("html")) {
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setUseWideViewPort(true);
            webView.getSettings().setSupportZoom(true);
            webView.getSettings().setBuiltInZoomControls(true);
            webView.getSettings().setDisplayZoomControls(false);
            webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            webView.setScrollbarFadingEnabled(false);
            webView.loadUrl(source);
        } else
            webView.loadData(myHtmlString, "text/html", "utf-8");
        String newUA = "Mozilla/5.0 (Windows NT 6.1; Win64; x64; rv:56.0) Gecko/20100101 Firefox/56.0";
        webView.getSettings().setUserAgentString(newUA);
    }

    /**
     * Renders SCORM packages and other web materials. It applies the same https forcing as
     * showIframe, then loads the URL with JavaScript, DOM storage, zoom and text autosizing on and
     * file access off.
     */
    private void showScorm(String source) {
        if (source.contains("http:"))
            source = source.replaceAll("http:", "https:");

        if (!source.contains("https:"))
            source = "https:" + source;
        webView.setVisibility(View.VISIBLE);
        webView.setWebViewClient(new AppWebViewClients(mProgress));
        webView.clearCache(true);
        // An initial scale of 1 together with overview mode and wide viewport makes the page start
        // zoomed out to fit the screen width.
        webView.setInitialScale(1);
        webView.clearHistory();
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);

        webView.getSettings().setSupportZoom(true);

        webView.loadUrl(source);
    }

    /**
     * Fills the text view inside llRoot. Markdown goes through the App's Markwon instance; other
     * text has its escape symbols removed and is rendered as HTML. Each path falls back to
     * Html.fromHtml with web links made clickable if it throws.
     */
    private void showText(String source, boolean isMarkDown) {
        mProgress.setVisibility(View.GONE);
        NestedScrollView textScroll = llRoot.findViewById(R.id.textLayout);
        textScroll.setVisibility(View.VISIBLE);
        final TextView tvText = textScroll.findViewById(R.id.text);
        String s = "";

        if (!isMarkDown) {
            // Null non-markdown text leaves the text view empty, though the scroll view is already
            // visible.
            if (source == null)
                return;
            s = EscapeSymbolsUtil.removeEscapeSymbols(source);
            // Text with an img tag skips HtmlSpanner and uses Html.fromHtml with Linkify instead.
            boolean hasImage = s.contains("<img") || s.contains("< img");

            try{
                if (!hasImage) {
                    int indexColor = tvText.getSolidColor();
                    HtmlSpanner htmlSpanner = new HtmlSpanner(tvText.getCurrentTextColor(), tvText.getTextSize());
                    // A <mark> tag only has its start and end indexes logged; the text is rendered
                    // unchanged.
                    if (s.contains("<mark>")) {
                        int startIndx = s.indexOf("<mark>");
                        int endIndx = s.indexOf("<mark/>");
                        Log.d("MATERIALACTIVITY", "startIndx " + startIndx + " endtIndx " + endIndx);
                    }
                    // HtmlSpanner gets the view's solid color as background and its current text
                    // color and size.
                    htmlSpanner.setBackgroundColor(indexColor);
                    tvText.setMovementMethod(LinkMovementMethod.getInstance());
                    tvText.setText(htmlSpanner.fromHtml(s));
                    tvText.setLinksClickable(true);
                } else {
                    tvText.setText(Html.fromHtml(s));
                    Linkify.addLinks(tvText, Linkify.WEB_URLS);
                }
            } catch (Exception e){
                tvText.setText(Html.fromHtml(s));
                Linkify.addLinks(tvText, Linkify.WEB_URLS);
            }
        } else {
            try {
                App.getMarkwon().setMarkdown(tvText, source);
            } catch (Exception e) {
                e.printStackTrace();
                tvText.setText(Html.fromHtml(source));
                Linkify.addLinks(tvText, Linkify.WEB_URLS);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
            webView.resumeTimers();
        }
        isFullScreen = false;
        isActive = true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        isFullScreen = false;
        isActive = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
            webView.pauseTimers();
        }
        if(player != null){
          player.setPlayWhenReady(false);
        }
        if (!isFullScreen)
            isActive = false;
    }

    @Override
    protected void onStop() {
        if (!isFullScreen)
            isActive = false;

        // The audio player is paused on every stop and released in onDestroy, and any error while
        // pausing is ignored.
        try{
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying())
                    mediaPlayer.pause();
            }
        } catch (Exception e){

        }

        if (mYouTubePlayer != null){
            mYouTubePlayer.release();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (youTubePlayerView != null) {
            youTubePlayerView = null;
        }

        if (webView != null)
            webView.destroy();

        if (player != null)
            player.release();

        if (mediaPlayer != null)
            mediaPlayer.release();

        if (apiController != null)
            apiController.destroy();

        if(timeApiController != null)
            timeApiController.destroy();

        // Removing the ticker and the seek bar updater here ends the self-reposting loops.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * WebView client that shows the given progress bar when created and hides it on each finished
     * page.
     */
    private static class AppWebViewClients extends WebViewClient {
        private final ProgressBar progressBar;

        public AppWebViewClients(ProgressBar progressBar) {
            this.progressBar = progressBar;
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == 99)
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube://" + videoId)));
    }

}
