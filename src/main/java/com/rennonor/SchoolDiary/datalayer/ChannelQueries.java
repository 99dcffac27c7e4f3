package com.rennonor.SchoolDiary.datalayer;

import android.database.sqlite.SQLiteDatabase;

import com.rennonor.SchoolDiary.AppRennonor;
import com.rennonor.SchoolDiary.db.SqliteHelper;
import com.rennonor.SchoolDiary.pojo.Channel;

import java.util.ArrayList;
import java.util.List;

/** The notice-board channels in a user's local database, with the pins made on this device. */
public class ChannelQueries {

    public ChannelQueries() {
    }

    /**
     * Stores the channels with their pins. A channel object found in pinned or unPinned (a pin or
     * unpin just chosen on it, which set its isPinned) keeps its own flag; any other channel is
     * pinned when it says so or is stored as pinned on this device.
     */
    public void addChannels(Long forUserId, List<Channel> channels, List<Channel> pinned, List<Channel> unPinned) {
        SqliteHelper.DatabaseHandler handler = AppRennonor.getSqliteHelper(
                forUserId != null ? forUserId : AppRennonor.getLoggedInUserId()).mOpenHelper;
        if (channels == null) {
            return;
        }
        ArrayList<Long> pinIds = new ArrayList<>();
        for (Channel channel : handler.getChannels()) {
            if (channel.isPinned()) {
                pinIds.add(channel.getChannelId());
            }
        }
        handler.addChannels(channels);
        SQLiteDatabase db = handler.getWritableDatabase();
        for (Channel channel : channels) {
            boolean chosen = containsSame(pinned, channel) || containsSame(unPinned, channel);
            boolean isPinned = chosen ? channel.isPinned() : channel.isPinned() || pinIds.contains(channel.getChannelId());
            channel.setPinned(isPinned);
            handler.putChannel(db, channel, isPinned);
        }
    }

    private static boolean containsSame(List<Channel> list, Channel channel) {
        if (list != null) {
            for (Channel item : list) {
                if (item == channel) {
                    return true;
                }
            }
        }
        return false;
    }
}
