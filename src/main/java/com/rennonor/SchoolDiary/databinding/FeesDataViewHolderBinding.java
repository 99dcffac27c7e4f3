/*
 * Binds the two text views of the fees_data_view_holder layout, a fee amount and a fee type, under
 * a RelativeLayout root. inflate inflates the layout and gives the root to bind. bind finds
 * feeAmount and then feeType, and throws naming the first absent one if either is missing.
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

public final class FeesDataViewHolderBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView feeAmount;

    @NonNull
    public final TextView feeType;

    private FeesDataViewHolderBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView feeAmount, @NonNull TextView feeType) {
        this.rootView = rootView;
        this.feeAmount = feeAmount;
        this.feeType = feeType;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FeesDataViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeesDataViewHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching. When attachToParent is true the view is added to parent by
        // hand, so parent must then be non-null.
        View root = inflater.inflate(R.layout.fees_data_view_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeesDataViewHolderBinding bind(@NonNull View rootView) {
        // Breaks out on the first missing child so its ID can be reported.
        int id;
        // A missing child breaks out with id set to its ID, so the throw below names it; feeAmount
        // is checked first.
        missingId: {
            id = R.id.feeAmount;
            TextView feeAmount = ViewBindings.findChildViewById(rootView, id);
            if (feeAmount == null) {
                break missingId;
            }

            id = R.id.feeType;
            TextView feeType = ViewBindings.findChildViewById(rootView, id);
            if (feeType == null) {
                break missingId;
            }

            // The cast is unchecked, so the root must be a RelativeLayout.
            return new FeesDataViewHolderBinding((RelativeLayout) rootView, feeAmount, feeType);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
