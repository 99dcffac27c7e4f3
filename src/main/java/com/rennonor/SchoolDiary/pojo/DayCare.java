package com.rennonor.SchoolDiary.pojo;

import java.util.ArrayList;

/**
 * The daycare of a grade on a date: which headers each child has entries under.
 */
public class DayCare {
    private ArrayList<DayCareHeader> dayCareFilledHeadersResponses = new ArrayList<>();

    public ArrayList<DayCareHeader> getDayCareFilledHeadersResponses() {
        return dayCareFilledHeadersResponses != null ? dayCareFilledHeadersResponses : new ArrayList<>();
    }
}
