/*
 * A RecyclerView adapter over children, with a name filter and up to three behaviours chosen by
 * flags. allChildren is a fixed copy that the filter searches. children is the list shown: at
 * first the caller's own list, and after filtering a new one. Selection lives in selectedChildIds,
 * which may be the caller's list, so ticks appear there directly. The check-box listener and
 * setAllChecked both edit it, and onBindViewHolder reads it back on every bind.
 */
package com.rennonor.SchoolDiary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.rennonor.SchoolDiary.databinding.ChildSelectorAdapterChildBinding;
import com.rennonor.SchoolDiary.listener.RecyclerItemClickListener;
import com.rennonor.SchoolDiary.pojo.Child;
import com.rennonor.SchoolDiary.pojo.DayCareHeader;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The daycare children, filtered by name. With showEntries, a child who already has entries on the
 * day (in headers) is marked; with multipleSelect, rows carry a check box and the ticked ids are
 * kept in selectedChildIds (onSelectAllStateChanged hears whether all are ticked); with
 * singleSelect, a tap hands the child to the click listener.
 */
public class ChildsFilterAdapter extends RecyclerView.Adapter<ChildsFilterAdapter.ChildViewHolder> implements Filterable {

    private final Context context;
    private final ArrayList<Child> allChildren;
    private ArrayList<Child> children;
    private final boolean showEntries;
    private final boolean singleSelect;
    private final boolean multipleSelect;
    private final ArrayList<Long> selectedChildIds;
    private final Function1<Boolean, Unit> onSelectAllStateChanged;
    private final ArrayList<DayCareHeader> headers;
    private RecyclerItemClickListener.OnItemClickListener onItemClickListener;

    public ChildsFilterAdapter(Context context, ArrayList<Child> children, boolean showEntries, boolean singleSelect,
                               boolean multipleSelect, ArrayList<Long> selectedChildIds,
                               Function1<Boolean, Unit> onSelectAllStateChanged, ArrayList<DayCareHeader> headers) {
        this.context = context;
        // Copied so filtering works from the list as it was when the adapter was made.
        this.allChildren = new ArrayList<>(children);
        this.children = children;
        this.showEntries = showEntries;
        this.singleSelect = singleSelect;
        this.multipleSelect = multipleSelect;
        // Null lists become empty ones, so later code uses them without checks.
        this.selectedChildIds = selectedChildIds != null ? selectedChildIds : new ArrayList<>();
        this.onSelectAllStateChanged = onSelectAllStateChanged;
        this.headers = headers != null ? headers : new ArrayList<>();
    }

    static class ChildViewHolder extends RecyclerView.ViewHolder {
        final ChildSelectorAdapterChildBinding binding;

        ChildViewHolder(ChildSelectorAdapterChildBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public void setOnItemClick(RecyclerItemClickListener.OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public Child getItem(int position) {
        return children.get(position);
    }

    public ArrayList<Long> getSelectedChildIds() {
        return selectedChildIds;
    }

    /** Ticks (or clears) every child shown. */
    public void setAllChecked(boolean checked) {
        // Covers only the children shown now, so with a filter active the others keep their state;
        // removing before adding keeps each id once. onSelectAllStateChanged is not called here.
        for (Child child : children) {
            selectedChildIds.remove(child.getId());
            if (checked) {
                selectedChildIds.add(child.getId());
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public ChildViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChildViewHolder(ChildSelectorAdapterChildBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(ChildViewHolder holder, int position) {
        Child child = children.get(position);
        String name = child.getFullName();
        if (showEntries && hasEntries(child)) {
            // Appends a check mark when the child already has entries on the day.
            name = name + " \u2713";
        }
        holder.binding.txtChildName.setText(name);
        holder.binding.checkBox.setVisibility(multipleSelect ? View.VISIBLE : View.GONE);
        // The old listener is removed before setChecked; otherwise restoring the state of a
        // recycled row would fire it and edit the selection.
        holder.binding.checkBox.setOnCheckedChangeListener(null);
        holder.binding.checkBox.setChecked(selectedChildIds.contains(child.getId()));
        holder.binding.checkBox.setOnCheckedChangeListener((button, checked) -> {
            // The same remove-then-add as setAllChecked, so a repeated check does not store the id
            // twice.
            selectedChildIds.remove(child.getId());
            if (checked) {
                selectedChildIds.add(child.getId());
            }
            if (onSelectAllStateChanged != null) {
                // Compares against the unfiltered count: with 10 children, and all 4 shown by a
                // filter ticked, this reports false.
                onSelectAllStateChanged.invoke(selectedChildIds.size() == allChildren.size());
            }
        });
        holder.itemView.setOnClickListener(v -> {
            if (multipleSelect) {
                // Toggling the box runs its change listener, so a row tap and a box tap edit the
                // selection the same way.
                holder.binding.checkBox.toggle();
            } else if (onItemClickListener != null) {
                // The position is read at click time, since the one bound may be stale after the
                // list changed.
                onItemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
        // Long presses go to the listener in every mode.
        holder.itemView.setOnLongClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemLongPress(v, holder.getAdapterPosition());
            }
            return true;
        });
    }

    private boolean hasEntries(Child child) {
        for (DayCareHeader header : headers) {
            // A child counts only if a header for its id has a non-empty key list; a null id never
            // matches.
            if (child.getId() != null && header.getChildId() == child.getId() && !header.getHeaderKeys().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getItemCount() {
        return children.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Lower-cased and trimmed, so matching ignores case; an empty query keeps all
                // children.
                String query = constraint == null ? "" : constraint.toString().toLowerCase(Locale.getDefault()).trim();
                ArrayList<Child> filtered = new ArrayList<>();
                for (Child child : allChildren) {
                    String name = child.getFullName();
                    if (query.isEmpty() || (name != null && name.toLowerCase(Locale.getDefault()).contains(query))) {
                        filtered.add(child);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = filtered;
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // A new list replaces children, so the caller's list is no longer shown after the
                // first filter run.
                children = (ArrayList<Child>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
