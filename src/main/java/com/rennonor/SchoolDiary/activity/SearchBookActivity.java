/*
 * Shows paged book search results for the word passed in the intent's "search_word" extra.
 * onCreate requests the first page with the full-screen progress view, and scrolling down to the
 * last row requests the next page with the bottom progress bar. Both requests report to
 * searchBookListener, which parses the JSON with Gson, stores it through UserPreferenceManager and
 * reads it back. For the first page it then replaces the list and the adapter; for later pages it
 * appends to the list. pageCount and loading are shared by the scroll listener and the callback,
 * and loading blocks further requests until a non-empty page has arrived.
 */
package com.rennonor.SchoolDiary.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.rey.material.widget.ProgressView;
import com.rennonor.SchoolDiary.R;
import com.rennonor.SchoolDiary.UserPreferenceManager;
import com.rennonor.SchoolDiary.adapter.SearchBookAdapter;
import com.rennonor.SchoolDiary.async.LibraryTask;
import com.rennonor.SchoolDiary.listener.CustomListener;
import com.rennonor.SchoolDiary.pojo.LibrarySearchBook;
import com.rennonor.SchoolDiary.util.Logger;

import java.util.ArrayList;

public class SearchBookActivity extends BaseActivity {
    private Toolbar toolbar;
    private ProgressView progressView;
    private Context context;
    public ProgressBar progressBar;
    private RecyclerView recyclerView;
    private SearchBookAdapter searchBookAdapter;
    private LinearLayoutManager layoutManager;
    private String searchText;
    private ArrayList<LibrarySearchBook.Items> searchBookList = new ArrayList<>();
    /**
     * Page number for the next request; it starts at 1 and goes up only after a page with at least
     * one item comes back.
     */
    private int pageCount = 1;
    int visibleItemCount, totalItemCount, pastVisiblesItems;
    /**
     * Gate for scroll-triggered requests: cleared when a request is sent and set again only when a
     * non-empty page arrives, so an empty page or an error leaves further scroll loading off.
     */
    private boolean loading = true;
    /**
     * Stays false until the first scroll-triggered request; it makes the callback append to the
     * existing list instead of replacing the list and the adapter.
     */
    private boolean newerThanCheck;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_book_activity);
        context = this;

        init();

        // Without the extra no request is sent and the list stays empty.
        searchText = getIntent().getStringExtra("search_word");
        if (searchText != null) {
            progressView.start();
            progressView.setVisibility(View.VISIBLE);

            LibraryTask.GetSearchBookTask bookTask = new LibraryTask.GetSearchBookTask(searchBookListener, searchText, pageCount, loggedInUserId);
            bookTask.execute();
        }
    }

    private void init() {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(context.getResources().getString(R.string.books));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.btn_back);

        progressView = findViewById(R.id.progressView);
        recyclerView = findViewById(R.id.recyclerViewList);
        recyclerView.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        progressBar = findViewById(R.id.progressBar);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls (positive dy) can trigger the next page.
                if (dy > 0) {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();

                    if (loading) {
                        // Reached when the last item is on screen: for example, 10 children
                        // visible with the first at position 40 and 50 items in total gives 10 +
                        // 40 >= 50.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            // Cleared before the request goes out, so further scroll events during
                            // loading don't send the same page again.
                            loading = false;
                            Logger.logger("Last Item Wow ! ////////////////////////////////////////////");

                            newerThanCheck = true;
                            progressBar.setVisibility(View.VISIBLE);

                            LibraryTask.GetSearchBookTask bookTask = new LibraryTask.GetSearchBookTask(searchBookListener, searchText, pageCount, loggedInUserId);
                            bookTask.execute();
                        }
                    }
                }
            }
        });
    }

    CustomListener.StringListener searchBookListener = new CustomListener.StringListener() {
        @Override
        public void onSuccess(String object, long userId) {
            // A null body is ignored, and both progress indicators stay visible.
            if (object != null) {
                progressView.stop();
                progressView.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);

                LibrarySearchBook searchBookObj = new Gson().fromJson(object, LibrarySearchBook.class);
                // An empty page only shows a toast; pageCount and loading are left unchanged.
                if (searchBookObj.getItemses().size() > 0) {
                    Logger.logger("SearchBookObj =" + new Gson().toJson(searchBookObj));

                    pageCount = pageCount + 1;
                    loading = true;
                    UserPreferenceManager manager = UserPreferenceManager.Companion.forUser(userId, context);

                    if (newerThanCheck) {
                        // The page is saved through the per-user manager and then read back, so
                        // the items shown are the ones the manager returns.
                        manager.setLibrarySearchBook(searchBookObj);
                        LibrarySearchBook localLibrary = manager.getLibrarySearchBook();
                        searchBookList.addAll(localLibrary.getItemses());
                    } else {
                        manager.setLibrarySearchBook(searchBookObj);
                        LibrarySearchBook localSearchBook = manager.getLibrarySearchBook();
                        searchBookList = localSearchBook.getItemses();

                        searchBookAdapter = new SearchBookAdapter(SearchBookActivity.this, searchBookList, loggedInUserId);
                        recyclerView.setAdapter(searchBookAdapter);
                    }
                    // On the append path this uses the adapter created when the first page
                    // arrived.
                    searchBookAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(context, context.getResources().getString(R.string.no_data_available), Toast.LENGTH_LONG).show();
                }
            }
        }

        @Override
        public void onUnauthorized() {

        }

        @Override
        public void onError(String error) {
            progressView.stop();
            progressView.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            // Falls back to the generic error string when the task passes no message.
            Toast.makeText(context, error != null ? error : context.getString(R.string.msg_error), Toast.LENGTH_LONG).show();
        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            // Up navigation, like back, opens LibraryActivity with request code 1 and closes this
            // screen.
            startActivityForResult(new Intent(context, LibraryActivity.class), 1);
            finish();
        }
        // Reports every menu item as handled, including ones other than home.
        return true;
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, and then LibraryActivity is started.
        super.onBackPressed();
        startActivityForResult(new Intent(context, LibraryActivity.class), 1);
        finish();
    }
}
