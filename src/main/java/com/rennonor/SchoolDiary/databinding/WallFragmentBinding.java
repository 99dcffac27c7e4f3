/*
 * Exposes the wall_fragment layout's RelativeLayout root together with a ListView, a
 * ShimmerFrameLayout and a TextView. Both inflate overloads inflate the layout and delegate to
 * bind, which looks up those three children by id. bind builds the binding only when all three are
 * found; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.rennonor.SchoolDiary.R;

/**
 * A view binding class for the layout file {@code wall_fragment.xml}
 */
public final class WallFragmentBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ListView listMyWall;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final TextView txtNotify;

    private WallFragmentBinding(@NonNull RelativeLayout rootView, @NonNull ListView listMyWall,
                                @NonNull ShimmerFrameLayout shimmerLayout, @NonNull TextView txtNotify) {
        this.rootView = rootView;
        this.listMyWall = listMyWall;
        this.shimmerLayout = shimmerLayout;
        this.txtNotify = txtNotify;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WallFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WallFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given so the inflater can create matching layout params, but attachToRoot
        // is false so the returned view is the fragment layout's root, which bind needs. The
        // attach then happens only through addView, which requires a non-null parent.
        View root = inflater.inflate(R.layout.wall_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WallFragmentBinding bind(@NonNull View rootView) {
        // id always tracks the lookup in progress. For example, if listMyWall is found but
        // shimmerLayout is not, the block is left with id equal to R.id.shimmerLayout, and
        // txtNotify is never searched.
        int id;
        missingId: {
            id = R.id.listMyWall;
            ListView listMyWall = ViewBindings.findChildViewById(rootView, id);
            if (listMyWall == null) {
                break missingId;
            }

            id = R.id.shimmerLayout;
            ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayout == null) {
                break missingId;
            }

            id = R.id.txtNotify;
            TextView txtNotify = ViewBindings.findChildViewById(rootView, id);
            if (txtNotify == null) {
                break missingId;
            }

            return new WallFragmentBinding((RelativeLayout) rootView, listMyWall, shimmerLayout,
                    txtNotify);
        }
        // getResourceName converts the int id to its package:type/entry name for a readable error.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
