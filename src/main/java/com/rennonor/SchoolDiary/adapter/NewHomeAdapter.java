/*
 * Shows HomeMenu items in a RecyclerView and draws each row through HomeAdapter.bind, so both home
 * screens look alike. A tap scans the module table from getAllModules in order. It runs the
 * navigate action of the first module whose key matches the menu's key, ignoring case. Nothing
 * happens if no module matches, if the match has no navigate action, or if the context is not an
 * Activity.
 */
package com.rennonor.SchoolDiary.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rennonor.SchoolDiary.databinding.SingleMenuItemBinding;
import com.rennonor.SchoolDiary.models.ModuleData;
import com.rennonor.SchoolDiary.modules.AllModulesKt;
import com.rennonor.SchoolDiary.pojo.HomeMenu;

import java.util.ArrayList;

/**
 * The module strip of the second home screen. A tap opens the module through the module table
 * (modules/AllModules), matched by the module key.
 */
public class NewHomeAdapter extends RecyclerView.Adapter<NewHomeAdapter.ViewHolder> {

    private final Context context;
    private final ArrayList<HomeMenu> menus;
    private final long forUserId;

    public NewHomeAdapter(Context context, ArrayList<HomeMenu> menus, long forUserId) {
        this.context = context;
        this.menus = menus;
        this.forUserId = forUserId;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final SingleMenuItemBinding row;

        ViewHolder(SingleMenuItemBinding row) {
            super(row.getRoot());
            this.row = row;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(SingleMenuItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        HomeMenu menu = menus.get(position);
        HomeAdapter.bind(holder.row, menu);
        // The listener captures this bind's menu, so a recycled holder gets a new listener for its
        // new item.
        holder.row.getRoot().setOnClickListener(v -> {
            for (ModuleData module : AllModulesKt.getAllModules()) {
                if (module.getModuleKey().equalsIgnoreCase(menu.getKey() == null ? "" : menu.getKey())
                        && module.getNavigate() != null && context instanceof Activity) {
                    module.getNavigate().invoke((Activity) context);
                    // Stops at the first match, so when two modules share a key only the one
                    // earlier in the table opens.
                    return;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return menus.size();
    }
}
