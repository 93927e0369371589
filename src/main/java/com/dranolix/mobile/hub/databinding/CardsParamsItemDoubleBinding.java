/*
 * Binds the cards_params_item_double layout, a CardView holding two TextViews for a parameter's
 * name and value. Its shape matches the int, null and string variants; only the inflated layout
 * resource differs, and the same two ids are looked up.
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

public final class CardsParamsItemDoubleBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView paramName;

  /**
   * Plain TextView; the binding does no formatting, so whatever text the caller sets is shown as
   * is.
   */
  @NonNull
  public final TextView paramValue;

  private CardsParamsItemDoubleBinding(@NonNull CardView rootView, @NonNull CardView cardView,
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
  public static CardsParamsItemDoubleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardsParamsItemDoubleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached afterwards only when asked, so bind always sees the card
    // root, never the parent.
    View root = inflater.inflate(R.layout.cards_params_item_double, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardsParamsItemDoubleBinding bind(@NonNull View rootView) {
    CardView cardView = (CardView) rootView;

    int id;
    // paramName is looked up first, so when both ids are absent the error names paramName.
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

      return new CardsParamsItemDoubleBinding((CardView) rootView, cardView, paramName, paramValue);
    }
    // id holds the id whose lookup returned null; getResourceName turns it into readable text for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
