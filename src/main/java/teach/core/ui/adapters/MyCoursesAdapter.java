/*
 * Shows the user's courses as cards in a RecyclerView, backed by live Realm results that the
 * adapter re-sorts by a field name. Each bind copies one course out of Realm and fills in its
 * name, date range, progress and preview image. It also picks the download button's icon and click
 * action from the course's offline state. Clicks go to the caller's ClickListener, and a shared
 * isRefreshing flag blocks further clicks after a course is opened until the caller calls
 * setRefreshing(false). Stopping a download removes that course's OfflineModel rows in a
 * transaction on the adapter's own default Realm instance.
 */
package teach.core.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.github.lzyzsd.circleprogress.DonutProgress;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import teach.core.R;
import teach.core.models.CourseModel;
import teach.core.models.OfflineModel;
import teach.core.utils.UIUtilsKt;

public class MyCoursesAdapter extends RecyclerView.Adapter<MyCoursesAdapter.ViewHolder> {

    /**
     * Live results in display order. sort, update and updateList replace the field rather than
     * change it, so positions always index the latest view.
     */
    private RealmResults<CourseModel> mCourses;

    /**
     * Default Realm instance taken at construction. It copies courses out during binding and runs
     * the stop-download transaction.
     */
    private final Realm realm;
    private final ClickListener mClickListener;

    private final SimpleDateFormat formatter;
    /**
     * Click gate shared by every row: while true, all card and button clicks do nothing. Opening a
     * course sets it, and only setRefreshing clears it.
     */
    private boolean isRefreshing;

    /**
     * sort must not be null. Unless it is "deadline", it must name a CourseModel field, because it
     * is passed straight to RealmResults.sort.
     */
    public MyCoursesAdapter(RealmResults<CourseModel> courses, ClickListener clickListener, String sort) {
        formatter = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
        realm = Realm.getDefaultInstance();
        mClickListener = clickListener;
        mCourses = courses;
        sort(sort);
    }

    /**
     * Swaps in new results without sorting them, so the caller must supply them in the wanted
     * order; updateList sorts them instead.
     */
    public void update(RealmResults<CourseModel> courses) {
        mCourses = courses;
        notifyDataSetChanged();
    }

    public void updateList(RealmResults<CourseModel> courses, String sort) {
        mCourses = courses;
        sort(sort);
        notifyDataSetChanged();
    }

    public void setRefreshing(boolean refreshing) {
        isRefreshing = refreshing;
    }

