/*
 * Lists downloaded courses and programs in a RecyclerView, each row showing the name and the total
 * size of its offline files. A tap calls back through ClickListener, with programs and courses
 * going to separate methods. update replaces the list and redraws every row.
 */
package teach.core.ui.adapters;

import android.content.Context;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.text.BidiFormatter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import teach.core.R;
import teach.core.models.CourseModel;

public class LoadedAdapter extends RecyclerView.Adapter<LoadedAdapter.ViewHolder> {
    private ClickListener mClickListener;
    private boolean isRefreshing;
    private Context mContext;
    private List<CourseModel> mModels;

    /**
     * Wraps the formatted size so the text keeps its own direction inside right-to-left layouts.
     */
    private BidiFormatter bidiFormatter = BidiFormatter.getInstance();


    public LoadedAdapter(List<CourseModel> defRes, ClickListener clickListener, Context context) {
        this.mClickListener = clickListener;
        this.mContext = context;
        this.mModels = defRes;
    }

    public void update(List<CourseModel> newList) {
        this.mModels = newList;

        notifyDataSetChanged();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView courseName;
        TextView tvSize;
        LinearLayout root;


        ViewHolder(@NonNull View itemView) {
            super(itemView);

            courseName = itemView.findViewById(R.id.tv_description);
            root = itemView.findViewById(R.id.ll_root);
            tvSize = itemView.findViewById(R.id.tv_size);
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_loaded, parent, false);

        return new ViewHolder(item);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final CourseModel model = mModels.get(position);

        holder.courseName.setText(model.getName() + "");
        // Adds the audio, video, image and document sizes of the offline model; for example, 2, 3,
        // 0 and 1 give 6. The course must have an offline model, or this line throws.
        long totalSize = (model.getOfflineModel().getAudioSize() + model.getOfflineModel().getVideoSize() +
                model.getOfflineModel().getImageSize() + model.getOfflineModel().getDocSize());
        // formatShortFileSize turns the byte total into a short, localized string with a unit.
        holder.tvSize.setText(bidiFormatter.unicodeWrap(Formatter.formatShortFileSize(mContext, totalSize)));
        holder.root.setOnClickListener(v -> {
            if (model.isOfflineProgram()) {
                // Programs are reported with their id negated, so id 7 is passed as -7; courses
                // pass their id unchanged.
                mClickListener.onProgramClick(model.getId()*(-1));
            } else {
                mClickListener.onCoursClick(model.getId());
            }
            isRefreshing = true;
        });

    }

    @Override
    public void onViewRecycled(@NonNull ViewHolder holder) {
        super.onViewRecycled(holder);
    }


    @Override
    public int getItemCount() {
        // mModels must be non-null; a null list given to the constructor or to update makes this
        // throw.
        return mModels.size();
    }

    public interface ClickListener {
        /**
         * Both methods receive model ids, not adapter positions.
         */
        void onCoursClick(int position);
        void onProgramClick(int position);
    }
}
