/*
 * Binds a list of student attendance records to rows that show each child's photo, name, roll or
 * scholar number and an icon for the attendance mode, and lets staff change those modes in place.
 * Each row keeps its list position in the tag of a hidden mode TextView and the current mode as
 * that view's text, so click handlers find the record to edit without a position captured at
 * inflation. A tap cycles absent, unmarked and present. A long press opens a dialog with every
 * mode, and after OK a second dialog may offer a student attendance type loaded from the user's
 * preferences. Changes are written into the shared attendances list in place and update the
 * present counter shown as "count/total".
 */
package com.rennonor.SchoolDiary.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.rey.material.widget.Button;
import com.rey.material.widget.CheckBox;
import com.rey.material.widget.RadioButton;
import com.squareup.picasso.Picasso;
import com.rennonor.SchoolDiary.AppRennonor;
import com.rennonor.SchoolDiary.R;
import com.rennonor.SchoolDiary.UserPreferenceManager;
import com.rennonor.SchoolDiary.pojo.AttendanceResponse;
import com.rennonor.SchoolDiary.services.models.AttendanceTypesResponse;
import com.rennonor.SchoolDiary.util.Constants;
import com.rennonor.SchoolDiary.util.FontUtils;
import com.rennonor.SchoolDiary.util.Logger;
import com.rennonor.SchoolDiary.util.ThumbnailLoader;

import java.util.ArrayList;
import java.util.List;

public class AttendanceGridAdapter extends BaseAdapter {

    /**
     * An Activity is required because rows are inflated through its getLayoutInflater and the
     * dialogs are built on it.
     */
    private Activity context;
    private int layoutResourceId;
    /**
     * Held by reference and changed in place by taps, the dialogs and setAllChecked, so the
     * caller's list holds every edit; its size is both the row count and the total in the counter
     * label.
     */
    private List<AttendanceResponse> attendances;
    CheckBox ctMarkAll;
    /**
     * Number of records counted as present, shown as count/size. It starts from the constructor
     * argument, so that value must match the modes already in attendances or the label drifts;
     * taps and the dialog move it by one, and setAllChecked resets it to the size or zero.
     */
    int count = 0;
    private ThumbnailLoader loaderThumbnail;
    /**
     * Read only when a row view is first inflated, so it must be set before the list is shown;
     * rows inflated while it is false get no tap or long-press handlers, and a recycled view keeps
     * whatever handlers it got then.
     */
    public boolean canTakeAttendance;
    TextView showPresentCount;
    /**
     * Lets a user who is neither branch admin nor principal edit rows.
     */
    private boolean canSubmit;
    /**
     * When true, the constructor keeps the passed canSubmit, the dialog offers only absent and
     * present, and getView leaves the scholar label text alone.
     */
    private Boolean isLyceum = false;
    private long forUserId;
    /**
     * Mode name of the last confirmed dialog choice. It keys both the attendance type filter and
     * the switch in setAttendancesTypeImage, so its strings must match the attendanceMode values
     * stored in preferences and the case labels there.
     */
    private String selectedMode;
    private ArrayList<AttendanceTypesResponse> typesResponseList;

    public AttendanceGridAdapter(Activity context, int layoutResourceId, List<AttendanceResponse> attendances,
                                 CheckBox ctMarkAll, TextView showPresentCount, int count, long forUserId, boolean canSubmit) {
        this.context = context;
        this.attendances = attendances;
        this.ctMarkAll = ctMarkAll;
        this.count = count;
        this.layoutResourceId = layoutResourceId;
        this.showPresentCount = showPresentCount;
        loaderThumbnail = new ThumbnailLoader(context);
        this.forUserId = forUserId;
        // With isLyceum false the passed flag is ignored and canSubmit becomes true, so any row
        // wired under canTakeAttendance is editable.
        if (isLyceum) {
            this.canSubmit = canSubmit;
        } else {
            this.canSubmit = true;
        }

    }

    @Override
    public int getCount() {
        return attendances.size();
    }

    @Override
    public Object getItem(int arg0) {
        // No item object is exposed; handlers and callers read attendances by position instead.
        return null;
    }

