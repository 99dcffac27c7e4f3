/*
 * Decides for each row whether the user has reserved the book by looking for forUserId in its
 * reservedBy list, and shows the matching button. Each button starts a LibraryTask through
 * TaskExecutor with a callback from listener. On success the callback rewrites that book's
 * reservedBy and redraws the list, so the buttons swap because the data changed. On failure it
 * shows a toast.
 */
package com.rennonor.SchoolDiary.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rennonor.SchoolDiary.R;
import com.rennonor.SchoolDiary.async.LibraryTask;
import com.rennonor.SchoolDiary.async.TaskExecutor;
import com.rennonor.SchoolDiary.databinding.SearchBookAdapterBinding;
import com.rennonor.SchoolDiary.listener.CustomListener;
import com.rennonor.SchoolDiary.pojo.LibrarySearchBook;

import java.util.ArrayList;

/**
 * Library search results: each book's title and author, with "Reserve" when the user has not
 * reserved it and "Cancel reservation" when they have. Either button asks the server and then
 * updates the row.
 */
public class SearchBookAdapter extends RecyclerView.Adapter<SearchBookAdapter.ViewHolder> {

    private final Activity activity;
    private final ArrayList<LibrarySearchBook.Items> books;
    private final long forUserId;

    public SearchBookAdapter(Activity activity, ArrayList<LibrarySearchBook.Items> books, long forUserId) {
        this.activity = activity;
        this.books = books;
        this.forUserId = forUserId;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final SearchBookAdapterBinding binding;

        ViewHolder(SearchBookAdapterBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(SearchBookAdapterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LibrarySearchBook.Items book = books.get(position);
        holder.binding.txtTitle.setText(book.getTitle());
        holder.binding.txtAuthor.setText(book.getAuthor());
        boolean reserved = book.getReservedBy().contains(forUserId);
        holder.binding.btnReserve.setVisibility(reserved ? View.GONE : View.VISIBLE);
        holder.binding.btnCancelReservation.setVisibility(reserved ? View.VISIBLE : View.GONE);
        holder.binding.btnReserve.setOnClickListener(v ->
                TaskExecutor.execute(new LibraryTask.ReserveBookTask(listener(book, true), book.getId(), forUserId, forUserId)));
        holder.binding.btnCancelReservation.setOnClickListener(v ->
                TaskExecutor.execute(new LibraryTask.UnReserveBookTask(listener(book, false), book.getId(), forUserId)));
    }

    /**
     * Each callback holds the book it was made for, so it updates that book even if rows moved
     * while the request ran.
     */
    private CustomListener.StringListener listener(LibrarySearchBook.Items book, boolean reserve) {
        return new CustomListener.StringListener() {
            @Override
            public void onSuccess(String response, long userId) {
                // A copy is changed and then set back, which leaves the old list object as it was.
                ArrayList<Long> reservedBy = new ArrayList<>(book.getReservedBy());
                // userId is a long, so it boxes to Long and remove(Object) drops that value, not
                // an index. Removing first keeps a single entry: [5, 7] with user 7 stays [5, 7]
                // on reserve and becomes [5] on cancel.
                reservedBy.remove(userId);
                if (reserve) {
                    reservedBy.add(userId);
                }
                book.setReservedBy(reservedBy);
                notifyDataSetChanged();
            }

            @Override
            public void onError(String message) {
                // A null message falls back to the generic error string.
                Toast.makeText(activity, message != null ? message : activity.getResources().getString(R.string.msg_error), Toast.LENGTH_SHORT).show();
            }
        };
    }

    @Override
    public int getItemCount() {
        return books.size();
    }
}
