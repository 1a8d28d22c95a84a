/*
 * Shows one news item, first from the Realm-cached header and then from the full body fetched by
 * GetNewsSessionController. The body arrives as JSON with a list of typed blocks, and each block
 * is turned into an inflated view appended to llRoot in order. Tapping the likes row sends a like
 * or dislike through PostLikeContorller. It updates the cached Realm record and the like row at
 * once, without waiting for the reply. onDestroy releases both controllers and the Realm instance
 * opened in onCreate.
 */
package teach.core.ui.activities;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.sysdata.htmlspanner.HtmlSpanner;
import com.sysdata.htmlspanner.handlers.StyledTextHandler;
import com.sysdata.htmlspanner.style.Style;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import teach.core.R;
import teach.core.api.news.GetNewsSessionController;
import teach.core.api.news.PostLikeContorller;
import teach.core.models.AnswerSubmit;
import teach.core.models.NewsModel;
import teach.core.utils.EscapeSymbolsUtil;
import teach.core.utils.Prefs;

public class NewsActivity extends AppCompatActivity implements GetNewsSessionController.ApiCallback, PostLikeContorller.ApiCallback {

    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.ll_likes)
    LinearLayout llLikes;
    @BindView(R.id.iv_likes)
    ImageView ivLikes;
    @BindView(R.id.tv_likes)
    TextView tvLikes;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_short_descr)
    TextView tvDescr;
    @BindView(R.id.iv_preview)
    ImageView ivPreview;
    @BindView(R.id.close)
    ImageView ivClose;

    /**
     * Realm record for newsId; null when the cache has no such item, in which case initView
     * finishes the activity.
     */
    private NewsModel mNewsModel;
    private int newsId;
    private Realm mRealm;
    private GetNewsSessionController apiController;
    private PostLikeContorller likeController;
    /**
     * Two spaces separate date and time; month names follow the device locale.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("dd MMM yyyy  HH:mm", Locale.getDefault());

    @Override
    protected void onDestroy() {
        // Each resource is null-checked because it is only assigned partway through onCreate.
        if (apiController != null) apiController.destroy();
        if (likeController != null) likeController.destroy();
        if (mRealm != null) mRealm.close();
        super.onDestroy();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        ButterKnife.bind(this);

        // getExtras() must not be null here; a missing "id" key yields 0.
        newsId = getIntent().getExtras().getInt("id");
        mRealm = Realm.getDefaultInstance();
        mNewsModel = mRealm.where(NewsModel.class).equalTo("id", newsId).findFirst();
        initView(mNewsModel);

        apiController = new GetNewsSessionController(this, this);
        // Started after initView, so the cached title, date and cover show while the body loads.
        apiController.start(newsId);

        likeController = new PostLikeContorller(this, this);

        ivClose.setOnClickListener(view -> {
            setResult(Activity.RESULT_CANCELED);
            finish();
        });

        llLikes.setOnClickListener(view -> {
            // Passes the current liked state; applyLike flips it.
            if (mNewsModel != null) applyLike(mNewsModel.getId(), mNewsModel.isLiked());
        });
    }

    @Override
    public void onNewsSessionResponse(String news) {
        // Description first, then blocks, which are appended below the views already in llRoot.
        initDescr(news);
        initBlocks(news);
    }

    @Override
    public void onNewsSessionError() {
        finishActivity(10);
    }

    private void initView(NewsModel news) {
        if (news != null) {
            // publishedAt is read as seconds and scaled to milliseconds, e.g. 60 becomes 60000.
            tvDate.setText(formatter.format(new Date(news.getPublishedAt() * 1000L)));
            tvTitle.setText(news.getTitle());
            // Hidden when null or empty; initDescr can show it again once the full body arrives.
            if (news.getDescription() != null && !news.getDescription().isEmpty()) tvDescr.setText(news.getDescription());
            else tvDescr.setVisibility(View.GONE);
            Glide.with(this)
                    .load(news.getImgCover())
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Removing the cover on failure leaves no empty gap; returning false
                            // lets Glide go on with its default failure handling.
                            llRoot.removeView(ivPreview);
                            Log.d("Glide", "onLoadFailed");
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            Log.d("Glide", "onResourceReady");
                            return false;
                        }
                    })
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(ivPreview);
            checkLike(news.getLikesCount(), news.isLiked());
        } else finish();
    }

    private void initDescr(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            // A missing "description" throws and is caught, leaving the view as initView set it;
            // an empty one also leaves it unchanged.
            String descr = jsonObject.getString("description");
            if (!descr.isEmpty()) {
                tvDescr.setVisibility(View.VISIBLE);
                tvDescr.setText(descr);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void initBlocks(String json) {

        LayoutInflater lInflater = LayoutInflater.from(this);

        try {
            JSONObject jsonObject = new JSONObject(json);
            // "blocks" is read as text and parsed again, which works whether the server sends a
            // JSON array or a string holding one.
            String content = jsonObject.getJSONObject("content").getString("blocks");
            JSONArray blockArray = new JSONArray(content);

            // Any JSONException stops the loop, but blocks already added stay on screen; unknown
            // types are skipped.
            for (int i = 0; i < blockArray.length(); i++) {

                JSONObject block = blockArray.getJSONObject(i);

                if (block.getString("type").equals("header"))
                    addHeader(block.getJSONObject("data").getString("text"), lInflater);

                else if (block.getString("type").equals("paragraph"))
                    addText(block.getJSONObject("data").getString("text"), lInflater);

                else if (block.getString("type").equals("image")) {
                    JSONObject data = block.getJSONObject("data");
                    JSONObject file = data.getJSONObject("file");
                    String text = "";
                    // The caption is optional; an empty caption adds no text view under the image.
                    if (data.has("caption")) text = data.getString("caption");
                    Log.d("initBlocks", "image " + data.toString());
                    // withBorder and stretched are required; if either is missing, getBoolean
                    // throws and the remaining blocks are skipped.
                    addImage(file.getString("url"), text, lInflater, data.getBoolean("withBorder"), data.getBoolean("stretched"));
                } else if (block.getString("type").equals("delimiter"))
                    addDelimitre(lInflater);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void addHeader(String text, LayoutInflater lInflater) {
        // Inflating against llRoot without attaching gives the view llRoot's layout params while
        // addView controls when it appears.
        TextView textView = (TextView) lInflater.inflate(R.layout.item_news_header, llRoot, false);
        applyHtml(text, textView);
        llRoot.addView(textView);
    }

    private void addDelimitre(LayoutInflater lInflater) {
        TextView textView = (TextView) lInflater.inflate(R.layout.item_news_delimitre, llRoot, false);
        llRoot.addView(textView);
    }

    private void addText(String text, LayoutInflater lInflater) {
        TextView textView = (TextView) lInflater.inflate(R.layout.item_news_text, llRoot, false);
        applyHtml(text, textView);
        llRoot.addView(textView);
    }

    private void addImage(String imgUrl, String text, LayoutInflater lInflater, boolean withBorder, boolean stretched) {
        ImageView imageView = (ImageView) lInflater.inflate(R.layout.item_news_image, llRoot, false);
        // Added before the asynchronous load so blocks keep their order; a failed load removes the
        // view again.
        llRoot.addView(imageView);

        // Only a stretched image without a border keeps the layout's scale type; e.g.
        // stretched=true with withBorder=true is centered.
        if (withBorder || !stretched) imageView.setScaleType(ImageView.ScaleType.CENTER);

        Glide.with(this)
                .load(imgUrl)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        llRoot.removeView(imageView);
                        Log.d("Glide", "onLoadFailed");
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        Log.d("Glide", "onResourceReady");
                        return false;
                    }
                })
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);

        if (!text.isEmpty()) {
            // The bottom padding is 8 raw pixels, and the caption becomes an ordinary paragraph
            // view right after the image.
            imageView.setPadding(0, 0, 0, 8);
            addText(text, lInflater);
        }
    }

    private void applyHtml(String htmlText, TextView textView) {

        htmlText = EscapeSymbolsUtil.removeEscapeSymbols(htmlText);

        // Text with an img tag goes through Html.fromHtml plus Linkify. Anything else goes through
        // HtmlSpanner, and any exception there falls back to the same Html.fromHtml path.
        if (htmlText.contains("<img") || htmlText.contains("< img")) {
            textView.setText(Html.fromHtml(htmlText));
            Linkify.addLinks(textView, Linkify.WEB_URLS);
        } else
            try {
                textView.setText(new HtmlSpanner(textView.getCurrentTextColor(), textView.getTextSize()) {
                    {registerHandler("mark", new StyledTextHandler() {
                        @Override
                        public Style getStyle() {
                            return super.getStyle().setBackgroundColor(getResources().getColor(R.color.highlight_yellow));
                        }
                    }
                    );
                    setBackgroundColor(textView.getSolidColor());
                    }
                }.fromHtml(htmlText));
                // LinkMovementMethod is what makes the link spans tappable.
                textView.setMovementMethod(LinkMovementMethod.getInstance());
                textView.setLinksClickable(true);

            } catch (Exception e) {
                textView.setText(Html.fromHtml(htmlText));
                Linkify.addLinks(textView, Linkify.WEB_URLS);
            }
    }

    /**
     * isChecked is the current liked state, so true sends a dislike. The request goes out and the
     * local update runs regardless of the server's answer. The record is matched on both id and
     * the account id from Prefs.
     */
    private void applyLike(int id_course, final boolean isChecked) {
        if (isChecked) likeController.dislike(id_course);
        else likeController.like(id_course);
        mRealm.executeTransaction(realm -> {
            NewsModel news =
                    realm.where(NewsModel.class)
                            .equalTo("id", id_course)
                            .and()
                            .equalTo("accountId", Prefs.getXAccountId(this))
                            .findFirst();
            if (news != null) {
                if (isChecked) {
                    // The count never drops below zero: liked with 3 gives 2, but liked with 0
                    // stays 0.
                    if (news.getLikesCount() > 0) news.setLikesCount(news.getLikesCount() - 1);
                } else news.setLikesCount(news.getLikesCount() + 1);
                news.setLiked(!isChecked);
                realm.copyToRealmOrUpdate(news);
                // executeTransaction runs synchronously on the calling thread, so the like row is
                // refreshed on the UI thread.
                checkLike(news.getLikesCount(), news.isLiked());
            }
        });
    }

    /**
     * E.g. liked with count 3 shows you_liked_and followed by " 2", liked with 1 shows you_liked,
     * and not liked with 5 shows "5".
     */
    private void checkLike(int count, boolean isYouLiked) {
        if (isYouLiked) {
            ivLikes.setImageResource(R.mipmap.heart);
            if (count > 1) tvLikes.setText(getResources().getString(R.string.you_liked_and) + " " + (count - 1));
            else tvLikes.setText(getResources().getString(R.string.you_liked));
        } else {
            ivLikes.setImageResource(R.mipmap.heart_stroke);
            tvLikes.setText("" + count);
        }
    }

    /**
     * Neither like callback acts, so the count and state set in applyLike stay whatever the server
     * returns.
     */
    @Override
    public void onLikeError() {

    }

    @Override
    public void onLikeResponse(AnswerSubmit answerSubmit) {

    }
}
