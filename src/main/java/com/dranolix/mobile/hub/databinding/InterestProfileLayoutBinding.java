/*
 * Binds the interest_profile_layout layout, a ConstraintLayout holding seven Chip views. Each
 * inflate overload creates the tree and hands it to bind, which looks up every chip in turn and
 * throws on the first one it cannot find, so a returned instance always has all seven chips. The
 * binding only gives access to the chips; reading or changing their checked state is left to the
 * caller through the Chip fields.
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

public final class InterestProfileLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each chip field is filled from the ID looked up for it in bind; this one comes from
   * R.id.Interest_Cloning_devices.
   */
  @NonNull
  public final Chip InterestCloningDevices;

  @NonNull
  public final Chip InterestElectronicKeyCutter;

  @NonNull
  public final Chip InterestExposEvents;

  @NonNull
  public final Chip InterestKeys;

  @NonNull
  public final Chip InterestMechanicalKeyCutter;

  @NonNull
  public final Chip InterestOther;

  @NonNull
  public final Chip InterestTransponder;

  private InterestProfileLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Chip InterestCloningDevices, @NonNull Chip InterestElectronicKeyCutter,
      @NonNull Chip InterestExposEvents, @NonNull Chip InterestKeys,
      @NonNull Chip InterestMechanicalKeyCutter, @NonNull Chip InterestOther,
      @NonNull Chip InterestTransponder) {
    this.rootView = rootView;
    this.InterestCloningDevices = InterestCloningDevices;
    this.InterestElectronicKeyCutter = InterestElectronicKeyCutter;
    this.InterestExposEvents = InterestExposEvents;
    this.InterestKeys = InterestKeys;
    this.InterestMechanicalKeyCutter = InterestMechanicalKeyCutter;
    this.InterestOther = InterestOther;
    this.InterestTransponder = InterestTransponder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent; the returned tree is detached, and its root has no container layout
   * parameters until the caller adds it somewhere.
   */
  @NonNull
  public static InterestProfileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false gives the root layout parameters from that container
   * while the inflater still returns the root itself, which is what bind needs.
   */
  @NonNull
  public static InterestProfileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.interest_profile_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterestProfileLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the same order as the constructor arguments; if two chips are absent, only
    // the first in this order is reported.
    missingId: {
      id = R.id.Interest_Cloning_devices;
      Chip InterestCloningDevices = ViewBindings.findChildViewById(rootView, id);
      if (InterestCloningDevices == null) {
        break missingId;
      }

      id = R.id.Interest_Electronic_key_cutter;
      Chip InterestElectronicKeyCutter = ViewBindings.findChildViewById(rootView, id);
      if (InterestElectronicKeyCutter == null) {
        break missingId;
      }

      id = R.id.Interest_Expos_events;
      Chip InterestExposEvents = ViewBindings.findChildViewById(rootView, id);
      if (InterestExposEvents == null) {
        break missingId;
      }

      id = R.id.Interest_Keys;
      Chip InterestKeys = ViewBindings.findChildViewById(rootView, id);
      if (InterestKeys == null) {
        break missingId;
      }

      id = R.id.Interest_Mechanical_key_cutter;
      Chip InterestMechanicalKeyCutter = ViewBindings.findChildViewById(rootView, id);
      if (InterestMechanicalKeyCutter == null) {
        break missingId;
      }

      id = R.id.Interest_Other;
      Chip InterestOther = ViewBindings.findChildViewById(rootView, id);
      if (InterestOther == null) {
        break missingId;
      }

      id = R.id.Interest_Transponder;
      Chip InterestTransponder = ViewBindings.findChildViewById(rootView, id);
      if (InterestTransponder == null) {
        break missingId;
      }

      // The root cast happens last, so a wrong root type surfaces as ClassCastException only after
      // all seven chips have been found.
      return new InterestProfileLayoutBinding((ConstraintLayout) rootView, InterestCloningDevices,
          InterestElectronicKeyCutter, InterestExposEvents, InterestKeys,
          InterestMechanicalKeyCutter, InterestOther, InterestTransponder);
    }
    // getResourceName turns the numeric ID left in id into its resource name; for example, with
    // Interest_Keys absent, the message names id/Interest_Keys.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