    /**
     * RealmResults.sort returns a new sorted result set, so the field is reassigned. "deadline"
     * sorts soonest first, and any other field sorts largest first.
     */
    private void sort(String sort) {
        if (sort.equals("deadline")) {
            mCourses = mCourses.sort("deadline", Sort.ASCENDING);
        } else {
            mCourses = mCourses.sort(sort, Sort.DESCENDING);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_course, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        CourseModel storedCourse = mCourses.get(position);
        if (storedCourse == null) return;

        // Works on a detached copy, so the lambdas below keep a stable snapshot they can hand to
        // the listener or write back with copyToRealmOrUpdate.
        final CourseModel course = realm.copyFromRealm(storedCourse);
        if (course == null) return;

        // The offline state is set on the copy from the stored object, so the checks below and the
        // stop action read it from the copy.
        course.setOfflineModel(storedCourse.getOfflineModel());

        holder.courseDate.setText(checkDate(course));
        holder.courseName.setText(course.getName());
        // Opening a course closes the click gate, so a double tap fires onCourseClick only once.
        holder.root.setOnClickListener(v -> {
            if (!isRefreshing) {
                mClickListener.onCourseClick(course.getId());
                isRefreshing = true;
            }
        });
        // Default download action with forUpdate false; the offline-state branches below may
        // replace it.
        holder.download.setOnClickListener(v -> {
            if (!isRefreshing) {
                mClickListener.onDownloadClick(course, false);
            }
        });
        holder.progressBar.setProgress(course.getProgress());
        holder.tvProgress.setText(course.getProgress() + "%");

        UIUtilsKt.loadImageRoundCorners(holder.courseImage, course.getPreviewUrl(), 20);
        // When a course cannot be downloaded, only the button is hidden. The listeners set above
        // stay attached, but the view is invisible.
        if (!course.isCanDownload()) {
            hideDownloadBtn(holder.download, holder.progressBar);
        } else {
            showDownloadBtn(holder.download, holder.progressBar);

            if (course.getOfflineModel() != null) {
                // While a download runs, the donut shows current out of total progress and the
                // button becomes a stop control.
                if (course.getOfflineModel().isDownloading()) {
                    holder.downloadProgress.setVisibility(View.VISIBLE);
                    holder.downloadProgress.setMax(course.getOfflineModel().getTotalProgress());
                    holder.downloadProgress.setProgress(course.getOfflineModel().getCurrentProgress());
                    holder.download.setImageResource(R.mipmap.icn_stop_download);
                    // Stop first resets the icon and donut. In one transaction it then clears the
                    // copy's offline state, deletes every OfflineModel row with this course id,
                    // saves the copy and calls onStopClick. After that, the same button starts a
                    // download with forUpdate true.
                    holder.download.setOnClickListener(v -> {
                        if (!isRefreshing) {
                            holder.downloadProgress.setVisibility(View.INVISIBLE);
                            holder.download.setImageResource(R.mipmap.icn_download);
                            this.realm.executeTransaction(realm -> {
                                course.setOfflineModel(null);
                                RealmResults<OfflineModel> offlineModelRealmResults = realm.where(OfflineModel.class)
                                    .equalTo("courseId", course.getId()).findAll();
                                offlineModelRealmResults.deleteAllFromRealm();
                                realm.copyToRealmOrUpdate(course);
                                mClickListener.onStopClick(course);
                            });
                            holder.download.setOnClickListener(v1 -> {
                                if (!isRefreshing) {
                                    mClickListener.onDownloadClick(course, true);
                                }
                            });
                        }
                    });
                }

                // This check runs after the downloading branch, so if both flags are set, this
                // branch's icon and listener win. A downloaded course either offers an update with
                // forUpdate true or shows the on-device icon with no click action.
                if (course.getOfflineModel().isDownloaded()) {
                    if (course.getOfflineModel().isCanUpdate()) {
                        holder.downloadProgress.setVisibility(View.INVISIBLE);
                        holder.download.setOnClickListener(v -> {
                            if (!isRefreshing) {
                                mClickListener.onDownloadClick(course, true);
                            }
                        });
                        holder.download.setImageResource(R.mipmap.icn_refresh_download);
                    } else {
                        holder.downloadProgress.setVisibility(View.INVISIBLE);
                        holder.download.setOnClickListener(null);
                        holder.download.setImageResource(R.mipmap.mobile_phone);
                    }
                }
            } else {
                // With no offline record, the button shows the plain download icon and starts a
                // fresh download with forUpdate false.
                holder.downloadProgress.setVisibility(View.INVISIBLE);
                holder.download.setImageResource(R.mipmap.icn_download);
                holder.download.setOnClickListener(v -> {
                    if (!isRefreshing) {
                        mClickListener.onDownloadClick(course, false);
                    }
                });
            }
        }
    }

    /**
     * Builds the date text from Unix seconds, multiplied by 1000 for Date. Start and end are
     * joined with " - ", where the end is the expiry date, or the deadline only when there is no
     * expiry. Example: start 0, expiry 0 and a deadline set gives just the deadline date; all zero
     * gives an empty string.
     */
    private String checkDate(CourseModel course) {
        String dateStr = "";
        if (course.getStartDate() > 0) {
            dateStr = formatter.format(new Date(course.getStartDate() * 1000));
        }
        if (course.getExpireDate() > 0) {
            if (dateStr.equals("")) {
                dateStr = formatter.format(new Date(course.getExpireDate() * 1000));
            } else {
                dateStr = dateStr + " - " + formatter.format(new Date(course.getExpireDate() * 1000));
            }
        } else if (course.getDeadline() > 0) {
            if (dateStr.equals("")) {
                dateStr = formatter.format(new Date(course.getDeadline() * 1000));
            } else {
                dateStr = dateStr + " - " + formatter.format(new Date(course.getDeadline() * 1000));
            }
        }
        return dateStr;
    }

    @Override
    public int getItemCount() {
        return mCourses.size();
    }

    /**
     * Holds the views of one item_my_course card, looked up once per inflated view.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView courseName;
        private final CardView root;
        private final TextView courseDate;
        private final ImageView courseImage;
        private final ImageView courseImageTint;
        private final ImageView download;
        private final ProgressBar progressBar;
        private final DonutProgress downloadProgress;
        private final TextView tvProgress;

        ViewHolder(View v) {
            super(v);
            courseName = v.findViewById(R.id.tv_course_name);
            root = v.findViewById(R.id.cl_root);
            courseDate = v.findViewById(R.id.tv_exp_date);
            courseImage = v.findViewById(R.id.img_course);
            courseImageTint = v.findViewById(R.id.img_course_tint);
            download = v.findViewById(R.id.img_download);
            progressBar = v.findViewById(R.id.progressBar);
            downloadProgress = v.findViewById(R.id.donut_progress);
            tvProgress = v.findViewById(R.id.tv_percent);
        }
    }

    /**
     * Card callbacks. forUpdate is true when downloading again a course that is downloaded with an
     * update available, or whose download was just stopped.
     */
    public interface ClickListener {
        void onCourseClick(int id);

        void onDownloadClick(CourseModel course, boolean forUpdate);

        void onStopClick(CourseModel course);
    }

    /**
     * INVISIBLE rather than GONE, so the button keeps its layout space.
     */
    private void hideDownloadBtn(ImageView download,ProgressBar progressBar) {
        download.setVisibility(View.INVISIBLE);
    }

    private void showDownloadBtn(ImageView download, ProgressBar progressBar) {
        download.setVisibility(View.VISIBLE);
    }
}
