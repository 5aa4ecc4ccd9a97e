/*
 * Launches MainActivity twice under Robolectric. The second launch must reuse the seeded packs
 * without adding copies, and a tap must open the tapped pack's cards.
 */
package com.selbelia.sightwordsandphonicsapp.sightwordsandphonicsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.selbelia.sightwordsandphonicsapp.sightwordsandphonicsapp.model.DBHelper;
import com.selbelia.sightwordsandphonicsapp.sightwordsandphonicsapp.model.vo.PackVO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private GridView launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        return activity.findViewById(R.id.pack_grid);
    }

    @Test
    public void gridShowsStoredPacksOnceAndTapOpensThePack() {
        // The first launch seeds the database. The second launch must find the two stored packs
        // and insert nothing, which the size and log checks below confirm.
        launch();
        GridView grid = launch();
        assertEquals(2, grid.getChildCount());
        assertEquals("Pack1", ((TextView) grid.getChildAt(0)).getText().toString());
        assertEquals("Pack2", ((TextView) grid.getChildAt(1)).getText().toString());
        assertEquals(2, new DBHelper(grid.getContext()).getAllPacks().size());
        // No database call logged an error during either launch.
        assertTrue(ShadowLog.getLogsForTag("SQLiteDatabase").isEmpty());

        // Position 1 is the second cell, Pack2. The shadow records the started intent instead of
        // running it.
        grid.performItemClick(grid.getChildAt(1), 1, grid.getItemIdAtPosition(1));
        Intent started = shadowOf((MainActivity) grid.getContext()).getNextStartedActivity();
        assertEquals(WordSentenceCardActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Pack2", ((PackVO) started.getSerializableExtra("packvo")).getPackName());
        // Starting the card screen from the recorded intent shows that the extra is enough to open
        // pack 2 at its first word.
        WordSentenceCardActivity card =
                Robolectric.buildActivity(WordSentenceCardActivity.class, started).setup().get();
        assertEquals("said", ((TextView) card.findViewById(R.id.card_word)).getText().toString());
    }
}
