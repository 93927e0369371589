/*
 * Gives typed access to the views of the fragment_edit_user layout: a back ImageButton, a
 * ViewPager2 and an included tab indicator with its own binding. bind resolves these three by id
 * in that order and wraps the indicator through TabIndicatorUserEditFragmentBinding.bind. It
 * throws naming the first absent id, so callers get either a complete binding or an exception.
 */
package com.dranolix.mobile.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dranolix.mobile.hub.R;

public final class FragmentEditUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backRegistration;

  @NonNull
  public final ViewPager2 pager;

  /**
   * Nested binding; the indicator's inner views are reached through it, not through fields of this
   * class.
   */
  @NonNull
  public final TabIndicatorUserEditFragmentBinding tabLayoutIndicator;

  private FragmentEditUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backRegistration, @NonNull ViewPager2 pager,
      @NonNull TabIndicatorUserEditFragmentBinding tabLayoutIndicator) {
    this.rootView = rootView;
    this.backRegistration = backRegistration;
    this.pager = pager;
    this.tabLayoutIndicator = tabLayoutIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. attachToParent handles that next and needs a non-null
    // parent when true.
    View root = inflater.inflate(R.layout.fragment_edit_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditUserBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, used for the error message.
    int id;
    // If back_registration is found but pager is not, the block exits with id set to R.id.pager
    // and the message names that view.
    missingId: {
      id = R.id.back_registration;
      ImageButton backRegistration = ViewBindings.findChildViewById(rootView, id);
      if (backRegistration == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tab_layout_indicator;
      View tabLayoutIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutIndicator == null) {
        break missingId;
      }
      TabIndicatorUserEditFragmentBinding binding_tabLayoutIndicator = TabIndicatorUserEditFragmentBinding.bind(tabLayoutIndicator);

      // The root is cast only here, after every lookup, so a missing view is reported before a
      // wrong root type.
      return new FragmentEditUserBinding((ConstraintLayout) rootView, backRegistration, pager,
          binding_tabLayoutIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
