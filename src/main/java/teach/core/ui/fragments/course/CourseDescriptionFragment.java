/*
 * Fills a course description screen from the course held by the host CourseActivity. onCreateView
 * inflates the layout and binds the annotated view fields. onActivityCreated then reads the course
 * and passes each part to a helper: checkDate builds the date range, checkExpireDate turns the
 * duration into a readable length, checkCompetence and checkProgram join names with commas, and
 * addAuthors adds author rows. Each helper returns text and, when its data is missing, hides its
 * own section, so the helpers both fill and shape the layout.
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

public class CourseDescriptionFragment extends Fragment {

    /**
     * Course read from the host activity in onActivityCreated; it stays null until then.
     */
    private CourseModel courseModel;

    /**
     * ButterKnife.bind fills these fields in onCreateView, so they can only be used after that
     * call. They are package-visible because ButterKnife's generated binder assigns them directly.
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
     * Gives a two-digit day, an abbreviated month name and a four-digit year in the default
     * locale. Only checkDate uses it.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("dd MMM yyyy");

    public CourseDescriptionFragment() { }

    /**
     * Takes no arguments, because the course comes from the host activity and not from a Bundle.
     */
    public static CourseDescriptionFragment newInstance() {
        return new CourseDescriptionFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        final View v = inflater.inflate(R.layout.fragment_description, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    /**
     * Runs after onCreateView, so the bound views already exist here.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(getContext());

        // The host must be a CourseActivity; with any other activity this cast throws.
        courseModel = ((CourseActivity) getActivity()).course;

        // With no course there is nothing to show, so the whole activity is closed before any view
        // is filled.
        if (courseModel == null) {
            getActivity().finish();
            return;
        }
        // The helper calls must stay after binding, because each one can change the visibility of
        // bound sections as well as return text.
        tvDate.setText(checkDate(courseModel));
        // The duration, in seconds, is narrowed to int before it is formatted.
        tvExpDate.setText(checkExpireDate((int) courseModel.getDuration()));
        tvCompetence.setText(checkCompetence(courseModel.getCompetences()));
        // check for editor.js module
        if (courseModel.isEditor_js()) {
            // Editor.js content replaces the plain description. The text view is hidden, and
            // llRootEditor is shown and handed, with the course content, to a new JSEditorUtil
            // whose reference isn't kept. The description title stays visible in this branch.
            tvDescription.setVisibility(View.GONE);
            llRootEditor.setVisibility(View.VISIBLE);
            new JSEditorUtil(getActivity(), llRootEditor, courseModel.getContent(),false);
        } else if (courseModel.getDescription() == null || courseModel.getDescription().isEmpty()) {
            // When there is no description at all, both the text and its title are hidden.
            tvDescription.setVisibility(View.GONE);
            tvDescriptionTitle.setVisibility(View.GONE);
        } else {
            String description = courseModel.getDescription();
            // The HTML non-breaking space entity becomes a plain space and <br> tags become
            // newlines before Html.fromHtml parses the rest.
            description = description.replaceAll("&nbsp;", " ");
            description = description.replaceAll("<br>", "\n");
            tvDescription.setText(Html.fromHtml(description));
        }
        // The certificate section is only ever shown here and never hidden, so when isCert is
        // false it keeps the visibility the layout gives it.
        if (courseModel.isCert()) {
            llCert.setVisibility(View.VISIBLE);
        }
        tvProgram.setText(checkProgram(courseModel.getCourse_types()));
        addAuthors(courseModel.getAuthors(),courseModel.getCustomAuthor(), inflater);
    }

    /**
     * Shows the author header whenever the list has entries. It then adds one row per author, or,
     * if customAuthor is non-empty, a single custom-author row instead, and in that case the
     * header is hidden again. size() is called on authors directly, so the list must be non-null.
     */
    private void addAuthors(RealmList<Author> authors, String customAuthor, LayoutInflater inflater){
        if(authors.size()<1){
            tvAuthors.setVisibility(View.GONE);
        }else{
            tvAuthors.setVisibility(View.VISIBLE);
        }
        // regular authors are shown only when no custom author is set
        if(authors.size()!=0 && (customAuthor == null || customAuthor.isEmpty())){
            for(int i=0;i<authors.size();i++){
                // Each row is inflated against llRoot to get its layout params, but it is attached
                // explicitly by the addView call below.
                View item = inflater.inflate(R.layout.item_course_author, llRoot,false);
                // The avatar is loaded with a crossfade, shows the ava_stub placeholder while
                // loading, and uses a RoundedCornersTransformation on ALL corners.
                Glide.with(getContext())
                        .load(authors.get(i).getAvaUrl())
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .placeholder(R.mipmap.ava_stub)
                        .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(200,0, RoundedCornersTransformation.CornerType.ALL)))
                        .into((ImageView)item.findViewById(R.id.img_author));
                ((TextView)item.findViewById(R.id.tv_author_name)).setText(authors.get(i).getFullname());
                ((TextView)item.findViewById(R.id.tv_author_signature)).setText(authors.get(i).getSignature());
                // Every row except the last hides its margin view. With three authors, rows 0 and
                // 1 lose it and only row 2 keeps it.
                if(i+1<authors.size()){
                    item.findViewById(R.id.margin).setVisibility(View.GONE);
                }
                llRoot.addView(item);
            }
        }
        // A custom author replaces the author list: the header is hidden and one row shows only
        // the custom text.
        if(customAuthor != null && !customAuthor.isEmpty()){
            tvAuthors.setVisibility(View.GONE);
            View item = inflater.inflate(R.layout.item_course_custom_author, llRoot,false);
            ((TextView)item.findViewById(R.id.tv_author_signature)).setText(customAuthor);
            llRoot.addView(item);
        }
    }

    /**
     * Joins course type names with ", ", so [A, B, C] gives "A, B, C". A null or empty list hides
     * both the program section and its text and returns an empty string.
     */
    private String checkProgram(RealmList<Competence> courseTypes){
        if(courseTypes == null || courseTypes.size()<1){
            llProgram.setVisibility(View.GONE);
            tvProgram.setVisibility(View.GONE);
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for(int i=0;i<courseTypes.size();i++){
            // The separator goes after every name except the last, so there is no trailing comma.
            if(i<courseTypes.size()-1){
                builder.append(courseTypes.get(i).getName()+", ");
            }else{
                builder.append(courseTypes.get(i).getName());
            }
        }
        return builder.toString();
    }

    /**
     * Joins competence names in the same way as checkProgram. With none, only llCompetence is
     * hidden.
     */
    private String checkCompetence(RealmList<Competence> competences){
        if(competences == null || competences.size()<1){
            llCompetence.setVisibility(View.GONE);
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
        // Picks the largest unit that fits and adds the next smaller remainder in brackets. Under
        // an hour it shows minutes only, under a day hours (minutes), under a week days (hours),
        // under 31 days weeks (days), and otherwise months of 31 days (days). The variable hours
        // is reused for the week and month counts.
        int hours, minutes, days;
        // Zero hides the duration row and returns empty text.
        if(duration==0){
            llExpDate.setVisibility(View.GONE);
            return "";
        }
        // Seconds become whole minutes and the remainder is dropped, so 59 seconds gives
        // getMinutes(0), which is "00 " plus minute_5.
        duration=duration/60;
        if(duration<60){
            return getMinutes(duration);
        }
        // Example: 5400 seconds is 90 minutes, which gives 1 hour and 30 minutes.
        hours = duration/60;
        minutes = duration%60;
        if(hours<24){
            return getHours(hours)+" ("+getMinutes(minutes)+")";
        }
        // Example: 90000 seconds is 1500 minutes, or 25 hours, which gives 1 day with 1 hour left.
        days = hours/24;
        hours = hours%24;
        if(days<7){
            return getDays(days) + " ("+getHours(hours)+")";
        }
        if(days<31){
            // Example: 20 days gives 2 weeks and 6 days.
            hours = days/7;
            days = days%7;
            return getWeeks(hours)+" ("+getDays(days)+")";
        }
        // Months count as 31 days, so 40 days gives 1 month and 9 days.
        hours = days/31;
        days = days%31;
        return getMonth(hours)+" ("+getDays(days)+")";
    }

    /**
     * Picks the plural string: values ending in 1 (but not 11) use minute_1, ending in 2 to 4 (but
     * not 12 to 14) use minute_2, everything else uses minute_5. The number is zero-padded to two
     * digits.
     */
    private String getMinutes(int min){
        if(min%10 == 1 && min%100 != 11){
            return String.format("%02d " + getResources().getString(R.string.minute_1), min);
        }else if(min%10>1&&min%10<5&&(min%100<10||min%100>=20)){
            return String.format("%02d " + getResources().getString(R.string.minute_2), min);
        }else{
            return String.format("%02d " + getResources().getString(R.string.minute_5), min);
        }
    }

    /**
     * Uses the same plural choice as getMinutes with the hour strings, so 3 gives "03 " plus
     * hour_2 and 12 gives hour_5.
     */
    private String getHours(int hours){
        if(hours%10 == 1 && hours%100 != 11){
            return String.format("%02d " + getResources().getString(R.string.hour_1), hours);
        }else if(hours%10>1&&hours%10<5&&(hours%100<10||hours%100>=20)){
            return String.format("%02d " + getResources().getString(R.string.hour_2), hours);
        }else{
            return String.format("%02d " + getResources().getString(R.string.hour_5), hours);
        }
    }

    /**
     * Uses the same plural choice with the day strings, so 21 uses day_1 and 11 uses day_5.
     */
    private String getDays(int days){
        if(days%10 == 1 && days%100 != 11){
            return String.format("%02d " + getResources().getString(R.string.day_1), days);
        }else if(days%10>1&&days%10<5&&(days%100<10||days%100>=20)){
            return String.format("%02d " + getResources().getString(R.string.day_2), days);
        }else{
            return String.format("%02d " + getResources().getString(R.string.day_5), days);
        }
    }

    /**
     * From checkExpireDate the count is always 1 to 4, because days are under 31, so only week_1
     * or week_2 is picked from there.
     */
    private String getWeeks(int weeks){
        if(weeks%10 == 1 && weeks%100 != 11){
            return String.format("%02d " + getResources().getString(R.string.week_1), weeks);
        }else if(weeks%10>1&&weeks%10<5&&(weeks%100<10||weeks%100>=20)){
            return String.format("%02d " + getResources().getString(R.string.week_2), weeks);
        }else{
            return String.format("%02d " + getResources().getString(R.string.week_5), weeks);
        }
    }

    /**
     * Uses the same plural choice with the month strings, so 1, 21 and 31 use month_1.
     */
    private String getMonth(int month){
        if(month%10 == 1 && month%100 != 11){
            return String.format("%02d " + getResources().getString(R.string.month_1), month);
        }else if(month%10>1&&month%10<5&&(month%100<10||month%100>=20)){
            return String.format("%02d " + getResources().getString(R.string.month_2), month);
        }else{
            return String.format("%02d " + getResources().getString(R.string.month_5), month);
        }
    }

    /**
     * Builds "start - end" from timestamps given in seconds, which are multiplied by 1000L to get
     * milliseconds. The end is the expiry date if it is positive and the deadline otherwise.
     * Values of zero or below are skipped, so a single positive date is shown alone and no dates
     * give an empty string.
     */
    private String checkDate(CourseModel item) {
        String date = "";
        if (item.getStartDate() > 0) {
            date = formatter.format(new Date(item.getStartDate() * 1000L));
        }
        if (item.getExpireDate() > 0) {
            // An empty string here means no start date was set, so the end is shown without the
            // dash.
            if (date.equals(""))
                date = formatter.format(new Date(item.getExpireDate() * 1000L));
            else
                date = date + " - " + formatter.format(new Date(item.getExpireDate() * 1000L));
        } else if (item.getDeadline() > 0) {
            if (date.equals(""))
                date = formatter.format(new Date(item.getDeadline() * 1000L));
            else
                date = date + " - " + formatter.format(new Date(item.getDeadline() * 1000L));
        }
        return date;
    }
}
