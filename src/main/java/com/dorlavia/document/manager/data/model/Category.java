/*
 * Groups files under a name, a thumbnail and a list of extension strings, with a count kept
 * separately from the file list. The no-argument constructor, used when reading from a parcel,
 * leaves baseFiles null, while the three-argument one starts it as an empty list.
 */
package com.dorlavia.document.manager.data.model;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class Category {
    String name;
    int thumbnail;
    String[] types;
    List<BaseFile> baseFiles;
    int count;

    public Category() {

    }

    public Category(String name, int thumbnail, String[] types) {
        this.name = name;
        this.thumbnail = thumbnail;
        this.types = types;
        this.baseFiles = new ArrayList<>();
    }

    public String getName() {
        return name;
    }

    public int getThumbnail() {
        return thumbnail;
    }

    public String[] getTypes() {
        return types;
    }

    public List<BaseFile> getBaseFiles() {
        return baseFiles;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

}
