package com.rennonor.SchoolDiary.util;

import android.content.Context;
import android.text.format.DateFormat;

import com.rennonor.SchoolDiary.pojo.ChannelMessage;
import com.rennonor.SchoolDiary.pojo.Concern;
import com.rennonor.SchoolDiary.pojo.MediaDetails;
import com.rennonor.SchoolDiary.services.models.IncidentReportResponse;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Date parsing and formatting for the app.
 *
 * <p>Server timestamps are ISO text ("2025-01-06T09:00:00.000Z"). A timestamp with a zone (Z or
 * an offset) is read as that instant; one without a zone, or a bare date, as device-local time.
 * A zoned timestamp at exactly midnight ("2018-04-12T00:00:00.000Z") is how the server writes a
 * calendar date (birthdays, holidays, due dates), so it is read as local midnight of that date,
 * and local midnights are written back the same way; the date then stays the same day in every
 * time zone. Text that can't be read gives the epoch (1970-01-01) from getDateFromString and an
 * empty string from the formatting methods.
 */
public final class DateUtils {

    /** ISO date, optional time with optional fraction, optional zone; '-' or '/' between date parts. */
    private static final Pattern ISO = Pattern.compile(
            "^(\\d{4})[-/](\\d{1,2})[-/](\\d{1,2})"
                    + "(?:[T ](\\d{1,2}):(\\d{2})(?::(\\d{2})(?:[.,](\\d+))?)?)?"
                    + "\\s*(Z|[+-]\\d{2}(?::?\\d{2})?)?$");

    /**
     * Other shapes the app hands in: Date.toString() and the display formats below. A shape comes
     * before a shorter one that it begins with, as parsing stops once a shape's end is reached.
     */
    private static final String[] OTHER_PATTERNS = {
            "EEE MMM dd HH:mm:ss zzz yyyy",
            "dd-MM-yyyy HH:mm:ss",
            "dd-MM-yyyy",
            "dd/MM/yyyy",
            "dd MMM yyyy, hh:mm a",
            "dd MMM yyyy",
    };

    private static final String SERVER_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
    private static final String DISPLAY_DATE = "dd MMM yyyy";
    private static final String TIME_12 = "hh:mm a";
    private static final String TIME_24 = "HH:mm";

    private DateUtils() {
    }

    // ---- parsing ----

    /**
     * The instant a date text stands for: an ISO timestamp or date, epoch milliseconds as digits,
     * or Date.toString() text. Unreadable or missing text gives the epoch.
     */
    public static Date getDateFromString(String date) {
        Date parsed = parse(date);
        return parsed != null ? parsed : new Date(0);
    }

    /**
     * The same reading as getDateFromString, for the full timestamp of a notification.
     */
    public static Date getDetailDateFromString(String date) {
        return getDateFromString(date);
    }

    public static Date getDateFromLong(long millis) {
        return new Date(millis);
    }

    // ---- writing for the server ----

    /**
     * The server's ISO form. A local midnight is written as that calendar date
     * ("2025-01-06T00:00:00.000Z"); any other time as the UTC instant.
     */
    public static String getDateInServerFormat(Date date) {
        if (date == null) {
            return "";
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        if (isLocalMidnight(cal)) {
            return dateAsServerMidnight(cal);
        }
        return format(date, SERVER_FORMAT, TimeZone.getTimeZone("UTC"));
    }

    /**
     * The calendar date (device time zone) of the given instant, as the server writes dates of
     * birth: "yyyy-MM-ddT00:00:00.000Z".
     */
    public static String getDateOfBirthFormat(long millis) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(millis);
        return dateAsServerMidnight(cal);
    }

    /**
     * A date of birth in the form "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'" holding its local date and time
     * fields, whatever form it came in (with or without fraction or zone, a bare date, digits).
     */
    public static String getValidDate(String date) {
        Date parsed = parse(date);
        if (parsed == null) {
            return date;
        }
        return format(parsed, SERVER_FORMAT, TimeZone.getDefault());
    }

    /**
     * Epoch milliseconds given as text, as a local date-time text that getDateFromString reads
     * back ("yyyy-MM-dd'T'HH:mm:ss").
     */
    public static String getLongToString(String millis) {
        try {
            return format(new Date(Long.parseLong(millis.trim())), "yyyy-MM-dd'T'HH:mm:ss", TimeZone.getDefault());
        } catch (RuntimeException e) {
            return "";
        }
    }

