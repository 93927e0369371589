/*
 * Binds the cards_params_item_boolean layout: a CardView root with a name label and a SwitchCompat
 * for the value. Inflation and lookup follow the same path as the other card bindings, with bind
 * resolving paramName and then paramValue and throwing if either is absent.
 */
package com.dranolix.mobile.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.hub.R;

public final class CardsParamsItemBooleanBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView paramName;

  /**
   * Unlike the other params cards, the value view here is a SwitchCompat, so layouts that share
   * the paramValue id are not interchangeable between these bindings.
   */
  @NonNull
  public final SwitchCompat paramValue;

  private CardsParamsItemBooleanBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull TextView paramName, @NonNull SwitchCompat paramValue) {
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
  public static CardsParamsItemBooleanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardsParamsItemBooleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the card itself; the parent only supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.cards_params_item_boolean, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardsParamsItemBooleanBinding bind(@NonNull View rootView) {
    CardView cardView = (CardView) rootView;

    int id;
    missingId: {
      id = R.id.paramName;
      TextView paramName = ViewBindings.findChildViewById(rootView, id);
      if (paramName == null) {
        break missingId;
      }

      id = R.id.paramValue;
      // If the view with this id is not a SwitchCompat, the assignment fails with
      // ClassCastException, not with the missing-id error below.
      SwitchCompat paramValue = ViewBindings.findChildViewById(rootView, id);
      if (paramValue == null) {
        break missingId;
      }

      return new CardsParamsItemBooleanBinding((CardView) rootView, cardView, paramName, paramValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