    @Override
    public long getItemId(int arg0) {
        return 0;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Views are inflated, styled and wired only here; a recycled view reuses the ViewHolder
        // from its tag and only the binding below runs again, so fonts and listeners set here
        // carry over to every later row that view shows.
        if (convertView == null) {
            LayoutInflater inflater = context.getLayoutInflater();
            convertView = inflater.inflate(layoutResourceId, null);
            holder = new ViewHolder();
            holder.picture = (ImageView) convertView.findViewById(R.id.picture);
            holder.name = (TextView) convertView.findViewById(R.id.text);
            holder.btnAttendance = (ImageView) convertView.findViewById(R.id.btnAttendance);
            holder.layout = (LinearLayout) convertView.findViewById(R.id.layout);
            holder.lyRoot = (RelativeLayout) convertView.findViewById(R.id.lyRoot);
            holder.container = (RelativeLayout) convertView.findViewById(R.id.container);
            holder.attachmentMode = (TextView) convertView.findViewById(R.id.attachmentMode);
            holder.attachmentPosition = (TextView) convertView.findViewById(R.id.attachmentPosition);
            holder.txtNo = (TextView) convertView.findViewById(R.id.txtNo);
            holder.txtScholarNumber = (TextView) convertView.findViewById(R.id.txtScholarNumber);
            holder.txtRollNo = (TextView) convertView.findViewById(R.id.txtRollNo);
            holder.scholarNumberText = (TextView) convertView.findViewById(R.id.scholarNumberText);
            holder.text_Name = (TextView) convertView.findViewById(R.id.text_Name);
            holder.scholarNumberLayout = (LinearLayout) convertView.findViewById(R.id.scholarNumberLayout);
            holder.llLayout = (LinearLayout) convertView.findViewById(R.id.llLayout);
            holder.textAttendanceType = (TextView) convertView.findViewById(R.id.textAttendanceType);
            FontUtils.setFont(context, holder.textAttendanceType, FontUtils.MYRIADPRO_REGULAR, FontUtils.FONT_SIZE_SMALL);
            FontUtils.setFont(context, holder.txtNo, FontUtils.MYRIADPRO_REGULAR, FontUtils.FONT_SIZE);
            FontUtils.setFont(context, holder.txtScholarNumber, FontUtils.MYRIADPRO_REGULAR, FontUtils.FONT_SIZE);
            FontUtils.setFont(context, holder.txtRollNo, FontUtils.MYRIADPRO_REGULAR, FontUtils.FONT_SIZE);
            FontUtils.setFont(context, holder.scholarNumberText, FontUtils.MYRIADPRO_REGULAR, FontUtils.FONT_SIZE);
            FontUtils.setFont(context, holder.text_Name, FontUtils.MYRIADPRO_SEMIBOLD, FontUtils.FONT_SIZE_LARGE);
            FontUtils.setFont(context, holder.name, FontUtils.MYRIADPRO_SEMIBOLD, FontUtils.FONT_SIZE_LARGE);
            if (canTakeAttendance) {
                // The role here comes from the logged-in user, while the permission check and the
                // dialog use forUserId.
                String userRole = UserPreferenceManager.Companion.forUser(AppRennonor.getLoggedInUserId()).getUserRole();
                // Handlers are attached for branch admins or principals (role compared ignoring
                // case), or whenever canSubmit is true; other users get rows that do not respond
                // to touch.
                if ((userRole != null && userRole.equalsIgnoreCase("branchAdmin")) || (userRole != null && userRole.equalsIgnoreCase("principal")) || canSubmit) {
                    ViewHolder finalHolder = holder;
                    holder.container.setOnClickListener(new OnClickListener() {

                        @SuppressLint("SetTextI18n")
                        @Override
                        public void onClick(View v) {
                            // The clicked view is the row container, so these lookups find this
                            // row's hidden mode text and icon; the position is the tag rebound on
                            // every getView, which keeps it right after recycling.
                            TextView modeTag = v.findViewById(R.id.attachmentMode);
                            ImageView img = v.findViewById(R.id.btnAttendance);
                            int position = (int) modeTag.getTag();
                            // Absent (0) becomes unmarked (-1); the count is unchanged because
                            // absent was never counted.
                            if (modeTag.getText().toString().equals("0")) {
                                attendances.get(position).setAttendance_Mode(-1);
                                attendances.get(position).setMode("-1");
                                modeTag.setText("-1");
                                Log.d("Attendance", "onClick===1");
                                img.setBackgroundResource(R.drawable.unchecked_backgrouund);

                            } else if (modeTag.getText().toString().equals("-1")) {
                                attendances.get(position).setAttendance_Mode(1);
                                attendances.get(position).setMode("1");
                                modeTag.setText("1");
                                count++;
                                showPresentCount.setText(count + "/" + getCount());
                                img.setBackgroundResource(R.drawable.present);

                            } else {
                                boolean wasOutdoor = modeTag.getText().toString().equals("6");
                                attendances.get(position).setAttendance_Mode(0);
                                modeTag.setText("0");
                                attendances.get(position).setMode("0");
                                if (count > 0 && !wasOutdoor) {
                                    count--;
                                }
                                showPresentCount.setText(count + "/" + getCount());
                                img.setBackgroundResource(R.drawable.absent);
                            }
                            // Every tap clears the chosen attendance type and hides its label,
                            // because a type belongs to a mode picked in the dialog.
                            attendances.get(position).setAttendanceModeTypeId(0);
                            attendances.get(position).setAttendanceModeType(null);
                            finalHolder.textAttendanceType.setVisibility(View.GONE);
                        }
                    });

                    // The long press opens the full mode dialog for this row, passing the
                    // container so the dialog reads the same hidden mode text and icon.
                    holder.container.setOnLongClickListener(new OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {

                            showBottomSheet(v);
                            // Returning true consumes the long press, so the click listener does
                            // not also run when the finger lifts and change the mode the dialog read.
                            return true;
                        }
                    });
                }
            }

            // The holder is stored in the view's tag so the recycled-view branch below gets the
            // same cached child views.
            convertView.setTag(holder);
        } else {
            holder = (AttendanceGridAdapter.ViewHolder) convertView.getTag();
        }

