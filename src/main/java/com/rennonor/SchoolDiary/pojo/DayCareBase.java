package com.rennonor.SchoolDiary.pojo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A part of a daycare entry.
 */
public class DayCareBase implements Serializable {
    private static final long serialVersionUID = 1L;

    /** A header of a daycare entry (a meal, the activities, photos ...) by its key, with its fields. */
    public static class Header extends DayCareBase {
        private String key;
        private String name;
        private ArrayList<FieldEntry> fields = new ArrayList<>();

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getName() {
            return name;
        }

        public ArrayList<FieldEntry> getFields() {
            return fields != null ? fields : new ArrayList<>();
        }

        public void setFields(ArrayList<FieldEntry> fields) {
            this.fields = fields;
        }
    }
}
