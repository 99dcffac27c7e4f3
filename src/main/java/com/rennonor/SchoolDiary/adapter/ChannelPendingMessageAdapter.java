/*
 * Shows notice-board messages for approval, with buttons that start server tasks from
 * GetDataFromServer. Each getView call sets the row's listeners again, and they capture that row's
 * message. Approve and reject share removeOnSuccess, which on success drops the message from the
 * list given to the constructor and from the user's stored pending list. Edit only changes the
 * shown text. The two flags are fixed for the adapter's life, so one instance shows either pending
 * or already decided messages.
 */
package com.rennonor.SchoolDiary.adapter;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.rennonor.SchoolDiary.R;
import com.rennonor.SchoolDiary.UserPreferenceManager;
import com.rennonor.SchoolDiary.async.GetDataFromServer;
import com.rennonor.SchoolDiary.databinding.ChannelMessagePendingListItemTextBinding;
import com.rennonor.SchoolDiary.listener.CustomListener;
import com.rennonor.SchoolDiary.pojo.ChannelMessage;
import com.rennonor.SchoolDiary.util.DateUtils;

import java.util.List;

/**
 * Notice-board messages of the approval screens. Pending ones (isApproveReject false) can be
 * approved, rejected with a reason or edited; an approved or rejected one only shows, and a
 * rejected one (isReject) its reason. A message approved or rejected here leaves the list and the
 * stored pending list.
 */
public class ChannelPendingMessageAdapter extends ArrayAdapter<ChannelMessage> {

    private final Context context;
    private final List<ChannelMessage> messages;
    private final boolean isApproveReject;
    private final boolean isReject;
    /**
     * The player comes from the caller and is never started here; releaseMediaPlayer frees it.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Passed to every task; the callbacks use the forUserId they get back to pick the preferences
     * to update.
     */
    private final long forUserId;

