/*
 * Checks that WordArrayAdapter puts the string at a given position into the item's grid_item
 * TextView.
 */
package com.selbelia.sightwordsandphonicsapp.sightwordsandphonicsapp.model.adapters;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.GridView;
import android.widget.TextView;

import com.selbelia.sightwordsandphonicsapp.sightwordsandphonicsapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class WordArrayAdapterTest {

    @Test
    public void eachItemShowsItsWord() {
        Context context = RuntimeEnvironment.getApplication();
        WordArrayAdapter adapter = new WordArrayAdapter(context, new ArrayList<>(Arrays.asList("the", "and")));
        GridView grid = new GridView(context);
        // A null convertView makes the adapter build a new item view. The GridView serves only as
        // its parent.
        TextView item = adapter.getView(1, null, grid).findViewById(R.id.grid_item);
        assertEquals("and", item.getText().toString());
    }
}
