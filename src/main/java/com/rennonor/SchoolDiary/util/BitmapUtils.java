/*
 * Turns images into the forms the screens need. compressImage opens a source through the
 * ContentResolver up to three times (size, pixels, EXIF orientation), shrinks and turns it, and
 * writes a JPEG into the app's image folder; getPath resolves a picked Uri to a readable file,
 * falling back to a copy in the cache. The drawing methods build avatars, rounded copies and
 * labelled copies. sampleSize and scaleDown together hold the longest side to MAX_IMAGE_SIDE.
 */
package com.rennonor.SchoolDiary.util;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Bitmap helpers: letter avatars, rounded corners, compressing picked or captured photos into
 * the app's image folder, turning a picked Uri into a file path, and media-scanner updates.
 */
public final class BitmapUtils {

    /** Folder (under StorageUtil.getExternalFilesDir()) the app keeps its images in. */
    private static final String IMAGES_FOLDER = "/School Diary/Media/School Diary Images/";

    /** Longest side of a compressed image, in pixels. */
    private static final int MAX_IMAGE_SIDE = 1280;

    /**
     * JPEG quality, on Bitmap.compress's 0 to 100 scale, of the files compressImage writes.
     */
    private static final int JPEG_QUALITY = 80;

    /** Background colours of the letter avatars, picked by list position. */
    private static final int[] AVATAR_COLORS = {
            0xFF1565C0, 0xFFEF6C00, 0xFF2E7D32, 0xFF6A1B9A,
            0xFFC62828, 0xFF00838F, 0xFF4E342E, 0xFF37474F
    };

    private BitmapUtils() {
    }

