/*
 * Lets the user pick a school channel to share externally received files into, then opens the
 * message-composer activity with those files, the chosen channel and a message tab. onCreate turns
 * the image, PDF, audio, slide, document, spreadsheet or text URIs from the launching intent into
 * file paths and stores them in per-type fields. callActivity later reads those same fields to put
 * the paths on the outgoing intent. The channel list is first filled from the local database and
 * then replaced by a server fetch in loadChannels, which runs again on each resume and on refresh.
 * A search box filters the list by name, and a contextual action mode can send several Grade
 * channels together.
 */
package com.rennonor.SchoolDiary.activity.v2;

import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rey.material.widget.Button;
import com.rey.material.widget.RadioButton;
import com.rennonor.SchoolDiary.AppRennonor;
import com.rennonor.SchoolDiary.R;
import com.rennonor.SchoolDiary.UserPreferenceManager;
import com.rennonor.SchoolDiary.activity.BaseActivity;
import com.rennonor.SchoolDiary.adapter.ChannelsAdapter;
import com.rennonor.SchoolDiary.async.GetDataFromServer;
import com.rennonor.SchoolDiary.listener.IAsyncTaskCompleteListener;
import com.rennonor.SchoolDiary.pojo.Channel;
import com.rennonor.SchoolDiary.pojo.ChannelMessage;
import com.rennonor.SchoolDiary.pojo.ResponseData;
import com.rennonor.SchoolDiary.pojo.UserResponse;
import com.rennonor.SchoolDiary.util.Common;
import com.rennonor.SchoolDiary.util.FileUtils;
import com.rennonor.SchoolDiary.util.FontUtils;
import com.rennonor.SchoolDiary.util.Logger;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds the parsed share payload, the channel list and its adapter, and the dialogs' state between
 * callbacks. The list, the adapter and subType are swapped out by several callbacks, so every
 * handler reads whatever they hold at that moment.
 */
public class ExternalShareChannelListActivity extends BaseActivity {

