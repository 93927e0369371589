/*
 * Binds the cards_params_item_string layout to typed fields: the CardView root plus TextViews for
 * a parameter's name and value. Inflation goes through the inflate-then-bind path, and bind checks
 * paramName and then paramValue, throwing with the resource name of the first one absent.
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

public final class CardsParamsItemStringBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView paramName;

  /**
   * A TextView here, while the boolean variant binds the same id as a SwitchCompat.
   */
  @NonNull
  public final TextView paramValue;

  private CardsParamsItemStringBinding(@NonNull CardView rootView, @NonNull CardView cardView,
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
  public static CardsParamsItemStringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardsParamsItemStringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated card, not the parent, because attachToRoot is false.
    View root = inflater.inflate(R.layout.cards_params_item_string, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardsParamsItemStringBinding bind(@NonNull View rootView) {
    CardView cardView = (CardView) rootView;

    int id;
    missingId: {
      id = R.id.paramName;
      TextView paramName = ViewBindings.findChildViewById(rootView, id);
      if (paramName == null) {
        break missingId;
      }

      id = R.id.paramValue;
      // Returns null when no view carries this id, which sends control to the throw below.
      TextView paramValue = ViewBindings.findChildViewById(rootView, id);
      if (paramValue == null) {
        break missingId;
      }

      return new CardsParamsItemStringBinding((CardView) rootView, cardView, paramName, paramValue);
    }
    // Runs only after a break; the resource name, rather than the raw integer, lets the message
    // identify the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
