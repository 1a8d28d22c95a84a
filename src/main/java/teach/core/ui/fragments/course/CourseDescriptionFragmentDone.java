/*
 * Fills a course description screen from the fragment_description_done layout, using the course
 * held by the host CourseActivity. onCreateView binds the view fields through the generated
 * binding class. onActivityCreated then reads the course and passes each part to helpers that
 * return text and hide sections that have no data: date range, duration, competences, program
 * types and authors. If the activity or course is missing, the layout stays as inflated, and
 * failures while building author rows are ignored.
 */
package teach.core.ui.fragments.course;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import io.realm.RealmList;

import java.text.SimpleDateFormat;
import java.util.Date;

import teach.core.R;
import teach.core.R2;
import teach.core.models.Author;
import teach.core.models.Competence;
import teach.core.models.CourseModel;
import teach.core.ui.activities.CourseActivity;
import teach.core.utils.JSEditorUtil;
import teach.core.utils.RoundedCornersTransformation;

public class CourseDescriptionFragmentDone extends Fragment {

    /**
     * CourseDescriptionFragmentDone_ViewBinding fills these fields when ButterKnife.bind runs in
     * onCreateView. Each view is looked up by id, so every one must exist in the layout.
     */
    @BindView(R2.id.tv_date)
    TextView tvDate;
    @BindView(R2.id.tv_exp_date)
    TextView tvExpDate;
    @BindView(R2.id.img_exp_date)
    ImageView imgExpDate;
    @BindView(R2.id.tv_competence)
    TextView tvCompetence;
    @BindView(R2.id.img_competence)
    ImageView imgCompetence;
    @BindView(R2.id.tv_description)
    TextView tvDescription;
    @BindView(R2.id.tv_description_name)
    TextView tvDescriptionTitle;
    @BindView(R2.id.tv_authors)
    TextView tvAuthors;
    @BindView(R2.id.ll_root)
    LinearLayout llRoot;
    @BindView(R2.id.ll_root_editor)
    LinearLayout llRootEditor;
    @BindView(R2.id.ll_competence)
    LinearLayout llCompetence;
    @BindView(R2.id.ll_program)
    LinearLayout llProgram;
    @BindView(R2.id.ll_cert)
    LinearLayout llCert;
    @BindView(R2.id.exp_date_ll)
    LinearLayout llExpDate;
    @BindView(R2.id.tv_cert)
    TextView tvCert;
    @BindView(R2.id.tv_program)
    TextView tvProgram;

