/*
 * Holds direct references to the views of the cards_news_home layout, so callers can set the date,
 * image, read-all and title views without repeated lookups. Both inflate overloads build the view
 * tree and hand it to bind, which resolves each required child once and throws if any is absent.
 * The object keeps no other state.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.dranolix.mobile.hub.R;

public final class CardsNewsHomeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView, because bind casts the one root to fill both fields.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView dateItem;

  @NonNull
  public final ShapeableImageView imageItem;

  @NonNull
  public final TextView readAllItem;

  @NonNull
  public final TextView titleItem;

  private CardsNewsHomeBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull TextView dateItem, @NonNull ShapeableImageView imageItem,
      @NonNull TextView readAllItem, @NonNull TextView titleItem) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.dateItem = dateItem;
    this.imageItem = imageItem;
    this.readAllItem = readAllItem;
    this.titleItem = titleItem;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardsNewsHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardsNewsHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the card itself, not the parent;
    // attaching is done by hand below, and a non-null parent is required when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.cards_news_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardsNewsHomeBinding bind(@NonNull View rootView) {
    CardView cardView = (CardView) rootView;

    int id;
    missingId: {
      // Each id is stored before its lookup, so after a break it names the first absent view; with
      // date_item present and image_item absent, id ends as R.id.image_item.
      id = R.id.date_item;
      TextView dateItem = ViewBindings.findChildViewById(rootView, id);
      if (dateItem == null) {
        break missingId;
      }

      id = R.id.image_item;
      ShapeableImageView imageItem = ViewBindings.findChildViewById(rootView, id);
      if (imageItem == null) {
        break missingId;
      }

      id = R.id.read_all_item;
      TextView readAllItem = ViewBindings.findChildViewById(rootView, id);
      if (readAllItem == null) {
        break missingId;
      }

      id = R.id.title_item;
      TextView titleItem = ViewBindings.findChildViewById(rootView, id);
      if (titleItem == null) {
        break missingId;
      }

      return new CardsNewsHomeBinding((CardView) rootView, cardView, dateItem, imageItem,
          readAllItem, titleItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
