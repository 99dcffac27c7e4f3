/*
 * Searches the user's stored wall messages as they type into a search field placed in the action
 * bar. The list first shows the recent-items cursor. Each text change starts a LoadData task that
 * queries db.getAllMessagesCursor in the background. Its onPostExecute keeps a cursor only if its
 * text still matches the field, and closes any other. setList swaps in a new adapter and closes
 * the cursor it replaces, with listCursor tracking the one on screen. Tapping a row opens the
 * comment list for that wall item, unless the item is marked as failed.
 */
package com.rennonor.SchoolDiary.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import com.rennonor.SchoolDiary.R;
import com.rennonor.SchoolDiary.UserPreferenceManager;
import com.rennonor.SchoolDiary.activity.v2.WallCommentListActivity;
import com.rennonor.SchoolDiary.adapter.WallCursorAdapter;
import com.rennonor.SchoolDiary.async.TaskExecutor;
import com.rennonor.SchoolDiary.pojo.Wall;
import com.rennonor.SchoolDiary.util.FontUtils;

public class SearchMessageActivity extends BaseFragmentActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    private Context context;
    private ActionBar actionBar;
    private ListView listMyWall;
    public String searchItem;
    private EditText editText;
    private ImageButton btnCross;
    private WallCursorAdapter adapter;
    private long currentUserId;
    private Cursor listCursor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        screenIn = R.anim.enter_top_bottom;
        screenOut = R.anim.enter_bottom_top;
        exitIn = R.anim.exit3;
        exitOut = R.anim.exit2;

        super.onCreate(savedInstanceState);

        context = this;
        setContentView(R.layout.search_message_activity);
        actionBar = getSupportActionBar();
        // Setting the options to DISPLAY_SHOW_CUSTOM alone turns the standard title off, so only
        // the inflated search layout is shown.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setHomeButtonEnabled(true);
        final View actionBarLayout = LayoutInflater.from(this).inflate(R.layout.actionbar_searchanble, null);
        editText = actionBarLayout.findViewById(R.id.searchView);
        btnCross = actionBarLayout.findViewById(R.id.btnCross);
        listMyWall = findViewById(R.id.listMyWall);
        listMyWall.setOnItemClickListener(this);
        UserPreferenceManager manager = UserPreferenceManager.Companion.forUser(loggedInUserId, context);
        // Id of the current user, passed as a string to every message search.
        currentUserId = manager.getCurrentUser().getId();

        FontUtils.setFont(context, editText, FontUtils.MYRIADPRO_REGULAR, FontUtils.FONT_SIZE);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit starts a new LoadData and nothing cancels earlier ones; only a result
                // matching the current text sets the list.
                TaskExecutor.execute(new LoadData(context, s.toString()));
            }
        });

        actionBar.setCustomView(actionBarLayout);


        // The initial list comes from the recent query. searchItem is still null here, so the
        // first adapter gets no search text.
        final Cursor cursor = db.getRecentCursor(db.getRecentQuery());

        setList(cursor, searchItem);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.btnCross:
                // Clearing the text fires afterTextChanged, which starts a LoadData with "" and
                // hides the cross button.
                editText.setText("");
                break;

        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row's item is cast to a Cursor for that row, and db.getWallItem reads the Wall from
        // it.
        Cursor cur = (Cursor) listMyWall.getItemAtPosition(position);
        Wall wallObjectItem = db.getWallItem(cur);
        if (wallObjectItem.isFail()) {
            Toast.makeText(this, getResources().getString(R.string.message_is_failed), Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(context, WallCommentListActivity.class);
            // Passes the last applied search text, which is null until a search result has been
            // shown.
            intent.putExtra("SEARCH_TEXT", searchItem);
            intent.putExtra("wall_details", wallObjectItem);
            startActivity(intent);
        }
    }

    /**
     * The new adapter is attached before the old cursor is closed, so the list never holds a
     * closed cursor. The same cursor passed twice is not closed.
     */
    private void setList(Cursor cursor, String searchItem) {
        this.searchItem = searchItem;
        Cursor oldCursor = listCursor;
        listCursor = cursor;
        adapter = new WallCursorAdapter(context, cursor, searchItem, loggedInUserId);
        listMyWall.setAdapter(adapter);
        if (oldCursor != null && oldCursor != cursor) {
            oldCursor.close();
        }
        listMyWall.invalidate();
        adapter.notifyDataSetChanged();
    }

    /**
     * Runs one search for a fixed text. Its constructor runs on the caller's thread and shows the
     * cross button only when the text is non-empty.
     */
    public class LoadData extends AsyncTask<Void, Void, Cursor> {
        String searchItem;

        public LoadData(Context context, String searchItem) {
            this.searchItem = searchItem;
            if (TextUtils.isEmpty(searchItem)) {
                btnCross.setVisibility(View.INVISIBLE);
            } else {
                btnCross.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Cursor doInBackground(Void... params) {
            // Escape single quotes for the SQL query
            String escapedSearchItem = searchItem.replace("'", "''");
            // For example, the text it's is passed to the query as it''s.
            return db.getAllMessagesCursor(escapedSearchItem, String.valueOf(currentUserId));
        }

        @Override
        protected void onPostExecute(Cursor result) {
            super.onPostExecute(result);
            // Stale results are dropped: if "a" finishes after the field already reads "ab", its
            // cursor is closed and only the "ab" result reaches setList. A null result changes
            // nothing.
            if (result != null && !searchItem.equals(editText.getText().toString())) {
                result.close();
            } else if (result != null) {
                setList(result, searchItem);

            }

        }
    }
}
