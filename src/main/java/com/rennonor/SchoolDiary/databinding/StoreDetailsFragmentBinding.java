/*
 * Collects typed references to the twenty-four child views of the store_details_fragment layout
 * under a RelativeLayout root. These include a ViewPager with a CirclePageIndicator, two
 * RecyclerViews, a MaterialButton, CardViews, image views, text views and plain containers. Both
 * inflate overloads end in bind, which finds each child once and passes it to the private
 * constructor. A binding therefore exists only when every one of the twenty-four views is present,
 * and each field then stays fixed for the binding's lifetime.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.rennonor.SchoolDiary.R;
import com.viewpagerindicator.CirclePageIndicator;

public final class StoreDetailsFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton addToCart;

  /**
   * Despite the name, this is a RecyclerView, so its contents come from an adapter rather than
   * from child views declared in the layout.
   */
  @NonNull
  public final RecyclerView colorHorizontalScrollView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView descriptionValue;

  @NonNull
  public final ImageView imageDemo;

  @NonNull
  public final CardView imageLayout;

  @NonNull
  public final ImageView imageSendDrawing;

  @NonNull
  public final LinearLayout layoutNextDate;

  @NonNull
  public final TextView noImageAvailable;

  @NonNull
  public final ImageView noMedia;

  @NonNull
  public final RelativeLayout noMediaLayout;

  /**
   * A plain androidx ViewPager, unlike the NonSwipeViewPager used in the store activity binding.
   */
  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TextView purchaseDate;

  @NonNull
  public final TextView recommandedBracketText;

  @NonNull
  public final TextView recommandedText;

  @NonNull
  public final TextView selectColorText;

  @NonNull
  public final TextView selectSizeText;

  /**
   * Also a RecyclerView, like colorHorizontalScrollView, not a scroll container.
   */
  @NonNull
  public final RecyclerView sizeHorizontalScrollView;

  @NonNull
  public final CardView sizeLayout;

  @NonNull
  public final RelativeLayout subscriptionLayout;

  @NonNull
  public final TextView titleText;

  /**
   * A CirclePageIndicator, not a text view, despite the plural name.
   */
  @NonNull
  public final CirclePageIndicator titles;

  @NonNull
  public final TextView totalPrice;

  /**
   * Declared as plain View, so any view type carrying this id is accepted. Callers that need more
   * than View methods must cast it themselves.
   */
  @NonNull
  public final View view1;

  /**
   * Private, so instances come only from bind. The arguments follow the same order as the lookups
   * there.
   */
  private StoreDetailsFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton addToCart, @NonNull RecyclerView colorHorizontalScrollView,
      @NonNull TextView descriptionText, @NonNull TextView descriptionValue,
      @NonNull ImageView imageDemo, @NonNull CardView imageLayout,
      @NonNull ImageView imageSendDrawing, @NonNull LinearLayout layoutNextDate,
      @NonNull TextView noImageAvailable, @NonNull ImageView noMedia,
      @NonNull RelativeLayout noMediaLayout, @NonNull ViewPager pager,
      @NonNull TextView purchaseDate, @NonNull TextView recommandedBracketText,
      @NonNull TextView recommandedText, @NonNull TextView selectColorText,
      @NonNull TextView selectSizeText, @NonNull RecyclerView sizeHorizontalScrollView,
      @NonNull CardView sizeLayout, @NonNull RelativeLayout subscriptionLayout,
      @NonNull TextView titleText, @NonNull CirclePageIndicator titles, @NonNull TextView totalPrice,
      @NonNull View view1) {
    this.rootView = rootView;
    this.addToCart = addToCart;
    this.colorHorizontalScrollView = colorHorizontalScrollView;
    this.descriptionText = descriptionText;
    this.descriptionValue = descriptionValue;
    this.imageDemo = imageDemo;
    this.imageLayout = imageLayout;
    this.imageSendDrawing = imageSendDrawing;
    this.layoutNextDate = layoutNextDate;
    this.noImageAvailable = noImageAvailable;
    this.noMedia = noMedia;
    this.noMediaLayout = noMediaLayout;
    this.pager = pager;
    this.purchaseDate = purchaseDate;
    this.recommandedBracketText = recommandedBracketText;
    this.recommandedText = recommandedText;
    this.selectColorText = selectColorText;
    this.selectSizeText = selectSizeText;
    this.sizeHorizontalScrollView = sizeHorizontalScrollView;
    this.sizeLayout = sizeLayout;
    this.subscriptionLayout = subscriptionLayout;
    this.titleText = titleText;
    this.titles = titles;
    this.totalPrice = totalPrice;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, the parent only lends layout params and attaching is done by hand.
    // attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.store_details_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreDetailsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes the id first, then looks the view up, and a null result breaks to the error
    // path with id unchanged. Example: if the layout has every view except purchase_date, the
    // first twelve lookups succeed and the thirteenth leaves id equal to R.id.purchase_date. Views
    // after it are never looked up, and the exception names that id.
    missingId: {
      id = R.id.addToCart;
      MaterialButton addToCart = ViewBindings.findChildViewById(rootView, id);
      if (addToCart == null) {
        break missingId;
      }

      id = R.id.colorHorizontalScrollView;
      RecyclerView colorHorizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (colorHorizontalScrollView == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.descriptionValue;
      TextView descriptionValue = ViewBindings.findChildViewById(rootView, id);
      if (descriptionValue == null) {
        break missingId;
      }

      id = R.id.imageDemo;
      ImageView imageDemo = ViewBindings.findChildViewById(rootView, id);
      if (imageDemo == null) {
        break missingId;
      }

      id = R.id.imageLayout;
      CardView imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      // Underscored resource ids such as image_send_drawing are exposed as camel-case fields, so
      // the field name and the id searched for differ in spelling.
      id = R.id.image_send_drawing;
      ImageView imageSendDrawing = ViewBindings.findChildViewById(rootView, id);
      if (imageSendDrawing == null) {
        break missingId;
      }

      id = R.id.layout_nextDate;
      LinearLayout layoutNextDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutNextDate == null) {
        break missingId;
      }

      id = R.id.no_image_available;
      TextView noImageAvailable = ViewBindings.findChildViewById(rootView, id);
      if (noImageAvailable == null) {
        break missingId;
      }

      id = R.id.no_media;
      ImageView noMedia = ViewBindings.findChildViewById(rootView, id);
      if (noMedia == null) {
        break missingId;
      }

      id = R.id.no_media_layout;
      RelativeLayout noMediaLayout = ViewBindings.findChildViewById(rootView, id);
      if (noMediaLayout == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.purchase_date;
      TextView purchaseDate = ViewBindings.findChildViewById(rootView, id);
      if (purchaseDate == null) {
        break missingId;
      }

      id = R.id.recommandedBracketText;
      TextView recommandedBracketText = ViewBindings.findChildViewById(rootView, id);
      if (recommandedBracketText == null) {
        break missingId;
      }

      id = R.id.recommandedText;
      TextView recommandedText = ViewBindings.findChildViewById(rootView, id);
      if (recommandedText == null) {
        break missingId;
      }

      id = R.id.selectColorText;
      TextView selectColorText = ViewBindings.findChildViewById(rootView, id);
      if (selectColorText == null) {
        break missingId;
      }

      id = R.id.selectSizeText;
      TextView selectSizeText = ViewBindings.findChildViewById(rootView, id);
      if (selectSizeText == null) {
        break missingId;
      }

      id = R.id.sizeHorizontalScrollView;
      RecyclerView sizeHorizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (sizeHorizontalScrollView == null) {
        break missingId;
      }

      id = R.id.sizeLayout;
      CardView sizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (sizeLayout == null) {
        break missingId;
      }

      id = R.id.subscription_layout;
      RelativeLayout subscriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionLayout == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.titles;
      // findChildViewById returns whatever type the local variable declares. A view with this id
      // but of another class therefore fails here with ClassCastException, not with the
      // missing-view exception.
      CirclePageIndicator titles = ViewBindings.findChildViewById(rootView, id);
      if (titles == null) {
        break missingId;
      }

      id = R.id.totalPrice;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Reached only when all twenty-four views were found. The root is cast to RelativeLayout and
      // passed first, followed by the views in lookup order.
      return new StoreDetailsFragmentBinding((RelativeLayout) rootView, addToCart,
          colorHorizontalScrollView, descriptionText, descriptionValue, imageDemo, imageLayout,
          imageSendDrawing, layoutNextDate, noImageAvailable, noMedia, noMediaLayout, pager,
          purchaseDate, recommandedBracketText, recommandedText, selectColorText, selectSizeText,
          sizeHorizontalScrollView, sizeLayout, subscriptionLayout, titleText, titles, totalPrice,
          view1);
    }
    // Maps the failing id to its resource name so the NullPointerException message shows which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
