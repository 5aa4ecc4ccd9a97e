/*
 * Grid adapter that shows each string of a word list in a word_grid_item cell, the same layout the
 * pack grid uses. getView inflates a new view for every position without reusing convertView and
 * sets its grid_item label to the string at that index. The -1 resource id given to super is never
 * used, since getView builds every view itself.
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

import java.util.ArrayList;

public class WordArrayAdapter extends ArrayAdapter<String> {

    private final Context context;
    private final ArrayList<String> values;

    public WordArrayAdapter(Context context, ArrayList<String> values) {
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
        // Position indexes the same list held by the superclass, so the adapter's count bounds it.
        String word = values.get(position);
        label.setText(word);

        return rowView;
    }
}
