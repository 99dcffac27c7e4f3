/*
 * Lists either the user's contacts or their tags from the local database, filtered by the search
 * text, and turns a tap into one request per recipient. show switches the source list and
 * reapplies the current filter. filter rebuilds shown, the list that both the adapter and the tap
 * handler index. compose resolves a tag into its member ids, or a contact into its id, and takes
 * the text from the forwarded message or from a dialog. post sends one request per id and closes
 * with RESULT_OK once every request has succeeded; replies tied to a channel notice carry ids from
 * the user's preferences and use the reply request.
 */
package com.rennonor.SchoolDiary.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.rennonor.SchoolDiary.R;
import com.rennonor.SchoolDiary.UserPreferenceManager;
import com.rennonor.SchoolDiary.adapter.TagsRecipientsAdapter;
import com.rennonor.SchoolDiary.async.GetDataFromServer;
import com.rennonor.SchoolDiary.databinding.TagsContactsListActivityBinding;
import com.rennonor.SchoolDiary.listener.IAsyncTaskCompleteListener;
import com.rennonor.SchoolDiary.pojo.Child;
import com.rennonor.SchoolDiary.pojo.MyContact;
import com.rennonor.SchoolDiary.pojo.ResponseData;
import com.rennonor.SchoolDiary.pojo.Tag;
import com.rennonor.SchoolDiary.pojo.WallResponse;
import com.rennonor.SchoolDiary.util.Common;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts a wall conversation: the user picks a contact, or one of the user's contact groups
 * (tags), writes the message (or forwards the one in "forword") and it is posted to each
 * recipient (POST wall), about the child in "child_details" when one is given. The search box
 * filters the list by name.
 */
public class TagsContactsListActivity extends BaseActivity {

