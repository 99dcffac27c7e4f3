/*
 * Holds typed references to the root RelativeLayout of the view_message_list_item layout and to
 * its two TextViews, nameValue and seenOnValue. Callers can get an instance from either inflate
 * overload, both of which end in bind, or they can pass a root they inflated themselves straight
 * to bind. bind looks up each child by id and throws a NullPointerException that names the first
 * id it cannot find. The private constructor is called only from bind, after both null checks, so
 * a returned binding never holds a null field.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;

/**
 * A view binding class for the layout file {@code view_message_list_item.xml}
 */
public final class ViewMessageListItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView nameValue;

    @NonNull
    public final TextView seenOnValue;

    private ViewMessageListItemBinding(@NonNull RelativeLayout rootView,
                                       @NonNull TextView nameValue, @NonNull TextView seenOnValue) {
        this.rootView = rootView;
        this.nameValue = nameValue;
        this.seenOnValue = seenOnValue;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMessageListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMessageListItemBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so that the inflater can build layout params for that parent.
        // attachToRoot is false, so inflate returns the item's own root rather than the parent,
        // and bind receives the right view. When asked, attaching is done once by addView below,
        // and in that case parent must be non-null.
        View root = inflater.inflate(R.layout.view_message_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewMessageListItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.nameValue;
            TextView nameValue = ViewBindings.findChildViewById(rootView, id);
            if (nameValue == null) {
                break missingId;
            }

            id = R.id.seenOnValue;
            TextView seenOnValue = ViewBindings.findChildViewById(rootView, id);
            if (seenOnValue == null) {
                break missingId;
            }

            return new ViewMessageListItemBinding((RelativeLayout) rootView, nameValue, seenOnValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
