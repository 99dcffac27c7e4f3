package com.rennonor.SchoolDiary.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.rennonor.SchoolDiary.datalayer.MediaQueries;
import com.rennonor.SchoolDiary.dbflow.AppDatabase;
import com.rennonor.SchoolDiary.dbflow.Children;
import com.rennonor.SchoolDiary.dbflow.UserInfo;
import com.rennonor.SchoolDiary.dbflow.UserInfo_Table;
import com.rennonor.SchoolDiary.pojo.Notifications;
import com.rennonor.SchoolDiary.pojo.Attachment;
import com.rennonor.SchoolDiary.pojo.Channel;
import com.rennonor.SchoolDiary.pojo.ChannelMessage;
import com.rennonor.SchoolDiary.pojo.Child;
import com.rennonor.SchoolDiary.pojo.Concern;
import com.rennonor.SchoolDiary.pojo.ConcernSubCategory;
import com.rennonor.SchoolDiary.pojo.DayCareBase;
import com.rennonor.SchoolDiary.pojo.DaycareFieldsGroupResponse;
import com.rennonor.SchoolDiary.pojo.DaycareMediaRequest;
import com.rennonor.SchoolDiary.pojo.FieldEntry;
import com.rennonor.SchoolDiary.pojo.Grade;
import com.rennonor.SchoolDiary.pojo.MediaDetails;
import com.rennonor.SchoolDiary.pojo.MessageDetails;
import com.rennonor.SchoolDiary.pojo.MessageConcern;
import com.rennonor.SchoolDiary.pojo.MyContact;
import com.rennonor.SchoolDiary.pojo.ProductSkus;
import com.rennonor.SchoolDiary.pojo.StoreProduct;
import com.rennonor.SchoolDiary.pojo.Tag;
import com.rennonor.SchoolDiary.pojo.Wall;
import com.rennonor.SchoolDiary.util.DateUtils;
import com.rennonor.SchoolDiary.util.IOUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * One user's local database. AppRennonor.getSqliteHelper(userId) keeps one per user; the screens
 * and the sync use its mOpenHelper.
 */
public class SqliteHelper {

    public final DatabaseHandler mOpenHelper;

    public SqliteHelper(Context context, long userId) {
        mOpenHelper = new DatabaseHandler(context, userId);
    }

    /**
     * The database file "SchoolDiary_<userId>.db": grades, tags, daycare children, bus routes,
     * unread counts per module and media records, plus each child as the server sent it (JSON).
     * Contacts and the children's table columns live in the user's DBFlow database (UserInfo and
     * Children); this class writes the children there too and reads contacts from there.
     */
    public static class DatabaseHandler extends SQLiteOpenHelper {

        private static final int DATABASE_VERSION = 53;

        public static final String TABLE_CHILDREN = "children";
        public static final String TABLE_DAYCARE_CHILDREN = "daycare_children";
        public static final String TABLE_GRADES = "grades";
        public static final String TABLE_TAGS = "tags";
        public static final String TABLE_ROUTES = "routes";
        public static final String TABLE_ROUTE_STOPS = "route_stops";
        public static final String TABLE_UNREAD_STATUS = "unread_status";
        public static final String TABLE_MEDIA = "media";

        public static final String KEY_ID = "id";
        public static final String KEY_PARENT_ID = "parent_id";
        public static final String KEY_GRADE_ID = "grade_id";
        public static final String KEY_NAME = "name";
        public static final String KEY_SECTION_NAME = "section_name";
        public static final String KEY_JSON = "json";
        public static final String KEY_MODULE_KEY = "module_key";
        public static final String KEY_COUNT = "count";
        public static final String KEY_SOURCE = "source";
        public static final String KEY_REFERENCE_TYPE = "reference_type";
        public static final String KEY_FILE_NAME = "file_name";
        public static final String KEY_TYPE = "type";
        public static final String KEY_MEDIA_URL = "media_url";
        public static final String KEY_THUMB_URL = "thumb_url";
        public static final String KEY_MEDIA_PATH = "media_path";
        public static final String KEY_TIMESTAMP = "timestamp";

        /** Values of media.source. */
        public static final String MEDIA_DAYCARE = "daycare";
        public static final String MEDIA_MESSAGE = "message";
        public static final String MEDIA_CHANNEL = "channel";
        public static final String MEDIA_EXAM_REPORT = "exam_report";

        private static final String ROLE_PARENT = "user";

        private final long userId;
        private final Gson gson = new Gson();

        public DatabaseHandler(Context context, long userId) {
            super(context, "SchoolDiary_" + userId + ".db", null, DATABASE_VERSION);
            this.userId = userId;
        }

        /** The user whose database this is. */
        public long getUserId() {
            return userId;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE_CHILDREN + " (" + KEY_ID + " INTEGER PRIMARY KEY, "
                    + KEY_PARENT_ID + " INTEGER, " + KEY_GRADE_ID + " INTEGER, " + KEY_NAME + " TEXT, "
                    + KEY_JSON + " TEXT NOT NULL)");
            db.execSQL("CREATE TABLE " + TABLE_DAYCARE_CHILDREN + " (" + KEY_ID + " INTEGER PRIMARY KEY, "
                    + KEY_GRADE_ID + " INTEGER, " + KEY_NAME + " TEXT, " + KEY_JSON + " TEXT NOT NULL)");
            db.execSQL("CREATE TABLE " + TABLE_GRADES + " (" + KEY_ID + " INTEGER PRIMARY KEY, "
                    + KEY_NAME + " TEXT, " + KEY_SECTION_NAME + " TEXT, " + KEY_JSON + " TEXT NOT NULL)");
            db.execSQL("CREATE TABLE " + TABLE_TAGS + " (" + KEY_ID + " TEXT PRIMARY KEY, "
                    + KEY_NAME + " TEXT, " + KEY_JSON + " TEXT NOT NULL)");
            db.execSQL("CREATE TABLE " + TABLE_ROUTES + " (" + KEY_ID + " INTEGER PRIMARY KEY, "
                    + KEY_NAME + " TEXT, " + KEY_JSON + " TEXT NOT NULL)");
            db.execSQL("CREATE TABLE " + TABLE_ROUTE_STOPS + " (" + KEY_ID + " INTEGER PRIMARY KEY, "
                    + KEY_NAME + " TEXT, " + KEY_JSON + " TEXT NOT NULL)");
            db.execSQL("CREATE TABLE " + TABLE_UNREAD_STATUS + " (" + KEY_MODULE_KEY + " TEXT PRIMARY KEY, "
                    + KEY_COUNT + " INTEGER NOT NULL)");
            db.execSQL("CREATE TABLE " + TABLE_MEDIA + " (" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + KEY_SOURCE + " TEXT NOT NULL, " + KEY_REFERENCE_TYPE + " TEXT, " + KEY_FILE_NAME + " TEXT, "
                    + KEY_TYPE + " TEXT, " + KEY_MEDIA_URL + " TEXT, " + KEY_THUMB_URL + " TEXT, "
                    + KEY_MEDIA_PATH + " TEXT, " + KEY_TIMESTAMP + " TEXT, "
                    + "UNIQUE(" + KEY_SOURCE + ", " + KEY_FILE_NAME + "))");
            createParentConcernTables(db);
            createDaycareTables(db);
            createNoticeBoardTables(db);
            createWallTable(db);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // The tables are the same in every version.
        }

        // ------------------------------------------------------------------ children

        /**
         * Stores children from a children list of the server (all of the school's for staff, the
         * parent's own for a parent): each is added or replaced, with its bus routes and stops.
         * Children not in the list stay.
         */
        public void updateChildrenAdmin(ArrayList<Child> children) {
            updateChildren(children);
        }