    /**
     * Gives day, abbreviated month and year in the default locale; only checkDate uses it.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("dd MMM yyyy");

    public CourseDescriptionFragmentDone() { }

    /**
     * The course comes from the host activity, so no arguments are passed.
     */
    public static CourseDescriptionFragmentDone newInstance() {
        return new CourseDescriptionFragmentDone();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fragment manager attaches the view to the container, so attachToRoot is false.
        final View v = inflater.inflate(R.layout.fragment_description_done, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(getContext());

        // Without a host activity or a course this returns early, leaving every view as the layout
        // defines it.
        if (getActivity() == null) return;
        // The host must be a CourseActivity, or the cast throws.
        CourseModel course = ((CourseActivity) getActivity()).course;

        if (course == null) return;

        // These setters must come after binding, because the helpers may also hide their sections.
        tvDate.setText(checkDate(course));
        tvExpDate.setText(checkExpireDate((int) course.getDuration()));
        tvCompetence.setText(checkCompetence(course.getCompetences()));
        // check for editor.js module
        if (course.isEditor_js()) {
            tvDescription.setVisibility(View.GONE);
            llRootEditor.setVisibility(View.VISIBLE);
            // For editor.js content the plain text view is hidden, and llRootEditor is shown and
            // passed with the content to a new JSEditorUtil, whose reference isn't kept.
            new JSEditorUtil(getActivity(), llRootEditor, course.getContent(),false);
        } else if (course.getDescription() == null || course.getDescription().isEmpty()) {
            tvDescription.setVisibility(View.GONE);
            tvDescriptionTitle.setVisibility(View.GONE);
        } else {
            String description = course.getDescription();
            // The non-breaking space entity and <br> tags are rewritten before Html.fromHtml
            // parses the markup.
            description = description.replaceAll("&nbsp;", " ");
            description = description.replaceAll("<br>", "\n");
            tvDescription.setText(Html.fromHtml(description));
        }
        // This only ever shows the certificate section; when isCert is false, the layout's own
        // visibility remains.
        if (course.isCert()) {
            llCert.setVisibility(View.VISIBLE);
        }
        tvProgram.setText(checkProgram(course.getCourse_types()));
        // Author rows are inflated with the local inflater built from the fragment's context.
        addAuthors(course.getAuthors(),course.getCustomAuthor(), inflater);
    }

    /**
     * The header is visible when authors has entries, but a non-empty customAuthor hides it and
     * replaces the per-author rows with one custom row. authors must be non-null, because size()
     * runs before the try block.
     */
    private void addAuthors(RealmList<Author> authors, String customAuthor, LayoutInflater inflater){
        if(authors.size()<1){
            tvAuthors.setVisibility(View.GONE);
        }else{
            tvAuthors.setVisibility(View.VISIBLE);
        }
        // Any exception while building author rows is swallowed. Rows already added stay, later
        // ones are skipped, and the custom-author step below still runs.
        try {
            // regular authors are shown only when no custom author is set
            if(authors.size()!=0 && (customAuthor == null || customAuthor.isEmpty())){
                for(int i=0; i<authors.size(); i++){
                    View item = inflater.inflate(R.layout.item_course_author, llRoot,false);
                    // Glide is tied to the row's context here, not the fragment's.
                    Glide.with(item.getContext())
                            .load(authors.get(i).getAvaUrl())
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .placeholder(R.mipmap.ava_stub)
                            .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(200,0, RoundedCornersTransformation.CornerType.ALL)))
                            .into((ImageView)item.findViewById(R.id.img_author));
                    ((TextView)item.findViewById(R.id.tv_author_name)).setText(authors.get(i).getFullname());
                    ((TextView)item.findViewById(R.id.tv_author_signature)).setText(authors.get(i).getSignature());
                    // All rows but the last hide their margin view; only the final row keeps it.
                    if(i+1<authors.size()){
                        item.findViewById(R.id.margin).setVisibility(View.GONE);
                    }
                    llRoot.addView(item);
                }
            }
        } catch (Exception ignore) {}
        // A non-empty custom author hides the header and adds one row holding only that text.
        if(customAuthor != null && !customAuthor.isEmpty()){
            tvAuthors.setVisibility(View.GONE);
            View item = inflater.inflate(R.layout.item_course_custom_author, llRoot,false);
            ((TextView)item.findViewById(R.id.tv_author_signature)).setText(customAuthor);
            llRoot.addView(item);
        }
    }

    /**
     * Joins type names with ", " and puts no separator after the last one. A null or empty list
     * hides the program section and its text and returns empty text.
     */
    private String checkProgram(RealmList<Competence> courseTypes){
        if(courseTypes == null || courseTypes.size()<1){
            llProgram.setVisibility(View.GONE);
            tvProgram.setVisibility(View.GONE);
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for(int i=0;i<courseTypes.size();i++){
            if(i<courseTypes.size()-1){
                builder.append(courseTypes.get(i).getName()+", ");
            }else{
                builder.append(courseTypes.get(i).getName());
            }
        }
        return builder.toString();
    }

    /**
     * The list must be non-null. With no competences, the competence text and icon are hidden
     * while llCompetence keeps its visibility.
     */
    private String checkCompetence(RealmList<Competence> competences){
        if(competences.size()<1){
            tvCompetence.setVisibility(View.GONE);
            imgCompetence.setVisibility(View.GONE);
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for(int i=0;i<competences.size();i++){
            if(i<competences.size()-1){
                builder.append(competences.get(i).getName()+", ");
            }else{
                builder.append(competences.get(i).getName());
            }
        }
        return builder.toString();
    }

    // duration is given in seconds
    private String checkExpireDate(int duration){
        // Shows the largest fitting unit with the next smaller remainder in brackets: minutes,
        // hours (minutes), days (hours), weeks (days) below 31 days, or months of 31 days (days).
        // Zero hides the duration row.
        int hours, minutes, days;
        if(duration==0){
            llExpDate.setVisibility(View.GONE);
            return "";
        }
        // Whole minutes only, so 90 seconds becomes 1 minute.
        duration=duration/60;
        if(duration<60){
            return getMinutes(duration);
        }
        // Example: 7200 seconds is 120 minutes, which gives 2 hours and 0 minutes.
        hours = duration/60;
        minutes = duration%60;
        if(hours<24){
            return getHours(hours)+" ("+getMinutes(minutes)+")";
        }
        // Example: 172800 seconds is 48 hours, which gives 2 days and 0 hours.
        days = hours/24;
        hours = hours%24;
        if(days<7){
            return getDays(days) + " ("+getHours(hours)+")";
        }
        // Days are split into weeks and a remainder first. hours*7+days rebuilds the original day
        // count, so the week branch covers 7 to 30 days; for example, 20 days is 2 weeks and 6
        // days.
        hours = days/7;
        days = days%7;
        if(hours*7+days<31){
            return getWeeks(hours)+" ("+getDays(days)+")";
        }
        // Example: 45 days is 6 weeks and 3 days, which rebuilds to 45 and gives 1 month of 31
        // days plus 14 days.
        days = hours*7+days;
        hours = days/31;
        days = days%31;
        return getMonth(hours)+" ("+getDays(days)+")";
    }

    /**
     * Values ending in 1 (except 11) use minute_1, ending in 2 to 4 (except 12 to 14) use
     * minute_2, everything else uses minute_5. The number is padded to two digits.
     */
    private String getMinutes(int min){
        if(min%10 == 1 && min%100 != 11){
            return String.format("%02d " + getResources().getString(R.string.minute_1), min);
        }else if(min%10>1&&min%10<5&&(min%100<12||min%100>14)){
            return String.format("%02d " + getResources().getString(R.string.minute_2), min);
        }else{
            return String.format("%02d " + getResources().getString(R.string.minute_5), min);
        }
    }

    /**
     * Uses the same plural test with the hour strings, so 1 gives "01 " plus hour_1.
     */
    private String getHours(int hours){
        if(hours%10 == 1 && hours%100 != 11){
            return String.format("%02d " + getResources().getString(R.string.hour_1), hours);
        }else if(hours%10>1&&hours%10<5&&(hours%100<12||hours%100>14)){
            return String.format("%02d " + getResources().getString(R.string.hour_2), hours);
        }else{
            return String.format("%02d " + getResources().getString(R.string.hour_5), hours);
        }
    }

    /**
     * Uses the same plural test with the day strings, so 5 gives "05 " plus day_5.
     */
    private String getDays(int days){
        if(days%10 == 1 && days%100 != 11){
            return String.format("%02d " + getResources().getString(R.string.day_1), days);
        }else if(days%10>1&&days%10<5&&(days%100<12||days%100>14)){
            return String.format("%02d " + getResources().getString(R.string.day_2), days);
        }else{
            return String.format("%02d " + getResources().getString(R.string.day_5), days);
        }
    }

    /**
     * Reached with 1 to 4 weeks from checkExpireDate, so only week_1 or week_2 is picked from
     * there.
     */
    private String getWeeks(int weeks){
        if(weeks%10 == 1 && weeks%100 != 11){
            return String.format("%02d " + getResources().getString(R.string.week_1), weeks);
        }else if(weeks%10>1&&weeks%10<5&&(weeks%100<12||weeks%100>14)){
            return String.format("%02d " + getResources().getString(R.string.week_2), weeks);
        }else{
            return String.format("%02d " + getResources().getString(R.string.week_5), weeks);
        }
    }

    /**
     * Uses the same plural test with the month strings, so 2 gives "02 " plus month_2.
     */
    private String getMonth(int month){
        if(month%10 == 1 && month%100 != 11){
            return String.format("%02d " + getResources().getString(R.string.month_1), month);
        }else if(month%10>1&&month%10<5&&(month%100<12||month%100>14)){
            return String.format("%02d " + getResources().getString(R.string.month_2), month);
        }else{
            return String.format("%02d " + getResources().getString(R.string.month_5), month);
        }
    }

    /**
     * Joins the start and end dates with " - ", using the expiry date if it is positive and
     * otherwise the deadline. Timestamps are seconds scaled to milliseconds. Dates of zero or
     * below are left out, and no dates give an empty string.
     */
    private String checkDate(CourseModel courseModel) {
        String date = "";
        if (courseModel.getStartDate() > 0) {
            date = formatter.format(new Date(courseModel.getStartDate() * 1000L));
        }
        if (courseModel.getExpireDate() > 0) {
            if (date.equals(""))
                date = formatter.format(new Date(courseModel.getExpireDate() * 1000L));
            else
                date = date + " - " + formatter.format(new Date(courseModel.getExpireDate() * 1000L));
        } else if (courseModel.getDeadline() > 0) {
            // An empty string at this point means there is no start date, so the deadline is shown
            // alone.
            if (date.equals(""))
                date = formatter.format(new Date(courseModel.getDeadline() * 1000L));
            else
                date = date + " - " + formatter.format(new Date(courseModel.getDeadline() * 1000L));
        }
        return date;
    }
}
