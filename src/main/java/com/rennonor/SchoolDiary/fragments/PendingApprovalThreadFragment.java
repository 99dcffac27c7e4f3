/*
 * Shows wall messages waiting for approval in a ListView backed by the pending list. load() fills
 * the list when the view is made and again on each pull to refresh. Each row's approve and reject
 * buttons choose the thread or the message endpoint by comparing the message's id with its
 * threadId. Both buttons report through a listener from removeOnSuccess, which drops the message
 * from pending when the call succeeds. Rejecting first asks for a reason in a dialog.
 */
package com.rennonor.SchoolDiary.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rennonor.SchoolDiary.AppRennonor;
import com.rennonor.SchoolDiary.R;
import com.rennonor.SchoolDiary.async.TaskExecutor;
import com.rennonor.SchoolDiary.async.WallTask;
import com.rennonor.SchoolDiary.databinding.MyWallPendingListLeftAdapterBinding;
import com.rennonor.SchoolDiary.listener.CustomListener;
import com.rennonor.SchoolDiary.pojo.ChatMessage;
import com.rennonor.SchoolDiary.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The wall tab of messages awaiting approval (threads and replies), oldest first; each can be
 * approved, or rejected with a reason, and then leaves the list. A pull reloads it.
 */
public class PendingApprovalThreadFragment extends Fragment {

    /**
     * The adapter reads this list directly, so every change has to be followed by
     * notifyDataSetChanged.
     */
    private final ArrayList<ChatMessage> pending = new ArrayList<>();
    private ArrayAdapter<ChatMessage> adapter;
    private SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.pending_approval_fragment, container, false);
        ListView listView = root.findViewById(R.id.listView);
        swipeRefreshLayout = root.findViewById(R.id.swipe_refresh_layout);
        // A pull calls load again; the spinner is stopped in both its success and its error
        // callback.
        swipeRefreshLayout.setOnRefreshListener(this::load);
        adapter = new ArrayAdapter<ChatMessage>(requireContext(), R.layout.my_wall_pending_list_left_adapter, pending) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled row is bound again rather than inflated anew.
                MyWallPendingListLeftAdapterBinding row = convertView != null
                        ? MyWallPendingListLeftAdapterBinding.bind(convertView)
                        : MyWallPendingListLeftAdapterBinding.inflate(LayoutInflater.from(getContext()), parent, false);
                ChatMessage message = getItem(position);
                row.txtMessage.setText(message.getText());
                row.txtSeen.setText(message.getCreatedByName());
                try {
                    // If getWallDisplayTime throws on a createdOn value, the raw string is shown
                    // instead.
                    row.txtTime.setText(DateUtils.getWallDisplayTime(getContext(), message.getCreatedOn()));
                } catch (Exception e) {
                    row.txtTime.setText(message.getCreatedOn());
                }
                // Pending rows offer only approve and reject, so the edit button is hidden.
                row.btnEdit.setVisibility(View.GONE);
                row.btnApprove.setOnClickListener(v -> approve(message));
                row.btnReject.setOnClickListener(v -> reject(message));
                return row.getRoot();
            }
        };
        listView.setAdapter(adapter);
        load();
        return root;
    }

    private long userId() {
        return AppRennonor.getLoggedInUserId();
    }

    /** Loads the messages awaiting approval (GET wall/all/newerThan/0). */
    public void load() {
        // load is public and may run before onCreateView, so the callbacks check adapter and
        // swipeRefreshLayout for null.
        TaskExecutor.execute(new WallTask.NewerThanPendingApprovalTask(new CustomListener.NewerThanPendingApprovalListener() {
            @Override
            public void onSuccess(String response) {
                // Gson gives null for an empty body, and the list is then left empty.
                List<ChatMessage> list = new Gson().fromJson(response, new TypeToken<List<ChatMessage>>() {
                }.getType());
                // Clearing first makes a reload replace the rows rather than add to them.
                pending.clear();
                if (list != null) {
                    pending.addAll(list);
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onError(String message) {
                // On error the previous rows stay as they were; only the spinner stops.
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        }, getContext(), 0, false, userId()));
    }

    /**
     * One listener is made per action so that it knows which message to drop when the call
     * succeeds.
     */
    private CustomListener.StringListener removeOnSuccess(ChatMessage message) {
        return new CustomListener.StringListener() {
            @Override
            public void onSuccess(String response, long forUserId) {
                // ArrayList.remove drops the first element equal to message; if none is found the
                // list does not change.
                pending.remove(message);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String error) {
                // getContext is null once the fragment is detached, and the toast is then skipped;
                // a null error falls back to message_is_failed.
                if (getContext() != null) {
                    Toast.makeText(getContext(), error != null ? error : getString(R.string.message_is_failed), Toast.LENGTH_SHORT).show();
                }
            }
        };
    }

    /** A thread is approved as a thread, a reply as a message. */
    private void approve(ChatMessage message) {
        CustomListener.StringListener done = removeOnSuccess(message);
        // A message whose id equals its threadId opens its thread. With id 7 and threadId 7,
        // ThreadApprovalTask gets 7; with id 9 and threadId 7, MessageApproveTask gets 9.
        if (message.getId() == message.getThreadId()) {
            // The thread task takes an ApprovalListener, so it is adapted to the shared listener
            // and passes the current user id as forUserId.
            TaskExecutor.execute(new WallTask.ThreadApprovalTask(new CustomListener.ApprovalListener() {
                @Override
                public void onSuccess(String response) {
                    done.onSuccess(response, userId());
                }

                @Override
                public void onError(String error) {
                    done.onError(error);
                }
            }, getContext(), message.getThreadId(), userId()));
        } else {
            // The message task takes the shared StringListener directly.
            TaskExecutor.execute(new WallTask.MessageApproveTask(done, message.getId(), userId()));
        }
    }

    private void reject(ChatMessage message) {
        EditText reason = new EditText(requireContext());
        new AlertDialog.Builder(requireContext())
                .setTitle(getString(R.string.rejected))
                .setView(reason)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // The reason is trimmed, and an empty reason is not stopped here.
                    String text = reason.getText().toString().trim();
                    CustomListener.StringListener done = removeOnSuccess(message);
                    // The same thread-or-reply rule as in approve chooses the endpoint, with the
                    // reason sent along.
                    if (message.getId() == message.getThreadId()) {
                        TaskExecutor.execute(new WallTask.ThreadRejectTask(new CustomListener.RejectListener() {
                            @Override
                            public void onSuccess(String response) {
                                done.onSuccess(response, userId());
                            }

                            @Override
                            public void onError(String error) {
                                done.onError(error);
                            }
                        }, getContext(), message.getThreadId(), text, userId()));
                    } else {
                        TaskExecutor.execute(new WallTask.MessageRejectTask(done, message.getId(), text, userId()));
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
