/*
 * Shows a downloaded course: its title, progress, blurred preview and storage used per media type,
 * loaded from Realm by the "id" extra. It also deletes the offline copy. The Realm opened in
 * initView stays open until onDestroy, because the course model it returns is a live object used
 * by the view and by the delete listener. Delete removes the course folder, unlinks and deletes
 * the offline records in one transaction, sends an analytics event and finishes.
 */
package teach.core.ui.activities;

import android.graphics.Color;
import android.graphics.PorterDuff;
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
import teach.core.models.CourseModel;
import teach.core.models.OfflineModel;
import teach.core.utils.BlurTransformation;

public class DownloadedActivity extends AppCompatActivity {


  @BindView(R.id.back_btn) ImageView btnBack;
  @BindView(R.id.course_title) TextView mTitle;
  @BindView(R.id.tv_doc_size) TextView tvDocSize;
  @BindView(R.id.tv_video_size) TextView tvVideoSize;
  @BindView(R.id.tv_audio_size) TextView tvAudioSize;
  @BindView(R.id.tv_image_size) TextView tvImageSize;
  @BindView(R.id.btn_delete) Button btnDelete;
  @BindView(R.id.progressBar)
  ProgressBar progressBar;
  @BindView(R.id.tv_percent) TextView tvProgress;
  @BindView(R.id.img_toolbar_bg) ImageView imgToolbarBg;
  @BindView(R.id.v_blur) View blur;

  private int courseId;
  private Realm realm;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_downloaded);
    ButterKnife.bind(this);

    // A missing "id" reads as 0.
    courseId = getIntent().getExtras().getInt("id");

    initView();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Nulling the field after closing prevents a second close.
    if (realm != null) {
      realm.close();
      realm = null;
    }
  }

  private void initView() {
    btnBack.setOnClickListener(view -> finish());

    // Kept in a field, because model stays usable only while this instance is open.
    realm = Realm.getDefaultInstance();
    // findFirst returns null when no course has this id; the code below expects a match.
    CourseModel model = realm.where(CourseModel.class)
        .equalTo("id", courseId).findFirst();

    Glide.with(this)
        .load(model.getPreviewUrl())
        .listener(new RequestListener<Drawable>() {

          @Override
          public boolean onLoadFailed(GlideException e, Object o, Target<Drawable> target, boolean b) {
            // Hides the blur overlay when there is no image. Returning false still lets Glide show
            // the error stub.
            blur.setVisibility(View.GONE);
            Log.d("Glide", "onLoadFailed");
            return false;
          }

          @Override
          public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
            Log.d("Glide", "onResourceReady");
            return false;
          }

        })
        .transition(DrawableTransitionOptions.withCrossFade())
        .apply(RequestOptions.bitmapTransform(new BlurTransformation(this))
            .error(R.mipmap.img_course_stub_big))
        .into(imgToolbarBg);

    mTitle.setText(model.getName());
    // Tints the bar white.
    progressBar.getProgressDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
    progressBar.setProgress(model.getProgress());
    // For example, progress 40 is shown as "40%".
    tvProgress.setText(model.getProgress() + "%");
    // unicodeWrap keeps the size text in the right order inside right-to-left text.
    BidiFormatter formatter = BidiFormatter.getInstance();
    // getOfflineModel() is expected to be non-null here, since the course is downloaded.
    tvDocSize.setText(formatter.unicodeWrap(Formatter.formatShortFileSize(this, model.getOfflineModel().getDocSize())));
    tvVideoSize.setText(formatter.unicodeWrap(Formatter.formatShortFileSize(this, model.getOfflineModel().getVideoSize())));
    tvAudioSize.setText(formatter.unicodeWrap(Formatter.formatShortFileSize(this, model.getOfflineModel().getAudioSize())));
    tvImageSize.setText(formatter.unicodeWrap(Formatter.formatShortFileSize(this, model.getOfflineModel().getImageSize())));

    btnDelete.setOnClickListener(view -> {
      // The Realm changes are committed together. The folder deletion is not part of the
      // transaction and stays done even if the transaction fails.
      this.realm.executeTransaction(realm -> {
        // The course's files are where OfflineController writes them, a folder tree.
        File file = new File(getApplicationInfo().dataDir + "/.TeachBase/" + courseId);
        // If the folder is missing, only the database records are cleared.
        if (file.exists()) {
          kotlin.io.FilesKt.deleteRecursively(file);
        }
        // Clears the link on the course, then writes the updated course back.
        model.setOfflineModel(null);
        realm.copyToRealmOrUpdate(model);
        // Removes every OfflineModel row for this course, not just the one that was linked.
        realm.where(OfflineModel.class)
            .equalTo("courseId", courseId)
            .findAll()
            .deleteAllFromRealm();

        ((App) getApplication()).sendAction("click", "remove_downloaded_course");

        // finish() runs inside the transaction lambda, after all the writes above.
        finish();
      });
    });
  }
}
