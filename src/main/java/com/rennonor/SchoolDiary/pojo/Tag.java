package com.rennonor.SchoolDiary.pojo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A contact group the user made: its id, name and members, as the server's tag list gives them.
 */
public class Tag implements Serializable {

    private String id;
    private String name;
    private ArrayList<Memb> members;

    public Tag() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<Memb> getMembers() {
        return members;
    }

    public void setMembers(ArrayList<Memb> members) {
        this.members = members;
    }

    /** A member of a tag: a contact's user id. */
    public static class Memb implements Serializable {

        private String id;

        public Memb() {
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
