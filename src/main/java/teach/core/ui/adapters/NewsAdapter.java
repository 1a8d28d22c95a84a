/*
 * Lists news items as cards in a RecyclerView, over live Realm results always ordered newest first
 * by publishedAt. Each bind copies one item out of a short-lived Realm instance. It then sets the
 * title, the publish date, an optional cover image with its tint overlay, and the like icon and
 * text. Opening an item or tapping like goes to the ClickListener and closes a shared isRefreshing
 * gate. That gate blocks every card until setRefresing(false) is called.
 */
package teach.core.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import teach.core.R;
import teach.core.models.NewsModel;
import teach.core.utils.RoundedCornersTransformation;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.ViewHolder> {

    /**
     * Results in display order; sort reassigns this field because RealmResults.sort returns a new
     * set.
     */
    private RealmResults<NewsModel> mNews;

    private final ClickListener mClickListener;
    /**
     * Shared click gate. Both the open and like actions set it, and only setRefresing clears it.
     */
    private boolean isRefreshing;

    /**
     * The given results are re-sorted at once, so the caller's order is ignored.
     */
    public NewsAdapter(RealmResults<NewsModel> news, ClickListener clickListener) {
        mClickListener = clickListener;
        mNews = news;
        sort();
    }

    /**
     * Replaces and re-sorts the results, then redraws every row.
     */
    public void updateList(RealmResults<NewsModel> news) {
        mNews = news;
        sort();
        notifyDataSetChanged();
    }

    public void setRefresing(boolean refresing) {
        isRefreshing = refresing;
    }

    private void sort() {
        mNews = mNews.sort("publishedAt", Sort.DESCENDING);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final NewsModel data;
        try (Realm realm = Realm.getDefaultInstance()) {
            // Copied out before the instance closes, so data stays valid inside the click lambdas.
            data = realm.copyFromRealm(mNews.get(position));
        }
        if (data == null) return;

        holder.newsTitle.setText(data.getTitle());

        checkDate(data.getPublishedAt(), holder.publishDate);
        checkImage(data.getImgCover(), holder.courseImage, holder.courseImageTint);
        checkLike(data.getLikesCount(), data.isLiked(), holder.ivLikes, holder.tvLikes);

        holder.root.setOnClickListener(v -> {
            if (!isRefreshing) {
                mClickListener.onNewsClick(data.getId());
                isRefreshing = true;
            }
        });
        // Passes the liked state shown on the card so the listener can tell like from unlike. Like
        // also closes the gate, so a second tap waits until the caller reopens it.
        holder.llLike.setOnClickListener(v -> {
            if (!isRefreshing) {
                mClickListener.onLikeClick(data.getId(), data.isLiked());
                isRefreshing = true;
            }
        });
    }

    /**
     * publishAt is in Unix seconds. Zero or less hides the date but keeps its space, because the
     * view is INVISIBLE rather than GONE.
     */
    private void checkDate(long publishAt, TextView textView) {
        if (publishAt > 0) {
            textView.setVisibility(View.VISIBLE);
            String dateStr = formatter.format(new Date(publishAt * 1000));
            textView.setText(dateStr);
        } else {
            textView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * With no URL or an empty one, the image and its tint are both GONE and the header collapses.
     * Otherwise both load with only the top corners rounded by 20, so the tint overlay matches the
     * cover's shape.
     */
    private void checkImage(String imgUrl, ImageView imageView, ImageView imgTint) {
        if (imgUrl != null && !imgUrl.isEmpty()) {
            imageView.setVisibility(View.VISIBLE);
            imgTint.setVisibility(View.VISIBLE);
            Glide.with(imageView.getContext())
                .load(imgUrl)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(RequestOptions.bitmapTransform(
                    new RoundedCornersTransformation(
                        20,
                        0,
                        RoundedCornersTransformation.CornerType.TOP
                    )
                ).error(R.mipmap.img_course_stub_big))
                .into(imageView);

            Glide.with(imageView.getContext())
                .load(R.drawable.img_tint)
                .apply(RequestOptions.bitmapTransform(
                    new RoundedCornersTransformation(
                        20,
                        0,
                        RoundedCornersTransformation.CornerType.TOP
                    )
                ))
                .into(imgTint);


        } else {
            imageView.setVisibility(View.GONE);
            imgTint.setVisibility(View.GONE);
        }
    }

    /**
     * A liked item counts the user apart from the others: count 5 shows the you_liked_and text
     * followed by " 4", and count 1 or less shows you_liked alone. An item that is not liked shows
     * the bare count.
     */
    private void checkLike(int count, boolean isLiked, ImageView imageView, TextView textView) {
        imageView.setImageResource(isLiked ? R.mipmap.heart : R.mipmap.heart_stroke);
        if (isLiked) {
            String likes;
            if (count > 1) {
                likes = textView.getContext().getString(R.string.you_liked_and) + " " + (count - 1);
            } else {
                likes = textView.getContext().getString(R.string.you_liked);
            }
            textView.setText(likes);
        } else {
            textView.setText(String.valueOf(count));
        }
    }

    @Override
    public int getItemCount() {
        return mNews.size();
    }

    /**
     * Assigned in the instance initializer below, which runs before the constructor body, so it is
     * ready by the first bind.
     */
    private final SimpleDateFormat formatter;

    {
        formatter = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
    }

    /**
     * Holds the views of one item_news card, looked up once per inflated view.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView newsTitle;
        TextView tvLikes;
        CardView root;
        TextView publishDate;
        RelativeLayout rl_back;
        ImageView courseImage, courseImageTint;
        ImageView ivLikes;
        LinearLayout llLike;

        ViewHolder(View v) {
            super(v);
            newsTitle = v.findViewById(R.id.tv_news_name);
            tvLikes = v.findViewById(R.id.tv_likes);
            root = v.findViewById(R.id.cl_root);
            publishDate = v.findViewById(R.id.tv_date);
            rl_back = v.findViewById(R.id.rl_back);
            courseImage = v.findViewById(R.id.img_course);
            courseImageTint = v.findViewById(R.id.img_course_tint);
            ivLikes = v.findViewById(R.id.iv_likes);
            llLike = v.findViewById(R.id.ll_likes);
        }
    }

    /**
     * isLiked is the state the card showed when tapped, before any change the listener makes.
     */
    public interface ClickListener {
        void onNewsClick(int id);
        void onLikeClick(int id, boolean isLiked);
    }

}
