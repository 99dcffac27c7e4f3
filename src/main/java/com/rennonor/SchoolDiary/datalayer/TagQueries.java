/*
 * Reads and writes notice-board tags in one user's local SQLite database, using the
 * DatabaseHandler that AppRennonor.getSqliteHelper returns. It covers three tables: the user's own
 * tags (notice_board_tags), tags put on messages (notice_tags) and tags put on attachments
 * (attachment_tags). The filter query builds its SQL text and a parallel argument list, appending
 * both in the same order. Attachment-tag matches cannot be joined in SQL, because attachments live
 * only inside each message's JSON, so they are turned into message ids in Java first. Every method
 * looks up the handler per call, and a null or 0 user id means the logged-in user.
 */
package com.rennonor.SchoolDiary.datalayer;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.rennonor.SchoolDiary.AppRennonor;
import com.rennonor.SchoolDiary.db.SqliteHelper;
import com.rennonor.SchoolDiary.pojo.Attachment;
import com.rennonor.SchoolDiary.pojo.AttachmentTag;
import com.rennonor.SchoolDiary.pojo.ChannelMessage;
import com.rennonor.SchoolDiary.pojo.NoticeTag;
import com.rennonor.SchoolDiary.pojo.Tags;

import java.util.ArrayList;
import java.util.List;

import static com.rennonor.SchoolDiary.db.SqliteHelper.DatabaseHandler.*;

/**
 * The notice-board tags a user makes on this device, and the tags put on messages and on their
 * attachments, in the user's local database. Nothing here reaches the server.
 */
public class TagQueries {

    public TagQueries() {
    }

    /** The user's notice-board tags, by name. */
    public ArrayList<Tags> getAllNoticeBoardTags(Long forUserId) {
        ArrayList<Tags> tags = new ArrayList<>();
        // Sorted case-insensitively by name; cursor column 0 is the id and column 1 is the name.
        Cursor cursor = handler(forUserId).getReadableDatabase().query(TABLE_NOTICE_BOARD_TAGS,
                new String[]{KEY_ID, KEY_NAME}, null, null, null, null, KEY_NAME + " COLLATE NOCASE");
        try {
            while (cursor.moveToNext()) {
                tags.add(new Tags(cursor.getLong(0), cursor.getString(1)));
            }
        } finally {
            cursor.close();
        }
        return tags;
    }

    /** The highest tag id in use, or null when the user has no tag. */
    public Long getTagId(Long forUserId) {
        // MAX over an empty table still returns one row holding NULL, so the isNull check is what
        // turns "no tags" into null rather than 0.
        Cursor cursor = handler(forUserId).getReadableDatabase().rawQuery(
                "SELECT MAX(" + KEY_ID + ") FROM " + TABLE_NOTICE_BOARD_TAGS, null);
        try {
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getLong(0) : null;
        } finally {
            cursor.close();
        }
    }

