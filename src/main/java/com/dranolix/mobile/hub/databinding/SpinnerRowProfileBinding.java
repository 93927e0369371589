/*
 * Binds the spinner_row_profile layout, whose root view is itself the TextView, so the root and
 * spinnerrowtext refer to the same object and bind performs no child lookup.
 */
package com.dranolix.mobile.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranolix.mobile.hub.R;

public final class SpinnerRowProfileBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView spinnerrowtext;

  private SpinnerRowProfileBinding(@NonNull TextView rootView, @NonNull TextView spinnerrowtext) {
    this.rootView = rootView;
    this.spinnerrowtext = spinnerrowtext;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerRowProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerRowProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other row bindings, the parent only supplies layout params here.
    View root = inflater.inflate(R.layout.spinner_row_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerRowProfileBinding bind(@NonNull View rootView) {
    // Explicit check because the NonNull annotation is not enforced at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the inflated root is not a TextView; the same
    // reference is passed twice below.
    TextView spinnerrowtext = (TextView) rootView;

    return new SpinnerRowProfileBinding((TextView) rootView, spinnerrowtext);
  }
}
