/*
 * Lets a user create a school link or edit an existing one, as a description plus an address, and
 * sends it to the server through a background task. init picks the mode: any intent extras mean an
 * edit of the ExternalLinks passed in, which fills both fields and changes the title. The
 * action-bar update item runs addExternalLinks, which validates the fields, completes the address
 * and queues UserTask.AddExternalLinks with addExternalLinkListener. A successful save closes the
 * screen, and the list screen's onResume fetch then shows the change. Errors stay on this screen
 * as toasts.
 */
package com.rennonor.SchoolDiary.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.rey.material.widget.EditText;
import com.rennonor.SchoolDiary.R;
import com.rennonor.SchoolDiary.UserPreferenceManager;
import com.rennonor.SchoolDiary.async.TaskExecutor;
import com.rennonor.SchoolDiary.async.UserTask;
import com.rennonor.SchoolDiary.listener.CustomListener;
import com.rennonor.SchoolDiary.pojo.ExternalLinks;
import com.rennonor.SchoolDiary.pojo.UserResponse;
import com.rennonor.SchoolDiary.util.Common;
import com.rennonor.SchoolDiary.util.IOUtils;

public class ExternalLinksAddActivity extends BaseActivity {
    private Context context;
    private EditText description, link;
    private ExternalLinks externalLinks;
    /**
     * True only when init found intent extras. It decides whether a save reuses the stored link's
     * id or sends a new link.
     */
    private boolean isUpdate;
    /**
     * Callbacks for the save task. Unauthorized and failed saves only show a toast and leave the
     * form open with its text.
     */
    CustomListener.AddExternalLinkListener addExternalLinkListener = new CustomListener.AddExternalLinkListener() {
        @Override
        public void onUnauthorized() {
            Toast.makeText(context, getResources().getString(R.string.unauthorized_access), Toast.LENGTH_SHORT).show();
        }


        @Override
        public void onSuccess(String response) {
            // Going back returns to the caller, whose list reloads in its onResume.
            onBackPressed();
        }

        @Override
        public void onError(String response) {
            // Shows the server's message when there is one, otherwise the generic error string.
            if (response != null) {
                Toast.makeText(context, response, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, R.string.msg_error, Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.external_links_add);
        context = this;
        Common.INSTANCE.showActionBar(this, getResources().getString(R.string.add_school_link), null);

        init();


    }

    @Override
    protected void onResume() {
        super.onResume();


    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_loader, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            finish();
        } else if (itemId == R.id.action_update) {
            addExternalLinks();

        }

        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Closes the screen when no current user is stored for loggedInUserId, so the form can't
        // be used without a login.
        UserPreferenceManager prefManager = UserPreferenceManager.Companion.forUser(loggedInUserId, context);
        UserResponse userLogin = prefManager.getCurrentUser();
        if (userLogin == null) {
            this.finish();
        }
    }


    private void init() {
        description = findViewById(R.id.description);
        link = findViewById(R.id.link);
        // Extras mean edit mode. The link is read from the "external_intent_edit" serializable and
        // its fields are copied into the editors.
        if (getIntent().getExtras() != null) {
            isUpdate = true;
            Common.INSTANCE.showActionBar(this, getResources().getString(R.string.update_school_link), null);
            externalLinks = (ExternalLinks) getIntent().getExtras().getSerializable("external_intent_edit");
            description.setText(externalLinks.getDescription());
            link.setText(externalLinks.getLink());
        }
    }


    /**
     * The checks run in order and stop at the first failure: empty description, then empty link,
     * then the URL check. A true result from IOUtils.validateUrl rejects the input with the
     * valid-link toast.
     */
    public void addExternalLinks() {

        if (TextUtils.isEmpty(description.getText().toString())) {
            Toast.makeText(context, getResources().getString(R.string.please_enter_description), Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(link.getText().toString())) {
            Toast.makeText(context, getResources().getString(R.string.please_enter_link), Toast.LENGTH_SHORT).show();
        } else if (IOUtils.validateUrl(link.getText().toString())) {
            Toast.makeText(context, getResources().getString(R.string.please_enter_valid_link), Toast.LENGTH_SHORT).show();
        } else {
            String url = link.getText().toString();

            if (!link.getText().toString().contains("http")) {
                url = "http://"+link.getText().toString();
            }


            // Edits keep the original id and pass true to the task. New links use id 0 and pass
            // false.
            if (isUpdate) {
                ExternalLinks externalLink = new ExternalLinks(externalLinks.getId(), description.getText().toString(),
                        url, false);
                TaskExecutor.execute(new UserTask.AddExternalLinks(context, externalLink, true, addExternalLinkListener, loggedInUserId));

            } else {

                ExternalLinks externalLink = new ExternalLinks(0L, description.getText().toString(),
                        url, false);
                TaskExecutor.execute(new UserTask.AddExternalLinks(context, externalLink, false, addExternalLinkListener, loggedInUserId));

            }


        }

    }
}
