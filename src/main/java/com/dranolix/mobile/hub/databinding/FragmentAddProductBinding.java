/*
 * Binds the fragment_add_product layout, a ConstraintLayout root with an ImageButton, a ViewPager2
 * and an included tab indicator that is wrapped in its own nested binding. inflate builds the tree
 * and bind looks up the three IDs in order. The nested binding is created as soon as its view is
 * found. A missing ID ends in NullPointerException naming it.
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

public final class FragmentAddProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backRegistration;

  @NonNull
  public final ViewPager2 pager;

  /**
   * Holds a nested binding rather than a View, created from the view found under
   * tab_layout_indicator.
   */
  @NonNull
  public final TabIndicatorFragmentBinding tabLayoutIndicator;

  private FragmentAddProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backRegistration, @NonNull ViewPager2 pager,
      @NonNull TabIndicatorFragmentBinding tabLayoutIndicator) {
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
  public static FragmentAddProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_ attributes go unresolved, and the caller attaches
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that bind receives this layout's root; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_add_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddProductBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.back_registration;
      ImageButton backRegistration = ViewBindings.findChildViewById(rootView, id);
      if (backRegistration == null) {
        break missingId;
      }

      // The ViewPager2 is only found here; the binding sets no adapter, so paging content must be
      // supplied by callers.
      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tab_layout_indicator;
      // Looked up as a plain View because it is handed to the nested binding rather than stored
      // directly.
      View tabLayoutIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutIndicator == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind leaves this method directly, bypassing the
      // missing-ID message below.
      TabIndicatorFragmentBinding binding_tabLayoutIndicator = TabIndicatorFragmentBinding.bind(tabLayoutIndicator);

      // The root is cast only after all lookups succeed, so a root of another type fails here with
      // ClassCastException.
      return new FragmentAddProductBinding((ConstraintLayout) rootView, backRegistration, pager,
          binding_tabLayoutIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
