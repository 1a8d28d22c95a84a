/*
 * Shows the user's programs as cards in a RecyclerView over live Realm results, sorted by a field
 * the caller names. Each bind copies one program out of a short-lived Realm instance. It then
 * fills in the name, the start and finish dates and a rounded cover image loaded by Glide. Card
 * clicks reach the ClickListener through an isRefreshing gate that closes when a program is opened
 * and reopens with setRefresing(false). Every bind hides the download button and sets the progress
 * bar's start margin to match.
 */
package teach.core.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.github.lzyzsd.circleprogress.DonutProgress;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import teach.core.R;
import teach.core.models.Program;
import teach.core.utils.RoundedCornersTransformation;

public class MyProgramsAdapter extends RecyclerView.Adapter<MyProgramsAdapter.ViewHolder> {

    /**
     * Current sorted results; sort and updateList reassign this field.
     */
    private RealmResults<Program> mPrograms;

    private final ClickListener mClickListener;
    private final Context mContext;
    /**
     * Shared click gate: once a program is opened, all card clicks are ignored until
     * setRefresing(false).
     */
    private boolean isRefreshing;

    /**
     * cntx supplies the Glide context and the margin dimensions. sort must not be null.
     */
    public MyProgramsAdapter(RealmResults<Program> programs, ClickListener clickListener, Context cntx, String sort) {
        mClickListener = clickListener;
        mContext = cntx;
        mPrograms = programs;
        sort(sort);
    }

    public void updateList(RealmResults<Program> programs, String sort) {
        mPrograms = programs;
        sort(sort);
        notifyDataSetChanged();
    }

    public void setRefresing(boolean refresing) {
        isRefreshing = refresing;
    }

    /**
     * "deadline" maps to the started_at field, and every option sorts ascending. Any other value
     * must be a Program field name, because RealmResults.sort uses it directly.
     */
    private void sort(String sort) {
        if (sort.equals("deadline")) {
            mPrograms = mPrograms.sort("started_at", Sort.ASCENDING);
        } else {
            mPrograms = mPrograms.sort(sort, Sort.ASCENDING);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_programs, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        Program storedProgram = mPrograms.get(position);
        if (storedProgram == null) return;

        final Program program;
        // The instance closes when the block ends. copyFromRealm returns a detached object, so
        // program stays usable afterwards and inside the click lambdas.
        try (Realm realm = Realm.getDefaultInstance()) {
            program = realm.copyFromRealm(storedProgram);
        }
        if (program == null) return;

        holder.courseDate.setText(checkDate(program));
        holder.courseName.setText(program.getName());
        // Opening a program closes the gate, so repeated taps send onCoursClick only once until
        // the caller reopens it.
        holder.root.setOnClickListener(v -> {
            if (!isRefreshing) {
                mClickListener.onCoursClick(program.getId());
                isRefreshing = true;
            }
        });
        // Attached even though hideDownloadBtn below makes the button invisible.
        holder.download.setOnClickListener(v -> {
            if (!isRefreshing) {
                mClickListener.onDownloadClick(program, false);
            }
        });

        // The cover cross-fades in with all four corners rounded by 20 and no margin. If loading
        // fails, the big stub image is shown.
        Glide.with(mContext)
            .load(program.getCoverUrl())
            .transition(DrawableTransitionOptions.withCrossFade())
            .apply(RequestOptions.bitmapTransform(
                new RoundedCornersTransformation(
                    20,
                    0,
                    RoundedCornersTransformation.CornerType.ALL
                )
            ).error(R.mipmap.img_course_stub_big))
            .into(holder.courseImage);
        // Runs on every bind, so the download button is always invisible and the progress bar gets
        // the 14dp start margin.
        hideDownloadBtn(holder.download,holder.progressBar);
    }

    /**
     * Values are Unix seconds scaled to milliseconds, and zero or less means absent. The text is
     * the start alone, the finish alone, or "start - finish"; with both absent it is empty.
     */
    private String checkDate(Program program) {
        String dateStr = "";
        if (program.getStarted_at() > 0) {
            dateStr = formatter.format(new Date(program.getStarted_at() * 1000));
        }
        if (program.getFinished_at() > 0) {
            if (dateStr.equals("")) {
                dateStr = formatter.format(new Date(program.getFinished_at() * 1000));
            } else {
                dateStr = dateStr + " - " + formatter.format(new Date(program.getFinished_at() * 1000));
            }
        }
        return dateStr;
    }

    @Override
    public void onViewRecycled(final ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public int getItemCount() {
        return mPrograms.size();
    }

    /**
     * The field initializer runs before the constructor body, so the formatter exists by the first
     * bind even though it is declared below the methods.
     */
    private final SimpleDateFormat formatter = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView courseName;
        CardView root;
        TextView courseDate;
        RelativeLayout rl_back;
        ImageView courseImage, courseImageTint,download;
        ProgressBar progressBar;
        DonutProgress downloadProgress;
        TextView tvProgress;

        ViewHolder(View v) {
            super(v);
            courseName = v.findViewById(R.id.tv_course_name);
            root = v.findViewById(R.id.cl_root);
            courseDate = v.findViewById(R.id.tv_exp_date);
            rl_back = v.findViewById(R.id.rl_back);
            courseImage = v.findViewById(R.id.img_course);
            courseImageTint = v.findViewById(R.id.img_course_tint);
            download = v.findViewById(R.id.img_download);
            progressBar = v.findViewById(R.id.progressBar);
            downloadProgress = v.findViewById(R.id.donut_progress);
            tvProgress = v.findViewById(R.id.tv_percent);
        }
    }

    public interface ClickListener {
        void onCoursClick(int id);
        void onDownloadClick(Program program, boolean forUpdate);
        void onStopClick(Program program);
    }

    /**
     * Casts to RelativeLayout.LayoutParams, so the progress bar must sit directly inside a
     * RelativeLayout in the item layout.
     */
    private void hideDownloadBtn(ImageView download,ProgressBar progressBar) {
        download.setVisibility(View.INVISIBLE);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) progressBar.getLayoutParams();
        layoutParams.setMarginStart((int) mContext.getResources().getDimension(R.dimen.margin_14dp));
        progressBar.setLayoutParams(layoutParams);
    }

    /**
     * Counterpart of hideDownloadBtn: shows the button and widens the progress bar's start margin
     * to 64dp to make room for it.
     */
    private void showDownloadBtn(ImageView download, ProgressBar progressBar) {
        download.setVisibility(View.VISIBLE);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) progressBar.getLayoutParams();
        layoutParams.setMarginStart((int) mContext.getResources().getDimension(R.dimen.margin_64dp));
        progressBar.setLayoutParams(layoutParams);
    }
}
