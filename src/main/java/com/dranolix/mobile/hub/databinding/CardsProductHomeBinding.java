/*
 * Binds the cards_product_home layout, whose root is a CardView, to typed fields for two image
 * views and two text views. The inflate overloads create the view tree and hand it to bind. bind
 * looks up each child by ID in turn and throws on the first one missing, so a returned binding has
 * every field set. cardView is the root itself, kept under a second name next to getRoot().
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.hub.R;

public final class CardsProductHomeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView allertIcon;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageItem;

  @NonNull
  public final TextView snLabelItem;

  @NonNull
  public final TextView titleItem;

  private CardsProductHomeBinding(@NonNull CardView rootView, @NonNull ImageView allertIcon,
      @NonNull CardView cardView, @NonNull ImageView imageItem, @NonNull TextView snLabelItem,
      @NonNull TextView titleItem) {
    this.rootView = rootView;
    this.allertIcon = allertIcon;
    this.cardView = cardView;
    this.imageItem = imageItem;
    this.snLabelItem = snLabelItem;
    this.titleItem = titleItem;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardsProductHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardsProductHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the caller's flag alone decides the attach step below
    // while parent still supplies layout params.
    View root = inflater.inflate(R.layout.cards_product_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardsProductHomeBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.allert_icon;
      ImageView allertIcon = ViewBindings.findChildViewById(rootView, id);
      if (allertIcon == null) {
        break missingId;
      }

      // This cast comes after the allert_icon lookup. A layout missing allert_icon therefore
      // reports that ID even if its root is not a CardView. Otherwise a root of another type
      // throws a ClassCastException here.
      CardView cardView = (CardView) rootView;

      id = R.id.image_item;
      ImageView imageItem = ViewBindings.findChildViewById(rootView, id);
      if (imageItem == null) {
        break missingId;
      }

      id = R.id.sn_label_item;
      TextView snLabelItem = ViewBindings.findChildViewById(rootView, id);
      if (snLabelItem == null) {
        break missingId;
      }

      id = R.id.title_item;
      TextView titleItem = ViewBindings.findChildViewById(rootView, id);
      if (titleItem == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. rootView and cardView are the same object
      // cast twice.
      return new CardsProductHomeBinding((CardView) rootView, allertIcon, cardView, imageItem,
          snLabelItem, titleItem);
    }
    // Reached only through a break, so id names the lookup that returned null. For example, it is
    // R.id.sn_label_item when allert_icon and image_item were found but sn_label_item was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
