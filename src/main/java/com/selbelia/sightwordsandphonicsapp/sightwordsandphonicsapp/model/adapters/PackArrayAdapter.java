/*
 * Grid adapter that renders each PackVO as a single text cell showing its pack name. getView
 * inflates word_grid_item afresh for every position, ignoring convertView, and fills its grid_item
 * label from the same list given to the superclass. The -1 resource id passed to super is never
 * used, because getView supplies every view itself.
 */
package com.selbelia.sightwordsandphonicsapp.sightwordsandphonicsapp.model.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.selbelia.sightwordsandphonicsapp.sightwordsandphonicsapp.R;
import com.selbelia.sightwordsandphonicsapp.sightwordsandphonicsapp.model.vo.PackVO;

import java.util.ArrayList;

/**
 * Adapter that shows the pack names in the grid
 */

public class PackArrayAdapter extends ArrayAdapter<PackVO> {

    private final Context context;
    private final ArrayList<PackVO> values;

    public PackArrayAdapter(Context context, ArrayList<PackVO> values) {
        super(context, -1, values);
        this.context = context;
        this.values = values;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        LayoutInflater inflater =
                (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = inflater.inflate(R.layout.word_grid_item, parent, false);
        TextView label = rowView.findViewById(R.id.grid_item);
        PackVO packVO = values.get(position);
        // Shows getPackName rather than getName; it is the same value the card activity uses to
        // choose its JSON asset.
        label.setText(packVO.getPackName());

        return rowView;
    }
}
