/*
 * Shows the overview of a program in the program activity with the same date, description and
 * author rendering as ProgramDescriptionFragment, plus a duration line and the competence and
 * course-type lists. onCreateView binds the views and keeps the Unbinder, onDestroyView releases
 * them, and onActivityCreated fills everything from the program held by ProgramActivity. The check
 * helpers return display text and also hide the rows they cannot fill, so they must run while the
 * view is bound. The unit-word helpers read string resources and need an attached fragment.
 */
package teach.core.ui.fragments.program;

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
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import io.realm.RealmList;

import java.text.SimpleDateFormat;
import java.util.Date;

import teach.core.R;
import teach.core.models.Author;
import teach.core.models.Competence;
import teach.core.models.Program;
import teach.core.ui.activities.ProgramActivity;
import teach.core.utils.JSEditorUtil;
import teach.core.utils.RoundedCornersTransformation;

public class ProgramDescriptionFragmentDone extends Fragment {
    @BindView(R.id.tv_date) TextView tvDate;
    @BindView(R.id.tv_exp_date) TextView tvExpDate;
    @BindView(R.id.img_exp_date) ImageView imgExpDate;
    @BindView(R.id.tv_competence) TextView tvCompetence;
    @BindView(R.id.img_competence) ImageView imgCompetence;
    @BindView(R.id.tv_description) TextView tvDescription;
    @BindView(R.id.tv_description_name) TextView tvDescriptionTitle;
    @BindView(R.id.tv_authors) TextView tvAuthors;
    @BindView(R.id.ll_root) LinearLayout llRoot;
    @BindView(R.id.ll_root_editor) LinearLayout llRootEditor;
    @BindView(R.id.ll_competence) LinearLayout llCompetence;
    @BindView(R.id.ll_program) LinearLayout llProgram;
    @BindView(R.id.ll_cert) LinearLayout llCert;
    @BindView(R.id.exp_date_ll) LinearLayout llExpDate;
    @BindView(R.id.tv_cert) TextView tvCert;
    @BindView(R.id.tv_program) TextView tvProgram;

    private Program program;
    /**
     * Set in onCreateView and used once in onDestroyView.
     */
    private Unbinder unbinder;
    private SimpleDateFormat formatter = new SimpleDateFormat("dd MMM yyyy");

    public static ProgramDescriptionFragmentDone newInstance() {
        return new ProgramDescriptionFragmentDone();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the same layout as ProgramDescriptionFragment. The binding for this class
        // requires each of its extra ids, such as exp_date_ll, to exist in that layout.
        View view = inflater.inflate(R.layout.fragment_program_description, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields once the view is gone; unbinding a second time throws
        // IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        LayoutInflater inflater = LayoutInflater.from(getContext());

        // The host must be a ProgramActivity with its program already set.
        program = ((ProgramActivity) getActivity()).program;

        tvDate.setText(checkDate(program));
        // The finished_at value, narrowed to int, is passed as a count of seconds; zero hides the
        // duration row.
        tvExpDate.setText(checkExpireDate((int) program.getFinished_at()));
        tvCompetence.setText(checkCompetence(program.getCompetences()));
        if (program.isEditor_js()) {
            tvDescription.setVisibility(View.GONE);
            llRootEditor.setVisibility(View.VISIBLE);
            new JSEditorUtil(getActivity(), llRootEditor, program.getContent(), false);
        } else if (program.getDescription() != null && !program.getDescription().isEmpty()) {
            String description = program.getDescription().replaceAll("&nbsp;", " ");
            tvDescription.setText(Html.fromHtml(description));
        } else {
            tvDescription.setVisibility(View.GONE);
            tvDescriptionTitle.setVisibility(View.GONE);
        }
        // Course types are stored as Competence objects and are joined by name, the same way as
        // the competence list.
        tvProgram.setText(checkProgram(program.getCourse_types()));

        addAuthors(program.getAuthors(), null, inflater);
    }

    /**
     * Same row building as in ProgramDescriptionFragment: one row per author is appended to
     * llRoot, every row but the last hides its margin view, and an empty list hides the authors
     * heading.
     */
    private void addAuthors(RealmList<Author> authors, String customAuthor, LayoutInflater inflater) {
        if (authors.size() < 1) {
            tvAuthors.setVisibility(View.GONE);
        }

        if (authors.size() != 0 && (customAuthor == null || customAuthor.isEmpty())) {
            for (int i = 0; i < authors.size(); i++) {
                View v = inflater.inflate(R.layout.item_course_author, llRoot, false);

                Glide.with(getContext())
                        .load(authors.get(i).getAvaUrl())
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .placeholder(R.mipmap.ava_stub)
                        .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(200, 0, RoundedCornersTransformation.CornerType.ALL)))
                        .into((ImageView) v.findViewById(R.id.img_author));

                ((TextView) v.findViewById(R.id.tv_author_name)).setText(authors.get(i).getFullname());
                ((TextView) v.findViewById(R.id.tv_author_signature)).setText(authors.get(i).getSignature());
                if (i + 1 < authors.size()) {
                    v.findViewById(R.id.margin).setVisibility(View.GONE);
                }
                llRoot.addView(v);
            }
        }

