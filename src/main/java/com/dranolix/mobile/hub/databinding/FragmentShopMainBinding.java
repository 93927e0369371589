/*
 * Typed access to the shop start screen: the root ConstraintLayout and its two buttons. inflate
 * builds fragment_shop_main and passes the tree to bind. bind finds ecommerce_button and
 * market_button below the root and throws a NullPointerException naming the first one missing.
 */
package com.dranolix.mobile.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.hub.R;

public final class FragmentShopMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button ecommerceButton;

  @NonNull
  public final ConstraintLayout homeFragment;

  @NonNull
  public final Button marketButton;

  private FragmentShopMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button ecommerceButton, @NonNull ConstraintLayout homeFragment,
      @NonNull Button marketButton) {
    this.rootView = rootView;
    this.ecommerceButton = ecommerceButton;
    this.homeFragment = homeFragment;
    this.marketButton = marketButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent because addView is called on it. The parent
    // passed to inflate only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_shop_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ecommerce_button;
      Button ecommerceButton = ViewBindings.findChildViewById(rootView, id);
      if (ecommerceButton == null) {
        break missingId;
      }

      // homeFragment is taken from the root by cast, not by lookup, so it is the same object as
      // rootView and getRoot(), and no id is checked for it.
      ConstraintLayout homeFragment = (ConstraintLayout) rootView;

      id = R.id.market_button;
      Button marketButton = ViewBindings.findChildViewById(rootView, id);
      if (marketButton == null) {
        break missingId;
      }

      return new FragmentShopMainBinding((ConstraintLayout) rootView, ecommerceButton,
          homeFragment, marketButton);
    }
    // id still holds the id checked last, such as market_button when only that button is missing,
    // because the homeFragment cast does not change it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
