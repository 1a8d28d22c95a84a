/*
 * Builds a native view list from a JSON document of typed blocks (paragraph, header, image,
 * delimiter, list, code, quote, embed), appending each block's views to llRoot in document order.
 * The constructor stores the context, target layout and dark flag, then renders at once, so one
 * instance renders one document. initBlocks dispatches each block by its "type" to an add method;
 * each one inflates a layout, sets colour and size, runs text through applyHtml and appends the
 * result. A JSONException anywhere stops the loop, leaving the blocks already added on screen.
 */
package teach.core.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.sysdata.htmlspanner.HtmlSpanner;
import com.sysdata.htmlspanner.handlers.StyledTextHandler;
import com.sysdata.htmlspanner.style.Style;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import teach.core.R;
import teach.core.ui.activities.PictureImageActivity;

public class JSEditorUtil {

    /**
     * Used both for inflation and as the context for Glide, colours, string resources and starting
     * activities.
     */
    private final Context mCtx;
    /**
     * Every block view is appended here, so on-screen order follows the order of the "blocks"
     * array.
     */
    private final LinearLayout llRoot;
    /**
     * Chooses white text when true and black when false for every block except code.
     */
    private final boolean isDark;

    public JSEditorUtil(Context ctx, LinearLayout llRoot, String jsonContentStr, boolean isDark) {
        this.mCtx = ctx;
        this.llRoot = llRoot;
        this.isDark = isDark;
        // Rendering happens inside the constructor, so llRoot receives its views before the caller
        // gets the object back.
        initBlocks(jsonContentStr);
    }

    private void initBlocks(String jsonStr) {
        LayoutInflater inflater = LayoutInflater.from(mCtx);
        try {
            JSONObject topObject = new JSONObject(jsonStr);
            String blocksStr;
            // Accepts either a wrapper object whose "content" holds "blocks", or "blocks" directly
            // at the top. Because getString coerces the value to text and the result is reparsed,
            // "blocks" may be a real array or a string containing one.
            if (topObject.has("content")) {
                blocksStr = topObject.getJSONObject("content").getString("blocks");
            } else {
                blocksStr = topObject.getString("blocks");
            }
            JSONArray blocks = new JSONArray(blocksStr);
            for (int i = 0; i < blocks.length(); i++) {
                JSONObject block = blocks.getJSONObject(i);
                Log.d("JSEditorUtil", "block " + block.toString());
                // Types not listed here match no case and are skipped without adding a view.
                switch (block.getString("type")) {
                    case "paragraph":
                        JSONObject data = block.getJSONObject("data");
                        String text = data.getString("text");
                        addText(text, inflater);
                        break;
                    case "header":
                        JSONObject dataH = block.getJSONObject("data");
                        String textH = dataH.getString("text");
                        addHeader(textH, dataH.getInt("level"), inflater);
                        break;
                    case "image":
                        JSONObject dataImg = block.getJSONObject("data");
                        JSONObject fileJson = dataImg.getJSONObject("file");
                        String caption = "";
                        // A missing caption becomes an empty string, which addImage treats as
                        // having no caption.
                        if (dataImg.has("caption")) {
                            caption = dataImg.getString("caption");
                        }
                        Log.d("JSEditor", "image " + dataImg.toString());
                        // The three flags are read with getBoolean, so a block missing any of them
                        // throws, and no later block is rendered.
                        addImage(fileJson.getString("url"),
                                caption,
                                inflater,
                                dataImg.getBoolean("with_border"),
                                dataImg.getBoolean("stretched"),
                                dataImg.getBoolean("with_background"));
                        break;
                    case "delimiter":
                        addDelimitre(inflater);
                        break;
                    case "list":
                        JSONObject listData = block.getJSONObject("data");
                        // Items are turned into strings first; a "style" of "ordered" numbers them
                        // and any other value gives bullets.
                        addList(jsonToList(listData.getJSONArray("items")),
                                listData.getString("style"),
                                inflater);
                        break;
                    case "code":
                        JSONObject codeData = block.getJSONObject("data");
                        addCode(codeData.getString("code"), inflater);
                        break;
                    case "quote":
                        JSONObject quoteData = block.getJSONObject("data");
                        String caption1 = "";
                        if (quoteData.has("caption")) {
                            caption1 = quoteData.getString("caption");
                        }
                        addQuote(quoteData.getString("text"), caption1, inflater);
                        break;
                    case "embed":
                        JSONObject embedData = block.getJSONObject("data");
                        // The embed "source" URL is reduced to a video id before it reaches the
                        // player.
                        showTrueYouTube(YouTubeHelper.INSTANCE.extractVideoIdFromUrl(embedData.getString("source")), inflater);
                        break;
                }
            }
        } catch (JSONException e) {
            // The exception is only printed; no placeholder or message view is added for the
            // failed block.
            e.printStackTrace();
        }
    }

