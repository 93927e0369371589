/*
 * Binds a small card showing a parameter as a name text view and a value text view. inflate builds
 * the cards_wizard_tool layout and calls bind. bind casts the root to CardView and looks up
 * paramName, then paramValue, throwing a NullPointerException that names whichever is missing
 * first.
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

public final class CardsWizardToolBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The root again, obtained by cast, so this field and getRoot refer to one object.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView paramName;

  @NonNull
  public final TextView paramValue;

  private CardsWizardToolBinding(@NonNull CardView rootView, @NonNull CardView cardView,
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
  public static CardsWizardToolBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the card comes back detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardsWizardToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cards_wizard_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardsWizardToolBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // A root that is not a CardView fails here with ClassCastException rather than with the
      // missing-view error.
      CardView cardView = (CardView) rootView;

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

      return new CardsWizardToolBinding((CardView) rootView, cardView, paramName, paramValue);
    }
    // If both text views are absent, only paramName is named, since the break happens at the first
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
