/*
 * Shows stored news in a pull-to-refresh list fed by GetNewsController, with a pinned item shown
 * in a separate card above the list and likes toggled through PostLikeContorller.
 * onActivityCreated opens a Realm instance that stays open until onDestroyView and at first shows
 * every stored item; refreshList later narrows the list to the current account and updates the
 * placeholder and the pinned card. A like click sends the request and at once adjusts the stored
 * count and flag, and the like response or error runs refreshList again.
 */
package teach.core.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import io.realm.Realm;
import io.realm.RealmResults;

import teach.core.R;
import teach.core.api.news.GetNewsController;
import teach.core.api.news.PostLikeContorller;
import teach.core.models.AnswerSubmit;
import teach.core.models.NewsModel;
import teach.core.ui.activities.MainActivity;
import teach.core.ui.activities.NewsActivity;
import teach.core.ui.adapters.NewsAdapter;
import teach.core.utils.Prefs;
import teach.core.utils.RoundedCornersTransformation;

public class NewsFragment extends Fragment implements NewsAdapter.ClickListener, GetNewsController.ApiCallback, PostLikeContorller.ApiCallback {

    public static final String TAG = "NewsFragment";

    @BindView(R.id.rv_accounts)
    RecyclerView rvNews;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout srLayout;
    @BindView(R.id.stub_view)
    LinearLayout llStub;
    @BindView(R.id.img_empty_list)
    ImageView imgStub;

    @BindView(R.id.stub_text)
    TextView tvStub;
    @BindView(R.id.rl_attached)
    RelativeLayout rlAttached;
    @BindView(R.id.iv_ava)
    ImageView ivAttachedImg;
    @BindView(R.id.tv_news_name)
    TextView tvAttachedName;
    @BindView(R.id.ll_likes)
    LinearLayout llLikes;
    @BindView(R.id.iv_likes)
    ImageView ivLikes;
    @BindView(R.id.tv_likes)
    TextView tvLikes;

    public NewsAdapter mAdapter;
    private MainActivity mActivity;
    /**
     * First pinned item found by checkAttached. The pinned card's click listeners read it when
     * clicked, so they act on whatever was pinned at the last refresh.
     */
    private NewsModel attachedNews = null;
    private PostLikeContorller likeController;
    private GetNewsController newsController;
    /**
     * Opened in onActivityCreated and closed in onDestroyView. refreshList queries through it.
     */
    private Realm mRealm;

    public static NewsFragment newInstance() {
        return new NewsFragment();
    }

    public RealmResults<NewsModel> news;

    @Override
    public void onDestroyView() {
        // Both controllers are destroyed and Realm is closed before super tears down the view.
        mActivity = null;
        if (likeController != null) {
            likeController.destroy();
        }
        if (newsController != null) {
            newsController.destroy();
        }
        if (mRealm != null) {
            mRealm.close();
            mRealm = null;
        }
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_news, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mActivity = (MainActivity) getActivity();
        mRealm = Realm.getDefaultInstance();
        // Unlike refreshList, this first query has no account filter, so items from every account
        // show until the first refresh.
        news = (mRealm.where
                (NewsModel.class).findAll());
        mAdapter = new NewsAdapter(news, this);
        rvNews.setItemAnimator(new DefaultItemAnimator());
        rvNews.setLayoutManager(new LinearLayoutManager(mActivity));
        rvNews.setAdapter(mAdapter);

        if (news.size() < 1) {
            llStub.setVisibility(View.VISIBLE);
            srLayout.setRefreshing(true);
        }
        likeController = new PostLikeContorller(this, mActivity);
        newsController = new GetNewsController(this, mActivity);
        // The static MainActivity.isNews flag decides whether a fetch starts right away.
        // Pull-to-refresh always fetches.
        if (MainActivity.isNews) {
            newsController.start();
            mAdapter.setRefresing(true);
        }
        srLayout.setOnRefreshListener(() -> {
            newsController.start();
            mAdapter.setRefresing(true);
        });
    }

    @Override
    public void onNewsClick(int newsId) {
        Intent i = new Intent(mActivity, NewsActivity.class);
        i.putExtra("id", newsId);
        // Request code 10 makes onActivityResult run refreshList when NewsActivity returns.
        startActivityForResult(i, 10);
    }

    @Override
    public void onLikeClick(int newsId, boolean isLiked) {
        // isLiked is the state before the click. true sends a dislike and lowers the count; false
        // sends a like and raises it. For example, a liked item with 3 likes becomes not liked
        // with 2, and the count never drops below 0.
        if (isLiked) {
            likeController.dislike(newsId);
        } else {
            likeController.like(newsId);
        }
        // The stored model changes without waiting for the server. The separate Realm is closed in
        // finally even if the transaction throws.
        Realm txRealm = Realm.getDefaultInstance();
        try {
            txRealm.executeTransaction(realm -> {
                NewsModel model = realm.where(NewsModel.class).equalTo("id", newsId).and().equalTo("accountId", Prefs.getXAccountId(mActivity)).findFirst();
                if (model == null) return;
                if (isLiked) {
                    if (model.getLikesCount() > 0) model.setLikesCount(model.getLikesCount() - 1);
                } else {
                    model.setLikesCount(model.getLikesCount() + 1);
                }
                model.setLiked(!isLiked);
                realm.copyToRealmOrUpdate(model);
            });
        } finally {
            txRealm.close();
        }
    }

