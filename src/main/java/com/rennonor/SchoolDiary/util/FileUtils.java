package com.rennonor.SchoolDiary.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The app's media folders, and file paths for the Uris that pickers and shares hand in.
 */
public class FileUtils {

    private static final String[] FOLDERS = {
            "/School Diary/Media/School Diary Images/",
            "/School Diary/Media/School Diary Audio/",
            "/School Diary/Media/School Diary Attachments/",
            "/School Diary/Media/School Diary Video/Sent/",
            "/School Diary/temp/"
    };

    /** Creates the folders the app saves its images, audio, attachments, videos and logs in. */
    public static void createFileStructure() {
        String root = StorageUtil.INSTANCE.getExternalFilesDir().getPath();
        for (String folder : FOLDERS) {
            File dir = new File(root + folder);
            if (!dir.exists()) {
                dir.mkdirs();
            }
        }
    }

    /** The part of the name after its last dot, or "" when it has none. */
    public static String getFileExtension(String path) {
        if (path == null) {
            return "";
        }
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    /**
     * The path of the file that a file or content Uri names, as the media store holds it; null
     * when the provider gives none.
     */
    public static String getFilePathFromContentUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * A readable file path for the Uri: the stored path when the provider gives one, else a copy
     * of its content in the app's cache, under its display name.
     */
    public static String getPath(Context context, Uri uri) throws IOException {
        String path = getFilePathFromContentUri(context, uri);
        if (path != null && new File(path).canRead()) {
            return path;
        }
        String name = "file_" + System.currentTimeMillis();
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                String shown = new File(cursor.getString(0)).getName();
                if (!shown.isEmpty() && !shown.equals(".") && !shown.equals("..")) {
                    name = shown;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        File copy = new File(context.getCacheDir(), name);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                throw new IOException("No content at " + uri);
            }
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        }
        return copy.getPath();
    }
}
