/*
 * Fills agenda rows from AgendaModel items. The date and description go straight to their text
 * views. A type label is built from the event type, then extended with the status and a holiday
 * mark when present.
 */
package com.rennonor.SchoolDiary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.rennonor.SchoolDiary.R;
import com.rennonor.SchoolDiary.pojo.AgendaModel;

import java.util.ArrayList;

/**
 * Rows of the events agenda: the day of the month, the description, and the kind of event (with
 * its approval status when it has one, and "holiday" for holidays).
 */
public class EventsAgendaAdapter extends ArrayAdapter<AgendaModel> {

    private final int resource;
    private final long forUserId;

    public EventsAgendaAdapter(Context context, int resource, ArrayList<AgendaModel> list, long forUserId) {
        super(context, resource, list);
        this.resource = resource;
        this.forUserId = forUserId;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(resource, parent, false);
        AgendaModel item = getItem(position);
        ((TextView) view.findViewById(R.id.txtDate)).setText(item.getDate());
        ((TextView) view.findViewById(R.id.txtDescription)).setText(item.getEventDescription());
        // Event types map to labels by exact string match. "GradeEvent", "ParentEvent" and
        // "staff_event" get their own labels, and any other value falls to the school event label.
        String type;
        switch (item.getEventType()) {
            case "GradeEvent":
                type = getContext().getString(R.string.grade_event);
                break;
            case "ParentEvent":
                type = getContext().getString(R.string.parent_event);
                break;
            case "staff_event":
                type = getContext().getString(R.string.staff_event);
                break;
            default:
                type = getContext().getString(R.string.school_event);
        }
        // For example, a parent event with status "Approved" on a holiday reads "<parent event
        // label> · Approved · holiday". An empty or null status adds nothing.
        if (item.getEventStatus() != null && !item.getEventStatus().isEmpty()) {
            type += " · " + item.getEventStatus();
        }
        if (item.isHoliday()) {
            type += " · holiday";
        }
        ((TextView) view.findViewById(R.id.txtEventType)).setText(type);
        return view;
    }
}