    @Override
    public void onNewsResponse() {
        srLayout.setRefreshing(false);
        refreshList();
        mAdapter.setRefresing(false);
    }

    @Override
    public void onNewsError(int code, String message) {
        srLayout.setRefreshing(false);
        mAdapter.setRefresing(false);
    }

    private void refreshList() {
        // Only this account's items. The pinned card and the placeholder are then set from this
        // result.
        news = mRealm.where
                (NewsModel.class).equalTo("accountId", Prefs.getXAccountId(mActivity)).findAll();
        // The first refresh clears the first-start flag in Prefs.
        if (Prefs.isFirstStart(mActivity)) {
            Prefs.setFirstStart(mActivity, false);
        }
        // An empty result hides the pinned card along with the list.
        if (news.size() == 0) {
            rvNews.setVisibility(View.GONE);
            llStub.setVisibility(View.VISIBLE);
            rlAttached.setVisibility(View.GONE);
        } else {
            rvNews.setVisibility(View.VISIBLE);
            llStub.setVisibility(View.GONE);
            mAdapter.updateList(news);
            checkAttached();
        }
        mAdapter.setRefresing(false);
    }

    /**
     * Picks the first pinned item in query order. If there is none, the card is hidden and
     * attachedNews keeps its previous value.
     */
    private void checkAttached() {
        boolean hasAttached = false;
        for (NewsModel n : news) {
            if (n.isPinned()) {
                attachedNews = n;
                hasAttached = true;
                break;
            }
        }
        if (hasAttached) {
            rlAttached.setVisibility(View.VISIBLE);
            tvAttachedName.setText(attachedNews.getTitle());
            // Center-crops the cover, then rounds all corners, showing a placeholder shape while
            // loading and a stub image on error.
            MultiTransformation multi = new MultiTransformation(new CenterCrop(), new RoundedCornersTransformation(8, 0, RoundedCornersTransformation.CornerType.ALL));
            Glide.with(mActivity).load(attachedNews.getImgCover()).transition(DrawableTransitionOptions.withCrossFade()).apply(RequestOptions.bitmapTransform(multi)
                    .error(R.mipmap.img_course_stub).placeholder(R.drawable.grey_dark_rounded_shape)).into(ivAttachedImg);
            checkLike(attachedNews.getLikesCount(), attachedNews.isLiked());
            llLikes.setOnClickListener(v -> {
                appAttachedlyLike(attachedNews.getId(), attachedNews.isLiked());
            });
            rlAttached.setOnClickListener(v -> {
                Intent i = new Intent(mActivity, NewsActivity.class);
                i.putExtra("id", attachedNews.getId());
                startActivityForResult(i, 10);
            });
        } else {
            rlAttached.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLikeResponse(AnswerSubmit model) {
        refreshList();
        mAdapter.setRefresing(false);
    }

    @Override
    public void onLikeError() {
        refreshList();
        mAdapter.setRefresing(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10) {
            refreshList();
        }
    }

    /**
     * Same toggle as onLikeClick, but it also redraws the pinned card's like row inside the
     * transaction from the updated model.
     */
    private void appAttachedlyLike(int newsId, boolean isLiked) {
        if (isLiked) {
            likeController.dislike(newsId);
        } else {
            likeController.like(newsId);
        }
        Realm txRealm = Realm.getDefaultInstance();
        try {
            txRealm.executeTransaction(realm -> {
                NewsModel model = realm.where(NewsModel.class).equalTo("id", newsId).and().equalTo("accountId", Prefs.getXAccountId(mActivity)).findFirst();
                if (model == null) return;
                if (isLiked) {
                    if (model.getLikesCount() > 0) model.setLikesCount(model.getLikesCount() - 1);
                } else {
                    model.setLikesCount(model.getLikesCount() + 1);
                }
                model.setLiked(!isLiked);
                realm.copyToRealmOrUpdate(model);
                checkLike(model.getLikesCount(), model.isLiked());
            });
        } finally {
            txRealm.close();
        }
    }

    /**
     * A liked item with 3 likes shows the "you liked and" text followed by 2, a liked item with 1
     * like shows only "you liked", and an item that is not liked shows the plain count.
     */
    private void checkLike(int likesCount, boolean isLiked) {
        ivLikes.setImageResource(isLiked ? R.mipmap.heart : R.mipmap.heart_stroke);
        if (isLiked) {
            tvLikes.setText(likesCount > 1 ? mActivity.getString(R.string.you_liked_and) + " " + (likesCount - 1) : mActivity.getString(R.string.you_liked));
        } else {
            tvLikes.setText(String.valueOf(likesCount));
        }
    }
}
