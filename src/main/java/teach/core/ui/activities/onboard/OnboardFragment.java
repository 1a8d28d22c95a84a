/*
 * Shows one onboarding step. The factory stores the step position in the fragment's arguments,
 * onCreateView inflates the layout and binds the views, and onActivityCreated reads the position
 * back to pick an image and a text. Binding must finish before the switch runs, because the switch
 * writes into the bound views.
 */
package teach.core.ui.activities.onboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import teach.core.R;

public class OnboardFragment extends Fragment {

    @BindView(R.id.img_tutor)
    ImageView imgTutor;
    @BindView(R.id.xeo_img_tutor)
    ImageView xeoImg;
    @BindView(R.id.tv_step)
    TextView tvStep;

    /**
     * onActivityCreated expects the arguments bundle to exist, so instances should be built
     * through this factory rather than the bare constructor.
     */
    public static OnboardFragment newInstance(int position) {
        Bundle args = new Bundle();
        args.putInt("position", position);
        OnboardFragment fragment = new OnboardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_onboard, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Position 2 shows the onboard_4 string. Any position outside 0 to 2 matches no case and
        // leaves the layout's own image and text unchanged.
        switch (getArguments().getInt("position", 0)) {
            case 0:
                imgTutor.setImageResource(R.mipmap.onboard_courses);
                tvStep.setText(R.string.onboard_1);
                break;
            case 1:
                imgTutor.setImageResource(R.mipmap.folder);
                tvStep.setText(R.string.onboard_2);
                break;
            case 2:
                imgTutor.setImageResource(R.mipmap.password);
                tvStep.setText(R.string.onboard_4);
                break;
        }
    }
}
