package com.rennonor.SchoolDiary.pojo;

import java.util.ArrayList;

/**
 * The concern messages changed since newerThan, and the time to ask from next.
 */
public class UserConcernMessage {
    private ArrayList<MessageConcern> messages = new ArrayList<>();
    private String newerThan;

    public ArrayList<MessageConcern> getMessages() {
        return messages != null ? messages : new ArrayList<>();
    }

    public String getNewerThan() {
        return newerThan;
    }
}