    /** Adds a notice-board tag. */
    public void addTag(long tagId, String name, Long forUserId) {
        ContentValues values = new ContentValues();
        values.put(KEY_ID, tagId);
        values.put(KEY_NAME, name);
        // With CONFLICT_REPLACE, a tag id that already exists is overwritten, so this also renames
        // a tag.
        handler(forUserId).getWritableDatabase().insertWithOnConflict(TABLE_NOTICE_BOARD_TAGS, null, values,
                SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** The tags put on any of the messages, one row per tag and message. */
    public ArrayList<NoticeTag> getNoticeTags(List<Long> messageIds, Long forUserId) {
        ArrayList<NoticeTag> tags = new ArrayList<>();
        // An empty or null id list returns an empty result without querying.
        if (messageIds == null || messageIds.isEmpty()) {
            return tags;
        }
        // One ? per message id, bound from strings(messageIds) in the same order.
        Cursor cursor = handler(forUserId).getReadableDatabase().rawQuery("SELECT " + KEY_TAG_ID + ", " + KEY_NAME + ", "
                + KEY_MESSAGE_ID + ", " + KEY_IS_OWNED + " FROM " + TABLE_NOTICE_TAGS + " WHERE " + KEY_MESSAGE_ID
                + " IN (" + placeholders(messageIds.size()) + ")", strings(messageIds));
        try {
            while (cursor.moveToNext()) {
                tags.add(new NoticeTag(cursor.getLong(0), cursor.getString(1), cursor.getLong(2), cursor.getInt(3)));
            }
        } finally {
            cursor.close();
        }
        return tags;
    }

    /** The tags put on one attachment. */
    public ArrayList<AttachmentTag> getAttachmentTags(long attachmentId, Long forUserId) {
        ArrayList<AttachmentTag> tags = new ArrayList<>();
        Cursor cursor = handler(forUserId).getReadableDatabase().rawQuery("SELECT " + KEY_TAG_ID + ", " + KEY_NAME + ", "
                + KEY_ATTACHMENT_ID + ", " + KEY_IS_OWNED + " FROM " + TABLE_ATTACHMENT_TAGS + " WHERE "
                + KEY_ATTACHMENT_ID + "=?", new String[]{String.valueOf(attachmentId)});
        try {
            while (cursor.moveToNext()) {
                tags.add(new AttachmentTag(cursor.getLong(0), cursor.getString(1), cursor.getLong(2), cursor.getInt(3)));
            }
        } finally {
            cursor.close();
        }
        return tags;
    }

    /** Puts tags on messages (a tag already on a message keeps its row). */
    public void addNoticeTag(List<NoticeTag> tags, Long forUserId) {
        SQLiteDatabase db = handler(forUserId).getWritableDatabase();
        for (NoticeTag tag : tags) {
            ContentValues values = new ContentValues();
            values.put(KEY_TAG_ID, tag.getTagId());
            values.put(KEY_NAME, tag.getTagName());
            values.put(KEY_MESSAGE_ID, tag.getMessageId());
            values.put(KEY_IS_OWNED, tag.isOwned());
            // The table has UNIQUE(tag_id, message_id), so CONFLICT_IGNORE leaves an existing
            // pair's name and is_owned as they were instead of updating them.
            db.insertWithOnConflict(TABLE_NOTICE_TAGS, null, values, SQLiteDatabase.CONFLICT_IGNORE);
        }
    }

    /** Takes tags off messages. */
    public void deleteNoticeTag(List<NoticeTag> tags, Long forUserId) {
        SQLiteDatabase db = handler(forUserId).getWritableDatabase();
        for (NoticeTag tag : tags) {
            // Only the tag and message ids are matched; name and is_owned play no part in the
            // delete.
            db.delete(TABLE_NOTICE_TAGS, KEY_TAG_ID + "=? AND " + KEY_MESSAGE_ID + "=?",
                    new String[]{String.valueOf(tag.getTagId()), String.valueOf(tag.getMessageId())});
        }
    }

    /** Puts tags on attachments (a tag already on an attachment keeps its row). */
    public void addAttachmentTag(List<AttachmentTag> tags, Long forUserId) {
        SQLiteDatabase db = handler(forUserId).getWritableDatabase();
        for (AttachmentTag tag : tags) {
            ContentValues values = new ContentValues();
            values.put(KEY_TAG_ID, tag.getTagId());
            values.put(KEY_NAME, tag.getTagName());
            values.put(KEY_ATTACHMENT_ID, tag.getAttachmentId());
            values.put(KEY_IS_OWNED, tag.isOwned());
            db.insertWithOnConflict(TABLE_ATTACHMENT_TAGS, null, values, SQLiteDatabase.CONFLICT_IGNORE);
        }
    }

    /** Takes tags off attachments. */
    public void deleteAttachmentTag(List<AttachmentTag> tags, Long forUserId) {
        SQLiteDatabase db = handler(forUserId).getWritableDatabase();
        for (AttachmentTag tag : tags) {
            db.delete(TABLE_ATTACHMENT_TAGS, KEY_TAG_ID + "=? AND " + KEY_ATTACHMENT_ID + "=?",
                    new String[]{String.valueOf(tag.getTagId()), String.valueOf(tag.getAttachmentId())});
        }
    }

    /**
     * Stored notice-board messages, newest first, at most limit of them: those carrying any of
     * tagIds (on the message or on one of its attachments) when tagIds is not empty, whose text
     * holds searchText when it is given, not older than the message lastMessageId when that is
     * given, and not among excludeIds.
     */
    public ArrayList<ChannelMessage> getAllTagsUnivarsalFilter(List<Long> tagIds, String searchText, int limit,
                                                               Long lastMessageId, List<Long> excludeIds, Long forUserId) {
        // Starting from "WHERE 1=1" lets each optional filter below be appended as " AND ..."
        // without checking whether it is the first one.
        StringBuilder sql = new StringBuilder("SELECT m." + KEY_JSON + " FROM " + TABLE_CHANNEL_MESSAGES + " m WHERE 1=1");
        ArrayList<String> args = new ArrayList<>();
        if (tagIds != null && !tagIds.isEmpty()) {
            // This opens a parenthesis that is closed only at the final append of this block, so
            // the optional OR on attachment matches stays inside the tag condition. Example:
            // tagIds [3,7], where tag 7 is on an attachment of message 12, gives "AND (m.id IN
            // (SELECT ... tag_id IN (?,?)) OR m.id IN (?))" with args "3","7","12".
            sql.append(" AND (m." + KEY_ID + " IN (SELECT " + KEY_MESSAGE_ID + " FROM " + TABLE_NOTICE_TAGS + " WHERE "
                    + KEY_TAG_ID + " IN (").append(placeholders(tagIds.size())).append("))");
            addAll(args, tagIds);
            // This loads and parses every stored message, so its cost grows with the whole table,
            // not with the result.
            ArrayList<Long> tagged = taggedAttachmentMessages(tagIds, forUserId);
            if (!tagged.isEmpty()) {
                sql.append(" OR m." + KEY_ID + " IN (").append(placeholders(tagged.size())).append(")");
                addAll(args, tagged);
            }
            sql.append(")");
        }
        if (searchText != null && !searchText.isEmpty()) {
            sql.append(" AND m." + KEY_TEXT + " LIKE ?");
            // The text is wrapped in % for a substring match; any % or _ inside searchText also
            // acts as a wildcard.
            args.add("%" + searchText + "%");
        }
        // A lastMessageId of 0 counts as no anchor. The anchor message itself, and any message
        // with the same created_on, pass the <= test; excludeIds can drop those. If the anchor is
        // not stored, the subquery yields NULL and no row matches. created_on is compared as text.
        if (lastMessageId != null && lastMessageId != 0) {
            sql.append(" AND m." + KEY_CREATED_ON + " <= (SELECT " + KEY_CREATED_ON + " FROM " + TABLE_CHANNEL_MESSAGES
                    + " WHERE " + KEY_ID + "=?)");
            args.add(String.valueOf(lastMessageId));
        }
        if (excludeIds != null && !excludeIds.isEmpty()) {
            sql.append(" AND m." + KEY_ID + " NOT IN (").append(placeholders(excludeIds.size())).append(")");
            addAll(args, excludeIds);
        }
        sql.append(" ORDER BY m." + KEY_CREATED_ON + " DESC LIMIT ?");
        // The limit is the last argument because LIMIT comes last in the SQL.
        args.add(String.valueOf(limit));
        return handler(forUserId).queryChannelMessages(sql.toString(), args.toArray(new String[0]));
    }

    /** The links of the stored attachments that carry any of tagIds. */
    public ArrayList<String> getAttachmentsTagsForMyDownlaods(List<Long> tagIds, Long forUserId) {
        ArrayList<String> urls = new ArrayList<>();
        // With null or empty tagIds this list is empty, so no URL is returned, although the
        // messages are still scanned.
        ArrayList<Long> attachmentIds = taggedAttachments(tagIds, forUserId);
        for (ChannelMessage message : storedMessages(forUserId)) {
            if (message.getAttachments() == null) {
                continue;
            }
            for (Attachment attachment : message.getAttachments()) {
                // An attachment that appears in several stored messages adds its URL once for each
                // occurrence; attachments without a URL are skipped.
                if (attachmentIds.contains(attachment.getAttachmentId()) && attachment.getUrl() != null) {
                    urls.add(attachment.getUrl());
                }
            }
        }
        return urls;
    }

    private ArrayList<Long> taggedAttachments(List<Long> tagIds, Long forUserId) {
        ArrayList<Long> ids = new ArrayList<>();
        if (tagIds == null || tagIds.isEmpty()) {
            return ids;
        }
        // DISTINCT keeps each attachment id once, even when several of the given tags are on it.
        Cursor cursor = handler(forUserId).getReadableDatabase().rawQuery("SELECT DISTINCT " + KEY_ATTACHMENT_ID + " FROM "
                + TABLE_ATTACHMENT_TAGS + " WHERE " + KEY_TAG_ID + " IN (" + placeholders(tagIds.size()) + ")", strings(tagIds));
        try {
            while (cursor.moveToNext()) {
                ids.add(cursor.getLong(0));
            }
        } finally {
            cursor.close();
        }
        return ids;
    }

    /** The stored messages one of whose attachments carries any of tagIds. */
    private ArrayList<Long> taggedAttachmentMessages(List<Long> tagIds, Long forUserId) {
        ArrayList<Long> attachmentIds = taggedAttachments(tagIds, forUserId);
        ArrayList<Long> messageIds = new ArrayList<>();
        // Returning here avoids loading every message when no attachment carries any of the tags.
        if (attachmentIds.isEmpty()) {
            return messageIds;
        }
        for (ChannelMessage message : storedMessages(forUserId)) {
            if (message.getAttachments() == null) {
                continue;
            }
            for (Attachment attachment : message.getAttachments()) {
                if (attachmentIds.contains(attachment.getAttachmentId())) {
                    messageIds.add(message.getMessageId());
                    // The break adds each message once, even if several of its attachments match.
                    break;
                }
            }
        }
        return messageIds;
    }

    private ArrayList<ChannelMessage> storedMessages(Long forUserId) {
        // Rows are read in whatever order SQLite returns them; no ORDER BY is applied.
        return handler(forUserId).queryChannelMessages("SELECT " + KEY_JSON + " FROM " + TABLE_CHANNEL_MESSAGES, null);
    }

    /**
     * For example, 3 gives "?,?,?" and 0 gives an empty string.
     */
    private static String placeholders(int count) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < count; i++) {
            builder.append(i == 0 ? "?" : ",?");
        }
        return builder.toString();
    }

    /**
     * Each id becomes its decimal text, in list order, to match the placeholders.
     */
    private static String[] strings(List<Long> ids) {
        ArrayList<String> args = new ArrayList<>();
        addAll(args, ids);
        return args.toArray(new String[0]);
    }

    private static void addAll(List<String> args, List<Long> ids) {
        for (Long id : ids) {
            args.add(String.valueOf(id));
        }
    }

    private static SqliteHelper.DatabaseHandler handler(Long forUserId) {
        // Here a user id of 0 also falls back to the logged-in user, not just null.
        return AppRennonor.getSqliteHelper(forUserId != null && forUserId != 0 ? forUserId : AppRennonor.getLoggedInUserId()).mOpenHelper;
    }
}
