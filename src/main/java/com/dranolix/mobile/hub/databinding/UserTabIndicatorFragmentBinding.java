/*
 * Binds the four step views of the user_tab_indicator_fragment layout so a caller can reach each
 * indicator step by field. Inflation goes through inflate, which hands the root to bind. bind
 * looks up step_1 to step_4 in that order and stops at the first absent one. The binding exists
 * only when every step view is present, so the four fields are never null.
 */
package com.dranolix.mobile.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.hub.R;

public final class UserTabIndicatorFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View step1;

  @NonNull
  public final View step2;

  @NonNull
  public final View step3;

  @NonNull
  public final View step4;

  private UserTabIndicatorFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull View step1,
      @NonNull View step2, @NonNull View step3, @NonNull View step4) {
    this.rootView = rootView;
    this.step1 = step1;
    this.step2 = step2;
    this.step3 = step3;
    this.step4 = step4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserTabIndicatorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates without a parent container and leaves the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserTabIndicatorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes the inflater return the layout root instead of the parent. The
    // manual addView below then attaches it, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.user_tab_indicator_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserTabIndicatorFragmentBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the resource that was not found.
    int id;
    // The labeled block acts as a shared error exit. Any lookup that returns null jumps past the
    // constructor call, leaving id pointing at the missing step.
    missingId: {
      id = R.id.step_1;
      View step1 = ViewBindings.findChildViewById(rootView, id);
      if (step1 == null) {
        break missingId;
      }

      id = R.id.step_2;
      View step2 = ViewBindings.findChildViewById(rootView, id);
      if (step2 == null) {
        break missingId;
      }

      id = R.id.step_3;
      View step3 = ViewBindings.findChildViewById(rootView, id);
      if (step3 == null) {
        break missingId;
      }

      id = R.id.step_4;
      View step4 = ViewBindings.findChildViewById(rootView, id);
      if (step4 == null) {
        break missingId;
      }

      // The steps are plain Views, so no widget-type cast applies to them. Only the root must
      // actually be a ConstraintLayout.
      return new UserTabIndicatorFragmentBinding((ConstraintLayout) rootView, step1, step2, step3,
          step4);
    }
    // getResourceName turns the numeric id into its full resource name, so the message reads as
    // the layout's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