        // The scholar number row appears only when forUserId has the scholar-number attendance
        // permission; the check runs on every bind.
        if (UserPreferenceManager.Companion.forUser(forUserId,context).hasPermission(Constants.Permission.Attendance_By_Scholar_Number)) {
            holder.scholarNumberLayout.setVisibility(View.VISIBLE);
            String scholarNumber = attendances.get(position).getChild().getScholarNumber();
            String enrollmentNumber = attendances.get(position).getChild().getEnrollmentNumber();
            // Falls back from scholar number to enrollment number, then to "--" when both are null
            // or empty.
            if (scholarNumber != null && !scholarNumber.isEmpty()) {
                holder.txtScholarNumber.setText(scholarNumber);
            } else if (enrollmentNumber != null && !enrollmentNumber.isEmpty()) {
                holder.txtScholarNumber.setText(enrollmentNumber);
            } else {
                holder.txtScholarNumber.setText("--");
            }

        } else {
            holder.scholarNumberLayout.setVisibility(View.GONE);
        }

        // A roll number of 0 is treated as none: the name moves to text_Name and the roll layout
        // is removed, while name stays INVISIBLE so it keeps its space.
        if (attendances.get(position).getChild().getRollNumber() != 0) {
            holder.name.setText(attendances.get(position).getChild().getFullName());
            holder.txtNo.setText(attendances.get(position).getChild().getRollNumber() + "");
            holder.layout.setVisibility(View.VISIBLE);
            holder.name.setVisibility(View.VISIBLE);
            holder.text_Name.setVisibility(View.INVISIBLE);
        } else {
            holder.text_Name.setVisibility(View.VISIBLE);
            holder.layout.setVisibility(View.GONE);
            holder.name.setVisibility(View.INVISIBLE);
            holder.text_Name.setText(attendances.get(position).getChild().getFullName());
        }