    protected TagsContactsListActivityBinding binding;
    /**
     * The filtered rows. The tap handler looks up positions here, so this list must match what the
     * adapter shows.
     */
    private final ArrayList<Object> shown = new ArrayList<>();
    /**
     * Either tags or contacts, never mixed, reloaded from the database on each show.
     */
    private List<? extends Object> all = new ArrayList<>();
    /**
     * Read by post: only in group mode is a member id checked for being a child.
     */
    private boolean showGroups;
    private Child child;
    private WallResponse forward;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TagsContactsListActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Common.INSTANCE.showActionBar(this, getResources().getString(R.string.messages), null);
        // Both extras may be absent, and then the fields stay null.
        child = (Child) getIntent().getSerializableExtra("child_details");
        forward = (WallResponse) getIntent().getSerializableExtra("forword");
        binding.btnSelectRecipints.setOnClickListener(v -> show(false));
        binding.btnSelectGroup.setOnClickListener(v -> show(true));
        binding.searchBar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filter(s.toString());
            }
        });
        binding.listRecipients.setOnItemClickListener((parent, view, position, id) -> compose(shown.get(position)));
        // The screen starts with contacts.
        show(false);
    }

    /** The contacts a message may go to: all of the user's contacts. */
    protected List<MyContact> recipients() {
        // A subclass overrides this to narrow who can be messaged.
        return db.getAllContacts(null);
    }

    private void show(boolean groups) {
        showGroups = groups;
        all = groups ? db.getAllTags() : recipients();
        binding.btnSelectGroup.setSelected(groups);
        binding.btnSelectRecipints.setSelected(!groups);
        // Keeps the typed search applied when switching between contacts and groups.
        filter(binding.searchBar.getText().toString());
    }

    private void filter(String text) {
        shown.clear();
        // Trimmed and lowercased once, so " Ann " matches a contact named "Joanne Smith".
        String typed = text.trim().toLowerCase();
        for (Object item : all) {
            // Tags match on their name; contacts match on first and last name joined by a space.
            String name = item instanceof Tag ? ((Tag) item).getName()
                    : ((MyContact) item).getFirstName() + " " + ((MyContact) item).getLastName();
            if (typed.isEmpty() || (name != null && name.toLowerCase().contains(typed))) {
                shown.add(item);
            }
        }
        // A new adapter is built over shown on every filter, rather than notifying a change.
        TagsRecipientsAdapter adapter = new TagsRecipientsAdapter(this, R.layout.tags_contacts_list_item, shown);
        adapter.setActivity(this);
        binding.listRecipients.setAdapter(adapter);
        binding.tvSelectrecipients.setVisibility(shown.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** Asks for the message (unless one is forwarded) and posts it to the recipient or group. */
    private void compose(Object recipient) {
        ArrayList<Long> to = new ArrayList<>();
        // A tag's member ids are strings and are parsed to Long; a tag without members yields no
        // recipients.
        if (recipient instanceof Tag) {
            Tag tag = (Tag) recipient;
            if (tag.getMembers() != null) {
                for (Tag.Memb member : tag.getMembers()) {
                    to.add(Long.parseLong(member.getId()));
                }
            }
        } else {
            to.add(((MyContact) recipient).getId());
        }
        // A forwarded message is sent at once, with no dialog.
        if (forward != null) {
            post(to, forward.getText());
            return;
        }
        EditText text = new EditText(this);
        text.setHint(R.string.please_enter_message);
        new AlertDialog.Builder(this)
                .setView(text)
                .setPositiveButton(R.string.send, (dialog, which) -> {
                    String message = text.getText().toString().trim();
                    // A blank message only shows a toast; the dialog still closes, as AlertDialog
                    // buttons do, so nothing is sent.
                    if (message.isEmpty()) {
                        Toast.makeText(this, getResources().getString(R.string.please_enter_message), Toast.LENGTH_SHORT).show();
                    } else {
                        post(to, message);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private void post(List<Long> to, String text) {
        // A one-element array lets the anonymous listener count down; it starts at the number of
        // recipients.
        final int[] left = {to.size()};
        // A reply to a notice (kept by ChannelMessagesAdapter before the child picker) carries the
        // notice's id, and goes into the parent's thread about it when there is one.
        UserPreferenceManager prefs = UserPreferenceManager.Companion.forUser(loggedInUserId, this);
        // This needs both the extra naming ChannelActivity and the stored homework flag; otherwise
        // no notice id or thread is used.
        boolean notice = "ChannelActivity".equals(getIntent().getStringExtra("activity")) && prefs.getChannelIsHomework();
        String thread = notice ? prefs.getChannelThredID() : null;
        for (Long userId : to) {
            // A group's member may be a child: the message goes to its parent, about the child.
            Child member = showGroups ? db.getChildByID(userId) : null;
            Child about = child;
            if (member != null && member.getParent() != null) {
                about = member;
                userId = member.getParent().getId();
            }
            JsonObject body = new JsonObject();
            body.addProperty("toUserId", userId);
            body.addProperty("text", text);
            // childId is left out when no child is known or the child's id is null.
            if (about != null && about.getId() != null) {
                body.addProperty("childId", about.getId());
            }
            if (notice) {
                body.addProperty("channelMessageId", prefs.getChannelMessageId());
            }
            if (!TextUtils.isEmpty(thread)) {
                // The stored thread id is a string and is parsed as a number here.
                body.addProperty("messageId", Long.parseLong(thread));
            }
            GetDataFromServer request = new GetDataFromServer(new IAsyncTaskCompleteListener<ResponseData>() {
                @Override
                public void OnTaskSuccess(ResponseData responseData, int requestCode) {
                    // Finishes only when the last outstanding request succeeds; a failure leaves
                    // the count unchanged and only shows a toast.
                    if (--left[0] == 0) {
                        setResult(RESULT_OK);
                        finish();
                    }
                }

                @Override
                public void OnTaskError(ResponseData responseData, int requestCode) {
                    Toast.makeText(TagsContactsListActivity.this, getString(R.string.message_is_failed), Toast.LENGTH_SHORT).show();
                }
            }, 1, 2);
            // Without a thread the body goes to the wall request; with one, it goes to the message
            // reply request.
            request.InitialiseRequest(this, TextUtils.isEmpty(thread) ? "https://api.campusboard.example/wall"
                    : "https://api.backend.example/message/reply", body.toString(), loggedInUserId);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Every menu item is reported as handled; only Home acts.
        return true;
    }
}
