/*
 * Shows the five meal rows of a day-care food screen for one day, either for a single child or for
 * a group of children passed in as JSON. The launching intent supplies the day in millis and
 * either a child id or the child list. init reads these and fills each row, and onResume calls
 * showData to reload the single-child rows from the local database whenever the screen comes back.
 * Tapping a row highlights it and opens DayCareFoodListActivity with the meal name, and a
 * successful reply from that screen closes this one too.
 */
package com.rennonor.SchoolDiary.activity.v2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rennonor.SchoolDiary.AppRennonor;
import com.rennonor.SchoolDiary.R;
import com.rennonor.SchoolDiary.activity.BaseActivity;
import com.rennonor.SchoolDiary.pojo.Child;
import com.rennonor.SchoolDiary.pojo.FieldEntry;
import com.rennonor.SchoolDiary.util.Common;
import com.rennonor.SchoolDiary.util.DateUtils;
import com.rennonor.SchoolDiary.util.Logger;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

public class DCFoodActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Placeholder shown for a meal with no matching entry; it is static, so init's reassignment
     * from the string resource is shared by every instance.
     */
    private static String SELECT = "-- Select --";
    private Context context;
    private long childId;
    /**
     * Entries of all children in group mode merged into one map; checkDataAndShowIndicator looks
     * them up by child id followed by a meal suffix.
     */
    private HashMap<String, FieldEntry> childFields;
    private TextView tvBreakFast, tvDinner, tvLunch, tvSnacksAM, tvSnacksPM;
    private List<Child> children;
    private ArrayList<FieldEntry> fields;
    private HashMap<String, FieldEntry> fieldHash;
    private Calendar dateTime;
    /**
     * Both header fields are static and are reassigned in init before any use, so the "Food"
     * checks below pass.
     */
    private static String SCREEN_HEADER;
    private static String SCREEN_HEADER_KEY = "542dbe";
    private boolean existSoup;
    private boolean existMilk;
    private boolean existJuice;
    private boolean existWater;
    private boolean existBreakFast;
    private boolean existLunch;
    private boolean existDinner;
    private boolean existSnacksAM;
    private boolean existSnacksPM;
    /**
     * Row last highlighted by changeSelectionView, kept so its border can be reset when another
     * row is tapped.
     */
    private View previousView;
    /**
     * Raw JSON of the child list, forwarded unchanged in onClick; it stays null in single-child
     * mode.
     */
    private String childrenStr;
    private boolean isUpdating = false;
    private ViewFlipper viewFlipper;
    private ArrayList<String> visibleEntries;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dc_food_liquid_activity);
        // Kept for the Common calls and for building intents in onClick.
        context = this;
        init();
    }

    private void init() {
        dateTime = Calendar.getInstance();
        dateTime.setTimeZone(TimeZone.getDefault());
        // A missing DateIntent extra defaults to 0, which sets the calendar to the epoch.
        long date = getIntent().getLongExtra("DateIntent", 0);
        dateTime.setTimeInMillis(date);
        SELECT = getResources().getString(R.string.day_care_selete);
        tvBreakFast = (TextView) findViewById(R.id.tvBreakFast);
        tvSnacksAM = (TextView) findViewById(R.id.tvSnacksAM);
        tvLunch = (TextView) findViewById(R.id.tvLunch);
        tvSnacksPM = (TextView) findViewById(R.id.tvSnacksPM);
        tvDinner = (TextView) findViewById(R.id.tvDinner);
        viewFlipper = (ViewFlipper) findViewById(R.id.view_flipper);

        // Zero, the default, selects group mode, where the children come from the child_list JSON
        // extra instead.
        childId = getIntent().getLongExtra("child_details", 0l);
        if (childId == 0) {
            childrenStr = getIntent().getStringExtra("child_list");
            // The anonymous TypeToken subclass keeps the generic List<Child> type, which a plain
            // class literal would lose to erasure.
            Type listType = new TypeToken<List<Child>>() {
            }.getType();

            children = new Gson().fromJson(childrenStr, listType);

        }
        SCREEN_HEADER_KEY = "542dbe";
        SCREEN_HEADER = "Food";


        Common.INSTANCE.showActionBar(this, getResources().getString(R.string.food), null);

        if (childId > 0) {
            Logger.logger("ChildId > 0 = onCreate");
            // The school's entries of the day are stored first, as the meal lists do.
            ((AppRennonor) getApplication()).getDataTasksComponent().getDaycareTask()
                    .fetchDay(loggedInUserId, DateUtils.getDaycareDate(dateTime), childId);

            // Each meal below follows one pattern: read the day's entries for a meal key, then
            // show the value of the entry whose key matches, or SELECT if none does; with no
            // entries at all the row keeps its layout text.
            if (SCREEN_HEADER.equals("Food")) {

                // The second argument selects this meal's entries, and the key compared in the
                // loop picks the one whose value is shown.
                fields = db.getAllFieldEntries(childId, "3g1wg5",
                        DateUtils.getDaycareDate(dateTime));
                Logger.logger("breakfast_fields =" + new Gson().toJson(fields));
                if (fields.size() > 0) {
                    // Trace: for entries with keys [x, r1wnns], the first pass shows SELECT and
                    // the second replaces it with the value and stops.
                    for (FieldEntry e : fields) {
                        if (e.getKey().equals("r1wnns")) {
                            tvBreakFast.setText(e.getValue());
                            break;
                        } else {
                            tvBreakFast.setText(SELECT);
                        }
                    }
                }

                // dinner.......
                fields = db.getAllFieldEntries(childId, "ee21ui",
                        DateUtils.getDaycareDate(dateTime));
                if (fields.size() > 0) {
                    for (FieldEntry e : fields) {
                        if (e.getKey().equals("vfs32n")) {
                            tvDinner.setText(e.getValue());
                            break;
                        } else {
                            tvDinner.setText(SELECT);
                        }
                    }
                }

                // lunch
                fields = db.getAllFieldEntries(childId, "dc22gh",
                        DateUtils.getDaycareDate(dateTime));
                if (fields.size() > 0) {
                    for (FieldEntry e : fields) {
                        if (e.getKey().equals("4gh6ui")) {
                            tvLunch.setText(e.getValue());
                            break;
                        } else {
                            tvLunch.setText(SELECT);
                        }
                    }
                }

                // snack am
                fields = db.getAllFieldEntries(childId, "efh2t5",
                        DateUtils.getDaycareDate(dateTime));
                if (fields.size() > 0) {
                    for (FieldEntry e : fields) {
                        if (e.getKey().equals("wwf3r2")) {
                            tvSnacksAM.setText(e.getValue());
                            break;
                        } else {
                            tvSnacksAM.setText(SELECT);
                        }
                    }
                }
                // snack pm
                fields = db.getAllFieldEntries(childId, "wq3vto",
                        DateUtils.getDaycareDate(dateTime));
                if (fields.size() > 0) {
                    for (FieldEntry e : fields) {
                        if (e.getKey().equals("qq28nr")) {
                            tvSnacksPM.setText(e.getValue());
                            break;
                        } else {
                            tvSnacksPM.setText(SELECT);
                        }
                    }
                }
            }
        } else {
            Logger.logger("ChildId is 0");
            childFields = new HashMap<>();
            // putAll merges each child's map into one; later lookups expect keys built as the
            // child id followed by a fixed suffix.
            for (Child child : children) {
                childFields.putAll(db.getFieldEntriesForChild(child.getId(), SCREEN_HEADER_KEY,
                        DateUtils.getDaycareDate(dateTime)));
            }

            // Every row starts as zero filled, e.g. "<fill_for> 0/3" for three children, before
            // rows with data are passed to the indicator.
            String fillFor = getResources().getString(R.string.fill_for) + " 0/"
                    + children.size();
            tvBreakFast.setText(fillFor);
            tvDinner.setText(fillFor);
            tvLunch.setText(fillFor);
            tvSnacksAM.setText(fillFor);
            tvSnacksPM.setText(fillFor);
            // Skipped for an empty map, leaving every row at the 0/N text.
            if (childFields.size() > 0) {
                checkDataAndShowIndicator(childFields);
            }

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs right after init on the first start, so single-child rows are read twice then;
        // on each later return the rows are reloaded from the database.
        showData();
    }

    private void showData() {
        // Group-mode rows are not refreshed here; their texts come only from init.
        if (childId > 0) {
            Logger.logger("ChildId > 0 = onResume");

            // breakfast....
            fields = db.getAllFieldEntries(childId, "3g1wg5",
                    DateUtils.getDaycareDate(dateTime));
            if (fields.size() > 0) {
                for (FieldEntry e : fields) {
                    if (e.getKey().equals("r1wnns")) {
                        tvBreakFast.setText(e.getValue());
                        break;
                    } else {
                        tvBreakFast.setText(SELECT);
                    }
                }
            }

            // dinner.......
            fields = db.getAllFieldEntries(childId, "ee21ui",
                    DateUtils.getDaycareDate(dateTime));
            if (fields.size() > 0) {
                for (FieldEntry e : fields) {
                    if (e.getKey().equals("vfs32n")) {
                        tvDinner.setText(e.getValue());
                        break;
                    } else {
                        tvDinner.setText(SELECT);
                    }
                }
            }

            // lunch
            fields = db.getAllFieldEntries(childId, "dc22gh",
                    DateUtils.getDaycareDate(dateTime));

            if (fields.size() > 0) {
                for (FieldEntry e : fields) {
                    if (e.getKey().equals("4gh6ui")) {
                        tvLunch.setText(e.getValue());
                        break;
                    } else {
                        tvLunch.setText(SELECT);
                    }
                }
            }

            // snack am
            fields = db.getAllFieldEntries(childId, "efh2t5",
                    DateUtils.getDaycareDate(dateTime));
            if (fields.size() > 0) {
                for (FieldEntry e : fields) {
                    if (e.getKey().equals("wwf3r2")) {
                        tvSnacksAM.setText(e.getValue());
                        break;
                    } else {
                        tvSnacksAM.setText(SELECT);
                    }
                }
            }

            // snack pm
            fields = db.getAllFieldEntries(childId, "wq3vto",
                    DateUtils.getDaycareDate(dateTime));
            if (fields.size() > 0) {
                for (FieldEntry e : fields) {
                    if (e.getKey().equals("qq28nr")) {
                        tvSnacksPM.setText(e.getValue());

                        break;
                    }
                    // Reached only for non-matching keys, since a match breaks out first, so this
                    // acts like the else branches of the other meals.
                    tvSnacksPM.setText(SELECT);

                }
            }

        }
    }

    /**
     * For each child, looks up five meal entries by child id plus a fixed suffix (id 42 with the
     * breakfast suffix gives key "423f4f3e"), and for each non-empty value passes the row and
     * child count to setIndicatorTo, sets the matching exist flag and tags the row. The parameter
     * hides the fields member, so only the map passed in is read.
     */
    private void checkDataAndShowIndicator(HashMap<String, FieldEntry> fields) {
        if (SCREEN_HEADER.equals("Food")) {
            for (Child child : children) {
                FieldEntry breakfast_fields = fields.get(child.getId()
                        + "3f4f3e");
                // Null entries, null values and empty strings all count as no data, so that child
                // adds nothing to this row.
                if (breakfast_fields != null
                        && breakfast_fields.getValue() != null
                        && !TextUtils.isEmpty(breakfast_fields.getValue())) {
                    Common.INSTANCE.setIndicatorTo(context, tvBreakFast,
                            children.size());
                    existBreakFast = true;
                    Common.INSTANCE.setTagTo(tvBreakFast);
                }

                FieldEntry dinner_fields = fields.get(child.getId() + "a7bdc1");
                if (dinner_fields != null && dinner_fields.getValue() != null
                        && !TextUtils.isEmpty(dinner_fields.getValue())) {
                    Common.INSTANCE.setIndicatorTo(context, tvDinner,
                            children.size());
                    existDinner = true;
                    Common.INSTANCE.setTagTo(tvDinner);
                }

                FieldEntry lunch_fields = fields.get(child.getId() + "99d93a");
                if (lunch_fields != null && lunch_fields.getValue() != null
                        && !TextUtils.isEmpty(lunch_fields.getValue())) {
                    Common.INSTANCE.setIndicatorTo(context, tvLunch,
                            children.size());
                    existLunch = true;
                    Common.INSTANCE.setTagTo(tvLunch);
                }

                FieldEntry snack_am_fields = fields.get(child.getId()
                        + "199464");
                if (snack_am_fields != null
                        && snack_am_fields.getValue() != null
                        && !TextUtils.isEmpty(snack_am_fields.getValue())) {
                    Common.INSTANCE.setIndicatorTo(context, tvSnacksAM,
                            children.size());
                    existSnacksAM = true;
                    Common.INSTANCE.setTagTo(tvSnacksAM);
                }

                FieldEntry snack_pm_fields = fields.get(child.getId()
                        + "9b18b4");
                if (snack_pm_fields != null
                        && snack_pm_fields.getValue() != null
                        && !TextUtils.isEmpty(snack_pm_fields.getValue())) {
                    Common.INSTANCE.setIndicatorTo(context, tvSnacksPM,
                            children.size());
                    existSnacksPM = true;
                    Common.INSTANCE.setTagTo(tvSnacksPM);
                }

            }
        }
    }

    @Override
    public void onClick(View v) {
        // Every row gets the same base extras: the day in millis, the child id (0 in group mode)
        // and the raw child JSON.
        Intent intent = new Intent();
        intent.putExtra("DateIntent", dateTime.getTime().getTime());
        intent.putExtra("child_id", childId);
        intent.putExtra("child_list", childrenStr);
        // Ids other than the five meal rows fall through without opening anything.
        int id = v.getId();
        if (id == R.id.llBreakfast) {
            // The tapped row is highlighted before the list screen opens; tag_ids carries the meal
            // name for that screen.
            changeSelectionView(v);

            intent.putExtra("tag_ids", "breakfast");


            intent.setClass(context, DayCareFoodListActivity.class);
            // Request code 1 is the one onActivityResult checks before closing this screen.
            startActivityForResult(intent, 1);
        } else if (id == R.id.llSnacksAM) {
            changeSelectionView(v);

            intent.putExtra("tag_ids", "snacksAm");

            intent.setClass(context, DayCareFoodListActivity.class);
            startActivityForResult(intent, 1);
        } else if (id == R.id.llLunch) {
            changeSelectionView(v);

            intent.putExtra("tag_ids", "lunch");

            intent.setClass(context, DayCareFoodListActivity.class);
            startActivityForResult(intent, 1);

        } else if (id == R.id.llSnacksPM) {
            changeSelectionView(v);

            intent.putExtra("tag_ids", "snacksPm");

            intent.setClass(context, DayCareFoodListActivity.class);
            startActivityForResult(intent, 1);
        } else if (id == R.id.llDinner) {
            changeSelectionView(v);

            intent.putExtra("tag_ids", "dinner");

            intent.setClass(context, DayCareFoodListActivity.class);
            startActivityForResult(intent, 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to request 1 finishes this screen; any other reply leaves it
        // open, and onResume then reloads the rows.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            finish();
        }
    }

    /**
     * Maps a meal view to its exist flag by view id; views with other ids change nothing.
     */
    protected void setMetaForView(TextView view, boolean exist) {
        int id = view.getId();
        if (id == R.id.tvBreakFast) {
            existBreakFast = exist;
        } else if (id == R.id.tvLunch) {
            existLunch = exist;
        } else if (id == R.id.tvDinner) {
            existDinner = exist;
        } else if (id == R.id.tvSnacksAM) {
            existSnacksAM = exist;
        } else if (id == R.id.tvSnacksPM) {
            existSnacksPM = exist;
        }
    }

    private void changeSelectionView(View view) {
        // Null on the first tap, when no earlier row needs its border reset.
        if (previousView != null) {
            previousView.setBackgroundResource(R.drawable.daycare_border);
        }
        previousView = view;
        previousView.setBackgroundResource(R.drawable.daycare_border_inverse);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_loader, menu);
        MenuItem item_update = menu.findItem(R.id.action_update);
        // The update item is hidden in both modes; in group mode its icon is still set to the next
        // button.
        item_update.setVisible(false);
        if (childId == 0) {

            item_update.setIcon(R.drawable.btn_header_next);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item is reported as handled by returning true, but only the home button finishes
        // the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }
}