        // Rebound on every bind so a recycled row's handlers edit the record it now shows.
        holder.attachmentMode.setTag(position);
        Log.d("Attendancegrid", "detailsData===" + attendances.get(position).getAttendance_Mode() + "==" + position);
        // Each mode gets its icon and its value as text on the hidden view; taps and the dialog
        // read that text as the row's current mode.
        if (attendances.get(position).getAttendance_Mode() == 0) {
            holder.btnAttendance.setBackgroundResource(R.drawable.absent);
            holder.attachmentMode.setText("0");

        } else if (attendances.get(position).getAttendance_Mode() == 1) {
            holder.btnAttendance.setBackgroundResource(R.drawable.present);
            holder.attachmentMode.setText("1");

        } else if (attendances.get(position).getAttendance_Mode() == 2) {
            holder.btnAttendance.setBackgroundResource(R.drawable.late_arrival);
            holder.attachmentMode.setText("2");
        } else if (attendances.get(position).getAttendance_Mode() == 3) {
            holder.btnAttendance.setBackgroundResource(R.drawable.half_day);
            holder.attachmentMode.setText("3");
        } else if (attendances.get(position).getAttendance_Mode() == 4) {
            holder.btnAttendance.setBackgroundResource(R.drawable.leave);
            holder.attachmentMode.setText("4");
            holder.textAttendanceType.setVisibility(View.VISIBLE);
            holder.textAttendanceType.setText(attendances.get(position).getAttendanceModeType());
        } else if (attendances.get(position).getAttendance_Mode() == -1) {
            holder.btnAttendance.setBackgroundResource(R.drawable.unchecked_backgrouund);
            holder.attachmentMode.setText("-1");
            holder.textAttendanceType.setVisibility(View.VISIBLE);
            holder.textAttendanceType.setText(attendances.get(position).getAttendanceModeType());
        } else if (attendances.get(position).getAttendance_Mode() == 5) {
            holder.btnAttendance.setBackgroundResource(R.drawable.clock);
            holder.attachmentMode.setText("5");
            holder.textAttendanceType.setVisibility(View.VISIBLE);
            holder.textAttendanceType.setText(attendances.get(position).getAttendanceModeType());
        } else if (attendances.get(position).getAttendance_Mode() == 6) {
            holder.btnAttendance.setBackgroundResource(R.drawable.bus_outdoor);
            holder.attachmentMode.setText("6");
            holder.textAttendanceType.setVisibility(View.VISIBLE);
            holder.textAttendanceType.setText(attendances.get(position).getAttendanceModeType());
        } else {
            holder.btnAttendance.setBackground(null);
            holder.attachmentMode.setText("0");
        }

