package com.rennonor.SchoolDiary.pojo;

import java.io.Serializable;

/**
 * One parent-connect thread as GET thread/{id} gives it; WallTask.WallResponseTask hands it to
 * its listener whole.
 */
public class ChatMessage implements Serializable {

    public ChatMessage() {
    }
}
