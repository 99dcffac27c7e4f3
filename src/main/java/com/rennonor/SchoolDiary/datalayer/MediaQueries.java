package com.rennonor.SchoolDiary.datalayer;

import com.rennonor.SchoolDiary.AppRennonor;
import com.rennonor.SchoolDiary.db.SqliteHelper;
import com.rennonor.SchoolDiary.pojo.DaycareMediaRequest;
import com.rennonor.SchoolDiary.pojo.MediaDetails;
import com.rennonor.SchoolDiary.util.StorageUtil;

import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Records of daycare photos in a user's local database (the media table of SqliteHelper), which
 * My Downloads lists. Nothing here reaches the server.
 */
public class MediaQueries {

    /** Where downloaded daycare photos are kept, under the app's external files folder. */
    private static final String IMAGES_FOLDER = "School Diary/Media/School Diary Images";

    public MediaQueries() {
    }

    /** The daycare photos recorded for the user, newest first. */
    public ArrayList<MediaDetails> getDaycarePhotosMediaPaths(Long forUserId) {
        return handler(forUserId).getMedia(SqliteHelper.DatabaseHandler.MEDIA_DAYCARE);
    }

    /**
     * Records daycare photos for the user, dated dateTime; referenceType says what they belong
     * to. A photo recorded before under the same file name is replaced. Each record's path is
     * where the photo's download is kept, whether or not it has been downloaded yet.
     */
    public void addDaycarePhotosInStaticMedia(Long forUserId, String referenceType, Calendar dateTime,
                                              DaycareMediaRequest... mediaList) {
        if (mediaList == null || mediaList.length == 0) {
            return;
        }
        SqliteHelper.DatabaseHandler db = handler(forUserId);
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        String timestamp = iso.format((dateTime != null ? dateTime : Calendar.getInstance()).getTime());
        String folder = StorageUtil.INSTANCE.getExternalFilesDir() + "/" + IMAGES_FOLDER + "/";
        for (DaycareMediaRequest media : mediaList) {
            if (media == null) {
                continue;
            }
            MediaDetails details = new MediaDetails();
            details.setFileName(media.getFileName());
            details.setType(mimeTypeOf(media));
            details.setMediaUrl(media.getUrl() != null ? media.getUrl() : media.getThumbUrl());
            details.setMediaPath(media.getFileName() != null ? folder + media.getFileName() : null);
            details.setTimestamp(timestamp);
            db.addMedia(SqliteHelper.DatabaseHandler.MEDIA_DAYCARE, referenceType, details, media.getThumbUrl());
        }
    }

    /** The photo's MIME type, else the one its file name suggests, else "image/jpg". */
    private static String mimeTypeOf(DaycareMediaRequest media) {
        if (media.getMimeType() != null && !media.getMimeType().isEmpty()) {
            return media.getMimeType();
        }
        String guessed = media.getFileName() != null ? URLConnection.guessContentTypeFromName(media.getFileName()) : null;
        return guessed != null ? guessed : "image/jpg";
    }

    private static SqliteHelper.DatabaseHandler handler(Long forUserId) {
        return AppRennonor.getSqliteHelper(forUserId != null ? forUserId : AppRennonor.getLoggedInUserId()).mOpenHelper;
    }
}
