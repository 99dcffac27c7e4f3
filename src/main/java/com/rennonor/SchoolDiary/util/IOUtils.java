package com.rennonor.SchoolDiary.util;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.rennonor.SchoolDiary.AppRennonor;
import com.rennonor.SchoolDiary.R;
import com.rennonor.SchoolDiary.UserPreferenceManager;
import com.rennonor.SchoolDiary.db.SqliteHelper;
import com.rennonor.SchoolDiary.dbflow.Children;
import com.rennonor.SchoolDiary.dbflow.UserInfo;
import com.rennonor.SchoolDiary.pojo.AttendanceChildResponse;
import com.rennonor.SchoolDiary.pojo.AttendanceHolidayResponse;
import com.rennonor.SchoolDiary.pojo.AttendanceRequest;
import com.rennonor.SchoolDiary.pojo.AttendanceResponse;
import com.rennonor.SchoolDiary.pojo.Authorization;
import com.rennonor.SchoolDiary.pojo.Child;
import com.rennonor.SchoolDiary.pojo.GroupAttendanceHolidayResponse;
import com.rennonor.SchoolDiary.pojo.GroupAttendanceResponse;
import com.rennonor.SchoolDiary.pojo.MyContact;
import com.rennonor.SchoolDiary.pojo.ProfileData;
import com.rennonor.SchoolDiary.pojo.StaffAttendanceRequest;
import com.rennonor.SchoolDiary.pojo.UserResponse;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Currency;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Assorted helpers: network state, keyboard, input checks, file names and types, and the
 * conversions between server objects and the app's local models.
 */
public final class IOUtils {

    /** Longest side, in pixels, of a bitmap decoded by decodeFile. */
    private static final int MAX_DECODE_SIDE = 1024;

    /** Suffix of the cached school logo in the app's files folder, after the school's name. */
    private static final String SCHOOL_LOGO_SUFFIX = "9876556789_school_logo.png";

    private IOUtils() {
    }

    // ---- device and network ----

