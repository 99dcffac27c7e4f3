/*
 * Holds typed references to the seventeen child views of the parent_concern_layout layout, under a
 * RelativeLayout root. Either inflate overload builds the tree and calls bind, which looks the
 * children up by id one after another. The first id it cannot find stops the search, and its
 * resource name is thrown in a NullPointerException, so every field of a returned binding is
 * non-null. getRoot gives back the RelativeLayout the tree hangs from.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;

public final class ParentConcernLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardDate;

  @NonNull
  public final CardView cardLayout;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final ImageView imageColorGreen;

  @NonNull
  public final TextView tvAssign;

  @NonNull
  public final TextView tvCategoryName;

  @NonNull
  public final TextView tvComments;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDeadline;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvSubcategory;

  @NonNull
  public final TextView tvUpdatedOn;

  /**
   * Typed as plain View, so only the View API is available for it without a cast.
   */
  @NonNull
  public final View unreadView;

  @NonNull
  public final TextView valueAssign;

  @NonNull
  public final TextView valueUpdatedOn;

  /**
   * Argument order must match the call in bind exactly; most of the views are TextViews, so two
   * swapped TextView arguments would still compile and silently bind the wrong views.
   */
  private ParentConcernLayoutBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardDate,
      @NonNull CardView cardLayout, @NonNull LinearLayout dateLayout,
      @NonNull LinearLayout detailsLayout, @NonNull ImageView imageColorGreen,
      @NonNull TextView tvAssign, @NonNull TextView tvCategoryName, @NonNull TextView tvComments,
      @NonNull TextView tvDate, @NonNull TextView tvDeadline, @NonNull TextView tvDetails,
      @NonNull TextView tvMonth, @NonNull TextView tvSubcategory, @NonNull TextView tvUpdatedOn,
      @NonNull View unreadView, @NonNull TextView valueAssign, @NonNull TextView valueUpdatedOn) {
    this.rootView = rootView;
    this.cardDate = cardDate;
    this.cardLayout = cardLayout;
    this.dateLayout = dateLayout;
    this.detailsLayout = detailsLayout;
    this.imageColorGreen = imageColorGreen;
    this.tvAssign = tvAssign;
    this.tvCategoryName = tvCategoryName;
    this.tvComments = tvComments;
    this.tvDate = tvDate;
    this.tvDeadline = tvDeadline;
    this.tvDetails = tvDetails;
    this.tvMonth = tvMonth;
    this.tvSubcategory = tvSubcategory;
    this.tvUpdatedOn = tvUpdatedOn;
    this.unreadView = unreadView;
    this.valueAssign = valueAssign;
    this.valueUpdatedOn = valueUpdatedOn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParentConcernLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParentConcernLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root so bind gets it; with attachToParent true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.parent_concern_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParentConcernLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Success returns from inside the labeled block, so the code after it runs only after a break
    // for a missing view.
    missingId: {
      // id is assigned first so that, if cardDate is absent, the break leaves id equal to
      // R.id.card_date and the remaining sixteen lookups are skipped.
      id = R.id.card_date;
      CardView cardDate = ViewBindings.findChildViewById(rootView, id);
      if (cardDate == null) {
        break missingId;
      }

      id = R.id.card_layout;
      CardView cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.date_layout;
      LinearLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.details_layout;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.image_color_green;
      ImageView imageColorGreen = ViewBindings.findChildViewById(rootView, id);
      if (imageColorGreen == null) {
        break missingId;
      }

      id = R.id.tv_assign;
      TextView tvAssign = ViewBindings.findChildViewById(rootView, id);
      if (tvAssign == null) {
        break missingId;
      }

      // These resource ids mix underscores and capitals, as in tv_categoryName and
      // value_updatedOn, while the fields are plain camel case, so a search in the layout files
      // must use the id form.
      id = R.id.tv_categoryName;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.tv_comments;
      TextView tvComments = ViewBindings.findChildViewById(rootView, id);
      if (tvComments == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_deadline;
      TextView tvDeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvDeadline == null) {
        break missingId;
      }

      id = R.id.tv_details;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_subcategory;
      TextView tvSubcategory = ViewBindings.findChildViewById(rootView, id);
      if (tvSubcategory == null) {
        break missingId;
      }

      id = R.id.tv_updated_on;
      TextView tvUpdatedOn = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdatedOn == null) {
        break missingId;
      }

      id = R.id.unread_view;
      View unreadView = ViewBindings.findChildViewById(rootView, id);
      if (unreadView == null) {
        break missingId;
      }

      id = R.id.value_assign;
      TextView valueAssign = ViewBindings.findChildViewById(rootView, id);
      if (valueAssign == null) {
        break missingId;
      }

      id = R.id.value_updatedOn;
      TextView valueUpdatedOn = ViewBindings.findChildViewById(rootView, id);
      if (valueUpdatedOn == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type fails with a
      // ClassCastException.
      return new ParentConcernLayoutBinding((RelativeLayout) rootView, cardDate, cardLayout,
          dateLayout, detailsLayout, imageColorGreen, tvAssign, tvCategoryName, tvComments, tvDate,
          tvDeadline, tvDetails, tvMonth, tvSubcategory, tvUpdatedOn, unreadView, valueAssign,
          valueUpdatedOn);
    }
    // The id still holding the failed lookup is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
