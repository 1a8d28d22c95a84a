/*
 * Shows a program's overview inside the program activity: once the activity exists it takes the
 * program held by ProgramActivity and fills the date range, the description, the navigation mode
 * and a list of author rows. ButterKnife binds the view fields in onCreateView, so they can be
 * used only after that call. The description comes from editor content handed to JSEditorUtil, or
 * from HTML text, or is hidden when neither is present. The date and author helpers work only on
 * what they are passed.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import io.realm.RealmList;

import java.text.SimpleDateFormat;
import java.util.Date;

import teach.core.R;
import teach.core.models.Author;
import teach.core.models.Program;
import teach.core.ui.activities.ProgramActivity;
import teach.core.utils.JSEditorUtil;
import teach.core.utils.RoundedCornersTransformation;

public class ProgramDescriptionFragment extends Fragment {
    @BindView(R.id.tv_date) TextView tvDate;
    @BindView(R.id.tv_description) TextView tvDescription;
    @BindView(R.id.tv_description_name) TextView tvDescriptionTitle;
    @BindView(R.id.tv_authors) TextView tvAuthors;
    @BindView(R.id.ll_root) LinearLayout llRoot;
    @BindView(R.id.ll_root_editor) LinearLayout llRootEditor;
    @BindView(R.id.tv_navigation) TextView tvNavigation;

    private Program program;
    /**
     * Pattern gives the day, the abbreviated month name and a four-digit year. Month names follow
     * the device's default locale because no Locale is passed.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("dd MMM yyyy");

    /**
     * Returns a new fragment with no arguments bundle; all of its data comes from the host
     * activity later.
     */
    public static ProgramDescriptionFragment newInstance(boolean isBadge) {
        return new ProgramDescriptionFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_program_description, container, false);
        // Fills the @BindView fields from the inflated view; a lookup throws if the layout lacks
        // any bound id.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        LayoutInflater inflater = LayoutInflater.from(getContext());

        // The host must be a ProgramActivity whose program is already set, or the cast or the
        // later calls on program fail.
        program = ((ProgramActivity) getActivity()).program;

        tvDate.setText(checkDate(program));

        // Editor-format content takes priority over the HTML description: the plain text view is
        // hidden and the editor container is shown instead.
        if (program.isEditor_js()) {
            tvDescription.setVisibility(View.GONE);
            llRootEditor.setVisibility(View.VISIBLE);
            new JSEditorUtil(getActivity(), llRootEditor, program.getContent(), false);
        } else if (program.getDescription() != null && !program.getDescription().isEmpty()) {
            // Non-breaking space entities become plain spaces before HTML parsing, and <br> tags
            // are left for the parser to render as line breaks.
            String description = program.getDescription().replaceAll("&nbsp;", " ");
            tvDescription.setText(Html.fromHtml(description));
        } else {
            tvDescription.setVisibility(View.GONE);
            tvDescriptionTitle.setVisibility(View.GONE);
        }
        // Only the exact value "free" selects the free-navigation text; any other non-null value
        // selects the sequential text. A null value, or a null met inside the block, falls back to
        // free navigation.
        try {
            if (program != null && program.getNavigation() != null) {
                if (program.getNavigation().equals("free")) {
                    tvNavigation.setText(R.string.program_free_nav);
                } else {
                    tvNavigation.setText(R.string.program_seq_nav);
                }
            }else {
                tvNavigation.setText(R.string.program_free_nav);
            }
        } catch (NullPointerException e) {
            tvNavigation.setText(R.string.program_free_nav);
            e.printStackTrace();
        }
        // No custom author is passed, so the rows come from the program's own author list.
        addAuthors(program.getAuthors(), null, inflater);
    }

    /**
     * Appends one inflated row per author to llRoot, loading each avatar with a rounded-corner
     * transform and a placeholder. A non-empty customAuthor replaces the list with a single custom
     * row, and an empty list hides the authors heading.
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
                // Every row except the last hides its margin view, so with three authors only the
                // third row keeps it.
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
     * %02d pads to two digits, so 7 becomes "07". The word form follows the value: those ending in
     * 1, such as 1, 11 and 21, take the first form, 2 to 4 take the second, and all others take
     * the third.
     */
    private String getMinutes(int min) {
        if (min % 10 == 1) {
            return String.format("%02d минута", min);
        } else if (min > 1 && min < 5) {
            return String.format("%02d минуты", min);
        } else {
            return String.format("%02d минут", min);
        }
    }

    /**
     * getHours, getDays, getWeeks and getMonth make the same three-way choice as getMinutes, each
     * with its own unit words.
     */
    private String getHours(int hours) {
        if (hours % 10 == 1) {
            return String.format("%02d час", hours);
        } else if (hours > 1 && hours < 5) {
            return String.format("%02d часа", hours);
        }else {
            return String.format("%02d часов", hours);
        }
    }

    private String getDays(int days) {
        if (days % 10 == 1) {
            return String.format("%02d день", days);
        } else if (days > 1 && days < 5) {
            return String.format("%02d дня", days);
        }else {
            return String.format("%02d дней", days);
        }
    }

    private String getWeeks(int weeks) {
        if (weeks % 10 == 1) {
            return String.format("%02d неделя", weeks);
        } else if (weeks > 1 && weeks < 5) {
            return String.format("%02d недели", weeks);
        }else {
            return String.format("%02d недель", weeks);
        }
    }

    private String getMonth(int month) {
        if (month % 10 == 1) {
            return String.format("%02d месяц", month);
        } else if (month > 1 && month < 5) {
            return String.format("%02d месяца", month);
        }else {
            return String.format("%02d месяцев", month);
        }
    }

    /**
     * Builds "start - finish" from second-based timestamps, multiplied by 1000 for Date's
     * milliseconds. A side that is zero or negative is dropped along with the dash, and when both
     * are missing the result is an empty string.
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
