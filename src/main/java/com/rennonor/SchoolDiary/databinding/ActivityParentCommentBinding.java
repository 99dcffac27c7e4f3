/*
 * Gives typed access to the views of the activity_parent_comment layout, so callers need no
 * findViewById calls or casts. The inflate overloads build the view tree from a LayoutInflater,
 * optionally add it to a parent, and then pass the root to bind. bind looks up every required id
 * under that root in a fixed order and stops at the first id it cannot find. If every view is
 * found, bind creates the binding through the private constructor. The fields are final and set
 * once, so a binding always points at the one view tree it was bound to, and inflating again gives
 * a new binding.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.rey.material.widget.ProgressView;
import com.rennonor.SchoolDiary.R;

/**
 * Implements ViewBinding, so code that accepts any binding can reach this layout's top
 * RelativeLayout through getRoot.
 */
public final class ActivityParentCommentBinding implements ViewBinding {
    /**
     * Stays private and is read only through getRoot; its type is RelativeLayout because bind
     * casts the root to that type before storing it.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final ImageView attachmentIcon;

    @NonNull
    public final RelativeLayout attachmentLayout;

    @NonNull
    public final CardView cardLayout;

    @NonNull
    public final TextView childGrade;

    @NonNull
    public final RelativeLayout commentLayout;

    @NonNull
    public final LinearLayout createdUpdatedLayout;

    @NonNull
    public final ImageView imgDown;

    @NonNull
    public final ImageView imgIcon;

    @NonNull
    public final RecyclerView imgList;

    @NonNull
    public final ImageView imgUp;

    @NonNull
    public final RelativeLayout layoutName;

    @NonNull
    public final LinearLayout lyCompose;

    /**
     * Holds a nested binding, not a raw View, so the views inside the type-and-send panel are
     * reached through this object's own fields.
     */
    @NonNull
    public final TypeAndSendMessagePanelBinding lyTypeAndSend;

    @NonNull
    public final RelativeLayout notSatisfiedLayout;

    @NonNull
    public final RecyclerView pcThumbnail;

    /**
     * Is the ProgressView from the com.rey.material library, not the platform ProgressBar, so its
     * API follows that library.
     */
    @NonNull
    public final ProgressView progressView;

    @NonNull
    public final CardView rootLayout;

    @NonNull
    public final CardView rootLayout1;

    @NonNull
    public final RecyclerView rvParentComment;

    @NonNull
    public final RelativeLayout satisfiedLayout;

    @NonNull
    public final RelativeLayout subrootLayout;

    @NonNull
    public final TextView textClose;

    @NonNull
    public final LinearLayout thumbnailLayout;

    @NonNull
    public final RelativeLayout ticketLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvAssign;

    @NonNull
    public final TextView tvCategory;

    @NonNull
    public final TextView tvCreateTime;

    @NonNull
    public final TextView tvCreatedBy;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvName;

    /**
     * Is typed ImageView to match the view found under R.id.tv_satisfied, so only image calls
     * compile on it, whatever its prefix suggests.
     */
    @NonNull
    public final ImageView tvSatisfied;

    @NonNull
    public final NestedScrollView tvScrollView;

    @NonNull
    public final TextView tvText;

    @NonNull
    public final ImageView tvUnsatisfied;

    @NonNull
    public final TextView valueAssignTo;
    /**
     * Is typed as a plain View, so it offers only the base View API unless the caller casts it.
     */
    @NonNull
    public final View viewOne;