    /**
     * A square avatar: the text (a contact's initials) in white, centred on a colour chosen by
     * position, so neighbouring rows differ.
     */
    public static Bitmap drawTextToBitmap(Context context, String text, int position) {
        // A density of 2 gives a 128 px side; without a context the density is 1 and the side 64
        // px. The max keeps the side at least 64 px on low-density screens.
        float density = context != null ? context.getResources().getDisplayMetrics().density : 1f;
        int size = Math.max(64, Math.round(64 * density));
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Math.abs lets a negative position pick an entry, e.g. -3 picks entry 3; position 10
        // picks entry 10 % 8 = 2.
        canvas.drawColor(AVATAR_COLORS[Math.abs(position) % AVATAR_COLORS.length]);

        String label = text == null ? "" : text.trim().toUpperCase();
        if (!label.isEmpty()) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.WHITE);
            paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
            paint.setTextAlign(Paint.Align.CENTER);
            // Two or more letters take 40% of the side, one letter 50%; at 128 px that is 51.2 or
            // 64 px.
            paint.setTextSize(size * (label.length() > 1 ? 0.4f : 0.5f));
            Rect bounds = new Rect();
            paint.getTextBounds(label, 0, label.length(), bounds);
            // CENTER alignment centres the text horizontally; the baseline sits half the measured
            // text height below the middle, so the glyphs' box is centred vertically.
            canvas.drawText(label, size / 2f, size / 2f + bounds.height() / 2f, paint);
        }
        return bitmap;
    }

    /**
     * A copy of the bitmap with its corners rounded by the given radius in pixels; a radius of at
     * least half the side gives a circle. Null gives null.
     */
    public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, int pixels) {
        if (bitmap == null) {
            return null;
        }
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF rectF = new RectF(rect);
        // The radius is capped at half the shorter side: a 200 x 100 bitmap with pixels 80 gets
        // radius 50, so its short ends are fully round.
        float radius = Math.min(pixels, Math.min(bitmap.getWidth(), bitmap.getHeight()) / 2f);

        // The output starts fully transparent, so whatever lies outside the rounded shape stays
        // clear.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(Color.BLACK);
        canvas.drawRoundRect(rectF, radius, radius, paint);
        // SRC_IN keeps the source's pixels only where the black shape was drawn, using it as a
        // mask whose colour does not show.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    /**
     * Tells the media scanner about a file, so galleries show it. Takes a plain path or a
     * file:// Uri string; content:// Uris are already known to the media store and are skipped.
     */
    public static void scanFile(Context context, String path) {
        if (context == null || TextUtils.isEmpty(path) || path.startsWith("content://")) {
            return;
        }
        String filePath = path.startsWith("file://") ? Uri.parse(path).getPath() : path;
        // The scan runs after this returns; passing the application context keeps it from holding
        // on to an activity given as context.
        MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{filePath}, null, null);
    }

    /**
     * Re-encodes an image as a JPEG of at most 1280 px on its longest side, upright (the EXIF
     * orientation is applied), into the app's image folder, and returns the new file's path.
     * The source is a plain path, a file:// or a content:// Uri string. If the image can't be
     * read or written, the source's path is returned unchanged.
     */
    public static String compressImage(String imageUri, Context context) {
        if (TextUtils.isEmpty(imageUri) || context == null) {
            return imageUri;
        }
        Uri uri = toUri(imageUri);
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            // This first pass reads only the dimensions, allocating no pixels, to choose the
            // sample size.
            bounds.inJustDecodeBounds = true;
            try (InputStream in = open(context, uri)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            // A source that does not decode as an image leaves the sizes non-positive, and its
            // path is handed back.
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                return sourcePath(uri, imageUri);
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            // e.g. a 4000 x 3000 photo gets sample size 2 and is decoded at 2000 x 1500, a quarter
            // of the pixels.
            options.inSampleSize = sampleSize(bounds.outWidth, bounds.outHeight, MAX_IMAGE_SIDE, MAX_IMAGE_SIDE);
            Bitmap bitmap;
            // The first pass consumed its stream, so the source is opened again for the pixels.
            try (InputStream in = open(context, uri)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
            if (bitmap == null) {
                return sourcePath(uri, imageUri);
            }
            // Scaling comes before turning, so the turn works on the smaller bitmap; the 2000 x
            // 1500 decode becomes 1280 x 960.
            bitmap = scaleDown(bitmap, MAX_IMAGE_SIDE);
            // The decoded bitmap carries no EXIF data, so readOrientation opens the source a third
            // time.
            bitmap = rotate(bitmap, readOrientation(context, uri));

            File folder = new File(StorageUtil.INSTANCE.getExternalFilesDir().getPath() + IMAGES_FOLDER);
            if (!folder.exists()) {
                folder.mkdirs();
            }
            File out = new File(folder, "School_Diary_" + System.currentTimeMillis() + ".jpg");
            try (OutputStream os = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, os);
            }
            return out.getAbsolutePath();
        } catch (IOException | RuntimeException e) {
            Logger.exceptionLog(e);
            return sourcePath(uri, imageUri);
        }
    }

    /**
     * The file path behind a Uri: the path of a file:// Uri, the file a media or document Uri
     * stands for, or else a copy of the content in the app's cache folder. Null when there is
     * nothing to read.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        // A Uri without a scheme is taken as a bare path.
        if (scheme == null || ContentResolver.SCHEME_FILE.equalsIgnoreCase(scheme)) {
            return uri.getPath();
        }
        // Schemes other than file and content give null.
        if (!ContentResolver.SCHEME_CONTENT.equalsIgnoreCase(scheme) || context == null) {
            return null;
        }
        String path = null;
        try {
            if (DocumentsContract.isDocumentUri(context, uri)) {
                path = documentPath(context, uri);
            } else {
                path = dataColumn(context, uri, null, null);
            }
        } catch (RuntimeException e) {
            Logger.exceptionLog(e);
        }
        // A found path is used only when the file can be read; otherwise, as when none was found,
        // the content is copied.
        if (path != null && new File(path).canRead()) {
            return path;
        }
        return copyToCache(context, uri);
    }

    /**
     * The image at path, decoded at a size no smaller than needed for reqWidth x reqHeight.
     */
    public static Bitmap getSampleBitmapFromFile(String path, int reqWidth, int reqHeight) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Only the size is filled in; for a missing or undecodable file it is non-positive,
        // sampleSize then answers 1, and the second decode returns null.
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = sampleSize(options.outWidth, options.outHeight, reqWidth, reqHeight);
        // Must be cleared before the second decode, or it too would return no bitmap.
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * The image at filepath with the app's name written along its bottom edge, for sharing.
     * Null when the file can't be decoded.
     */
    public static Bitmap drawText(Context context, String filepath) {
        // Sampled towards 1280 px and then scaled to at most 1280 px, so the label is drawn on a
        // bitmap of bounded size.
        Bitmap source = getSampleBitmapFromFile(filepath, MAX_IMAGE_SIDE, MAX_IMAGE_SIDE);
        if (source == null) {
            return null;
        }
        source = scaleDown(source, MAX_IMAGE_SIDE);
        // A Canvas needs a mutable bitmap, and decoded or scaled bitmaps need not be, hence the
        // ARGB_8888 mutable copy.
        Bitmap bitmap = source.copy(Bitmap.Config.ARGB_8888, true);
        if (bitmap == null || context == null) {
            return bitmap;
        }
        CharSequence label = context.getApplicationInfo().loadLabel(context.getPackageManager());
        String text = String.valueOf(label);

        Canvas canvas = new Canvas(bitmap);
        // The text grows with the width but is at least 14 px: a 1280 px wide image gets 1280 / 24
        // ≈ 53.3 px text and a 26.7 px margin.
        float textSize = Math.max(14f, bitmap.getWidth() / 24f);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextSize(textSize);
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        paint.setShadowLayer(2f, 1f, 1f, Color.BLACK);
        paint.setTextAlign(Paint.Align.RIGHT);
        float margin = textSize / 2f;
        // RIGHT alignment makes x the text's right end, so the label ends one margin from the
        // right edge, its baseline one margin above the bottom.
        canvas.drawText(text, bitmap.getWidth() - margin, bitmap.getHeight() - margin, paint);
        return bitmap;
    }

    // ---- helpers ----

    private static Uri toUri(String imageUri) {
        // Strings with either scheme are parsed; anything else is taken as a file path.
        if (imageUri.startsWith("content://") || imageUri.startsWith("file://")) {
            return Uri.parse(imageUri);
        }
        return Uri.fromFile(new File(imageUri));
    }

    /**
     * For a file Uri, including one toUri made from a plain path, this gives the plain path; for a
     * content Uri the caller's original string.
     */
    private static String sourcePath(Uri uri, String original) {
        return ContentResolver.SCHEME_FILE.equalsIgnoreCase(uri.getScheme()) ? uri.getPath() : original;
    }

    private static InputStream open(Context context, Uri uri) throws IOException {
        InputStream in = context.getContentResolver().openInputStream(uri);
        // openInputStream can answer null; turning that into an IOException lets callers handle it
        // with their other read failures.
        if (in == null) {
            throw new IOException("Cannot open " + uri);
        }
        return in;
    }

    static int sampleSize(int width, int height, int reqWidth, int reqHeight) {
        int inSampleSize = 1;
        // Unknown sizes, such as the -1 a failed bounds decode leaves, give 1, so the image is
        // decoded at full size.
        if (width <= 0 || height <= 0 || reqWidth <= 0 || reqHeight <= 0) {
            return inSampleSize;
        }
        // Doubles only while both halved sides still meet the request: for 4000 x 3000 against
        // 1280, 2000 x 1500 fits so the size becomes 2, while 1000 x 750 would not, so it stops
        // there.
        while (width / (inSampleSize * 2) >= reqWidth && height / (inSampleSize * 2) >= reqHeight) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }

    private static Bitmap scaleDown(Bitmap bitmap, int maxSide) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int longest = Math.max(width, height);
        // Already small enough: the same bitmap is returned, not a copy.
        if (longest <= maxSide) {
            return bitmap;
        }
        float ratio = maxSide / (float) longest;
        // One ratio for both sides keeps the shape; Math.max stops a side from rounding to 0, e.g.
        // 5000 x 1 becomes 1280 x 1.
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(width * ratio)),
                Math.max(1, Math.round(height * ratio)), true);
    }

    private static int readOrientation(Context context, Uri uri) {
        try (InputStream in = open(context, uri)) {
            // ExifInterface reads from a stream, so content Uris work as well as files.
            ExifInterface exif = new ExifInterface(in);
            return exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        } catch (IOException | RuntimeException e) {
            // Unreadable or missing EXIF data counts as normal, so the image is left unturned.
            return ExifInterface.ORIENTATION_NORMAL;
        }
    }

    private static Bitmap rotate(Bitmap bitmap, int orientation) {
        Matrix matrix = new Matrix();
        // Only the three rotations and the two flips are handled; every other value, normal
        // included, returns the bitmap unchanged.
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                matrix.postRotate(90);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                matrix.postRotate(180);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                matrix.postRotate(270);
                break;
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                matrix.preScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                matrix.preScale(1, -1);
                break;
            default:
                return bitmap;
        }
        // Applies the matrix to the whole bitmap with filtering; a 90 or 270 degree turn swaps
        // width and height.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Three providers are handled by authority; any other gives null, and getPath then copies the
     * content.
     */
    private static String documentPath(Context context, Uri uri) {
        String authority = uri.getAuthority();
        String docId = DocumentsContract.getDocumentId(uri);
        // A document id such as primary:DCIM/a.jpg maps to DCIM/a.jpg under the external storage
        // directory; other volumes give null.
        if ("com.android.externalstorage.documents".equals(authority)) {
            String[] split = docId.split(":");
            if (split.length > 1 && "primary".equalsIgnoreCase(split[0])) {
                return Environment.getExternalStorageDirectory() + "/" + split[1];
            }
        } else if ("com.android.providers.downloads.documents".equals(authority)) {
            // A raw: id carries the path after its 4-character prefix.
            if (docId.startsWith("raw:")) {
                return docId.substring(4);
            }
            try {
                Uri contentUri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                return dataColumn(context, contentUri, null, null);
            } catch (NumberFormatException e) {
                return null;
            }
        } else if ("com.android.providers.media.documents".equals(authority)) {
            // Media ids have the form type:id, e.g. image:42, which is looked up as row 42 of the
            // images table.
            String[] split = docId.split(":");
            if (split.length < 2) {
                return null;
            }
            Uri contentUri;
            switch (split[0]) {
                case "image":
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    break;
                case "video":
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    break;
                case "audio":
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    break;
                default:
                    return null;
            }
            return dataColumn(context, contentUri, "_id=?", new String[]{split[1]});
        }
        return null;
    }

    private static String dataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String column = MediaStore.MediaColumns.DATA;
        // The cursor is closed on leaving; a null cursor, an empty answer or a missing column
        // gives null.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, selection, selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (RuntimeException e) {
            // Providers that have no _data column throw; the content is copied instead.
        }
        return null;
    }

    private static String copyToCache(Context context, Uri uri) {
        String name = null;
        // The display name only names the copy; a failed or empty query leads to a generated name
        // instead.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (index >= 0) {
                    name = cursor.getString(index);
                }
            }
        } catch (RuntimeException e) {
            name = null;
        }
        if (TextUtils.isEmpty(name)) {
            name = "picked_" + System.currentTimeMillis();
        }
        // new File(name).getName() drops any directory part of the provider's name, so the copy
        // lands directly in the cache folder.
        File out = new File(context.getCacheDir(), new File(name).getName());
        try (InputStream in = open(context, uri); OutputStream os = new FileOutputStream(out)) {
            byte[] buffer = new byte[8192];
            int read;
            // Copies in 8 KB blocks until read answers -1 at the end of the stream.
            while ((read = in.read(buffer)) != -1) {
                os.write(buffer, 0, read);
            }
            return out.getAbsolutePath();
        } catch (IOException | RuntimeException e) {
            Logger.exceptionLog(e);
            return null;
        }
    }
}