    /**
     * True when the device has a network that reaches the internet.
     */
    public static boolean isConnectingToInternet(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        Network network = cm.getActiveNetwork();
        if (network != null) {
            NetworkCapabilities capabilities = cm.getNetworkCapabilities(network);
            if (capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                return true;
            }
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** The device's Android version, e.g. "14". */
    public static String getDeviceOSVersion() {
        return Build.VERSION.RELEASE;
    }

    /** The device's ANDROID_ID, or null when it can't be read. */
    public static String getDeviceId(Context context) {
        if (context == null) {
            return null;
        }
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Puts the locale into the configuration (language of the resources and layout direction).
     */
    public static void setSystemLocale(Configuration configuration, Locale locale) {
        if (configuration == null || locale == null) {
            return;
        }
        configuration.setLocale(locale);
    }

    // ---- keyboard and touch ----

    /** Hides the soft keyboard of the window the view is in. */
    public static void hideKeyBoard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Hides the soft keyboard of the window with this token. */
    public static void hideKeyBoard(IBinder windowToken) {
        Context context = AppRennonor.getAppContext();
        if (windowToken == null || context == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(windowToken, 0);
        }
    }

    /** Focuses the view and shows the soft keyboard for it. */
    public static void showKeyBoard(View view) {
        if (view == null) {
            return;
        }
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Gives a button a white flash while it is pressed. The view's own click handling is kept.
     */
    public static void buttonEffectWhite(View button) {
        if (button == null) {
            return;
        }
        button.setOnTouchListener((v, event) -> {
            Drawable drawable = v.getBackground();
            if (drawable == null && v instanceof ImageView) {
                drawable = ((ImageView) v).getDrawable();
            }
            if (drawable != null) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        drawable.setColorFilter(0x77FFFFFF, PorterDuff.Mode.SRC_ATOP);
                        v.invalidate();
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        drawable.clearColorFilter();
                        v.invalidate();
                        break;
                    default:
                        break;
                }
            }
            return false;
        });
    }

    // ---- input checks ----

    /** True for an email address. */
    public static boolean isEmail(String text) {
        return text != null && Patterns.EMAIL_ADDRESS.matcher(text.trim()).matches();
    }

    /**
     * True for a phone number: an optional "+" and 7 to 15 digits; spaces, dashes and brackets
     * between them are allowed.
     */
    public static boolean isPhoneNo(String text) {
        if (text == null) {
            return false;
        }
        String compact = text.trim().replaceAll("[\\s()-]", "");
        return compact.matches("\\+?\\d{7,15}");
    }

    /**
     * The mobile-number check as the login screen reads it: true when the text is NOT a usable
     * mobile number (see isPhoneNo), false when it is.
     */
    public static boolean isValidMobile(String text) {
        return !isPhoneNo(text);
    }

    /**
     * The OTP check as the OTP screen reads it: true when the text is NOT a valid code, false for
     * a valid one (4 to 8 digits).
     */
    public static boolean isValidOTP(String otp) {
        return otp == null || !otp.trim().matches("\\d{4,8}");
    }

    /**
     * The link check as the external-links screen reads it: true when the text is NOT a web
     * address (a scheme is optional, "example.com/page" passes), false when it is.
     */
    public static boolean validateUrl(String url) {
        return url == null || !Patterns.WEB_URL.matcher(url.trim()).matches();
    }

    // ---- names ----

    /**
     * Initials of a name for a letter avatar: the first letters of its first two words, upper
     * case ("Priya Sharma" gives "PS", "Priya" gives "P"). Empty for no name.
     */
    public static String getShortName(String name) {
        if (name == null) {
            return "";
        }
        StringBuilder initials = new StringBuilder();
        for (String word : name.trim().split("\\s+")) {
            if (!word.isEmpty() && !"null".equals(word)) {
                initials.appendCodePoint(word.codePointAt(0));
                if (initials.length() >= 2) {
                    break;
                }
            }
        }
        return initials.toString().toUpperCase(Locale.getDefault());
    }

    // ---- money ----

    /**
     * An amount in the currency of the user's country (the country of the user's address, India
     * when none is stored), e.g. "\u20b91,250.00". A missing amount counts as 0.
     */
    public static String getFormatedAmount(Context context, Double amount, long forUserId) {
        String country = null;
        try {
            UserResponse user = context != null
                    ? UserPreferenceManager.Companion.forUser(forUserId, context).getCurrentUser()
                    : UserPreferenceManager.Companion.forUser(forUserId).getCurrentUser();
            if (user != null && user.getAddress() != null) {
                country = user.getAddress().getCountry();
            }
        } catch (RuntimeException e) {
            country = null;
        }
        Locale locale = new Locale("en", "IN");
        if (country != null && country.trim().matches("[A-Za-z]{2}")) {
            locale = new Locale("en", country.trim().toUpperCase(Locale.US));
        }
        NumberFormat format = NumberFormat.getCurrencyInstance(locale);
        try {
            format.setCurrency(Currency.getInstance(locale));
        } catch (IllegalArgumentException e) {
            format.setCurrency(Currency.getInstance(new Locale("en", "IN")));
        }
        return format.format(amount != null ? amount : 0.0);
    }

    // ---- local models ----

    /**
     * Contact rows for the local database, one per contact of the server's list. A contact's
     * children become the text shown under the contact's name, e.g.
     * "Aarav Sharma (Grade 1 A), Diya Sharma (Grade 2 B)". The phone number kept is the national
     * number, as the database reads it back. No contacts gives an empty list.
     */
    public static List<UserInfo> getContactWithChildDetails(ArrayList<MyContact> contacts) {
        List<UserInfo> rows = new ArrayList<>();
        if (contacts == null) {
            return rows;
        }
        for (MyContact contact : contacts) {
            if (contact == null) {
                continue;
            }
            UserInfo row = new UserInfo();
            row.serveruserid = contact.getId();
            row.firstname = contact.getFirstName();
            row.middleName = contact.getMiddleName();
            row.lastname = contact.getLastName();
            row.role = contact.getRole();
            row.designation = contact.getDesignation();
            row.imageurl = contact.getImageUrl();
            row.emailaddress = contact.getEmail();
            row.phonenumber = contact.getPhone() != null ? contact.getPhone().getNationalNumber() : null;
            String details = childrenText(contact.getChildren());
            row.child_details = details != null ? details : contact.getChildrenDetails();
            rows.add(row);
        }
        return rows;
    }

    /**
     * Children rows for the local database, one per child of the server's list (children
     * without an id are left out). The date of birth is kept as a date; grade, parent and bus
     * routes by their ids.
     */
    public static List<Children> getChildDetails(List<Child> children) {
        List<Children> rows = new ArrayList<>();
        if (children == null) {
            return rows;
        }
        for (Child child : children) {
            if (child == null || child.getId() == null) {
                continue;
            }
            Children row = new Children();
            row.id = child.getId();
            row.firstname = child.getFirstName();
            row.middleName = child.getMiddleName();
            row.lasttname = child.getLastName();
            row.fullname = child.getFullName();
            row.dob = DateUtils.parse(child.getDateOfBirth());
            row.gradeid = child.getGrade() != null ? child.getGrade().getId() : null;
            row.inRouteId = child.getInRoute() != null ? child.getInRoute().getId() : null;
            row.outRouteId = child.getOutRoute() != null ? child.getOutRoute().getId() : null;
            row.parentid = child.getParent() != null ? child.getParent().getId() : null;
            row.imageurl = child.getImageUrl();
            row.allergy = child.getAllergy();
            row.status = child.getStatus();
            row.enrollmentNumber = child.getEnrollmentNumber();
            row.externalReferenceStatus = child.getExternalReferenceStatus();
            row.rollNumber = child.getRollNumber();
            row.scholarNumber = child.getScholarNumber();
            row.controlNumber = child.getControlNumber();
            row.motherName = child.getMotherName();
            row.fatherName = child.getFatherName();
            rows.add(row);
        }
        return rows;
    }

    /**
     * The bus routes the children ride (to school and back), each route once.
     */
    public static List<Child.Route> getRouteDetails(List<Child> children) {
        List<Child.Route> routes = new ArrayList<>();
        if (children == null) {
            return routes;
        }
        List<Long> seen = new ArrayList<>();
        for (Child child : children) {
            if (child == null) {
                continue;
            }
            for (Child.Route route : new Child.Route[]{child.getInRoute(), child.getOutRoute()}) {
                if (route != null && route.getId() != null && !seen.contains(route.getId())) {
                    seen.add(route.getId());
                    routes.add(route);
                }
            }
        }
        return routes;
    }

    /**
     * The children ordered by birthday within the year (month, then day); children without a
     * readable date of birth go last. The list is sorted in place and returned.
     */
    public static ArrayList<Child> getSortByDOB(ArrayList<Child> children) {
        if (children == null) {
            return new ArrayList<>();
        }
        Collections.sort(children, (first, second) -> Integer.compare(dayOfYear(first), dayOfYear(second)));
        return children;
    }

    /** "Name (Grade)" for each child, joined with ", "; null when there are none. */
    private static String childrenText(List<Child> children) {
        if (children == null || children.isEmpty()) {
            return null;
        }
        List<String> parts = new ArrayList<>();
        for (Child child : children) {
            if (child == null) {
                continue;
            }
            String name = child.getFullName();
            if (TextUtils.isEmpty(name)) {
                name = ((child.getFirstName() != null ? child.getFirstName() : "") + " "
                        + (child.getLastName() != null ? child.getLastName() : "")).trim();
            }
            String grade = null;
            if (child.getGrade() != null) {
                grade = child.getGrade().getDisplayText();
                if (TextUtils.isEmpty(grade)) {
                    grade = ((child.getGrade().getName() != null ? child.getGrade().getName() : "") + " "
                            + (child.getGrade().getSectionName() != null ? child.getGrade().getSectionName() : "")).trim();
                }
            }
            parts.add(TextUtils.isEmpty(grade) ? name : name + " (" + grade + ")");
        }
        return parts.isEmpty() ? null : TextUtils.join(", ", parts);
    }

    /** Month * 100 + day of the child's birthday, or a value after every date when unknown. */
    private static int dayOfYear(Child child) {
        String dob = child != null ? child.getDateOfBirth() : null;
        if (TextUtils.isEmpty(dob)) {
            return Integer.MAX_VALUE;
        }
        Date date = DateUtils.parse(dob);
        if (date == null) {
            return Integer.MAX_VALUE;
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal.get(Calendar.MONTH) * 100 + cal.get(Calendar.DAY_OF_MONTH);
    }

    // ---- server requests ----

    /**
     * The body of a staff attendance post: the staff member, the mode they chose, the mode type
     * and the day of the calendar as "yyyy-MM-dd".
     */
    public static StaffAttendanceRequest StaffAttendanceModeToAttendanceRequest(Long userId, String mode,
                                                                                Calendar calendar, long attendanceModeTypeId) {
        StaffAttendanceRequest request = new StaffAttendanceRequest();
        request.setUserId(userId);
        request.setMode(mode);
        Calendar day = calendar != null ? calendar : Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        format.setTimeZone(day.getTimeZone());
        request.setDate(format.format(day.getTime()));
        request.setAttendanceModeTypeId(attendanceModeTypeId);
        return request;
    }

    // ---- files ----

    /**
     * The name part of a path or URL ("/a/b/notes.pdf" gives "notes.pdf"). Empty for none.
     */
    public static String getFileName(String path) {
        if (path == null) {
            return "";
        }
        String trimmed = path.trim();
        int query = trimmed.indexOf('?');
        if (query >= 0 && trimmed.contains("://")) {
            trimmed = trimmed.substring(0, query);
        }
        int slash = trimmed.lastIndexOf('/');
        return slash >= 0 ? trimmed.substring(slash + 1) : trimmed;
    }

    /**
     * A file name that is safe to save under: the name without its extension, with characters
     * other than letters, digits, '-', '_' and '.' turned into '_' ("Report 1/2.pdf" gives
     * "Report_1_2"). A name that is already an absolute path (starts with '/') is returned as it
     * is. Null for no name.
     */
    public static String getNewFileName(String fileName) {
        if (fileName == null) {
            return null;
        }
        String name = fileName.trim();
        if (name.startsWith("/")) {
            return name;
        }
        int dot = name.lastIndexOf('.');
        if (dot > 0) {
            name = name.substring(0, dot);
        }
        name = name.replaceAll("[^A-Za-z0-9._-]", "_");
        return name.isEmpty() ? "file" : name;
    }

    /**
     * The file extension for a mime type, with its dot (".pdf", ".mp3"). Empty when unknown.
     */
    public static String getFileExtension(String mimeType) {
        if (TextUtils.isEmpty(mimeType)) {
            return "";
        }
        String mime = mimeType.trim().toLowerCase(Locale.US);
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mime);
        if (extension == null) {
            int slash = mime.indexOf('/');
            String subtype = slash >= 0 ? mime.substring(slash + 1) : mime;
            extension = subtype.matches("[a-z0-9]{1,5}") ? subtype : null;
        }
        return extension == null ? "" : "." + extension;
    }

    /**
     * The mime type of a file path or content Uri, or null when it can't be told.
     */
    public static String getMimeType(Context context, String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        if (filePath.startsWith(ContentResolver.SCHEME_CONTENT + "://") && context != null) {
            return context.getContentResolver().getType(Uri.parse(filePath));
        }
        String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(filePath)).toString());
        if (TextUtils.isEmpty(extension)) {
            int dot = filePath.lastIndexOf('.');
            extension = dot >= 0 ? filePath.substring(dot + 1) : null;
        }
        if (TextUtils.isEmpty(extension)) {
            return null;
        }
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(Locale.US));
    }

    /**
     * The mime type to open a file with: a full type as it is, a bare kind ("image", "audio",
     * "video", "pdf") as that family, an extension through the mime map, and anything else as
     * any type.
     */
    public static String getType(String type) {
        if (TextUtils.isEmpty(type)) {
            return "*/*";
        }
        String t = type.trim().toLowerCase(Locale.US);
        if (t.contains("/")) {
            return t;
        }
        switch (t) {
            case "image":
            case "audio":
            case "video":
                return t + "/*";
            case "pdf":
                return "application/pdf";
            default:
                String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(t.startsWith(".") ? t.substring(1) : t);
                return mime != null ? mime : "*/*";
        }
    }

    // ---- bitmaps ----

    /**
     * The image in the file, decoded at most 1024 px on its longest side; null when it can't be
     * decoded.
     */
    public static Bitmap decodeFile(File file) {
        if (file == null || !file.exists()) {
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = BitmapUtils.sampleSize(bounds.outWidth, bounds.outHeight, MAX_DECODE_SIDE, MAX_DECODE_SIDE);
        return BitmapFactory.decodeFile(file.getAbsolutePath(), options);
    }

    /**
     * Downloads the school's logo in the background and keeps it in the app's files folder as
     * "<school name with '_' for spaces>9876556789_school_logo.png", where the home screens look
     * for it before going to the network.
     */
    public static void loadSchoolLogo(String url, String schoolName, Context context) {
        if (TextUtils.isEmpty(url) || schoolName == null || context == null) {
            return;
        }
        final File target = new File(context.getApplicationContext().getFilesDir(),
                schoolName.replace(' ', '_') + SCHOOL_LOGO_SUFFIX);
        new Thread(() -> {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(15000);
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return;
                }
                Bitmap logo;
                try (InputStream in = connection.getInputStream()) {
                    logo = BitmapFactory.decodeStream(in);
                }
                if (logo == null) {
                    return;
                }
                File partial = new File(target.getPath() + ".part");
                try (OutputStream out = new FileOutputStream(partial)) {
                    logo.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                if (!partial.renameTo(target)) {
                    partial.delete();
                }
            } catch (IOException | RuntimeException e) {
                Logger.exceptionLog(e);
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }, "school-logo").start();
    }

    // ---- attendance ----

    /**
     * One entry per child of the list, with the mode its record in attendance gives (-1, not
     * taken, when it has none). Children with a record who are not in the list are added when the
     * database knows them.
     */
    public static ArrayList<AttendanceResponse> childToAttendanceModel(List<AttendanceChildResponse.Attendance> attendance, List<Child> children,
                                                                       long dateTime, SqliteHelper.DatabaseHandler db, long periodId) {
        ArrayList<AttendanceResponse> list = new ArrayList<>();
        ArrayList<Long> ids = new ArrayList<>();
        for (Child child : children) {
            AttendanceChildResponse.Attendance record = null;
            if (attendance != null) {
                for (AttendanceChildResponse.Attendance a : attendance) {
                    if (child.getId() != null && a.getChildId() == child.getId()) record = a;
                }
            }
            list.add(toAttendanceResponse(child, record == null ? -1 : record.getMode(),
                    record == null ? 0 : record.getAttendanceModeTypeId(), record == null ? null : record.getAttendanceModeType()));
            ids.add(child.getId());
        }
        if (attendance != null && db != null) {
            for (AttendanceChildResponse.Attendance a : attendance) {
                if (ids.contains(a.getChildId())) continue;
                Child child = db.getChildByID(a.getChildId());
                if (child != null) {
                    list.add(toAttendanceResponse(child, a.getMode(), a.getAttendanceModeTypeId(), a.getAttendanceModeType()));
                    ids.add(a.getChildId());
                }
            }
        }
        return list;
    }

    /**
     * One entry per child of the list, with the mode the group's record for that child gives (-1
     * when it has none).
     */
    public static ArrayList<AttendanceResponse> GroupchildToAttendanceModel(List<GroupAttendanceResponse.Attendance> attendance, List<Child> children,
                                                                            long dateTime, long periodId) {
        ArrayList<AttendanceResponse> list = new ArrayList<>();
        ArrayList<Long> ids = new ArrayList<>();
        for (Child child : children) {
            if (ids.contains(child.getId())) continue;
            long mode = -1;
            if (attendance != null) {
                for (GroupAttendanceResponse.Attendance a : attendance) {
                    if (child.getId() != null && a.getId() == child.getId()) mode = a.getMode();
                }
            }
            list.add(toAttendanceResponse(child, mode, 0, null));
            ids.add(child.getId());
        }
        return list;
    }

    private static AttendanceResponse toAttendanceResponse(Child child, long mode, long modeTypeId, String modeType) {
        AttendanceResponse response = new AttendanceResponse();
        response.setChild(child);
        response.setAttendance_Mode(mode);
        response.setMode(String.valueOf(mode));
        response.setAttendanceModeTypeId(modeTypeId);
        response.setAttendanceModeType(modeType);
        return response;
    }

    /** A group's month of records as the calendar reads a month: the days taken with their modes. */
    public static AttendanceHolidayResponse GroupAttendanceToAttendanceHolidayResponse(List<GroupAttendanceHolidayResponse> attendance) {
        AttendanceHolidayResponse response = new AttendanceHolidayResponse();
        List<AttendanceHolidayResponse.DayMode> days = new ArrayList<>();
        if (attendance != null) {
            for (GroupAttendanceHolidayResponse a : attendance) {
                AttendanceHolidayResponse.DayMode day = new AttendanceHolidayResponse.DayMode();
                day.setDate(a.getDate());
                day.setMode(a.getMode());
                days.add(day);
            }
        }
        response.setAttendanceTaken(days);
        response.setHolidays(new ArrayList<>());
        return response;
    }

    /** The body of a grade's attendance post for the day of dateTime. */
    public static AttendanceRequest AttendanceModelToAttendanceRequest(List<AttendanceResponse> attendances, long dateTime, long periodId,
                                                                       long gradeId, boolean isDraft, boolean isLyceum) {
        return toAttendanceRequest(attendances, new AttendanceRequest(dayOf(dateTime), gradeId, 0, periodId, isDraft, isLyceum));
    }

    /** The body of an activity group's attendance post; gradeId is the group's id. */
    public static AttendanceRequest AttendanceModelToGroupAttendanceModel(List<AttendanceResponse> attendances, long dateTime, long periodId,
                                                                          long gradeId, boolean isDraft, boolean isLyceum) {
        return toAttendanceRequest(attendances, new AttendanceRequest(dayOf(dateTime), 0, gradeId, periodId, isDraft, isLyceum));
    }

    private static AttendanceRequest toAttendanceRequest(List<AttendanceResponse> attendances, AttendanceRequest request) {
        for (AttendanceResponse a : attendances) {
            request.getAttendance().add(new AttendanceRequest.Entry(a.getChild().getId(), a.getAttendance_Mode(),
                    a.getAttendanceModeTypeId(), a.getAttendanceModeType()));
        }
        return request;
    }

    private static String dayOf(long dateTime) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(dateTime));
    }

    // ---- file icons ----

    /**
     * The icon of a file by its mime type: audio, PDF, image, or any other file.
     */
    public static int getFileIcon(String mimeType) {
        String type = mimeType == null ? "" : mimeType.toLowerCase();
        if (type.startsWith("audio")) {
            return R.drawable.vector_audio_thumbnail;
        } else if (type.contains("pdf")) {
            return R.drawable.vector_pdf;
        } else if (type.startsWith("image")) {
            return R.drawable.no_image;
        }
        return R.drawable.no_media;
    }


    // ---- events and profiles ----

    /**
     * The events as the server gave them, with the birthdays of the children stored on the device
     * added (one per child not already listed). A null db leaves them as given.
     */
    public static com.rennonor.SchoolDiary.pojo.EventDetails getCustomEventDetails(
            com.rennonor.SchoolDiary.db.SqliteHelper.DatabaseHandler db, com.rennonor.SchoolDiary.pojo.EventDetails details) {
        if (details == null || db == null) {
            return details;
        }
        ArrayList<Long> listed = new ArrayList<>();
        for (com.rennonor.SchoolDiary.pojo.EventDetails.Birthday birthday : details.getBirthdays()) {
            listed.add(birthday.getId());
        }
        for (Child child : db.getAllChildren()) {
            if (child.getDateOfBirth() == null || listed.contains(child.getId())) {
                continue;
            }
            com.rennonor.SchoolDiary.pojo.EventDetails.Birthday birthday = new com.rennonor.SchoolDiary.pojo.EventDetails.Birthday();
            birthday.setId(child.getId());
            birthday.setName(child.getFirstName() + (child.getLastName() == null ? "" : " " + child.getLastName()));
            birthday.setDateTime(child.getDateOfBirth());
            details.getBirthdays().add(birthday);
        }
        return details;
    }

    /** Removes the event with this id from the user's stored events. */
    public static void deleteEvent(Context context, long eventId, long forUserId) {
        UserPreferenceManager manager = UserPreferenceManager.Companion.forUser(forUserId, context);
        com.rennonor.SchoolDiary.pojo.EventDetails details = manager.getEventDetails();
        if (details == null) {
            return;
        }
        details.getSchoolEvents().removeIf(e -> e.getEventId() == eventId);
        details.getGradeEvents().removeIf(e -> e.getEventId() == eventId);
        details.getParentEvents().removeIf(e -> e.getEventId() == eventId);
        details.getStaffEvents().removeIf(e -> e.getEventId() == eventId);
        manager.setEventDetails(details);
    }

    /** Fills an event entry from a posted event, dated on day. */
    private static <T extends com.rennonor.SchoolDiary.pojo.EventDetails.SchoolEvent> T fillEvent(
            T entry, com.rennonor.SchoolDiary.pojo.Event event, String eventId, Calendar day) {
        entry.setEventId(Long.parseLong(eventId.replaceAll("[^0-9]", "")));
        entry.setDateTime(com.rennonor.SchoolDiary.util.DateUtils.getDateInServerFormat(day.getTime()));
        entry.setEndDateTime(event.getEndDateTime());
        entry.setDescription(event.getDescription());
        entry.setEventStatus(event.getEventStatus());
        entry.setHoliday(event.isHoliday());
        entry.setAttachment(event.getAttachment());
        return entry;
    }

    /** The days from start to the event's end date (at least the start day). */
    private static ArrayList<Calendar> eventDays(com.rennonor.SchoolDiary.pojo.Event event, Calendar start) {
        ArrayList<Calendar> days = new ArrayList<>();
        Calendar day = (Calendar) start.clone();
        Date end = com.rennonor.SchoolDiary.util.DateUtils.getDateFromString(event.getEndDateTime());
        do {
            days.add((Calendar) day.clone());
            day.add(Calendar.DAY_OF_MONTH, 1);
        } while (!day.getTime().after(end));
        return days;
    }

    /** A posted school event as stored entries, one a day. */
    public static ArrayList<com.rennonor.SchoolDiary.pojo.EventDetails.SchoolEvent> eventToSchoolEvent(
            com.rennonor.SchoolDiary.pojo.Event event, String eventId, Calendar cal) {
        ArrayList<com.rennonor.SchoolDiary.pojo.EventDetails.SchoolEvent> list = new ArrayList<>();
        for (Calendar day : eventDays(event, cal)) {
            list.add(fillEvent(new com.rennonor.SchoolDiary.pojo.EventDetails.SchoolEvent(), event, eventId, day));
        }
        return list;
    }

    /** A posted grade event as stored entries, one a day, with the grades its ids name. */
    public static ArrayList<com.rennonor.SchoolDiary.pojo.EventDetails.GradeEvent> eventToGradeEvent(
            com.rennonor.SchoolDiary.pojo.Event event, String eventId, Calendar cal, long forUserId) {
        ArrayList<com.rennonor.SchoolDiary.pojo.Grade> grades = new ArrayList<>();
        for (com.rennonor.SchoolDiary.pojo.Grade grade : AppRennonor.getSqliteHelper(forUserId).mOpenHelper.getAllGrades()) {
            if (event.getIds().contains(grade.getId())) {
                grades.add(grade);
            }
        }
        ArrayList<com.rennonor.SchoolDiary.pojo.EventDetails.GradeEvent> list = new ArrayList<>();
        for (Calendar day : eventDays(event, cal)) {
            com.rennonor.SchoolDiary.pojo.EventDetails.GradeEvent entry = fillEvent(new com.rennonor.SchoolDiary.pojo.EventDetails.GradeEvent(), event, eventId, day);
            entry.setGrades(grades);
            list.add(entry);
        }
        return list;
    }

    /** The stored contacts that the posted event's ids name. */
    private static ArrayList<MyContact> eventContacts(com.rennonor.SchoolDiary.pojo.Event event, long forUserId) {
        ArrayList<MyContact> contacts = new ArrayList<>();
        for (MyContact contact : AppRennonor.getSqliteHelper(forUserId).mOpenHelper.getAllContacts(null)) {
            if (event.getIds().contains(contact.getId())) {
                contacts.add(contact);
            }
        }
        return contacts;
    }

    /** A posted parent event as stored entries, one a day, with the parents its ids name. */
    public static ArrayList<com.rennonor.SchoolDiary.pojo.EventDetails.ParentEvent> eventToParentEvents(
            com.rennonor.SchoolDiary.pojo.Event event, String eventId, Calendar cal, long forUserId) {
        ArrayList<MyContact> parents = eventContacts(event, forUserId);
        ArrayList<com.rennonor.SchoolDiary.pojo.EventDetails.ParentEvent> list = new ArrayList<>();
        for (Calendar day : eventDays(event, cal)) {
            com.rennonor.SchoolDiary.pojo.EventDetails.ParentEvent entry = fillEvent(new com.rennonor.SchoolDiary.pojo.EventDetails.ParentEvent(), event, eventId, day);
            entry.setParents(parents);
            list.add(entry);
        }
        return list;
    }

    /** A posted staff event as stored entries, one a day, with the staff its ids name. */
    public static ArrayList<com.rennonor.SchoolDiary.pojo.EventDetails.StaffEvent> eventToStaffEvents(
            com.rennonor.SchoolDiary.pojo.Event event, String eventId, Calendar cal, long forUserId) {
        ArrayList<MyContact> staff = eventContacts(event, forUserId);
        ArrayList<com.rennonor.SchoolDiary.pojo.EventDetails.StaffEvent> list = new ArrayList<>();
        for (Calendar day : eventDays(event, cal)) {
            com.rennonor.SchoolDiary.pojo.EventDetails.StaffEvent entry = fillEvent(new com.rennonor.SchoolDiary.pojo.EventDetails.StaffEvent(), event, eventId, day);
            entry.setParents(staff);
            list.add(entry);
        }
        return list;
    }

    /**
     * The profile pages of a user: the user first (with the school's name), then each child the
     * local database holds for them (with the grade's name). A photo chosen on this device is kept
     * as the page's image path.
     */
    public static ArrayList<ProfileData> getAllProfiles(Context context, long userId) {
        UserPreferenceManager prefs = UserPreferenceManager.Companion.forUser(userId, context);
        ArrayList<ProfileData> profiles = new ArrayList<>();
        UserResponse user = prefs.getCurrentUser();
        if (user != null) {
            ProfileData profile = new ProfileData();
            profile.setId(user.getId());
            profile.setFirstName(user.getFirstName());
            String school = prefs.getSchoolDetails();
            if (school != null) {
                Authorization.School details = new Gson().fromJson(school, Authorization.School.class);
                profile.setDetails(details == null ? null : details.getName());
            }
            profile.setMediaUrl(user.getImageUrl());
            profile.setImagePath(prefs.getProfilePicPath("" + user.getId()));
            profiles.add(profile);
        }
        for (Child child : AppRennonor.getSqliteHelper(userId).mOpenHelper.getChildrenByParent(userId)) {
            ProfileData profile = new ProfileData();
            profile.setId(child.getId());
            profile.setFirstName(child.getFirstName());
            profile.setDetails(child.getGrade() == null ? null : child.getGrade().getName());
            profile.setMediaUrl(child.getImageUrl());
            String path = prefs.getProfilePicPath("" + child.getId());
            profile.setImagePath(path != null ? path : child.getImagePath());
            profiles.add(profile);
        }
        return profiles;
    }
}
