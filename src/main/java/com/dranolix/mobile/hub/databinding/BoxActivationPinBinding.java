/*
 * Gives typed access to the box_activation_pin layout: six EditText fields under a
 * ConstraintLayout root. inflate builds the tree and defers to bind, which looks up the six fields
 * by id in order from 1 to 6. The binding is created only when all six are found; any gap makes
 * bind throw with the missing id's resource name.
 */
package com.dranolix.mobile.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.hub.R;

public final class BoxActivationPinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names drop the underscore that the layout ids use: smsCodeText1 is found through
   * R.id.smsCodeText_1, and likewise up to 6.
   */
  @NonNull
  public final EditText smsCodeText1;

  @NonNull
  public final EditText smsCodeText2;

  @NonNull
  public final EditText smsCodeText3;

  @NonNull
  public final EditText smsCodeText4;

  @NonNull
  public final EditText smsCodeText5;

  @NonNull
  public final EditText smsCodeText6;

  private BoxActivationPinBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText smsCodeText1, @NonNull EditText smsCodeText2,
      @NonNull EditText smsCodeText3, @NonNull EditText smsCodeText4,
      @NonNull EditText smsCodeText5, @NonNull EditText smsCodeText6) {
    this.rootView = rootView;
    this.smsCodeText1 = smsCodeText1;
    this.smsCodeText2 = smsCodeText2;
    this.smsCodeText3 = smsCodeText3;
    this.smsCodeText4 = smsCodeText4;
    this.smsCodeText5 = smsCodeText5;
    this.smsCodeText6 = smsCodeText6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoxActivationPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoxActivationPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false returns the layout's own root and lets parent provide its layout
    // params. addView then attaches it only on request, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.box_activation_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoxActivationPinBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; it is named in the error if that view is missing.
    int id;
    // Lookups are sequential. If smsCodeText_4 is absent, the first three are found, the fourth
    // breaks out, and the fifth and sixth are never searched.
    missingId: {
      id = R.id.smsCodeText_1;
      EditText smsCodeText1 = ViewBindings.findChildViewById(rootView, id);
      if (smsCodeText1 == null) {
        break missingId;
      }

      id = R.id.smsCodeText_2;
      EditText smsCodeText2 = ViewBindings.findChildViewById(rootView, id);
      if (smsCodeText2 == null) {
        break missingId;
      }

      id = R.id.smsCodeText_3;
      EditText smsCodeText3 = ViewBindings.findChildViewById(rootView, id);
      if (smsCodeText3 == null) {
        break missingId;
      }

      id = R.id.smsCodeText_4;
      EditText smsCodeText4 = ViewBindings.findChildViewById(rootView, id);
      if (smsCodeText4 == null) {
        break missingId;
      }

      id = R.id.smsCodeText_5;
      EditText smsCodeText5 = ViewBindings.findChildViewById(rootView, id);
      if (smsCodeText5 == null) {
        break missingId;
      }

      id = R.id.smsCodeText_6;
      EditText smsCodeText6 = ViewBindings.findChildViewById(rootView, id);
      if (smsCodeText6 == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout runs only after all lookups succeed, so a wrong root
      // type surfaces here as ClassCastException.
      return new BoxActivationPinBinding((ConstraintLayout) rootView, smsCodeText1, smsCodeText2,
          smsCodeText3, smsCodeText4, smsCodeText5, smsCodeText6);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
