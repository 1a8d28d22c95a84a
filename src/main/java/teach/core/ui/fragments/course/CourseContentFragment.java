/*
 * Builds the course outline screen inside a vertical LinearLayout, and rebuilds it on every
 * resume. For each section of the host CourseActivity's course, initView adds a numbered title, an
 * optional links row, notice blocks and one row per sorted material. Sections come from the course
 * itself when online, or from a cached OfflineModel found through Realm when offline. A row is
 * locked or opened by rules that mix course type, course status, publication, open dates and
 * progress in the previous section. Open rows start the matching screen for a result and register
 * their id in the activity's materialsOrder. The Realm opened in setData serves every lookup until
 * onDestroyView closes it.
 */
package teach.core.ui.fragments.course;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.Date;
import java.util.List;

import teach.core.App;
import teach.core.R;
import teach.core.models.Material;
import teach.core.models.MaterialProgress;
import teach.core.models.OfflineModel;
import teach.core.models.Section;
import teach.core.ui.activities.CourseActivity;
import teach.core.ui.activities.CourseLinksActivity;
import teach.core.ui.activities.MaterialActivity;
import teach.core.ui.activities.TaskActivity;
import teach.core.ui.activities.TestCheckingActivity;
import teach.core.ui.activities.materials.WebViewActivity;
import teach.core.ui.activities.polls.PollsActivity;
import teach.core.ui.activities.tests.TestInfoActivity;
import teach.core.ui.fragments.BaseFragment;
import teach.core.utils.Consts;
import teach.core.utils.InnerScroll;
import teach.core.utils.Prefs;
import teach.core.ui.activities.CourseLinksActivityKt;
import teach.core.ui.activities.polls.PollsActivityKt;

public class CourseContentFragment extends BaseFragment {

    /**
     * Container that initView empties and refills; every title, links row, notice block, material
     * row and divider is appended here in build order.
     */
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    /**
     * Scroll container whose vertical offset is copied to activity.scroll before a screen is
     * opened, and applied again 400 ms after each rebuild.
     */
    @BindView(R.id.nested_scroll_root)
    InnerScroll nsRoot;

    /**
     * Host activity, cast in setData and nulled in onDestroyView; it supplies course, type,
     * navigation, materialsOrder and scroll, and initView does nothing while it is null.
     */
    private CourseActivity activity;
    private Realm realm;
    /**
     * Course status read once in setData; the value "pending" keeps every material row locked,
     * both online and offline.
     */
    private String status = "";
    /**
     * Refreshed from the course on each initView before rows are built; when false for a
     * DONE_COURSE, addMaterial dims and disables every row.
     */
    private boolean isFullAccess = true;

    public static CourseContentFragment newInstance() {
        return new CourseContentFragment();
    }

