package com.rennonor.SchoolDiary.dbflow;

import android.content.Context;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.rennonor.SchoolDiary.AppRennonor;
import com.rennonor.SchoolDiary.db.SqliteHelper;
import com.rennonor.SchoolDiary.pojo.Child;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/**
 * Writes and reads of the user's DBFlow database (AppDatabase.forUser): contacts (UserInfo) and
 * children (Children), plus the children's bus routes, which go to the user's SqliteHelper.
 */
public final class DBQuerys {

    private DBQuerys() {
    }

    /** Replaces the user's contacts with this list (the server's full contact list). */
    public static void addAllContact(List<UserInfo> contacts, Context context, long userId) {
        if (contacts == null) {
            return;
        }
        DatabaseWrapper db = AppDatabase.forUser(userId);
        db.beginTransaction();
        try {
            SQLite.delete(UserInfo.class).where().execute(db);
            FlowManager.getModelAdapter(UserInfo.class).saveAll(contacts, db);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** Adds or updates each contact (the contacts changed since the last fetch); others stay. */
    public static void addAndUpdateContact(List<UserInfo> contacts, Context context, long userId) {
        if (contacts == null) {
            return;
        }
        FlowManager.getModelAdapter(UserInfo.class).saveAll(contacts, AppDatabase.forUser(userId));
    }

    /**
     * Adds or updates each child's row, and takes the rows into the user's SqliteHelper, whose
     * child lists the screens read.
     */
    public static void addAllChildren(List<Children> children, Context context, long userId) {
        if (children == null) {
            return;
        }
        FlowManager.getModelAdapter(Children.class).saveAll(children, AppDatabase.forUser(userId));
        AppRennonor.getSqliteHelper(userId).mOpenHelper.mergeChildrenRows(children);
    }

    /** Adds or replaces the children's bus routes in the user's SqliteHelper. */
    public static void addAllRoute(List<Child.Route> routes, Context context, long userId) {
        if (routes == null) {
            return;
        }
        SqliteHelper.DatabaseHandler db = AppRennonor.getSqliteHelper(userId).mOpenHelper;
        for (Child.Route route : routes) {
            db.addRoute(route);
        }
    }

    /**
     * The children born in calendar's month (any year), each as db holds it, or built from its
     * row when db does not hold it. The day counts from the date of birth's nearest midnight, so
     * dates stored as UTC midnight and as local midnight both fall on their own day.
     */
    public static ArrayList<Child> getAllChildrenForBirthday(SqliteHelper.DatabaseHandler db, Calendar calendar,
                                                             Context context, long userId) {
        ArrayList<Child> result = new ArrayList<>();
        int month = calendar.get(Calendar.MONTH);
        Calendar birthday = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        List<Children> rows = SQLite.select().from(Children.class).where()
                .orderBy(Children_Table.fullname, true)
                .queryList(AppDatabase.forUser(userId));
        for (Children row : rows) {
            if (row.dob == null || row.id == null) {
                continue;
            }
            birthday.setTimeInMillis(row.dob.getTime() + 12L * 60 * 60 * 1000);
            if (birthday.get(Calendar.MONTH) == month) {
                Child child = db.getChildByID(row.id);
                result.add(child != null ? child : db.childFromRow(row));
            }
        }
        return result;
    }
}
