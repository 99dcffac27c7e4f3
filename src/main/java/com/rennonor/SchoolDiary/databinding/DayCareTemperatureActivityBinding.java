/*
 * Binds the day_care_temperature_activity layout, a LinearLayout root holding a Slider and three
 * text views: tvMaxVal, tvMinVal and txtTempValue. inflate creates the layout and hands its root
 * to bind. bind looks up the four children in declaration order, stops at the first one missing,
 * and throws with that view's resource name. Otherwise it returns a holder whose final fields keep
 * those references.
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

import com.rey.material.widget.Slider;
import com.rennonor.SchoolDiary.R;

public final class DayCareTemperatureActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Slider sliderTemperatuer;

  @NonNull
  public final TextView tvMaxVal;

  @NonNull
  public final TextView tvMinVal;

  @NonNull
  public final TextView txtTempValue;

  private DayCareTemperatureActivityBinding(@NonNull LinearLayout rootView,
      @NonNull Slider sliderTemperatuer, @NonNull TextView tvMaxVal, @NonNull TextView tvMinVal,
      @NonNull TextView txtTempValue) {
    this.rootView = rootView;
    this.sliderTemperatuer = sliderTemperatuer;
    this.tvMaxVal = tvMaxVal;
    this.tvMinVal = tvMinVal;
    this.txtTempValue = txtTempValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DayCareTemperatureActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DayCareTemperatureActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; the root is added to it below when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.day_care_temperature_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DayCareTemperatureActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before each lookup lets the code after the block report exactly which view was
    // missing. If sliderTemperatuer is found but tvMaxVal is not, id holds R.id.tvMaxVal when the
    // block is left.
    missingId: {
      id = R.id.sliderTemperatuer;
      Slider sliderTemperatuer = ViewBindings.findChildViewById(rootView, id);
      if (sliderTemperatuer == null) {
        break missingId;
      }

      id = R.id.tvMaxVal;
      TextView tvMaxVal = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxVal == null) {
        break missingId;
      }

      id = R.id.tvMinVal;
      TextView tvMinVal = ViewBindings.findChildViewById(rootView, id);
      if (tvMinVal == null) {
        break missingId;
      }

      id = R.id.txtTempValue;
      TextView txtTempValue = ViewBindings.findChildViewById(rootView, id);
      if (txtTempValue == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout and throws ClassCastException
      // otherwise.
      return new DayCareTemperatureActivityBinding((LinearLayout) rootView, sliderTemperatuer,
          tvMaxVal, tvMinVal, txtTempValue);
    }
    // Reached only through a break, so id always names the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
