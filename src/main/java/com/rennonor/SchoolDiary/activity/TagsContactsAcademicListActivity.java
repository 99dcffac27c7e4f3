package com.rennonor.SchoolDiary.activity;

import com.rennonor.SchoolDiary.pojo.MyContact;

import java.util.List;

/**
 * The parent's way to start a wall conversation when the academic module is on: the same screen
 * as TagsContactsListActivity, offering only the school's staff.
 */
public class TagsContactsAcademicListActivity extends TagsContactsListActivity {

    @Override
    protected List<MyContact> recipients() {
        return db.getStaffContacts();
    }
}
