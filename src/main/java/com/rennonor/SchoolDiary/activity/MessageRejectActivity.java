package com.rennonor.SchoolDiary.activity;

/** The wall messages that were rejected (GET wall/rejected/newerThan/0), newest first, each with the reason given. */
public class MessageRejectActivity extends MessageApproveActivity {

    @Override
    protected boolean rejected() {
        return true;
    }
}
