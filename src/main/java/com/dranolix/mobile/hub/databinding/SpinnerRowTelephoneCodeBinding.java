/*
 * Binds the spinner_row_telephone_code layout, giving typed access to its ConstraintLayout root
 * and two TextViews, spinnerTitle and spinnerrCode. Both inflate overloads funnel into bind, which
 * looks up the two ids in order and constructs the binding only if both are present.
 */
package com.dranolix.mobile.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.hub.R;

public final class SpinnerRowTelephoneCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView spinnerTitle;

  @NonNull
  public final TextView spinnerrCode;

  private SpinnerRowTelephoneCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView spinnerTitle, @NonNull TextView spinnerrCode) {
    this.rootView = rootView;
    this.spinnerTitle = spinnerTitle;
    this.spinnerrCode = spinnerrCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerRowTelephoneCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerRowTelephoneCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false here means inflate returns this layout's root, not the parent, so bind sees the
    // expected ConstraintLayout.
    View root = inflater.inflate(R.layout.spinner_row_telephone_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerRowTelephoneCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.spinnerTitle;
      TextView spinnerTitle = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTitle == null) {
        break missingId;
      }

      // Checked only after spinnerTitle was found, so when both views are missing the message
      // names spinnerTitle.
      id = R.id.spinnerrCode;
      TextView spinnerrCode = ViewBindings.findChildViewById(rootView, id);
      if (spinnerrCode == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout throws ClassCastException on this cast.
      return new SpinnerRowTelephoneCodeBinding((ConstraintLayout) rootView, spinnerTitle,
          spinnerrCode);
    }
    // id holds whichever of the two lookups failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
