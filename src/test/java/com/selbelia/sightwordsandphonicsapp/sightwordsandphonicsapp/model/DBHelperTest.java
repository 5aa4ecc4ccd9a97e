/*
 * Inserts two packs, updates the second one by id, and then checks that only that row changed.
 * getAllPacks is expected to return the packs in id order 1, 2.
 */
package com.selbelia.sightwordsandphonicsapp.sightwordsandphonicsapp.model;

import static org.junit.Assert.assertEquals;

import com.selbelia.sightwordsandphonicsapp.sightwordsandphonicsapp.model.vo.PackVO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class DBHelperTest {

    @Test
    public void updateChangesOnlyTheStoredPackWithTheSameId() {
        DBHelper db = new DBHelper(RuntimeEnvironment.getApplication());
        db.insertPack(new PackVO(1, "Pack 1", "Pack1", 1));
        db.insertPack(new PackVO(2, "Pack 2", "Pack2", 0));
        // The update finds its row by id 2. The name and pack name are unchanged and only the last
        // field goes from 0 to 1.
        db.updatePack(new PackVO(2, "Pack 2", "Pack2", 1));

        ArrayList<PackVO> packs = db.getAllPacks();
        assertEquals(2, packs.size());
        // Pack 1 keeps its values after the update to pack 2.
        assertEquals("Pack1", packs.get(0).getPackName());
        assertEquals(2, packs.get(1).getId());
        assertEquals("Pack 2", packs.get(1).getName());
        assertEquals(1, packs.get(1).getunlocked());
    }
}
