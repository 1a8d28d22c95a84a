/*
 * Summarises offline downloads by totalling the image, video, audio and document sizes across all
 * OfflineModel rows in Realm. It shows the total as a short file size and the course count with a
 * matching Russian plural word. It also sets layout weights on four bar segments. Two rows open
 * other screens for a result, and each return through onActivityResult reruns the summary so it
 * reflects changes made there.
 */
package teach.core.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.text.BidiFormatter;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.realm.Realm;
import io.realm.RealmResults;

import teach.core.R;
import teach.core.R2;
import teach.core.models.OfflineModel;
import teach.core.ui.activities.settings.DownloadTypeActivity;
import teach.core.ui.activities.settings.LoadedActivity;
import teach.core.utils.Prefs;

public class OfflineActivity extends AppCompatActivity {

    @BindView(R2.id.iv_back)
    ImageView btnBack;
    @BindView(R2.id.ll_loaded)
    LinearLayout llLoaded;
    @BindView(R2.id.ll_download_type)
    LinearLayout llDownloadType;
    @BindView(R2.id.tv_load_type_selected)
    TextView tvDownloadType;
    @BindView(R2.id.video)
    View video;
    @BindView(R2.id.audio)
    View audio;
    @BindView(R2.id.photo)
    View image;
    @BindView(R2.id.document)
    View document;
    @BindView(R2.id.tv_courses_amount)
    TextView tvDownloadedAmount;
    @BindView(R2.id.tv_memory_loaded_amount)
    TextView tvMemoryAmount;
    @BindView(R2.id.rl_downloads)
    RelativeLayout rlDownloads;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_offline);

        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        btnBack.setOnClickListener(view -> finish());

        llLoaded.setOnClickListener(view -> startActivityForResult(new Intent(this, LoadedActivity.class), 0));

        // The setting gives a string resource id, not the text itself.
        tvDownloadType.setText(getResources().getString(Prefs.getDownloadType(this)));
        llDownloadType.setOnClickListener(view -> startActivityForResult(new Intent(this, DownloadTypeActivity.class), 66));


        checkDownloads();

    }

    private void checkDownloads() {
        BidiFormatter formatter = BidiFormatter.getInstance();

        // Opens a Realm instance for this pass only. It is closed after offlineModels.size() has
        // been read, because the results cannot be used once their Realm is closed.
        Realm realm = Realm.getDefaultInstance();
        RealmResults<OfflineModel> offlineModels = realm.where(OfflineModel.class).findAll();

        long images = 0;
        long videos = 0;
        long audios = 0;
        long docs = 0;

        for (OfflineModel item : offlineModels) {
            images += item.getImageSize();
            videos += item.getVideoSize();
            audios += item.getAudioSize();
            docs += item.getDocSize();
        }

        long loadedMemory = images + videos + audios + docs;

        // Each segment's weight is one minus its share of the total; the float cast prevents
        // integer division. Example: videos 600 and images 400 out of 1000 give weights 0.4 and
        // 0.6, and audio and docs get 1.0 each.
        if (loadedMemory > 0) {
            int sumVideos = 1;
            int sumAudios = 1;
            int sumImages = 1;
            int sumDocs = 1;

            applyWeight(video, sumVideos - (float) videos / loadedMemory);
            applyWeight(audio, sumAudios - (float) audios / loadedMemory);
            applyWeight(image, sumImages - (float) images / loadedMemory);
            applyWeight(document, sumDocs - (float) docs / loadedMemory);
        } else {
            video.setVisibility(View.GONE);
            audio.setVisibility(View.GONE);
            image.setVisibility(View.GONE);
            document.setVisibility(View.GONE);
        }

        // formatShortFileSize renders the byte count in a short locale-aware form. unicodeWrap
        // keeps the number and unit in order inside right-to-left text.
        String totalSize = Formatter.formatShortFileSize(this, loadedMemory);
        tvMemoryAmount.setText(formatter.unicodeWrap(totalSize));

        int courses = offlineModels.size();
        realm.close();
        tvDownloadedAmount.setText(coursesAmountToString(courses));
    }

    /**
     * The view's layout params must be LinearLayout.LayoutParams for the cast. Passing them back
     * through setLayoutParams requests a new layout with the weight.
     */
    private void applyWeight(View view, float weight) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.weight = weight;
        view.setLayoutParams(params);
    }

    /**
     * Picks the noun by plural category. Categories 0 and 5 share courses1_10, 2 uses courses2,
     * and 1 falls to courses1. Example: 21 gives 1, 3 gives 2, and 12 gives 5.
     */
    private String coursesAmountToString(int courses) {
        if (plurals(courses) == 0) {
            return courses + " " + getResources().getString(R.string.courses1_10);
        } else if (plurals(courses) == 5) {
            return courses + " " + getResources().getString(R.string.courses1_10);
        } else if (plurals(courses) == 2) {
            return courses + " " + getResources().getString(R.string.courses2);
        } else {
            return courses + " " + getResources().getString(R.string.courses1);
        }
    }

    // Russian plural category: 0 for zero, 1 for one, 2 for few, 5 for many
    private int plurals(int n) {
        if (n == 0) return 0;
        // Trace for 112: mod 100 gives 12, which falls in 11 to 19, so the result is 5. For 22, n
        // becomes 22 and n1 is 2, so the result is 2. For 101, n1 is 1, so the result is 1.
        n = Math.abs(n) % 100;
        int n1 = n % 10;
        if (n > 10 && n < 20) return 5;
        if (n1 > 1 && n1 < 5) return 2;
        if (n1 == 1) return 1;
        return 5;
    }

    /**
     * Any returning child screen triggers a recount, whatever the request or result code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        checkDownloads();
    }
}
