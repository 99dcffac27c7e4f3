/*
 * Lets a user write a message to one channel, or to several channels at once, and post it as text,
 * a recorded voice clip, camera or gallery images, or picked documents or audio files; a chosen
 * video is instead handed to a trimming screen. onCreate reads either a JSON channel list or a
 * single JSON channel from the intent, builds the shared ChannelMessage, and sets up tabs whose
 * position decides the message type. Each send path fills that one channelMessage (text, reply
 * flag, tag names, subtype, attachments), serialises it with Gson, posts it through
 * GetDataFromServer, and on success finishes with RESULT_OK. Picker and camera results come back
 * through onActivityResult by request code, and storage permission grants resume the interrupted
 * step in onRequestPermissionsResult. Voice recording is a small state machine over isRecording
 * and isRecordingFinish, driven by btnRecord.
 */
package com.rennonor.SchoolDiary.activity.v2;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rey.material.widget.RadioButton;
import com.rennonor.SchoolDiary.PreferenceManagerKt;
import com.rennonor.SchoolDiary.R;
import com.rennonor.SchoolDiary.UserPreferenceManager;
import com.rennonor.SchoolDiary.activity.BaseFragmentActivity;
import com.rennonor.SchoolDiary.activity.v3.TrimmerActivity;
import com.rennonor.SchoolDiary.adapter.ViewPagerAdapter;
import com.rennonor.SchoolDiary.async.GetDataFromServer;
import com.rennonor.SchoolDiary.datalayer.TagQueries;
import com.rennonor.SchoolDiary.dialogs.TagsBottomSheet;
import com.rennonor.SchoolDiary.fragments.ChannelFragment;
import com.rennonor.SchoolDiary.listener.IAsyncTaskCompleteListener;
import com.rennonor.SchoolDiary.pojo.Attachment;
import com.rennonor.SchoolDiary.pojo.AttachmentTag;
import com.rennonor.SchoolDiary.pojo.Channel;
import com.rennonor.SchoolDiary.pojo.ChannelMessage;
import com.rennonor.SchoolDiary.pojo.DocsDetails;
import com.rennonor.SchoolDiary.pojo.ResponseData;
import com.rennonor.SchoolDiary.pojo.TagType;
import com.rennonor.SchoolDiary.pojo.Tags;
import com.rennonor.SchoolDiary.util.BitmapUtils;
import com.rennonor.SchoolDiary.util.Common;
import com.rennonor.SchoolDiary.util.DateUtils;
import com.rennonor.SchoolDiary.util.FileUtils;
import com.rennonor.SchoolDiary.util.FontUtils;
import com.rennonor.SchoolDiary.util.IOUtils;
import com.rennonor.SchoolDiary.util.Logger;
import com.rennonor.SchoolDiary.util.StorageUtil;
import com.rennonor.SchoolDiary.view.CustomDialogClass;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as the click listener for the compose and record buttons, which onClick tells apart by view
 * id. It is also the TagsBottomSheet listener, whose onTagClicked toggles entries in assignedTags.
 */
public class ChannelMessageCreateActivity extends BaseFragmentActivity implements View.OnClickListener, TagsBottomSheet.Listener {

    /**
     * Request codes for startActivityForResult. onActivityResult switches on these together with
     * the literal codes 1 (camera), 6 (multiple images) and 7 (documents or audio files).
     */
    private static final int CAPTURE_VIDEO = 101;
    private static final int PICK_VIDEO_FROM_GALLERY = 200;
    public EditText edtMessage;
    RadioButton worksheet;
    RadioButton assignment;
    private LinearLayout lyCompose;
    private LinearLayout lyRecord;
    private Button btnRecord;
    private TextView txtTicTicTime;
    private MediaRecorder myRecorder;
    private Timer timerIncreasing;
    private Toolbar toolbar;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private ViewPagerAdapter adapter;
    private ChannelFragment homeworkFragment;
    private ChannelFragment noticeFragment;
    private ChannelFragment alertFragment;
    private Context context;
    private Gson gson = new Gson();
    /**
     * Permission request codes that onRequestPermissionsResult uses to resume the step that asked.
     * Code 0 restarts capture, 1 re-enters doRecording, 3 finishes camera image handling and 4
     * builds the document message.
     */
    private int PERMISSION_WRITE_EXTERNAL_STORAGE = 0;
    private int PERMISSION_RECORD_AUDIO = 1;
    private int PERMISSION_WRITE_EXTERNAL_STORAGE_IMAGE = 3;
    private int PERMISSION_WRITE_EXTERNAL_STORAGE_PDF = 4;
    /**
     * Subtype sent with homework messages. onCreate presets it to Worksheet when the EURO73 module
     * check fails, so those users never see the subtype dialog. Otherwise it stays null until
     * selectSubTypeForHomeConnect sets it.
     */
    String subType = null;
    /**
     * Tags toggled in the tag sheet by onTagClicked; getAssignedTagNames turns them into the
     * message's hashtags on each send.
     */
    private List<Tags> assignedTags = new ArrayList<>();
    private boolean isReplyEnabled = false;
    /**
     * The value setVisible compares against to show the record panel instead of the compose panel.
     */
    private static int AUDIO_VIEW = 1;
    /**
     * startMp3Recording sets recordedSoundFilePath for each new clip and clearRecording resets it
     * to null. imageFilePath holds the current camera or gallery image that btnSendImage sends.
     */
    private String recordedSoundFilePath, imageFilePath,pdfFilePath;
    /**
     * Recording state. Both false means idle; isRecording is true while capturing;
     * isRecordingFinish is true once a clip exists, and btnRecord then toggles preview playback
     * instead of recording.
     */
    private boolean isRecordingFinish = false, isRecording = false;
    private Counter counter;
    /**
     * Seconds of preview played so far. TimerIncreaseTask counts it up, and it is reset to 0
     * whenever playback or a recording stops.
     */
    int playbackSeconds = 0;
    Uri outputFileUri;
    /**
     * Message id placed in the refresh request so the server returns only messages newer than it.
     */
    private long newerthanId;
    private TagsBottomSheet bottomSheetFragment;
    private Channel channel;
    private ArrayList<Tags> allTags;
    /**
     * Files returned by the document multi-picker under request code 7; setPDFFile turns them into
     * attachments.
     */
    private List<DocsDetails> attachedFiles;
    /**
     * Starting tab index taken from the TAB extra. It stays 0 in multi-channel mode, where that
     * extra is not read.
     */
    private int selectedCount;
    private Uri mImgURI;
    /**
     * Single message object shared by every send path. Each path overwrites text, reply flag,
     * tags, subtype and attachments as needed before serialising it, so values from an earlier
     * attempt can remain in fields a path does not touch.
     */
    private ChannelMessage channelMessage;
    /**
     * JSON list of channels from the channel_list extra. Non-null means multi-channel mode, where
     * channel stays null.
     */
    private String multiStr;
    private CheckBox replyEnableButton;
    /**
     * MIME type given to every file of the next document pick. attachmentFunction or
     * attachmentAudioFunction sets it just before opening the picker.
     */
    private String multipleDocMimeType;
    private MediaPlayer mediaPlayer;
    /**
     * Set to true when the EURO73 module is on and passed to CustomDialogClass. Nothing in this
     * class sets it back to false.
     */
    private boolean isShow;
    /**
     * Pull-to-refresh handler handed to all three tab fragments.
     */
    private SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // In multi-channel mode channel is null, so there is no single channel to query and
            // the refresh is skipped.
            if (multiStr != null) {
                return;
            }
            // Asks for up to 20 messages of this channel newer than newerthanId. Success does not
            // merge them into the list; it calls refreshChannel, which closes the screen with
            // RESULT_OK. Errors are ignored.
            new GetDataFromServer(new IAsyncTaskCompleteListener<ResponseData>() {
                @Override
                public void OnTaskSuccess(ResponseData responseData, int requestType) {
                    refreshChannel();
                }

                @Override
                public void OnTaskError(ResponseData responseData,
                                        int requestType) {

                }
            }, 1, 1).InitialiseRequest(context, "https://api.backend.example/channelMessages/" + channel.getChannelId() + "/newerThan/" + newerthanId + "?limit=20", null, loggedInUserId);
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = ChannelMessageCreateActivity.this;
        setContentView(R.layout.channel_activity);
        toolbar = findViewById(R.id.toolbar);
        viewPager = findViewById(R.id.viewPager);

