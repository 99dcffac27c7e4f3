package com.rennonor.SchoolDiary.pojo;

import java.util.ArrayList;

/**
 * The headers a child already has entries under on a date.
 */
public class DayCareHeader {
    private long childId;
    private ArrayList<String> headerKeys = new ArrayList<>();

    public long getChildId() {
        return childId;
    }

    public ArrayList<String> getHeaderKeys() {
        return headerKeys != null ? headerKeys : new ArrayList<>();
    }
}
