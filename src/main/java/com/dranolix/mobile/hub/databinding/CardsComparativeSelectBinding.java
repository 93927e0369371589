/*
 * Binds the cards_comparative_select layout, a CardView with a code text view and a
 * comparative_buy_open button. inflate creates the views and passes the root to bind. bind casts
 * the root to CardView, keeps it as both rootView and cardView, and then requires code_item and
 * comparative_buy_open. It throws a NullPointerException that names the first missing id.
 */
package com.dranolix.mobile.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.hub.R;

public final class CardsComparativeSelectBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView codeItem;

  @NonNull
  public final AppCompatButton comparativeBuyOpen;

  private CardsComparativeSelectBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull TextView codeItem, @NonNull AppCompatButton comparativeBuyOpen) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.codeItem = codeItem;
    this.comparativeBuyOpen = comparativeBuyOpen;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardsComparativeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardsComparativeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached. With attachToParent true it is then added to parent before
    // bind runs, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.cards_comparative_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardsComparativeSelectBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    missingId: {
      CardView cardView = (CardView) rootView;

      id = R.id.code_item;
      TextView codeItem = ViewBindings.findChildViewById(rootView, id);
      if (codeItem == null) {
        break missingId;
      }

      id = R.id.comparative_buy_open;
      // The lookup result is typed as AppCompatButton, so a view with this id of another class
      // fails with a ClassCastException rather than the missing-view message.
      AppCompatButton comparativeBuyOpen = ViewBindings.findChildViewById(rootView, id);
      if (comparativeBuyOpen == null) {
        break missingId;
      }

      return new CardsComparativeSelectBinding((CardView) rootView, cardView, codeItem,
          comparativeBuyOpen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
