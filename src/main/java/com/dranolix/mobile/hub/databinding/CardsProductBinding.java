/*
 * Wraps the inflated cards_product layout in an object that holds typed references to its views,
 * so callers do not look them up again. Either inflate overload builds the view tree and passes it
 * to bind. bind can also be called directly on a view inflated elsewhere. It finds each required
 * child by ID, wraps the event_layout child in a nested binding of its own, and throws as soon as
 * one child is absent. The root must be a CardView, and it is also stored as cardView, so both
 * fields point at one object.
 */
package com.dranolix.mobile.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.hub.R;

public final class CardsProductBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ProductListEventBinding eventLayout;

  @NonNull
  public final ImageView imageItem;

  @NonNull
  public final TextView labelItem;

  @NonNull
  public final ConstraintLayout productItemButton;

  @NonNull
  public final TextView titleItem;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private CardsProductBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ProductListEventBinding eventLayout, @NonNull ImageView imageItem,
      @NonNull TextView labelItem, @NonNull ConstraintLayout productItemButton,
      @NonNull TextView titleItem) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.eventLayout = eventLayout;
    this.imageItem = imageItem;
    this.labelItem = labelItem;
    this.productItemButton = productItemButton;
    this.titleItem = titleItem;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardsProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and false: the root gets no layout params from a container and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardsProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the inflater can take layout params from it
    // without adding the view. Attaching is left to the flag check just below.
    View root = inflater.inflate(R.layout.cards_product, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardsProductBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out and is reported by its resource name.
    int id;
    missingId: {
      // The root itself is the card, so this cast throws a ClassCastException before any child is
      // searched if the top view is not a CardView.
      CardView cardView = (CardView) rootView;

      id = R.id.event_layout;
      View eventLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventLayout == null) {
        break missingId;
      }
      // The view found for event_layout is handed to ProductListEventBinding.bind, and callers
      // reach it through eventLayout rather than as a plain View. Any exception from that bind
      // leaves this method unchanged.
      ProductListEventBinding binding_eventLayout = ProductListEventBinding.bind(eventLayout);

      id = R.id.image_item;
      ImageView imageItem = ViewBindings.findChildViewById(rootView, id);
      if (imageItem == null) {
        break missingId;
      }

      id = R.id.label_item;
      TextView labelItem = ViewBindings.findChildViewById(rootView, id);
      if (labelItem == null) {
        break missingId;
      }

      id = R.id.product_item_button;
      ConstraintLayout productItemButton = ViewBindings.findChildViewById(rootView, id);
      if (productItemButton == null) {
        break missingId;
      }

      id = R.id.title_item;
      TextView titleItem = ViewBindings.findChildViewById(rootView, id);
      if (titleItem == null) {
        break missingId;
      }

      return new CardsProductBinding((CardView) rootView, cardView, binding_eventLayout, imageItem,
          labelItem, productItemButton, titleItem);
    }
    // Example: if event_layout and image_item are found but label_item is not, id still holds
    // R.id.label_item here. The message then ends with its full resource name, of the form
    // package:id/label_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