        if (customAuthor != null && !customAuthor.isEmpty()) {
            View v = inflater.inflate(R.layout.item_course_custom_author, llRoot, false);
            ((TextView) v.findViewById(R.id.tv_author_signature)).setText(customAuthor);
            llRoot.addView(v);
        }
    }

    /**
     * Joins the names with ", " and no trailing separator, so entries A, B and C give "A, B, C". A
     * null or empty list hides the program row and its text and returns an empty string.
     */
    private String checkProgram(RealmList<Competence> list) {
        StringBuilder s = new StringBuilder();
        if(list == null || list.size() < 1) {
            llProgram.setVisibility(View.GONE);
            tvProgram.setVisibility(View.GONE);
        } else {
            for(int i = 0; i < list.size(); i++) {
                if (i < list.size() - 1) {
                    s.append(list.get(i).getName() + ", ");
                } else {
                    s.append(list.get(i).getName());
                }
            }
            return s.toString();
        }
        return "";
    }

    /**
     * Same joining as checkProgram, but the list must be non-null. An empty list hides the
     * competence text and icon rather than the program row.
     */
    private String checkCompetence(RealmList<Competence> list) {
        StringBuilder s = new StringBuilder();
        if(list.size() < 1) {
            tvCompetence.setVisibility(View.GONE);
            imgCompetence.setVisibility(View.GONE);
        } else {
            for(int i = 0; i<list.size(); i++) {
                if(i<list.size()-1) {
                    s.append(list.get(i).getName() + ", ");
                } else {
                    s.append(list.get(i).getName());
                }
            }
            return s.toString();
        }
        return "";
    }

    /**
     * Breaks a count of seconds into the largest fitting unit, with the next smaller unit in
     * brackets, using integer division throughout. 5400 s is 90 min, giving 01 hour (30 minutes);
     * 100000 s is 1666 min or 27 h, giving 1 day (3 hours). Under one minute the result is zero
     * minutes. Zero seconds hides the row and returns an empty string.
     */
    private String checkExpireDate(int seconds) {
        if(seconds == 0) {
            llExpDate.setVisibility(View.GONE);
        } else {
            int min = seconds / 60;
            if (min < 60) {
                return getMinutes(min);
            } else {
                int hours = min / 60;
                min = min % 60;
                if (hours < 24) {
                    return getHours(hours) + " (" + getMinutes(min) + ")";
                } else {
                    int days = hours / 24;
                    hours = hours % 24;
                    if (days < 7) {
                        return getDays(days) + " (" + getHours(hours) + ")";
                    } else {
                        // Seven days up to 30 are shown as weeks, with the 0–6 leftover days in
                        // brackets. 777600 s is 9 days, giving 1 week (2 days).
                        int weeks = days / 7;
                        if (days < 31) {
                            days = days % 7;
                            return getWeeks(weeks) + " (" + getDays(days) + ")";
                        } else {
                            // From 31 days on, a month counts as 31 days, so 40 days give 1 month
                            // (9 days).
                            int month = days / 31;
                            days = days % 31;
                            return getMonth(month) + " (" + getDays(days) + ")";
                        }
                    }
                }
            }
        }
        return "";
    }

    /**
     * The plural form is picked from the last two digits, and the unit words come from resources,
     * so the fragment must be attached. The resource text becomes part of the format pattern, so a '%' in
     * it would be parsed as a specifier.
     */
    private String getMinutes(int min) {
        // Values ending in 1 but not 11 (1, 21, 101) take the first form. Values ending in 2 to 4
        // but not 12 to 14 (3, 22, 34) take the second, and the rest (0, 5, 11, 13, 25) take the
        // third.
        if (min % 10 == 1 && min % 100 != 11){
            return String.format("%02d " + getResources().getString(R.string.minute_1), min);
        } else if (min % 10 > 1 && min % 10 < 5 && (min % 100 < 12 || min % 100 > 14)) {
            return String.format("%02d " + getResources().getString(R.string.minute_2), min);
        } else {
            return String.format("%02d " + getResources().getString(R.string.minute_5), min);
        }
    }

    /**
     * getHours, getDays, getWeeks and getMonth apply the same rule as getMinutes, each with its
     * own unit resources.
     */
    private String getHours(int hours) {
        if (hours % 10 == 1 && hours % 100 != 11){
            return String.format("%02d " + getResources().getString(R.string.hour_1), hours);
        } else if (hours % 10 > 1 && hours % 10 < 5 && (hours % 100 < 12 || hours % 100 > 14)) {
            return String.format("%02d " + getResources().getString(R.string.hour_2), hours);
        }else {
            return String.format("%02d " + getResources().getString(R.string.hour_5), hours);
        }
    }

    private String getDays(int days) {
        if (days % 10 == 1 && days % 100 != 11){
            return String.format("%02d " + getResources().getString(R.string.day_1), days);
        } else if (days % 10 > 1 && days % 10 < 5 && (days % 100 < 12 || days % 100 > 14)) {
            return String.format("%02d " + getResources().getString(R.string.day_2), days);
        }else {
            return String.format("%02d " + getResources().getString(R.string.day_5), days);
        }
    }

    private String getWeeks(int weeks) {
        if (weeks % 10 == 1 && weeks % 100 != 11){
            return String.format("%02d " + getResources().getString(R.string.week_1), weeks);
        } else if (weeks % 10 > 1 && weeks % 10 < 5 && (weeks % 100 < 12 || weeks % 100 > 14)) {
            return String.format("%02d " + getResources().getString(R.string.week_2), weeks);
        }else {
            return String.format("%02d " + getResources().getString(R.string.week_5), weeks);
        }
    }

    private String getMonth(int month) {
        if (month % 10 == 1 && month % 100 != 11){
            return String.format("%02d " + getResources().getString(R.string.month_1), month);
        } else if (month % 10 > 1 && month % 10 < 5 && (month % 100 < 12 || month % 100 > 14)) {
            return String.format("%02d " + getResources().getString(R.string.month_2), month);
        }else {
            return String.format("%02d " + getResources().getString(R.string.month_5), month);
        }
    }

    /**
     * Same range as in ProgramDescriptionFragment: second-based timestamps are scaled to
     * milliseconds, the dash appears only when both are positive, and the result is empty when
     * neither is.
     */
    private String checkDate(Program program) {
        String dateToShow = "";
        if (program.getStarted_at() > 0) {
            dateToShow = formatter.format(new Date(program.getStarted_at() * 1000));
        }
        if (program.getFinished_at() > 0) {
            if (dateToShow.equals("")) {
                dateToShow = formatter.format(new Date(program.getFinished_at() * 1000));
            } else {
                dateToShow += " - " + formatter.format(new Date(program.getFinished_at() * 1000));
            }
        }
        return dateToShow;
    }
}
