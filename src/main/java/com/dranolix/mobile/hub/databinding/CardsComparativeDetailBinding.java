/*
 * Binds the cards_comparative_detail layout, a single titled value row in a CardView.
 * CardsComparativeBinding also uses it to bind each of its three included rows. bind casts the
 * root to CardView and keeps it as both rootView and cardView. It then requires
 * product_item_button, title_item and value_item beneath the root, and throws a
 * NullPointerException with the resource name of the first missing id.
 */
package com.dranolix.mobile.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.hub.R;

public final class CardsComparativeDetailBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout productItemButton;

  @NonNull
  public final TextView titleItem;

  @NonNull
  public final TextView valueItem;

  private CardsComparativeDetailBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull LinearLayout productItemButton, @NonNull TextView titleItem,
      @NonNull TextView valueItem) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.productItemButton = productItemButton;
    this.titleItem = titleItem;
    this.valueItem = valueItem;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardsComparativeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardsComparativeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here. The view is added to it afterwards, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.cards_comparative_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardsComparativeDetailBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a CardView throws
      // ClassCastException even if all children exist.
      CardView cardView = (CardView) rootView;

      id = R.id.product_item_button;
      LinearLayout productItemButton = ViewBindings.findChildViewById(rootView, id);
      if (productItemButton == null) {
        break missingId;
      }

      id = R.id.title_item;
      TextView titleItem = ViewBindings.findChildViewById(rootView, id);
      if (titleItem == null) {
        break missingId;
      }

      id = R.id.value_item;
      TextView valueItem = ViewBindings.findChildViewById(rootView, id);
      if (valueItem == null) {
        break missingId;
      }

      return new CardsComparativeDetailBinding((CardView) rootView, cardView, productItemButton,
          titleItem, valueItem);
    }
    // Example: a root with product_item_button and title_item but no value_item reports
    // value_item, since id was last set for that lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
