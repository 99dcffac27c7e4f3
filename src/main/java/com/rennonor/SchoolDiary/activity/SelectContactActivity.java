/*
 * Lets the user pick recipients for a tag group, either editing the Tag passed in "tag_ids" or
 * creating one named by "TAG_NAME". loadFriends builds recipientList from local contacts and
 * children, pre-checking the ids of the existing tag's members. RefreshList filters that list into
 * finalList by the text typed into the action-bar SearchView, and each rebuilt adapter keeps the
 * checked ids. The update menu item runs updateTags, which needs at least two selections and then
 * starts TagAddTask or UpdateTag. On success, TagsSyncTask runs, and its listener writes the
 * returned tags into the local database and closes the screen.
 */
package com.rennonor.SchoolDiary.activity;

import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.rennonor.SchoolDiary.AppRennonor;
import com.rennonor.SchoolDiary.R;
import com.rennonor.SchoolDiary.async.TagTask;
import com.rennonor.SchoolDiary.async.TaskExecutor;
import com.rennonor.SchoolDiary.db.SqliteHelper;
import com.rennonor.SchoolDiary.listener.CustomListener;
import com.rennonor.SchoolDiary.pojo.BroadCastListAdapter;
import com.rennonor.SchoolDiary.pojo.BroadCastListModel;
import com.rennonor.SchoolDiary.pojo.Child;
import com.rennonor.SchoolDiary.pojo.MyContact;
import com.rennonor.SchoolDiary.pojo.Tag;
import com.rennonor.SchoolDiary.util.Common;

import java.util.ArrayList;

