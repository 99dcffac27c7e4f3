/*
 * Shows every school link fetched from the server in a list, and gives branch admins an add action
 * that opens the add screen. The fetch runs in onResume, so it repeats each time the screen comes
 * back, including after the add or edit screen closes. externalLinksListener turns the JSON array
 * into ExternalLinks objects and builds a new adapter each time. The adapter's editing flag
 * depends on the stored user role. Role checks compare case-insensitively against "branchAdmin"
 * and "principal".
 */
package com.rennonor.SchoolDiary.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rennonor.SchoolDiary.R;
import com.rennonor.SchoolDiary.UserPreferenceManager;
import com.rennonor.SchoolDiary.adapter.ExternalLinksAdapter;
import com.rennonor.SchoolDiary.async.TaskExecutor;
import com.rennonor.SchoolDiary.async.UserTask;
import com.rennonor.SchoolDiary.listener.CustomListener;
import com.rennonor.SchoolDiary.pojo.ExternalLinks;
import com.rennonor.SchoolDiary.pojo.UserResponse;
import com.rennonor.SchoolDiary.util.Common;
import com.rennonor.SchoolDiary.util.Constants;

import java.util.ArrayList;
import java.util.List;

public class ExternalLinksListActivity extends BaseActivity {
    private Context context;

    private ListView externalLinksListView;
    /**
     * Receives the list fetch result. onSuccess replaces the whole adapter rather than updating
     * the old one, so the list shows only the latest response.
     */
    CustomListener.ExternalLinksListener externalLinksListener = new CustomListener.ExternalLinksListener() {
        @Override
        public void onUnauthorized() {
            Toast.makeText(context, getResources().getString(R.string.unauthorized_access), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onSuccess(String response) {
            // Gson reads the response as a JSON array of ExternalLinks through a TypeToken,
            // because the element type of a generic list is otherwise lost to erasure.
            ArrayList<ExternalLinks> externalLinksArrayList = new
                    Gson().fromJson(response, new TypeToken<List<ExternalLinks>>() {
            }.getType());
            ExternalLinksAdapter linksAdapter = null;

            // Branch admins and principals get an adapter built with true. Every other role gets
            // false.
            if (UserPreferenceManager.Companion.forUser(loggedInUserId, context).getUserRole().equalsIgnoreCase("branchAdmin") ||
                    UserPreferenceManager.Companion.forUser(loggedInUserId, context).getUserRole().equalsIgnoreCase("principal")) {
                linksAdapter = new ExternalLinksAdapter(context, externalLinksArrayList, true, loggedInUserId);
                externalLinksListView.setAdapter(linksAdapter);
            } else {

                linksAdapter = new ExternalLinksAdapter(context, externalLinksArrayList, false, loggedInUserId);
                externalLinksListView.setAdapter(linksAdapter);
            }

        }

        @Override
        public void onError(String response) {
            if (response != null) {
                Toast.makeText(context, response, Toast.LENGTH_SHORT).show();
            } else {
                // A failure with no server message is shown as no data found, not as a generic
                // error.
                Toast.makeText(context, R.string.msg_no_data_found, Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_view_layout);
        context = this;
        // The Euro_Daycarez flavor gets its own title. Every other flavor shows the school links
        // title.
        if (Constants.APP_FLAVOR == Constants.AppFlavor.Euro_Daycarez) {
            Common.INSTANCE.showActionBar(this, getResources().getString(R.string.eurokids_daycare), null);
        } else {
            Common.INSTANCE.showActionBar(this, getResources().getString(R.string.all_school_links), null);

        }

        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getAllExternalLinksList();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_add, menu);
        MenuItem addItem = menu.findItem(R.id.action_add);
        // Only branch admins see the add item. Principals get the true adapter flag but no add
        // item.
        if (UserPreferenceManager.Companion.forUser(loggedInUserId, context).getUserRole().equalsIgnoreCase("branchAdmin")) {
            addItem.setVisible(true);
        } else {
            addItem.setVisible(false);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            finish();
        } else if (itemId == R.id.action_add) {
            addExternalLinks();

        }

        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        UserPreferenceManager prefManager = UserPreferenceManager.Companion.forUser(loggedInUserId, context);
        UserResponse userLogin = prefManager.getCurrentUser();
        // The screen closes when no current user is stored for this id.
        if (userLogin == null) {
            this.finish();
        }
    }


    private void init() {
        externalLinksListView = findViewById(R.id.authorizedPeopleList);

    }

    private void getAllExternalLinksList() {
        TaskExecutor.execute(new UserTask.GetAllExternalLinksList(context, externalLinksListener, loggedInUserId));
    }

    public void addExternalLinks() {
        Intent addLinkIntent = new Intent(this, ExternalLinksAddActivity.class);
        // Request code 1 is passed, but the list is refreshed by onResume.
        startActivityForResult(addLinkIntent, 1);
    }
}