        List<Long> channels = new ArrayList<>();
        // A non-null channel_list extra selects multi-channel mode. Otherwise the CHANNEL extra is
        // read as one channel in JSON form.
        multiStr = getIntent().getStringExtra("channel_list");
        channelMessage = new ChannelMessage();
        if (multiStr != null) {
            // The TypeToken keeps the generic List<Channel> type, so Gson builds Channel objects
            // rather than plain maps.
            Type listType = new TypeToken<List<Channel>>() {
            }.getType();
            List<Channel> channelList = new Gson().fromJson(multiStr, listType);
            // Only the ids are collected, and the message is posted once with all of them in
            // channelIds. For example, three grades with ids 4, 7 and 9 give channelIds [4, 7, 9].
            for (Channel tempChannel : channelList) {
                channels.add(tempChannel.getChannelId());
            }

            // This type is only provisional. setChannelType(selectedCount) further down replaces
            // it from the starting tab, which is always 0 (notice) in this mode.
            channelMessage.setType("news");
            toolbar.setTitle(context.getResources().getString(R.string.multiple_grades));
        } else {
            String channelStr = getIntent().getStringExtra("CHANNEL");
            selectedCount = getIntent().getIntExtra("TAB", 0);
            channel = gson.fromJson(channelStr, Channel.class);
            channels.add(channel.getChannelId());
            // setChannelType below also replaces this when TAB is 0, 1 or 2. Any other TAB value
            // keeps the channel's own type.
            channelMessage.setType(channel.getType());

            toolbar.setTitle(channel.getName());
        }
        Logger.logger("Channel = " + new Gson().toJson(channel));
        channelMessage.setChannelIds(channels);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.btn_back);


        // All three fragments get the same channel (null in multi-channel mode) and the same
        // refresh listener. setupViewPager decides which of them become tabs, so they must exist
        // before that call.
        homeworkFragment = new ChannelFragment(context, 3, channel, onRefreshListener, 0L, loggedInUserId, false);
        noticeFragment = new ChannelFragment(context, 1, channel, onRefreshListener, 0L, loggedInUserId, false);
        alertFragment = new ChannelFragment(context, 2, channel, onRefreshListener, 0L, loggedInUserId, false);

        setupViewPager(viewPager);


        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        // Without the EURO73 module the subtype is fixed to Worksheet, which skips every subtype
        // check further on.
        if (!Common.INSTANCE.checkModule(context, "EURO73", loggedInUserId)) {
            subType = "Worksheet";
        }
        RelativeLayout enableRepliesLayout = findViewById(R.id.enableRepliesLayout);
        View view = findViewById(R.id.view);

        // The reply toggle is always shown. Its checked state becomes the message's replyEnabled
        // on every send.
        enableRepliesLayout.setVisibility(View.VISIBLE);
        view.setVisibility(View.VISIBLE);

        edtMessage = findViewById(R.id.edtMessage);
        replyEnableButton = findViewById(R.id.enableRepliesButton);
        lyCompose = findViewById(R.id.lyCompose);
        lyRecord = findViewById(R.id.lyRecord);
        lyRecord.setVisibility(View.GONE);
        btnRecord = findViewById(R.id.btnRecord);
        txtTicTicTime = findViewById(R.id.txtTicTicTime);
        // An initial player exists so btnCancel and btnSendAudio can call isPlaying before any
        // preview has run. doRecording replaces it with a new player for each preview.
        mediaPlayer = new MediaPlayer();
        findViewById(R.id.createMessage).setVisibility(View.GONE);
        // The starting tab is selected before the tab listener is attached, so setChannelType is
        // called directly to match the message type to that tab.
        viewPager.setCurrentItem(selectedCount);
        setChannelType(selectedCount);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                final int tabPosition = tab.getPosition();
                // Keeps channelMessage's type in step with the visible tab. The send paths read
                // that type to decide whether the subtype is sent.
                setChannelType(tabPosition);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    //Set Channel Type - News/Alert/Homework
    public void setChannelType(int tabPosition) {
        // Positions follow the tab order built in setupViewPager: notice fragment, alert fragment,
        // then homework. Any other position leaves the current type unchanged.
        switch (tabPosition) {
            case 0:
                channelMessage.setType("notice");
                break;
            case 1:
                channelMessage.setType("alert");
                break;
            case 2:
                channelMessage.setType("homework");
                break;
        }
    }

    /**
     * Builds two or three tabs. With the EURO73 module the first tab is titled Update for House or
     * Route channels, and Circular for Grade channels or in multi-channel mode; otherwise it is
     * News. tap3 ends as home_connect in every branch.
     */
    private void setupViewPager(ViewPager viewPager) {
        String tap1 = getResources().getString(R.string.news);
        String tap3 = getResources().getString(R.string.home_connect);

        if (Common.INSTANCE.checkModule(context, "EURO73", loggedInUserId)) {
            if (multiStr != null) {
                tap1 = getResources().getString(R.string.circular);
                tap3 = getResources().getString(R.string.home_connect);
            } else {
                if (channel.getType().equalsIgnoreCase("House") || channel.getType().equalsIgnoreCase("Route")) {
                    tap1 = getResources().getString(R.string.update);
                }
                if (channel.getType().equalsIgnoreCase("Grade")) {
                    tap1 = getResources().getString(R.string.circular);
                }
                if (channel.getType().equalsIgnoreCase("Grade")) {
                    tap3 = getResources().getString(R.string.home_connect);
                }
            }
        } else {
            if (multiStr != null) {
                tap3 = getResources().getString(R.string.home_connect);
            } else {
                if (channel.getType().equalsIgnoreCase("Grade")) {
                    tap3 = getResources().getString(R.string.home_connect);
                }
            }
        }
        adapter = new ViewPagerAdapter(getSupportFragmentManager());
        try {
            // The homework tab exists only in multi-channel mode or for Grade channels. Other
            // channels get two tabs, so position 2, and the subtype checks tied to it, are never
            // reached for them.
            if (multiStr != null) {
                adapter.addFragment(noticeFragment, tap1);
                adapter.addFragment(alertFragment, getResources().getString(R.string.alert));
                adapter.addFragment(homeworkFragment, tap3);
            } else {
                adapter.addFragment(noticeFragment, tap1);
                adapter.addFragment(alertFragment, getResources().getString(R.string.alert));
                if (channel.getType().equalsIgnoreCase("Grade")) {
                    adapter.addFragment(homeworkFragment, tap3);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        viewPager.setAdapter(adapter);
    }

    /**
     * The result arrives under CAPTURE_VIDEO, and onActivityResult passes the URI of the recorded
     * video to the trimming screen.
     */
    public void captureVideoFromCamera() {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        startActivityForResult(intent, CAPTURE_VIDEO);
    }

    /**
     * Offers gallery (item 0) or camera (item 1) from the choose_profile_pic array. isImage
     * decides whether each choice opens the image or the video flow.
     */
    public void showDialog(final boolean isImage) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (isImage) {
            builder.setTitle(getResources().getString(R.string.choose_image_source));
        } else {
            builder.setTitle("Choose Video Source");
        }
        builder.setItems(R.array.choose_profile_pic, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        if (isImage) {
                            galleryFunction();
                        } else {
                            chooseVideoFromGallery();
                        }
                        dialog.dismiss();
                        break;
                    case 1:
                        if (isImage) {
                            cameraFunction();
                        } else {
                            captureVideoFromCamera();
                        }
                        break;
                }
            }
        }).show();
    }

    /**
     * Hides the keyboard and switches between the compose and record panels. The runnable posted
     * for 300 ms later shows the record panel in every case, which matches the AUDIO_VIEW branch.
     * All callers in this class pass AUDIO_VIEW.
     */
    protected void setVisible(int viewId) {
        IOUtils.hideKeyBoard(edtMessage.getWindowToken());
        new Handler().postDelayed(new Runnable() {
            public void run() {
                lyCompose.setVisibility(View.GONE);

                lyRecord.setVisibility(View.VISIBLE);
            }
        }, 300L);

        if (viewId == AUDIO_VIEW) {
            lyCompose.setVisibility(View.GONE);
            lyRecord.setVisibility(View.VISIBLE);
        } else {
            lyCompose.setVisibility(View.VISIBLE);
            lyRecord.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.channel_menu, menu);
        MenuItem gellary = menu.findItem(R.id.menu_gallery);
        MenuItem videoItem = menu.findItem(R.id.menu_video);
        // The gallery item is always hidden on this screen.
        gellary.setVisible(false);

        // The video item is made visible only when the user's module keys contain 5AB4FW, compared
        // without regard to case. Otherwise it keeps the visibility set in the menu resource.
        ArrayList<String> moduleList = UserPreferenceManager.Companion.forUser(loggedInUserId, this).getModuleKeys();
        if (moduleList != null) {
            for (String moduleKey : moduleList) {
                if (moduleKey.equalsIgnoreCase("5AB4FW")) {
                    videoItem.setVisible(true);
                }
            }
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.

        if (item.getItemId() == R.id.navMore) {
            // navMore only runs the EURO73 checks: non-empty text, plus a subtype when the
            // homework tab is showing. It starts no action of its own.
            String text = edtMessage.getText().toString().trim();
            if (Common.INSTANCE.checkModule(context, "EURO73", loggedInUserId)) {
                if (TextUtils.isEmpty(text)) {
                    Toast.makeText(context, getResources().getString(R.string.please_enter_message), Toast.LENGTH_SHORT).show();
                    return true;
                }
                if (viewPager.getCurrentItem() == 2) {
                    if (subType == null) {
                        selectSubTypeForHomeConnect(true);
                        return true;
                    }
                }
            }
        } else if (item.getItemId() == R.id.menu_record) {
            // Each media item repeats one gate. With the EURO73 module, the text must be
            // non-empty, and on the homework tab (position 2) a subtype must be set; if it is
            // missing, the subtype dialog opens with isSend true and reopens this menu after OK.
            // Without the module the action starts at once.
            String text = edtMessage.getText().toString().trim();
            if (Common.INSTANCE.checkModule(context, "EURO73", loggedInUserId)) {
                if (TextUtils.isEmpty(text)) {
                    Toast.makeText(context, getResources().getString(R.string.please_enter_message), Toast.LENGTH_SHORT).show();
                    return true;
                }
                if (viewPager.getCurrentItem() == 2) {
                    if (subType == null) {
                        selectSubTypeForHomeConnect(true);
                        return true;
                    } else {
                        setVisible(AUDIO_VIEW);
                    }
                } else {
                    setVisible(AUDIO_VIEW);
                }
            } else {
                setVisible(AUDIO_VIEW);
            }

        } else if (item.getItemId() == R.id.menu_attachment) {
            // Opens the PDF picker; its results return under request code 7.
            String text = edtMessage.getText().toString().trim();
            if (Common.INSTANCE.checkModule(context, "EURO73", loggedInUserId)) {
                if (TextUtils.isEmpty(text)) {
                    Toast.makeText(context, getResources().getString(R.string.please_enter_message), Toast.LENGTH_SHORT).show();
                    return true;
                }
                if (viewPager.getCurrentItem() == 2) {
                    if (subType == null) {
                        selectSubTypeForHomeConnect(true);
                        return true;
                    } else {
                        attachmentFunction();
                    }
                } else {
                    attachmentFunction();
                }
            } else {
                attachmentFunction();
            }

        } else if (item.getItemId() == R.id.menu_camera) {
            // The camera item opens a choice between gallery and camera for images, not the camera
            // directly.
            String text = edtMessage.getText().toString().trim();
            if (Common.INSTANCE.checkModule(context, "EURO73", loggedInUserId)) {
                if (TextUtils.isEmpty(text)) {
                    Toast.makeText(context, getResources().getString(R.string.please_enter_message), Toast.LENGTH_SHORT).show();
                    return true;
                }
                if (viewPager.getCurrentItem() == 2) {
                    if (subType == null) {
                        selectSubTypeForHomeConnect(true);
                        return true;
                    } else {
                        showDialog(true);
                    }
                } else {
                    showDialog(true);
                }
            } else {
                showDialog(true);
            }


        } else if (item.getItemId() == R.id.menu_audio) {
            // Audio files go through the same document picker as PDFs, but labelled with an audio
            // MIME type.
            String text = edtMessage.getText().toString().trim();
            if (Common.INSTANCE.checkModule(context, "EURO73", loggedInUserId)) {
                if (TextUtils.isEmpty(text)) {
                    Toast.makeText(context, getResources().getString(R.string.please_enter_message), Toast.LENGTH_SHORT).show();
                    return true;
                }
                if (viewPager.getCurrentItem() == 2) {
                    if (subType == null) {
                        selectSubTypeForHomeConnect(true);
                        return true;
                    } else {
                        attachmentAudioFunction();
                    }
                } else {
                    attachmentAudioFunction();
                }
            } else {
                attachmentAudioFunction();
            }
        } else if (item.getItemId() == R.id.menu_video) {
            // The video item offers a choice between gallery and camera for video. Both routes end
            // in the trimming screen.
            String text = edtMessage.getText().toString().trim();
            if (Common.INSTANCE.checkModule(context, "EURO73", loggedInUserId)) {
                if (TextUtils.isEmpty(text)) {
                    Toast.makeText(context, getResources().getString(R.string.please_enter_message), Toast.LENGTH_SHORT).show();
                    return true;
                }
                if (viewPager.getCurrentItem() == 2) {
                    if (subType == null) {
                        selectSubTypeForHomeConnect(true);
                        return true;
                    } else {
                        showDialog(false);
                    }
                } else {
                    showDialog(false);
                }
            } else {
                showDialog(false);
            }
        } else if (item.getItemId() == R.id.action_media_tag) {
            // Reloads all notice-board tags each time the sheet opens and passes the ids already
            // assigned so the sheet can mark them. The sheet is kept in bottomSheetFragment
            // because onTagClicked pushes updates to it.
            TagQueries tagQueries = new TagQueries();
            allTags = tagQueries.getAllNoticeBoardTags(loggedInUserId);
            bottomSheetFragment = TagsBottomSheet.Companion.newInstance(10);

            bottomSheetFragment.show(getSupportFragmentManager(), bottomSheetFragment.getTag());
            bottomSheetFragment.setTagList(allTags);
            bottomSheetFragment.setTagType(TagType.TYPE_TAGS_ASSIGN_CREATE_MESSAGE);
            bottomSheetFragment.setLoggedInUserId(loggedInUserId);
            if (assignedTags != null) {
                ArrayList<Long> assignedTagsId = new ArrayList<>();
                for (int i = 0; i < assignedTags.size(); i++) {
                    assignedTagsId.add(assignedTags.get(i).getId());
                }
                bottomSheetFragment.setAssignedTagsId(assignedTagsId);
            }

        } else if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Returns true for every item, including ones not matched above, so no item falls through
        // to the default handling.
        return true;
    }

    /**
     * refresh the channel
     **/
    protected void refreshChannel() {
        // This is the success path of every request here: the caller is told RESULT_OK and this
        // screen closes.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Sets the MIME type that getAttactmentFromFile stamps on each picked file, then opens the
     * document multi-picker with the PDF tag. Results return under request code 7.
     */
    public void attachmentFunction() {
        multipleDocMimeType = "application/pdf";
        Intent intent = new Intent("com.rennonor.ACTION_DOC_MULTIPLE_PICK");
        intent.putExtra("tag_ids", "PDF");
        startActivityForResult(intent, 7);
    }

    /**
     * Uses the same picker and request code as attachmentFunction, but with the Audio tag and an
     * audio/mp3 label. The MIME field therefore has to be set before the picker opens, because
     * code 7 results alone do not say which kind was picked.
     */
    public void attachmentAudioFunction() {
        multipleDocMimeType = "audio/mp3";
        Intent intent = new Intent("com.rennonor.ACTION_DOC_MULTIPLE_PICK");
        intent.putExtra("tag_ids", "Audio");
        startActivityForResult(intent, 7);
    }
    /**
     * Opens the multi-image picker with the current text under tag_ids and asks it to return text
     * (NEEDTEXT). The picked paths and the returned text come back under request code 6.
     */
    public void galleryFunction() {
        Intent intent = new Intent("com.rennonor.ACTION_MULTIPLE_PICK");
        intent.putExtra("NEEDTEXT", true);
        intent.putExtra("tag_ids", edtMessage.getText().toString());
        startActivityForResult(intent, 6);
    }

    public void chooseVideoFromGallery() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("video/*");
        startActivityForResult(intent, PICK_VIDEO_FROM_GALLERY);
    }

    public void cameraFunction() {
        Random r = new Random();

        // r.nextInt(100000) gives a number from 0 to 99999, which becomes the file name inside the
        // app's image folder.
        imageFilePath = StorageUtil.INSTANCE.getExternalFilesDir() + "/School Diary/Media/School Diary Images/" + r.nextInt(100000) + ".jpg";
        // A FileProvider URI lets the camera app write to this file. It is saved in preferences so
        // the request code 1 handler can read it back after the camera returns.
        outputFileUri = FileProvider.getUriForFile(context, "com.rennonor.SchoolDiary.provider", new File(imageFilePath));
        PreferenceManagerKt.INSTANCE.setCameraURI(outputFileUri.toString(), context);

        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
        startActivityForResult(takePictureIntent, 1);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnCancel) {
            // Cancel stops any capture, stops preview playback and its counter, resets the
            // recording state, and returns to the compose panel with the keyboard shown.
            stopMp3Recording();
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                btnRecord.setBackgroundResource(R.drawable.btn_play);

                if (timerIncreasing != null) {
                    playbackSeconds = 0;
                    timerIncreasing.cancel();
                    txtTicTicTime.setText("");
                }
            }
            clearRecording();
            IOUtils.showKeyBoard(edtMessage);

            lyRecord.setVisibility(View.GONE);
            lyCompose.setVisibility(View.VISIBLE);
        } else if (id == R.id.btnSendText) {
            // Sending text needs a connection and non-empty text. On the homework tab with no
            // subtype, the dialog opens with isSend false and sends the message when OK is
            // pressed.
            if(IOUtils.isConnectingToInternet(context)) {
                String text = edtMessage.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    Toast.makeText(context, getResources().getString(R.string.please_enter_message), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (viewPager.getCurrentItem() == 2) {
                    if (subType == null) {
                        selectSubTypeForHomeConnect(false);
                        return;
                    } else {
                        sendMessage(text);
                    }
                } else {
                    sendMessage(text);
                }
            }
            else
            {
                Toast.makeText(context, getResources().getString(R.string.internet_connection_is_not_working), Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.btnRecord) {
            // Each press moves the recording state machine one step; see doRecording.
            doRecording();
        } else if (id == R.id.btnSendImage) {
            IOUtils.hideKeyBoard(edtMessage.getWindowToken());
            try {
                if(IOUtils.isConnectingToInternet(context)) {
                    ArrayList<String> images = new ArrayList<String>();
                    // Sends only the single image held in imageFilePath, together with the current
                    // text. When no image is set, the button does nothing.
                    if (imageFilePath != null && !TextUtils.isEmpty(imageFilePath)) {
                        images.add(imageFilePath);
                        sendImage(images, edtMessage.getText().toString());
                        IOUtils.hideKeyBoard(edtMessage);
                    }
                }
                else
                {
                    Toast.makeText(context, getResources().getString(R.string.internet_connection_is_not_working), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == R.id.btnSendAudio) {
            IOUtils.hideKeyBoard(edtMessage.getWindowToken());
            if(IOUtils.isConnectingToInternet(context)) {
                if (recordedSoundFilePath != null && !TextUtils.isEmpty(recordedSoundFilePath)) {
                    // Sending is refused while a recording or a preview is running. When no
                    // recorded file exists, nothing happens.
                    if (isRecording || mediaPlayer.isPlaying()) {
                        Toast.makeText(context, getResources().getString(R.string.please_record_message), Toast.LENGTH_SHORT).show();

                    } else {
                        sendAudio();
                    }
                }
            }
            else
            {
                Toast.makeText(context, getResources().getString(R.string.internet_connection_is_not_working), Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Asks for Worksheet or Assignment. subType is set to Worksheet before the dialog shows, so
     * closing the dialog any way other than Cancel (which resets it to null) leaves Worksheet in
     * place. On OK, isSend false sends the text at once, and isSend true reopens the options menu
     * so the user repeats the chosen action.
     */
    public void selectSubTypeForHomeConnect(final boolean isSend) {
        subType = "Worksheet";
        androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.channel_subtype_dialog, null);
        dialogBuilder.setView(dialogView);
        worksheet = dialogView.findViewById(R.id.worksheet);
        assignment = dialogView.findViewById(R.id.assignment);
        TextView headerTxt = dialogView.findViewById(R.id.headerText);
        com.rey.material.widget.Button cancelBtn = dialogView.findViewById(R.id.cancelBtn);
        com.rey.material.widget.Button okBtn = dialogView.findViewById(R.id.okBtn);


        FontUtils.setFont(context, headerTxt, FontUtils.MYRIADPRO_REGULAR, FontUtils.FONT_SIZE_LARGE);
        FontUtils.setFont(context, worksheet, FontUtils.MYRIADPRO_REGULAR, FontUtils.FONT_SIZE);
        FontUtils.setFont(context, assignment, FontUtils.MYRIADPRO_REGULAR, FontUtils.FONT_SIZE);
        FontUtils.setFont(context, cancelBtn, FontUtils.MYRIADPRO_REGULAR, FontUtils.FONT_SIZE);
        FontUtils.setFont(context, okBtn, FontUtils.MYRIADPRO_REGULAR, FontUtils.FONT_SIZE);

        // Keeps the two radio buttons exclusive: when one becomes checked, each button is set to
        // whether it is that one. The unchecking this causes fires the listener with isChecked
        // false, which does nothing, so the calls do not loop.
        CompoundButton.OnCheckedChangeListener listener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    worksheet.setChecked(worksheet == buttonView);
                    assignment.setChecked(assignment == buttonView);
                }
            }
        };
        worksheet.setOnCheckedChangeListener(listener);
        assignment.setOnCheckedChangeListener(listener);
        final androidx.appcompat.app.AlertDialog alertDialog = dialogBuilder.create();
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                subType = null;
                alertDialog.dismiss();
            }
        });
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // based upon radio button set subtype
                if (worksheet.isChecked()) {
                    subType = "Worksheet";
                } else {
                    subType = "Assignment";
                }
                if (!isSend) {
                    sendMessage(edtMessage.getText().toString().trim());
                } else {
                    openOptionsMenu();
                }
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    /**
     * Fills the shared message and posts it as JSON to the multiple-channels endpoint with the
     * loader shown. Notice and alert messages send an empty subtype, and homework sends subType.
     * On success the screen closes with RESULT_OK; on error nothing happens and the text stays in
     * the box.
     */
    private void sendMessage(String text) {

        channelMessage.setText(text);
        channelMessage.setReplyEnabled(replyEnableButton.isChecked());
        channelMessage.setHashTags(getAssignedTagNames());
        Logger.logger("channelMessage.getType() = " + channelMessage.getType());
        if (channelMessage.getType().equals("notice") || channelMessage.getType().equals("alert")) {
            channelMessage.setSubType("");
        } else {
            channelMessage.setSubType(subType);
        }
        channelMessage.setReplyEnabled(replyEnableButton.isChecked());
        GetDataFromServer getDataFromServer = new GetDataFromServer(new IAsyncTaskCompleteListener<ResponseData>() {
            @Override
            public void OnTaskSuccess(ResponseData responseData,
                                      int requestType) {
                refreshChannel();
            }

            @Override
            public void OnTaskError(ResponseData responseData,
                                    int requestType) {
            }
        }, 1, 2);
        getDataFromServer.setLoader(true);
        getDataFromServer.InitialiseRequest(context, "https://api.backend.example/channelMessages/multiple", gson.toJson(channelMessage), loggedInUserId);

    }

    /**
     * Drives btnRecord: when idle it starts a recording, while recording it stops it, and once a
     * clip exists each press toggles preview playback. Any exception, such as a failing prepare on
     * the clip, is only printed.
     */
    private void doRecording() {
        try {
            if (isRecordingFinish) {
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                    btnRecord.setBackgroundResource(R.drawable.btn_play);

                    if (timerIncreasing != null) {
                        playbackSeconds = 0;
                        timerIncreasing.cancel();
                        txtTicTicTime.setText("");

                    }
                } else {
                    // play audio for preview
                    if (mediaPlayer != null) {
                        // Each preview uses a fresh player on the recorded file, and the previous
                        // one is released first to free its native resources. prepare is
                        // synchronous, so start can follow at once.
                        mediaPlayer.release();
                    }
                    mediaPlayer = new MediaPlayer();
                    mediaPlayer.setDataSource(recordedSoundFilePath);
                    mediaPlayer.prepare();
                    mediaPlayer.start();
                    mediaPlayerTimer();

                    // When playback ends on its own, the button and counter reset the same way as
                    // after a manual stop.
                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            btnRecord.setBackgroundResource(R.drawable.btn_play);
                            txtTicTicTime.setText("");
                            if (timerIncreasing != null) {
                                playbackSeconds = 0;
                                timerIncreasing.cancel();
                                txtTicTicTime.setText("");
                            }

                        }
                    });

                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mediaPlayer) {
                        }
                    });
                    btnRecord.setBackgroundResource(R.drawable.btn_record_stop);
                }

            } else {
                if (isRecording) {
                    stopMp3Recording();
                    stopRecording();
                } else {
                    startRecording();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks the state as recording and creates the audio folder, then starts capture. Below API
     * 33, WRITE_EXTERNAL_STORAGE is checked first; if it is missing, it is requested with code 0,
     * and onRequestPermissionsResult starts capture and the counter after the grant. Counter runs
     * 4 * 60 * 1000 = 240000 ms with 1000 ms ticks and stops the recording when it finishes.
     */
    private void startRecording() {
        try {
            isRecordingFinish = false;
            isRecording = true;

            File directory = new File(StorageUtil.INSTANCE.getExternalFilesDir().getPath() + "/School Diary/Media/School Diary Audio/");
            // mkdirs also creates any missing parent folders.
            if (!directory.exists()) {
                directory.mkdirs();
            }
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            PERMISSION_WRITE_EXTERNAL_STORAGE);

                } else {
                    startMp3Recording();
                    counter = new Counter(4 * 60 * 1000, 1000);
                    counter.start();
                    btnRecord.setBackgroundResource(R.drawable.btn_record_stop);
                }
            } else {
                startMp3Recording();
                counter = new Counter(4 * 60 * 1000, 1000);
                counter.start();
                btnRecord.setBackgroundResource(R.drawable.btn_record_stop);
            }

            // The stop icon is set here even after the permission branch ran, so the button shows
            // stop while the grant is pending.
            btnRecord.setBackgroundResource(R.drawable.btn_record_stop);

        } catch (IllegalStateException e) {
            e.printStackTrace();

        } catch (Exception e) {
            e.printStackTrace();

        }
    }



    /**
     * MediaRecorder.stop() throws a RuntimeException when no audio was captured yet. In that case
     * release() and the null assignment still run. Once myRecorder is null this method does
     * nothing, so a second call is harmless.
     */
    private void stopMp3Recording() {
        if (myRecorder != null) {
            try {
                myRecorder.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (RuntimeException e) {
                e.printStackTrace();
            } finally {
                myRecorder.release();
                myRecorder = null;
            }
        }
    }

    /**
     * Creates a new recorder for a file named after the current time in milliseconds.
     * MediaRecorder requires this call order: source, then output format, then encoder and file,
     * then prepare before start. The output is the 3GP container with AAC audio; .mp3 appears only
     * in the file name. If prepare or start throws, the error is printed and myRecorder stays set,
     * which stopMp3Recording handles later.
     */
    private void startMp3Recording() {

        recordedSoundFilePath = StorageUtil.INSTANCE.getExternalFilesDir().getPath() + "/School Diary/Media/School Diary Audio/" + System.currentTimeMillis() + ".mp3";
        myRecorder = new MediaRecorder();
        myRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        myRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        myRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        myRecorder.setOutputFile(recordedSoundFilePath);
        try {
            myRecorder.prepare();
            myRecorder.start();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only updates state and UI: marks the clip finished, shows the play icon and cancels the
     * countdown. The recorder itself is stopped by stopMp3Recording, which every caller runs just
     * before this.
     */
    private void stopRecording() {
        try {
            isRecordingFinish = true;
            isRecording = false;
            txtTicTicTime.setText("");
            btnRecord.setBackgroundResource(R.drawable.btn_play);
            if (counter != null) {
                playbackSeconds = 0;
                counter.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Restarts the playback counter from 0. Any earlier Timer is cancelled so only one task
     * updates txtTicTicTime; the new one ticks at once and then every 1000 ms.
     */
    void mediaPlayerTimer() {
        playbackSeconds = 0;
        if (timerIncreasing != null) {
            timerIncreasing.cancel();
        }
        TimerIncreaseTask tti = new TimerIncreaseTask();
        timerIncreasing = new Timer();
        timerIncreasing.schedule(tti, 0, 1000);
    }

    @Override
    protected void onDestroy() {
        // Releases the recorder and the preview player so the microphone and the native player are
        // freed when the screen goes away.
        stopMp3Recording();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    /**
     * This screen takes no action here; tag changes arrive through onTagClicked.
     */
    @Override
    public void onTagAssigned(AttachmentTag tags, int requestCode) {

    }

    /**
     * Toggles one tag. It looks up tagId among all notice-board tags, then removes it from
     * assignedTags if present, or otherwise adds a new Tags with that id and name. An id missing
     * from the tag list changes nothing. The new id list is pushed back to bottomSheetFragment, so
     * this relies on the sheet having been opened from action_media_tag.
     */
    @Override
    public void onTagClicked(long tagId) {
        TagQueries tagQueries = new TagQueries();
        allTags = tagQueries.getAllNoticeBoardTags(loggedInUserId);
        for (int i = 0; i < allTags.size(); i++) {
            if (allTags.get(i).getId() == tagId) {
                int count = 0;
                for (int j = 0; j < assignedTags.size(); j++) {
                    if (tagId == assignedTags.get(j).getId()) {
                        assignedTags.remove(j);
                        count++;

                    }
                }
                if (count == 0) {
                    assignedTags.add(new Tags(allTags.get(i).getId(), allTags.get(i).getName()));

                }
            }
        }
        ArrayList<Long> assignedTagsId = new ArrayList<>();
        for (int i = 0; i < assignedTags.size(); i++) {
            assignedTagsId.add(assignedTags.get(i).getId());
        }
        bottomSheetFragment.setAssignedTagsId(assignedTagsId);

    }

    /**
     * Countdown that caps a recording. onFinish stops capture the same way a second press of
     * btnRecord would.
     */
    private class Counter extends CountDownTimer {

        public Counter(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            stopMp3Recording();
            stopRecording();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Shows the time remaining. For example, millisUntilFinished 185000 gives 185 s, which
            // is 3 minutes and 5 s, shown as 3:05. Under a minute only the seconds are shown, for
            // example 42.
            if (isRecording) {
                long seconds = millisUntilFinished / 1000;

                long minutes = seconds / 60;
                if (minutes > 0) {
                    String time = seconds % 60 + "";
                    if (time.length() == 1) {
                        time = "0" + time;
                    }
                    txtTicTicTime.setText(minutes + ":" + time);
                } else {
                    txtTicTicTime.setText(seconds % 60 + "");
                }
            }
        }

    }

    /**
     * TimerTask that counts up the playback time once per second
     */
    class TimerIncreaseTask extends TimerTask {
        @Override
        public void run() {
            // Timer runs on its own thread, so the text update and the increment are posted to the
            // UI thread. The display shows the count before the increment: the first tick shows
            // 0:00, and playbackSeconds 65 shows 1:05 and then becomes 66.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    int minutes = playbackSeconds / 60;
                    String strTime = playbackSeconds % 60 + "";
                    if (strTime.length() == 1) {
                        txtTicTicTime.setText(minutes + ":0" + playbackSeconds % 60 + "");
                    } else {
                        txtTicTicTime.setText(minutes + ":" + playbackSeconds % 60 + "");
                    }
                    playbackSeconds += 1;

                }
            });
        }
    }

    /**
     * Returns the recorder UI to idle: cancels the countdown, shows the record icon and forgets
     * the clip path, so btnSendAudio does nothing until a new recording is made. The recorded file
     * is not deleted.
     */
    private void clearRecording() {
        if (counter != null) {
            counter.cancel();
        }
        btnRecord.setBackgroundResource(R.drawable.btn_record);
        txtTicTicTime.setText("");
        isRecordingFinish = false;
        isRecording = false;
        recordedSoundFilePath = null;
        counter = null;
    }

    /**
     * Sends the recorded clip as the only attachment, with the current text, reply flag and tags,
     * and the same subtype rule as sendMessage. An IOException leaves the state and the panels as
     * they were.
     */
    private void sendAudio() {
        Attachment attachment = new Attachment();
        attachment.setMimeType("audio/mp3");

        channelMessage.setText(edtMessage.getText().toString());
        channelMessage.setReplyEnabled(replyEnableButton.isChecked());
        channelMessage.setHashTags(getAssignedTagNames());
        if (channelMessage.getType().equals("notice") ||
                channelMessage.getType().equals("alert")) {
            channelMessage.setSubType("");
        } else {
            channelMessage.setSubType(subType);
        }
        try {
            attachment.setFileName(getFileNameOnly(recordedSoundFilePath));
            FileInputStream in = new FileInputStream(recordedSoundFilePath);
            ByteArrayOutputStream bout = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                bout.write(buffer, 0, read);
            }
            byte[] recordedAudioBytes = bout.toByteArray();
            // Base64.DEFAULT inserts line breaks into the encoded text. The whole clip is held in
            // memory twice, as bytes and as text.
            String stringAudio = Base64.encodeToString(recordedAudioBytes, Base64.DEFAULT);
            in.close();
            attachment.setStream(stringAudio);


            // clearRecording has to come after the file is read, because it sets
            // recordedSoundFilePath to null.
            clearRecording();
            ArrayList<Attachment> attachments = new ArrayList<Attachment>();
            attachments.add(attachment);


            channelMessage.setAttachments(attachments);

            GetDataFromServer getDataFromServer = new GetDataFromServer(new IAsyncTaskCompleteListener<ResponseData>() {
                @Override
                public void OnTaskSuccess(ResponseData responseData,
                                          int requestType) {
                    refreshChannel();
                }

                @Override
                public void OnTaskError(ResponseData responseData,
                                        int requestType) {
                }
            }, 1, 2);
            getDataFromServer.setLoader(true);
            getDataFromServer.InitialiseRequest(context, "https://api.backend.example/channelMessages/multiple", gson.toJson(channelMessage), loggedInUserId);

            lyRecord.setVisibility(View.GONE);
            lyCompose.setVisibility(View.VISIBLE);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the part from the last slash onward, slash included: /x/Audio/123.mp3 gives
     * /123.mp3. The path must contain a slash; otherwise lastIndexOf returns -1 and substring
     * throws.
     */
    private String getFileNameOnly(String filePath) {
        return filePath.substring(filePath.lastIndexOf("/"));
    }

    /**
     * Builds one image/jpg attachment per path, each read fully into memory and Base64-encoded,
     * and posts them all in one message. The text argument wins over the edit box because it is
     * set second; for request code 6 it is the text returned by the picker. A file that fails to
     * open aborts the whole send at the IOException catch.
     */
    private void sendImage(ArrayList<String> images, String text) {
        ArrayList<Attachment> attachments = new ArrayList<Attachment>();
        channelMessage.setText(edtMessage.getText().toString());
        channelMessage.setText(text);
        channelMessage.setHashTags(getAssignedTagNames());
        channelMessage.setReplyEnabled(replyEnableButton.isChecked());
        if (channelMessage.getType().equals("notice") ||
                channelMessage.getType().equals("alert")) {
            channelMessage.setSubType("");
        } else {
            channelMessage.setSubType(subType);
        }

        try {

            for (int i = 0; i < images.size(); i++) {
                Attachment attachment = new Attachment();
                attachment.setMimeType("image/jpg");
                String path = images.get(i);
                attachment.setFileName(getFileNameOnly(path));
                FileInputStream in = new FileInputStream(path);
                ByteArrayOutputStream bout = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    bout.write(buffer, 0, read);
                }
                byte[] recordedAudioBytes = bout.toByteArray();
                String stringImage = Base64.encodeToString(recordedAudioBytes,
                        Base64.DEFAULT);
                in.close();
                attachment.setStream(stringImage);
                // This runs once for each image, resetting any recording panel state before the
                // message goes out.
                clearRecording();
                attachments.add(attachment);
            }

            Logger.logger("channelAttachment = " + new Gson().toJson(attachments));
            channelMessage.setAttachments(attachments);


            GetDataFromServer getDataFromServer = new GetDataFromServer(new IAsyncTaskCompleteListener<ResponseData>() {
                @Override
                public void OnTaskSuccess(ResponseData responseData,
                                          int requestType) {
                    refreshChannel();
                }

                @Override
                public void OnTaskError(ResponseData responseData,
                                        int requestType) {
                }
            }, 1, 2);
            Logger.logger("postData = " + gson.toJson(channelMessage));
            getDataFromServer.setLoader(true);
            getDataFromServer.InitialiseRequest(context, "https://api.backend.example/channelMessages/multiple", gson.toJson(channelMessage), loggedInUserId);


            lyRecord.setVisibility(View.GONE);
            lyCompose.setVisibility(View.VISIBLE);
        } catch (IOException e) {
            e.printStackTrace();
        }


    }

    /**
     * Below API 33, WRITE_EXTERNAL_STORAGE must be granted first. If it is not, it is requested
     * with code 4, and onRequestPermissionsResult calls setPDFFile after the grant.
     */
    private void sendPdf() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {

            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        PERMISSION_WRITE_EXTERNAL_STORAGE_PDF);

            } else {
               setPDFFile();
            }
        } else {
           setPDFFile();
        }
    }
    /**
     * Turns each picked file into an attachment, skips any that getAttactmentFromFile could not
     * read, and posts the message. If no files were picked, or none could be read, the message
     * still goes out with an empty attachment list.
     */
    public void setPDFFile() {
        channelMessage.setText(edtMessage.getText().toString());
        channelMessage.setHashTags(getAssignedTagNames());
        channelMessage.setReplyEnabled(replyEnableButton.isChecked());
        if (channelMessage.getType().equals("notice") ||
                channelMessage.getType().equals("alert")) {
            channelMessage.setSubType("");
        } else {
            channelMessage.setSubType(subType);
        }
        try {
            ArrayList<Attachment> attachments = new ArrayList<Attachment>();

            if (attachedFiles != null && attachedFiles.size() > 0) {
                for (DocsDetails file : attachedFiles) {
                    Attachment attachment = getAttactmentFromFile(file.getFile());
                    if (attachment != null) {
                        attachments.add(attachment);
                    }
                }
            }


            channelMessage.setAttachments(attachments);
            GetDataFromServer getDataFromServer = new GetDataFromServer(new IAsyncTaskCompleteListener<ResponseData>() {
                @Override
                public void OnTaskSuccess(ResponseData responseData,
                                          int requestType) {
                    refreshChannel();
                }

                @Override
                public void OnTaskError(ResponseData responseData,
                                        int requestType) {
                }
            }, 1, 2);
            getDataFromServer.setLoader(true);
            getDataFromServer.InitialiseRequest(context, "https://api.backend.example/channelMessages/multiple", gson.toJson(channelMessage), loggedInUserId);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Reads the whole file into memory as base64. If the file cannot be read, null is returned and
     * the caller skips it.
     */
    public Attachment getAttactmentFromFile(File file) {
        Attachment attachment = new Attachment();
        Logger.logger("multipleDocMimeType = " + multipleDocMimeType);
        // Every file gets the MIME type of the last picker opened; it is not detected from the
        // file itself.
        attachment.setMimeType(multipleDocMimeType);

        try {
            FileInputStream in = new FileInputStream(file);
            ByteArrayOutputStream bout = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                bout.write(buffer, 0, read);
            }
            byte[] recordedAudioBytes = bout.toByteArray();
            String stringImage = Base64.encodeToString(recordedAudioBytes,
                    Base64.DEFAULT);
            in.close();
            Logger.logger("file.getName() = " + file.getName());
            // file.getName() carries no leading slash, unlike getFileNameOnly.
            attachment.setFileName(file.getName());
            attachment.setStream(stringImage);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return attachment;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The background time is stamped on every return, cancelled or not, before super runs.
        PreferenceManagerKt.INSTANCE.setBackgroundTime(DateUtils.getCurrentTime(), context);
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK results are handled, so a cancelled pick or capture changes nothing.
        if (resultCode == RESULT_OK) {
            try {
                IOUtils.hideKeyBoard(edtMessage.getApplicationWindowToken());
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            } catch (Exception e) {
                e.printStackTrace();
            }

            switch (requestCode) {
                case 1: // camera
                    try {

                        // The URI saved by cameraFunction. The preview bitmap is decoded from
                        // imageFilePath, which names the same file.
                        mImgURI = PreferenceManagerKt.INSTANCE.getCameraURI(context);
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                            // Below API 33 without storage permission, the request goes out with
                            // code 3. The grant handler then compresses the image from mImgURI and
                            // shows the preview.
                            if (ContextCompat.checkSelfPermission(this,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(this,
                                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                        PERMISSION_WRITE_EXTERNAL_STORAGE_IMAGE);

                            } else {
                                BitmapUtils.scanFile(context, mImgURI.toString());
                                Bitmap bm = IOUtils.decodeFile(new File(imageFilePath));
                                if (Common.INSTANCE.checkModule(context, "EURO73", loggedInUserId)) isShow = true;
                                // CustomDialogClass previews the bitmap with the screen title;
                                // isShow is true when the EURO73 module is on.
                                new CustomDialogClass(this, bm, getTitle().toString(), isShow).show();
                            }
                        } else {

                            BitmapUtils.scanFile(context, mImgURI.toString());
                            Bitmap bm = IOUtils.decodeFile(new File(imageFilePath));
                            if (Common.INSTANCE.checkModule(context, "EURO73", loggedInUserId)) isShow = true;
                            new CustomDialogClass(this, bm, getTitle().toString(), isShow).show();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(context, getResources().getString(R.string.please_try_again), Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 2: // single image from gallery
                    mImgURI = data.getData();
                    try {
                        // compressImage runs here in every case. If the URI already points inside
                        // the app's image folder, the URI string is used as the path; otherwise a
                        // second compressed copy is made and scanned.
                        imageFilePath = BitmapUtils.compressImage(mImgURI.toString(), context);
                        Logger.logger("imageFilePath=" + imageFilePath);
                        if (mImgURI.toString().contains(StorageUtil.INSTANCE.getExternalFilesDir() + "/School Diary/Media/School Diary Images/")) {
                            imageFilePath = mImgURI.toString();
                        } else {
                            imageFilePath = BitmapUtils.compressImage(mImgURI.toString(), context);
                            BitmapUtils.scanFile(context, imageFilePath);
                        }
                        Bitmap bm = IOUtils.decodeFile(new File(imageFilePath));
                        if (Common.INSTANCE.checkModule(context, "EURO73", loggedInUserId)) isShow = true;
                        new CustomDialogClass(this, bm, getTitle().toString(), isShow).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(context, getResources().getString(R.string.please_try_again), Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 7: // documents / audio files
                    // The picker returns the chosen files as a serializable list under
                    // selected_array. sendPdf then checks the permission and builds and posts the
                    // message.
                    attachedFiles = (List<DocsDetails>) data.getExtras().getSerializable("selected_array");
                    sendPdf();
                    break;
                case 6: // multiple images
                    // Paths and the caption returned by the multi-image picker.
                    final ArrayList<String> allPaths = data.getStringArrayListExtra("all_path");
                    final String text = data.getStringExtra("TEXT");
                    Logger.logger("Attached Text="+text);
                    // onActivityResult runs on the UI thread, so runOnUiThread executes this block
                    // straight away.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (allPaths != null && allPaths.size() > 0) {
                                    ArrayList<String> imagePaths = new ArrayList<String>();

                                    for (int i = 0; i < allPaths.size(); i++) {

                                        // Images already in the app's image folder are sent as
                                        // they are. Others are compressed first and the compressed
                                        // path is sent, while the scan runs on the original path.
                                        if (allPaths.get(i).contains(StorageUtil.INSTANCE.getExternalFilesDir() + "/School Diary/Media/School Diary Images/")) {
                                            imagePaths.add(allPaths.get(i));
                                        } else {
                                            imagePaths.add(BitmapUtils.compressImage(allPaths.get(i), context));
                                            BitmapUtils.scanFile(context, allPaths.get(i));
                                        }


                                    }
                                    sendImage(imagePaths, text);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Logger.errorLog(Log.getStackTraceString(e));
                                Toast.makeText(context, getResources().getString(R.string.please_try_again), Toast.LENGTH_SHORT).show();

                            }


                        }
                    });

                    Logger.logger("Creation message preparing end");
                    break;
                case PICK_VIDEO_FROM_GALLERY:
                    Uri selectedVideoUri = data.getData();
                    Logger.logger("selectedVideoUri = " + selectedVideoUri);
                    // Video results are not sent from here; the URI goes to the trimming screen.
                    if (selectedVideoUri != null)
                        startTrimActivity(selectedVideoUri);


                    break;
                case CAPTURE_VIDEO:
                    Uri uri = data.getData();
                    Logger.logger("selectedVideoUri = " + uri);

                    if (uri != null)
                        startTrimActivity(uri);

                    break;
            }

        }
    }

    /**
     * Copies text, reply flag and tags into the message, hands it with the video URI to
     * TrimmerActivity, then finishes this screen, so this path sets no RESULT_OK. The type keeps
     * whatever the current tab set, and the subtype is not updated here.
     */
    private void startTrimActivity(Uri uri) {

        channelMessage.setText(edtMessage.getText().toString());
        channelMessage.setReplyEnabled(replyEnableButton.isChecked());
        channelMessage.setHashTags(getAssignedTagNames());

        Intent intent = new Intent(this, TrimmerActivity.class);
        intent.putExtra("oldFilePath", uri.toString());
        intent.putExtra("channelMessage", channelMessage);

        startActivity(intent);
        this.finish();
    }

    /**
     * Returns the names in assignment order, or an empty list when nothing is assigned; it never
     * returns null.
     */
    List<String> getAssignedTagNames() {
        List<String> assignedTagsName = new ArrayList<>();
        if (assignedTags != null) {
            for (int i = 0; i < assignedTags.size(); i++) {
                assignedTagsName.add(assignedTags.get(i).getName());
            }
        }
        return assignedTagsName;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {


        // Only the first grant result is checked, and a denial does nothing. For code 0,
        // isRecording was already set in startRecording, so starting capture here leaves the state
        // consistent. Code 3 previews a compressed copy made from mImgURI rather than the raw
        // camera file.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == PERMISSION_RECORD_AUDIO) {
                doRecording();
            } else if (requestCode == PERMISSION_WRITE_EXTERNAL_STORAGE) {
                startMp3Recording();
                counter = new Counter(4 * 60 * 1000, 1000);
                counter.start();
                btnRecord.setBackgroundResource(R.drawable.btn_record_stop);
            } else if (requestCode == PERMISSION_WRITE_EXTERNAL_STORAGE_IMAGE) {
                imageFilePath = BitmapUtils.compressImage(mImgURI.toString(), context);
                BitmapUtils.scanFile(context, imageFilePath);
                Bitmap bm = IOUtils.decodeFile(new File(imageFilePath));
                if (Common.INSTANCE.checkModule(context, "EURO73", loggedInUserId))
                    isShow = true;
                new CustomDialogClass(this, bm, getTitle().toString(), isShow).show();
            }else if (requestCode == PERMISSION_WRITE_EXTERNAL_STORAGE_PDF) {
                setPDFFile();
            }
        }

    }


}
