package com.selbelia.sightwordsandphonicsapp.sightwordsandphonicsapp.model;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.selbelia.sightwordsandphonicsapp.sightwordsandphonicsapp.model.vo.PackVO;

import java.util.ArrayList;

/**
 * DB helper class to maintain different words pack
 */
public class DBHelper extends SQLiteOpenHelper {

    //Name of the database
    public static final String DB_NAME = "packs.db" ;

    // table name
    public static final String PACK_TABLE_NAME = "packs";

    // column names
    public static final String PACK_ID = "id";
    public static final String PACK_NAME = "packname";
    public static final String NAME = "name";
    public static final String UNLOCKED = "unlocked";

    /**
     * Constructor
     */
    public DBHelper(Context context)
    {
        // Schema version 1; raising it calls onUpgrade, which currently changes nothing.
        super(context, DB_NAME, null, 1);
    }

    /**
     * Create the tables in database
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // pack id, name, pack name and whether the pack is unlocked.
        db.execSQL("create table packs " +
                "(id integer primary key,name text,packname text,unlocked integer);");
    }

    /**
     * Not used as of now.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Insert a new pack to the db.
     * @param pack - Pack to be inserted.
     * @return always true
     */
    public boolean insertPack  (PackVO pack)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(PACK_ID, pack.getId());
        contentValues.put(PACK_NAME, pack.getPackName());
        contentValues.put(NAME, pack.getName());
        contentValues.put(UNLOCKED, pack.getunlocked());
        // The insert result is ignored; a duplicate id fails the insert yet still returns true.
        db.insert(PACK_TABLE_NAME, null, contentValues);
        return true;
    }

    /**
     * Update the stored pack with the same id.
     * @return always true
     */
    public boolean updatePack  (PackVO pack)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(PACK_ID, pack.getId());
        contentValues.put(PACK_NAME, pack.getPackName());
        contentValues.put(NAME, pack.getName());
        contentValues.put(UNLOCKED, pack.getunlocked());
        // Rows are matched by id; if none match, nothing is changed and true is still returned.
        db.update(PACK_TABLE_NAME, contentValues, "id = ?", new String[] { Integer.toString(pack.getId())} );
        return true;
    }

    /**
     * get list of all packs stored in the database.
     */
    public ArrayList<PackVO> getAllPacks(){
        ArrayList<PackVO> packVOArrayList = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        // The cursor is closed once the rows are read.
        Cursor res =  db.rawQuery( "select * from packs", null );
        // On an empty table moveToFirst leaves the cursor after the last row, so the loop is
        // skipped and an empty list returned.
        res.moveToFirst();

        while(res.isAfterLast() == false){
            // Looks columns up by name, so column order in the table does not matter.
            PackVO packVO = new PackVO(res.getInt(res.getColumnIndex(PACK_ID)),res.getString(res.getColumnIndex(NAME)),res.getString(res.getColumnIndex(PACK_NAME)),res.getInt(res.getColumnIndex(UNLOCKED)));
            packVOArrayList.add(packVO);
            res.moveToNext();
        }
        res.close();
        return packVOArrayList;

    }
}
