/*
 * Binds Notifications to rows and, on a tap, wires the tapped item to this adapter before calling
 * its onClick. The wiring passes three callbacks: one returns the activity, one reads the
 * clickDisabled flag and one sets it. The flag belongs to the adapter rather than to a row, so
 * every notification reads and writes the same value through these callbacks. Taps are ignored
 * when the context is not an Activity.
 */
package com.rennonor.SchoolDiary.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rennonor.SchoolDiary.databinding.NotificationListAdapterBinding;
import com.rennonor.SchoolDiary.pojo.Notifications;

import java.util.List;

import kotlin.Unit;

/**
 * The notification feed: each notification's icon, message and time. A tap opens the screen the
 * notification is about (Notifications.onClick); further taps wait until that is under way.
 */
public class NotificationListAdapter extends RecyclerView.Adapter<NotificationListAdapter.ViewHolder> {

    private final Context context;
    private final List<Notifications> notifications;
    private final long forUserId;
    /**
     * Shared by all rows; in this class it changes only through the setter callback handed to a
     * notification at tap time.
     */
    private boolean clickDisabled = false;

    public NotificationListAdapter(Context context, List<Notifications> notifications, long forUserId) {
        this.context = context;
        this.notifications = notifications;
        this.forUserId = forUserId;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final NotificationListAdapterBinding row;

        ViewHolder(NotificationListAdapterBinding row) {
            super(row.getRoot());
            this.row = row;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(NotificationListAdapterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Notifications notification = notifications.get(position);
        holder.row.imageView.setImageResource(notification.getIconId());
        holder.row.txtMessage.setText(notification.message);
        holder.row.txtTime.setText(notification.getDisplayTime());
        holder.row.getRoot().setOnClickListener(v -> {
            if (!(context instanceof Activity)) return;
            Activity activity = (Activity) context;
            // The callbacks are set again on every tap, replacing any earlier ones, so the item
            // always refers to the activity and the flag of the adapter it was last tapped in.
            notification.setGetActivity(() -> activity);
            notification.setClickDisabled(() -> clickDisabled);
            notification.setDisableClick(disabled -> {
                clickDisabled = disabled;
                // The setter is a Kotlin function returning Unit, so the Java lambda must return
                // Unit.INSTANCE.
                return Unit.INSTANCE;
            });
            // Runs only after all three callbacks are in place on the item.
            notification.onClick(activity);
        });
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }
}