    /**
     * The day a daycare entry belongs to, "yyyy-MM-dd" in the calendar's own time zone.
     */
    public static String getDaycareDate(Calendar calendar) {
        if (calendar == null) {
            return "";
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        sdf.setTimeZone(calendar.getTimeZone());
        return sdf.format(calendar.getTime());
    }

    /**
     * Now, in whole seconds since the epoch.
     */
    public static int getCurrentTime() {
        return (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
    }

    // ---- display ----

    /** Full month name for a Calendar.MONTH value (0 = January), in the device language. */
    public static String getMonthForInt(int month) {
        String[] months = new DateFormatSymbols().getMonths();
        if (month < 0 || month > 11) {
            return "";
        }
        return months[month];
    }

    /**
     * "dd MMM yyyy" of the date, e.g. "06 Jan 2025"; inUtc shows the UTC date instead of the
     * device's.
     */
    public static String getDate(String date, boolean inUtc) {
        Date parsed = parse(date);
        return parsed == null ? "" : format(parsed, DISPLAY_DATE, zone(inUtc));
    }

    /** Day of month of the date, two digits ("06"). */
    public static String getDateOnly(String date, boolean inUtc) {
        Date parsed = parse(date);
        return parsed == null ? "" : format(parsed, "dd", zone(inUtc));
    }

    /** Short month name of the date ("Jan"). */
    public static String getMonth(String date, boolean inUtc) {
        Date parsed = parse(date);
        return parsed == null ? "" : format(parsed, "MMM", zone(inUtc));
    }

    /** "dd MMM yyyy" of a date. */
    public static String getCommentDate(Date date) {
        return date == null ? "" : format(date, DISPLAY_DATE, TimeZone.getDefault());
    }

    /** "dd MMM yyyy" of a date text (empty text gives ""). */
    public static String getCommentDate(String date) {
        Date parsed = parse(date);
        return parsed == null ? "" : format(parsed, DISPLAY_DATE, TimeZone.getDefault());
    }

    /** Time of day of a date text, "hh:mm a". */
    public static String getCommentTime(String date) {
        Date parsed = parse(date);
        return parsed == null ? "" : format(parsed, TIME_12, TimeZone.getDefault());
    }

    /**
     * The day a message was seen, as a group title: "Today", "Yesterday" or "dd MMM yyyy".
     */
    public static String getSeenCommentDate(String date) {
        Date parsed = parse(date);
        if (parsed == null) {
            return "";
        }
        Calendar now = Calendar.getInstance();
        if (isSameDay(parsed, now.getTime(), false)) {
            return "Today";
        }
        now.add(Calendar.DAY_OF_MONTH, -1);
        if (isSameDay(parsed, now.getTime(), false)) {
            return "Yesterday";
        }
        return format(parsed, DISPLAY_DATE, TimeZone.getDefault());
    }

    /**
     * When a wall item or message was posted: the time for today (12- or 24-hour as the device
     * is set), "dd MMM, time" earlier this year, "dd MMM yyyy" before that.
     */
    public static String getWallDisplayTime(Context context, String date) {
        Date parsed = parse(date);
        if (parsed == null) {
            return "";
        }
        String time = context != null && DateFormat.is24HourFormat(context) ? TIME_24 : TIME_12;
        Calendar then = Calendar.getInstance();
        then.setTime(parsed);
        Calendar now = Calendar.getInstance();
        if (isSameDay(parsed, now.getTime(), false)) {
            return format(parsed, time, TimeZone.getDefault());
        }
        if (then.get(Calendar.YEAR) == now.get(Calendar.YEAR)) {
            return format(parsed, "dd MMM, " + time, TimeZone.getDefault());
        }
        return format(parsed, DISPLAY_DATE, TimeZone.getDefault());
    }

    /**
     * How long ago a timestamp was, e.g. "5 minutes ago" or "Yesterday", in the device language.
     */
    public static String getDuration(String date) {
        Date parsed = parse(date);
        if (parsed == null) {
            return "";
        }
        return String.valueOf(android.text.format.DateUtils.getRelativeTimeSpanString(
                parsed.getTime(), System.currentTimeMillis(), android.text.format.DateUtils.MINUTE_IN_MILLIS));
    }

    /** Title of a day's group of downloads: "yyyy-MM-dd" text as "dd MMM yyyy". */
    public static String getMediaFormatedDate(String date) {
        return getCommentDate(date);
    }

    /**
     * Day and month as "dd MMMM" (e.g. "12 April"): the title birthdays are grouped under, and
     * the day shown over a day's attendance.
     */
    public static String getBirthday(String date) {
        Date parsed = parse(date);
        return parsed == null ? "" : format(parsed, "dd MMMM", TimeZone.getDefault());
    }

    /** A date text as "dd-MM-yyyy" (fees dates). */
    public static String getFeesDate(String date) {
        Date parsed = parse(date);
        return parsed == null ? "" : format(parsed, "dd-MM-yyyy", TimeZone.getDefault());
    }

    /**
     * Whole days from today to the given date: 0 for today, negative once it has passed.
     * Unreadable text counts as today.
     */
    public static int getDaysfromDates(String date) {
        Date parsed = parse(date);
        if (parsed == null) {
            return 0;
        }
        Calendar target = startOfDay(parsed);
        Calendar today = startOfDay(new Date());
        long days = Math.round((target.getTimeInMillis() - today.getTimeInMillis()) / (double) TimeUnit.DAYS.toMillis(1));
        return (int) days;
    }

    /**
     * Same calendar day in the device's time zone. With ignoreYear only day and month count
     * (birthdays). False when either date is missing.
     */
    public static boolean isSameDay(Date first, Date second, boolean ignoreYear) {
        if (first == null || second == null) {
            return false;
        }
        Calendar a = Calendar.getInstance();
        a.setTime(first);
        Calendar b = Calendar.getInstance();
        b.setTime(second);
        boolean sameDay = a.get(Calendar.MONTH) == b.get(Calendar.MONTH)
                && a.get(Calendar.DAY_OF_MONTH) == b.get(Calendar.DAY_OF_MONTH);
        return ignoreYear ? sameDay : sameDay && a.get(Calendar.YEAR) == b.get(Calendar.YEAR);
    }

    // ---- times of day ----

    /** An hour and minute as 12-hour text, "hh:mm a" (e.g. "02:05 PM"). */
    public static String format24TO12(int hourOfDay, int minute) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, hourOfDay);
        cal.set(Calendar.MINUTE, minute);
        return new SimpleDateFormat(TIME_12, Locale.getDefault()).format(cal.getTime());
    }