        /** Adds or replaces each child, with its bus routes and stops. */
        public void updateChildren(List<Child> children) {
            if (children == null) {
                return;
            }
            SQLiteDatabase db = getWritableDatabase();
            db.beginTransaction();
            try {
                for (Child child : children) {
                    if (child == null || child.getId() == null) {
                        continue;
                    }
                    putChild(db, child);
                    addRoute(child.getInRoute());
                    addRoute(child.getOutRoute());
                    addRouteStop(child.getInRouteStop());
                    addRouteStop(child.getOutRouteStop());
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
            FlowManager.getModelAdapter(Children.class).saveAll(IOUtils.getChildDetails(children), AppDatabase.forUser(userId));
        }

        /**
         * Stores the children of the user parentId, as the current-user response lists them;
         * a child without a parent gets parentId as its parent.
         */
        public void addChildrenFromChildResponse(long parentId, List<Child> children) {
            if (children == null) {
                return;
            }
            for (Child child : children) {
                if (child != null && child.getParent() == null) {
                    Child.Parent parent = new Child.Parent();
                    parent.setId(parentId);
                    child.setParent(parent);
                }
            }
            updateChildren(children);
        }

        /**
         * Takes in children rows saved to the DBFlow Children table from elsewhere: a child not
         * known here is added as built from its row; a known one gets the row's values.
         */
        public void mergeChildrenRows(List<Children> rows) {
            if (rows == null) {
                return;
            }
            SQLiteDatabase db = getWritableDatabase();
            db.beginTransaction();
            try {
                for (Children row : rows) {
                    if (row == null || row.id == null) {
                        continue;
                    }
                    Child child = readChild(db, TABLE_CHILDREN, row.id);
                    if (child == null) {
                        child = new Child();
                    }
                    applyChildrenRow(db, child, row);
                    putChild(db, child);
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }

        /** The child a Children row describes, built from it without storing it. */
        public Child childFromRow(Children row) {
            Child child = new Child();
            applyChildrenRow(getReadableDatabase(), child, row);
            return child;
        }

        /** The child with this id, or null. */
        public Child getChildByID(Long id) {
            if (id == null) {
                return null;
            }
            return readChild(getReadableDatabase(), TABLE_CHILDREN, id);
        }

        /** The children whose parent has this user id, by name. */
        public ArrayList<Child> getChildrenByParent(long parentId) {
            return readChildren(TABLE_CHILDREN, KEY_PARENT_ID + "=?", new String[]{String.valueOf(parentId)});
        }

        /** Every child, by name. */
        public ArrayList<Child> getAllChildren() {
            return readChildren(TABLE_CHILDREN, null, null);
        }

        /** Every child, by name; for a parent these are the parent's own children. */
        public ArrayList<Child> getTotalChildren() {
            return getAllChildren();
        }

        /** The children of a grade, the grade id given as text. */
        public ArrayList<Child> getChildren(String gradeId) {
            return readChildren(TABLE_CHILDREN, KEY_GRADE_ID + "=?", new String[]{gradeId});
        }

        /** The children of a grade. */
        public ArrayList<Child> getChildrenByGradeId(Long gradeId) {
            if (gradeId == null) {
                return new ArrayList<>();
            }
            return getChildren(String.valueOf(gradeId));
        }

        private void putChild(SQLiteDatabase db, Child child) {
            ContentValues values = new ContentValues();
            values.put(KEY_ID, child.getId());
            values.put(KEY_PARENT_ID, child.getParent() != null ? child.getParent().getId() : null);
            values.put(KEY_GRADE_ID, child.getGrade() != null ? child.getGrade().getId() : null);
            values.put(KEY_NAME, child.getFullName());
            values.put(KEY_JSON, gson.toJson(child));
            db.insertWithOnConflict(TABLE_CHILDREN, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }

        private Child readChild(SQLiteDatabase db, String table, long id) {
            Cursor cursor = db.query(table, new String[]{KEY_JSON}, KEY_ID + "=?",
                    new String[]{String.valueOf(id)}, null, null, null);
            try {
                return cursor.moveToFirst() ? withStoredGrade(db, gson.fromJson(cursor.getString(0), Child.class)) : null;
            } finally {
                cursor.close();
            }
        }

        private ArrayList<Child> readChildren(String table, String selection, String[] args) {
            ArrayList<Child> children = new ArrayList<>();
            Cursor cursor = getReadableDatabase().query(table, new String[]{KEY_JSON}, selection, args,
                    null, null, KEY_NAME + " COLLATE NOCASE, " + KEY_ID);
            try {
                while (cursor.moveToNext()) {
                    children.add(withStoredGrade(getReadableDatabase(), gson.fromJson(cursor.getString(0), Child.class)));
                }
            } finally {
                cursor.close();
            }
            return children;
        }

        /** The child with its grade as the stored grades hold it (name and section), when stored. */
        private Child withStoredGrade(SQLiteDatabase db, Child child) {
            Grade grade = child.getGrade() != null && child.getGrade().getId() != null
                    ? readJson(db, TABLE_GRADES, child.getGrade().getId(), Grade.class) : null;
            if (grade != null) {
                child.setGrade(grade);
            }
            return child;
        }

        /**
         * Sets the child's fields from a Children row. Grade, parent and routes are looked up by
         * id when the child does not already hold them; dob becomes milliseconds as text.
         */
        private void applyChildrenRow(SQLiteDatabase db, Child child, Children row) {
            child.setId(row.id);
            child.setFirstName(row.firstname);
            child.setMiddleName(row.middleName);
            child.setLastName(row.lasttname);
            child.setFullName(row.fullname);
            Date known = DateUtils.parse(child.getDateOfBirth());
            if (row.dob == null) {
                child.setDateOfBirth(null);
            } else if (known == null || known.getTime() != row.dob.getTime()) {
                child.setDateOfBirth(String.valueOf(row.dob.getTime()));
            }
            if (row.gradeid == null) {
                child.setGrade(null);
            } else if (child.getGrade() == null || !row.gradeid.equals(child.getGrade().getId())) {
                Grade grade = readJson(db, TABLE_GRADES, row.gradeid, Grade.class);
                if (grade == null) {
                    grade = new Grade();
                    grade.setId(row.gradeid);
                }
                child.setGrade(grade);
            }
            if (row.parentid == null) {
                child.setParent(null);
            } else if (child.getParent() == null || !row.parentid.equals(child.getParent().getId())) {
                Child.Parent parent = new Child.Parent();
                parent.setId(row.parentid);
                UserInfo contact = SQLite.select().from(UserInfo.class)
                        .where(UserInfo_Table.serveruserid.eq(row.parentid))
                        .querySingle(AppDatabase.forUser(userId));
                if (contact != null) {
                    parent.setFirstName(contact.firstname);
                    parent.setLastName(contact.lastname);
                    parent.setAddressText(contact.address);
                }
                child.setParent(parent);
            }
            child.setInRoute(routeFor(db, child.getInRoute(), row.inRouteId));
            child.setOutRoute(routeFor(db, child.getOutRoute(), row.outRouteId));
            child.setImageUrl(row.imageurl);
            child.setAllergy(row.allergy);
            child.setStatus(row.status);
            child.setEnrollmentNumber(row.enrollmentNumber);
            child.setExternalReferenceStatus(row.externalReferenceStatus);
            child.setRollNumber(row.rollNumber);
            child.setScholarNumber(row.scholarNumber);
            child.setControlNumber(row.controlNumber);
            child.setMotherName(row.motherName);
            child.setFatherName(row.fatherName);
        }

        private Child.Route routeFor(SQLiteDatabase db, Child.Route current, Long routeId) {
            if (routeId == null) {
                return null;
            }
            if (current != null && routeId.equals(current.getId())) {
                return current;
            }
            Child.Route route = readJson(db, TABLE_ROUTES, routeId, Child.Route.class);
            if (route == null) {
                route = new Child.Route();
                route.setId(routeId);
            }
            return route;
        }

        // ------------------------------------------------------------------ daycare children

        /** Replaces the daycare children with this list (the server's full daycare list). */
        public void addDayCareChildren(ArrayList<Child> children) {
            if (children == null) {
                return;
            }
            SQLiteDatabase db = getWritableDatabase();
            db.beginTransaction();
            try {
                db.delete(TABLE_DAYCARE_CHILDREN, null, null);
                for (Child child : children) {
                    putDaycareChild(db, child);
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }

        /** Adds or replaces each of these daycare children; others stay. */
        public void updateDayCareChildren(ArrayList<Child> children) {
            if (children == null) {
                return;
            }
            SQLiteDatabase db = getWritableDatabase();
            db.beginTransaction();
            try {
                for (Child child : children) {
                    putDaycareChild(db, child);
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }

        /** The daycare children of a grade, by name; a grade id of 0 or less gives all of them. */
        public ArrayList<Child> getAllDaycareChildren(long gradeId) {
            if (gradeId <= 0) {
                return readChildren(TABLE_DAYCARE_CHILDREN, null, null);
            }
            return readChildren(TABLE_DAYCARE_CHILDREN, KEY_GRADE_ID + "=?", new String[]{String.valueOf(gradeId)});
        }

        private void putDaycareChild(SQLiteDatabase db, Child child) {
            if (child == null || child.getId() == null) {
                return;
            }
            ContentValues values = new ContentValues();
            values.put(KEY_ID, child.getId());
            values.put(KEY_GRADE_ID, child.getGrade() != null ? child.getGrade().getId() : null);
            values.put(KEY_NAME, child.getFullName());
            values.put(KEY_JSON, gson.toJson(child));
            db.insertWithOnConflict(TABLE_DAYCARE_CHILDREN, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }

        // ------------------------------------------------------------------ grades

        /**
         * Adds or replaces each grade. With replaceAll (the server's full grade list) the grades
         * not in the list are removed first. Grades without an id are skipped.
         */
        public void addAllGrades(List<Grade> grades, boolean replaceAll) {
            if (grades == null) {
                return;
            }
            SQLiteDatabase db = getWritableDatabase();
            db.beginTransaction();
            try {
                if (replaceAll) {
                    db.delete(TABLE_GRADES, null, null);
                }
                for (Grade grade : grades) {
                    if (grade == null || grade.getId() == null) {
                        continue;
                    }
                    ContentValues values = new ContentValues();
                    values.put(KEY_ID, grade.getId());
                    values.put(KEY_NAME, grade.getName());
                    values.put(KEY_SECTION_NAME, grade.getSectionName());
                    values.put(KEY_JSON, gson.toJson(grade));
                    db.insertWithOnConflict(TABLE_GRADES, null, values, SQLiteDatabase.CONFLICT_REPLACE);
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }

        /** Every grade, by name and section. */
        public ArrayList<Grade> getAllGrades() {
            ArrayList<Grade> grades = new ArrayList<>();
            Cursor cursor = getReadableDatabase().query(TABLE_GRADES, new String[]{KEY_JSON}, null, null,
                    null, null, KEY_NAME + " COLLATE NOCASE, " + KEY_SECTION_NAME + " COLLATE NOCASE, " + KEY_ID);
            try {
                while (cursor.moveToNext()) {
                    grades.add(gson.fromJson(cursor.getString(0), Grade.class));
                }
            } finally {
                cursor.close();
            }
            return grades;
        }

        // ------------------------------------------------------------------ contacts

        /**
         * The contacts (the DBFlow UserInfo rows of this user) by first name; role, when given,
         * keeps only contacts of that role (case ignored).
         */
        public ArrayList<MyContact> getAllContacts(String role) {
            ArrayList<MyContact> contacts = new ArrayList<>();
            List<UserInfo> rows = SQLite.select().from(UserInfo.class)
                    .where()
                    .orderBy(UserInfo_Table.firstname, true)
                    .queryList(AppDatabase.forUser(userId));
            for (UserInfo row : rows) {
                if (role == null || role.equalsIgnoreCase(row.role)) {
                    contacts.add(toContact(row));
                }
            }
            return contacts;
        }

        /** The number of contacts. */
        public int getAllContactCount() {
            return (int) SQLite.selectCountOf().from(UserInfo.class).where().count(AppDatabase.forUser(userId));
        }

        /** The contacts who are not parents (role other than "user"), by first name. */
        public ArrayList<MyContact> getStaffContacts() {
            ArrayList<MyContact> staff = new ArrayList<>();
            for (MyContact contact : getAllContacts(null)) {
                if (!ROLE_PARENT.equalsIgnoreCase(contact.getRole())) {
                    staff.add(contact);
                }
            }
            return staff;
        }

        private static MyContact toContact(UserInfo row) {
            MyContact contact = new MyContact();
            contact.setId(row.serveruserid != null ? row.serveruserid : 0);
            contact.setFirstName(row.firstname);
            contact.setMiddleName(row.middleName);
            contact.setLastName(row.lastname);
            contact.setRole(row.role);
            contact.setDesignation(row.designation);
            contact.setImageUrl(row.imageurl);
            contact.setEmail(row.emailaddress);
            MyContact.Phone phone = new MyContact.Phone();
            phone.setNationalNumber(row.phonenumber);
            contact.setPhone(phone);
            contact.setChildrenDetails(row.child_details);
            return contact;
        }

        // ------------------------------------------------------------------ tags

        /** The number of tags with this id: 0 or 1. */
        public int getTags(String id) {
            if (id == null) {
                return 0;
            }
            Cursor cursor = getReadableDatabase().rawQuery(
                    "SELECT COUNT(*) FROM " + TABLE_TAGS + " WHERE " + KEY_ID + "=?", new String[]{id});
            try {
                return cursor.moveToFirst() ? cursor.getInt(0) : 0;
            } finally {
                cursor.close();
            }
        }

        /** Adds a tag (replacing one with the same id). */
        public void addTag(Tag tag) {
            if (tag == null || tag.getId() == null) {
                return;
            }
            getWritableDatabase().insertWithOnConflict(TABLE_TAGS, null, tagValues(tag), SQLiteDatabase.CONFLICT_REPLACE);
        }

        /** Updates the tag with the tag's id; returns whether there was one. */
        public boolean updateTag(Tag tag) {
            if (tag == null || tag.getId() == null) {
                return false;
            }
            return getWritableDatabase().update(TABLE_TAGS, tagValues(tag), KEY_ID + "=?", new String[]{tag.getId()}) > 0;
        }

        /**
         * Adds or replaces each tag. With replaceAll (the server's full tag list) tags not in the
         * list are removed first.
         */
        public void addTags(List<Tag> tags, boolean replaceAll) {
            if (tags == null) {
                return;
            }
            SQLiteDatabase db = getWritableDatabase();
            db.beginTransaction();
            try {
                if (replaceAll) {
                    db.delete(TABLE_TAGS, null, null);
                }
                for (Tag tag : tags) {
                    if (tag != null && tag.getId() != null) {
                        db.insertWithOnConflict(TABLE_TAGS, null, tagValues(tag), SQLiteDatabase.CONFLICT_REPLACE);
                    }
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }

        /** The user's contact groups (tags), by name. */
        public ArrayList<Tag> getAllTags() {
            ArrayList<Tag> tags = new ArrayList<>();
            Cursor cursor = getReadableDatabase().query(TABLE_TAGS, new String[]{KEY_JSON}, null, null, null, null,
                    KEY_NAME + " COLLATE NOCASE");
            try {
                while (cursor.moveToNext()) {
                    tags.add(gson.fromJson(cursor.getString(0), Tag.class));
                }
            } finally {
                cursor.close();
            }
            return tags;
        }

        private ContentValues tagValues(Tag tag) {
            ContentValues values = new ContentValues();
            values.put(KEY_ID, tag.getId());
            values.put(KEY_NAME, tag.getName());
            values.put(KEY_JSON, gson.toJson(tag));
            return values;
        }

        // ------------------------------------------------------------------ bus routes

        /** Adds or replaces a bus route; one without an id is skipped. */
        public void addRoute(Child.Route route) {
            if (route != null && route.getId() != null) {
                putJson(TABLE_ROUTES, route.getId(), route.getName(), route);
            }
        }

        /** Adds or replaces a bus stop; one without an id is skipped. */
        public void addRouteStop(Child.RouteStop stop) {
            if (stop != null && stop.getId() != null) {
                putJson(TABLE_ROUTE_STOPS, stop.getId(), stop.getName(), stop);
            }
        }

        private void putJson(String table, long id, String name, Object object) {
            ContentValues values = new ContentValues();
            values.put(KEY_ID, id);
            values.put(KEY_NAME, name);
            values.put(KEY_JSON, gson.toJson(object));
            getWritableDatabase().insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }

        private <T> T readJson(SQLiteDatabase db, String table, long id, Class<T> type) {
            Cursor cursor = db.query(table, new String[]{KEY_JSON}, KEY_ID + "=?",
                    new String[]{String.valueOf(id)}, null, null, null);
            try {
                return cursor.moveToFirst() ? gson.fromJson(cursor.getString(0), type) : null;
            } finally {
                cursor.close();
            }
        }

        // ------------------------------------------------------------------ unread counts

        /** Sets the unread count of a module (by its module key); 0 marks it read. */
        public void addUnReadStatus(String moduleKey, int count) {
            if (moduleKey == null) {
                return;
            }
            ContentValues values = new ContentValues();
            values.put(KEY_MODULE_KEY, moduleKey);
            values.put(KEY_COUNT, count);
            getWritableDatabase().insertWithOnConflict(TABLE_UNREAD_STATUS, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }

        /** The keys of the modules with unread items. */
        public ArrayList<String> getUnreadIndicators() {
            ArrayList<String> keys = new ArrayList<>();
            Cursor cursor = getReadableDatabase().query(TABLE_UNREAD_STATUS, new String[]{KEY_MODULE_KEY},
                    KEY_COUNT + ">0", null, null, null, KEY_MODULE_KEY);
            try {
                while (cursor.moveToNext()) {
                    keys.add(cursor.getString(0));
                }
            } finally {
                cursor.close();
            }
            return keys;
        }

        // ------------------------------------------------------------------ media

        /** Records daycare photos the user was shown, dated now. */
        public void addDaycareMedia(ArrayList<DaycareMediaRequest> media, long forUserId) {
            if (media == null) {
                return;
            }
            new MediaQueries().addDaycarePhotosInStaticMedia(forUserId, MEDIA_DAYCARE, Calendar.getInstance(),
                    media.toArray(new DaycareMediaRequest[0]));
        }

        /** The daycare photos recorded, newest first. */
        public ArrayList<MediaDetails> getDayCareMediaPath() {
            return getMedia(MEDIA_DAYCARE);
        }

        /** The media of messages, newest first. */
        public ArrayList<MediaDetails> getAllMediaPaths() {
            return getMedia(MEDIA_MESSAGE);
        }

        /** The number of media of messages. */
        public int getAllMediaCount() {
            Cursor cursor = getReadableDatabase().rawQuery("SELECT COUNT(*) FROM " + TABLE_MEDIA
                    + " WHERE " + KEY_SOURCE + "=?", new String[]{MEDIA_MESSAGE});
            try {
                return cursor.moveToFirst() ? cursor.getInt(0) : 0;
            } finally {
                cursor.close();
            }
        }

        /** The media of notice-board channels, newest first. */
        public ArrayList<MediaDetails> getAllChannelMediaPaths() {
            return getMedia(MEDIA_CHANNEL);
        }

        /** The exam report files, newest first. */
        public ArrayList<MediaDetails> getExamReportMediaPaths() {
            return getMedia(MEDIA_EXAM_REPORT);
        }

        /**
         * Adds a media record of a source (replacing the record of the same source and file name)
         * and returns its row id.
         */
        public long addMedia(String source, String referenceType, MediaDetails media, String thumbUrl) {
            ContentValues values = new ContentValues();
            values.put(KEY_SOURCE, source);
            values.put(KEY_REFERENCE_TYPE, referenceType);
            values.put(KEY_FILE_NAME, media.getFileName());
            values.put(KEY_TYPE, media.getType());
            values.put(KEY_MEDIA_URL, media.getMediaUrl());
            values.put(KEY_THUMB_URL, thumbUrl);
            values.put(KEY_MEDIA_PATH, media.getMediaPath());
            values.put(KEY_TIMESTAMP, media.getTimestamp());
            return getWritableDatabase().insertWithOnConflict(TABLE_MEDIA, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }

        /** The media records of a source, newest first. */
        public ArrayList<MediaDetails> getMedia(String source) {
            ArrayList<MediaDetails> list = new ArrayList<>();
            Cursor cursor = getReadableDatabase().query(TABLE_MEDIA,
                    new String[]{KEY_ID, KEY_FILE_NAME, KEY_TYPE, KEY_MEDIA_URL, KEY_MEDIA_PATH, KEY_TIMESTAMP},
                    KEY_SOURCE + "=?", new String[]{source}, null, null, KEY_TIMESTAMP + " DESC, " + KEY_ID + " DESC");
            try {
                while (cursor.moveToNext()) {
                    MediaDetails media = new MediaDetails();
                    media.setId(cursor.getInt(0));
                    media.setFileName(cursor.getString(1));
                    media.setType(cursor.getString(2));
                    media.setMediaUrl(cursor.getString(3));
                    media.setMediaPath(cursor.getString(4));
                    media.setTimestamp(cursor.getString(5));
                    list.add(media);
                }
            } finally {
                cursor.close();
            }
            return list;
        }

        // ------------------------------------------------------------------ notifications and home counts

        private static final String TABLE_NOTIFICATIONS = "notifications";
        private static final String KEY_IS_READ = "is_read";

        /** The notifications table, made the first time it is needed. */
        private SQLiteDatabase notificationsDb() {
            SQLiteDatabase db = getWritableDatabase();
            db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_NOTIFICATIONS + " (" + KEY_ID + " INTEGER PRIMARY KEY, "
                    + KEY_TIMESTAMP + " TEXT, " + KEY_IS_READ + " INTEGER NOT NULL DEFAULT 0, " + KEY_JSON + " TEXT NOT NULL)");
            return db;
        }

        /**
         * Adds or replaces each notification (a new one is unread; a known one keeps its read
         * state). markRead marks them read. True when any of them was new.
         */
        public boolean addAndUpdateNotification(List<?> notifications, boolean markRead) {
            if (notifications == null) {
                return false;
            }
            SQLiteDatabase db = notificationsDb();
            boolean added = false;
            for (Object n : notifications) {
                com.google.gson.JsonObject json = gson.toJsonTree(n).getAsJsonObject();
                ContentValues values = new ContentValues();
                values.put(KEY_TIMESTAMP, json.has("timestamp") ? json.get("timestamp").getAsString() : null);
                values.put(KEY_JSON, json.toString());
                if (markRead) {
                    values.put(KEY_IS_READ, 1);
                }
                long id = json.get("id").getAsLong();
                if (json.has("type") && json.get("type").getAsString().equalsIgnoreCase("BirthdayReminder") && json.has("context")) {
                    rememberBirthday(json.getAsJsonObject("context").get("childId").getAsLong(), values.getAsString(KEY_TIMESTAMP));
                }
                if (db.update(TABLE_NOTIFICATIONS, values, KEY_ID + "=?", new String[]{String.valueOf(id)}) == 0) {
                    values.put(KEY_ID, id);
                    db.insert(TABLE_NOTIFICATIONS, null, values);
                    added = true;
                }
            }
            return added;
        }

        /** Keeps the newest birthday reminder's child and time, which the dashboard's birthday header reads. */
        private void rememberBirthday(long childId, String timestamp) {
            com.rennonor.SchoolDiary.UserPreferenceManager preferences = com.rennonor.SchoolDiary.UserPreferenceManager.Companion.forUser(userId,
                    com.rennonor.SchoolDiary.AppRennonor.getAppContext());
            long time = DateUtils.getDateFromString(timestamp).getTime();
            if (time > preferences.getBirthdayReminderTime()) {
                preferences.setBirthdayReminder(childId);
                preferences.setBirthdayReminderTime(time);
            }
        }

        /** A page of 100 stored notifications, newest first, from offset. */
        public List<Notifications> getAllNotification(int offset) {
            List<Notifications> list = new ArrayList<>();
            Cursor cursor = notificationsDb().rawQuery("SELECT " + KEY_JSON + " FROM " + TABLE_NOTIFICATIONS
                    + " ORDER BY " + KEY_ID + " DESC LIMIT 100 OFFSET ?", new String[]{String.valueOf(offset)});
            try {
                while (cursor.moveToNext()) {
                    list.add(gson.fromJson(cursor.getString(0), Notifications.class));
                }
            } finally {
                cursor.close();
            }
            return list;
        }

        /** The number of unread notifications. */
        public int getNotificationCount() {
            Cursor cursor = notificationsDb().rawQuery("SELECT COUNT(*) FROM " + TABLE_NOTIFICATIONS
                    + " WHERE " + KEY_IS_READ + "=?", new String[]{"0"});
            try {
                return cursor.moveToFirst() ? cursor.getInt(0) : 0;
            } finally {
                cursor.close();
            }
        }

        /** Marks every stored notification read. */
        public void markAllNotificationsRead() {
            ContentValues values = new ContentValues();
            values.put(KEY_IS_READ, 1);
            notificationsDb().update(TABLE_NOTIFICATIONS, values, null, null);
        }

        /** Today's summary as last fetched from the server (null before the first fetch). */
        private com.rennonor.SchoolDiary.pojo.Summary summary() {
            return com.rennonor.SchoolDiary.UserPreferenceManager.Companion.forUser(userId,
                    com.rennonor.SchoolDiary.AppRennonor.getAppContext()).getSummary();
        }

        /** Unread messages, from today's summary. */
        public int getUnReadMessages() {
            com.rennonor.SchoolDiary.pojo.Summary summary = summary();
            return summary == null ? 0 : summary.getUnreadMessages();
        }

        /** Today's events, from today's summary. */
        public int getTodayEvents() {
            com.rennonor.SchoolDiary.pojo.Summary summary = summary();
            return summary == null ? 0 : summary.getEvents();
        }

        /** New notice-board messages, from today's summary. */
        public int getchannelCount() {
            com.rennonor.SchoolDiary.pojo.Summary summary = summary();
            return summary == null ? 0 : summary.getChannelMessages();
        }

        /** Today's bus trips, from today's summary. */
        public int getTodayTrips() {
            com.rennonor.SchoolDiary.pojo.Summary summary = summary();
            return summary == null || summary.getTracker() == null ? 0 : summary.getTracker().getTrips();
        }

        /** Children marked present today, from today's summary. */
        public int getTodayAttendance() {
            com.rennonor.SchoolDiary.pojo.Summary summary = summary();
            return summary == null || summary.getAttendances() == null ? 0 : summary.getAttendances().getTotalPresent();
        }

        // ------------------------------------------------------------------ parent concerns

        public static final String TABLE_CONCERNS = "parent_concerns";
        public static final String TABLE_CONCERN_MESSAGES = "parent_concern_messages";
        public static final String TABLE_CONCERN_CATEGORIES = "parent_concern_categories";
        public static final String TABLE_CONCERN_READ = "parent_concern_read";
        public static final String TABLE_CONCERN_MESSAGE_READ = "parent_concern_message_read";
        public static final String KEY_CONCERN_ID = "concern_id";
        public static final String KEY_CATEGORY_ID = "category_id";
        public static final String KEY_READ = "read";
        public static final String KEY_CREATED_ON = "created_on";

        /** Category ids of the concern categories. */
        private static final int CATEGORY_ACADEMIC = 1;
        private static final int CATEGORY_NON_ACADEMIC = 2;

        private void createParentConcernTables(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE_CONCERNS + " (" + KEY_ID + " INTEGER PRIMARY KEY, " + KEY_JSON + " TEXT NOT NULL)");
            db.execSQL("CREATE TABLE " + TABLE_CONCERN_MESSAGES + " (" + KEY_ID + " INTEGER PRIMARY KEY, "
                    + KEY_CONCERN_ID + " INTEGER, " + KEY_CREATED_ON + " TEXT, " + KEY_JSON + " TEXT NOT NULL)");
            db.execSQL("CREATE TABLE " + TABLE_CONCERN_CATEGORIES + " (" + KEY_ID + " INTEGER, " + KEY_CATEGORY_ID + " INTEGER, "
                    + KEY_JSON + " TEXT NOT NULL, PRIMARY KEY(" + KEY_ID + ", " + KEY_CATEGORY_ID + "))");
            db.execSQL("CREATE TABLE " + TABLE_CONCERN_READ + " (" + KEY_CONCERN_ID + " INTEGER PRIMARY KEY, " + KEY_READ + " INTEGER NOT NULL)");
            db.execSQL("CREATE TABLE " + TABLE_CONCERN_MESSAGE_READ + " (" + KEY_CONCERN_ID + " INTEGER PRIMARY KEY, " + KEY_READ + " INTEGER NOT NULL)");
        }

        /** Adds or replaces each concern; one without an id is skipped. */
        public void addParentConcernItems(ArrayList<Concern> concerns) {
            if (concerns == null) {
                return;
            }
            for (Concern concern : concerns) {
                if (concern != null && concern.getId() != null) {
                    ContentValues values = new ContentValues();
                    values.put(KEY_ID, concern.getId());
                    values.put(KEY_JSON, gson.toJson(concern));
                    getWritableDatabase().insertWithOnConflict(TABLE_CONCERNS, null, values, SQLiteDatabase.CONFLICT_REPLACE);
                }
            }
        }

        /** Every stored concern. */
        public ArrayList<Concern> getAllParentConcern() {
            return readAllJson(TABLE_CONCERNS, null, null, null, Concern.class);
        }

        /** The stored concern, or an empty one (null id) when there is none. */
        public Concern getParentConcern(long concernId) {
            Concern concern = readJson(getReadableDatabase(), TABLE_CONCERNS, concernId, Concern.class);
            return concern != null ? concern : new Concern();
        }

        /** The files of the stored concern. */
        public ArrayList<Attachment> getChannelAttachments(long concernId) {
            return getParentConcern(concernId).getAttachments();
        }

        /** Replaces the academic subcategories (category 1). */
        public void addParentConcernAcademicCategory(ArrayList<ConcernSubCategory> subCategories) {
            putSubCategories(CATEGORY_ACADEMIC, subCategories);
        }

        /** Replaces the non-academic subcategories (category 2). */
        public void addParentConcernNonAcademicCategory(ArrayList<ConcernSubCategory> subCategories) {
            putSubCategories(CATEGORY_NON_ACADEMIC, subCategories);
        }

        public ArrayList<ConcernSubCategory> getParentConcernAcademicCategory() {
            return readAllJson(TABLE_CONCERN_CATEGORIES, KEY_CATEGORY_ID + "=?",
                    new String[]{String.valueOf(CATEGORY_ACADEMIC)}, null, ConcernSubCategory.class);
        }

        public ArrayList<ConcernSubCategory> getParentConcernNonAcademicCategory() {
            return readAllJson(TABLE_CONCERN_CATEGORIES, KEY_CATEGORY_ID + "=?",
                    new String[]{String.valueOf(CATEGORY_NON_ACADEMIC)}, null, ConcernSubCategory.class);
        }

        private void putSubCategories(int categoryId, ArrayList<ConcernSubCategory> subCategories) {
            SQLiteDatabase db = getWritableDatabase();
            db.beginTransaction();
            try {
                db.delete(TABLE_CONCERN_CATEGORIES, KEY_CATEGORY_ID + "=?", new String[]{String.valueOf(categoryId)});
                if (subCategories != null) {
                    for (ConcernSubCategory subCategory : subCategories) {
                        ContentValues values = new ContentValues();
                        values.put(KEY_ID, subCategory.getId());
                        values.put(KEY_CATEGORY_ID, categoryId);
                        values.put(KEY_JSON, gson.toJson(subCategory));
                        db.insertWithOnConflict(TABLE_CONCERN_CATEGORIES, null, values, SQLiteDatabase.CONFLICT_REPLACE);
                    }
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }

        /** Adds or replaces each concern message; one without an id is skipped. */
        public void addParentConcernMessage(ArrayList<MessageConcern> messages) {
            if (messages == null) {
                return;
            }
            for (MessageConcern message : messages) {
                if (message != null && message.getId() != null) {
                    ContentValues values = new ContentValues();
                    values.put(KEY_ID, message.getId());
                    values.put(KEY_CONCERN_ID, message.getConcernId());
                    values.put(KEY_CREATED_ON, message.getCreatedOn());
                    values.put(KEY_JSON, gson.toJson(message));
                    getWritableDatabase().insertWithOnConflict(TABLE_CONCERN_MESSAGES, null, values, SQLiteDatabase.CONFLICT_REPLACE);
                }
            }
        }

        /** Every stored concern message, oldest first. */
        public ArrayList<MessageConcern> getAllConcernMessage() {
            return readAllJson(TABLE_CONCERN_MESSAGES, null, null, KEY_CREATED_ON + ", " + KEY_ID, MessageConcern.class);
        }

        /** The stored messages of a concern, oldest first. */
        public ArrayList<MessageConcern> getMessagefromId(long concernId) {
            return readAllJson(TABLE_CONCERN_MESSAGES, KEY_CONCERN_ID + "=?", new String[]{String.valueOf(concernId)},
                    KEY_CREATED_ON + ", " + KEY_ID, MessageConcern.class);
        }

        /** Marks a concern read (true) or unread (false). */
        public void addUnreadStatus(long concernId, boolean read) {
            putRead(TABLE_CONCERN_READ, concernId, read);
        }

        /** Marks a concern read (true) or unread (false), as it is opened. */
        public void updateConcernId(long concernId, boolean read) {
            putRead(TABLE_CONCERN_READ, concernId, read);
        }

        /** Marks the messages of a concern read (true) or unread (false). */
        public void addUnreadMessageStatus(long concernId, boolean read) {
            putRead(TABLE_CONCERN_MESSAGE_READ, concernId, read);
        }

        /** The ids of the concerns whose read flag is this (0 unread, 1 read). */
        public ArrayList<Long> getUnreadConcern(int read) {
            return readIds(TABLE_CONCERN_READ, read);
        }

        /** The ids of the concerns whose messages' read flag is this (0 unread, 1 read). */
        public ArrayList<Long> getUnreadConcernMessage(int read) {
            return readIds(TABLE_CONCERN_MESSAGE_READ, read);
        }

        private void putRead(String table, long concernId, boolean read) {
            ContentValues values = new ContentValues();
            values.put(KEY_CONCERN_ID, concernId);
            values.put(KEY_READ, read ? 1 : 0);
            getWritableDatabase().insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }

        private ArrayList<Long> readIds(String table, int read) {
            ArrayList<Long> ids = new ArrayList<>();
            Cursor cursor = getReadableDatabase().query(table, new String[]{KEY_CONCERN_ID}, KEY_READ + "=?",
                    new String[]{String.valueOf(read)}, null, null, KEY_CONCERN_ID);
            try {
                while (cursor.moveToNext()) {
                    ids.add(cursor.getLong(0));
                }
            } finally {
                cursor.close();
            }
            return ids;
        }

        private <T> ArrayList<T> readAllJson(String table, String selection, String[] args, String orderBy, Class<T> type) {
            ArrayList<T> items = new ArrayList<>();
            Cursor cursor = getReadableDatabase().query(table, new String[]{KEY_JSON}, selection, args, null, null, orderBy);
            try {
                while (cursor.moveToNext()) {
                    items.add(gson.fromJson(cursor.getString(0), type));
                }
            } finally {
                cursor.close();
            }
            return items;
        }

        // ------------------------------------------------------------------ daycare entries

        public static final String TABLE_DAYCARE_GROUPS = "daycare_groups";
        public static final String KEY_HEADER_KEY = "header_key";
        public static final String KEY_DATE = "date";

        private void createDaycareTables(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE_DAYCARE_GROUPS + " (" + KEY_ID + " INTEGER PRIMARY KEY, "
                    + KEY_HEADER_KEY + " TEXT, " + KEY_DATE + " TEXT, " + KEY_JSON + " TEXT NOT NULL)");
        }

        /** Adds or replaces a daycare entry (one group of children under one header on a date). */
        public void addDaycareGroup(DaycareFieldsGroupResponse group) {
            if (group == null) {
                return;
            }
            ContentValues values = new ContentValues();
            values.put(KEY_ID, group.getGroupId());
            values.put(KEY_HEADER_KEY, group.getHeaders().isEmpty() ? null : group.getHeaders().get(0).getKey());
            values.put(KEY_DATE, group.getDate());
            values.put(KEY_JSON, gson.toJson(group));
            getWritableDatabase().insertWithOnConflict(TABLE_DAYCARE_GROUPS, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }

        public void deleteDaycareGroup(long groupId) {
            getWritableDatabase().delete(TABLE_DAYCARE_GROUPS, KEY_ID + "=?", new String[]{String.valueOf(groupId)});
        }

        /** Takes the child out of its entries of the date: an entry of the child alone is deleted, a shared one stays for the others. */
        public void deleteDaycareGroups(String date, long childId) {
            for (DaycareFieldsGroupResponse group : readAllJson(TABLE_DAYCARE_GROUPS, KEY_DATE + "=?",
                    new String[]{date}, null, DaycareFieldsGroupResponse.class)) {
                if (group.getChildIds().remove(Long.valueOf(childId))) {
                    if (group.getChildIds().isEmpty()) {
                        deleteDaycareGroup(group.getGroupId());
                    } else {
                        addDaycareGroup(group);
                    }
                }
            }
        }

        /** The stored entry, or null. */
        public DaycareFieldsGroupResponse getDaycareGroup(long groupId) {
            return readJson(getReadableDatabase(), TABLE_DAYCARE_GROUPS, groupId, DaycareFieldsGroupResponse.class);
        }

        /** The child's entries under the header on the date, in the order they were stored. */
        public ArrayList<DaycareFieldsGroupResponse> getDaycareGroups(String headerKey, String date, long childId) {
            ArrayList<DaycareFieldsGroupResponse> groups = new ArrayList<>();
            for (DaycareFieldsGroupResponse group : readAllJson(TABLE_DAYCARE_GROUPS, KEY_HEADER_KEY + "=? AND " + KEY_DATE + "=?",
                    new String[]{headerKey, date}, KEY_ID, DaycareFieldsGroupResponse.class)) {
                if (group.getChildIds().contains(childId)) {
                    groups.add(group);
                }
            }
            return groups;
        }

        /** The fields of the child's entries under the header on the date, by child id followed by field key. */
        public HashMap<String, FieldEntry> getFieldEntriesForChild(long childId, String headerKey, String date) {
            HashMap<String, FieldEntry> fields = new HashMap<>();
            for (FieldEntry field : getAllFieldEntries(childId, headerKey, date)) {
                fields.put(childId + field.getKey(), field);
            }
            return fields;
        }

        /** The fields of the child's entries under the header on the date. */
        public ArrayList<FieldEntry> getAllFieldEntries(long childId, String headerKey, String date) {
            ArrayList<FieldEntry> fields = new ArrayList<>();
            for (DaycareFieldsGroupResponse group : getDaycareGroups(headerKey, date, childId)) {
                for (DayCareBase.Header header : group.getHeaders()) {
                    fields.addAll(header.getFields());
                }
            }
            return fields;
        }

        // ------------------------------------------------------------------ notice board

        public static final String TABLE_CHANNELS = "channels";
        public static final String TABLE_CHANNEL_MESSAGES = "channel_messages";
        public static final String TABLE_NOTICE_BOARD_TAGS = "notice_board_tags";
        public static final String TABLE_NOTICE_TAGS = "notice_tags";
        public static final String TABLE_ATTACHMENT_TAGS = "attachment_tags";
        public static final String KEY_IS_PINNED = "is_pinned";
        public static final String KEY_CHANNEL_ID = "channel_id";
        public static final String KEY_MESSAGE_ID = "message_id";
        public static final String KEY_ATTACHMENT_ID = "attachment_id";
        public static final String KEY_TAG_ID = "tag_id";
        public static final String KEY_TEXT = "text";
        public static final String KEY_IS_OWNED = "is_owned";

        /**
         * The notice board's tables: the channels (pinned on this device or not), the messages
         * shown, the user's own notice-board tags and the tags put on messages and attachments.
         */
        private void createNoticeBoardTables(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE_CHANNELS + " (" + KEY_ID + " INTEGER PRIMARY KEY, "
                    + KEY_NAME + " TEXT, " + KEY_TYPE + " TEXT, " + KEY_IS_PINNED + " INTEGER NOT NULL DEFAULT 0, "
                    + KEY_JSON + " TEXT NOT NULL)");
            db.execSQL("CREATE TABLE " + TABLE_CHANNEL_MESSAGES + " (" + KEY_ID + " INTEGER PRIMARY KEY, "
                    + KEY_CHANNEL_ID + " INTEGER, " + KEY_TEXT + " TEXT, " + KEY_CREATED_ON + " TEXT, "
                    + KEY_JSON + " TEXT NOT NULL)");
            db.execSQL("CREATE TABLE " + TABLE_NOTICE_BOARD_TAGS + " (" + KEY_ID + " INTEGER PRIMARY KEY, "
                    + KEY_NAME + " TEXT NOT NULL)");
            db.execSQL("CREATE TABLE " + TABLE_NOTICE_TAGS + " (" + KEY_TAG_ID + " INTEGER NOT NULL, "
                    + KEY_NAME + " TEXT, " + KEY_MESSAGE_ID + " INTEGER NOT NULL, " + KEY_IS_OWNED + " INTEGER NOT NULL, "
                    + "UNIQUE(" + KEY_TAG_ID + ", " + KEY_MESSAGE_ID + "))");
            db.execSQL("CREATE TABLE " + TABLE_ATTACHMENT_TAGS + " (" + KEY_TAG_ID + " INTEGER NOT NULL, "
                    + KEY_NAME + " TEXT, " + KEY_ATTACHMENT_ID + " INTEGER NOT NULL, " + KEY_IS_OWNED + " INTEGER NOT NULL, "
                    + "UNIQUE(" + KEY_TAG_ID + ", " + KEY_ATTACHMENT_ID + "))");
        }

        /** The stored channels in the order stored, each with its pinned flag. */
        public ArrayList<Channel> getChannels() {
            ArrayList<Channel> channels = new ArrayList<>();
            Cursor cursor = getReadableDatabase().query(TABLE_CHANNELS, new String[]{KEY_JSON, KEY_IS_PINNED},
                    null, null, null, null, "rowid");
            try {
                while (cursor.moveToNext()) {
                    Channel channel = gson.fromJson(cursor.getString(0), Channel.class);
                    channel.setPinned(cursor.getInt(1) != 0);
                    channels.add(channel);
                }
            } finally {
                cursor.close();
            }
            return channels;
        }

        /**
         * Replaces the stored channels with the server's list; a channel pinned on this device
         * stays pinned.
         */
        public void addChannels(List<Channel> channels) {
            if (channels == null) {
                return;
            }
            ArrayList<Long> pinned = new ArrayList<>();
            for (Channel channel : getChannels()) {
                if (channel.isPinned()) {
                    pinned.add(channel.getChannelId());
                }
            }
            SQLiteDatabase db = getWritableDatabase();
            db.beginTransaction();
            try {
                db.delete(TABLE_CHANNELS, null, null);
                for (Channel channel : channels) {
                    if (channel != null) {
                        putChannel(db, channel, channel.isPinned() || pinned.contains(channel.getChannelId()));
                    }
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }

        /** Adds or replaces one channel with the given pinned flag. */
        public void putChannel(SQLiteDatabase db, Channel channel, boolean isPinned) {
            ContentValues values = new ContentValues();
            values.put(KEY_ID, channel.getChannelId());
            values.put(KEY_NAME, channel.getName());
            values.put(KEY_TYPE, channel.getType());
            values.put(KEY_IS_PINNED, isPinned ? 1 : 0);
            values.put(KEY_JSON, gson.toJson(channel));
            db.insertWithOnConflict(TABLE_CHANNELS, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }

        /** Adds or replaces notice-board messages of a channel. */
        public void addChannelMessages(long channelId, List<ChannelMessage> messages) {
            if (messages == null) {
                return;
            }
            SQLiteDatabase db = getWritableDatabase();
            db.beginTransaction();
            try {
                for (ChannelMessage message : messages) {
                    ContentValues values = new ContentValues();
                    values.put(KEY_ID, message.getMessageId());
                    values.put(KEY_CHANNEL_ID, channelId);
                    values.put(KEY_TEXT, message.getText());
                    values.put(KEY_CREATED_ON, message.getCreatedOn());
                    values.put(KEY_JSON, gson.toJson(message));
                    db.insertWithOnConflict(TABLE_CHANNEL_MESSAGES, null, values, SQLiteDatabase.CONFLICT_REPLACE);
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }

        /** The stored messages of a channel, newest first. */
        public ArrayList<ChannelMessage> getChannelMessages(long channelId) {
            return queryChannelMessages("SELECT " + KEY_JSON + " FROM " + TABLE_CHANNEL_MESSAGES + " WHERE "
                    + KEY_CHANNEL_ID + "=? ORDER BY " + KEY_CREATED_ON + " DESC", new String[]{String.valueOf(channelId)});
        }

        /** Runs a query whose first column is a message's JSON. */
        public ArrayList<ChannelMessage> queryChannelMessages(String sql, String[] args) {
            ArrayList<ChannelMessage> messages = new ArrayList<>();
            Cursor cursor = getReadableDatabase().rawQuery(sql, args);
            try {
                while (cursor.moveToNext()) {
                    messages.add(gson.fromJson(cursor.getString(0), ChannelMessage.class));
                }
            } finally {
                cursor.close();
            }
            return messages;
        }

        /** Stores a message again with its attachments as they are now (e.g. a downloaded file's path). */
        public void updateAttachMent(ChannelMessage message) {
            ContentValues values = new ContentValues();
            values.put(KEY_JSON, gson.toJson(message));
            getWritableDatabase().update(TABLE_CHANNEL_MESSAGES, values, KEY_ID + "=?",
                    new String[]{String.valueOf(message.getMessageId())});
        }

        // ------------------------------------------------------------------ wall

        public static final String TABLE_WALL = "wall";

        /**
         * One row a wall thread, under the column names the wall lists read: its last message's
         * text and time, who wrote it to whom, and whether it was read.
         */
        private void createWallTable(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE_WALL + " (_id INTEGER PRIMARY KEY, threadId INTEGER, "
                    + "channelMessageId INTEGER, createdById INTEGER, toUserId INTEGER, status TEXT, msgType TEXT, "
                    + "msgText TEXT, timestamp TEXT, read INTEGER NOT NULL DEFAULT 0, isFail INTEGER NOT NULL DEFAULT 0, "
                    + "createdByFristName TEXT, createdByLastName TEXT, createdByImgUrl TEXT, recipientFirstName TEXT, "
                    + "recipientLastname TEXT, recipientImgUrl TEXT, json TEXT NOT NULL)");
        }

        /**
         * Stores wall threads (replacing those of the same thread); with markRead they count as
         * read. Deleted threads are removed.
         */
        public void addWallItems(List<Wall> items, boolean markRead) {
            if (items == null) {
                return;
            }
            ArrayList<MyContact> contacts = getAllContacts(null);
            SQLiteDatabase db = getWritableDatabase();
            db.beginTransaction();
            try {
                for (Wall wall : items) {
                    if (wall.isDeleted()) {
                        db.delete(TABLE_WALL, "threadId=?", new String[]{String.valueOf(threadKey(wall))});
                    } else {
                        putWall(db, wall, markRead, contacts);
                    }
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }

        /** Removes a wall thread. */
        public void deleteWallItem(Wall wall) {
            getWritableDatabase().delete(TABLE_WALL, "threadId=?", new String[]{String.valueOf(threadKey(wall))});
        }

        /**
         * Stores a thread that came newer than the last load (or by a push) as unread; returns
         * whether it is new or changed.
         */
        public boolean addChatFromNewerThanAndPush(Wall wall) {
            Cursor cursor = getReadableDatabase().query(TABLE_WALL, new String[]{"json"}, "threadId=?",
                    new String[]{String.valueOf(threadKey(wall))}, null, null, null);
            String json = gson.toJson(wall);
            try {
                if (cursor.moveToFirst() && json.equals(cursor.getString(0))) {
                    return false;
                }
            } finally {
                cursor.close();
            }
            putWall(getWritableDatabase(), wall, false, getAllContacts(null));
            return true;
        }

        /** The thread a wall item is stored under: its thread's id, or its own for a thread's first message. */
        private static long threadKey(Wall wall) {
            return wall.getThreadId() != 0 ? wall.getThreadId() : wall.getId();
        }

        private void putWall(SQLiteDatabase db, Wall wall, boolean read, List<MyContact> contacts) {
            Wall last = wall;
            if (wall.getReplies() != null) {
                for (Wall reply : wall.getReplies()) {
                    if (!reply.isDeleted()) {
                        last = reply;
                    }
                }
            }
            ContentValues values = new ContentValues();
            values.put("_id", threadKey(wall));
            values.put("threadId", threadKey(wall));
            values.put("channelMessageId", wall.getChannelMessageId());
            values.put("createdById", wall.getCreatedById());
            values.put("toUserId", wall.getToUserId());
            values.put("status", wall.getStatus());
            values.put("msgType", "text");
            values.put("msgText", last.getText());
            values.put("timestamp", last.getUpdatedOn() != null ? last.getUpdatedOn() : last.getCreatedOn());
            values.put("read", read ? 1 : 0);
            values.put("isFail", wall.isFail() ? 1 : 0);
            values.put("createdByFristName", wall.getCreatedByName());
            values.put("createdByLastName", "");
            for (MyContact contact : contacts) {
                if (contact.getId() == wall.getCreatedById()) {
                    values.put("createdByImgUrl", contact.getImageUrl());
                }
                if (contact.getId() == wall.getToUserId()) {
                    values.put("recipientFirstName", contact.getFirstName());
                    values.put("recipientLastname", contact.getLastName());
                    values.put("recipientImgUrl", contact.getImageUrl());
                }
            }
            values.put("json", gson.toJson(wall));
            db.insertWithOnConflict(TABLE_WALL, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }

        /** The query of the recent wall threads, newest first. */
        public String getRecentQuery() {
            return "SELECT * FROM " + TABLE_WALL + " ORDER BY timestamp DESC";
        }

        public Cursor getRecentCursor(String query) {
            return getReadableDatabase().rawQuery(query, null);
        }

        /**
         * The threads whose last text holds searchItem, newest first (all of them for an empty
         * one). searchItem comes with its quotes doubled for SQL text; it is passed as a parameter.
         */
        public Cursor getAllMessagesCursor(String searchItem, String currentUserId) {
            String text = searchItem != null ? searchItem.replace("''", "'") : "";
            return getReadableDatabase().rawQuery("SELECT * FROM " + TABLE_WALL + " WHERE instr(lower(msgText), lower(?)) > 0 "
                    + "ORDER BY timestamp DESC", new String[]{text});
        }

        /**
         * The threads of a wall tab, newest first: type 0 those written to the user, 1 those the
         * user wrote, 2 all (of one notice-board message when channelMessageId is not 0).
         */
        public Cursor getWallCursor(int type, long channelMessageId) {
            String me = String.valueOf(userId);
            switch (type) {
                case 0:
                    return getReadableDatabase().rawQuery("SELECT * FROM " + TABLE_WALL + " WHERE createdById!=? "
                            + "ORDER BY timestamp DESC", new String[]{me});
                case 1:
                    return getReadableDatabase().rawQuery("SELECT * FROM " + TABLE_WALL + " WHERE createdById=? "
                            + "ORDER BY timestamp DESC", new String[]{me});
                default:
                    return getReadableDatabase().rawQuery("SELECT * FROM " + TABLE_WALL + " WHERE ?='0' OR channelMessageId=? "
                            + "ORDER BY timestamp DESC", new String[]{String.valueOf(channelMessageId), String.valueOf(channelMessageId)});
            }
        }

        /** The thread at the cursor's row. */
        public Wall getWallItem(Cursor cursor) {
            return gson.fromJson(cursor.getString(cursor.getColumnIndexOrThrow("json")), Wall.class);
        }

        /** Marks a thread read. */
        public void markWallRead(long threadId) {
            ContentValues values = new ContentValues();
            values.put("read", 1);
            getWritableDatabase().update(TABLE_WALL, values, "threadId=?", new String[]{String.valueOf(threadId)});
        }

        // ------------------------------------------------------------------ store: products and cart

        public static final String TABLE_STORE_PRODUCTS = "store_products";
        public static final String TABLE_STORE_CART = "store_cart";

        /**
         * The store's tables: the products last loaded for a child at a vendor (kit or catalogue,
         * as the server sent them) and the child's cart there, one row per SKU. They are made on
         * first use.
         */
        private SQLiteDatabase storeDatabase() {
            SQLiteDatabase db = getWritableDatabase();
            db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_STORE_PRODUCTS + " (" + KEY_ID + " INTEGER NOT NULL, "
                    + "child_id INTEGER NOT NULL, vendor_id INTEGER NOT NULL, is_kit INTEGER NOT NULL, "
                    + KEY_JSON + " TEXT NOT NULL, PRIMARY KEY(" + KEY_ID + ", child_id, vendor_id, is_kit))");
            db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_STORE_CART + " (sku_id INTEGER NOT NULL, "
                    + "child_id INTEGER NOT NULL, vendor_id INTEGER NOT NULL, product_id INTEGER NOT NULL, "
                    + "quantity INTEGER NOT NULL, " + KEY_JSON + " TEXT NOT NULL, PRIMARY KEY(sku_id, child_id, vendor_id))");
            return db;
        }

        /** Replaces the products stored for the child at the vendor (kit or catalogue) by these. */
        public void addAllProducts(List<StoreProduct> products, boolean isKit, long childId, long vendorId) {
            SQLiteDatabase db = storeDatabase();
            db.beginTransaction();
            try {
                db.delete(TABLE_STORE_PRODUCTS, "child_id=? AND vendor_id=? AND is_kit=?",
                        new String[]{String.valueOf(childId), String.valueOf(vendorId), isKit ? "1" : "0"});
                if (products != null) {
                    for (StoreProduct product : products) {
                        ContentValues values = new ContentValues();
                        values.put(KEY_ID, product.getId());
                        values.put("child_id", childId);
                        values.put("vendor_id", vendorId);
                        values.put("is_kit", isKit ? 1 : 0);
                        values.put(KEY_JSON, gson.toJson(product));
                        db.insertWithOnConflict(TABLE_STORE_PRODUCTS, null, values, SQLiteDatabase.CONFLICT_REPLACE);
                    }
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }

        /**
         * The products stored for the child at the vendor, kit or catalogue ones; categoryId is
         * not kept, so it does not narrow them.
         */
        public List<StoreProduct> getAllProduct(boolean isKit, Long categoryId, long childId, long vendorId) {
            List<StoreProduct> products = new ArrayList<>();
            Cursor cursor = storeDatabase().query(TABLE_STORE_PRODUCTS, new String[]{KEY_JSON},
                    "child_id=? AND vendor_id=? AND is_kit=?",
                    new String[]{String.valueOf(childId), String.valueOf(vendorId), isKit ? "1" : "0"}, null, null, null);
            try {
                while (cursor.moveToNext()) {
                    products.add(gson.fromJson(cursor.getString(0), StoreProduct.class));
                }
            } finally {
                cursor.close();
            }
            return products;
        }

        /** A stored kit product of any child or vendor, or null. */
        public StoreProduct getKitProduct(long productId) {
            Cursor cursor = storeDatabase().query(TABLE_STORE_PRODUCTS, new String[]{KEY_JSON},
                    KEY_ID + "=? AND is_kit=1", new String[]{String.valueOf(productId)}, null, null, null);
            try {
                return cursor.moveToFirst() ? gson.fromJson(cursor.getString(0), StoreProduct.class) : null;
            } finally {
                cursor.close();
            }
        }

        /**
         * Puts the SKU prices of these products (as a cart or checkout lists them) into the
         * products stored for the child at the vendor.
         */
        public void updateProduct(List<StoreProduct> products, long childId, long vendorId) {
            if (products == null) {
                return;
            }
            SQLiteDatabase db = storeDatabase();
            for (StoreProduct changed : products) {
                Cursor cursor = db.query(TABLE_STORE_PRODUCTS, new String[]{"is_kit", KEY_JSON},
                        KEY_ID + "=? AND child_id=? AND vendor_id=?", new String[]{String.valueOf(changed.getId()),
                                String.valueOf(childId), String.valueOf(vendorId)}, null, null, null);
                try {
                    while (cursor.moveToNext()) {
                        StoreProduct stored = gson.fromJson(cursor.getString(1), StoreProduct.class);
                        for (ProductSkus sku : stored.getSkus()) {
                            for (ProductSkus newSku : changed.getSkus()) {
                                if (newSku.getId() == sku.getId()) {
                                    sku.setPrice(newSku.getPrice());
                                }
                            }
                        }
                        ContentValues values = new ContentValues();
                        values.put(KEY_JSON, gson.toJson(stored));
                        db.update(TABLE_STORE_PRODUCTS, values, KEY_ID + "=? AND child_id=? AND vendor_id=? AND is_kit=?",
                                new String[]{String.valueOf(changed.getId()), String.valueOf(childId),
                                        String.valueOf(vendorId), cursor.getString(0)});
                    }
                } finally {
                    cursor.close();
                }
            }
        }

        /**
         * Makes the child's cart at the vendor hold these products, as the server lists a cart:
         * each product's first SKU is the one in the cart, with its quantity.
         */
        public void addAllProductToCart(List<StoreProduct> products, long childId, long vendorId) {
            SQLiteDatabase db = storeDatabase();
            db.beginTransaction();
            try {
                db.delete(TABLE_STORE_CART, "child_id=? AND vendor_id=?",
                        new String[]{String.valueOf(childId), String.valueOf(vendorId)});
                if (products != null) {
                    for (StoreProduct product : products) {
                        if (product.getSkus() == null || product.getSkus().isEmpty()) {
                            continue;
                        }
                        ProductSkus sku = product.getSkus().get(0);
                        ContentValues values = new ContentValues();
                        values.put("sku_id", sku.getId());
                        values.put("child_id", childId);
                        values.put("vendor_id", vendorId);
                        values.put("product_id", product.getId());
                        values.put("quantity", sku.getQuantity());
                        values.put(KEY_JSON, gson.toJson(product));
                        db.insertWithOnConflict(TABLE_STORE_CART, null, values, SQLiteDatabase.CONFLICT_REPLACE);
                    }
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }

        /** Empties the child's cart at the vendor. */
        public void removeAllProductFromCart(long childId, long vendorId) {
            storeDatabase().delete(TABLE_STORE_CART, "child_id=? AND vendor_id=?",
                    new String[]{String.valueOf(childId), String.valueOf(vendorId)});
        }

        /** The products in the child's cart at the vendor, each with the one SKU and its quantity. */
        public List<StoreProduct> getCartProducts(long childId, long vendorId) {
            List<StoreProduct> products = new ArrayList<>();
            Cursor cursor = storeDatabase().query(TABLE_STORE_CART, new String[]{KEY_JSON},
                    "child_id=? AND vendor_id=?", new String[]{String.valueOf(childId), String.valueOf(vendorId)},
                    null, null, "product_id, sku_id");
            try {
                while (cursor.moveToNext()) {
                    products.add(gson.fromJson(cursor.getString(0), StoreProduct.class));
                }
            } finally {
                cursor.close();
            }
            return products;
        }

        /** The number of units in the child's cart at the vendor. */
        public int getCartCount(long childId, long vendorId) {
            Cursor cursor = storeDatabase().rawQuery("SELECT TOTAL(quantity) FROM " + TABLE_STORE_CART
                    + " WHERE child_id=? AND vendor_id=?", new String[]{String.valueOf(childId), String.valueOf(vendorId)});
            try {
                return cursor.moveToFirst() ? cursor.getInt(0) : 0;
            } finally {
                cursor.close();
            }
        }

        /** How many units of the SKU the child's cart at the vendor holds. */
        public int getCartProductCount(long skuId, long childId, long vendorId) {
            Cursor cursor = storeDatabase().query(TABLE_STORE_CART, new String[]{"quantity"},
                    "sku_id=? AND child_id=? AND vendor_id=?",
                    new String[]{String.valueOf(skuId), String.valueOf(childId), String.valueOf(vendorId)}, null, null, null);
            try {
                return cursor.moveToFirst() ? cursor.getInt(0) : 0;
            } finally {
                cursor.close();
            }
        }

        /** Whether the wall thread is stored. */
        public boolean isThreadItemExists(long threadId) {
            Cursor cursor = getReadableDatabase().rawQuery("SELECT COUNT(*) FROM " + TABLE_WALL + " WHERE threadId=?",
                    new String[]{String.valueOf(threadId)});
            try {
                return cursor.moveToFirst() && cursor.getInt(0) > 0;
            } finally {
                cursor.close();
            }
        }

        /**
         * Records a wall message that came by push as its thread's last one (unread unless read);
         * a thread not stored yet is added with it. Returns whether anything changed.
         */
        public boolean addChatDetailsToDB(MessageDetails details, boolean read) {
            long threadId = details.getThreadId() != 0 ? details.getThreadId() : details.getId();
            ContentValues values = new ContentValues();
            values.put("msgText", details.getText());
            values.put("timestamp", details.getCreatedOn());
            values.put("read", read ? 1 : 0);
            if (isThreadItemExists(threadId)) {
                Cursor cursor = getReadableDatabase().rawQuery("SELECT msgText, timestamp FROM " + TABLE_WALL + " WHERE threadId=?",
                        new String[]{String.valueOf(threadId)});
                try {
                    if (cursor.moveToFirst() && String.valueOf(details.getText()).equals(cursor.getString(0))
                            && String.valueOf(details.getCreatedOn()).equals(cursor.getString(1))) {
                        return false;
                    }
                } finally {
                    cursor.close();
                }
                return getWritableDatabase().update(TABLE_WALL, values, "threadId=?", new String[]{String.valueOf(threadId)}) > 0;
            }
            com.google.gson.JsonObject json = new com.google.gson.JsonObject();
            json.addProperty("id", threadId);
            json.addProperty("threadId", threadId);
            json.addProperty("text", details.getText());
            json.addProperty("status", details.getStatus());
            json.addProperty("createdOn", details.getCreatedOn());
            values.put("_id", threadId);
            values.put("threadId", threadId);
            values.put("status", details.getStatus());
            values.put("msgType", "text");
            values.put("json", json.toString());
            return getWritableDatabase().insert(TABLE_WALL, null, values) != -1;
        }

        /** The stored channel of that id, or an empty channel (id 0, no type) when there is none. */
        public Channel getChannelById(long channelId) {
            for (Channel channel : getChannels()) {
                if (channel.getChannelId() == channelId) {
                    return channel;
                }
            }
            return new Channel();
        }
    }
}