    private ActivityParentCommentBinding(@NonNull RelativeLayout rootView,
            @NonNull AppBarLayout appBarLayout, @NonNull ImageView attachmentIcon,
            @NonNull RelativeLayout attachmentLayout, @NonNull CardView cardLayout,
            @NonNull TextView childGrade, @NonNull RelativeLayout commentLayout,
            @NonNull LinearLayout createdUpdatedLayout, @NonNull ImageView imgDown,
            @NonNull ImageView imgIcon, @NonNull RecyclerView imgList, @NonNull ImageView imgUp,
            @NonNull RelativeLayout layoutName, @NonNull LinearLayout lyCompose,
            @NonNull TypeAndSendMessagePanelBinding lyTypeAndSend,
            @NonNull RelativeLayout notSatisfiedLayout, @NonNull RecyclerView pcThumbnail,
            @NonNull ProgressView progressView, @NonNull CardView rootLayout,
            @NonNull CardView rootLayout1, @NonNull RecyclerView rvParentComment,
            @NonNull RelativeLayout satisfiedLayout, @NonNull RelativeLayout subrootLayout,
            @NonNull TextView textClose, @NonNull LinearLayout thumbnailLayout,
            @NonNull RelativeLayout ticketLayout, @NonNull Toolbar toolbar,
            @NonNull TextView tvAssign, @NonNull TextView tvCategory,
            @NonNull TextView tvCreateTime, @NonNull TextView tvCreatedBy, @NonNull TextView tvDate,
            @NonNull TextView tvMessage, @NonNull TextView tvName, @NonNull ImageView tvSatisfied,
            @NonNull NestedScrollView tvScrollView, @NonNull TextView tvText,
            @NonNull ImageView tvUnsatisfied, @NonNull TextView valueAssignTo,
            @NonNull View viewOne) {
        // The parameter order must match the argument list in bind exactly: many parameters share
        // a type, such as the fourteen TextViews, so swapping two would still compile but would
        // wire each field to the wrong view.
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.attachmentIcon = attachmentIcon;
        this.attachmentLayout = attachmentLayout;
        this.cardLayout = cardLayout;
        this.childGrade = childGrade;
        this.commentLayout = commentLayout;
        this.createdUpdatedLayout = createdUpdatedLayout;
        this.imgDown = imgDown;
        this.imgIcon = imgIcon;
        this.imgList = imgList;
        this.imgUp = imgUp;
        this.layoutName = layoutName;
        this.lyCompose = lyCompose;
        this.lyTypeAndSend = lyTypeAndSend;
        this.notSatisfiedLayout = notSatisfiedLayout;
        this.pcThumbnail = pcThumbnail;
        this.progressView = progressView;
        this.rootLayout = rootLayout;
        this.rootLayout1 = rootLayout1;
        this.rvParentComment = rvParentComment;
        this.satisfiedLayout = satisfiedLayout;
        this.subrootLayout = subrootLayout;
        this.textClose = textClose;
        this.thumbnailLayout = thumbnailLayout;
        this.ticketLayout = ticketLayout;
        this.toolbar = toolbar;
        this.tvAssign = tvAssign;
        this.tvCategory = tvCategory;
        this.tvCreateTime = tvCreateTime;
        this.tvCreatedBy = tvCreatedBy;
        this.tvDate = tvDate;
        this.tvMessage = tvMessage;
        this.tvName = tvName;
        this.tvSatisfied = tvSatisfied;
        this.tvScrollView = tvScrollView;
        this.tvText = tvText;
        this.tvUnsatisfied = tvUnsatisfied;
        this.valueAssignTo = valueAssignTo;
        this.viewOne = viewOne;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root's layout_* attributes are not turned
     * into LayoutParams until some container adopts the view.
     */
    @NonNull
    public static ActivityParentCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null, because parent.addView would then be
     * called on null and throw a NullPointerException.
     */
    @NonNull
    public static ActivityParentCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false to the inflater so that it returns the layout's own root rather than the
        // parent; a non-null parent is still used to build fitting LayoutParams for that root.
        View root = inflater.inflate(R.layout.activity_parent_comment, parent, false);
        // Attaching is done here by hand, after inflation, so that root is always the layout
        // itself and can be handed to bind.
        if (attachToParent) {
            parent.addView(root);
        }
        // Bind runs after any addView, so if a required id is missing the exception is thrown
        // while the new tree is already inside the parent.
        return bind(root);
    }

