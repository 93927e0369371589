/*
 * Wraps the fragment_registration_user layout in typed fields: a back image button, a ViewPager2
 * and a tab indicator. bind looks up the three children in that order, and the indicator is
 * wrapped by TabIndicatorUserFragmentBinding and stored as a nested binding. Any absent child
 * stops construction, so a returned instance has all fields set.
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

public final class FragmentRegistrationUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backRegistration;

  @NonNull
  public final ViewPager2 pager;

  /**
   * Nested binding for tab_layout_indicator, not the view itself.
   */
  @NonNull
  public final TabIndicatorUserFragmentBinding tabLayoutIndicator;

  private FragmentRegistrationUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backRegistration, @NonNull ViewPager2 pager,
      @NonNull TabIndicatorUserFragmentBinding tabLayoutIndicator) {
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
  public static FragmentRegistrationUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so inflate returns the layout root for bind. Attachment, if wanted, follows
    // via addView.
    View root = inflater.inflate(R.layout.fragment_registration_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationUserBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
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
      // Built only after all three lookups have succeeded.
      TabIndicatorUserFragmentBinding binding_tabLayoutIndicator = TabIndicatorUserFragmentBinding.bind(tabLayoutIndicator);

      // Casting here makes a root that is not a ConstraintLayout throw ClassCastException after
      // the lookups.
      return new FragmentRegistrationUserBinding((ConstraintLayout) rootView, backRegistration,
          pager, binding_tabLayoutIndicator);
    }
    // With back_registration found but pager absent, id is R.id.pager and the message names
    // pager's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