public class SelectContactActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private ArrayList<Long> selectedItems;
    private Context context;
    private CheckBox selectAll;
    private ArrayList<Tag.Memb> members;
    /**
     * Database handle for the logged-in user, used both for loading recipients and for storing
     * synced tags.
     */
    private SqliteHelper.DatabaseHandler db;
    private LinearProgressIndicator progressBar;
    private Tag tag;
    private BroadCastListAdapter adapter;
    private ListView listSelectFriends;
    private String tagName;

    private ArrayList<BroadCastListModel> recipientList;
    /**
     * The filtered subset of recipientList currently shown; select-all checks exactly these
     * entries.
     */
    private ArrayList<BroadCastListModel> finalList;
    /**
     * Assigned in onCreateOptionsMenu; visibleProgressBar depends on it, so the menu must already
     * be created when that method runs.
     */
    private MenuItem menuUpdate;
    /**
     * Used by the create path: a successful add starts a full tag sync, and only the sync result
     * closes the screen.
     */
    CustomListener.TagListener addNewTagsListener = new CustomListener.TagListener() {

        @Override
        public void onSuccess(boolean updated) {
            TagTask.TagsSyncTask syncTask = new TagTask.TagsSyncTask(context, db, tagsSyncListener, loggedInUserId);
            TaskExecutor.execute(syncTask);
        }

        @Override
        public void onError() {
            visibleProgressBar(false);
            progressBar.setVisibility(View.GONE);
            Toast.makeText(context, R.string.msg_error, Toast.LENGTH_SHORT).show();
        }
    };

    private CustomListener.TagsSyncListener tagsSyncListener = new CustomListener.TagsSyncListener() {

        @Override
        public void onSuccess(ArrayList<Tag> list) {

            // Each returned tag is inserted when getTags reports 0 for its id, and updated
            // otherwise.
            if (list.size() > 0) {

                for (Tag tag : list) {
                    if (db.getTags(tag.getId()) == 0) {
                        db.addTag(tag);

                    } else {
                        db.updateTag(tag);

                    }
                }
            }
            visibleProgressBar(false);
            progressBar.setVisibility(View.GONE);
            // The screen closes only after a successful sync; sync or add errors leave it open
            // with a toast.
            SelectContactActivity.this.finish();

        }

        @Override
        public void onError() {
            visibleProgressBar(false);
            progressBar.setVisibility(View.GONE);
            Toast.makeText(context, R.string.msg_error, Toast.LENGTH_SHORT).show();

        }
    };
    CustomListener.TagListener tagListener = new CustomListener.TagListener() {

        @Override
        public void onSuccess(boolean updated) {
            visibleProgressBar(true);
            TagTask.TagsSyncTask syncTask = new TagTask.TagsSyncTask(context, db, tagsSyncListener, loggedInUserId);
            TaskExecutor.execute(syncTask);
            // The bar is hidden right after the sync starts, while visibleProgressBar(true) keeps
            // the update item hidden until the sync reports back.
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onError() {
            visibleProgressBar(false);
            Toast.makeText(context, R.string.msg_error, Toast.LENGTH_SHORT).show();
            progressBar.setVisibility(View.GONE);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_contact_activity);
        context = this;
        Common.INSTANCE.showActionBar(this, getResources().getString(R.string.grade_members), null);
        init();
        loadFriends();
    }

    private void init() {
        progressBar = findViewById(R.id.progressBar);
        listSelectFriends = findViewById(R.id.listSelectFriends);
        listSelectFriends.setOnItemClickListener(this);
        db = AppRennonor.getSqliteHelper(AppRennonor.getLoggedInUserId()).mOpenHelper;
        members = new ArrayList<Tag.Memb>();
        // "tag_ids" wins over "TAG_NAME". With neither extra, tag stays null and members is empty,
        // so updateTags takes the create path.
        if (getIntent().hasExtra("tag_ids")) {
            tag = (Tag) getIntent().getSerializableExtra("tag_ids");
            members = tag.getMembers();

        } else if (getIntent().hasExtra("TAG_NAME")) {
            tagName = getIntent().getStringExtra("TAG_NAME");
            members = new ArrayList<Tag.Memb>();
        }
        selectAll = findViewById(R.id.selectAll);
        selectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Checking select-all shows finalList with every id in it checked. Unchecking
                // shows the whole recipientList with nothing checked, which also drops the current
                // search filter.
                if (b) {

                    ArrayList<Long> checkedList = new ArrayList<Long>();
                    for (int i = 0; i < finalList.size(); i++) {
                        checkedList.add(finalList.get(i).getId());

                    }
                    adapter = new BroadCastListAdapter(context, finalList, checkedList, true);
                    listSelectFriends.setAdapter(adapter);

                } else {
                    ArrayList<Long> checkedList = new ArrayList<Long>();
                    adapter = new BroadCastListAdapter(context, recipientList, checkedList, true);
                    listSelectFriends.setAdapter(adapter);

                }
            }
        });
    }

    /**
     * Turns member ids into longs for the initial checks. A non-numeric id stops the loop, so
     * members "5", "x", "7" give [5].
     */
    private ArrayList<Long> setChecked() {
        ArrayList<Long> ids = new ArrayList<Long>();
        try {
            for (Tag.Memb member : members) {

                ids.add(Long.parseLong(member.getId()));

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ids;
    }

    /**
     * Builds the same id list as setChecked, with the same stop on the first unparsable id.
     */
    private ArrayList<Long> CheckedItems() {
        ArrayList<Long> ids = new ArrayList<Long>();

        try {

            for (Tag.Memb member : members) {

                ids.add(Long.parseLong(member.getId()));

            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        return ids;
    }

    private void loadFriends() {

        final ArrayList<MyContact> myContacts = db.getAllContacts(null);
        final ArrayList<Child> myChildren = db.getAllChildren();
        recipientList = new ArrayList<BroadCastListModel>();
        finalList = new ArrayList<>();

        for (MyContact myContact : myContacts) {
            // Contacts with role "user" (any case) that have a non-null children list are left
            // out; every other contact becomes a recipient.
            if (myContact.getRole().equalsIgnoreCase("user") && myContact.getChildren() != null) {

            } else {
                recipientList.add(new BroadCastListModel(myContact.getFirstName(), myContact.getMiddleName(), myContact.getLastName(), myContact.getId(), myContact.getImageUrl(), myContact.getRole(), myContact.getDesignation(), myContact.getId(), null, myContact.getFirstName() + " " + myContact.getLastName()));
            }


        }
        for (Child myChild : myChildren) {

            // Each child is added with role "user" and its grade, and its last text argument is
            // built from the parent's first and last name.
            recipientList.add(new BroadCastListModel(myChild.getFirstName(), myChild.getMiddleName(), myChild.getLastName(), myChild.getId(), myChild.getImageUrl(), "user", null, myChild.getId(), myChild.getGrade(), myChild.getParent().getFirstName() + " " + myChild.getParent().getLastName()));

        }

        adapter = new BroadCastListAdapter(context, recipientList, setChecked(), true);
        listSelectFriends.setAdapter(adapter);
        // An empty query matches every entry, because contains("") is always true, so finalList
        // starts as the full list with the pre-checked ids kept.
        RefreshList("");

    }

    private void updateTags() {
        // Selections come from the adapter on screen; more than one entry is required on both the
        // create and the update path.
        selectedItems = adapter.getCheckedItemPositions();
        if (tag == null) {
            if (selectedItems.size() > 1) {
                visibleProgressBar(true);
                progressBar.setVisibility(View.VISIBLE);
                progressBar.show();
                TagTask.TagAddTask addTask = new TagTask.TagAddTask(context, addNewTagsListener, tagName, selectedItems, loggedInUserId);
                TaskExecutor.execute(addTask);
            } else {
                Toast.makeText(context, getResources().getString(R.string.please_select_atleast_two_recipient_to_create_group), Toast.LENGTH_SHORT).show();
            }
        } else {
            if (selectedItems.size() > 1) {
                visibleProgressBar(true);
                progressBar.setVisibility(View.VISIBLE);
                progressBar.show();
                TagTask.UpdateTag updateTag = new TagTask.UpdateTag(context, selectedItems, tagListener, loggedInUserId);
                // The existing tag's string id is parsed to a long and passed to the update task.
                updateTag.execute(Long.parseLong(tag.getId()));
            } else {
                Toast.makeText(context, getResources().getString(R.string.please_select_atleast_two_recipient_to_create_group), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.action_update:
                updateTags();
                break;


        }
        // Reports every menu item as handled.
        return true;

    }

    private void visibleProgressBar(boolean visible) {
        // Shows the action-bar busy indicator and hides the update item while a request runs, so
        // it can't be pressed again until visibleProgressBar(false).
        setSupportProgressBarIndeterminateVisibility(visible);
        menuUpdate.setVisible(!visible);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Matches case-insensitively against first and last name plus any parent name and grade. For
     * example, Ann Lee with grade 3B and no parent name gives "ann lee 3b", which the query "Lee
     * 3" matches.
     */
    private void RefreshList(String query) {
        finalList = new ArrayList<>();
        if (recipientList != null) {
            for (int i = 0; i < recipientList.size(); i++) {

                BroadCastListModel message = recipientList.get(i);

                String toSearch = message.getFirstName() + " " + message.getLastName();

                if (message.getParentName() != null) {
                    toSearch = toSearch + " " + message.getParentName();
                }

                if (message.getGrade() != null) {
                    toSearch = toSearch + " " + message.getGrade();
                }

                if (toSearch.toLowerCase().contains(query.toLowerCase())) {
                    finalList.add(recipientList.get(i));
                }

            }


        }

        // The checked ids are read from the current adapter before it is replaced, so selections
        // survive when the filter changes.
        ArrayList<Long> checkedItems = adapter.getCheckedItemPositions();

        adapter = new BroadCastListAdapter(context, finalList, checkedItems, true);
        listSelectFriends.setAdapter(adapter);
        listSelectFriends.invalidate();
        adapter.notifyDataSetChanged();


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_search_update, menu);
        menuUpdate = menu.findItem(R.id.action_update);

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        // Configures the search view with the searchable settings registered for this activity.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // A submitted query and every keystroke refilter the same way.
                RefreshList(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                RefreshList(query);
                return true;
            }
        });


        // Returns the base class result, after the menu items and the search listener have been
        // set up.
        return super.onCreateOptionsMenu(menu);
    }
}