    @NonNull
    public static ActivityParentCommentBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block with its id, reported below.
        int id;
        // The labeled block lets each failed check jump straight to the error code after it,
        // leaving id set to the identifier that failed, with no flag variable needed.
        missingId: {
            // id is set before each lookup, not after, so at a break it names the view that was
            // just missed and not the last one that was found.
            id = R.id.appBarLayout;
            // ViewBindings.findChildViewById searches the descendants of rootView, and its generic
            // result takes the type of the variable on the left, so a view that exists but has
            // another class fails here with a ClassCastException rather than through the
            // missing-id path.
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.attachmentIcon;
            ImageView attachmentIcon = ViewBindings.findChildViewById(rootView, id);
            if (attachmentIcon == null) {
                break missingId;
            }

            id = R.id.attachment_layout;
            RelativeLayout attachmentLayout = ViewBindings.findChildViewById(rootView, id);
            if (attachmentLayout == null) {
                break missingId;
            }

            id = R.id.card_layout;
            CardView cardLayout = ViewBindings.findChildViewById(rootView, id);
            if (cardLayout == null) {
                break missingId;
            }

            id = R.id.child_grade;
            TextView childGrade = ViewBindings.findChildViewById(rootView, id);
            if (childGrade == null) {
                break missingId;
            }

            id = R.id.comment_layout;
            RelativeLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
            if (commentLayout == null) {
                break missingId;
            }

            id = R.id.createdUpdated_layout;
            LinearLayout createdUpdatedLayout = ViewBindings.findChildViewById(rootView, id);
            if (createdUpdatedLayout == null) {
                break missingId;
            }

            id = R.id.img_down;
            ImageView imgDown = ViewBindings.findChildViewById(rootView, id);
            if (imgDown == null) {
                break missingId;
            }

            id = R.id.img_icon;
            ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgIcon == null) {
                break missingId;
            }

            id = R.id.img_list;
            RecyclerView imgList = ViewBindings.findChildViewById(rootView, id);
            if (imgList == null) {
                break missingId;
            }

            id = R.id.img_up;
            ImageView imgUp = ViewBindings.findChildViewById(rootView, id);
            if (imgUp == null) {
                break missingId;
            }

            id = R.id.layout_name;
            RelativeLayout layoutName = ViewBindings.findChildViewById(rootView, id);
            if (layoutName == null) {
                break missingId;
            }

            id = R.id.lyCompose;
            LinearLayout lyCompose = ViewBindings.findChildViewById(rootView, id);
            if (lyCompose == null) {
                break missingId;
            }

            // Looked up as a plain View because only its presence is checked here, and the typed
            // work is left to the nested binding.
            id = R.id.lyTypeAndSend;
            View lyTypeAndSend = ViewBindings.findChildViewById(rootView, id);
            if (lyTypeAndSend == null) {
                break missingId;
            }
            // Wraps the found panel root in its own binding, which is then stored as the
            // lyTypeAndSend field in place of the View.
            TypeAndSendMessagePanelBinding binding_lyTypeAndSend = TypeAndSendMessagePanelBinding.bind(lyTypeAndSend);

            id = R.id.not_satisfied_layout;
            RelativeLayout notSatisfiedLayout = ViewBindings.findChildViewById(rootView, id);
            if (notSatisfiedLayout == null) {
                break missingId;
            }

            id = R.id.pc_thumbnail;
            RecyclerView pcThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (pcThumbnail == null) {
                break missingId;
            }

