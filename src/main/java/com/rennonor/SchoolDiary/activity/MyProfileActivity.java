/*
 * Shows the logged-in user's stored profile in a form, lets the user edit it, and sends the edited
 * values to the server. onCreate reads the current user from the per-user preferences. init binds
 * the views and, when the JYTV73 module check passes, makes every field read-only. loadProfile
 * then fills the views. The update menu item runs updateProfile, which validates the form and may
 * ask for confirmation through ShowLoginAlert. setProfilePayload then builds a Profile and starts
 * UpdateProfileTask, whose result reaches the updateProfile listener. A new picture comes from the
 * gallery (request 2) or the camera (request 1), always passes through the crop screen (PIC_CROP),
 * and is held in mProfilePictureBitmap, while mHasProfilePicture decides whether it is uploaded.
 */
package com.rennonor.SchoolDiary.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.google.gson.Gson;
import com.rey.material.app.Dialog;
import com.squareup.picasso.Picasso;
import com.rennonor.SchoolDiary.AppRennonor;
import com.rennonor.SchoolDiary.PreferenceManagerKt;
import com.rennonor.SchoolDiary.R;
import com.rennonor.SchoolDiary.UserPreferenceManager;
import com.rennonor.SchoolDiary.async.TaskExecutor;
import com.rennonor.SchoolDiary.async.UserTask;
import com.rennonor.SchoolDiary.listener.CustomListener;
import com.rennonor.SchoolDiary.pojo.MyContact;
import com.rennonor.SchoolDiary.pojo.Photo;
import com.rennonor.SchoolDiary.pojo.Profile;
import com.rennonor.SchoolDiary.pojo.UserResponse;
import com.rennonor.SchoolDiary.util.BitmapUtils;
import com.rennonor.SchoolDiary.util.Common;
import com.rennonor.SchoolDiary.util.DateUtils;
import com.rennonor.SchoolDiary.util.Dialogs;
import com.rennonor.SchoolDiary.util.FontUtils;
import com.rennonor.SchoolDiary.util.IOUtils;
import com.rennonor.SchoolDiary.util.Logger;
import com.rennonor.SchoolDiary.util.StorageUtil;
import com.rennonor.SchoolDiary.util.ThumbnailLoader;

import eu.janmuller.android.simplecropimage.CropImage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;
import java.util.TimeZone;

import org.json.JSONException;

/**
 * Also serves as the click handler for any view whose click is routed to it. onClick picks the
 * action by view id.
 */
public class MyProfileActivity extends BaseActivity implements View.OnClickListener {

    private ImageView imgProfilePic;
    private Button btnSkip;
    private EditText edtFirstName;
    private EditText edtMiddleName;
    private EditText edtLastName;
    private EditText edtEmail;
    private EditText edtPhoneNo;
    private EditText edtCountryCode;
    /**
     * Despite the name, this is a text field; showSexOptions writes the chosen option's label into
     * it.
     */
    private EditText spnGender;
    /**
     * A text field that only displays the date label produced by updateLabel.
     */
    private EditText btnDOB;
    private EditText edtFullName;
    private EditText edtAddress;
    private Context context;
    Dialog.Builder builder;
    private UserResponse userData;
    /**
     * Numeric day-month-year text written by updateLabel, for example "17-5-2010". It stays ""
     * until a date has been shown, and updateProfile compares it against the date-of-birth hint
     * string.
     */
    private String dob = "";
    /**
     * Request code shared by startCropImage and the PIC_CROP branch of onActivityResult.
     */
    private static final int PIC_CROP = 8;
    private LinearLayout lyFirst, lyLayoutFullName, lyFourth;
    private View view6, view7, view8, viewAddress;
    private LinearLayout lyAddress;
    private EditText editStreet;
    private EditText editState;
    private EditText editCity;
    private EditText editZip;
    private EditText editCountry;
    private RelativeLayout lyEditAddress;
    /**
     * Tracks whether the inline address editor is collapsed. The touch listener on edtAddress
     * flips it.
     */
    private boolean isAddressEditorHidden = true;
    /**
     * Set once a non-empty remote image URL has been loaded into imgProfilePic.
     */
    private boolean imageProfileExists;
    /**
     * Image path returned by the crop screen. When it is not null, a successful update stores it
     * in the preferences.
     */
    private String profilePicImage;
    /**
     * Date of birth being edited. It is null when the stored user has no date of birth, and
     * setProfilePayload then sends a null date.
     */
    private Calendar dateTime;
    private Uri mImgURI;
    /**
     * Current preview bitmap. Each picture branch recycles it before replacing it, so the old
     * pixels are freed before a new image is decoded.
     */
    private Bitmap mProfilePictureBitmap;
    private String imageFilePath;
    /**
     * True only after a new picture has been decoded. It is the flag setProfilePayload checks
     * before attaching a photo.
     */
    private boolean mHasProfilePicture;