    /**
     * Inflates the player layout and starts asynchronous initialisation with the key from string
     * resources; the view is appended right away, and the video is loaded only in the success
     * callback.
     */
    private void showTrueYouTube(String link, LayoutInflater inflater) {
        RelativeLayout mainView = (RelativeLayout) inflater.inflate(R.layout.item_mat_youtube_view, llRoot, false);
        YouTubePlayerView youTubePlayerView = mainView.findViewById(R.id.youtube);
        youTubePlayerView.initialize(mCtx.getString(R.string.you_tube), new YouTubePlayer.OnInitializedListener() {
            @Override
            public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean b) {
                youTubePlayer.loadVideo(link);
                youTubePlayer.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT);
            }

            @Override
            public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
                try {
                    // The cast requires mCtx to be an Activity; if it is not, or the dialog fails,
                    // the exception is swallowed and no error is shown.
                    youTubeInitializationResult.getErrorDialog((Activity) mCtx, 1).show();
                } catch (Exception e) {
                    return;
                }
            }
        });
        llRoot.addView(mainView);
    }

    /**
     * Renders the quote text, then an optional caption as an ordinary paragraph directly below it.
     */
    private void addQuote(String text, String caption, LayoutInflater inflater) {
        TextView textView = (TextView) inflater.inflate(R.layout.item_news_quote_text, llRoot, false);
        textView.setTextColor(isDark ? Color.WHITE : Color.BLACK);
        applyHtml(text, textView);
        llRoot.addView(textView);
        if (!caption.isEmpty()) {
            // Halves the quote's bottom padding so the caption sits closer; with integer division
            // a padding of 21 px becomes 10.
            textView.setPadding(textView.getPaddingStart(), textView.getPaddingTop(), textView.getPaddingEnd(), textView.getPaddingBottom() / 2);
            addText(caption, inflater);
        }
    }

    private void addCode(String text, LayoutInflater inflater) {
        TextView textView = (TextView) inflater.inflate(R.layout.item_news_code_text, llRoot, false);
        // Code text is white in both themes; only the outline drawable depends on isDark.
        textView.setTextColor(mCtx.getColor(R.color.white));
        textView.setBackground(ContextCompat.getDrawable(mCtx, isDark ? R.drawable.white_stroke_solid_rect : R.drawable.grey_stroke_solid_rect));
        applyHtml(text, textView);
        llRoot.addView(textView);
    }

    /**
     * Colour and size are set before applyHtml because it reads the view's current text colour and
     * size to build its spans.
     */
    private void addHeader(String text, int level, LayoutInflater inflater) {
        TextView textView = (TextView) inflater.inflate(R.layout.item_news_header, llRoot, false);
        // Levels 1 to 6 map to 28, 24, 22, 20, 18 and 16 sp; any other level keeps the size from
        // the layout.
        switch (level) {
            case 1:
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
                break;
            case 2:
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                break;
            case 3:
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                break;
            case 4:
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                break;
            case 5:
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                break;
            case 6:
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                break;
        }
        textView.setTextColor(isDark ? Color.WHITE : Color.BLACK);
        applyHtml(text, textView);
        llRoot.addView(textView);
    }

    /**
     * Only the colour is set; the delimiter's visible content comes from the layout itself.
     */
    private void addDelimitre(LayoutInflater inflater) {
        TextView textView = (TextView) inflater.inflate(R.layout.item_news_delimitre, llRoot, false);
        textView.setTextColor(isDark ? Color.WHITE : Color.BLACK);
        llRoot.addView(textView);
    }

    // виды списков - упорядоч или нет
    private void addList(List<String> items, String styleType, LayoutInflater inflater) {
        for (int j = 0; j < items.size(); j++) {
            addListText(items.get(j), j, styleType, inflater);
        }
    }

    private void addListText(String listItemStr, int pos, String styleType, LayoutInflater inflater) {
        TextView textView = (TextView) inflater.inflate(R.layout.item_news_list_text, llRoot, false);
        textView.setTextColor(isDark ? Color.WHITE : Color.BLACK);
        // pos is zero-based, so the first ordered item reads "1. text"; unordered items get a
        // bullet character and surrounding spaces instead.
        String listItemStrFinal = styleType.equals("ordered") ? ((pos + 1) + ". " + listItemStr) : (" \u25CF " + listItemStr);
        applyHtml(listItemStrFinal, textView);
        llRoot.addView(textView);
    }

    private void addText(String text, LayoutInflater inflater) {
        TextView textView = (TextView) inflater.inflate(R.layout.item_news_text, llRoot, false);
        textView.setTextColor(isDark ? Color.WHITE : Color.BLACK);
        applyHtml(text, textView);
        llRoot.addView(textView);
    }

    /**
     * bordered, resize and wrapped carry the block's with_border, stretched and with_background
     * flags, in that order.
     */
    private void addImage(String imgLink, String caption, LayoutInflater inflater, boolean bordered, boolean resize, boolean wrapped) {
        ImageView view = (ImageView) inflater.inflate(R.layout.item_news_image, llRoot, false);
        // Only a stretched image without a border keeps the scale type from the layout; all other
        // combinations are centred unscaled.
        if (bordered || !resize) {
            view.setScaleType(ImageView.ScaleType.CENTER);
        }
        if (resize) {
            // The cast holds because inflating with llRoot as parent gives the view LinearLayout
            // parameters; clearing the side margins lets a stretched image span the full width.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
            lp.setMarginStart(0);
            lp.setMarginEnd(0);
            view.setLayoutParams(lp);
        }
        if (wrapped) {
            view.setBackgroundColor(ContextCompat.getColor(mCtx, R.color.regular_text_grey));
            // getDimension returns pixels, so the 10dp resource is converted for the current
            // screen density before use as padding.
            int dim = (int) mCtx.getResources().getDimension(R.dimen.margin_10dp);
            view.setPadding(dim, dim, dim, dim);
        }

        // The stored path is relative and gets prefixed with the base URL; on failure the view is
        // removed from llRoot, and returning false leaves Glide's own failure handling in place.
        Glide.with(mCtx).load(Consts.API.DOMAIN_BASE_URL + imgLink).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                llRoot.removeView(view);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        }).into(view);
        // The view is added before the load finishes, since Glide loads asynchronously and fills
        // it later.
        llRoot.addView(view);
        if (!caption.isEmpty()) {
            if (!wrapped) {
                // A wrapped image already has padding on all sides, so only an unwrapped one gets
                // the 8 px gap above its caption.
                view.setPadding(0, 0, 0, 8);
            }
            addText(caption, inflater);
        }

        view.setOnClickListener(v -> {
            Intent intent = new Intent(mCtx, PictureImageActivity.class);
            // The viewer receives the same full URL as Glide, under the "path" extra.
            intent.putExtra("path", Consts.API.DOMAIN_BASE_URL + imgLink);
            mCtx.startActivity(intent);
        });
    }

    private List<String> jsonToList(JSONArray jsonArray) throws JSONException {
        List<String> list = new ArrayList<>();
        int length = jsonArray.length();
        for (int i = 0; i < length; i++) {
            // getString coerces each element, so numbers or booleans in "items" become their text
            // forms.
            list.add(jsonArray.getString(i));
        }
        return list;
    }

    private void applyHtml(String rawText, TextView textView) {
        // Escape symbols are stripped before either HTML path parses the text.
        rawText = EscapeSymbolsUtil.removeEscapeSymbols(rawText);
        // Text with an img tag, with or without a space after the bracket, bypasses HtmlSpanner
        // and uses the platform parser with web URLs linkified.
        if (rawText.contains("<img") || rawText.contains("< img")) {
            textView.setText(Html.fromHtml(rawText));
            Linkify.addLinks(textView, Linkify.WEB_URLS);
            return;
        }
        try {
            int bgColor = textView.getSolidColor();
            // HtmlSpanner takes the view's current colour and size as defaults, which is why
            // callers set them first.
            HtmlSpanner htmlSpanner = new HtmlSpanner(textView.getCurrentTextColor(), textView.getTextSize());
            StyledTextHandler style = new StyledTextHandler() {
                @Override
                public Style getStyle() {
                    return super.getStyle()
                            .setBackgroundColor(ContextCompat.getColor(mCtx, R.color.highlight_yellow));
                }
            };
            // Text inside mark tags gets a yellow highlight background on top of the default
            // style.
            htmlSpanner.registerHandler("mark", style);

            htmlSpanner.setBackgroundColor(bgColor);
            // The link movement method is what makes link spans in the parsed text respond to
            // taps.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setText(htmlSpanner.fromHtml(rawText));
            textView.setLinksClickable(true);
        } catch (Exception e) {
            // Any failure in the HtmlSpanner path falls back to the same platform parse and
            // linkify used for image content.
            textView.setText(Html.fromHtml(rawText));
            Linkify.addLinks(textView, Linkify.WEB_URLS);
        }
    }
}
