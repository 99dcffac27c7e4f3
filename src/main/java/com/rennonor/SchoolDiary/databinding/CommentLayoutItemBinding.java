/*
 * Keeps typed references to the views of the comment_layout_item layout, whose root must be a
 * RelativeLayout. inflate builds the view tree and hands it to bind, which looks up twelve child
 * views by id in a fixed order and builds the binding only when every one is found. A missing view
 * ends binding with a NullPointerException that names its resource, so no half-filled binding can
 * exist. The fields are final and set once in the private constructor, so a binding keeps pointing
 * at the views it was bound with.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;

public final class CommentLayoutItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView additionalImagesText;

  @NonNull
  public final ImageView firstImageContainer;

  @NonNull
  public final ImageView img;

  @NonNull
  public final RelativeLayout msgLayout;

  @NonNull
  public final ImageView secondImageContainer;

  @NonNull
  public final RelativeLayout subrootLayout;

  @NonNull
  public final TextView textSatisfied;

  @NonNull
  public final RelativeLayout ticketLayout;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  private CommentLayoutItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView additionalImagesText, @NonNull ImageView firstImageContainer,
      @NonNull ImageView img, @NonNull RelativeLayout msgLayout,
      @NonNull ImageView secondImageContainer, @NonNull RelativeLayout subrootLayout,
      @NonNull TextView textSatisfied, @NonNull RelativeLayout ticketLayout,
      @NonNull TextView timeText, @NonNull TextView tvComment, @NonNull TextView tvDate,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.additionalImagesText = additionalImagesText;
    this.firstImageContainer = firstImageContainer;
    this.img = img;
    this.msgLayout = msgLayout;
    this.secondImageContainer = secondImageContainer;
    this.subrootLayout = subrootLayout;
    this.textSatisfied = textSatisfied;
    this.ticketLayout = ticketLayout;
    this.timeText = timeText;
    this.tvComment = tvComment;
    this.tvDate = tvDate;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentLayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params until some
    // container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here lets the inflater create layout params that suit that parent, while
    // attachToParent false makes inflate return the layout's own root rather than the parent;
    // attaching is then done by hand, and requires parent to be non-null.
    View root = inflater.inflate(R.layout.comment_layout_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentLayoutItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump to the error path with a single break,
    // skipping the constructor.
    missingId: {
      // id is set before each lookup, so after a break it still holds the id that was not found;
      // lookups stop at the first miss and later ids are never searched.
      id = R.id.additionalImagesText;
      TextView additionalImagesText = ViewBindings.findChildViewById(rootView, id);
      if (additionalImagesText == null) {
        break missingId;
      }

      id = R.id.firstImageContainer;
      ImageView firstImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstImageContainer == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.msg_layout;
      RelativeLayout msgLayout = ViewBindings.findChildViewById(rootView, id);
      if (msgLayout == null) {
        break missingId;
      }

      id = R.id.secondImageContainer;
      ImageView secondImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondImageContainer == null) {
        break missingId;
      }

      id = R.id.subroot_layout;
      RelativeLayout subrootLayout = ViewBindings.findChildViewById(rootView, id);
      if (subrootLayout == null) {
        break missingId;
      }

      id = R.id.text_satisfied;
      TextView textSatisfied = ViewBindings.findChildViewById(rootView, id);
      if (textSatisfied == null) {
        break missingId;
      }

      id = R.id.ticket_layout;
      RelativeLayout ticketLayout = ViewBindings.findChildViewById(rootView, id);
      if (ticketLayout == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast requires the layout root to be a
      // RelativeLayout and throws ClassCastException otherwise.
      return new CommentLayoutItemBinding((RelativeLayout) rootView, additionalImagesText,
          firstImageContainer, img, msgLayout, secondImageContainer, subrootLayout,
          textSatisfied, ticketLayout, timeText, tvComment, tvDate, tvName);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    // Because lookups run in the order above, if tv_comment and tv_name are both absent, only
    // tv_comment is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
