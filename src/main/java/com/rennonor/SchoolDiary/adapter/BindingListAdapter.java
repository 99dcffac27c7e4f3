/*
 * A generic RecyclerView adapter: an Inflate callback creates each row's binding and a Bind
 * callback fills it. A screen passes a binding's inflate method and a lambda instead of writing
 * its own adapter. The item list is held by reference, so a caller that changes it must notify the
 * adapter.
 */
package com.rennonor.SchoolDiary.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.List;

/**
 * A list whose rows are each one view binding, filled from the item at its position as the screen
 * says (the library history, the exam reports).
 */
public class BindingListAdapter<T, B extends ViewBinding> extends RecyclerView.Adapter<BindingListAdapter.Holder<B>> {

    public interface Inflate<B> {
        B inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent);
    }

    public interface Bind<T, B> {
        void bind(B row, T item);
    }

    /**
     * Keeps the binding, so Bind reaches the row's views with no lookups.
     */
    static class Holder<B extends ViewBinding> extends RecyclerView.ViewHolder {
        final B row;

        Holder(B row) {
            super(row.getRoot());
            this.row = row;
        }
    }

    private final List<T> items;
    private final Inflate<B> inflate;
    private final Bind<T, B> bind;

    public BindingListAdapter(List<T> items, Inflate<B> inflate, Bind<T, B> bind) {
        this.items = items;
        this.inflate = inflate;
        this.bind = bind;
    }

    @NonNull
    @Override
    public Holder<B> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches the row itself.
        return new Holder<>(inflate.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder<B> holder, int position) {
        bind.bind(holder.row, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
