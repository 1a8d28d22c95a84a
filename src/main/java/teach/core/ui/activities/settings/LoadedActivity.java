/*
 * Lists downloaded content from the default Realm. Courses that have an offline model come first,
 * followed by programs with an offline model, turned into course-shaped rows. The combined list
 * feeds LoadedAdapter, whose click callbacks open a detail screen for a course or a program. When
 * that screen returns, the list is rebuilt from Realm and passed to the adapter, and the
 * empty-state stub is shown or hidden to match.
 */
package teach.core.ui.activities.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import teach.core.R;
import teach.core.models.CourseModel;
import teach.core.models.OfflineModel;
import teach.core.models.Program;
import teach.core.ui.activities.DownloadedActivity;
import teach.core.ui.activities.DownloadedProgramActivity;
import teach.core.ui.adapters.LoadedAdapter;

public class LoadedActivity extends AppCompatActivity implements LoadedAdapter.ClickListener {

    @BindView(R.id.back_btn)
    ImageView btnBack;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.stub_view)
    LinearLayout stubView;

    /**
     * Created once in initView, then given fresh lists in onActivityResult.
     */
    private LoadedAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loaded);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        btnBack.setOnClickListener(view -> finish());

        List<CourseModel> courseModels = countOfflineModels();

        // Here only the empty case changes visibility; a non-empty list keeps the layout's default
        // visibility.
        if (courseModels.size() < 1) {
            stubView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        // The adapter is attached even when the list is empty, so onActivityResult can update it
        // later.
        mAdapter = new LoadedAdapter(courseModels, this, this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * Builds a detached list. Courses are copied out of Realm so they stay usable after the
     * instance is closed at the end.
     */
    private List<CourseModel> countOfflineModels() {
        CourseModel courseModel;
        List<CourseModel> list;
        Realm realm = Realm.getDefaultInstance();
        RealmResults<CourseModel> results = realm.where(CourseModel.class).isNotNull("offlineModel").findAll();

        list = new ArrayList<>(realm.copyFromRealm(results));

        // Downloaded programs are shown as courses with a negated id
        RealmResults<Program> programs = realm.where(Program.class).isNotNull("offlineModel").findAll();
        for (Program program : programs) {
            // Each program becomes a new unmanaged CourseModel holding copies of its four sizes,
            // its name, the offline-program flag and its negated id. For example, program id 7
            // gives course id -7, which sets it apart from positive course ids.
            courseModel = new CourseModel();
            OfflineModel offlineModel = new OfflineModel();
            offlineModel.setAudioSize(program.getOfflineModel().getAudioSize());
            offlineModel.setVideoSize(program.getOfflineModel().getVideoSize());
            offlineModel.setImageSize(program.getOfflineModel().getImageSize());
            offlineModel.setDocSize(program.getOfflineModel().getDocSize());
            courseModel.setOfflineModel(offlineModel);
            courseModel.setName(program.getName());
            courseModel.setOfflineProgram(true);
            courseModel.setId(program.getId() * -1);
            list.add(courseModel);
        }
        // By this point every object in list is unmanaged, so closing the instance leaves the list
        // readable.
        realm.close();
        return list;
    }

    @Override
    public void onCoursClick(int id) {
        Intent intent = new Intent(LoadedActivity.this, DownloadedActivity.class);
        Bundle b = new Bundle();
        b.putInt("id", id);
        intent.putExtras(b);
        // Request code 0 is shared with onProgramClick.
        startActivityForResult(intent, 0);
    }

    @Override
    public void onProgramClick(int id) {
        Intent intent = new Intent(LoadedActivity.this, DownloadedProgramActivity.class);
        Bundle b = new Bundle();
        b.putInt("id", id);
        intent.putExtras(b);
        startActivityForResult(intent, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads whatever the requestCode and resultCode are. It then sets both stub and list
        // visibility explicitly, whereas initView handles only the empty case.
        List<CourseModel> courseModels = countOfflineModels();
        mAdapter.update(courseModels);
        boolean empty = courseModels.isEmpty();
        stubView.setVisibility(empty ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
    }
}
