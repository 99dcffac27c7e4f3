/*
 * Builds a channel message from files shared into the app and posts it straight away. onCreate
 * keeps at most one attachment source from the intent extras and targets either one channel or a
 * JSON list of channels. It then sets up notice, alert and homework tabs, whose position picks the
 * message type, and calls sendAttachment or sendAttachmentFromPath. Those two read each file
 * whole, Base64-encode it into an Attachment and post the shared channelMessage as JSON; a
 * successful post, or a successful fragment pull-to-refresh, ends the activity with RESULT_OK.
 * channelMessage is the state every step fills in, so setChannelType runs before any send, and the
 * remaining members drive an audio recorder capped at four minutes plus a one-second elapsed-time
 * timer.
 */
package com.rennonor.SchoolDiary.activity.v2;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Base64;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rey.material.widget.RadioButton;
import com.rennonor.SchoolDiary.R;
import com.rennonor.SchoolDiary.activity.BaseFragmentActivity;
import com.rennonor.SchoolDiary.adapter.ViewPagerAdapter;
import com.rennonor.SchoolDiary.async.GetDataFromServer;
import com.rennonor.SchoolDiary.fragments.ChannelFragment;
import com.rennonor.SchoolDiary.listener.IAsyncTaskCompleteListener;
import com.rennonor.SchoolDiary.pojo.Attachment;
import com.rennonor.SchoolDiary.pojo.Channel;
import com.rennonor.SchoolDiary.pojo.ChannelMessage;
import com.rennonor.SchoolDiary.pojo.ResponseData;
import com.rennonor.SchoolDiary.util.Common;
import com.rennonor.SchoolDiary.util.FileUtils;
import com.rennonor.SchoolDiary.util.IOUtils;
import com.rennonor.SchoolDiary.util.StorageUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ExternalShareChannelMsgCreateActivity extends BaseFragmentActivity implements View.OnClickListener {
    private Toolbar toolbar;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    public EditText edtMessage;
    private Button btnRecord;
    private LinearLayout lyCompose, lyRecord;
    private TextView txtTicTicTime;
    private ViewPagerAdapter adapter;
    /**
     * Built in onCreate with the same channel and refresh listener; setupViewPager adds them in
     * notice, alert, homework order.
     */
    private ChannelFragment homeworkFragment, noticeFragment, alertFragment;
    /**
     * Set only when the intent has no channel_list, so it stays null in multi-channel mode; code
     * that reads it checks multiStr first.
     */
    private Channel channel;
    private Context context;
    /**
     * Tab index taken from the TAB extra, default 0; multi-channel mode never sets it, so there it
     * stays 0.
     */
    private int selectedCount;
    private Gson gson = new Gson();
    /**
     * At most one of the three single Uris, or one of the path lists below, is set, because
     * onCreate checks the extras in a fixed else-if order.
     */
    private Uri mImgURI, receivedUriImg, receivedUriPdf, receivedUriAudio;
    private ChannelMessage channelMessage;
    /**
     * A non-null multiStr holds the raw channel_list JSON and marks multi-channel mode throughout
     * the class.
     */
    private String recordedSoundFilePath, multiStr;
    private boolean isRecordingFinish, isShow;
    /**
     * Countdown for the current recording; replaced on each start and nulled by clearRecording.
     */
    private Counter counter;
    private String imageFilePath, pdfFilePath;
    private MediaRecorder myRecorder;
    private MediaPlayer mediaPlayer;
    /**
     * Gates the remaining-time label drawn in Counter.onTick.
     */
    private boolean isRecording = false;
    private long newerthanId;
    private ArrayList<String> receivedUriImgListPaths, receivedUriPdfListPaths, receivedUriAudioListPaths, receivedUriDOCListPaths, receivedUriXLSListPaths, receivedUriPptListPaths, receivedUriTXTListPaths;
    /**
     * Request code passed when asking for the storage permission.
     */
    private int PERMISSION_WRITE_EXTERNAL_STORAGE = 0;
    private Timer timerIncreasing;
    /**
     * Elapsed seconds shown by TimerIncreaseTask; incremented on the Timer thread and reset by
     * mediaPlayerTimer and stopRecording.
     */
    int playbackSeconds = 0;
    /**
     * Read from the SubType extra in single-channel mode only and copied onto each sent message;
     * null in multi-channel mode.
     */
    String subType = null;

    RadioButton worksheet, assignment;

    /**
     * The viewId value for which setVisible shows the record panel.
     */
    private static int AUDIO_VIEW = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = this;

        setContentView(R.layout.channel_msg_create_activity);
        toolbar = findViewById(R.id.toolbar);
        viewPager = findViewById(R.id.viewPager);

        // Only the first extra found in this order is kept; an intent carrying both Image and
        // multiplePdfs yields just the image.
        if (getIntent().getStringExtra("Image") != null) {
            receivedUriImg = Uri.parse(getIntent().getStringExtra("Image"));
        } else if (getIntent().getStringExtra("PDF") != null) {
            receivedUriPdf = Uri.parse(getIntent().getStringExtra("PDF"));
        } else if (getIntent().getStringExtra("Audio") != null) {
            receivedUriAudio = Uri.parse(getIntent().getStringExtra("Audio"));
        } else if (getIntent().getStringArrayListExtra("multipleImages") != null) {
            receivedUriImgListPaths = getIntent().getStringArrayListExtra("multipleImages");
        } else if (getIntent().getStringArrayListExtra("multiplePdfs") != null) {
            receivedUriPdfListPaths = getIntent().getStringArrayListExtra("multiplePdfs");
        } else if (getIntent().getStringArrayListExtra("multipleAudios") != null) {
            receivedUriAudioListPaths = getIntent().getStringArrayListExtra("multipleAudios");
        } else if (getIntent().getStringArrayListExtra("multipleDoc") != null) {
            receivedUriDOCListPaths = getIntent().getStringArrayListExtra("multipleDoc");
        } else if (getIntent().getStringArrayListExtra("multipleXls") != null) {
            receivedUriXLSListPaths = getIntent().getStringArrayListExtra("multipleXls");
        } else if (getIntent().getStringArrayListExtra("multiplePpt") != null) {
            receivedUriPptListPaths = getIntent().getStringArrayListExtra("multiplePpt");
        } else if (getIntent().getStringArrayListExtra("multipleTxt") != null) {
            receivedUriTXTListPaths = getIntent().getStringArrayListExtra("multipleTxt");
        }

        // Target channel ids, filled either from the decoded JSON list or from the single channel.
        List<Long> list = new ArrayList<>();
        multiStr = getIntent().getStringExtra("channel_list");

        channelMessage = new ChannelMessage();

        if (multiStr != null) {
            // The TypeToken carries the generic type past erasure so Gson builds Channel objects
            // instead of plain maps.
            Type listType = new TypeToken<List<Channel>>() {
            }.getType();
            List<Channel> channelList = new Gson().fromJson(multiStr, listType);

            // Only the ids are kept; the decoded channels are not stored, so channel stays null in
            // this mode.
            for (Channel channel1 : channelList) {
                list.add(channel1.getChannelId());
            }
            channelMessage.setType("news");
            toolbar.setTitle(context.getResources().getString(R.string.multiple_grades));
        } else {
            String channelJson = getIntent().getStringExtra("CHANNEL");
            subType = getIntent().getStringExtra("SubType");

            selectedCount = getIntent().getIntExtra("TAB", 0);
            channel = gson.fromJson(channelJson, Channel.class);
            list.add(channel.getChannelId());
            // This type survives only when TAB is outside 0 to 2, because setChannelType below
            // overwrites it otherwise; the same holds for "news" above, since multi-channel mode
            // always passes tab 0.
            channelMessage.setType(channel.getType());
            toolbar.setTitle(channel.getName());
        }

        channelMessage.setChannelIds(list);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.btn_back);

        // These must exist before setupViewPager, which hands them to the adapter.
        homeworkFragment = new ChannelFragment(context, 3, channel, onRefreshListener, 0L, loggedInUserId, false);
        noticeFragment = new ChannelFragment(context, 1, channel, onRefreshListener, 0L, loggedInUserId, false);
        alertFragment = new ChannelFragment(context, 2, channel, onRefreshListener, 0L, loggedInUserId, false);

        setupViewPager(viewPager);

        tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);

        edtMessage = findViewById(R.id.edtMessage);
        lyCompose = findViewById(R.id.lyCompose);
        lyRecord = findViewById(R.id.lyRecord);
        // The record panel starts hidden and the compose panel shown; setVisible switches between
        // them.
        lyRecord.setVisibility(View.GONE);
        btnRecord = findViewById(R.id.btnRecord);
        txtTicTicTime = findViewById(R.id.txtTicTicTime);
        mediaPlayer = new MediaPlayer();

        findViewById(R.id.createMessage).setVisibility(View.GONE);

        // The pager and the message type both start from selectedCount, so the type matches the
        // tab shown at start.
        viewPager.setCurrentItem(selectedCount);
        setChannelType(selectedCount);

        // Tab changes update only channelMessage's type; the JSON for the automatic send below is
        // built during onCreate, so later switches do not alter it.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                setChannelType(position);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


        //multiple Images
        if (receivedUriImgListPaths != null) {
            // Because only one list can be set, at most one of these blocks sends a request.
            // Failures other than IOException, such as a path with no slash in getFileNameOnly,
            // are caught here and shown as a toast.
            try {
                sendAttachmentFromPath(receivedUriImgListPaths, "Image", "image/jpg");
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(context, getResources().getString(R.string.please_try_again), Toast.LENGTH_SHORT).show();
            }
        }

        //multiple PDF
        if (receivedUriPdfListPaths != null) {
            try {
                sendAttachmentFromPath(receivedUriPdfListPaths, "PDF", "application/pdf");
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(context, getResources().getString(R.string.please_try_again), Toast.LENGTH_SHORT).show();
            }
        }

        //multiple Audio
        if (receivedUriAudioListPaths != null) {
            try {
                sendAttachmentFromPath(receivedUriAudioListPaths, "Audio", "audio/mp3");
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(context, getResources().getString(R.string.please_try_again), Toast.LENGTH_SHORT).show();
            }
        }

        //multiple PPT
        if (receivedUriPptListPaths != null) {
            try {
                sendAttachmentFromPath(receivedUriPptListPaths, "ppt", "application/vnd.ms-powerpoint");
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(context, getResources().getString(R.string.please_try_again), Toast.LENGTH_SHORT).show();
            }
        }

        //multiple DOC
        if (receivedUriDOCListPaths != null) {
            try {
                sendAttachmentFromPath(receivedUriDOCListPaths, "doc", "application/msword");
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(context, getResources().getString(R.string.please_try_again), Toast.LENGTH_SHORT).show();
            }
        }

        //multiple XLS
        if (receivedUriXLSListPaths != null) {
            try {
                sendAttachmentFromPath(receivedUriXLSListPaths, "xls", "application/vnd.ms-excel");
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(context, getResources().getString(R.string.please_try_again), Toast.LENGTH_SHORT).show();
            }
        }

        //multiple TEXT
        if (receivedUriTXTListPaths != null) {
            try {
                sendAttachmentFromPath(receivedUriTXTListPaths, "text", "text/plain");
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(context, getResources().getString(R.string.please_try_again), Toast.LENGTH_SHORT).show();
            }
        }

        //single Image, PDF or Audio
        if (receivedUriImg != null || receivedUriPdf != null || receivedUriAudio != null) {
            try {
                // The single Uri is wrapped in a list so the multi-attachment path is reused; the
                // mime type is fixed per kind, so any shared image goes out as image/jpg.
                ArrayList<Uri> uris = new ArrayList<>();
                if (receivedUriImg != null) {
                    uris.add(receivedUriImg);
                    sendAttachment(uris, "Image", "image/jpg");
                } else if (receivedUriPdf != null) {
                    uris.add(receivedUriPdf);
                    sendAttachment(uris, "PDF", "application/pdf");
                } else {
                    uris.add(receivedUriAudio);
                    sendAttachment(uris, "Audio", "audio/mp3");
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(context, getResources().getString(R.string.please_try_again), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Release frees the native player; nulling the field makes a repeated call skip it.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    /**
     * Maps a tab index to the message type in the adapter's order: 0 notice, 1 alert, 2 homework;
     * any other index leaves the type unchanged.
     */
    public void setChannelType(int tabPosition) {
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
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Builds the tab titles, then adds the fragments in notice, alert, homework order, which
     * setChannelType relies on. In single-channel mode it reads channel.getType, so channel must
     * already be decoded.
     */
    private void setupViewPager(ViewPager viewPager) {

        String strNews = getResources().getString(R.string.news);
        String strHomeWork = getResources().getString(R.string.home_connect);

        // With the EURO73 module on, only the news title can change, to circular; strHomeWork is
        // set to the value it already holds.
        if (Common.INSTANCE.checkModule(context, "EURO73", loggedInUserId)) {
            if (multiStr != null) {
                strNews = getResources().getString(R.string.circular);
                strHomeWork = getResources().getString(R.string.home_connect);
            } else {
                if (channel.getType().equalsIgnoreCase("Grade")) {
                    strNews = getResources().getString(R.string.circular);
                }
                if (channel.getType().equalsIgnoreCase("Grade")) {
                    strHomeWork = getResources().getString(R.string.home_connect);
                }
            }
        } else {
            // Without the module, the third tab is titled homework in multi-channel mode or for a
            // Grade channel, and keeps the home_connect title otherwise.
            if (multiStr != null) {
                strHomeWork = getResources().getString(R.string.homework);
            } else {
                if (channel.getType().equalsIgnoreCase("Grade")) {
                    strHomeWork = getResources().getString(R.string.homework);
                }
            }
        }

        adapter = new ViewPagerAdapter(getSupportFragmentManager());

        try {
            // Multi-channel mode always gets three tabs; a single channel gets the homework tab
            // only when its type equals Grade ignoring case, so other channels show two.
            if (multiStr != null) {
                adapter.addFragment(noticeFragment, strNews);
                adapter.addFragment(alertFragment, getResources().getString(R.string.alert));
                adapter.addFragment(homeworkFragment, strHomeWork);
            } else {
                adapter.addFragment(noticeFragment, strNews);
                adapter.addFragment(alertFragment, getResources().getString(R.string.alert));
                if (channel.getType().equalsIgnoreCase("Grade")) {
                    adapter.addFragment(homeworkFragment, strHomeWork);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        viewPager.setAdapter(adapter);
    }

    protected void setVisible(final int viewId) {

        // The keyboard is hidden before the panels swap so it does not cover the record controls.
        IOUtils.hideKeyBoard(edtMessage.getWindowToken());

        // This runnable fires 300 ms later whatever viewId was, and then leaves lyRecord visible
        // and lyCompose hidden.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                lyCompose.setVisibility(View.GONE);
                lyRecord.setVisibility(View.VISIBLE);
            }
        }, 300);

        // This immediate switch is what the user sees until the delayed runnable above runs.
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
        // Returning true makes the inflated menu show.
        return true;
    }

    /**
     * Shared by all three fragments; field initializers run before onCreate, so it is already set
     * when they are constructed.
     */
    private SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            if (multiStr != null) {
                return;
            }
            // On success the activity closes with RESULT_OK through refreshChannel; on error
            // nothing changes.
            GetDataFromServer uploadFileToServer = new GetDataFromServer(new IAsyncTaskCompleteListener<ResponseData>() {
                @Override
                public void OnTaskSuccess(ResponseData responseData, int cmdFlag) {
                    refreshChannel();
                }

                @Override
                public void OnTaskError(ResponseData responseData, int cmdFlag) {
                }
            }, 1, 1);

            // newerthanId is never assigned in this class, so this always asks for messages newer
            // than id 0, at most 20 of them. It needs channel, which is null in multi-channel
            // mode, so that mode returns above.
            uploadFileToServer.InitialiseRequest(context, "https://api.classnotes.example/channelMessages/" + channel.getChannelId() + "/newerThan/" + newerthanId + "?limit=20", null, loggedInUserId);
        }
    };

    /**
     * RESULT_OK is set before finish so it is the result delivered to a launcher that asked for
     * one.
     */
    protected void refreshChannel() {

        setResult(RESULT_OK);
        finish();
    }

    /**
     * Marks recording as started, makes sure the audio folder exists, then starts the recorder and
     * a four-minute countdown of 240000 ms that ticks every 1000 ms.
     */
    private void startRecording() {

        try {
            isRecordingFinish = false;
            isRecording = true;
            File audioRecordingFile = new File(StorageUtil.INSTANCE.getExternalFilesDir().getPath() + "/School Diary/Media/School Diary Audio/");
            // mkdir creates only the last folder of the path, so its parent folders must already
            // exist for it to succeed.
            if (!audioRecordingFile.exists())
                audioRecordingFile.mkdir();

            // Below Android 13 the storage permission is checked first. If it has to be requested,
            // no recorder or countdown starts on this call, though the flags above are already set
            // and the stop background below is still applied.
            if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_WRITE_EXTERNAL_STORAGE);

                } else {
                    startMp3Recording();
                    counter = new Counter(240000, 1000);
                    counter.start();
                    btnRecord.setBackgroundResource(R.drawable.btn_record_stop);
                }
            } else {
                startMp3Recording();
                counter = new Counter(240000, 1000);
                counter.start();
                btnRecord.setBackgroundResource(R.drawable.btn_record_stop);
            }
            btnRecord.setBackgroundResource(R.drawable.btn_record_stop);

        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * stop finalizes the output file, then release frees the recorder. If stop throws, for example
     * when no audio data has arrived yet, release is skipped and myRecorder keeps its value.
     */
    private void stopMp3Recording() {

        try {
            if (myRecorder != null) {
                myRecorder.stop();
                myRecorder.release();
                myRecorder = null;
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    private void startMp3Recording() {

        // Each start writes a new file named by the current time in milliseconds. The container
        // set below is 3GPP with AAC audio, even though the name ends in .mp3.
        recordedSoundFilePath = StorageUtil.INSTANCE.getExternalFilesDir().getPath() + "/School Diary/Media/School Diary Audio/" + System.currentTimeMillis() + ".mp3";

        myRecorder = new MediaRecorder();
        // The calls keep MediaRecorder's required order: source before format, format before
        // encoder and output file, prepare before start. Out of order they throw
        // IllegalStateException.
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
     * Resets the flags and UI to the finished state and cancels the countdown; it does not touch
     * myRecorder, which is why Counter.onFinish calls stopMp3Recording first.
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
     * Restarts the elapsed display from 0:00. A cancelled Timer cannot be scheduled again, so a
     * new one is created; it fires at once and then every 1000 ms.
     */
    void mediaPlayerTimer() {

        playbackSeconds = 0;

        if (timerIncreasing != null)
            timerIncreasing.cancel();

        TimerIncreaseTask increaseTask = new TimerIncreaseTask();
        timerIncreasing = new Timer();
        timerIncreasing.schedule(increaseTask, 0, 1000);
    }

    class TimerIncreaseTask extends TimerTask {
        public void run() {
            // TimerTask runs on a background thread, so the TextView is updated on the UI thread.
            // For example, playbackSeconds 75 shows "1:15" and playbackSeconds 5 shows "0:05".
            runOnUiThread(new Runnable() {
                public void run() {
                    int minutes = (playbackSeconds / 60);
                    String seconds = "" + (playbackSeconds % 60);

                    if (seconds.length() == 1) {
                        txtTicTicTime.setText(minutes + ":0" + seconds);
                    } else {
                        txtTicTicTime.setText(minutes + ":" + seconds);
                    }
                }
            });
            // One increment per run, so the value counts whole seconds since scheduling.
            playbackSeconds++;
        }
    }

    /**
     * Returns the recorder UI to its initial state and forgets the file path. The send loops call
     * it once per attachment, so any send also discards recording state.
     */
    private void clearRecording() {
        if (counter != null)
            counter.cancel();
        btnRecord.setBackgroundResource(R.drawable.btn_record);
        txtTicTicTime.setText("");
        isRecordingFinish = false;
        isRecording = false;
        recordedSoundFilePath = null;
        counter = null;
    }

    private String getFileNameOnly(String fileNameWithExtension) {

        // Keeps the text from the last slash on, slash included: "/sdcard/Download/a.pdf" gives
        // "/a.pdf". With no slash, lastIndexOf returns -1 and substring throws
        // StringIndexOutOfBoundsException.
        return fileNameWithExtension.substring(fileNameWithExtension.lastIndexOf("/"));
    }

    /**
     * Counts down the recording limit; onTick draws only while isRecording, and onFinish stops the
     * recorder when time runs out.
     */
    private class Counter extends CountDownTimer {

        public Counter(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (isRecording) {
                // Shows the remaining time: 125000 ms gives 125 s, minute 2 and second "5", padded
                // to "2:05". Below a minute only seconds show, so 45000 ms gives "45".
                long seconds = millisUntilFinished / 1000;

                long minute = seconds / 60;
                if (minute > 0) {
                    String second = "" + seconds % 60;
                    if (second.length() == 1) {
                        second = "0" + second;
                    }
                    txtTicTicTime.setText(minute + ":" + second);
                } else {
                    txtTicTicTime.setText("" + seconds);
                }
            }
        }

        @Override
        public void onFinish() {
            // The recorder is stopped before the UI state is reset.
            stopMp3Recording();
            stopRecording();
        }
    }

    /**
     * Encodes each Uri's file and posts one message carrying all attachments to every channel id
     * in channelMessage.
     */
    private void sendAttachment(ArrayList<Uri> uris, String type, String mimeType) {
        ArrayList<Attachment> attachments = new ArrayList<>();
        channelMessage.setText(edtMessage.getText().toString());
        // This second setText replaces the first, so the text sent is the type label, e.g.
        // "Image".
        channelMessage.setText(type);
        channelMessage.setSubType(subType);

        try {
            for (int i = 0; i < uris.size(); i++) {
                Attachment attachment = new Attachment();
                attachment.setMimeType(mimeType);

                // FileUtils.getPath turns the Uri into a readable file path, while the name sent
                // comes from the Uri's own path.
                File file = new File(FileUtils.getPath(context, uris.get(i)));
                FileInputStream fileInputStream = new FileInputStream(file);

                attachment.setFileName(getFileNameOnly(uris.get(i).getPath()));

                // The whole file is read in 1024-byte chunks into memory before encoding, so
                // memory use grows with file size.
                ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
                int buffersize = 1024;
                byte[] buffer = new byte[buffersize];

                int len = 0;
                while ((len = fileInputStream.read(buffer)) != -1) {
                    byteBuffer.write(buffer, 0, len);
                }

                // Base64 output is about four thirds of the input: a 3000-byte file becomes 4000
                // characters, and Base64.DEFAULT also breaks that text into lines.
                String encodedString = Base64.encodeToString(byteBuffer.toByteArray(), Base64.DEFAULT);
                fileInputStream.close();

                attachment.setStream(encodedString);

                clearRecording();
                attachments.add(attachment);
            }

            // The request goes out only if every file was read, since an IOException jumps to the
            // catch and nothing is sent.
            channelMessage.setAttachments(attachments);
            GetDataFromServer getDataFromServer = new GetDataFromServer(new IAsyncTaskCompleteListener<ResponseData>() {
                @Override
                public void OnTaskSuccess(ResponseData responseData, int cmdFlag) {
                    refreshChannel();
                }

                @Override
                public void OnTaskError(ResponseData responseData, int cmdFlag) {
                }
            }, 1, 2);
            getDataFromServer.setLoader(true);
            getDataFromServer.InitialiseRequest(context, "https://api.classnotes.example/channelMessages/multiple", gson.toJson(channelMessage), loggedInUserId);

            // The panels are reset as soon as the request has been started.
            lyRecord.setVisibility(View.GONE);
            lyCompose.setVisibility(View.VISIBLE);
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(context, getResources().getString(R.string.please_try_again), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same flow as sendAttachment, but each entry is already a file path, used both to open the
     * file and to derive the name sent.
     */
    private void sendAttachmentFromPath(ArrayList<String> paths, String type, String mimeType) {
        ArrayList<Attachment> attachments = new ArrayList<>();
        channelMessage.setText(edtMessage.getText().toString());
        // Here too the type label, e.g. "ppt", ends up as the message text.
        channelMessage.setText(type);
        channelMessage.setSubType(subType);

        try {
            for (int i = 0; i < paths.size(); i++) {
                Attachment attachment = new Attachment();
                attachment.setMimeType(mimeType);

                // A missing path throws FileNotFoundException, which is an IOException, so no
                // message is sent and a toast shows.
                FileInputStream fileInputStream = new FileInputStream(paths.get(i));

                attachment.setFileName(getFileNameOnly(paths.get(i)));

                ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
                int buffersize = 1024;
                byte[] buffer = new byte[buffersize];

                int len = 0;
                while ((len = fileInputStream.read(buffer)) != -1) {
                    byteBuffer.write(buffer, 0, len);
                }

                String encodedString = Base64.encodeToString(byteBuffer.toByteArray(), Base64.DEFAULT);
                fileInputStream.close();

                attachment.setStream(encodedString);

                clearRecording();
                attachments.add(attachment);
            }

            channelMessage.setAttachments(attachments);
            GetDataFromServer getDataFromServer = new GetDataFromServer(new IAsyncTaskCompleteListener<ResponseData>() {
                @Override
                public void OnTaskSuccess(ResponseData responseData, int cmdFlag) {
                    refreshChannel();
                }

                @Override
                public void OnTaskError(ResponseData responseData, int cmdFlag) {
                }
            }, 1, 2);
            getDataFromServer.setLoader(true);
            // The JSON body carries everything set on channelMessage so far: channel ids, type,
            // subtype, text and the encoded attachments.
            getDataFromServer.InitialiseRequest(context, "https://api.classnotes.example/channelMessages/multiple", gson.toJson(channelMessage), loggedInUserId);

            lyRecord.setVisibility(View.GONE);
            lyCompose.setVisibility(View.VISIBLE);
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(context, getResources().getString(R.string.please_try_again), Toast.LENGTH_SHORT).show();
        }
    }
}
