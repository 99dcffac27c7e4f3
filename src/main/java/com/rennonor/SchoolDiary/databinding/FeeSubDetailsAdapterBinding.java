/*
 * Binds the two text views of the fee_sub_details_adapter layout, whose root is a LinearLayout, to
 * typed fields. inflate inflates the layout and passes the root to bind. bind looks up tvAmount
 * and then tvFeeType, and throws naming the first one it does not find.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;

public final class FeeSubDetailsAdapterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvFeeType;

    private FeeSubDetailsAdapterBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAmount,
            @NonNull TextView tvFeeType) {
        this.rootView = rootView;
        this.tvAmount = tvAmount;
        this.tvFeeType = tvFeeType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FeeSubDetailsAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeeSubDetailsAdapterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached: the parent, if given, only shapes layout params. attachToParent alone
        // decides whether addView runs, and addView needs a non-null parent.
        View root = inflater.inflate(R.layout.fee_sub_details_adapter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeeSubDetailsAdapterBinding bind(@NonNull View rootView) {
        // Breaks out on the first missing child so its ID can be reported.
        int id;
        // id is set before each lookup, so a break leaves it at the missing child's ID; if both
        // children are missing, only tvAmount is reported.
        missingId: {
            id = R.id.tvAmount;
            TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.tvFeeType;
            TextView tvFeeType = ViewBindings.findChildViewById(rootView, id);
            if (tvFeeType == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws ClassCastException.
            return new FeeSubDetailsAdapterBinding((LinearLayout) rootView, tvAmount, tvFeeType);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
