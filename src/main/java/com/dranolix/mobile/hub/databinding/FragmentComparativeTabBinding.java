/*
 * Gives typed access to the views of the fragment_comparative_tab layout, including a ViewPager2
 * and an included card whose views get their own binding. bind casts the root, then finds the
 * pager, the include's root and the title by id. It hands the include to
 * CardComparativeTabBinding.bind, so the nested binding is built before the outer one.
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
import androidx.viewpager2.widget.ViewPager2;

import com.dranolix.mobile.hub.R;

public final class FragmentComparativeTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutSearch;

  @NonNull
  public final ViewPager2 pager;

  /**
   * Nested binding for the included card layout. Its views are reached through this object, not
   * through fields of this class.
   */
  @NonNull
  public final CardComparativeTabBinding tabLayoutLayout;

  @NonNull
  public final TextView titleComparative;

  private FragmentComparativeTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutSearch, @NonNull ViewPager2 pager,
      @NonNull CardComparativeTabBinding tabLayoutLayout, @NonNull TextView titleComparative) {
    this.rootView = rootView;
    this.layoutSearch = layoutSearch;
    this.pager = pager;
    this.tabLayoutLayout = tabLayoutLayout;
    this.titleComparative = titleComparative;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentComparativeTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentComparativeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_comparative_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentComparativeTabBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, used for the error message.
    int id;
    missingId: {
      // The root is cast first, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any id lookup.
      ConstraintLayout layoutSearch = (ConstraintLayout) rootView;

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tab_layout_layout;
      // Looked up as a plain View because only the include's root is checked here. Its inner views
      // are resolved by CardComparativeTabBinding.bind.
      View tabLayoutLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutLayout == null) {
        break missingId;
      }
      CardComparativeTabBinding binding_tabLayoutLayout = CardComparativeTabBinding.bind(tabLayoutLayout);

      // If the pager and card exist but title_comparative does not, id holds
      // R.id.title_comparative and the message names that view.
      id = R.id.title_comparative;
      TextView titleComparative = ViewBindings.findChildViewById(rootView, id);
      if (titleComparative == null) {
        break missingId;
      }

      return new FragmentComparativeTabBinding((ConstraintLayout) rootView, layoutSearch, pager,
          binding_tabLayoutLayout, titleComparative);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