        // Overrides the visibility set in the branches above: the type label shows only when a
        // non-empty type name exists, whatever the mode, which also hides a label left visible on
        // a recycled view.
        String typeName = attendances.get(position).getAttendanceModeType();
        if (typeName != null && !typeName.isEmpty()) {
            holder.textAttendanceType.setVisibility(View.VISIBLE);
        } else {
            holder.textAttendanceType.setVisibility(View.GONE);
        }
        holder.textAttendanceType.setText(typeName);
        String getUrl = attendances.get(position).getChild().getImageUrl();
        // A null or empty URL, or one containing "user.png", loads the local photo icon instead,
        // which also replaces a picture left on a recycled view.
        if (getUrl != null && !TextUtils.isEmpty(getUrl) && !getUrl.contains("user.png")) {
            holder.picture.setTag(getUrl);

            Picasso.get().load(getUrl).placeholder(R.drawable.photo_icon).into(holder.picture);

        } else {
            Picasso.get().load(R.drawable.photo_icon).placeholder(R.drawable.photo_icon).into(holder.picture);
        }
        if (!isLyceum) {
            holder.scholarNumberText.setText(context.getString(R.string.scholar_no));
        }
        return convertView;


    }

    /**
     * Caches the child views found once at inflation so later binds skip findViewById.
     */
    static class ViewHolder {
        TextView attachmentMode;
        TextView name;
        TextView text_Name;
        ImageView picture;
        ImageView btnAttendance;
        RelativeLayout lyRoot;
        LinearLayout layout;
        TextView attachmentPosition;
        TextView txtNo;
        TextView scholarNumberText;
        TextView txtScholarNumber;
        TextView txtRollNo;
        RelativeLayout container;
        LinearLayout scholarNumberLayout;
        LinearLayout llLayout;
        TextView textAttendanceType;
    }

    /**
     * Only delegates; setAllChecked calls it to rebind every visible row from the changed records.
     */
    @Override
    public void notifyDataSetChanged() {

        super.notifyDataSetChanged();

    }

    /**
     * Marks every record present (mode "present", value 1, count equal to size) or unmarked (mode
     * "default", value -1, count zero), clears each chosen type, then rebinds all rows. The label
     * is rewritten inside the loop, so on an empty list it is never touched, though the rebind
     * still runs.
     */
    public void setAllChecked(boolean checked) {
        for (AttendanceResponse response : attendances) {
            if (checked) {
                response.setMode("present");
                response.setAttendance_Mode(1);
                count = getCount();
                showPresentCount.setText(count + "/" + getCount());
            } else {
                response.setMode("default");
                response.setAttendance_Mode(-1);
                count = 0;
                showPresentCount.setText(count + "/" + getCount());
            }
            response.setAttendanceModeTypeId(0);
            response.setAttendanceModeType(null);

        }
        notifyDataSetChanged();
    }

    /**
     * Buttons of the most recently opened mode dialog; each showBottomSheet reassigns them, and
     * the listeners read these fields, so they act on the latest dialog's buttons.
     */
    RadioButton outdoor;
    RadioButton early_going;
    RadioButton absent;
    RadioButton present;
    RadioButton lateArrival;
    RadioButton halfDay;
    RadioButton leave;

    /**
     * Opens the mode dialog for the row whose container is passed in. The position and the mode
     * text are read once here, so the count arithmetic on OK uses the mode the row had when the
     * dialog opened.
     */
    public void showBottomSheet(View view) {
        AlertDialog.Builder builder;
        TextView mode = view.findViewById(R.id.attachmentMode);
        TextView textAttendanceType = view.findViewById(R.id.textAttendanceType);
        // Kept in a field so setAttendancesTypeImage, which runs later from OK or from the type
        // chooser, repaints this row's icon.
        btnAttendanceTemp = view.findViewById(R.id.btnAttendance);


        final int getPosition = (int) mode.getTag();
        final String modeStr = mode.getText().toString();
        Logger.logger("mode = " + modeStr);
        //4 leave 1-present  0=absent
        String role = UserPreferenceManager.Companion.forUser(forUserId, context).getUserRole();

        builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = context.getLayoutInflater();

        View view1 = inflater.inflate(R.layout.view_bottomsheet, null);
        builder.setView(view1);
        absent = (RadioButton) view1.findViewById(R.id.absent);
        present = (RadioButton) view1.findViewById(R.id.present);
        lateArrival = (RadioButton) view1.findViewById(R.id.lateArrival);
        halfDay = (RadioButton) view1.findViewById(R.id.halfDay);
        leave = (RadioButton) view1.findViewById(R.id.leave);
        early_going = (RadioButton) view1.findViewById(R.id.early_going);
        outdoor = (RadioButton) view1.findViewById(R.id.outdoor);
        Button cancel = (Button) view1.findViewById(R.id.cancelBtn);
        Button ok = (Button) view1.findViewById(R.id.okBtn);

        // Checking one button unchecks every other, so at most one mode is selected; the unchecks
        // call this listener again with isChecked false, which changes nothing.
        CompoundButton.OnCheckedChangeListener changeListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    absent.setChecked(absent == buttonView);
                    present.setChecked(present == buttonView);
                    lateArrival.setChecked(lateArrival == buttonView);
                    halfDay.setChecked(halfDay == buttonView);
                    leave.setChecked(leave == buttonView);
                    early_going.setChecked(early_going == buttonView);
                    outdoor.setChecked(outdoor == buttonView);
                }

                if (role != null && role.equalsIgnoreCase("teacher")) {
                    if (isChecked) {
                        absent.setChecked(absent == buttonView);
                        present.setChecked(present == buttonView);
                    }
                } else {
                    if (isChecked) {
                        absent.setChecked(absent == buttonView);
                        present.setChecked(present == buttonView);
                        lateArrival.setChecked(lateArrival == buttonView);
                        halfDay.setChecked(halfDay == buttonView);
                        leave.setChecked(leave == buttonView);
                        early_going.setChecked(early_going == buttonView);
                        outdoor.setChecked(outdoor == buttonView);
                    }
                }

            }
        };
        // One shared listener on all seven buttons keeps the exclusivity, since the buttons are
        // separate views rather than a group.
        absent.setOnCheckedChangeListener(changeListener);
        present.setOnCheckedChangeListener(changeListener);
        lateArrival.setOnCheckedChangeListener(changeListener);
        halfDay.setOnCheckedChangeListener(changeListener);
        leave.setOnCheckedChangeListener(changeListener);
        early_going.setOnCheckedChangeListener(changeListener);
        outdoor.setOnCheckedChangeListener(changeListener);
        // The dialog is created before the button handlers so both can dismiss it.
        AlertDialog alertDialog = builder.create();
        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        ok.setOnClickListener(new OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View view) {
                // The change to the present count depends on the earlier mode. Present and late
                // add one unless the earlier mode was 1, 2 or 3. Half day, leave and early going
                // add one unless it was 1 to 5. Absent and outdoor subtract one only if it was 1 to 5.
                // For example, unmarked (-1) to present with count 3 gives "4/30".
                if (absent.isChecked()) {
                    attendances.get(getPosition).setMode("0");
                    attendances.get(getPosition).setAttendance_Mode(0);
                    Logger.logger("mode absent = " + modeStr);
                    if (modeStr.equals("1") || modeStr.equals("2") || modeStr.equals("3") || modeStr.equals("4") || modeStr.equals("5")) {
                        count--;
                    }
                    selectedMode = "absent";
                } else if (present.isChecked()) {
                    attendances.get(getPosition).setMode("1");
                    attendances.get(getPosition).setAttendance_Mode(1);
                    Logger.logger("mode present = " + modeStr);
                    if (!(modeStr.equals("1") || modeStr.equals("2") || modeStr.equals("3"))) {
                        count++;
                    }
                    selectedMode = "present";
                } else if (lateArrival.isChecked()) {
                    attendances.get(getPosition).setMode("2");
                    attendances.get(getPosition).setAttendance_Mode(2);
                    Logger.logger("mode Late = " + modeStr);
                    if (!(modeStr.equals("1") || modeStr.equals("2") || modeStr.equals("3"))) {
                        count++;
                    }
                    selectedMode = "lateArrival";
                } else if (halfDay.isChecked()) {
                    attendances.get(getPosition).setMode("3");
                    attendances.get(getPosition).setAttendance_Mode(3);
                    Logger.logger("mode Half = " + modeStr);
                    if (!(modeStr.equals("1") || modeStr.equals("2") || modeStr.equals("3") || modeStr.equals("4") || modeStr.equals("5"))) {
                        count++;
                    }
                    selectedMode = "halfDay";
                } else if (leave.isChecked()) {
                    attendances.get(getPosition).setMode("4");
                    attendances.get(getPosition).setAttendance_Mode(4);
                    Logger.logger("mode leave = " + modeStr);
                    if (!(modeStr.equals("1") || modeStr.equals("2") || modeStr.equals("3") || modeStr.equals("4") || modeStr.equals("5"))) {
                        count++;
                    }

                    selectedMode = "leave";
                } else if (early_going.isChecked()) {
                    attendances.get(getPosition).setMode("5");
                    attendances.get(getPosition).setAttendance_Mode(5);
                    Logger.logger("mode leave = " + modeStr);
                    if (!(modeStr.equals("1") || modeStr.equals("2") || modeStr.equals("3") || modeStr.equals("4") || modeStr.equals("5"))) {
                        count++;
                    }

                    selectedMode = "earlyGoing";
                } else if (outdoor.isChecked()) {
                    attendances.get(getPosition).setMode("6");
                    attendances.get(getPosition).setAttendance_Mode(6);
                    Logger.logger("mode leave = " + modeStr);
                    if (modeStr.equals("1") || modeStr.equals("2") || modeStr.equals("3") || modeStr.equals("4") || modeStr.equals("5")) {
                        count--;
                    }

                    selectedMode = "outdoor";
                }

                // Mirrors the new mode into the hidden text so the next tap or dialog starts from
                // it; the icon is not painted here but by setAttendancesTypeImage.
                mode.setText(String.valueOf(attendances.get(getPosition).getAttendance_Mode()));
                UserPreferenceManager preferenceManager = UserPreferenceManager.Companion.forUser(forUserId, context);
                // Attendance types are reloaded from preferences on every OK; a null or empty list
                // leads straight to clearing the type.
                ArrayList<AttendanceTypesResponse> AttendanceTypesList = preferenceManager.getAttendanceTypesData();
                Logger.logger("AttendanceTypesList = " + new Gson().toJson(AttendanceTypesList));
                typesResponseList = AttendanceTypesList;
                ArrayList<AttendanceTypesResponse> studentAttendanceTypes = new ArrayList<>();
                if (typesResponseList != null) {
                    if (typesResponseList.size() > 0) {
                        for (AttendanceTypesResponse response : typesResponseList) {
                            // Keeps only types whose attendanceMode equals the selected mode name
                            // and whose attendanceTypeFor is "student"; picking leave, for
                            // example, keeps entries with mode "leave" for students.
                            if (response.getAttendanceMode().equals(selectedMode) && response.getAttendanceTypeFor().equals("student")) {
                                studentAttendanceTypes.add(response);
                            }
                        }

                    }
                }
                // With matching types the chooser opens, and the icon is repainted only when an
                // item is picked there; dismissing the chooser leaves the record with its new mode
                // but the icon and type fields as they were.
                if (studentAttendanceTypes.size() > 0) {
                    showStudentAttendanceTypes(selectedMode, studentAttendanceTypes, getPosition, textAttendanceType);
                } else {
                    textAttendanceType.setVisibility(View.GONE);
                    setAttendancesTypeImage(selectedMode);
                    attendances.get(getPosition).setAttendanceModeTypeId(0);
                    attendances.get(getPosition).setAttendanceModeType(null);
                }

                // Runs even when the chooser opens, since the count depends only on the mode set
                // above, not on the type.
                showPresentCount.setText(count + "/" + getCount());
                alertDialog.dismiss();

            }


        });
        // With isLyceum set, only absent and present remain selectable.
        if (isLyceum) {
            lateArrival.setVisibility(View.GONE);
            halfDay.setVisibility(View.GONE);
            leave.setVisibility(View.GONE);
            early_going.setVisibility(View.GONE);
            outdoor.setVisibility(View.GONE);

        }
        alertDialog.show();

    }

    ImageView btnAttendanceTemp;

    /**
     * Maps a mode name to its drawable on btnAttendanceTemp, the icon of the row whose dialog was
     * opened last; a name with no case leaves the icon unchanged. It relies on showBottomSheet
     * having set that field first.
     */
    public void setAttendancesTypeImage(String mode) {
        switch (mode) {
            case "absent":
                btnAttendanceTemp.setBackgroundResource(R.drawable.absent);
                break;
            case "outdoor":
                btnAttendanceTemp.setBackgroundResource(R.drawable.bus_outdoor);
                break;
            case "earlyGoing":
                btnAttendanceTemp.setBackgroundResource(R.drawable.clock);
                break;
            case "halfDay":
                btnAttendanceTemp.setBackgroundResource(R.drawable.half_day);
                break;
            case "lateArrival":
                btnAttendanceTemp.setBackgroundResource(R.drawable.late_arrival);
                break;
            case "leave":
                btnAttendanceTemp.setBackgroundResource(R.drawable.leave);
                break;
            case "present":
                btnAttendanceTemp.setBackgroundResource(R.drawable.present);
                break;
            case "default":
                btnAttendanceTemp.setBackgroundResource(R.drawable.unchecked_backgrouund);
                break;
        }
    }


    /**
     * Shows the matching types in a cancelable list titled with the mode name, for example "Select
     * leave". Picking one stores its id and name on the record at pos, shows the name in the row's
     * type label and repaints the icon from selectedMode.
     */
    public void showStudentAttendanceTypes(String selectedMode, ArrayList<AttendanceTypesResponse> studentAttendanceTypes, final int pos, final TextView textAttendanceType) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
        builder.setTitle("Select " + selectedMode);
        builder.setCancelable(true);
        View view = context.getLayoutInflater().inflate(R.layout.simple_list_view, null);
        ListView listView = view.findViewById(R.id.listView);
        AttendanceTypeAdapter adapter = new AttendanceTypeAdapter(context, studentAttendanceTypes);
        listView.setAdapter(adapter);
        builder.setView(view);
        android.app.AlertDialog alertDialog = builder.create();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The label is made visible here because the OK path may have left it hidden;
                // getView shows it again on rebind since the record now has a type name.
                textAttendanceType.setVisibility(View.VISIBLE);
                textAttendanceType.setText(studentAttendanceTypes.get(position).getAttendanceType());
                attendances.get(pos).setAttendanceModeTypeId(studentAttendanceTypes.get(position).getId());
                attendances.get(pos).setAttendanceModeType(studentAttendanceTypes.get(position).getAttendanceType());
                setAttendancesTypeImage(selectedMode);
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }


}
