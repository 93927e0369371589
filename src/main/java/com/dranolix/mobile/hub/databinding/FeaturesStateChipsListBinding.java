/*
 * Binds the features_state_chips_list layout, a ConstraintLayout root holding three Chip views
 * exposed as public fields. inflate builds the tree and passes its root to bind. bind finds each
 * chip by ID and returns the binding only when all three are present, otherwise throwing
 * NullPointerException naming the first missing ID. No checked state or grouping is set here.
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

import com.google.android.material.chip.Chip;
import com.dranolix.mobile.hub.R;

public final class FeaturesStateChipsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three chips are independent references; bind does not link or check them, so any selection
   * rules among them come from the layout attributes or from callers.
   */
  @NonNull
  public final Chip checkActive;

  @NonNull
  public final Chip checkAll;

  @NonNull
  public final Chip checkNotActive;

  private FeaturesStateChipsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Chip checkActive, @NonNull Chip checkAll, @NonNull Chip checkNotActive) {
    this.rootView = rootView;
    this.checkActive = checkActive;
    this.checkAll = checkAll;
    this.checkNotActive = checkNotActive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeaturesStateChipsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root that the caller must attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeaturesStateChipsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so root is the layout's own ConstraintLayout, which bind casts at the
    // end.
    View root = inflater.inflate(R.layout.features_state_chips_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeaturesStateChipsListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Checked in the order check_active, check_all, check_not_active; with several missing, the
      // message names the earliest in that order.
      id = R.id.check_active;
      Chip checkActive = ViewBindings.findChildViewById(rootView, id);
      if (checkActive == null) {
        break missingId;
      }

      id = R.id.check_all;
      Chip checkAll = ViewBindings.findChildViewById(rootView, id);
      if (checkAll == null) {
        break missingId;
      }

      id = R.id.check_not_active;
      Chip checkNotActive = ViewBindings.findChildViewById(rootView, id);
      if (checkNotActive == null) {
        break missingId;
      }

      // The root cast happens only after all three chips are found, so a wrongly typed root throws
      // ClassCastException rather than the missing-ID message.
      return new FeaturesStateChipsListBinding((ConstraintLayout) rootView, checkActive, checkAll,
          checkNotActive);
    }
    // Rebuilds a readable name from the failed id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
