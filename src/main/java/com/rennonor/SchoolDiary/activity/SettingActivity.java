/*
 * Settings screen that shows a list of rows, hides or relabels them by the user's role, the app
 * flavor and the EURO73 module check, and routes each row click to another screen, a web page, a
 * language picker or a full data sync. Clicks arrive through onClick, which branches on the
 * clicked view's id. The sync is a chain of callbacks that share one progressDialog: contacts and
 * tags first, then children and routes, then either grades built from those children (role user)
 * or grades from the server followed by daycare children through OnTaskSuccess. Each step starts
 * the next only from its success callback, and each error callback dismisses the dialog, which
 * ends the chain. Choosing a language stores it and re-enters the app through LoginActivity.
 */
package com.rennonor.SchoolDiary.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rey.material.widget.RadioButton;
import com.rennonor.SchoolDiary.activity.v3.LoginActivity;
import com.rennonor.SchoolDiary.AppRennonor;
import com.rennonor.SchoolDiary.PreferenceManagerKt;
import com.rennonor.SchoolDiary.R;
import com.rennonor.SchoolDiary.UserPreferenceManager;
import com.rennonor.SchoolDiary.async.AttendanceTask;
import com.rennonor.SchoolDiary.async.ContactHandlerTask;
import com.rennonor.SchoolDiary.async.GetDataFromServer;
import com.rennonor.SchoolDiary.async.TaskExecutor;
import com.rennonor.SchoolDiary.dbflow.DBQuerys;
import com.rennonor.SchoolDiary.listener.CustomListener;
import com.rennonor.SchoolDiary.listener.IAsyncTaskCompleteListener;
import com.rennonor.SchoolDiary.pojo.Child;
import com.rennonor.SchoolDiary.pojo.Grade;
import com.rennonor.SchoolDiary.pojo.MyContact;
import com.rennonor.SchoolDiary.pojo.ResponseData;
import com.rennonor.SchoolDiary.pojo.Tag;
import com.rennonor.SchoolDiary.util.Common;
import com.rennonor.SchoolDiary.util.Constants;
import com.rennonor.SchoolDiary.util.FontUtils;
import com.rennonor.SchoolDiary.util.IOUtils;
import com.rennonor.SchoolDiary.util.Logger;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for the settings rows, and as the completion listener for the last
 * sync request, the daycare children fetch.
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener, IAsyncTaskCompleteListener<ResponseData> {
    private AppRennonor appRennonor;
    RelativeLayout profileLayout, aboutUsLayout;
    TextView btnProfile, btnFeedback, schoolDiaryLink, btnSchoolDiary, btnLinks;
    private Context context;
    RelativeLayout chatWallpeperLayout, linkLayout, helpLayout, faqLayout;
    ImageView imgView;
    RelativeLayout childProfileLayout, syncLayout;
    RelativeLayout changePasswordLayout;
    RelativeLayout authorizedPeopleLayout, feedbackLayout;
    RelativeLayout changeLanguageLayout, termsConditionLayout, schoolDiaryLayout, appInfoLayout;
    /**
     * Language picker dialog. It is kept in a field so the checked-change listener can dismiss it,
     * and it is replaced by a new dialog on each click of the language row.
     */
    AlertDialog alertDialog;
    /**
     * Radio buttons of the current language dialog, reassigned each time the dialog is built.
     */
    RadioButton btnEnglish, btnHindi, btnMarathi, btnGujarati;
    /**
     * Shared by every step of syncAllData's callback chain. It is created there and dismissed by
     * whichever callback ends the chain.
     */
    private ProgressDialog progressDialog;
    /**
     * Request number given to GetDataFromServer in fetchDaycareChildren and compared in
     * OnTaskSuccess to recognise that reply.
     */
    private static final int DAYCARE_CHILDREN = 1;

    static {
        // Runs once when the class loads, before any instance exists, so AppCompat can load vector
        // drawables referenced from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.settings_activity);
        // Must be set before init, which reaches the application object through it.
        context = SettingActivity.this;
        Common.INSTANCE.showActionBar(SettingActivity.this, getResources().getString(R.string.settings), null);

        // Binds the views. Every visibility and label rule below uses the fields it sets.
        init();
        UserPreferenceManager preferenceManager = UserPreferenceManager.Companion.forUser(loggedInUserId, context);
        // These role checks ignore case. Any role other than user, for example teacher, hides the
        // child profile row.
        if (!preferenceManager.getCurrentUser().getRole().equalsIgnoreCase("user")) {
            childProfileLayout.setVisibility(View.GONE);
        }
        if (preferenceManager.getCurrentUser().getRole().equalsIgnoreCase("teacher")) {
            authorizedPeopleLayout.setVisibility(View.GONE);
        }
        // A transportSubadmin loses these rows as well as the child profile row hidden above.
        if (preferenceManager.getCurrentUser().getRole().equalsIgnoreCase("transportSubadmin")) {
            authorizedPeopleLayout.setVisibility(View.GONE);
            helpLayout.setVisibility(View.GONE);
            chatWallpeperLayout.setVisibility(View.GONE);
            feedbackLayout.setVisibility(View.GONE);
            linkLayout.setVisibility(View.GONE);
        }

        // The blocks from here on run in order, and later ones can undo earlier ones. For example,
        // with the Daycarez flavor and no EURO73 module, this else shows the language row and the
        // Daycarez block then hides it again.
        if (Common.INSTANCE.checkModule(context, "EURO73", loggedInUserId) || Constants.APP_FLAVOR == Constants.AppFlavor.Euro_Daycarez) {
            authorizedPeopleLayout.setVisibility(View.GONE);
            helpLayout.setVisibility(View.GONE);
            chatWallpeperLayout.setVisibility(View.GONE);
            feedbackLayout.setVisibility(View.GONE);
            changeLanguageLayout.setVisibility(View.GONE);
            schoolDiaryLayout.setVisibility(View.VISIBLE);
            // Unlike the checks above, this comparison is case-sensitive and reads getUserRole
            // rather than getCurrentUser().getRole().
            if (preferenceManager.getUserRole().equals("user"))
                btnProfile.setText(context.getResources().getString(R.string.parent_profile));
        } else {
            changeLanguageLayout.setVisibility(View.VISIBLE);
        }

        if (Constants.APP_FLAVOR == Constants.AppFlavor.Daycarez) {
            changeLanguageLayout.setVisibility(View.GONE);
            helpLayout.setVisibility(View.GONE);
            btnSchoolDiary.setText(context.getResources().getString(R.string.about_daycarez));
            btnFeedback.setText(context.getResources().getString(R.string.reach_support));
            schoolDiaryLink.setText(context.getResources().getString(R.string.daycarez_link));
        }

        // With the Euro_Daycarez flavor the FAQ row is hidden and the links label changes.
        // Otherwise, with only the EURO73 module, the FAQ row is shown and the links row is
        // hidden, on top of the rows the first EURO73 block hid.
        if (Constants.APP_FLAVOR == Constants.AppFlavor.Euro_Daycarez) {
            faqLayout.setVisibility(View.GONE);
            btnLinks.setText(context.getResources().getString(R.string.eurokids_daycare));
        } else if (Common.INSTANCE.checkModule(context, "EURO73", loggedInUserId)) {
            faqLayout.setVisibility(View.VISIBLE);
            linkLayout.setVisibility(View.GONE);
        }

        // Zoment relabels the about row and its link text and hides the language row, which the
        // earlier else may have shown.
        if (Constants.APP_FLAVOR == Constants.AppFlavor.Zoment) {
            changeLanguageLayout.setVisibility(View.GONE);
            schoolDiaryLink.setText(context.getResources().getString(R.string.zoment_link));
            btnSchoolDiary.setText(context.getResources().getString(R.string.about_zoment));
        }
        // Applies the same font and size to each row label, looked up by id.
        FontUtils.setFont(context, (TextView) findViewById(R.id.btnChildProfile), FontUtils.MYRIADPRO_REGULAR, FontUtils.FONT_SIZE);
        FontUtils.setFont(context, (TextView) findViewById(R.id.btnAuthorizedPeople), FontUtils.MYRIADPRO_REGULAR, FontUtils.FONT_SIZE);
        FontUtils.setFont(context, (TextView) findViewById(R.id.btnChatWallpaper), FontUtils.MYRIADPRO_REGULAR, FontUtils.FONT_SIZE);
        FontUtils.setFont(context, (TextView) findViewById(R.id.btnChangePassword), FontUtils.MYRIADPRO_REGULAR, FontUtils.FONT_SIZE);
        FontUtils.setFont(context, (TextView) findViewById(R.id.btnProfile), FontUtils.MYRIADPRO_REGULAR, FontUtils.FONT_SIZE);
        FontUtils.setFont(context, (TextView) findViewById(R.id.btnFeedback), FontUtils.MYRIADPRO_REGULAR, FontUtils.FONT_SIZE);
        FontUtils.setFont(context, (TextView) findViewById(R.id.btnAboutUs), FontUtils.MYRIADPRO_REGULAR, FontUtils.FONT_SIZE);
        FontUtils.setFont(context, (TextView) findViewById(R.id.btnHelp), FontUtils.MYRIADPRO_REGULAR, FontUtils.FONT_SIZE);
        FontUtils.setFont(context, (TextView) findViewById(R.id.btnSync), FontUtils.MYRIADPRO_REGULAR, FontUtils.FONT_SIZE);
        FontUtils.setFont(context, (TextView) findViewById(R.id.btnLinks), FontUtils.MYRIADPRO_REGULAR, FontUtils.FONT_SIZE);
        FontUtils.setFont(context, (TextView) findViewById(R.id.btnFAQ), FontUtils.MYRIADPRO_REGULAR, FontUtils.FONT_SIZE);

        // Same condition as the first EURO73 block, so imgView is hidden exactly when those rows
        // are.
        if (Common.INSTANCE.checkModule(context, "EURO73", loggedInUserId) || Constants.APP_FLAVOR == Constants.AppFlavor.Euro_Daycarez)
            imgView.setVisibility(View.GONE);
    }

    /**
     * Needs setContentView to have run and context to be set, because it looks up views from
     * settings_activity and reads the application object.
     */
    public void init() {
        appRennonor = (AppRennonor) context.getApplicationContext();
        profileLayout = findViewById(R.id.profileLayout);
        childProfileLayout = findViewById(R.id.childProfileLayout);
        authorizedPeopleLayout = findViewById(R.id.authorizedPeopleLayout);
        changePasswordLayout = findViewById(R.id.changePasswordLayout);
        chatWallpeperLayout = findViewById(R.id.chatWallpeperLayout);
        feedbackLayout = findViewById(R.id.feedbackLayout);
        aboutUsLayout = findViewById(R.id.aboutUsLayout);
        helpLayout = findViewById(R.id.helpLayout);
        faqLayout = findViewById(R.id.faqLayout);
        changeLanguageLayout = findViewById(R.id.changeLanguageLayout);
        linkLayout = findViewById(R.id.linkLayout);
        syncLayout = findViewById(R.id.syncLayout);
        termsConditionLayout = findViewById(R.id.termsConditionLayout);
        schoolDiaryLayout = findViewById(R.id.schoolDiaryLayout);

        btnProfile = findViewById(R.id.btnProfile);
        btnSchoolDiary = findViewById(R.id.btnSchoolDiary);
        btnFeedback = findViewById(R.id.btnFeedback);
        schoolDiaryLink = findViewById(R.id.schoolDiaryLink);
        btnLinks = findViewById(R.id.btnLinks);
        imgView = findViewById(R.id.imgView);
        appInfoLayout = findViewById(R.id.appInfoLayout);
    }

    /**
     * Reads an asset file line by line and joins the lines with no separator, so a file with "<p>"
     * and "</p>" on two lines gives "<p></p>". If opening or reading throws, the exception is
     * swallowed and whatever was read so far is returned, which can be an empty string.
     */
    public String ReadFromfile(String fileName, Context context) {
        StringBuilder returnString = new StringBuilder();
        InputStream fIn = null;
        InputStreamReader isr = null;
        BufferedReader input = null;
        try {
            fIn = context.getResources().getAssets()
                    .open(fileName);
            isr = new InputStreamReader(fIn);
            input = new BufferedReader(isr);
            String line = "";
            while ((line = input.readLine()) != null)
                returnString.append(line);
        } catch (Exception e) {
            e.getMessage();
        } finally {
            // Each reader is closed only if it was created, since opening can fail before any of
            // them exists.
            try {
                if (isr != null)
                    isr.close();
                if (fIn != null)
                    fIn.close();
                if (input != null)
                    input.close();
            } catch (Exception e2) {
                e2.getMessage();
            }
        }
        // Logs the whole content with an HTML: prefix before returning it.
        Logger.logger("HTML:" + returnString.toString());
        return returnString.toString();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();

        // Only the action bar home button acts, by closing this screen. True is returned for every
        // item, so none falls through to the superclass.
        if (itemId == android.R.id.home) {
            finish();
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        // Built on every click, though only the authorized-people branch reads it.
        UserPreferenceManager preferenceManager = UserPreferenceManager.Companion.forUser(loggedInUserId, context);
        int viewId = v.getId();
        if (viewId == R.id.chatWallpeperLayout) {
            startActivity(new Intent(SettingActivity.this, WallpaperSettingActivity.class));
        } else if (viewId == R.id.profileLayout) {
            startActivity(new Intent(SettingActivity.this, MyProfileActivity.class));
        } else if (viewId == R.id.authorizedPeopleLayout) {
            Intent authorizedPeopleLayoutIntent;
            // Parents (role user, any case) go straight to their authorized people list. Other
            // roles pick a grade first, so the shared selected grade is cleared to empty before
            // the grade screen opens.
            if (preferenceManager.getUserRole().equalsIgnoreCase("user")) {
                authorizedPeopleLayoutIntent = new Intent(SettingActivity.this, AuthorizedPeopleListActivity.class);
            } else {
                AppRennonor.selectedGrade = "";
                authorizedPeopleLayoutIntent = new Intent(this, GradesSectionActivity.class);
            }
            startActivity(authorizedPeopleLayoutIntent);
        } else if (viewId == R.id.changePasswordLayout) {
            startActivity(new Intent(SettingActivity.this, ChangePasswordActivity.class));
        } else if (viewId == R.id.feedbackLayout) {
            startActivity(new Intent(SettingActivity.this, FeedBackActivity.class));
        } else if (viewId == R.id.childProfileLayout) {
            // Opens the contact detail screen in child profile mode, with the children profile
            // title under tag_ids.
            Intent childprofileIntent = new Intent(SettingActivity.this, ContactDetailActivity.class);
            childprofileIntent.putExtra("tag_ids", context.getResources().getString(R.string.children_profile));
            childprofileIntent.putExtra("childprofile", true);
            startActivity(childprofileIntent);
        } else if (viewId == R.id.aboutUsLayout) {
            // Each web-page row opens WebViewActivity and passes the address under the link extra.
            Intent aboutIntent = new Intent(SettingActivity.this, WebViewActivity.class);
            if (Common.INSTANCE.checkModule(context, "EURO73", loggedInUserId))
                aboutIntent.putExtra("link", "https://app.example/");
            else
                aboutIntent.putExtra("link", "https://app.example/");
            startActivity(aboutIntent);
        } else if (viewId == R.id.helpLayout) {
            Intent helpIntent = new Intent(SettingActivity.this, WebViewActivity.class);
            helpIntent.putExtra("link", "https://in.app.example/Info/Help");
            // Help is the only web row that also passes a title under tag_ids.
            helpIntent.putExtra("tag_ids", context.getResources().getString(R.string.help));
            startActivity(helpIntent);
        } else if (viewId == R.id.faqLayout) {
            Intent faqIntent = new Intent(SettingActivity.this, WebViewActivity.class);
            faqIntent.putExtra("link", "https://in.app.example/Info/faq");
            startActivity(faqIntent);
        } else if (viewId == R.id.linkLayout) {
            Intent linkIntent = new Intent(SettingActivity.this, ExternalLinksListActivity.class);
            startActivity(linkIntent);
        } else if (viewId == R.id.changeLanguageLayout) {
            // Builds a fresh dialog on every click and keeps its buttons in fields so the listener
            // below can reach them.
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(SettingActivity.this);
            LayoutInflater inflater = getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.language_dialog, null);
            dialogBuilder.setView(dialogView);
            alertDialog = dialogBuilder.create();
            btnEnglish = dialogView.findViewById(R.id.btnEnglish);
            btnHindi = dialogView.findViewById(R.id.btnHindi);
            btnMarathi = dialogView.findViewById(R.id.btnMarathi);
            btnGujarati = dialogView.findViewById(R.id.btnGujarati);
            // Pre-checks the saved language. Any code other than en, hi or mr, gu included, shows
            // Gujarati as checked.
            if (PreferenceManagerKt.INSTANCE.getLanguage(context).equals("en")) {
                btnEnglish.setChecked(true);
                btnHindi.setChecked(false);
                btnMarathi.setChecked(false);
                btnGujarati.setChecked(false);
            } else if (PreferenceManagerKt.INSTANCE.getLanguage(context).equals("hi")) {
                btnEnglish.setChecked(false);
                btnHindi.setChecked(true);
                btnMarathi.setChecked(false);
                btnGujarati.setChecked(false);
            } else if (PreferenceManagerKt.INSTANCE.getLanguage(context).equals("mr")) {
                btnEnglish.setChecked(false);
                btnHindi.setChecked(false);
                btnMarathi.setChecked(true);
                btnGujarati.setChecked(false);
            } else {
                btnEnglish.setChecked(false);
                btnHindi.setChecked(false);
                btnMarathi.setChecked(false);
                btnGujarati.setChecked(true);
            }

            // One listener serves all four buttons, and calls with isChecked false are ignored. So
            // unchecking the other buttons here does not call changeLanguage again. For example,
            // tapping Hindi while English is checked dismisses the dialog, leaves only Hindi
            // checked and calls changeLanguage with hi.
            CompoundButton.OnCheckedChangeListener listener = new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        alertDialog.dismiss();
                        if (btnEnglish == buttonView) {
                            btnEnglish.setChecked(true);
                            btnHindi.setChecked(false);
                            btnMarathi.setChecked(false);
                            btnGujarati.setChecked(false);
                            changeLanguage("en");
                        } else if (btnHindi == buttonView) {
                            btnEnglish.setChecked(false);
                            btnHindi.setChecked(true);
                            btnMarathi.setChecked(false);
                            btnGujarati.setChecked(false);
                            changeLanguage("hi");
                        } else if (btnMarathi == buttonView) {
                            btnEnglish.setChecked(false);
                            btnHindi.setChecked(false);
                            btnMarathi.setChecked(true);
                            btnGujarati.setChecked(false);
                            changeLanguage("mr");
                        } else {
                            btnEnglish.setChecked(false);
                            btnHindi.setChecked(false);
                            btnMarathi.setChecked(false);
                            btnGujarati.setChecked(true);
                            changeLanguage("gu");
                        }
                    }
                }
            };
            // Attached only after the initial setChecked calls, so pre-checking the saved language
            // does not itself trigger a language change.
            btnEnglish.setOnCheckedChangeListener(listener);
            btnHindi.setOnCheckedChangeListener(listener);
            btnMarathi.setOnCheckedChangeListener(listener);
            btnGujarati.setOnCheckedChangeListener(listener);
            alertDialog.show();
        } else if (viewId == R.id.termsConditionLayout) {
            Intent termsIntent = new Intent(SettingActivity.this, WebViewActivity.class);
            termsIntent.putExtra("link", "https://in.app.example/Info/Terms");
            startActivity(termsIntent);
        } else if (viewId == R.id.schoolDiaryLayout) {
            // Under the EURO73 module or the Euro_Daycarez flavor, a click only makes the row
            // non-clickable and opens nothing. Otherwise it opens the web page.
            if (Common.INSTANCE.checkModule(context, "EURO73", loggedInUserId) || Constants.APP_FLAVOR == Constants.AppFlavor.Euro_Daycarez)
                schoolDiaryLayout.setClickable(false);
            else {
                Intent intent = new Intent(SettingActivity.this, WebViewActivity.class);
                intent.putExtra("link", "https://app.example/");
                startActivity(intent);
            }
        } else if (viewId == R.id.appInfoLayout) {
            startActivity(new Intent(SettingActivity.this, AppInfoActivity.class));
        } else if (viewId == R.id.syncLayout) {
            // Starts the contact, children, grades and daycare sync chain.
            syncAllData();
        }
    }

    /**
     * Sets the JVM default locale, updates the resources configuration and saves the code. It then
     * returns through the start screen (LoginActivity) with CLEAR_TOP | SINGLE_TOP and finishes
     * this screen, so the app is re-entered with the new locale.
     */
    public void changeLanguage(String languageToLoad) {
        Locale locale = new Locale(languageToLoad);
        Locale.setDefault(locale);
        // The new Configuration carries only the locale, set through IOUtils.setSystemLocale. It
        // is applied to the base context's resources with their current display metrics before the
        // language code is saved.
        Configuration config = new Configuration();
        IOUtils.setSystemLocale(config, locale);
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        PreferenceManagerKt.INSTANCE.setLanguage(languageToLoad, context);
        Intent splashIntent = new Intent(SettingActivity.this, LoginActivity.class);
        splashIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(splashIntent);
        finish();
    }

    private void syncAllData() {
        // Shown before the first request. Each callback that ends the chain dismisses it.
        progressDialog = ProgressDialog.show(context, "", getResources().getString(R.string.loading_please_wait));
        // First step: fetch contacts and tags for the logged-in user. The reply comes to
        // contactFetchListener.
        TaskExecutor.execute(new ContactHandlerTask.ContactFetch(contactFetchListener, loggedInUserId));
    }

    /**
     * Callbacks for step one. On success the contacts, merged with child details by IOUtils, and
     * the tags are stored, and only then are the children requested. On error the chain stops
     * here.
     */
    private CustomListener.ContactFetchListener contactFetchListener = new CustomListener.ContactFetchListener() {
        @Override
        public void onSuccess(ArrayList<MyContact> Contacts, ArrayList<Tag> tags, long loggedInUserId) {
            DBQuerys.addAllContact(IOUtils.getContactWithChildDetails(Contacts), context, loggedInUserId);
            db.addTags(tags, true);
            // Second step. The reply goes to childsListener.
            TaskExecutor.execute(new AttendanceTask.GetChilds(childsListener, "", loggedInUserId));
        }

        @Override
        public void onError(String error, long loggedInUserId) {
            progressDialog.dismiss();
            // A null error message ends the chain quietly, with only the dialog dismissed.
            if (error != null) {
                Toast toast = Toast.makeText(context, error, Toast.LENGTH_LONG);
                toast.show();
            }
        }
    };

    /**
     * Callbacks for step two. They parse and store the children and their routes, then either
     * finish or move on to grades, depending on the role.
     */
    private CustomListener.ResponseListener childsListener = new CustomListener.ResponseListener() {
        @Override
        public void onError(String error, long loggedInUserId) {
            progressDialog.dismiss();
            if (error != null) {
                Toast toast = Toast.makeText(context, error, Toast.LENGTH_LONG);
                toast.show();
            }
        }

        @Override
        public void onSuccess(String response, long loggedInUserId) {
            ArrayList<Grade> allGrades = new ArrayList<>();
            ArrayList<Child> children = new ArrayList<>();
            JSONArray childJsonArray = null;
            String requestDateTime;
            // The timestamp is saved only if both the children array and requestDateTime parse. If
            // only the array parses, the children are still stored below but the timestamp is not.
            try {
                JSONObject object = new JSONObject(response);
                childJsonArray = object.getJSONArray("children");
                requestDateTime = object.getString("requestDateTime");
                UserPreferenceManager.Companion.forUser(loggedInUserId, context).setChildrenTimeNewerThan(requestDateTime);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // A parse failure leaves childJsonArray null and children an empty list, so the role
            // branch below still runs, with no children.
            if (childJsonArray != null && childJsonArray.toString() != null && !TextUtils.isEmpty(childJsonArray.toString())) {
                Gson gson = new Gson();
                try {
                    Type listType = new TypeToken<List<Child>>() {
                    }.getType();
                    // If Gson or storing throws, children keeps whatever it held, so parents may
                    // end up storing no grades.
                    children = gson.fromJson(childJsonArray.toString(), listType);
                    DBQuerys.addAllChildren(IOUtils.getChildDetails(children), context, loggedInUserId);
                    DBQuerys.addAllRoute(IOUtils.getRouteDetails(children), context, loggedInUserId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            UserPreferenceManager preferenceManager = UserPreferenceManager.Companion.forUser(loggedInUserId, context);
            // Non-parent roles fetch grades from the server and go on to daycare children. Parents
            // build grades from their own children and finish here.
            if (!preferenceManager.getUserRole().equalsIgnoreCase("user"))
                TaskExecutor.execute(new AttendanceTask.GetGrades(gradeListener, true, loggedInUserId));
            else {
                try {
                    if (children != null) {
                        // One grade per child, in child order, with no de-duplication here: two
                        // children in the same grade add that grade twice.
                        for (Child child : children) {
                            allGrades.add(child.getGrade());
                        }
                    }
                    db.addAllGrades(allGrades, false);
                    // The parent path ends the chain here and dismisses the dialog whether storing
                    // succeeded or threw.
                    progressDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                    progressDialog.dismiss();
                }
            }
        }
    };

    /**
     * Step three, for non-parent roles only: store grades from the server, then fetch the daycare
     * children.
     */
    private CustomListener.ResponseListener gradeListener = new CustomListener.ResponseListener() {
        @Override
        public void onError(String error, long loggedInUserId) {
            progressDialog.dismiss();
            if (error != null) {
                Toast toast = Toast.makeText(context, error, Toast.LENGTH_LONG);
                toast.show();
            }
        }

        @Override
        public void onSuccess(String response, long loggedInUserId) {
            JSONArray gradeJsonArray = null;
            String requestDateTime;
            // Same partial-parse rule as for children. The grades are stored only if the array
            // parses, and the timestamp is saved only if requestDateTime parses too.
            try {
                JSONObject object = new JSONObject(response);
                gradeJsonArray = object.getJSONArray("grades");
                requestDateTime = object.getString("requestDateTime");
                UserPreferenceManager.Companion.forUser(loggedInUserId, context).setGradeTimeNewerThan(requestDateTime);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (gradeJsonArray != null && gradeJsonArray.toString() != null && !TextUtils.isEmpty(gradeJsonArray.toString())) {
                Gson gson = new Gson();
                try {
                    Type listType = new TypeToken<List<Grade>>() {
                    }.getType();
                    ArrayList<Grade> grades = gson.fromJson(gradeJsonArray.toString(), listType);
                    db.addAllGrades(grades, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Runs even when parsing or storing failed, so any successful grades reply reaches the
            // daycare step. The dialog stays open until OnTaskSuccess or OnTaskError.
            fetchDaycareChildren();
        }
    };

    /**
     * Last step. The reply comes back to this activity's OnTaskSuccess or OnTaskError, tagged with
     * DAYCARE_CHILDREN.
     */
    private void fetchDaycareChildren() {
        GetDataFromServer getDataFromServer = new GetDataFromServer(this, DAYCARE_CHILDREN, 1);
        getDataFromServer.InitialiseRequest(context, "https://api.app.example/school/children/daycare", null, loggedInUserId);
    }

    @Override
    public void OnTaskSuccess(ResponseData response, int requestNumber) {
        // Only the daycare children request is handled here. Replies with any other request number
        // are ignored.
        if (requestNumber == DAYCARE_CHILDREN) {
            String responseString = response.getResponse();
            // The whole response body is parsed as a JSON list of children. A null or empty body
            // skips storing but still dismisses the dialog below.
            if (responseString != null && !TextUtils.isEmpty(responseString)) {
                Gson gson = new Gson();
                Type listType = new TypeToken<List<Child>>() {}.getType();
                ArrayList<Child> daycareChildren = gson.fromJson(responseString, listType);
                db.addDayCareChildren(daycareChildren);
            }
            // The chain ends here after a successful daycare reply.
            if (progressDialog != null)
                progressDialog.dismiss();
        }
    }

    @Override
    public void OnTaskError(ResponseData response, int requestNumber) {
        // Dismisses the shared dialog for any failed request, whatever its number, and ends the
        // chain without showing a message.
        progressDialog.dismiss();
    }
}
