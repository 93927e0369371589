/*
 * Binds the app_bar_main layout to final typed fields: a CoordinatorLayout root holding a Toolbar,
 * a RelativeLayout, a TextView and three ImageButtons. inflate creates the view tree, optionally
 * attaches it, then delegates to bind. bind finds the six children by id in a fixed order and
 * stops at the first absent one. The fields are final, so a binding reflects only the tree passed
 * to bind.
 */
package com.dranolix.mobile.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.hub.R;

public final class AppBarMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView cartBadge;

  @NonNull
  public final RelativeLayout rightToolBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageButton toolbarButton1;

  @NonNull
  public final ImageButton toolbarButton2;

  @NonNull
  public final ImageButton toolbarButton3;

  private AppBarMainBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView cartBadge,
      @NonNull RelativeLayout rightToolBar, @NonNull Toolbar toolbar,
      @NonNull ImageButton toolbarButton1, @NonNull ImageButton toolbarButton2,
      @NonNull ImageButton toolbarButton3) {
    this.rootView = rootView;
    this.cartBadge = cartBadge;
    this.rightToolBar = rightToolBar;
    this.toolbar = toolbar;
    this.toolbarButton1 = toolbarButton1;
    this.toolbarButton2 = toolbarButton2;
    this.toolbarButton3 = toolbarButton3;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false even when attachToParent is true, so it returns the inflated root
    // rather than parent. The addView call below does the attaching and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.app_bar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarMainBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; it is named in the error if that view is missing.
    int id;
    // The lookups run in the order cart_badge, rightToolBar, toolbar, then toolbarButton1 to 3.
    // Only the first missing one is reported, and later ones are never searched.
    missingId: {
      id = R.id.cart_badge;
      TextView cartBadge = ViewBindings.findChildViewById(rootView, id);
      if (cartBadge == null) {
        break missingId;
      }

      id = R.id.rightToolBar;
      RelativeLayout rightToolBar = ViewBindings.findChildViewById(rootView, id);
      if (rightToolBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarButton1;
      ImageButton toolbarButton1 = ViewBindings.findChildViewById(rootView, id);
      if (toolbarButton1 == null) {
        break missingId;
      }

      id = R.id.toolbarButton2;
      ImageButton toolbarButton2 = ViewBindings.findChildViewById(rootView, id);
      if (toolbarButton2 == null) {
        break missingId;
      }

      id = R.id.toolbarButton3;
      ImageButton toolbarButton3 = ViewBindings.findChildViewById(rootView, id);
      if (toolbarButton3 == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a CoordinatorLayout; this cast happens
      // only after all six children are found.
      return new AppBarMainBinding((CoordinatorLayout) rootView, cartBadge, rightToolBar, toolbar,
          toolbarButton1, toolbarButton2, toolbarButton3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
