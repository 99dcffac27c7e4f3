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
     * Stores the server's channels (when given), then pins the channels of pinned and unpins those
     * of unPinned; a channel in both lists ends unpinned.
     */
    public void addChannels(Long forUserId, List<Channel> channels, List<Channel> pinned, List<Channel> unPinned) {
        SqliteHelper.DatabaseHandler handler = AppRennonor.getSqliteHelper(
                forUserId != null ? forUserId : AppRennonor.getLoggedInUserId()).mOpenHelper;
        if (channels != null) {
            handler.addChannels(channels);
        }
        ArrayList<Long> pinIds = ids(pinned);
        ArrayList<Long> unpinIds = ids(unPinned);
        SQLiteDatabase db = handler.getWritableDatabase();
        for (Channel channel : handler.getChannels()) {
            boolean isPinned = (channel.isPinned() || pinIds.contains(channel.getChannelId()))
                    && !unpinIds.contains(channel.getChannelId());
            if (isPinned != channel.isPinned()) {
                channel.setPinned(isPinned);
                handler.putChannel(db, channel, isPinned);
            }
        }
    }

    private static ArrayList<Long> ids(List<Channel> channels) {
        ArrayList<Long> ids = new ArrayList<>();
        if (channels != null) {
            for (Channel channel : channels) {
                ids.add(channel.getChannelId());
            }
        }
        return ids;
    }
}
