/*
 * Lists the logged-in user's authorized people and lets a long press delete one after a
 * confirmation. Each onResume fetches the list through UserTask.GetAuthorizedPeopleList, replaces
 * the contents of people with the JSON objects in the response, and calls show, which rebuilds the
 * adapter from people. A confirmed delete runs UserTask.DeleteAuthorizedPeople. On success it
 * removes that object from people and calls show again, so rows and people keep the same order.
 */
package com.rennonor.SchoolDiary.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rennonor.SchoolDiary.AppRennonor;
import com.rennonor.SchoolDiary.R;
import com.rennonor.SchoolDiary.async.TaskExecutor;
import com.rennonor.SchoolDiary.async.UserTask;
import com.rennonor.SchoolDiary.listener.CustomListener;

import java.util.ArrayList;

/**
 * A parent's authorized people (those allowed to pick the children up), from AuthorizedGuardian:
 * each by name and relation; a long press removes one after a confirmation.
 */
public class AuthorizedPeopleListActivity extends AppCompatActivity {

    private ListView listView;
    /**
     * Backs the rows one for one: show adds exactly one row per entry, in order, so a row's
     * position is also its index here.
     */
    private final ArrayList<JsonObject> people = new ArrayList<>();
    private long userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_view_layout);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.authorized_person);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        userId = AppRennonor.getLoggedInUserId();
        listView = findViewById(R.id.authorizedPeopleList);
        // The progress view is hidden at once, and nothing shows it again while the fetch runs.
        findViewById(R.id.progressView).setVisibility(View.GONE);
        listView.setOnItemLongClickListener((parent, view, position, id) -> {
            // The person is captured now, and the confirmed delete acts on this same object.
            JsonObject person = people.get(position);
            new AlertDialog.Builder(this)
                    .setMessage(R.string.do_you_want_to_delete_this_entry)
                    .setPositiveButton(R.string.yes, (dialog, which) -> delete(person))
                    .setNegativeButton(R.string.no, null)
                    .show();
            // Returning true consumes the long press.
            return true;
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, not only on create, so the list is fetched again each time
        // the screen comes back into view.
        TaskExecutor.execute(new UserTask.GetAuthorizedPeopleList(this, new CustomListener.AddAuthorizedListener() {
            @Override
            public void onSuccess(String response) {
                people.clear();
                JsonElement json = JsonParser.parseString(response);
                // A response that is not a JSON array leaves the list empty; elements that are not
                // objects are skipped.
                JsonArray array = json.isJsonArray() ? json.getAsJsonArray() : new JsonArray();
                for (JsonElement element : array) {
                    if (element.isJsonObject()) people.add(element.getAsJsonObject());
                }
                show();
            }

            @Override
            public void onError(String message) {
                // Falls back to the no-data text when the task gives no message.
                Toast.makeText(AuthorizedPeopleListActivity.this, message != null ? message : getString(R.string.msg_no_data_found), Toast.LENGTH_SHORT).show();
            }
        }, userId));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds one row per person from its name, or else from firstName and lastName joined and
     * trimmed, and adds the relation in parentheses when there is one. For example, no name,
     * firstName Ann, lastName missing and relation Aunt give "Ann (Aunt)".
     */
    private void show() {
        ArrayList<String> rows = new ArrayList<>();
        for (JsonObject person : people) {
            String name = text(person, "name");
            if (name.isEmpty()) name = (text(person, "firstName") + " " + text(person, "lastName")).trim();
            String relation = text(person, "relation");
            rows.add(relation.isEmpty() ? name : name + " (" + relation + ")");
        }
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }

    private void delete(JsonObject person) {
        // The record's id is read as a long from the person's id field and sent together with
        // userId.
        TaskExecutor.execute(new UserTask.DeleteAuthorizedPeople(this, person.get("id").getAsLong(), new CustomListener.DeleteAuthorizedListener() {
            @Override
            public void onSuccess(String response) {
                // Removes the first entry equal to this object and redraws the list without
                // fetching it again.
                people.remove(person);
                show();
            }

            @Override
            public void onError(String message) {
                Toast.makeText(AuthorizedPeopleListActivity.this, message != null ? message : getString(R.string.msg_error), Toast.LENGTH_SHORT).show();
            }
        }, userId));
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        // Missing keys and JSON nulls both read as the empty string, which show treats as absent.
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
