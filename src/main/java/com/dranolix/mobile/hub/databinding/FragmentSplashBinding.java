/*
 * Typed access to the splash screen: two images inside a root ConstraintLayout, plus the root
 * again under a second name. inflate builds fragment_splash and defers to bind. bind requires
 * logo_splash and then product_splash and throws naming the first one missing, so a returned
 * binding always has both images.
 */
package com.dranolix.mobile.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.hub.R;

public final class FragmentSplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView logoSplash;

  @NonNull
  public final ImageView productSplash;

  @NonNull
  public final ConstraintLayout splashLayout;

  private FragmentSplashBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView logoSplash,
      @NonNull ImageView productSplash, @NonNull ConstraintLayout splashLayout) {
    this.rootView = rootView;
    this.logoSplash = logoSplash;
    this.productSplash = productSplash;
    this.splashLayout = splashLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only sets the root's layout params. With attachToParent true it must be non-null,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.logo_splash;
      ImageView logoSplash = ViewBindings.findChildViewById(rootView, id);
      if (logoSplash == null) {
        break missingId;
      }

      id = R.id.product_splash;
      ImageView productSplash = ViewBindings.findChildViewById(rootView, id);
      if (productSplash == null) {
        break missingId;
      }

      // Taken by cast instead of lookup, so splashLayout, rootView and getRoot() are one object. A
      // root that is not a ConstraintLayout fails here with ClassCastException before the
      // constructor runs.
      ConstraintLayout splashLayout = (ConstraintLayout) rootView;

      return new FragmentSplashBinding((ConstraintLayout) rootView, logoSplash, productSplash,
          splashLayout);
    }
    // Only the two image lookups can reach this line, so the message names logo_splash or
    // product_splash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
