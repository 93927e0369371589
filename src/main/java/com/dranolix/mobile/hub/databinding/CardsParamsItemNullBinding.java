/*
 * Binds the cards_params_item_null layout, a CardView with name and value TextViews, so callers
 * can fill them directly. The private constructor runs only after bind has found both children;
 * otherwise bind throws, so a returned binding never holds a null view.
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

public final class CardsParamsItemNullBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView paramName;

  @NonNull
  public final TextView paramValue;

  private CardsParamsItemNullBinding(@NonNull CardView rootView, @NonNull CardView cardView,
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
  public static CardsParamsItemNullBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller must place getRoot into a hierarchy, and the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardsParamsItemNullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cards_params_item_null, parent, false);
    // Added only after inflation so the method can still return the card root; parent must be
    // non-null here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardsParamsItemNullBinding bind(@NonNull View rootView) {
    CardView cardView = (CardView) rootView;

    int id;
    // Breaking out of this block skips the constructor call and goes straight to the throw.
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

      return new CardsParamsItemNullBinding((CardView) rootView, cardView, paramName, paramValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
