/*
 * Binds the card_place layout to typed fields. inflate builds the view tree from the layout
 * resource and hands its root to bind. bind looks up the cap, city and street text views under
 * that root and throws a NullPointerException naming the first one it cannot find. The root must
 * be a ConstraintLayout, and it is stored both as the private rootView and as the public cardView
 * field, so the two refer to the same view.
 */
package com.dranolix.mobile.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.hub.R;

public final class CardPlaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cap;

  @NonNull
  public final ConstraintLayout cardView;

  @NonNull
  public final TextView city;

  @NonNull
  public final TextView street;

  private CardPlaceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cap,
      @NonNull ConstraintLayout cardView, @NonNull TextView city, @NonNull TextView street) {
    this.rootView = rootView;
    this.cap = cap;
    this.cardView = cardView;
    this.city = city;
    this.street = street;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, while a non-null parent still
    // supplies matching layout params. Attaching is done just below, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.card_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardPlaceBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.cap;
      TextView cap = ViewBindings.findChildViewById(rootView, id);
      if (cap == null) {
        break missingId;
      }

      ConstraintLayout cardView = (ConstraintLayout) rootView;

      id = R.id.city;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.street;
      TextView street = ViewBindings.findChildViewById(rootView, id);
      if (street == null) {
        break missingId;
      }

      return new CardPlaceBinding((ConstraintLayout) rootView, cap, cardView, city, street);
    }
    // Example: if cap and city are found but street is not, id still holds R.id.street, and the
    // message ends with street's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
