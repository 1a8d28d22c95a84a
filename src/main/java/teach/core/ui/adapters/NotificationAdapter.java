/*
 * Shows notifications in a RecyclerView list with swipe-to-reveal rows and a multi-select edit
 * mode, and sends update and delete requests for them through two controllers. setHolderData fills
 * each row from a NotifModel and routes row taps and background taps to the ClickListener; outside
 * edit mode it also calls PatchNotifController.start with that notification's id each time a row
 * is bound. setEditMode, selectAll and deleteSelected change the models' selected flags or the
 * list itself, then redraw every row with notifyDataSetChanged. Both controllers are given the
 * OAuth token that the constructor reads once.
 */
package teach.core.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chauthai.swipereveallayout.SwipeRevealLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import teach.core.R;
import teach.core.api.push.DeleteNotifController;
import teach.core.api.push.PatchNotifController;
import teach.core.models.NotifModel;
import teach.core.utils.Consts;
import teach.core.utils.Prefs;

public class NotificationAdapter extends BaseAdapter<NotifModel, NotificationAdapter.ViewHolder> {
    private final List<NotifModel> mNotifications;
    private final ClickListener mClickListener;
    /**
     * Formats as a two-digit day, the month's short name in the device locale and a four-digit
     * year.
     */
    private final SimpleDateFormat formatter = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
    private final PatchNotifController mPatchController;
    private final DeleteNotifController deleteNotifController;
    /**
     * Read once at construction, so a token stored later in Prefs is not seen by this adapter.
     */
    private final String accessToken;
    /**
     * When true, rows show checkboxes and swiping is locked; read on every bind.
     */
    public boolean mIsEdit;
    /**
     * Tracks which way the next selectAll call toggles; it is not updated when single checkboxes
     * change.
     */
    private boolean isAllSelected;

    public interface ClickListener {
        void onNotifClick(NotifModel notifModel);

        void onNotifDelete(int pk, int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView accName;
        private final TextView accStatus;
        private final TextView date;
        private final RelativeLayout viewBackground;
        public ConstraintLayout viewForeground;
        private final ImageView accImg;
        private final CheckBox check;
        private final SwipeRevealLayout srLayout;

        ViewHolder(View v) {
            super(v);
            accName = (TextView) v.findViewById(R.id.tv_notif_name);
            accStatus = (TextView) v.findViewById(R.id.tv_notif_task);
            date = (TextView) v.findViewById(R.id.tv_notif_date);
            viewBackground = (RelativeLayout) v.findViewById(R.id.rl_back);
            viewForeground = v.findViewById(R.id.cl_root);
            accImg = (ImageView) v.findViewById(R.id.img_course);
            check = v.findViewById(R.id.check);
            srLayout = v.findViewById(R.id.sr_layout);
        }
    }

    /**
     * Keeps the caller's list reference, so the removals done in deleteSelected act on that same
     * list object.
     */
    public NotificationAdapter(List<NotifModel> notifications, ClickListener clickListener, Context context) {
        super(notifications, null);
        mClickListener = clickListener;
        mNotifications = notifications;
        accessToken = Prefs.getOauthToken(context);
        mPatchController = new PatchNotifController(null, context);
        deleteNotifController = new DeleteNotifController(null, context);
    }

    /**
     * Leaving edit mode clears every model's selection and resets the select-all toggle, so
     * re-entering starts with nothing checked.
     */
    public void setEditMode(boolean isEdit) {
        mIsEdit = isEdit;
        if (!isEdit) for (NotifModel model : mNotifications) model.setSelected(false);
        if (!isEdit) isAllSelected = false;
        notifyDataSetChanged();
    }

    /**
     * Toggles: the first call marks every model selected, the next one unmarks them all.
     */
    public void selectAll() {
        for (NotifModel model : mNotifications) model.setSelected(!isAllSelected);
        isAllSelected = !isAllSelected;
        notifyDataSetChanged();
    }

