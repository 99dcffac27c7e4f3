/*
 * Serves HomeMenu rows through a BaseAdapter and binds each one to SingleMenuItemBinding. The
 * static bind method holds all the row filling, so NewHomeAdapter draws its RecyclerView rows the
 * same way. updateData only swaps the backing list.
 */
package com.rennonor.SchoolDiary.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.rennonor.SchoolDiary.databinding.SingleMenuItemBinding;
import com.rennonor.SchoolDiary.pojo.HomeMenu;

import java.util.ArrayList;

/**
 * The module list of the home screen: each module's icon (on its colour), title, and the
 * notification line with its count.
 */
public class HomeAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Not final because updateData replaces it.
     */
    private ArrayList<HomeMenu> menus;

    public HomeAdapter(Context context, ArrayList<HomeMenu> menus) {
        this.context = context;
        this.menus = menus;
    }

    /**
     * Does not call notifyDataSetChanged, so the list keeps showing the old rows until the caller
     * notifies the adapter.
     */
    public void updateData(ArrayList<HomeMenu> menus) {
        this.menus = menus;
    }

    @Override
    public int getCount() {
        return menus.size();
    }

    @Override
    public HomeMenu getItem(int position) {
        return menus.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The menu's own id serves as the row id, not the position.
        return menus.get(position).getMenuId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SingleMenuItemBinding row = convertView != null ? SingleMenuItemBinding.bind(convertView)
                : SingleMenuItemBinding.inflate(LayoutInflater.from(context), parent, false);
        bind(row, menus.get(position));
        return row.getRoot();
    }

    static void bind(SingleMenuItemBinding row, HomeMenu menu) {
        row.picture.setImageDrawable(menu.getIcon());
        try {
            // Color.parseColor throws on a null or unparseable string; the catch turns that into a
            // transparent background instead of a crash.
            row.picture.setBackgroundColor(Color.parseColor(menu.getColor()));
        } catch (Exception e) {
            row.picture.setBackgroundColor(Color.TRANSPARENT);
        }
        row.textHeader.setText(menu.getTitle());
        row.textNotification.setText(menu.getNotification());
        row.textNotificationCount.setText(menu.getNotificationCount());
    }
}