    private Context context;
    private ListView listview;
    private ChannelsAdapter channelAdapter;
    /**
     * Points at the list the current adapter shows, or was built from, and is replaced on every
     * server load; onListItemCheck indexes into it by list position.
     */
    private ArrayList<Channel> channels;
    private ArrayList<Channel> channelWithHeader;
    UserResponse userResponse;
    String[] items;
    private ProgressDialog progressDialog;
    private Gson gson = new Gson();
    /**
     * Shared by the bottom-sheet buttons and the sub-type dialog, so News and Alert pass along
     * whatever value it last held: null at first, or "Worksheet"/"Assignment" after a homework
     * choice.
     */
    private String subType = null;
    private MenuItem navMore;
    /**
     * Message carried in by the "forword" extra, which may be null; callActivity passes it on
     * unchanged only when it is non-null.
     */
    private ChannelMessage message;
    private ArrayList<Channel> channelFinal;
    private SearchView searchView;
    AppRennonor appRennonor;
    protected boolean multiSelectionEnabled;
    private ActionMode mActionMode;
    private RadioButton worksheet,assignment;
    private Button btnHomework,btnNews,btnAlert,btnCancel;
    private BottomSheetDialog dialog;
    /**
     * At most one of these single-file URIs is set, by onCreate, and callActivity checks them
     * first to choose the extra key for the path list.
     */
    private Uri receivedUriImg,receivedUriAudio,receivedUriPdf,receivedUriPPT,receivedUriDOC,receivedUriXLS,receivedUriTXT;
    /**
     * Multi-file URI lists, set only when no single-file extra was present; for each type, the
     * matching path list in the next field is what is actually forwarded.
     */
    private ArrayList<Uri> receivedUriImgList,receivedUriAudioList,receivedUriPdfList,receivedUriPptList,receivedUriDOCList,receivedUriXLSList,receivedUriTXTList;
    private ArrayList<String> receivedUriImgListPaths,receivedUriAudioListPaths,receivedUriPdfListPaths,receivedUriPptListPaths,receivedUriDOCListPaths,receivedUriXLSListPaths,receivedUriTXTListPaths;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.channel_intentaction_list_activity);
        context=this;
        appRennonor = (AppRennonor) getApplicationContext();

        // The user's stored profile supplies the academic years that callActivity and
        // getAcademicYear read later.
        UserPreferenceManager sharedPrefsNotification = UserPreferenceManager.Companion.forUser(loggedInUserId,context);
        userResponse = sharedPrefsNotification.getCurrentUser();

        message=(ChannelMessage) getIntent().getSerializableExtra("forword");
        listview=(ListView)findViewById(R.id.listChild);

        EditText edtSeach= findViewById(R.id.searchBar);
        edtSeach.setVisibility(View.GONE);

        Common.INSTANCE.showActionBar(ExternalShareChannelListActivity.this, context.getResources().getString(R.string.noticeboard), null);
        // Cached channels from the local database, shown right away until loadChannels replaces
        // them with the server copy.
        channels = db.getChannels();

        // Only the first extra found is read. Single-file string extras win over the multi-file
        // list extras. A single URI is wrapped in a one-element list, so every branch yields a
        // path list from getPathsFromUris. If no key matches, every URI and path field stays null
        // and nothing is attached when handing off.
        ArrayList<Uri>  receivedUri = new ArrayList<>();
        if (getIntent().getStringExtra("Image") != null) {
            receivedUriImg = Uri.parse(getIntent().getStringExtra("Image"));
            receivedUri.add(receivedUriImg);
            receivedUriImgListPaths= getPathsFromUris(receivedUri);
        }
        else if (getIntent().getStringExtra("PDF") != null) {
            receivedUriPdf = Uri.parse(getIntent().getStringExtra("PDF"));
            receivedUri.add(receivedUriPdf);
            receivedUriPdfListPaths= getPathsFromUris(receivedUri);
        }
        else if (getIntent().getStringExtra("Audio") != null) {
            receivedUriAudio = Uri.parse(getIntent().getStringExtra("Audio"));
            receivedUri.add(receivedUriAudio);
            receivedUriAudioListPaths= getPathsFromUris(receivedUri);
        }
        else if (getIntent().getStringExtra("ppt") != null) {
            receivedUriPPT = Uri.parse(getIntent().getStringExtra("ppt"));
            receivedUri.add(receivedUriPPT);
            receivedUriPptListPaths= getPathsFromUris(receivedUri);
        }
        else if (getIntent().getStringExtra("doc") != null) {
            receivedUriDOC = Uri.parse(getIntent().getStringExtra("doc"));
            receivedUri.add(receivedUriDOC);
            receivedUriDOCListPaths= getPathsFromUris(receivedUri);
        }
        else if (getIntent().getStringExtra("xls") != null) {
            receivedUriXLS = Uri.parse(getIntent().getStringExtra("xls"));
            receivedUri.add(receivedUriXLS);
            receivedUriXLSListPaths= getPathsFromUris(receivedUri);
        }
        else if (getIntent().getStringExtra("text") != null) {
            receivedUriTXT = Uri.parse(getIntent().getStringExtra("text"));
            receivedUri.add(receivedUriTXT);
            receivedUriTXTListPaths= getPathsFromUris(receivedUri);
        }
        else if (getIntent().getParcelableArrayListExtra("multipleImages") != null) {
            receivedUriImgList = getIntent().getParcelableArrayListExtra("multipleImages");
            receivedUriImgListPaths= getPathsFromUris(receivedUriImgList);
        }
        else if (getIntent().getParcelableArrayListExtra("multiplePdfs")!= null) {
            receivedUriPdfList = getIntent().getParcelableArrayListExtra("multiplePdfs");
            receivedUriPdfListPaths= getPathsFromUris(receivedUriPdfList);
        }
        else if (getIntent().getParcelableArrayListExtra("multipleAudios")!= null) {
            receivedUriAudioList = getIntent().getParcelableArrayListExtra("multipleAudios");
            receivedUriAudioListPaths= getPathsFromUris(receivedUriAudioList);
        }
        else if (getIntent().getParcelableArrayListExtra("multiplePpt")!= null) {
            receivedUriPptList = getIntent().getParcelableArrayListExtra("multiplePpt");
            receivedUriPptListPaths= getPathsFromUris(receivedUriPptList);
        }
        else if (getIntent().getParcelableArrayListExtra("multipleDoc")!= null) {
            receivedUriDOCList = getIntent().getParcelableArrayListExtra("multipleDoc");
            receivedUriDOCListPaths= getPathsFromUris(receivedUriDOCList);
        }
        else if (getIntent().getParcelableArrayListExtra("multipleXls")!= null) {
            receivedUriXLSList = getIntent().getParcelableArrayListExtra("multipleXls");
            receivedUriXLSListPaths= getPathsFromUris(receivedUriXLSList);
        }
        else if (getIntent().getParcelableArrayListExtra("multipleTxt")!= null) {
            receivedUriTXTList = getIntent().getParcelableArrayListExtra("multipleTxt");
            receivedUriTXTListPaths= getPathsFromUris(receivedUriTXTList);
        }


        // Every School, AllTeacher, Route and House channel gets its own header text, but only the
        // first Grade channel does, so the Grade rows show under one heading. The order of the
        // channels is kept.
        channelWithHeader=new ArrayList<>();
        int flagGradeEnabled = 0;
        for (Channel channel : channels) {

            if(channel.getType().equals("School")){
                channel.setHeaderText("School");
                // Long-click is set again on each matching channel, so the last School,
                // AllTeacher, Grade-header, Route or House channel in the list decides whether the
                // list is long-clickable.
                listview.setLongClickable(false);
            }
            else if(channel.getType().equals("AllTeacher")){
                channel.setHeaderText("AllTeacher");
                listview.setLongClickable(false);
            }
            else if(channel.getType().equals("Grade")&& flagGradeEnabled ==0){
                listview.setLongClickable(true);
                channel.setHeaderText("Grade");
                flagGradeEnabled =1;
            }
            else if(channel.getType().equals("Route")){
                channel.setHeaderText("Route");
                listview.setLongClickable(false);
            }
            else if(channel.getType().equals("House")){
                channel.setHeaderText("House");
                listview.setLongClickable(false);
            }

            channelWithHeader.add(channel);


        }
        channels=channelWithHeader;
        channelAdapter = new ChannelsAdapter(context,R.layout.channel_list_item,channels);
        listview.setAdapter(channelAdapter);


        // A tap opens a bottom sheet of message kinds for the tapped channel; each kind maps to a
        // tab index for the composer: News is 0, Alert is 1, Homework is 2.
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, View view, final int position, long id) {

                if (multiSelectionEnabled) {
                    // Item clicks are ignored while multi-selection is active
                } else {
                    // Open modal bottom sheet
                    View view1 = getLayoutInflater().inflate(R.layout.modal_bottomsheet, null);

                    // A new sheet and new button views are made on every tap and written into the
                    // shared fields, so the listeners below always act on the latest sheet.
                    dialog = new BottomSheetDialog(context);

                    dialog.setContentView(view1);
                    // The sheet can't be dismissed by tapping outside or pressing back, so the
                    // user has to pick a kind or press Cancel.
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setCancelable(false);


                    btnCancel = view1.findViewById(R.id.btnCancel);
                    btnNews = view1.findViewById(R.id.btnNews);
                    btnAlert = view1.findViewById(R.id.btnAlert);
                    btnHomework = view1.findViewById(R.id.btnHomework);

                    Channel channel = (Channel) parent.getItemAtPosition(position);

                    // Homework is offered only for Grade channels; for School, House, Route and
                    // the others the button is removed.
                    if (!channel.getType().equals("Grade")) {
                        btnHomework.setVisibility(View.GONE);

                    }

                    btnNews.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.cancel();

                            callActivity(parent, position, 0, subType);
                        }
                    });


                    btnAlert.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.cancel();
                            callActivity(parent, position, 1, subType);
                        }
                    });

                    btnHomework.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.cancel();
                            // With this module enabled, the user first chooses between Worksheet
                            // and Assignment in a dialog that calls callActivity itself. Without
                            // it, the homework goes out as "Worksheet" at once.
                            if (Common.INSTANCE.checkModule(context, "EURO73", loggedInUserId)) {
                                selectSubTypeForHomeConnect(true, parent, position);
                            } else {
                                subType = "Worksheet";
                                callActivity(parent, position, 2, subType);
                            }


                        }
                    });
                    btnCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.cancel();
                        }
                    });

                    dialog.show();
                }

            }
        });

        // Refreshes the database copy from the server; onResume will request it again right after
        // creation.
        loadChannels();
    }

    /**
     * Builds the composer intent from the channel at the tapped position and the file paths stored
     * by onCreate, then starts it and closes this screen. Only the first URI field that is
     * non-null picks the extra key. Because onCreate fills at most one type, at most one path list
     * is sent, and none if the launch carried no file.
     */
    public void callActivity(AdapterView<?> parent, int position, int tab, String subType) {
        Channel channel = (Channel) parent.getItemAtPosition(position);
        Intent channelcrtintent = new Intent(context, ExternalShareChannelMsgCreateActivity.class);
        if (receivedUriImg != null) {
            channelcrtintent.putStringArrayListExtra("multipleImages", receivedUriImgListPaths);
        }else if (receivedUriPdf != null) {
            channelcrtintent.putStringArrayListExtra("multiplePdfs", receivedUriPdfListPaths);
        }else if (receivedUriAudio != null) {
            channelcrtintent.putStringArrayListExtra("multipleAudios", receivedUriAudioListPaths);
        }else if (receivedUriDOC != null) {
            channelcrtintent.putStringArrayListExtra("multipleDoc", receivedUriDOCListPaths);
        }else if (receivedUriPPT != null) {
            channelcrtintent.putStringArrayListExtra("multiplePpt", receivedUriPptListPaths);
        }else if (receivedUriXLS != null) {
            channelcrtintent.putStringArrayListExtra("multipleXls", receivedUriXLSListPaths);
        }else if (receivedUriTXT != null) {
            channelcrtintent.putStringArrayListExtra("multipleTxt", receivedUriTXTListPaths);
        }else if (receivedUriImgList != null) {
            channelcrtintent.putStringArrayListExtra("multipleImages", receivedUriImgListPaths);
        }else if (receivedUriPdfList != null) {
            channelcrtintent.putStringArrayListExtra("multiplePdfs", receivedUriPdfListPaths);
        }else if (receivedUriAudioList != null) {
            channelcrtintent.putStringArrayListExtra("multipleAudios", receivedUriAudioListPaths);
        }else if (receivedUriDOCList != null) {
            channelcrtintent.putStringArrayListExtra("multipleDoc", receivedUriDOCListPaths);
        }else if (receivedUriXLSList != null) {
            channelcrtintent.putStringArrayListExtra("multipleXls", receivedUriXLSListPaths);
        }else if (receivedUriPptList != null) {
            channelcrtintent.putStringArrayListExtra("multiplePpt", receivedUriPptListPaths);
        }else if (receivedUriTXTList != null) {
            channelcrtintent.putStringArrayListExtra("multipleTxt", receivedUriTXTListPaths);
        }
        // TAB is 0, 1 or 2 as picked in the bottom sheet. The channel is sent as a Gson JSON
        // string, and SubType may be null.
        channelcrtintent.putExtra("TAB", tab);
        channelcrtintent.putExtra("CHANNEL", gson.toJson(channel));
        channelcrtintent.putExtra("SubType", subType);
        // A stored selection is used as an index into the user's academic-year list. Otherwise
        // every year flagged as current is written, so if several are flagged the last one wins,
        // and if none is flagged no year is sent.
        if (AppRennonor.getSelectedAcademicYear() != null) {
            channelcrtintent.putExtra("academic_year", userResponse.getAcademicYears().get(AppRennonor.getSelectedAcademicYear()).getId());
        } else {
            for (UserResponse.AcademicYears academicYear : userResponse.getAcademicYears()) {
                if (academicYear.isCurrentYear()) {
                    channelcrtintent.putExtra("academic_year", academicYear.getId());

                }
            }
        }
        // Both branches start the composer and finish this activity; the forwarded message is
        // added only when one came in.
        if (message != null) {
            channelcrtintent.putExtra("forword", message);
            startActivity(channelcrtintent);
            finish();
        } else {
            startActivity(channelcrtintent);
            finish();
        }
    }

    /**
     * Inflates the same bottom-sheet layout as the item-click handler and stores its buttons in
     * the shared fields, without wiring any listeners.
     */
    private void init_modal_bottomsheet() {
        View view = getLayoutInflater().inflate(R.layout.modal_bottomsheet, null);

        dialog = new BottomSheetDialog(this);
        dialog.setContentView(view);

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        btnCancel = view.findViewById(R.id.btnCancel);
        btnNews = view.findViewById(R.id.btnNews);
        btnAlert = view.findViewById(R.id.btnAlert);
        btnHomework = view.findViewById(R.id.btnHomework);
    }

    /**
     * Toggles selection only for Grade channels; taps on other types change nothing. The action
     * mode opens on the first selection and closes when the count drops back to zero, and its
     * title shows the count, for example "2 selected".
     */
    private void onListItemCheck(final int mPosition) {

        Channel channel = channels.get(mPosition);

        if (channel.getType().equals("Grade")) {
            channelAdapter.toggleSelection(mPosition);
        /* Here we are checking selected item count,
        /* If it is greater than 0, will start
        /* contextual action*/
            boolean hasCheckedItems = channelAdapter.getSelectedCount() > 0;

            if (hasCheckedItems && mActionMode == null)
                // there are some selected items, start the actionMode
                mActionMode = startActionMode(new ActionModeCallback());
            else if (!hasCheckedItems && mActionMode != null)
                // there no selected items, finish the actionMode
                mActionMode.finish();

            if (mActionMode != null)
                // set action mode title on item selection
                mActionMode.setTitle(channelAdapter.getSelectedCount() + " "
                        + getResources().getString(R.string.selected));
        }
    }

    /**
     * Fetches the channel list as a JSON array, saves it to the local database, rebuilds the
     * headers and installs a new adapter. Nothing changes when the response body is null.
     */
    private void loadChannels() {
        new GetDataFromServer(new IAsyncTaskCompleteListener<ResponseData>() {
            @Override
            public void OnTaskSuccess(ResponseData data, int reqCode) {

                if (data.getResponse() != null) {
                    Type listType = new TypeToken<List<Channel>>() {
                    }.getType();
                    // Gson parses the response into a List of Channel objects through the
                    // TypeToken, so the server payload has to be a JSON array of channel objects.
                    channels = gson.fromJson(data.getResponse(), listType);
                    db.addChannels(channels);

                    //Classifying channels by type
                    channelWithHeader = new ArrayList<>();
                    // Unlike the first pass in onCreate, School is the only type whose every
                    // channel gets a header; Grade, House and Route are marked only on their first
                    // channel, and AllTeacher gets none here.
                    boolean headerVisibleGrade = false;
                    boolean headerVisibleHouse = false;
                    boolean headerVisibleRoute = false;
                    for (Channel channel : channels) {
                        if (channel.getType().equals("School")) {
                            channel.setHeaderText("School");
                        } else if (channel.getType().equals("Grade") && !headerVisibleGrade ) {
                            channel.setHeaderText("Grade");
                            headerVisibleGrade = true;
                        } else if (channel.getType().equals("House") && !headerVisibleHouse) {
                            channel.setHeaderText("House");
                            headerVisibleHouse = true;
                        } else if (channel.getType().equals("Route") && !headerVisibleRoute) {
                            channel.setHeaderText("Route");
                            headerVisibleRoute = true;
                        }
                        channelWithHeader.add(channel);
                    }

                    /***** Making AllTeacher channel visibility to second position ****/
                    if (channelWithHeader.size() > 1 && channelWithHeader.get(0).getType().equals("AllTeacher")) {
                        Collections.swap(channelWithHeader, 0, 1);
                    }
                    channels = channelWithHeader;
                    channelAdapter = new ChannelsAdapter(context, R.layout.channel_list_item, channels);
                    listview.setAdapter(channelAdapter);
                    visibleProgressBar(false);
                }
            }

            @Override
            public void OnTaskError(ResponseData data, int reqCode) {
            }
        }, 2, 1).InitialiseRequest(ExternalShareChannelListActivity.this, "https://api.service.example/channels", null, loggedInUserId);

        // Dismisses the dialog opened by the refresh action as soon as the request is issued; the
        // request's own callback runs later.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    /**
     * Runs after onCreate on first start and each time the activity comes back to the foreground,
     * so the channel list is fetched again every time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadChannels();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.external_share_channel_menu, menu);

        // When this module is enabled, the help entry is hidden; the calendar entry is always
        // hidden.
        if (Common.INSTANCE.checkModule(context, "EURO73", loggedInUserId)) {
            menu.findItem(R.id.action_help).setVisible(false);
        }

        menu.findItem(R.id.action_calendar).setVisible(false);

        UserPreferenceManager preferenceManager = UserPreferenceManager.Companion.forUser(loggedInUserId,context);

        // With the approval module on, admin-type roles keep every approval entry and make the
        // More item visible, teachers lose only Approve, and subAdmin and user roles lose all
        // three approval entries. Other roles keep the menu as inflated. With the module off, all
        // three approval entries are hidden for everyone.
        if (Common.INSTANCE.checkModule(context, "G7W64J", loggedInUserId)) {
            if (preferenceManager.getUserRole().equalsIgnoreCase("branchAdmin") || preferenceManager.getUserRole().equalsIgnoreCase("principal")
                    || preferenceManager.getUserRole().equalsIgnoreCase("coordinator")) {
                menu.findItem(R.id.navMore).setVisible(true);
            } else if (preferenceManager.getUserRole().equalsIgnoreCase("teacher")) {
                menu.findItem(R.id.action_approve).setVisible(false);
            } else if (preferenceManager.getUserRole().equalsIgnoreCase("subAdmin") || preferenceManager.getUserRole().equalsIgnoreCase("user")) {
                menu.findItem(R.id.action_pending_approval).setVisible(false);
                menu.findItem(R.id.action_approve).setVisible(false);
                menu.findItem(R.id.action_reject).setVisible(false);
            }
        } else {
            menu.findItem(R.id.action_pending_approval).setVisible(false);
            menu.findItem(R.id.action_approve).setVisible(false);
            menu.findItem(R.id.action_reject).setVisible(false);
        }


        // Associate searchable configuration with the SearchView
        SearchManager searchManager =
                (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        searchView =
                (SearchView) searchItem.getActionView();
        // The search item may have no action view; in that case no filtering is wired up.
        if (searchView != null) {



            searchView.setSearchableInfo(
                    searchManager.getSearchableInfo(getComponentName()));

            // listening to search query text change
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextChange(String query) {
                    // filter the list as the query changes
                    refreshList(query);
                    return true;
                }

                @Override
                public boolean onQueryTextSubmit(String query) {
                    return true;
                }
            });
        }

        return true;
    }

    /**
     * Keeps the channels whose name contains the query, ignoring case, and shows them through a
     * new adapter; for example "gr" keeps "Grade 5A". The filter always runs on the full channels
     * list, not on the last result, so editing the query recalculates from scratch.
     */
    public void refreshList(String text) {
        if (channels != null) {
            channelFinal = new ArrayList<>();
            for (Channel msg : channels) {
                if (msg.getName().toLowerCase().contains(text.toLowerCase())) {
                    channelFinal.add(msg);
                }
            }
            channelAdapter = new ChannelsAdapter(context, R.layout.channel_list_item, channelFinal);
            listview.setAdapter(channelAdapter);
            channelAdapter.notifyDataSetChanged();

        }
        if (text == null && text.equals("")) {

            channelAdapter = new ChannelsAdapter(context, R.layout.channel_list_item, channels);
            listview.setAdapter(channelAdapter);
            channelAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        // Only the refresh action shows a blocking progress dialog; loadChannels dismisses it.
        if (id == R.id.action_calendar) {
            getAcademicYear();
            return true;
        } else if (id == R.id.action_refresh) {
            progressDialog = ProgressDialog.show(context, "", context.getResources().getString(R.string.loading_please_wait));
            visibleProgressBar(true);
            loadChannels();
            return true;
        } else if (id == R.id.action_pending_approval) {
            Intent intent = new Intent(context, ChannelApprovalPendingActivity.class);
            startActivity(intent);
        } else if (id == R.id.action_approve) {
            Intent intent = new Intent(context, ChannelApprovalRejectActivity.class);
            intent.putExtra("all_approval_reject", true);
            startActivity(intent);
        } else if (id == R.id.action_reject) {
            Intent intent = new Intent(context, ChannelApprovalRejectActivity.class);
            intent.putExtra("all_approval_reject", false);
            startActivity(intent);
        } else if (id == android.R.id.home) {
            finish();
        } else if (id == R.id.action_help) {
            Common.INSTANCE.navigateToHelp(context, "https://www.youtube.com/watch?v=K_6WjHk7imE");
        }
        // Every selection is reported as handled, including ids that match none of the branches.
        return true;
    }

    /**
     * Shows a single-choice list of academic-year labels. Preselection goes to the current year
     * unless a stored selection exists, which takes priority. For example, with three years, the
     * second current and nothing stored, the second is checked; with index 2 stored, the third is.
     * With neither, -1 leaves nothing checked.
     */
    public void getAcademicYear() {
        items = new String[userResponse.getAcademicYears().size()];
        int academic = -1;
        for (int i = 0; i < userResponse.getAcademicYears().size(); i++) {
            UserResponse.AcademicYears year = userResponse.getAcademicYears().get(i);
            items[i] = year.getLabel();

            if (year.isCurrentYear()) {
                academic = i;
            }
            if (AppRennonor.getSelectedAcademicYear() != null) {
                academic = AppRennonor.getSelectedAcademicYear();
            }
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(ExternalShareChannelListActivity.this);
        builder.setTitle(context.getResources().getString(R.string.select_an_academic_year));
        builder.setSingleChoiceItems(items, academic, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                // Stores only the picked index and does not reload anything; callActivity reads
                // this index the next time it builds the academic_year extra.
                AppRennonor.setSelectedAcademicYear(item);

                dialog.dismiss();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Hides the More menu item while loading and shows it again afterwards; the null check covers
     * the case where that item hasn't been stored.
     */
    private void visibleProgressBar(boolean isDisplay) {
        setSupportProgressBarIndeterminateVisibility(isDisplay);
        if (navMore != null)
            navMore.setVisible(!isDisplay);
    }

    //------- user HomeConnect module as child add for parent for subtype ---------//

    public void selectSubTypeForHomeConnect(boolean isSend, AdapterView<?> parent, int position) {
        // Defaults subType to Worksheet before the dialog shows, so it holds a value even while
        // the user is still choosing.
        subType = "Worksheet";
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.channel_subtype_dialog, null);
        dialogBuilder.setView(view);
        worksheet = view.findViewById(R.id.worksheet);
        assignment = view.findViewById(R.id.assignment);
        TextView headerText = view.findViewById(R.id.headerText);
        Button cancelBtn = view.findViewById(R.id.cancelBtn);
        Button okBtn = view.findViewById(R.id.okBtn);
        FontUtils.setFont(context, headerText, FontUtils.MYRIADPRO_REGULAR, FontUtils.FONT_SIZE_LARGE);
        FontUtils.setFont(context, worksheet, FontUtils.MYRIADPRO_REGULAR, FontUtils.FONT_SIZE);
        FontUtils.setFont(context, assignment, FontUtils.MYRIADPRO_REGULAR, FontUtils.FONT_SIZE);
        FontUtils.setFont(context, cancelBtn, FontUtils.MYRIADPRO_REGULAR, FontUtils.FONT_SIZE);
        FontUtils.setFont(context, okBtn, FontUtils.MYRIADPRO_REGULAR, FontUtils.FONT_SIZE);


        // Makes the two radio buttons mutually exclusive: when one becomes checked, the other is
        // set unchecked. That nested change re-enters with isChecked false and stops there.
        CompoundButton.OnCheckedChangeListener onChangeListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    worksheet.setChecked(worksheet == buttonView);
                    assignment.setChecked(assignment == buttonView);
                }
            }
        };
        worksheet.setOnCheckedChangeListener(onChangeListener);
        assignment.setOnCheckedChangeListener(onChangeListener);

        //finally creating the alert dialog and displaying it
        final AlertDialog alertDialog = dialogBuilder.create();

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel clears subType, so a later News or Alert tap sends a null sub-type.
                subType = null;
                alertDialog.dismiss();
            }
        });
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If Worksheet isn't checked the choice is Assignment, even when neither button
                // was touched.
                if (worksheet.isChecked()) {
                    subType = "Worksheet";
                } else {
                    subType = "Assignment";
                }
                // Only when isSend is true does OK close the dialog and open the composer on the
                // homework tab; otherwise it just records the choice.
                if (isSend) {
                    alertDialog.dismiss();
                    callActivity(parent, position, 2, subType);
                }
            }
        });
        alertDialog.show();
    }

    /**
     * Drives the multi-select action bar: it shows a Next action, then on Next collects the
     * selected channels into one send and clears the selection when the mode ends.
     */
    private class ActionModeCallback implements ActionMode.Callback {

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            // The shared menu includes an update action that isn't used here, so it is hidden.
            mode.getMenuInflater().inflate(R.menu.menu_next_update, menu);

            MenuItem update = menu.findItem(R.id.action_update);
            if (update != null)
                update.setVisible(false);

            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return false; // nothing to do
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            switch (item.getItemId()) {
                case android.R.id.home:
                    break;
                case R.id.action_next:
                    // retrieve selected items and print them out
                    SparseBooleanArray selected = channelAdapter.getSelectedIds();
                    final ArrayList selectedChannel = new ArrayList();
                    for (int i = 0; i < selected.size(); i++) {
                        if (selected.valueAt(i)) {
                            Channel selecteditem = channelAdapter.getItem(selected.keyAt(i));
                            selectedChannel.add(selecteditem);
                        }
                    }
                    Logger.logger("selectedChannel =" + new Gson().toJson(selectedChannel));

                    if (selectedChannel.size() > 0) {
                        Intent intent = new Intent(context, ExternalShareChannelMsgCreateActivity.class);
                        // The multi-channel send passes the raw single-file URI string for image,
                        // PDF or audio only, unlike callActivity, which passes resolved path
                        // lists.
                        if (receivedUriImg != null) {
                            intent.putExtra("Image", receivedUriImg.toString());
                        }else if (receivedUriPdf != null) {
                            intent.putExtra("PDF", receivedUriPdf.toString());
                        }else if (receivedUriAudio != null) {
                            intent.putExtra("Audio", receivedUriAudio.toString());
                        }
                        // All chosen channels go as one Gson JSON array under channel_list instead
                        // of the single CHANNEL extra.
                        intent.putExtra("channel_list", new Gson().toJson(selectedChannel));
                        startActivity(intent);
                        finish();

                    } else {
                        Toast.makeText(context, context.getResources().getString(R.string.please_select_atleast_one_child), Toast.LENGTH_SHORT).show();
                    }

                    break;
            }

            // close action mode
            mode.finish();
            return false;
        }

        /**
         * Runs however the mode ends; it clears the adapter's selection and resets both state
         * fields so the next selection starts a new action mode.
         */
        @Override
        public void onDestroyActionMode(ActionMode mode) {
            channelAdapter.removeSelection();
            mActionMode = null;
            multiSelectionEnabled = false;
        }

    }

    /**
     * Turns each content URI into a file-system path with FileUtils. A URI that can't be resolved
     * throws, is caught and left out, so the result can be shorter than the input: three URIs with
     * the second unresolvable give two paths.
     */
    private ArrayList<String>  getPathsFromUris(ArrayList<Uri> uris){
        ArrayList<String> paths=new ArrayList<>();
        for (int index=0;index<uris.size();index++) {
            String path = null;

            try {
                // If getPath returns null, the File constructor throws a NullPointerException,
                // which the catch below handles as a skipped entry.
                File file = new File(FileUtils.getPath(context, uris.get(index)));
                path = file.getPath();
                paths.add(path);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Gson gson = new Gson();
        String jsonString = gson.toJson(paths);
        // The resolved path list is logged as a JSON array for debugging; the return value is the
        // same list.
        Log.d("receivedUri",jsonString);
        return paths;
    }

}
