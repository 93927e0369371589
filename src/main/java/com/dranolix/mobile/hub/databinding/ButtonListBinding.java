/*
 * Exposes the button_list layout through typed fields: its RelativeLayout root, also published as
 * homeFragment, and one child found by id. inflate builds the tree and passes it to bind, which
 * throws with the id's resource name when that child is missing.
 */
package com.dranolix.mobile.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.hub.R;

public final class ButtonListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout homeFragment;

  /**
   * Typed as plain View, so whatever view class carries this id is accepted without a cast.
   */
  @NonNull
  public final View shopButton;

  private ButtonListBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout homeFragment,
      @NonNull View shopButton) {
    this.rootView = rootView;
    this.homeFragment = homeFragment;
    this.shopButton = shopButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the inflated root because attach is false. Attaching happens only
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.button_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; it is named in the error if that view is missing.
    int id;
    missingId: {
      // The root itself is cast, not searched for, so homeFragment and rootView are the same
      // object. A root other than a RelativeLayout throws ClassCastException.
      RelativeLayout homeFragment = (RelativeLayout) rootView;

      id = R.id.shop_button;
      View shopButton = ViewBindings.findChildViewById(rootView, id);
      if (shopButton == null) {
        break missingId;
      }

      return new ButtonListBinding((RelativeLayout) rootView, homeFragment, shopButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
