/*
 * Binds the views of the word_a_day_fragment_parallax layout to typed fields, so callers can reach
 * them without looking each one up. Either inflate overload builds the layout and hands the
 * inflated view to bind. bind looks up fifteen child ids in a fixed order and builds the binding
 * only when every one is found. The first id that cannot be found stops the lookups and is
 * reported as a NullPointerException naming that resource. The root view must be a RelativeLayout,
 * and it is stored twice: in the private rootView that getRoot returns and in the public root
 * field.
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

import com.rey.material.widget.Button;
import com.rennonor.SchoolDiary.R;

public final class WordADayFragmentParallaxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView header1;

  @NonNull
  public final TextView header2;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageWord;

  @NonNull
  public final RelativeLayout layout1;

  @NonNull
  public final RelativeLayout layout2;

  @NonNull
  public final TextView meaning;

  @NonNull
  public final TextView more;

  @NonNull
  public final TextView name;

  @NonNull
  public final RelativeLayout parallaxContent;

  /**
   * Not looked up by id: bind casts the root view itself, so this is the same object getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final Button sound;

  @NonNull
  public final Button test;

  @NonNull
  public final TextView usage;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Private, so instances come only from bind, after bind has checked that every lookup returned a
   * view.
   */
  private WordADayFragmentParallaxBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView header1, @NonNull TextView header2, @NonNull ImageView image,
      @NonNull ImageView imageWord, @NonNull RelativeLayout layout1, @NonNull RelativeLayout layout2,
      @NonNull TextView meaning, @NonNull TextView more, @NonNull TextView name,
      @NonNull RelativeLayout parallaxContent, @NonNull RelativeLayout root,
      @NonNull Button sound, @NonNull Button test,
      @NonNull TextView usage, @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.header1 = header1;
    this.header2 = header2;
    this.image = image;
    this.imageWord = imageWord;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.meaning = meaning;
    this.more = more;
    this.name = name;
    this.parallaxContent = parallaxContent;
    this.root = root;
    this.sound = sound;
    this.test = test;
    this.usage = usage;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root view is not attached and gets no layout params from a
   * parent.
   */
  @NonNull
  public static WordADayFragmentParallaxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WordADayFragmentParallaxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns this layout's own root rather than the
    // parent. A given parent still supplies layout params. Attaching is done by hand below, so
    // passing true for attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.word_a_day_fragment_parallax, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if an id is missing the exception is thrown with the view
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static WordADayFragmentParallaxBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in field order, so the error names the earliest missing view. For example, if
    // header1 and image are both absent, the message names header1.
    missingId: {
      id = R.id.header1;
      TextView header1 = ViewBindings.findChildViewById(rootView, id);
      if (header1 == null) {
        break missingId;
      }

      id = R.id.header2;
      TextView header2 = ViewBindings.findChildViewById(rootView, id);
      if (header2 == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageWord;
      ImageView imageWord = ViewBindings.findChildViewById(rootView, id);
      if (imageWord == null) {
        break missingId;
      }

      id = R.id.layout1;
      RelativeLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      RelativeLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.meaning;
      TextView meaning = ViewBindings.findChildViewById(rootView, id);
      if (meaning == null) {
        break missingId;
      }

      id = R.id.more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.parallaxContent;
      RelativeLayout parallaxContent = ViewBindings.findChildViewById(rootView, id);
      if (parallaxContent == null) {
        break missingId;
      }

      // If the root is not a RelativeLayout, this cast throws ClassCastException before the
      // lookups of sound, test, usage and the two views run.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.sound;
      Button sound = ViewBindings.findChildViewById(rootView, id);
      if (sound == null) {
        break missingId;
      }

      id = R.id.test;
      Button test = ViewBindings.findChildViewById(rootView, id);
      if (test == null) {
        break missingId;
      }

      id = R.id.usage;
      TextView usage = ViewBindings.findChildViewById(rootView, id);
      if (usage == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      return new WordADayFragmentParallaxBinding((RelativeLayout) rootView, header1, header2, image,
          imageWord, layout1, layout2, meaning, more, name, parallaxContent, root, sound, test,
          usage, view1, view2);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
