/*
 * Mutable holder for a pack's id, two name strings and an unlocked value, filled by the
 * constructor and read or changed through getters and setters, with no checks on any value.
 */
package com.selbelia.sightwordsandphonicsapp.sightwordsandphonicsapp.model.vo;

import java.io.Serializable;

/**
 * Java serialization works on it as it stands because every field is an int or a String.
 */
public class PackVO implements Serializable {
    private int id;
    private String name;
    private String packName;
    private int unlocked;

    public PackVO(int id, String name, String packName, int unlocked) {
        this.id = id;
        this.name = name;
        this.packName = packName;
        this.unlocked = unlocked;
    }
    public void setName(String name){
        this.name=name;
    }

    public String getName(){
        return name;
    }
    public void setPackName(String packName){
        this.packName=packName;
    }

    public String getPackName(){
        return packName;
    }
    public void setunlocked(int unlocked){
        this.unlocked=unlocked;
    }

    public int getunlocked(){
        return unlocked;
    }
    public int getId() {
        return id;
    }
    public void setId(int id) {
        this.id = id;
    }
}