    @Override
    protected void getData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_content;
    }

    @Override
    public void onDestroyView() {
        // Clearing the activity reference turns a later initView and the pending delayed scroll
        // into no-ops; the Realm is closed here because setData opened it.
        activity = null;
        if (realm != null) realm.close();
        super.onDestroyView();
    }

    @Override
    protected void setOnClickListener(View.OnClickListener listener) {
    }

    @Override
    protected SwipeRefreshLayout setSwipeRefreshLayout() {
        // No pull-to-refresh: the outline is rebuilt on every resume instead.
        return null;
    }

    @Override
    protected void setData(Bundle savedInstanceState) {
        // This Realm instance belongs to the fragment and is used for the MaterialProgress and
        // OfflineModel queries until onDestroyView closes it.
        realm = Realm.getDefaultInstance();
        this.activity = (CourseActivity) getActivity();
        // When the course is not set yet, status stays "", which counts as not pending.
        if (activity != null && activity.course != null)
            status = activity.course.getStatus();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The screens opened from rows are started for a result, so coming back runs this again
        // and the progress marks are re-read from Realm.
        initView();
    }

    /**
     * Rebuilds the whole outline from scratch; any exception is logged and leaves in place
     * whatever rows were added before it.
     */
    public void initView() {
        if (activity == null || activity.course == null) return;
        try {
            // Being online decides both where the sections come from and which lock rules apply;
            // the unpublished, opening-date and sequential notices are all skipped offline.
            boolean isOnline = App.isOnlineFastCheck();
            RealmList<Section> sections;
            if (isOnline) sections = activity.course.getSections();
            else {   // offline: take sections from the cached offline model
                // With no offline model attached, one is looked up by course id, attached, and the
                // course is written back so the link is stored; if none is found the method
                // returns with nothing shown.
                if (activity.course.getOfflineModel() == null) {
                    realm.executeTransaction(realm -> {
                        OfflineModel model = realm.where(OfflineModel.class)
                                .equalTo("courseId", activity.getCourseId()).findFirst();
                        if (model != null) {
                            activity.course.setOfflineModel(model);
                            realm.copyToRealmOrUpdate(activity.course);
                        }
                    });
                    if (activity.course.getOfflineModel() == null) return; // nothing to load
                }
                sections = activity.course.getOfflineModel().getSections();
            }
            isFullAccess = activity.course.isFullAccess();

            // Views and materialsOrder are cleared together, so repeated resumes neither duplicate
            // rows nor keep stale navigation entries.
            llRoot.removeAllViews();
            activity.materialsOrder.clear();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            for (int i = 0; i < sections.size(); i++) {
                boolean sectionNoMaterials = true;
                Section section = sections.get(i);
                // The index is zero-based here; addTitle shows section 0 as part 1.
                addTitle(section.getName(), inflater, i);
                if (!section.getLinks().isEmpty()) {
                    addLinkTitle(section, inflater);
                }

                boolean isAvailable = section.isAvailable();
                // For DONE_COURSE every section starts as available, though the open-date checks
                // below can still switch it off.
                if (activity.type == Consts.DONE_COURSE) isAvailable = true;

                boolean published = true;

                // Online, an unpublished section shows a notice and sets published to false, which
                // locks all its materials; clearing sectionNoMaterials stops the empty notice from
                // also appearing.
                if (!section.isIs_publish() && isOnline) {
                    published = false;
                    sectionNoMaterials = false;
                    addBlock(getResources().getString(R.string.section_not_published), inflater);
                }

                if (published && isOnline) {
                    long openedAt = section.getOpened_at();
                    // Dates are compared in seconds against now; example: opened_at 1000 seconds
                    // ahead adds a notice with that date and makes the section unavailable. The
                    // course start date is checked only once the section's own date has passed.
                    if (openedAt > System.currentTimeMillis() / 1000) {
                        addBlock(getResources().getString(R.string.section_will_open) + " " + getDate(openedAt), inflater);
                        sectionNoMaterials = false;
                        isAvailable = false;
                    } else if (activity.course.getStartDate() > System.currentTimeMillis() / 1000) {
                        addBlock(getResources().getString(R.string.section_will_open) + " " + getDate(activity.course.getStartDate()), inflater);
                        sectionNoMaterials = false;
                        isAvailable = false;
                    }
                }

                // Under sequential navigation, an unavailable section other than the first gets an
                // opens-in-order notice, but only when no other notice was added for it above.
                if (activity.navigation != null && activity.navigation.equals("sequential")
                        && isOnline && !isAvailable && i != 0 && sectionNoMaterials) {
                    addBlock(getResources().getString(R.string.section_will_open_consistently), inflater);
                    sectionNoMaterials = false;
                }

                // Order comes from the activity; null entries are skipped and do not count as
                // content.
                List<Material> sortedMaterials = activity.getSortedMaterials(section);
                for (Material material : sortedMaterials) {
                    if (material == null) continue;
                    sectionNoMaterials = false;
                    if (isOnline) {
                        boolean lock = true;
                        int mainType = material.getMainType();

                        // Evaluated as ALL_COURSE || (mainType 3 && DONE_COURSE && main category
                        // not scorm), since && binds tighter than ||; either case keeps the row
                        // locked. Otherwise the row opens only when the status is not pending, the
                        // section is available and published, and isSectionAvailable passes.
                        if (activity.type == Consts.ALL_COURSE || (material.getMainType() == 3 && activity.type == Consts.DONE_COURSE) &&
                                !material.getMainCategory().equals("scorm")) {
                            lock = true;
                        } else if ((status == null || !status.equals("pending")) && isAvailable &&
                                isSectionAvailable(sections, i) && published)
                            lock = false;
                        addMaterial(material, mainType, inflater, lock, material.getMainCategory());
                    } else {
                        // Offline, a row starts open and is locked for ALL_COURSE, for a pending
                        // status, or for a material type that is null or one of youtube, vimeo and
                        // iframe.
                        boolean lock = false;
                        int mainType = material.getMainType();
                        if (activity.type == Consts.ALL_COURSE || (status != null && status.equals("pending")) ||
                                (material.getType() == null || material.getType().equals("youtube") ||
                                        material.getType().equals("vimeo") || material.getType().equals("iframe")))
                            lock = true;
                        addMaterial(material, mainType, inflater, lock, material.getMainCategory());
                    }
                    // A divider follows every non-null material row, including the last one in a
                    // section.
                    addDivider(inflater);
                }
                // Shown only when the section produced neither a notice nor a non-null material.
                if (sectionNoMaterials)
                    addBlock(getResources().getString(R.string.section_has_no_materials), inflater);
            }
            // The restore is posted 400 ms after the rows are added; the null checks skip it once
            // onDestroyView has cleared the activity.
            nsRoot.postDelayed(() -> {
                if (nsRoot != null && activity != null) nsRoot.scrollTo(0, activity.scroll);
            }, 400);
        } catch (Exception e) {
            Log.e("CourseContentFragment", "initView", e);
        }
    }

    /**
     * Tells whether the section before position is finished. Free navigation and the first section
     * always pass. Otherwise any material, quiz or task of section position-1 whose stored
     * progress status is "new" blocks it. Items with no progress record or a null status are
     * ignored, so a section with no recorded progress passes. Example: position 2 inspects section
     * 1 only, never section 0.
     */
    private boolean isSectionAvailable(RealmList<Section> sections, int position) {
        if (activity != null && activity.navigation != null && activity.navigation.equals("free"))
            return true;
        else if (position == 0) return true;
        else {
            Section section = sections.get(position - 1);
            RealmList<Material> materials = section.getMaterials();
            for (int k = 0; k < materials.size(); k++) {
                MaterialProgress progress = realm.where(MaterialProgress.class)
                        .equalTo("id", materials.get(k).getId()).findFirst();
                if (progress == null || progress.getStatus() == null) continue;
                if (progress.getStatus().equals("new"))
                    return false;
            }
            RealmList<Material> quizzes = section.getQuizzes();
            for (int k = 0; k < quizzes.size(); k++) {
                MaterialProgress progress = realm.where(MaterialProgress.class)
                        .equalTo("id", quizzes.get(k).getId()).findFirst();
                if (progress == null || progress.getStatus() == null) continue;
                if (progress.getStatus().equals("new"))
                    return false;
            }
            RealmList<Material> tasks = section.getTasks();
            for (int k = 0; k < tasks.size(); k++) {
                MaterialProgress progress = realm.where(MaterialProgress.class)
                        .equalTo("id", tasks.get(k).getId()).findFirst();
                if (progress == null || progress.getStatus() == null) continue;
                if (progress.getStatus().equals("new"))
                    return false;
            }
            return true;
        }
    }

    /**
     * The title reads the localized part word, then part+1, a colon and the section name.
     */
    private void addTitle(String name, LayoutInflater inflater, int part) {
        View view = inflater.inflate(R.layout.item_course_content_title, llRoot, false);
        ((TextView) view.findViewById(R.id.tv_title)).setText(getString(R.string.part) + " "
                + (part + 1) + ": " + name);
        llRoot.addView(view);
    }

    /**
     * Called only for sections with links; tapping the row passes that section's link list to the
     * links screen.
     */
    private void addLinkTitle(Section section, LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.item_course_link_title, llRoot, false);
        // The links screen is started with request code CODE_COURSE_LINKS on baseActivity.
        view.setOnClickListener(v -> baseActivity.startActivityForResult(CourseLinksActivity.Companion.
                newIntent(baseActivity, section.getLinks()), CourseLinksActivityKt.CODE_COURSE_LINKS));
        llRoot.addView(view);
    }

    /**
     * Plain notice row used for the unpublished, not-yet-open, opens-in-order and empty-section
     * messages.
     */
    private void addBlock(String text, LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.item_course_content_block, llRoot, false);
        ((TextView) view.findViewById(R.id.tv_title)).setText(text);
        llRoot.addView(view);
    }

    /**
     * mainType selects the click action: 1 quiz, 2 task, 3 scorm, 4 link, 5 poll, anything else a plain
     * material. A locked row gets no listener and is drawn at half opacity.
     */
    private void addMaterial(Material material, int mainType, LayoutInflater inflater, boolean lock,
                             String mainCategory) {
        // The row shows the name and falls back to the title when the name is null or empty.
        View view = inflater.inflate(R.layout.item_course_content, llRoot, false);
        if (material.getName() != null && !material.getName().isEmpty())
            ((TextView) view.findViewById(R.id.tv_name)).setText(material.getName());
        else ((TextView) view.findViewById(R.id.tv_name)).setText(material.getTitle());
        ImageView icon = view.findViewById(R.id.icon);
        boolean inTest = false;
        // When the category is set, it chooses the icon, with the document icon as fallback.
        // Otherwise mainCategory chooses it, and an unmatched value leaves the icon unchanged.
        if (material.getCategory() != null && !material.getCategory().isEmpty() ) {
            switch (material.getCategory()) {
                case "mark_down":
                case "rich_text":
                case "document":
                    icon.setImageResource(R.mipmap.materials_doc);
                    break;
                case "audio":
                    icon.setImageResource(R.mipmap.materials_sound);
                    break;
                case "video":
                    icon.setImageResource(R.mipmap.materials_video);
                    break;
                default:
                    icon.setImageResource(R.mipmap.materials_doc);
                    break;
            }
        } else {
            switch (mainCategory) {
                case "link":
                case "scorm":
                    icon.setImageResource(R.mipmap.link);
                    break;
                case "quizze":
                    icon.setImageResource(R.mipmap.test);
                    break;
                case "task":
                    icon.setImageResource(R.mipmap.task);
                    break;
                case "poll":
                    icon.setImageResource(R.drawable.ic_polls);
                    break;
            }
        }
        // An array, so the click lambdas can read a value set after they are declared. It stays ""
        // unless progress is completed, passed or accepted; then "completed" is handed to the
        // opened screen.
        final String[] newStatus = {""};
        // Progress marks are skipped for ALL_COURSE, so newStatus stays "" and inTest stays false
        // there.
        if (activity.type != Consts.ALL_COURSE) {
            ImageView statusView = view.findViewById(R.id.status);
            MaterialProgress materialProgress = realm.where(MaterialProgress.class)
                    .equalTo("id", material.getId()).findFirst();
            if (materialProgress == null) statusView.setImageDrawable(null);
            else if (materialProgress.getStatus() == null) statusView.setImageDrawable(null);
            else if (materialProgress.getStatus().equals("completed") ||
                    materialProgress.getStatus().equals("passed") || materialProgress.getStatus().equals("accepted")) {
                statusView.setImageResource(R.mipmap.check_circle);
                newStatus[0] = "completed";
            }
            else if (materialProgress.getStatus().equals("failed") || materialProgress.getStatus().equals("declined"))
                statusView.setImageResource(R.mipmap.block);
            else if (materialProgress.getStatus().equals("new"))
                statusView.setImageDrawable(null);
            else if (materialProgress.getStatus().equals("checking")) {
                statusView.setImageResource(R.mipmap.clock);
                inTest = true;
            }
        }
        boolean finalInTest = inTest;
        // Each branch attaches its opener only when the row is unlocked; a locked row is drawn at
        // half opacity and ignores taps.
        if (mainType == 2) {
            if (!lock)
                view.setOnClickListener(v -> {
                    openTask(material.getId(), newStatus[0]);
                });
            else view.setAlpha(0.5f);
        } else if (mainType == 1) {
            if (!lock)
                view.setOnClickListener(v -> {
                    openQuizze(material.getId(), newStatus[0], finalInTest);
                });
            else view.setAlpha(0.5f);
        } else if (mainType == 3) {
            if (!lock)
                view.setOnClickListener(v -> {
                    openScorm(material.getId(), activity.course.getName(), newStatus[0]);
                });
            else view.setAlpha(0.5f);
        } else if (mainType == 4) {
            if (!lock)
                view.setOnClickListener(v -> {
                    openLink(material.getSource());
                });
            else view.setAlpha(0.5f);
        } else if (mainType == 5) {
            if (!lock)
                view.setOnClickListener(v -> {
                    openPolls(material.getId(), material.getName());
                });
            else view.setAlpha(0.5f);
        } else {
            if (!lock)
                view.setOnClickListener(v -> {
                    openMaterial(material.getId(), activity.course.getName(), newStatus[0]);
                });
            else view.setAlpha(0.5f);
        }
        // Applied after the branches so it overrides any listener set above: a DONE_COURSE without
        // full access shows every row dimmed and closed.
        if (activity.type == Consts.DONE_COURSE && !isFullAccess) {
            view.setOnClickListener(null);
            view.setAlpha(0.5f);
        }
        // An open row's item takes its place in the order that Next and previous follow.
        if (view.hasOnClickListeners()) activity.materialsOrder.put(material.getId(), mainType);

        llRoot.addView(view);
    }

    private void addDivider(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.item_filter_divider, llRoot, false);
        llRoot.addView(view);
    }


    /**
     * The id is sent under the scormId key rather than materialId, and hasNext is asked of the
     * activity before leaving. The scroll is saved so the rebuild on return can restore it.
     */
    private void openScorm(int materialId, String name, String status) {
        App.sCtx.sendAction("click", "aboutcourse_cart");
        Intent intent = new Intent(getActivity(), MaterialActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("scormId", materialId);
        bundle.putBoolean("hasNext", activity.hasNext(materialId));
        bundle.putString("status", status);
        bundle.putString("name", name);
        bundle.putInt("courseType", activity.type);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 0);
        saveScroll();
    }

    /**
     * Same pattern as openMaterial but with TaskActivity and no name; status is "completed" or "".
     */
    private void openTask(int materialId, String status) {
        App.sCtx.sendAction("click", "aboutcourse_cart");
        Intent intent = new Intent(getActivity(), TaskActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("materialId", materialId);
        bundle.putBoolean("hasNext", activity.hasNext(materialId));
        bundle.putString("status", status);
        bundle.putInt("courseType", activity.type);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 0);
        saveScroll();
    }

    /**
     * Uses the course id kept in Prefs when the activity has no course. Unlike the other openers
     * it sends no click action.
     */
    private void openPolls(int materialId, String name) {
        int courseId = activity.course != null ? activity.course.getId() : Prefs.getCurrentCourse(getActivity());
        activity.startActivityForResult(PollsActivity.Companion.newIntent(baseActivity, courseId,
                materialId, name), PollsActivityKt.CODE_POLLS);
        saveScroll();
    }

    /**
     * inTest, true only for a "checking" status, picks TestCheckingActivity, which gets just the
     * quiz id and hasNext. Otherwise TestInfoActivity also gets the course id, status and course
     * type.
     */
    private void openQuizze(int materialId, String status, boolean inTest) {
        App.sCtx.sendAction("click", "aboutcourse_cart");
        Intent intent;
        if (!inTest) {
            int courseId = activity.course != null ? activity.course.getId() : Prefs.getCurrentCourse(getActivity());
            intent = new Intent(getActivity(), TestInfoActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("quizzeId", materialId);
            bundle.putBoolean("hasNext", activity.hasNext(materialId));
            Log.d("TestResultsActivity", "CourseContentFragment courseId " + courseId);
            bundle.putInt("courseId", courseId);
            bundle.putString("status", status);
            bundle.putInt("courseType", activity.type);
            intent.putExtras(bundle);
            activity.startActivityForResult(intent, 0);
        } else {
            intent = new Intent(getActivity(), TestCheckingActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("quizzeId", materialId);
            bundle.putBoolean("hasNext", activity.hasNext(materialId));
            intent.putExtras(bundle);
            activity.startActivityForResult(intent, 0);
        }
        saveScroll();
    }

    /**
     * The plain-material opener, used for any mainType outside 1 to 5; the course name travels
     * with the id.
     */
    private void openMaterial(int materialId, String name, String status) {
        App.sCtx.sendAction("click", "aboutcourse_cart");
        Intent intent = new Intent(getActivity(), MaterialActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("materialId", materialId);
        bundle.putBoolean("hasNext", activity.hasNext(materialId));
        bundle.putString("name", name);
        bundle.putString("status", status);
        bundle.putInt("courseType", activity.type);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 0);
        saveScroll();
    }

    /**
     * Wraps the link in an iframe page and hands that HTML to WebViewActivity as the source extra.
     * This opener neither sends a click action nor saves the scroll position.
     */
    private void openLink(String link) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        Bundle b = new Bundle();
        // escape the link so it cannot break out of the src attribute
        String safeLink = link == null ? null : TextUtils.htmlEncode(link);
        String source = "<html><!DOCTYPE html><html> <head> <meta charset=\"UTF-8\"><meta name=\"viewport\" />"
                + " <meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"></head> <body style=\"background:rgb(39,52,68);margin:0 0 0 0; "
                + "padding:0 0 0 0;overflow:hidden\"><iframe webkitallowfullscreen allowfullscreen mozallowfullscreen "
                + "width=\"100%\" height=\"100%\" scrolling=\"yes\" border=0 src=\"" + safeLink + "\" frameborder=\"0\"></iframe></body></html>";
        b.putString("source", source);
        intent.putExtras(b);
        activity.startActivityForResult(intent, 0);
    }

    /**
     * Called after every opener except openLink, so the rebuild on return scrolls back near the
     * tapped row.
     */
    private void saveScroll() {
        activity.scroll = nsRoot.getScrollY();
    }

    /**
     * date is in seconds, so it is multiplied by 1000 for Date. "HH" is a 24-hour clock.
     */
    private String getDate(long date) {
        Date d = new Date(date * 1000);
        return DateFormat.format("dd/MM/yyyy HH:mm", d).toString();
    }
}
