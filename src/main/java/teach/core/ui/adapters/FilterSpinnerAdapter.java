/*
 * Array adapter for spinner strings that applies one font, loaded from the app's assets, to both
 * the closed spinner view and each drop-down row.
 */
package teach.core.ui.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class FilterSpinnerAdapter extends ArrayAdapter<String> {
    /**
     * Field initializers run after the super constructor, so getContext() already returns the
     * context here, and the font is loaded once per adapter.
     */
    Typeface font = Typeface.createFromAsset(getContext().getAssets(), "fonts/google_sans_regular.ttf");

    public FilterSpinnerAdapter(Context context, int textViewResourceId, String[] objects){
        super(context, textViewResourceId, objects);
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // This cast, and the one in getDropDownView, requires the row layout passed to the
        // constructor to be a TextView.
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setTypeface(font);
        return view;
    }
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView spinnerView  = (TextView) super.getDropDownView(position, convertView, parent);
        spinnerView.setTypeface(font);
        return spinnerView;
    }
}
