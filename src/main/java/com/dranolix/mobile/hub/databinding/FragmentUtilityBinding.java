/*
 * Binds the fragment_utility layout, a ConstraintLayout root holding a TextView and a
 * RecyclerView. inflate creates the tree and bind checks for both children. bind then either
 * returns a binding with typed fields or throws a NullPointerException carrying the resource name
 * of the missing id.
 */
package com.dranolix.mobile.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.hub.R;

public final class FragmentUtilityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root view itself, the same object stored in rootView.
   */
  @NonNull
  public final ConstraintLayout layoutSearch;

  @NonNull
  public final TextView titleUtility;

  @NonNull
  public final RecyclerView utilityRecyclerList;

  private FragmentUtilityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutSearch, @NonNull TextView titleUtility,
      @NonNull RecyclerView utilityRecyclerList) {
    this.rootView = rootView;
    this.layoutSearch = layoutSearch;
    this.titleUtility = titleUtility;
    this.utilityRecyclerList = utilityRecyclerList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUtilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUtilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching means bind always gets the layout root. addView then attaches
    // it, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_utility, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUtilityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Taken from the root by a cast, so it can never be the missing view. The cast is the only
      // step here that fails with ClassCastException rather than NullPointerException.
      ConstraintLayout layoutSearch = (ConstraintLayout) rootView;

      id = R.id.title_utility;
      TextView titleUtility = ViewBindings.findChildViewById(rootView, id);
      if (titleUtility == null) {
        break missingId;
      }

      // Checked after title_utility, so if both views are absent the message names title_utility.
      id = R.id.utilityRecyclerList;
      RecyclerView utilityRecyclerList = ViewBindings.findChildViewById(rootView, id);
      if (utilityRecyclerList == null) {
        break missingId;
      }

      return new FragmentUtilityBinding((ConstraintLayout) rootView, layoutSearch, titleUtility,
          utilityRecyclerList);
    }
    // id holds the last id assigned before the break, which is the one whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
