/*
 * Shows the stored word packs in a grid and opens the tapped one as word cards. On the first run
 * the database has no packs, so it stores one pack for each asset named pack<digits>.json and then
 * reloads the list. The same packs list feeds the adapter and the click listener, so a grid
 * position is always an index into it. The tapped PackVO travels to WordSentenceCardActivity as
 * the "packvo" extra.
 */
package com.selbelia.sightwordsandphonicsapp.sightwordsandphonicsapp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.selbelia.sightwordsandphonicsapp.sightwordsandphonicsapp.model.DBHelper;
import com.selbelia.sightwordsandphonicsapp.sightwordsandphonicsapp.model.adapters.PackArrayAdapter;
import com.selbelia.sightwordsandphonicsapp.sightwordsandphonicsapp.model.vo.PackVO;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Launcher activity: shows the word packs in a grid and opens the picked one as word cards.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        DBHelper dbHelper = new DBHelper(this);
        final ArrayList<PackVO> packs = dbHelper.getAllPacks();
        // First run: store one pack per packN.json asset.
        if (packs.isEmpty()) {
            try {
                for (String file : getAssets().list("")) {
                    // matches() must fit the whole name, so "pack.json" and "pack1.json.bak" are
                    // skipped.
                    if (file.matches("pack\\d+\\.json")) {
                        // For "pack12.json", removing the non-digits leaves "12", which gives id
                        // 12, name "Pack 12", pack name "Pack12" and last field 1.
                        int id = Integer.parseInt(file.replaceAll("\\D", ""));
                        dbHelper.insertPack(new PackVO(id, "Pack " + id, "Pack" + id, 1));
                    }
                }
            } catch (IOException e) {
                // A failed listing ends the loop early, but any packs inserted so far are kept and
                // are still reloaded below.
                e.printStackTrace();
            }
            // The new rows go into the same list object because the final variable is captured by
            // the click listener.
            packs.addAll(dbHelper.getAllPacks());
        }

        GridView grid = findViewById(R.id.pack_grid);
        grid.setAdapter(new PackArrayAdapter(this, packs));
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent in = new Intent(MainActivity.this, WordSentenceCardActivity.class);
                // The test reads this extra back with getSerializableExtra.
                in.putExtra("packvo", packs.get(position));
                startActivity(in);
            }
        });
    }
}
