/*
 * Shows a downloaded program read from Realm by the integer "id" extra and lets the user delete
 * its offline copy. The screen shows the program's blurred cover as the toolbar background, its
 * name, and how many bytes its offline documents, videos, audio and images take. onCreate binds
 * views through ButterKnife before initView runs, because initView uses the bound fields. One
 * Realm instance opened in initView serves both the first read and the delete transaction, and
 * onDestroy closes it.
 */
package teach.core.ui.activities;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.format.Formatter;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.text.BidiFormatter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import io.realm.Realm;

import java.io.File;

import teach.core.App;
import teach.core.R;
import teach.core.R2;
import teach.core.models.CourseModel;
import teach.core.models.OfflineProgramModel;
import teach.core.models.Program;
import teach.core.utils.BlurTransformation;

public class DownloadedProgramActivity extends AppCompatActivity {
    @BindView(R2.id.course_title)
    TextView mTitle;
    @BindView(R2.id.back_btn)
    ImageView btnBack;
    @BindView(R2.id.tv_percent)
    TextView tvProgress;
    @BindView(R2.id.img_toolbar_bg)
    ImageView imgToolbarBg;
    @BindView(R2.id.progressBar)
    ProgressBar progressBar;
    @BindView(R2.id.v_blur)
    View blur;
    @BindView(R2.id.tv_doc_size)
    TextView tvDocSize;
    @BindView(R2.id.tv_video_size)
    TextView tvVideoSize;
    @BindView(R2.id.tv_audio_size)
    TextView tvAudioSize;
    @BindView(R2.id.tv_image_size)
    TextView tvImageSize;
    @BindView(R2.id.btn_delete)
    Button btnDelete;

    /**
     * Id of the program shown, taken from the intent extra "id"; the Program "id" query and the
     * OfflineProgramModel "programId" query both use it.
     */
    private int programId;
    /**
     * Stays open for the activity's lifetime so the managed program object and the delete handler
     * can keep using it.
     */
    private Realm realm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downloaded);
        ButterKnife.bind(this);
        // getExtras() returns null when the intent carries no extras, so the caller must supply
        // "id".
        programId = getIntent().getExtras().getInt("id");
        initView();
    }

    @Override
    protected void onDestroy() {
        // realm is still null if the activity is destroyed before initView runs.
        if (realm != null) {
            realm.close();
        }
        super.onDestroy();
    }

    private void initView() {
        btnBack.setOnClickListener(v -> finish());

        realm = Realm.getDefaultInstance();

        // findFirst yields null when no Program has this id, and program is used directly below,
        // so the id must exist in Realm.
        Program program = realm.where(Program.class).equalTo("id", programId).findFirst();

        // Returning false from both listener callbacks leaves Glide to put the result or the error
        // stub into imgToolbarBg itself. On failure the blur overlay is also hidden, because the
        // stub is shown without a blurred cover behind it.
        Glide.with(this)
                .load(program.getCoverUrl())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        blur.setVisibility(View.GONE);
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
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(this))
                        .error(R.mipmap.img_course_stub_big))
                .into(imgToolbarBg);

        mTitle.setText(program.getName());

        // The progress bar and percent label are hidden here, and nothing on this screen updates
        // them.
        progressBar.setVisibility(View.INVISIBLE);
        tvProgress.setVisibility(View.INVISIBLE);

        // Each size in bytes is formatted in short form, for example 1536000 bytes as about 1.5
        // MB. BidiFormatter wraps the result so the number and unit keep their order in
        // right-to-left text.
        BidiFormatter bidiFormatter = BidiFormatter.getInstance();

        tvDocSize.setText(bidiFormatter.unicodeWrap(Formatter.formatShortFileSize(this, program.getOfflineModel().getDocSize())));
        tvVideoSize.setText(bidiFormatter.unicodeWrap(Formatter.formatShortFileSize(this,program.getOfflineModel().getVideoSize())));
        tvAudioSize.setText(bidiFormatter.unicodeWrap(Formatter.formatShortFileSize(this, program.getOfflineModel().getAudioSize())));
        tvImageSize.setText(bidiFormatter.unicodeWrap(Formatter.formatShortFileSize(this, program.getOfflineModel().getImageSize())));

        // Removes downloaded course files and the offline data of the program
        btnDelete.setOnClickListener(v -> {
            realm.executeTransaction(realm1 -> {
                for (CourseModel courseModel : program.getCourses()) {
                    // Each course keeps its files in a directory tree named after the course id,
                    // under ".TeachBase" where OfflineController writes them. Courses with no such
                    // directory are passed over.
                    File dir = new File(getApplicationInfo().dataDir + "/.TeachBase/" + courseModel.getId());
                    if (dir.exists()) {
                        // deleteRecursively from the Kotlin standard library removes the files and
                        // subdirectories. Its boolean result is ignored, so clearing the Realm
                        // data goes ahead even if some files remain.
                        kotlin.io.FilesKt.deleteRecursively(dir);
                    }
                }
                // Clearing the link and saving the program, then deleting every
                // OfflineProgramModel with this programId, happen in the same transaction as the
                // directory loop.
                program.setOfflineModel(null);
                realm1.copyToRealmOrUpdate(program);
                realm1.where(OfflineProgramModel.class).equalTo("programId",programId).findAll().deleteAllFromRealm();
                ((App)getApplication()).sendAction("click", "remove_downloaded_course");
                // finish() only schedules the close, so the transaction still commits before
                // onDestroy closes realm.
                finish();
            });
        });
    }
}