    /**
     * Request code compared in onRequestPermissionsResult.
     */
    private int PERMISSION_WRITE_EXTERNAL_STORAGE_IMAGE = 0x3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_profile_activity);
        context = this;
        // Preferences are scoped to loggedInUserId, so each user's stored profile and role are
        // kept apart.
        UserPreferenceManager prefsManagerForUser = UserPreferenceManager.Companion.forUser(loggedInUserId, context);
    // With the EURO73 module on and the role "user", the parent-profile title is shown. Every
    // other case gets the plain profile title.
    if(Common.INSTANCE.checkModule(context, "EURO73", loggedInUserId)) {
      if (prefsManagerForUser.getUserRole().equals("user")) {
        Common.INSTANCE.showActionBar(this, getResources().getString(R.string.parent_profile),null);
      } else {
        Common.INSTANCE.showActionBar(this, getResources().getString(R.string.profile), null);
      }

    }
    else{
      Common.INSTANCE.showActionBar(this, getResources().getString(R.string.profile),null);

    }

        // init must run before loadProfile, which writes into the views bound here and into the
        // dateTime calendar created here.
        init();
        // If no user is stored, loadProfile fails on the null userData. The exception is only
        // printed, which leaves an empty form, and onStart then closes the screen because it
        // checks the same stored user.
        try {
            userData = prefsManagerForUser.getCurrentUser();
            loadProfile();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // The update action is inflated only when the JYTV73 check fails. In the other case init
        // has already locked every field.
        if(!Common.INSTANCE.checkModule(context,"JYTV73",loggedInUserId)) {
            inflater.inflate(R.menu.menu_loader, menu);

        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item reports true as handled. Home closes the screen, and the update action starts
        // validation.
        switch (item.getItemId()) {

            case android.R.id.home:
                finish();
                break;

            case R.id.action_update:
                updateProfile();
                break;
        }
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        UserResponse user = UserPreferenceManager.Companion.forUser(loggedInUserId, context).getCurrentUser();
        if (user == null) { // No current user stored, close this screen.
            finish();
        }
    }

    /**
     * Binds all views, applies fonts, prepares the date calendar, and sets up the address toggle
     * and the read-only mode.
     */
    private void init() {

        imgProfilePic = findViewById(R.id.imgProfile);
        edtFirstName = findViewById(R.id.edtFirstName);
        edtMiddleName = findViewById(R.id.edtMiddleName);
        edtLastName = findViewById(R.id.edtLastName);
        edtEmail = findViewById(R.id.edtEmail);
        edtPhoneNo = findViewById(R.id.edtPhone);
        edtCountryCode = findViewById(R.id.edtCountry);
        spnGender = findViewById(R.id.spnGender);
        btnDOB = findViewById(R.id.btnDOB);
        btnSkip = findViewById(R.id.btnSkip);
        edtFullName = findViewById(R.id.edtFullName);
        lyFirst = findViewById(R.id.lyFirst);
        lyLayoutFullName = findViewById(R.id.lyLayoutFullName);
        lyFourth = findViewById(R.id.lyFourth);
        view6 = findViewById(R.id.view6);
        view7 = findViewById(R.id.view7);
        view8 = findViewById(R.id.view8);
        viewAddress = findViewById(R.id.viewAddress);
        edtAddress = findViewById(R.id.edtAddress);
        lyAddress = findViewById(R.id.lyAddress);
        lyEditAddress = findViewById(R.id.layout_edit_address);

        editStreet = findViewById(R.id.et_street);

        editCity = findViewById(R.id.et_city);
        editState = findViewById(R.id.et_state);
        editZip = findViewById(R.id.et_zip);
        editCountry = findViewById(R.id.et_country);
        // view8 is always hidden, whatever module or role applies.
        view8.setVisibility(View.GONE);


        FontUtils.setFont(context, edtFirstName, FontUtils.MYRIADPRO_REGULAR, FontUtils.FONT_SIZE);
        FontUtils.setFont(context, edtMiddleName, FontUtils.MYRIADPRO_REGULAR, FontUtils.FONT_SIZE);
        FontUtils.setFont(context, edtLastName, FontUtils.MYRIADPRO_REGULAR, FontUtils.FONT_SIZE);
        FontUtils.setFont(context, edtEmail, FontUtils.MYRIADPRO_REGULAR, FontUtils.FONT_SIZE);
        FontUtils.setFont(context, edtPhoneNo, FontUtils.MYRIADPRO_REGULAR, FontUtils.FONT_SIZE);
        FontUtils.setFont(context, edtCountryCode, FontUtils.MYRIADPRO_REGULAR, FontUtils.FONT_SIZE);
        FontUtils.setFont(context, spnGender, FontUtils.MYRIADPRO_REGULAR, FontUtils.FONT_SIZE);
        FontUtils.setFont(context, btnDOB, FontUtils.MYRIADPRO_REGULAR, FontUtils.FONT_SIZE);
        FontUtils.setFont(context, edtAddress, FontUtils.MYRIADPRO_REGULAR, FontUtils.FONT_SIZE);

        // Starts at the current date and time. loadProfile overwrites the date part or replaces
        // the calendar with null.
        dateTime = Calendar.getInstance();
        dateTime.setTimeZone(TimeZone.getDefault());

        // When launched with forceUpdateProfile, the screen prompts for a profile picture and
        // shows a Skip button that simply closes it.
        if (getIntent().getBooleanExtra("forceUpdateProfile", false)) {
            Dialogs.showDialogAlert(context, getResources().getString(R.string.app_name), getResources().getString(R.string.please_update_your_profile_pic));
            btnSkip.setVisibility(View.VISIBLE);
            btnSkip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }

        // Only ACTION_UP returns true, so that event is consumed here. Every other touch action
        // returns false and is handled normally by the view.
        edtAddress.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_UP:

                      // Toggling is skipped when JYTV73 is on, so the address editor stays hidden
                      // in read-only mode.
                      if(!Common.INSTANCE.checkModule(context,"JYTV73",loggedInUserId)) {
                            if (isAddressEditorHidden) {
                                isAddressEditorHidden = false;
                                lyEditAddress.setVisibility(View.VISIBLE);
                            } else {
                                isAddressEditorHidden = true;
                                lyEditAddress.setVisibility(View.GONE);
                            }
                        }

                        return true;
                }
                return false;
            }
        });




    // Read-only mode: each field loses focus, click handling and its key listener, so it shows
    // text but cannot be edited. The address field's icons are also removed and the editor is
    // hidden.
    if(Common.INSTANCE.checkModule(context,"JYTV73",loggedInUserId)){

      // The same EURO73 module and "user" role pair that picks the parent title also hides
      // lyFourth and its divider view6.
      if(Common.INSTANCE.checkModule(context,"EURO73",loggedInUserId)&& UserPreferenceManager.Companion.forUser(loggedInUserId, context).getUserRole().equals("user")) {
        lyFourth.setVisibility(View.GONE);
        view6.setVisibility(View.GONE);
      }

      edtFullName.setFocusable(false);
      edtFullName.setClickable(false);
      edtFullName.setKeyListener(null);

      edtFirstName.setFocusable(false);
      edtFirstName.setClickable(false);
      edtFirstName.setKeyListener(null);

      edtMiddleName.setFocusable(false);
      edtMiddleName.setClickable(false);
      edtMiddleName.setKeyListener(null);

      edtLastName.setFocusable(false);
      edtLastName.setClickable(false);
      edtLastName.setKeyListener(null);

      edtEmail.setFocusable(false);
      edtEmail.setClickable(false);
      edtEmail.setKeyListener(null);

      edtPhoneNo.setFocusable(false);
      edtPhoneNo.setClickable(false);
      edtPhoneNo.setKeyListener(null);

      edtCountryCode.setFocusable(false);
      edtCountryCode.setClickable(false);
      edtCountryCode.setKeyListener(null);

      spnGender.setFocusable(false);
      spnGender.setClickable(false);
      spnGender.setKeyListener(null);

      btnDOB.setFocusable(false);
      btnDOB.setClickable(false);
      btnDOB.setKeyListener(null);

      edtAddress.setClickable(false);
      edtAddress.setFocusable(false);
      edtAddress.setKeyListener(null);
      edtAddress.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

      lyEditAddress.setVisibility(View.GONE);
    }
    }

    /**
     * Copies userData into the form. It expects userData and its phone to be non-null; otherwise a
     * NullPointerException reaches the catch in onCreate.
     */
    private void loadProfile() throws JSONException {

       // EURO73 with role "user" shows one combined full-name field and hides the first-name row.
       // EURO73 with any other role leaves lyFirst as the layout defines it.
       if(Common.INSTANCE.checkModule(context,"EURO73",loggedInUserId)) {
           if (UserPreferenceManager.Companion.forUser(loggedInUserId, context).getUserRole().equals("user")) {
               edtFullName.setText(userData.getFirstName() + " " + userData.getLastName());
               lyLayoutFullName.setVisibility(View.VISIBLE);
               lyFirst.setVisibility(View.GONE);
           }
       }else {
           lyFirst.setVisibility(View.VISIBLE);
       }


        edtFirstName.setText(userData.getFirstName());
        edtMiddleName.setText(userData.getMiddleName());
        edtLastName.setText(userData.getLastName());
        edtEmail.setText(userData.getEmail());
        // Concatenating with "" turns a null phone part into the literal text "null" rather than
        // an empty field.
        edtPhoneNo.setText("" + userData.getPhone().getNationalNumber());
        edtCountryCode.setText("" + userData.getPhone().getCountryCode());

        if (userData.getAddress() != null) {
            editStreet.setText(userData.getAddress().getStreet());
            editCity.setText(userData.getAddress().getCity());
            editState.setText(userData.getAddress().getState());
            editZip.setText(userData.getAddress().getZip());
            editCountry.setText(userData.getAddress().getCountry());
        }

        spnGender.setText(userData.getSex());

        String image_url = userData.getImageUrl();
        // TextUtils.isEmpty already treats null as empty, so the separate null test only repeats
        // that check.
        if (image_url != null && !TextUtils.isEmpty(image_url)) {
            new ThumbnailLoader(context);
            imageProfileExists = true;
            // The URL is kept as the view's tag alongside the image Picasso loads.
            imgProfilePic.setTag(image_url);
            Picasso.get().load(image_url).into(imgProfilePic);
        }


        try {
            // The pattern treats the trailing Z as a literal, so parsing uses the device's default
            // time zone. For example, a normalised value "2010-05-17T00:00:00.000Z" gives getYear
            // 110, so 2010, getMonth 4 (May, zero-based) and getDate 17. Only those fields are
            // copied into dateTime, which keeps its own time of day.
            SimpleDateFormat desiredFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            // This local shadows the dob field; that field is only changed by updateLabel.
            String dob = userData.getDateOfBirth();
            if(dob!=null)
            {
                dob = DateUtils.getValidDate(dob);
                Date date= desiredFormat.parse(dob);
                dateTime.set(date.getYear() + 1900, date.getMonth(), date.getDate());

            }else
            {
                // With no stored date, the calendar is dropped, so updateLabel clears the label
                // and setProfilePayload sends no date.
                dateTime=null;
            }


            Logger.logger("BOD == " + dob);
            updateLabel();

        } catch (ParseException e) {
            e.printStackTrace();
            updateLabel();

        }


        // Builds a one-line address from street, city, state, country and zip. Null values and the
        // literal string "null" are skipped. Each part except zip is followed by ", ", so a
        // missing zip leaves a trailing separator.
        if (userData != null && userData.getAddress() != null) {
            lyAddress.setVisibility(View.VISIBLE);
            viewAddress.setVisibility(View.VISIBLE);
            UserResponse.Address address = userData.getAddress();

            String addressStr = "";

            if ((address.getStreet() != null) && (!address.getStreet().equals("null"))) {
                addressStr += address.getStreet() + ", ";
            }
            if (address.getCity() != null && !address.getCity().equals("null")) {
                addressStr += (address.getCity()) + ", ";
            }
            if (address.getState() != null && !address.getState().equals("null")) {
                addressStr += address.getState() + ", ";
            }
            if (address.getCountry() != null && !address.getCountry().equals("null")) {
                addressStr += address.getCountry() + ", ";
            }
            if (address.getZip() != null && !address.getZip().equals("null")) {
                addressStr += address.getZip();
            }
            // Every period is removed. For example, "12 Main St., CA, US, 9000" becomes "12 Main
            // St, CA, US, 9000".
            addressStr = addressStr.replace(".", "");
            edtAddress.setText(addressStr);
        } else {
            lyAddress.setVisibility(View.GONE);
            viewAddress.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // All clicks are ignored in read-only mode. The date field's case does nothing.
        if(!Common.INSTANCE.checkModule(context,"JYTV73",loggedInUserId)) {

            switch (v.getId()) {
                case R.id.imgProfile:
                    onProfileImageClick(v);
                    break;
                case R.id.btnDOB:
                    break;
                case R.id.spnGender:
                    showSexOptions();
                    break;
            }
        }

    }

    /**
     * Checks run in order, and the first failure shows a toast and stops: first name, last name,
     * country code, phone, phone of at least five characters, and a date of birth differing from
     * the hint. Email is validated only when it is non-empty.
     */
    private void updateProfile() {
        String firstName = edtFirstName.getText().toString().trim();
        String middleName = edtMiddleName.getText().toString().trim();
        String lastName = edtLastName.getText().toString().trim();
        String phone = edtPhoneNo.getText().toString().trim();
        String countryCode = edtCountryCode.getText().toString().trim();
        String email = edtEmail.getText().toString().trim();

        if (TextUtils.isEmpty(firstName)) {
            Toast.makeText(context, getResources().getString(R.string.please_enter_first_name), Toast.LENGTH_SHORT).show();
        }
        else if (TextUtils.isEmpty(lastName)) {
            Toast.makeText(context, getResources().getString(R.string.please_enter_last_name), Toast.LENGTH_SHORT).show();

        } else if (TextUtils.isEmpty(countryCode)) {
            Toast.makeText(context, getResources().getString(R.string.please_enter_country), Toast.LENGTH_SHORT).show();

        }   else if (TextUtils.isEmpty(phone)) {
            Toast.makeText(context, getResources().getString(R.string.please_enter_phone), Toast.LENGTH_SHORT).show();
        }
        else if (phone.length() < 5) {
            Toast.makeText(context, getResources().getString(R.string.invalid_phone_no), Toast.LENGTH_SHORT).show();
        } else if (dob.equalsIgnoreCase(getString(R.string.hint_dob))) {
            Toast.makeText(context, getResources().getString(R.string.enter_date_of_birth), Toast.LENGTH_SHORT).show();

        } else if (phone.equals(userData.getPhone().getNationalNumber().trim()) &&
                countryCode.equals(userData.getPhone().getCountryCode().trim())) {

            if (!TextUtils.isEmpty(email) && !IOUtils.isEmail(email)) {
                Toast.makeText(context, getResources().getString(R.string.please_enter_valid_email), Toast.LENGTH_SHORT).show();

            } else {
                if (isEmailChanged(userData.getEmail(), email)) {

                    ShowLoginAlert("SchoolDiary", getResources().getString(R.string.you_will_need_to_login_again));
                } else {
                    needLogin = false;
                    setProfilePayload();
                }
            }


        } else {
            if (!TextUtils.isEmpty(email) && !IOUtils.isEmail(email)) {
                Toast.makeText(context, getResources().getString(R.string.please_enter_valid_email), Toast.LENGTH_SHORT).show();

            } else {
                ShowLoginAlert("SchoolDiary", getResources().getString(R.string.you_will_need_to_login_again));

            }
        }
    }

    private boolean isEmailChanged(String storedEmail, String typedEmail) {
        storedEmail = storedEmail == null ? "" : storedEmail;
        if (TextUtils.isEmpty(storedEmail) && TextUtils.isEmpty(typedEmail)) {
            return false;
        }
        return !storedEmail.equalsIgnoreCase(typedEmail);
    }

    /**
     * Set by the direct path in updateProfile or by the ShowLoginAlert buttons. The success
     * callback reads it to choose between logging out and refreshing the stored user.
     */
    protected boolean needLogin;
    /**
     * Rereads every field rather than taking values from updateProfile. normalizeString sends
     * blank entries, such as an empty middle name, as null.
     */
    private void setProfilePayload() {
      try {
        String firstName = edtFirstName.getText().toString().trim();
        String middleName = edtMiddleName.getText().toString().trim();
        String lastName = edtLastName.getText().toString().trim();
        String phone = edtPhoneNo.getText().toString().trim();
        String countryCode = edtCountryCode.getText().toString().trim();
        String email = edtEmail.getText().toString().trim();
        String street = editStreet.getText().toString().trim();
        String city = editCity.getText().toString().trim();
        String state = editState.getText().toString().trim();
        String zip = editZip.getText().toString().trim();
        String country = editCountry.getText().toString().trim();

        Profile profile = new Profile();
        profile.setFirstname(normalizeString(firstName));
        profile.setMiddleName(normalizeString(middleName));
        profile.setLastname(normalizeString(lastName));
        profile.setEmail(normalizeString(email));

        // Handle dateOfBirth safely
        if (dateTime != null) {
          // DateUtils formats the calendar's epoch milliseconds, so the time of day kept in
          // dateTime goes into that conversion as well.
          profile.setDateOfBirth(DateUtils.getDateOfBirthFormat(dateTime.getTimeInMillis()));
          Logger.logger("TIME:" + dateTime.getTime());
        } else {
          profile.setDateOfBirth(null);
        }

        // Phone object
        MyContact.Phone phoneNo = new MyContact.Phone();
        phoneNo.setCountryCode(normalizeString(countryCode));
        phoneNo.setNationalNumber(normalizeString(phone));
        profile.setPhone(phoneNo);

        // Address object
        Profile.Address add = new Profile.Address();
        add.setStreet(normalizeString(street));
        add.setCity(normalizeString(city));
        add.setState(normalizeString(state));
        add.setZip(normalizeString(zip));
        add.setCountry(normalizeString(country));
        profile.setAddress(add);

        // Handle profile picture safely
        try {
          ByteArrayOutputStream baos = new ByteArrayOutputStream();
          if (mHasProfilePicture) {
            if (mProfilePictureBitmap != null) {
              // The PNG format ignores the quality argument, so 60 has no effect on the output.
              mProfilePictureBitmap.compress(Bitmap.CompressFormat.PNG, 60, baos);
            }
            // Base64.DEFAULT inserts line breaks into the output. If the flag is set but the
            // bitmap is null, an empty stream is still attached as the photo.
            byte[] b = Base64.encode(baos.toByteArray(), Base64.DEFAULT);
            Photo photo = new Photo();
            photo.setMimeType("image/png");
            photo.setStream(new String(b));
            profile.setPhoto(photo);
            Logger.logger(getResources().getString(R.string.profile_pic_changed));
          } else if (imageProfileExists) {
            ((BitmapDrawable) imgProfilePic.getDrawable()).getBitmap().compress(Bitmap.CompressFormat.PNG, 60, baos);
          }
        } catch (Exception e) {
          Log.e("ProfileUpdate", "Error processing profile picture", e);
          e.printStackTrace();
        }

        // The device registration id is attached to every update.
        profile.setDeviceToken(PreferenceManagerKt.INSTANCE.getRegId(context));
        // Runs asynchronously; the outcome arrives through the updateProfile listener.
        TaskExecutor.execute(new UserTask.UpdateProfileTask(context, profile, updateProfile, loggedInUserId));
        Log.d("ProfileUpdate", "Profile update initiated with changes");

      } catch (Exception e) {
        // Any failure while building the payload shows a generic toast, and no request is sent.
        Log.e("ProfileUpdate", "Error in setProfilePayload", e);
        e.printStackTrace();
        Toast.makeText(context, "Error updating profile", Toast.LENGTH_SHORT).show();
      }
    }


  /**
   * Compares two strings after normalising both, so null, "" and "  " are all equal, and "a"
   * equals " a ". For example, "Ann" against "ann" is false because case matters.
   */
  private boolean isEqual(String original, String updated) {
    // Blank values are normalized to null before comparing
    String safeOriginal = normalizeString(original);
    String safeUpdated = normalizeString(updated);

    // Compare the strings safely
    if (safeOriginal == null && safeUpdated == null) {
      return true; // Both are null/empty
    }
    if (safeOriginal == null || safeUpdated == null) {
      return false; // One is null/empty, the other is not
    }
    return safeOriginal.equals(safeUpdated);
  }

  /**
   * Trims the input and maps null or all-blank text to null, so the server receives null rather
   * than empty strings.
   */
  private String normalizeString(String input) {
    if (input == null) {
      return null;
    }
    String trimmed = input.trim();
    return trimmed.isEmpty() ? null : trimmed;
  }

    /**
     * Shows the options from the gender string array. Tapping one copies its label into spnGender.
     */
    private void showSexOptions() {
        final String[] items = getResources().getStringArray(R.array.gender);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select Sex");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                spnGender.setText(items[item]);
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Opens the date picker at the stored date, first creating a current-date calendar when
     * dateTime is null so the listener has one to write into.
     */
    public void chooseDate() {
        if (dateTime != null)
            new DatePickerDialog(context, dateSetListener, dateTime.get(Calendar.YEAR), dateTime.get(Calendar.MONTH), dateTime.get(Calendar.DAY_OF_MONTH)).show();
        else {

            dateTime = Calendar.getInstance();
            dateTime.setTimeZone(TimeZone.getDefault());

            new DatePickerDialog(context, dateSetListener, dateTime.get(Calendar.YEAR), dateTime.get(Calendar.MONTH), dateTime.get(Calendar.DAY_OF_MONTH)).show();

        }
    }

    DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker datePicker, int i, int j, int k) {

            Calendar calendar = Calendar.getInstance();
            calendar.set(i, j, k);

            Calendar calendar2 = Calendar.getInstance();
            if (calendar2.before(calendar)) {
                Toast.makeText(context, R.string.msg_invalid_date_signup, Toast.LENGTH_SHORT).show();
            } else {
                // Only the date fields are written, so dateTime keeps its previous time of day.
                dateTime.set(Calendar.YEAR, i);
                dateTime.set(Calendar.MONTH, j);
                dateTime.set(Calendar.DAY_OF_MONTH, k);
                updateLabel();
            }
        }
    };

    /**
     * Derives both dob and the visible label from dateTime. For 17 May 2010, dob becomes
     * "17-5-2010", and the label becomes "17-May-2010", using the first three characters of the
     * default locale's month name.
     */
    private void updateLabel() {
        if (dateTime != null) {
            DateFormatSymbols dfs = new DateFormatSymbols();
            String[] months = dfs.getMonths();
            String month = months[dateTime.get(Calendar.MONTH)];
            month = month.substring(0, 3);
            dob = "" + dateTime.get(Calendar.DAY_OF_MONTH) + "-" + (dateTime.get(Calendar.MONTH) + 1) + "-" + dateTime.get(Calendar.YEAR);
            String date = "" + dateTime.get(Calendar.DAY_OF_MONTH) + "-" + month + "-" + dateTime.get(Calendar.YEAR);
            btnDOB.setText(date);
        } else {
            // The label is cleared, but dob keeps its previous value.
            btnDOB.setText("");
        }
    }

    /**
     * Option 0 opens the gallery and option 1 the camera, so the order of the choose_profile_pic
     * array must match these indexes.
     */
    public void onProfileImageClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);


        builder.setTitle(getResources().getString(R.string.choose_image_source)).setItems(R.array.choose_profile_pic, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        launchGalleryToChoosePicture();
                        dialog.dismiss();
                        break;
                    case 1:
                        try {
                            onTakePhotoButtonClick();
                            dialog.dismiss();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        break;

                }
            }
        }).show();
    }

    /**
     * Tries the media-store picker first and falls back to the document picker if starting it
     * throws. Both report back under request code 2.
     */
    private void launchGalleryToChoosePicture() {

        try {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, 2);
        } catch (Exception e) {
            Intent i = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");
            startActivityForResult(i, 2);
        }

    }

    /**
     * Names the photo with a random number from 0 to 999 under the app's media folder, so a
     * repeated number reuses the same path. The FileProvider URI lets the camera app write there,
     * and the result comes back under request code 1.
     */
    public void onTakePhotoButtonClick() throws IOException {
        Random ran = new Random();
        int x = ran.nextInt(1000);
        imageFilePath = StorageUtil.INSTANCE.getExternalFilesDir() + "/School Diary/Media/School Diary Images/"
                + x + ".jpg";
        Uri uri = FileProvider.getUriForFile(context, "com.rennonor.SchoolDiary.provider", new File(imageFilePath));

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored, leaving the current picture and flags as they
        // were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:

            // The camera has already written the file at imageFilePath, so this step compresses
            // and crops it.
            setMediaPermission();

                    break;

                case 2:
                    try {
                        // The old bitmap is recycled before decoding the new one, keeping at most
                        // one large picture in memory.
                        if (mProfilePictureBitmap != null) {
                            mProfilePictureBitmap.recycle();
                            System.gc();
                            mProfilePictureBitmap = null;
                        }
                        mImgURI = data.getData();

                        // The content URI is resolved to a file path. If decoding that file gives
                        // null, the image is decoded again directly from the URI stream.
                        imageFilePath = BitmapUtils.getPath(AppRennonor.getAppContext(), mImgURI);
                        Logger.logger("imageFilePath=" + imageFilePath);
                        mProfilePictureBitmap = IOUtils.decodeFile(new File(imageFilePath));
                        if (mProfilePictureBitmap == null) {
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            InputStream inputStream = context.getContentResolver().openInputStream(mImgURI);
                            mProfilePictureBitmap = BitmapFactory.decodeStream(inputStream, null, options);
                            inputStream.close();
                        }
                        if (mProfilePictureBitmap != null) {
                            imgProfilePic.setImageBitmap(mProfilePictureBitmap);
                            imgProfilePic.invalidate();
                            mHasProfilePicture = true;
                        } else {
                            mHasProfilePicture = false;
                        }
                        // The copy runs first because it redirects imageFilePath to the app's own
                        // folder on success, so the crop screen gets the copy. If the copy fails,
                        // the original path is cropped instead.
                        copyImage(imageFilePath);
                        startCropImage(new File(imageFilePath));
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(context, getResources().getString(R.string.bitmap_size_exceed_please_select_another_image), Toast.LENGTH_SHORT).show();
                    }

                    break;
                // Takes the bitmap from the "data" extra and records the returned path. When
                // imageFilePath is set, the preview and upload bitmap are replaced by decoding
                // that file. Any exception here is swallowed without a message.
                case PIC_CROP:
                    try {
                        if (mProfilePictureBitmap != null) {
                            mProfilePictureBitmap.recycle();
                            System.gc();
                            mProfilePictureBitmap = null;
                        }
                        mProfilePictureBitmap = data.getExtras().getParcelable("data");
                        if (mProfilePictureBitmap != null) {
                            imgProfilePic.setImageBitmap(mProfilePictureBitmap);
                            mHasProfilePicture = true;
                        }
                        profilePicImage = data.getStringExtra("image-path");
                        if (imageFilePath != null) {
                            mProfilePictureBitmap = BitmapFactory.decodeFile(imageFilePath);
                            imgProfilePic.setImageBitmap(mProfilePictureBitmap);
                        }
                    } catch (Exception e) {
                    }
                    break;
                // Takes a bitmap from the "data" extra and writes it as PNG bytes into a
                // timestamped file under the app folder. A null bitmap fails at compress and is
                // reported as the size-exceeded toast.
                case 7:

                    try {
                        if (mProfilePictureBitmap != null) {
                            mProfilePictureBitmap.recycle();
                            System.gc();
                            mProfilePictureBitmap = null;
                        }
                        mProfilePictureBitmap = (Bitmap) data.getExtras().get("data");
                        if (mProfilePictureBitmap != null) {
                            imgProfilePic.setImageBitmap(mProfilePictureBitmap);
                            mHasProfilePicture = true;
                        } else {
                            mHasProfilePicture = false;
                        }
                        String path = StorageUtil.INSTANCE.getExternalFilesDir().getPath() + "/School Diary/" + System.currentTimeMillis() + ".jpg";
                        File f = new File(path);

                        FileOutputStream out = new FileOutputStream(f);
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        mProfilePictureBitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);
                        out.write(bytes.toByteArray());
                        out.flush();
                        out.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                        imgProfilePic.setImageBitmap(null);
                        Toast.makeText(context, getResources().getString(R.string.bitmap_size_exceed_please_select_another_image), Toast.LENGTH_SHORT).show();
                    }

                    break;

            }
        }
    }

  /**
   * Clears the preview and frees the current bitmap, then asks BitmapUtils for a compressed copy
   * of the image and crops it. Runs after a camera capture and after the storage permission is
   * granted.
   */
  public void setMediaPermission() {


    try {
      if (mProfilePictureBitmap != null) {
        imgProfilePic.setImageBitmap(null);
        mProfilePictureBitmap.recycle();
        System.gc();
        mProfilePictureBitmap = null;
      }
      // The returned path replaces imageFilePath, so the later crop result decodes the compressed
      // file.
      imageFilePath = BitmapUtils.compressImage(imageFilePath, context);

      startCropImage(new File(imageFilePath));
    } catch (Exception e) {
      e.printStackTrace();
      imgProfilePic.setImageBitmap(null);
      Toast.makeText(context, getResources().getString(R.string.bitmap_size_exceed_please_select_another_image), Toast.LENGTH_SHORT).show();
    }


  }

    /**
     * Sends the file to the crop screen with scaling enabled and a 3:3 aspect, which gives a
     * square crop. The result returns under PIC_CROP.
     */
    private void startCropImage(File f) {
        Intent cropIntent = new Intent(this, CropImage.class);
        cropIntent.putExtra("image-path", f.getPath());
        cropIntent.putExtra("scale", true);
        cropIntent.putExtra("aspectX", 3);
        cropIntent.putExtra("aspectY", 3);

        startActivityForResult(cropIntent, PIC_CROP);
    }

    /**
     * Receives the outcome of UpdateProfileTask. onError shows the server message when present,
     * otherwise a generic error.
     */
    CustomListener.SignupListener updateProfile = new CustomListener.SignupListener() {

        @Override
        public void onUnauthorized() {
            Toast.makeText(context, getResources().getString(R.string.unauthorized_access), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onSuccess(String data) {
            // The response is parsed with Gson, and its id keys the stored cropped-image path.
            // With needLogin set, the user is marked unauthorized and the screen closes. Otherwise
            // the current user is fetched again so the stored profile matches the server.
            Toast.makeText(context, getResources().getString(R.string.profile_updated_successfully), Toast.LENGTH_SHORT).show();
            UserPreferenceManager prefsManager = UserPreferenceManager.Companion.forUser(loggedInUserId, context);

            Log.d("AppRennonor", "SHOWCONTROLTRUEFALSE==20" + new Gson().fromJson(data, UserResponse.class).getShowControlNumber());

            if (profilePicImage != null) {
                prefsManager.setProfilePicPath(new Gson().fromJson(data, UserResponse.class).getId() + "", profilePicImage);
            }
            if (needLogin) {
                prefsManager.setUnAuthorized(true);
                finish();
            } else {
                TaskExecutor.execute(new UserTask.CurrentUserTask(userListener, loggedInUserId));
            }

        }

        @Override
        public void onError(String msg) {
            if (msg != null)
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            else
                Toast.makeText(context, R.string.msg_error, Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Proceed sets needLogin and submits the update. Cancel clears needLogin and sends nothing.
     */
    public void ShowLoginAlert(String title, String msg) {
        String okTitle = getResources().getString(R.string.proceed);
        String cancelTitle = getResources().getString(R.string.cancel);
        AlertDialog alert = new AlertDialog.Builder(this).setPositiveButton(okTitle, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int buttonId) {
                needLogin = true;
                setProfilePayload();

            }
        }).setNegativeButton(cancelTitle, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int buttonId) {
                needLogin = false;
            }
        }).create();

        if (title != null)
            alert.setTitle(title);
        if (msg != null)
            alert.setMessage(msg);
        alert.show();

    }

    /**
     * Receives the refreshed user after a successful update and stores it under the uid the task
     * reports. Failures are only logged.
     */
    CustomListener.UserListener userListener = new CustomListener.UserListener() {
        @Override
        public void onUnauthorized() {
            Logger.logger("setCurrentUser: onUnauthorized");
        }

        @Override
        public void onSuccess(UserResponse userResponse, long uid) {
            Logger.logger("setCurrentUser: onSuccess");
            Log.d("AppRennonor", "SHOWCONTROLTRUEFALSE==8" + userResponse.getShowControlNumber());

            UserPreferenceManager.Companion.forUser(uid, context).setCurrentUser(userResponse);
        }

        @Override
        public void onError() {
            Logger.logger("setCurrentUser: onError");
        }
    };

    /**
     * Copies the file byte by byte into the app's media images folder under its original name.
     * try-with-resources closes both streams, and imageFilePath changes only after the copy
     * completes without an exception.
     */
    private void copyImage(String fromFile) {


        String toFile = StorageUtil.INSTANCE.getExternalFilesDir().getPath() + "/School Diary/Media/School Diary Images/"
                + new File(fromFile).getName();

        try {
            try (InputStream in = new FileInputStream(fromFile);
                 OutputStream out = new FileOutputStream(toFile)) {

            byte[] buf = new byte[1024];
            int len;
            // The read returns -1 at the end of the file, which ends the loop; with a 1024-byte
            // buffer each earlier read returns at least one byte.
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
            }

            imageFilePath = toFile;
            Logger.logger("Dev copied file path : " + toFile);
        } catch (FileNotFoundException ex) {
            ex.printStackTrace();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first grant result is checked. Compressing and cropping resume only when that
        // result is granted and the request code matches.
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED && requestCode == PERMISSION_WRITE_EXTERNAL_STORAGE_IMAGE) {
            setMediaPermission();
        }
    }

}
