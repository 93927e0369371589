/*
 * Binds the cards_params_item_int layout to a CardView root and two TextViews for a parameter's
 * name and value. Either inflate overload builds the tree detached, optionally adds it to the
 * parent, and passes it to bind, which resolves both children or throws.
 */
package com.dranolix.mobile.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.hub.R;

public final class CardsParamsItemIntBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same CardView as rootView; both are set from the single cast in bind.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView paramName;

  @NonNull
  public final TextView paramValue;

  private CardsParamsItemIntBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull TextView paramName, @NonNull TextView paramValue) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.paramName = paramName;
    this.paramValue = paramValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardsParamsItemIntBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardsParamsItemIntBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, this applies its LayoutParams to the card; the one-argument overload skips
    // them.
    View root = inflater.inflate(R.layout.cards_params_item_int, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardsParamsItemIntBinding bind(@NonNull View rootView) {
    // Any root that is not a CardView throws ClassCastException here, ahead of the child checks.
    CardView cardView = (CardView) rootView;

    int id;
    missingId: {
      id = R.id.paramName;
      TextView paramName = ViewBindings.findChildViewById(rootView, id);
      if (paramName == null) {
        break missingId;
      }

      id = R.id.paramValue;
      TextView paramValue = ViewBindings.findChildViewById(rootView, id);
      if (paramValue == null) {
        break missingId;
      }

      return new CardsParamsItemIntBinding((CardView) rootView, cardView, paramName, paramValue);
    }
    // Thrown as NullPointerException, and its message carries the resource name of the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