    /**
     * 12-hour text ("hh:mm a") as 24-hour text ("HH:mm"). Text that isn't a 12-hour time comes
     * back unchanged.
     */
    public static String format12TO24(String time) {
        if (time == null) {
            return null;
        }
        try {
            Date parsed = new SimpleDateFormat(TIME_12, Locale.getDefault()).parse(time.trim());
            return new SimpleDateFormat(TIME_24, Locale.getDefault()).format(parsed);
        } catch (ParseException e) {
            return time;
        }
    }

    /**
     * The Calendar field (HOUR_OF_DAY = 11 or MINUTE = 12) of a 24-hour "HH:mm" text. Text that
     * isn't such a time gives the field of the current time.
     */
    public static int getHoursORMinutes(String time, int field) {
        Calendar cal = Calendar.getInstance();
        if (time != null) {
            Matcher m = Pattern.compile("^(\\d{1,2}):(\\d{2})$").matcher(time.trim());
            if (m.matches()) {
                cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(m.group(1)));
                cal.set(Calendar.MINUTE, Integer.parseInt(m.group(2)));
            }
        }
        return cal.get(field);
    }

    /** The current time as the daycare screens show it, "hh:mm a". */
    public static String currentSystemTimeForDayCare(Context context) {
        return new SimpleDateFormat(TIME_12, Locale.getDefault()).format(new Date());
    }

    // ---- orderings ----

    /** Channel messages, newest first by the time they were created (else last updated). */
    public static class DateComparatorForChannelMessage implements Comparator<ChannelMessage> {
        @Override
        public int compare(ChannelMessage first, ChannelMessage second) {
            return newestFirst(messageDate(first), messageDate(second));
        }

        private static String messageDate(ChannelMessage message) {
            if (message == null) {
                return null;
            }
            return message.getCreatedOn() != null ? message.getCreatedOn() : message.getUpdatedOn();
        }
    }

    /** Incident reports, newest incident first (by the incident's date, else when reported). */
    public static class DateComparatorForIncident implements Comparator<IncidentReportResponse> {
        @Override
        public int compare(IncidentReportResponse first, IncidentReportResponse second) {
            return newestFirst(incidentDate(first), incidentDate(second));
        }

        private static String incidentDate(IncidentReportResponse incident) {
            if (incident == null) {
                return null;
            }
            return parse(incident.getDateOfIncident()) != null ? incident.getDateOfIncident() : incident.getCreatedDate();
        }
    }

    /** Downloads, newest first by their timestamp. */
    public static class DateComparatorForMedia implements Comparator<MediaDetails> {
        @Override
        public int compare(MediaDetails first, MediaDetails second) {
            return newestFirst(first != null ? first.getTimestamp() : null,
                    second != null ? second.getTimestamp() : null);
        }
    }

    /** Compares two date texts so that the later one comes first; unreadable dates go last. */
    private static int newestFirst(String first, String second) {
        Date a = parse(first);
        Date b = parse(second);
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : 1) : -1;
        }
        return b.compareTo(a);
    }

    // ---- helpers ----

    /** Null when the text can't be read. */
    public static Date parse(String text) {
        if (text == null) {
            return null;
        }
        String s = text.trim();
        if (s.isEmpty()) {
            return null;
        }
        if (s.matches("-?\\d{9,}")) {
            try {
                return new Date(Long.parseLong(s));
            } catch (NumberFormatException e) {
                return null;
            }
        }
        Matcher m = ISO.matcher(s);
        if (m.matches()) {
            return fromIso(m);
        }
        for (String pattern : OTHER_PATTERNS) {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.US);
            sdf.setLenient(false);
            try {
                return sdf.parse(s);
            } catch (ParseException e) {
                // try the next shape
            }
            if (!Locale.getDefault().equals(Locale.US)) {
                sdf = new SimpleDateFormat(pattern, Locale.getDefault());
                sdf.setLenient(false);
                try {
                    return sdf.parse(s);
                } catch (ParseException e) {
                    // try the next shape
                }
            }
        }
        return null;
    }

    private static Date fromIso(Matcher m) {
        int year = Integer.parseInt(m.group(1));
        int month = Integer.parseInt(m.group(2)) - 1;
        int day = Integer.parseInt(m.group(3));
        int hour = m.group(4) != null ? Integer.parseInt(m.group(4)) : 0;
        int minute = m.group(5) != null ? Integer.parseInt(m.group(5)) : 0;
        int second = m.group(6) != null ? Integer.parseInt(m.group(6)) : 0;
        int millis = 0;
        if (m.group(7) != null) {
            String fraction = (m.group(7) + "00").substring(0, 3);
            millis = Integer.parseInt(fraction);
        }
        String zone = m.group(8);
        boolean midnight = hour == 0 && minute == 0 && second == 0 && millis == 0;
        TimeZone tz;
        if (zone == null || midnight) {
            tz = TimeZone.getDefault();
        } else if ("Z".equals(zone)) {
            tz = TimeZone.getTimeZone("UTC");
        } else {
            String offset = zone.length() == 3 ? zone + ":00"
                    : zone.contains(":") ? zone : zone.substring(0, 3) + ":" + zone.substring(3);
            tz = TimeZone.getTimeZone("GMT" + offset);
        }
        Calendar cal = Calendar.getInstance(tz);
        cal.clear();
        cal.set(year, month, day, hour, minute, second);
        cal.set(Calendar.MILLISECOND, millis);
        return cal.getTime();
    }

    private static String format(Date date, String pattern, TimeZone tz) {
        Locale locale = pattern.equals(SERVER_FORMAT) || pattern.startsWith("yyyy") ? Locale.US : Locale.getDefault();
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, locale);
        sdf.setTimeZone(tz);
        return sdf.format(date);
    }

    private static TimeZone zone(boolean inUtc) {
        return inUtc ? TimeZone.getTimeZone("UTC") : TimeZone.getDefault();
    }

    private static boolean isLocalMidnight(Calendar cal) {
        return cal.get(Calendar.HOUR_OF_DAY) == 0 && cal.get(Calendar.MINUTE) == 0
                && cal.get(Calendar.SECOND) == 0 && cal.get(Calendar.MILLISECOND) == 0;
    }

    private static String dateAsServerMidnight(Calendar cal) {
        return String.format(Locale.US, "%04d-%02d-%02dT00:00:00.000Z",
                cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH));
    }

    private static Calendar startOfDay(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal;
    }

    // ---- parent concerns ----

    /** Parent concerns, the one changed last first (by when it was updated, else created). */
    public static class DateComparatorParentConnect implements Comparator<Concern> {
        @Override
        public int compare(Concern first, Concern second) {
            return newestFirst(concernDate(first), concernDate(second));
        }

        private static String concernDate(Concern concern) {
            if (concern == null) {
                return null;
            }
            return concern.getUpdatedOn() != null ? concern.getUpdatedOn() : concern.getCreatedOn();
        }
    }
}