    /**
     * Gathers the ids of selected models, removes those models from the list, then passes the ids
     * to the delete controller; with nothing selected the id list is empty and is still passed on.
     */
    public void deleteSelected() {
        List<Integer> pkList = new ArrayList<>();
        List<NotifModel> modelsToDelete = new ArrayList<>();
        for (NotifModel model : mNotifications)
            if (model.isSelected()) {
                pkList.add(model.getId());
                modelsToDelete.add(model);
            }
        mNotifications.removeAll(modelsToDelete);
        deleteNotifController.start(pkList, accessToken);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_notification, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void setHolderData(ViewHolder holder, int position) {
        NotifModel model = mNotifications.get(position);
        if (model == null) return;
        // Resets the swipe state without animation, since a recycled row may still be open from
        // its previous item.
        holder.srLayout.close(false);
        holder.accName.setText(model.getTitle());
        // Both lambdas capture this model and position, so a tap reports the item bound here.
        holder.viewForeground.setOnClickListener(v -> mClickListener.onNotifClick(model));
        holder.viewBackground.setOnClickListener(v -> mClickListener.onNotifDelete(model.getId(), position));
        // created_at is multiplied by 1000 because Date takes milliseconds: 86400 becomes
        // 86,400,000 ms, one day after the epoch.
        holder.date.setText(formatter.format(new Date(model.getCreated_at() * 1000L)));
        holder.accStatus.setText(model.getBody());
        // Green is the default body colour; the deadline branch below may override it with yellow,
        // and a read status then overrides either with grey.
        holder.accStatus.setTextColor(ContextCompat.getColor(holder.accStatus.getContext(), R.color.main_green));
        // Picks the icon by matching icon_type against constants; a type that matches none leaves
        // the image view as it was on its previous bind.
        if (model.getIcon_type().equals(Consts.NOTIF_QQA)) {
            holder.accImg.setImageResource(R.mipmap.homework);
        } else if (model.getIcon_type().equals(Consts.NOTIF_QQD)) {
            holder.accImg.setImageResource(R.mipmap.course_fail);
        } else if (model.getIcon_type().equals(Consts.NOTIF_TCHECK)) {
            holder.accImg.setImageResource(R.mipmap.homework);
        } else if (model.getIcon_type().equals(Consts.NOTIF_TCOM)) {
            holder.accImg.setImageResource(R.mipmap.assignment);
        } else if (model.getIcon_type().equals(Consts.NOTIF_WTS)) {
            holder.accImg.setImageResource(R.mipmap.webinar_schedule);
        } else if (model.getIcon_type().equals(Consts.NOTIF_WM)) {
            holder.accImg.setImageResource(R.mipmap.webinar_live);
        } else if (model.getIcon_type().equals(Consts.NOTIF_CI)) {
            holder.accImg.setImageResource(R.mipmap.school);
        } else if (model.getIcon_type().equals(Consts.NOTIF_CCD)) {
            holder.accImg.setImageResource(R.mipmap.deadline);
            holder.accStatus.setTextColor(ContextCompat.getColor(holder.accStatus.getContext(), R.color.error_yellow));
        } else if (model.getIcon_type().equals(Consts.NOTIF_PAA)) {
            holder.accImg.setImageResource(R.mipmap.school);
        }
        if (model.getStatus().equals("read"))
            holder.accStatus.setTextColor(ContextCompat.getColor(holder.accStatus.getContext(), R.color.grey_icons));

        if (mIsEdit) {
            holder.check.setVisibility(View.VISIBLE);
            // Detaches the listener first so setChecked on a recycled view does not fire the
            // previous model's listener and change its selection.
            holder.check.setOnCheckedChangeListener(null);
            holder.check.setChecked(model.isSelected());
            holder.srLayout.setLockDrag(true);
        } else {
            mPatchController.start(model.getId(), accessToken);
            holder.check.setVisibility(View.GONE);
            holder.srLayout.setLockDrag(false);
        }
        // Attached after setChecked in both modes, so only user taps update this model's selected
        // flag.
        holder.check.setOnCheckedChangeListener((compoundButton, b) -> model.setSelected(b));
    }
}
