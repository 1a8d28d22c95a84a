/*
 * Lays out a survey as pager pages: a start page, one page per field, one page per label, then a
 * finish page. The constructor counts fields and labels once, and getItem maps a position to its
 * range; for 3 fields and 2 labels, totalAmount is 5 and totalSize 7, giving position 0 start, 1
 * to 3 fields, 4 and 5 labels, and 6 finish. getItem also records the fragment it just built in
 * public fields for callers.
 */
package teach.core.ui.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import teach.core.models.Survey;
import teach.core.ui.fragments.survey.FieldsFragment;
import teach.core.ui.fragments.survey.FragmentFinishSurvey;
import teach.core.ui.fragments.survey.FragmentStartSurvey;
import teach.core.ui.fragments.survey.LablesFragment;

public class SurveyPagerAdapter extends FragmentStatePagerAdapter {
    private Survey mSurvey;
    /**
     * Holds the fragment most recently built by getItem, which may be a preloaded neighbour rather
     * than the page on screen.
     */
    public Fragment currentFragment;
    public int lablesAmount;
    public int fieldsAmount;
    public int totalAmount;
    public int totalSize;
    public String fragmentName = "";
    /**
     * Set only when the finish page is built, so it stays null until then.
     */
    public FragmentFinishSurvey finishFragment;

    public SurveyPagerAdapter(Survey survey, FragmentManager fm) {
        super(fm);
        mSurvey = survey;
        this.fieldsAmount = mSurvey.getFields().size();
        this.lablesAmount = mSurvey.getLabels().size();
        this.totalAmount = fieldsAmount + lablesAmount;
        // 2 for start and end lables
        this.totalSize = this.totalAmount + 2;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            fragmentName = "FragmentStartSurvey";
            currentFragment = FragmentStartSurvey.newInstance();
        } else if (position > 0 && position < this.fieldsAmount + 1) {
            fragmentName = "FieldsFragment";
            // Gets the pager position, not an index into the field list: the first field page gets
            // 1.
            currentFragment = FieldsFragment.newInstance(position);
        } else if (position > 0 && position < this.totalAmount + 1) {
            fragmentName = "LablesFragment";
            // Likewise gets the pager position; with 3 fields the first label page gets 4.
            currentFragment = LablesFragment.newInstance(position);
        } else {
            fragmentName = "FragmentFinishSurvey";
            currentFragment = finishFragment = FragmentFinishSurvey.newInstance();
        }
        return currentFragment;
    }

    @Override
    public int getCount() {
        return totalSize;
    }
}
