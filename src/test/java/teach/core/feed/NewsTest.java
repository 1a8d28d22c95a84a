package teach.core.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;

import teach.core.AppTestBase;
import teach.core.R;
import teach.core.ui.activities.MainActivity;
import teach.core.ui.activities.NewsActivity;
import teach.core.ui.fragments.NewsFragment;

/** The news feed, an article, likes. */
public class NewsTest extends AppTestBase {

    private NewsFragment openNewsTab() {
        signIn(app, "alice", "alice-pass-1", "1");
        MainActivity main = launch(MainActivity.class, new Intent(app, MainActivity.class));
        waitFor("the main screen", () -> main.mAdapter != null);
        com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx nav = main.findViewById(R.id.bottom_nav_menu);
        nav.setSelectedItemId(R.id.action_news);
        waitFor("the news list", () -> tick() && main.mAdapter.newsFragment != null && main.mAdapter.newsFragment.getView() != null
                && main.mAdapter.newsFragment.getView().findViewById(R.id.rl_attached).getVisibility() == View.VISIBLE);
        return main.mAdapter.newsFragment;
    }

    @Test
    public void feedShowsPinnedItemFirst() {
        NewsFragment news = openNewsTab();
        View root = news.getView();
        assertEquals("Запуск нового курса", ((TextView) root.findViewById(R.id.tv_news_name)).getText().toString());
        RecyclerView list = root.findViewById(R.id.rv_accounts);
        assertEquals(3, news.news.size());
        assertEquals(301, news.news.get(0).getId());
        assertTrue(list.getAdapter().getItemCount() >= 3);
    }

    @Test
    public void articleShowsItsTextAndContent() {
        NewsFragment news = openNewsTab();
        news.getView().findViewById(R.id.rl_attached).performClick();
        Intent open = nextStarted(news.getActivity());
        assertEquals(301, open.getIntExtra("id", -1));
        NewsActivity article = launch(NewsActivity.class, open);
        assertEquals("Запуск нового курса", ((TextView) article.findViewById(R.id.tv_title)).getText().toString());
        android.widget.LinearLayout body = article.findViewById(R.id.ll_root);
        int before = body.getChildCount();
        waitFor("the article's blocks", () -> tick() && body.getChildCount() > before);
        assertEquals("Открыта запись на курс «Деловая переписка».", ((TextView) article.findViewById(R.id.tv_short_descr)).getText().toString());
    }

    @Test
    public void likeAndUnlikeChangeServerAndScreen() {
        NewsFragment news = openNewsTab();
        View root = news.getView();
        TextView likes = root.findViewById(R.id.tv_likes);
        assertEquals("1", likes.getText().toString());
        root.findViewById(R.id.ll_likes).performClick();
        waitFor("the like on the server", () -> likedBy(301).contains(",1,"));
        assertEquals(app.getString(R.string.you_liked_and) + " 1", likes.getText().toString());

        root.findViewById(R.id.ll_likes).performClick();
        waitFor("the unlike on the server", () -> !likedBy(301).contains(",1,"));
        assertEquals("1", likes.getText().toString());
    }

    /** The app hands some replies on after a delay (GetNewsController: 300 ms); lets that time pass. */
    private static boolean tick() {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        return true;
    }

    private String likedBy(int id) {
        synchronized (server.data()) {
            for (JsonElement e : server.data().getAsJsonArray("news")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("id").getAsInt() == id) return o.get("liked_by").toString().replaceAll("[\\[\\]]", ",");
            }
        }
        return "";
    }
}
