/*
 * Shows the user's noticeboard channels. It first fills the list from the local database, then
 * replaces it with the server list each time loadChannels succeeds, which happens from onCreate,
 * onResume and the refresh action. Tapping a channel opens ChannelActivity with the channel as
 * JSON and an academic year id; if the intent carried a forwarded message, that message goes along
 * and this screen closes. Roles other than "user" can long-press "Grade" channels to start a
 * contextual ActionMode whose next action sends the selected channels to CreateNoticeActivity. The
 * channels field and channelAdapter are shared by the click, long-click and selection code, and
 * each load or filter swaps in a new adapter.
 */
package com.rennonor.SchoolDiary.activity.v2;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rennonor.SchoolDiary.AppRennonor;
import com.rennonor.SchoolDiary.R;
import com.rennonor.SchoolDiary.UserPreferenceManager;
import com.rennonor.SchoolDiary.activity.BaseActivity;
import com.rennonor.SchoolDiary.activity.ChannelUniversalSearch;
import com.rennonor.SchoolDiary.activity.v3.CreateNoticeActivity;
import com.rennonor.SchoolDiary.adapter.ChannelsAdapter;
import com.rennonor.SchoolDiary.async.GetDataFromServer;
import com.rennonor.SchoolDiary.listener.IAsyncTaskCompleteListener;
import com.rennonor.SchoolDiary.pojo.Channel;
import com.rennonor.SchoolDiary.pojo.ChannelMessage;
import com.rennonor.SchoolDiary.pojo.ResponseData;
import com.rennonor.SchoolDiary.pojo.UserResponse;
import com.rennonor.SchoolDiary.util.ChannelSortUtil;
import com.rennonor.SchoolDiary.util.Common;
import com.rennonor.SchoolDiary.util.Constants;
import com.rennonor.SchoolDiary.util.Dialogs;
import com.rennonor.SchoolDiary.util.Logger;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ChannelListActivity extends BaseActivity implements ChannelsAdapter.Listener {
    private ListView listview;
    private Gson gson = new Gson();
    private ChannelsAdapter channelAdapter;
    /**
     * List currently given to the adapter after each load; click and long-click positions are
     * looked up in it with channels.get(position).
     */
    private ArrayList<Channel> channels;
    private ArrayList<Channel> channelWithHeader;
    /**
     * Result of the last refreshList filter; it is shown by its own adapter while channels itself
     * stays unfiltered.
     */
    private ArrayList<Channel> channelFinal;
    private Context context;
    private MenuItem navMore;
    private SearchView searchView;
    UserResponse userResponse;
    AppRennonor appRennonor;
    /**
     * Academic year labels for the single-choice dialog, in the same order as
     * userResponse.getAcademicYears(), so a dialog position is also an index into that list.
     */
    String[] items;
    /**
     * Message passed in under the "forword" extra; when it is non-null, opening a channel forwards
     * it and closes this screen.
     */
    private ChannelMessage message;
    /**
     * Created only by the refresh action; both callbacks of loadChannels dismiss it if it is
     * showing.
     */
    private ProgressDialog progressDialog;

    /**
     * Non-null while the contextual selection bar is shown; onDestroyActionMode sets it back to
     * null.
     */
    private ActionMode mActionMode;

    /**
     * Set by a long press on a Grade channel and cleared when the action mode is destroyed; while
     * true, taps toggle selection instead of opening a channel.
     */
    protected boolean multiSelectionEnabled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_grade_child_activity);
        context = this;

        appRennonor = (AppRennonor) getApplicationContext();
        // Current user profile; its academic years supply the id put on the channel intent and the
        // labels for the year dialog.
        userResponse = UserPreferenceManager.Companion.forUser(loggedInUserId, context).getCurrentUser();
        message = (ChannelMessage) getIntent().getSerializableExtra("forword");
        listview = (ListView) findViewById(R.id.listChild);
        EditText searchBar = (EditText) findViewById(R.id.searchBar);
       searchBar.setVisibility(View.GONE);

        //action bar
        Common.INSTANCE.showActionBar(ChannelListActivity.this, getResources().getString(R.string.noticeboard), null);
        //Render the channels stored in the local DB until the service call returns
        channels = db.getChannels();
        channelWithHeader = ChannelSortUtil.INSTANCE.sort(channels,listview);
        Logger.logger("channelWithHeaderDB = " + new Gson().toJson(channelWithHeader));
        // The sorted list replaces channels so that adapter positions and channels.get(position)
        // point at the same entries.
        channels = channelWithHeader;
        channelAdapter = new ChannelsAdapter(context, R.layout.channel_list_item, channels);
        channelAdapter.setListener(this);
        listview.setAdapter(channelAdapter);

        //Open the selected channel, or toggle its selection in multi-selection mode
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // In multi-selection mode a tap only toggles the row, so further channels can be
                // added to or removed from the selection.
                if (multiSelectionEnabled) {
                    onListItemCheck(position);
                } else {
                    Channel channel = (Channel) adapterView.getItemAtPosition(position);
                    Logger.logger("Position = " + gson.toJson(channel));
                    Intent channelActivity = new Intent(context, ChannelActivity.class);
                    channelActivity.putExtra("CHANNEL", gson.toJson(channel));

                    // The stored selection is an index into getAcademicYears(), because
                    // getAcademicYear saves the dialog position; e.g. a stored 1 sends the id of
                    // the second year. Without a stored selection, the loop sends the year flagged
                    // as current, the last one if several are flagged, and no extra if none is.
                    if (AppRennonor.getSelectedAcademicYear() != null) {
                        UserResponse.AcademicYears academicYears = userResponse.getAcademicYears().get(AppRennonor.getSelectedAcademicYear().intValue());
                        channelActivity.putExtra("academic_year", academicYears.getId());
                    } else {
                        for (UserResponse.AcademicYears academicYear : userResponse.getAcademicYears()) {
                            if (academicYear.isCurrentYear()) {
                                channelActivity.putExtra("academic_year", academicYear.getId());
                            }
                        }

                    }
                    // When forwarding, finish() removes this picker from the back stack once the
                    // channel screen is started.
                    if (message != null) {
                        channelActivity.putExtra("forword", message);
                        startActivity(channelActivity);
                        finish();
                    } else {
                        startActivity(channelActivity);
                    }
                }
            }
        });

        UserPreferenceManager userPreferenceManager = UserPreferenceManager.Companion.forUser(loggedInUserId, context);
        if (userPreferenceManager.getUserRole() != null) {
            // The long-press listener is registered only when the role is known and is not "user"
            // (case-insensitive); for other users a long press does nothing here.
            if (!userPreferenceManager.getUserRole().equalsIgnoreCase("user")) {
                listview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                    @Override
                    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
                        // Returning true consumes the long press even for non-Grade rows, so it is
                        // not followed by a normal item click.
                        if (channels.get(position).getType().equals("Grade")) {
                            multiSelectionEnabled = true;
                            onListItemCheck(position);
                        }
                        return true;
                    }
                });
            }

        }


        loadChannels();

    }

    /**
     * Toggles only Grade channels. The first selection starts the action mode, deselecting the
     * last one finishes it, and the title shows the count, e.g. "2 selected" after two rows are
     * checked.
     */
    private void onListItemCheck(int position) {
        if (channels.get(position).getType().equals("Grade")) {
            channelAdapter.toggleSelection(position);

            boolean hasCheckedItems = channelAdapter.getSelectedCount() > 0;

            if (hasCheckedItems && mActionMode == null)
                // there are some selected items, start the actionMode
                mActionMode = this.startActionMode(new ChannelListActivity.ActionModeCallback());
            else if (!hasCheckedItems && mActionMode != null)
                // there no selected items, finish the actionMode
                mActionMode.finish();

            if (mActionMode != null)
                mActionMode.setTitle(channelAdapter.getSelectedCount() + " " + getResources().getString(R.string.selected));
        }
    }

    /**
     * Contextual bar shown while channels are selected; its next action turns the selection into a
     * notice and its teardown resets the selection state.
     */
    private class ActionModeCallback implements ActionMode.Callback {

        @Override
        public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
            // inflate contextual menu
            actionMode.getMenuInflater().inflate(R.menu.menu_next_update, menu);
            MenuItem menuItem = menu.findItem(R.id.action_update);
            // the update action is not used here
            if (menuItem != null)
                menuItem.setVisible(false);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
            // Nothing in the menu changes after creation, so false reports that no update was
            // made.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
            switch (menuItem.getItemId()) {
                case android.R.id.home:
                    break;
                case R.id.action_next:
                    // Keys are adapter positions and values say whether the row is still checked,
                    // so entries that were toggled off are skipped.
                    SparseBooleanArray selectedItems = channelAdapter.getSelectedIds();
                    ArrayList <Channel> selectedChannel = new ArrayList<>();
                    // Captures all selected ids with a loop
                    for (int i = 0; i < selectedItems.size(); i++) {
                        if (selectedItems.valueAt(i)) {
                            Channel selecteditem = channelAdapter.getItem(selectedItems.keyAt(i));
                            // Collect the selected items following the ids
                            selectedChannel.add(selecteditem);
                        }
                    }
                    Logger.logger("selectedChannel ="+new Gson().toJson(selectedChannel));
                    // An empty selection shows a toast instead of opening the notice screen.
                    if (selectedChannel.size()>0) {
                        Intent createNotice = new Intent(context, CreateNoticeActivity.class);
                        createNotice.putExtra("channel_list", new Gson().toJson(selectedChannel));
                        Logger.logger("selectedChannel 1="+new Gson().toJson(selectedChannel));
                        startActivity(createNotice);
                    }else{
                        Toast.makeText(context,getResources().getString(R.string.please_select_atleast_one_child),Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
            // Every item click ends the mode, which via onDestroyActionMode clears the selection
            // and turns off multi-selection.
            actionMode.finish();
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode actionMode) {
            channelAdapter.removeSelection();
            mActionMode = null;
            multiSelectionEnabled = false;
        }
    }

    /**
     * Fetches the channel list and, on a response body, parses it, saves it to the database, sorts
     * it and installs a new adapter. A null body leaves the current list and the progress
     * indicator unchanged.
     */
    private void loadChannels() {
        GetDataFromServer getDataFromServer = new GetDataFromServer(new IAsyncTaskCompleteListener<ResponseData>() {
            @Override
            public void OnTaskSuccess(ResponseData responseObject, int requestCode) {
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                if (responseObject.getResponse() != null) {
                    // A TypeToken is needed because List<Channel> loses its element type at
                    // runtime; Gson builds an ArrayList for a List target, which makes the cast
                    // hold.
                    Type listType = new TypeToken<List<Channel>>() {
                    }.getType();
                    channels = (ArrayList<Channel>) gson.fromJson(responseObject.getResponse(), listType);
                    // Saving the server list lets the next onCreate show it from the database
                    // before the request returns.
                    db.addChannels(channels);
                    channelWithHeader = ChannelSortUtil.INSTANCE.sortList(channels, false);
                    Logger.logger("channelWithHeaderAPI = " + new Gson().toJson(channelWithHeader));
                    // The sorted list may be empty here. An "AllTeacher" first
                    // entry is swapped with the one after it, if any, e.g. [AllTeacher, Grade A,
                    // ...] becomes [Grade A, AllTeacher, ...].
                    String channelType = channelWithHeader.isEmpty() ? null : channelWithHeader.get(0).getType();
                    if ("AllTeacher".equals(channelType) && channelWithHeader.size() > 1) {
                        Collections.swap(channelWithHeader, 0, 1);
                    }
                    channels = channelWithHeader;
                    // A new adapter is built from the reordered list so the rows match channels
                    // again.
                    channelAdapter = new ChannelsAdapter(context, R.layout.channel_list_item, channels);
                    channelAdapter.setListener(ChannelListActivity.this);
                    listview.setAdapter(channelAdapter);

                   // The progress indicator is hidden only when a response body arrives;
                   // OnTaskError only dismisses the loading dialog.
                   visibleProgressBar(false);
                }
            }

            @Override
            public void OnTaskError(ResponseData responseObject, int requestCode) {
                // On failure only the loading dialog is closed; the list on screen stays as it
                // was.
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
            }
        }, 2, 1);
        getDataFromServer.InitialiseRequest(context, "https://api.noticeapp.example/channels", null, loggedInUserId);
    }

    /**
     * Called after onCreate as well, so the list is requested again every time the screen comes
     * back to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadChannels();
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_channel, menu);

        // The help item is hidden when the EURO73 module check passes or for the two Daycarez
        // flavors.
        if (Common.INSTANCE.checkModule(context, "EURO73", loggedInUserId) || Constants.APP_FLAVOR == Constants.AppFlavor.Daycarez || Constants.APP_FLAVOR == Constants.AppFlavor.Euro_Daycarez) {
            menu.findItem(R.id.action_help).setVisible(false);
        }
        menu.findItem(R.id.action_calendar).setVisible(false); //hide calender item not removed
        UserPreferenceManager userPreferenceManager = UserPreferenceManager.Companion.forUser(loggedInUserId, context);
        // With the G7W64J module, the approval items depend on role: branchAdmin, principal and
        // coordinator get navMore shown, teacher loses only approve, subAdmin and user lose all
        // three, and other roles keep the menu defaults. Without the module all three approval
        // items are hidden.
        if (Common.INSTANCE.checkModule(context, "G7W64J", loggedInUserId)) {
            if (userPreferenceManager.getUserRole().equalsIgnoreCase("branchAdmin") || userPreferenceManager.getUserRole().equalsIgnoreCase("principal") || userPreferenceManager.getUserRole().equalsIgnoreCase("coordinator")) {

                menu.findItem(R.id.navMore).setVisible(true);
            } else if (userPreferenceManager.getUserRole().equalsIgnoreCase("teacher")) {
                menu.findItem(R.id.action_approve).setVisible(false);
            } else if (userPreferenceManager.getUserRole().equalsIgnoreCase("subAdmin") || userPreferenceManager.getUserRole().equalsIgnoreCase("user")) {
                menu.findItem(R.id.action_pending_approval).setVisible(false);
                menu.findItem(R.id.action_approve).setVisible(false);
                menu.findItem(R.id.action_reject).setVisible(false);
            }
        } else {
            menu.findItem(R.id.action_pending_approval).setVisible(false);
            menu.findItem(R.id.action_approve).setVisible(false);
            menu.findItem(R.id.action_reject).setVisible(false);
        }
        return true;

    }

    /**
     * Keeps channels whose name contains the text, ignoring case; e.g. "gr" keeps "Grade 5" and
     * "Progress". Empty text matches every name in the loop, and the second block then shows the
     * unfiltered channels list itself rather than the copy.
     */
    public void refreshList(String newText) {
        if (channels != null) {
            channelFinal = new ArrayList<Channel>();
            for (Channel channel : channels) {
                if (channel.getName().toLowerCase().contains(newText.toLowerCase())) {
                    channelFinal.add(channel);
                }


            }
            channelAdapter = new ChannelsAdapter(context, R.layout.channel_list_item, channelFinal);
            channelAdapter.setListener(ChannelListActivity.this);
            listview.setAdapter(channelAdapter);
            channelAdapter.notifyDataSetChanged();
        }
        if (channels != null && (newText == null || newText.equals(""))) {
            channelAdapter = new ChannelsAdapter(context, R.layout.channel_list_item, channels);
            channelAdapter.setListener(ChannelListActivity.this);
            listview.setAdapter(channelAdapter);
            channelAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        int id = item.getItemId();

        // Every branch returns true, including ids not listed here.
        if (id == R.id.action_calendar) {
            getAcademicYear();
        } else if (id == R.id.action_refresh) {
            // The blocking dialog is closed by either callback of loadChannels.
            progressDialog = ProgressDialog.show(context, "", getResources().getString(R.string.loading_please_wait));
           visibleProgressBar(true);
            loadChannels();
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
        } else if (id == R.id.action_search) {
            Intent intent = new Intent(this, ChannelUniversalSearch.class);
            intent.putExtra("forUserId", loggedInUserId);
            startActivity(intent);
        } else if (id == R.id.action_help){
            Common.INSTANCE.navigateToHelp(context, "https://www.youtube.com/watch?v=K_6WjHk7imE");
        }
        return true;
    }

    /**
     * The preselected row is the last year flagged as current, but a stored selection overrides it
     * on every pass; if neither exists the index stays -1 and no row is checked. Picking a row
     * only stores the position and closes the dialog; the channel list is not reloaded.
     */
    public void getAcademicYear() {
        items = new String[userResponse.getAcademicYears().size()];
        int index = -1;
        for (int i = 0; i < userResponse.getAcademicYears().size(); i++) {
            UserResponse.AcademicYears academicYears = userResponse.getAcademicYears().get(i);
            items[i] = academicYears.getLabel();
            if (academicYears.isCurrentYear()) {
                index = i;
            }
            if (AppRennonor.getSelectedAcademicYear() != null) {
                index = AppRennonor.getSelectedAcademicYear();
            }
        }

        AlertDialog.Builder dialogSelectgrade = new AlertDialog.Builder(this);
        dialogSelectgrade.setTitle(context.getResources().getString(R.string.select_an_academic_year));
        dialogSelectgrade.setSingleChoiceItems(items, index, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                AppRennonor.setSelectedAcademicYear(i);
                dialogInterface.dismiss();
            }
        });


        AlertDialog alert = dialogSelectgrade.create();
        alert.show();
    }

    @Override
    public void vcIconClick(Long channelId) {
        loadVcUrl(channelId);
    }

    /**
     * Requests the virtual classroom link for one channel and opens it with an ACTION_VIEW intent.
     * The server base depends on the app flavor, and the channel id is appended as a query
     * parameter.
     */
    private void loadVcUrl(Long channelId) {
        GetDataFromServer getDataFromServer = new GetDataFromServer(new IAsyncTaskCompleteListener<ResponseData>() {
            @Override
            public void OnTaskSuccess(ResponseData responseObject, int requestCode) {
                 if (responseObject.getResponse() != null) {
                    try {
                         JSONObject jsonObject1 = new JSONObject(responseObject.getResponse());
                        // A body without a "message" key throws JSONException, which is caught and
                        // logged, so nothing is opened.
                        String vcUrl = jsonObject1.getString("message");
                        Logger.logger("Dev VcUrl :" + vcUrl);
                        Uri uri = Uri.parse(vcUrl);
                        Intent intent = new Intent (Intent.ACTION_VIEW, uri);
                        context.startActivity(intent);

                     } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void OnTaskError(ResponseData responseObject, int requestCode) {
                // Any request failure is reported as the meeting not being allowed, whatever its
                // cause.
                Dialogs.showDialogAlert(ChannelListActivity.this, getResources().getString(R.string.app_name),
                        getResources().getString(R.string.meeting_is_not_allowed), true);
            }
        }, 1, 1);
        String server;
        if (Constants.APP_FLAVOR == Constants.AppFlavor.School_Diary){
            server = "https://vc.noticeapp.example/";
        }
        else {
            server = "https://api.noticeapp.example/";
        }
        // Turns on the loader for this request; loadChannels instead relies on progressDialog,
        // which only the refresh action shows.
        getDataFromServer.setLoader(true);

        getDataFromServer.InitialiseRequest(context, server + "virtualclassroom?channelId=" + channelId, null, loggedInUserId);
    }

    /**
     * Shows or hides the indeterminate progress indicator and, when navMore has been set, hides it
     * while busy and shows it again afterwards.
     */
    private void visibleProgressBar(boolean visible) {
        setSupportProgressBarIndeterminateVisibility(visible);
        if (navMore != null) {
            navMore.setVisible(!visible);
        }
    }

}