            id = R.id.progressView;
            ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }

            // rootLayout and rootLayout1 are separate CardViews with separate ids, and each is
            // checked on its own; neither stands in for the other.
            id = R.id.root_layout;
            CardView rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }

            id = R.id.root_layout1;
            CardView rootLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout1 == null) {
                break missingId;
            }

            id = R.id.rv_parentComment;
            RecyclerView rvParentComment = ViewBindings.findChildViewById(rootView, id);
            if (rvParentComment == null) {
                break missingId;
            }

            id = R.id.satisfied_layout;
            RelativeLayout satisfiedLayout = ViewBindings.findChildViewById(rootView, id);
            if (satisfiedLayout == null) {
                break missingId;
            }

            id = R.id.subroot_layout;
            RelativeLayout subrootLayout = ViewBindings.findChildViewById(rootView, id);
            if (subrootLayout == null) {
                break missingId;
            }

            id = R.id.text_close;
            TextView textClose = ViewBindings.findChildViewById(rootView, id);
            if (textClose == null) {
                break missingId;
            }

            id = R.id.thumbnail_layout;
            LinearLayout thumbnailLayout = ViewBindings.findChildViewById(rootView, id);
            if (thumbnailLayout == null) {
                break missingId;
            }

            id = R.id.ticket_layout;
            RelativeLayout ticketLayout = ViewBindings.findChildViewById(rootView, id);
            if (ticketLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_assign;
            TextView tvAssign = ViewBindings.findChildViewById(rootView, id);
            if (tvAssign == null) {
                break missingId;
            }

            id = R.id.tv_category;
            TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
            if (tvCategory == null) {
                break missingId;
            }

            id = R.id.tv_create_time;
            TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCreateTime == null) {
                break missingId;
            }

            id = R.id.tv_createdBy;
            TextView tvCreatedBy = ViewBindings.findChildViewById(rootView, id);
            if (tvCreatedBy == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_message;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_satisfied;
            ImageView tvSatisfied = ViewBindings.findChildViewById(rootView, id);
            if (tvSatisfied == null) {
                break missingId;
            }

            id = R.id.tv_scrollView;
            NestedScrollView tvScrollView = ViewBindings.findChildViewById(rootView, id);
            if (tvScrollView == null) {
                break missingId;
            }

            id = R.id.tv_text;
            TextView tvText = ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }

            id = R.id.tv_unsatisfied;
            ImageView tvUnsatisfied = ViewBindings.findChildViewById(rootView, id);
            if (tvUnsatisfied == null) {
                break missingId;
            }

            id = R.id.value_assignTo;
            TextView valueAssignTo = ViewBindings.findChildViewById(rootView, id);
            if (valueAssignTo == null) {
                break missingId;
            }

            // This is the last check, so passing it means every one of the lookups above
            // succeeded.
            id = R.id.viewOne;
            View viewOne = ViewBindings.findChildViewById(rootView, id);
            if (viewOne == null) {
                break missingId;
            }

            // The cast requires the root to be a RelativeLayout; if it is some other type, a
            // ClassCastException is thrown here, after every id check has already passed.
            return new ActivityParentCommentBinding((RelativeLayout) rootView, appBarLayout,
                    attachmentIcon, attachmentLayout, cardLayout, childGrade, commentLayout,
                    createdUpdatedLayout, imgDown, imgIcon, imgList, imgUp, layoutName, lyCompose,
                    binding_lyTypeAndSend, notSatisfiedLayout, pcThumbnail, progressView, rootLayout,
                    rootLayout1, rvParentComment, satisfiedLayout, subrootLayout, textClose, 
                    thumbnailLayout, ticketLayout, toolbar, tvAssign, tvCategory, tvCreateTime,
                    tvCreatedBy, tvDate, tvMessage, tvName, tvSatisfied, tvScrollView, tvText,
                    tvUnsatisfied, valueAssignTo, viewOne);
        }
        // Reached only through a break. getResourceName turns the stored id into a
        // "package:type/entry" string, so a missing tv_date is reported as "<package>:id/tv_date".
        String missingId = rootView.getResources().getResourceName(id);
        // The error surfaces as a NullPointerException whose message names the missing resource,
        // for example "Missing required view with ID: <package>:id/tv_date", so a layout edit that
        // drops or renames a required view fails at bind time and not later at first use.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
