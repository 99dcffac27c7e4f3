/*
 * Binds ExternalLinks rows in a list and routes each row's actions. Tapping a row opens its link
 * in an in-app web view. Edit passes the whole link object to the add screen. Delete runs a
 * background task whose callback updates the links list held here. Without canEdit the buttons are
 * hidden with GONE, so they take no room in the row.
 */
package com.rennonor.SchoolDiary.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.rennonor.SchoolDiary.R;
import com.rennonor.SchoolDiary.activity.ExternalLinksAddActivity;
import com.rennonor.SchoolDiary.activity.WebViewActivity;
import com.rennonor.SchoolDiary.async.TaskExecutor;
import com.rennonor.SchoolDiary.async.UserTask;
import com.rennonor.SchoolDiary.listener.CustomListener;
import com.rennonor.SchoolDiary.pojo.ExternalLinks;

import java.util.ArrayList;

/**
 * The school's links: a tap opens the link. With canEdit (branch admins and principals) each row
 * also edits the link (ExternalLinksAddActivity) or deletes it after a confirmation.
 */
public class ExternalLinksAdapter extends BaseAdapter {

    private final Context context;
    private final ArrayList<ExternalLinks> links;
    private final boolean canEdit;
    private final long forUserId;

    public ExternalLinksAdapter(Context context, ArrayList<ExternalLinks> links, boolean canEdit, long forUserId) {
        this.context = context;
        // A null list becomes empty, so getCount and the delete callback can use links without
        // checks.
        this.links = links != null ? links : new ArrayList<>();
        this.canEdit = canEdit;
        this.forUserId = forUserId;
    }

    @Override
    public int getCount() {
        return links.size();
    }

    @Override
    public ExternalLinks getItem(int position) {
        return links.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are each link's own id rather than its position, so an id stays with its link
        // after a delete shifts the rows.
        return links.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.external_links_item, parent, false);
        ExternalLinks externalLink = getItem(position);
        ((TextView) view.findViewById(R.id.txtLinkDescription)).setText(externalLink.getDescription());
        ((TextView) view.findViewById(R.id.txtLink)).setText(externalLink.getLink());
        // Listeners are set again on every bind, so a recycled row acts on the link it now shows,
        // not the one it showed before.
        view.setOnClickListener(v -> {
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("link", externalLink.getLink());
            intent.putExtra("tag_ids", externalLink.getDescription());
            context.startActivity(intent);
        });
        Button btnEdit = view.findViewById(R.id.btnEditLink);
        Button btnDelete = view.findViewById(R.id.btnDeleteLink);
        btnEdit.setVisibility(canEdit ? View.VISIBLE : View.GONE);
        btnDelete.setVisibility(canEdit ? View.VISIBLE : View.GONE);
        btnEdit.setOnClickListener(v -> {
            Intent intent = new Intent(context, ExternalLinksAddActivity.class);
            intent.putExtra("external_intent_edit", externalLink);
            context.startActivity(intent);
        });
        btnDelete.setOnClickListener(v -> new AlertDialog.Builder(context)
                .setMessage(R.string.do_you_want_to_delete_this_entry)
                .setPositiveButton(R.string.yes, (dialog, which) -> delete(externalLink))
                .setNegativeButton(R.string.no, null)
                .show());
        return view;
    }

    private void delete(ExternalLinks externalLink) {
        TaskExecutor.execute(new UserTask.DeleteExternalLinksPeople(context, externalLink.getId(),
                new CustomListener.DeleteExternalLinksListener() {
                    @Override
                    public void onSuccess(String response) {
                        // ArrayList.remove uses equals, so the entry removed is the confirmed link
                        // even if positions changed meanwhile. notifyDataSetChanged then redraws
                        // the list.
                        links.remove(externalLink);
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onError(String message) {
                        // A null error message falls back to the app's generic error text.
                        Toast.makeText(context, message != null ? message : context.getString(R.string.msg_error), Toast.LENGTH_SHORT).show();
                    }
                }, forUserId));
    }
}