    public ChannelPendingMessageAdapter(Context context, int resource, List<ChannelMessage> messages, boolean isApproveReject,
                                        boolean isReject, MediaPlayer mediaPlayer, long forUserId) {
        super(context, resource, messages);
        this.context = context;
        this.messages = messages;
        this.isApproveReject = isApproveReject;
        this.isReject = isReject;
        this.mediaPlayer = mediaPlayer;
        this.forUserId = forUserId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChannelMessagePendingListItemTextBinding binding = convertView != null
                ? ChannelMessagePendingListItemTextBinding.bind(convertView)
                : ChannelMessagePendingListItemTextBinding.inflate(LayoutInflater.from(context), parent, false);
        final ChannelMessage message = getItem(position);
        // Newlines become <br> because the text is read as HTML, where a bare newline would
        // collapse into a space; a null text shows empty.
        binding.textMessage.setText(message.getText() != null ? Html.fromHtml(message.getText().replace("\n", "<br>"), Html.FROM_HTML_MODE_LEGACY) : "");
        String name = "";
        // Cleared first so a recycled row does not keep the previous message's designation.
        binding.createdByDesignation.setText("");
        if (message.getCreatedBy() != null) {
            // First and last name are joined with a space and trimmed, so a missing part leaves no
            // stray space; with both missing the name is empty and the row shows the school_admin
            // string.
            name = ((message.getCreatedBy().getFirstName() != null ? message.getCreatedBy().getFirstName() : "") + " "
                    + (message.getCreatedBy().getLastName() != null ? message.getCreatedBy().getLastName() : "")).trim();
            binding.createdByDesignation.setText(message.getCreatedBy().getDesignation());
        }
        binding.createdBy.setText(name.isEmpty() ? context.getString(R.string.school_admin) : name);
        try {
            // updatedOn wins over createdOn; a failure to format is only logged, so the row still
            // shows, without a time.
            binding.time.setText(DateUtils.getWallDisplayTime(context, message.getUpdatedOn() != null ? message.getUpdatedOn() : message.getCreatedOn()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.lyImages.setVisibility(View.GONE);
        binding.viewMessageCount.setVisibility(View.GONE);
        // Approve, reject and edit show only when the adapter holds pending messages; the reason
        // button shows only for a decided list that holds rejections.
        int pendingButtons = isApproveReject ? View.GONE : View.VISIBLE;
        binding.approveButton.setVisibility(pendingButtons);
        binding.rejectButton.setVisibility(pendingButtons);
        binding.editButton.setVisibility(pendingButtons);
        binding.reasonButton.setVisibility(isApproveReject && isReject ? View.VISIBLE : View.GONE);
        binding.approveButton.setOnClickListener(v -> new GetDataFromServer.ChannelApprovalTask(context,
                removeOnSuccess(message), message.getMessageId(), forUserId).execute());
        // Reject first asks for a reason in an empty box; the task starts only once a non-blank
        // reason is given.
        binding.rejectButton.setOnClickListener(v -> askText(context.getString(R.string.rejected), "", text ->
                new GetDataFromServer.ChannelRejectTask(context, removeOnSuccess(message), message.getMessageId(), text, forUserId).execute()));
        // The box starts with the current text. On success the message object is changed in place
        // and stays in the list, since an edit does not decide it.
        binding.editButton.setOnClickListener(v -> askText(context.getString(R.string.update), message.getText(), text ->
                new GetDataFromServer.ChannelEditApprovalTask(context, new CustomListener.StringListener() {
                    @Override
                    public void onSuccess(String response, long forUserId) {
                        message.setText(text);
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onError(String error) {
                        Toast.makeText(context, error != null ? error : context.getString(R.string.message_is_failed), Toast.LENGTH_SHORT).show();
                    }
                }, message.getMessageId(), text, forUserId).execute()));
        binding.reasonButton.setOnClickListener(v -> new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.rejected))
                .setMessage(message.getReason())
                .setPositiveButton(android.R.string.ok, null)
                .show());
        return binding.getRoot();
    }

    private interface TextAction {
        void run(String text);
    }

    /** Asks for a text (a reason, an edited message); a blank one is refused. */
    private void askText(String title, String text, TextAction action) {
        final EditText editText = new EditText(context);
        editText.setText(text);
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(editText)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // The value is trimmed before the check, so spaces alone count as blank; the
                    // dialog closes either way, and a blank entry only shows a toast and runs
                    // nothing.
                    String value = editText.getText().toString().trim();
                    if (value.isEmpty()) {
                        Toast.makeText(context, context.getString(R.string.please_enter_message), Toast.LENGTH_SHORT).show();
                    } else {
                        action.run(value);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private CustomListener.StringListener removeOnSuccess(final ChannelMessage message) {
        return new CustomListener.StringListener() {
            @Override
            public void onSuccess(String response, long forUserId) {
                // This list is the one passed to super, so removing from it drops the row once
                // notifyDataSetChanged runs.
                messages.remove(message);
                // The preferences are chosen by the forUserId the task reports, which shadows the
                // field of the same name.
                UserPreferenceManager preferences = UserPreferenceManager.Companion.forUser(forUserId, context);
                List<ChannelMessage> pending = preferences.getChannelPending();
                if (pending != null) {
                    // Walks backwards so that removing index i does not shift the entries not yet
                    // checked; every entry with the message's id goes, duplicates included.
                    for (int i = pending.size() - 1; i >= 0; i--) {
                        if (pending.get(i).getMessageId() == message.getMessageId()) {
                            pending.remove(i);
                        }
                    }
                    // Written back only when a stored list exists; with none, nothing is saved.
                    preferences.setChannelPending(pending);
                }
                notifyDataSetChanged();
            }

            @Override
            public void onError(String error) {
                Toast.makeText(context, error != null ? error : context.getString(R.string.message_is_failed), Toast.LENGTH_SHORT).show();
            }
        };
    }

    /** Stops and frees the player of an audio message, if one plays. */
    public void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            try {
                // isPlaying can throw IllegalStateException when the player is in an error state;
                // release still runs after the catch.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            mediaPlayer.release();
            // Nulled so that a second call does nothing.
            mediaPlayer = null;
        }
    }
}
