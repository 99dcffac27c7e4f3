/*
 * Shows the user's library history as a list that grows page by page. loadPage asks
 * LibraryTask.GetBookHistoryTask for the current page. A non-empty answer is appended to history
 * and moves page on, while an empty or unreadable one sets lastPage. The scroll listener calls
 * loadPage again when the last row comes into view, and the loading flag keeps only one request in
 * flight at a time. loaded clears that flag and hides both progress views, whether the request
 * worked or failed.
 */
package com.rennonor.SchoolDiary.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.rennonor.SchoolDiary.R;
import com.rennonor.SchoolDiary.adapter.BindingListAdapter;
import com.rennonor.SchoolDiary.async.LibraryTask;
import com.rennonor.SchoolDiary.async.TaskExecutor;
import com.rennonor.SchoolDiary.databinding.BookHistoryActivityBinding;
import com.rennonor.SchoolDiary.databinding.BookHistoryAdapterBinding;
import com.rennonor.SchoolDiary.listener.CustomListener;
import com.rennonor.SchoolDiary.pojo.LibrarySearchBook;
import com.rennonor.SchoolDiary.util.DateUtils;

import java.util.ArrayList;

/**
 * The user's library history (GET library/logs, page by page as the list is scrolled to its end):
 * each book with the dates it was issued, due and returned, and any fine.
 */
public class BookHistoryActivity extends BaseActivity {

    private BookHistoryActivityBinding binding;
    private final ArrayList<LibrarySearchBook.Items> history = new ArrayList<>();
    /**
     * The next page to ask for starts at 1. It grows only after a page that brought rows, so after
     * a failed request the same page is asked for again at the next scroll to the end.
     */
    private int page = 1;
    /**
     * loadPage sets this flag and loaded clears it. onScrolled fires many times per gesture, and
     * without the flag each call would start another request.
     */
    private boolean loading = false;
    private boolean lastPage = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BookHistoryActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        setTitle(getResources().getString(R.string.my_readings));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerViewList.setLayoutManager(layoutManager);
        binding.recyclerViewList.setAdapter(new BindingListAdapter<LibrarySearchBook.Items, BookHistoryAdapterBinding>(history,
                BookHistoryAdapterBinding::inflate, (row, item) -> {
            // A row may carry its own issued and returned fields, or only an action with one date.
            // For example, an entry with action "Returned", a date and no returnedOn shows that
            // date as returned and "-" as issued.
            String issuedOn = item.getIssuedOn() != null ? item.getIssuedOn() : "issued".equalsIgnoreCase(item.getAction()) ? item.getDate() : null;
            String returnedOn = item.getReturnedOn() != null ? item.getReturnedOn() : "returned".equalsIgnoreCase(item.getAction()) ? item.getDate() : null;
            row.titleValue.setText(item.getTitle());
            row.issuedOnValue.setText(issuedOn == null ? "-" : DateUtils.getDate(issuedOn, true));
            row.returnOnValue.setText(item.getDueDate() == null ? "-" : DateUtils.getDate(item.getDueDate(), true));
            row.returnedOnValue.setText(returnedOn == null ? "-" : DateUtils.getDate(returnedOn, true));
            row.fineValue.setText(String.valueOf(item.getFine()));
        }));
        binding.recyclerViewList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // With 20 rows, seeing position 19 (index size - 1) asks for the next page.
                if (!loading && !lastPage && layoutManager.findLastVisibleItemPosition() >= history.size() - 1) {
                    loadPage();
                }
            }
        });
        binding.progressView.start();
        loadPage();
    }

    private void loadPage() {
        loading = true;
        // The small bar shows only for later pages; the first page uses progressView, which
        // onCreate started.
        binding.progressBar.setVisibility(page > 1 ? View.VISIBLE : View.GONE);
        TaskExecutor.execute(new LibraryTask.GetBookHistoryTask(new CustomListener.StringListener() {
            @Override
            public void onSuccess(String response, long forUserId) {
                loaded();
                LibrarySearchBook result = new Gson().fromJson(response, LibrarySearchBook.class);
                if (result == null || result.getItemses().isEmpty()) {
                    lastPage = true;
                } else {
                    history.addAll(result.getItemses());
                    page++;
                    binding.recyclerViewList.getAdapter().notifyDataSetChanged();
                }
                // The empty message shows only while nothing at all has been loaded, so an empty
                // later page keeps the rows already shown.
                binding.txtNoData.setVisibility(history.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(String message) {
                loaded();
                binding.txtNoData.setVisibility(history.isEmpty() ? View.VISIBLE : View.GONE);
            }
        }, page, loggedInUserId));
    }

    private void loaded() {
        loading = false;
        binding.progressView.stop();
        binding.progressView.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }
}
