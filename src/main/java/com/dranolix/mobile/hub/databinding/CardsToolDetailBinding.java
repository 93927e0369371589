/*
 * Binds the cards_tool_detail layout, a CardView holding a LinearLayout and title and value text
 * views. CardsStatisticChartCounterBinding also calls its bind on each of its hours_work and
 * lastUpdate views, so those views must pass the checks here too. bind stops with an exception at
 * the first of the three children it cannot find.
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

public final class CardsToolDetailBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  /**
   * The same ID, product_item_button, is bound as a ConstraintLayout in CardsProductBinding. Each
   * binding casts to the type its own layout uses.
   */
  @NonNull
  public final LinearLayout productItemButton;

  @NonNull
  public final TextView titleItem;

  @NonNull
  public final TextView valueItem;

  private CardsToolDetailBinding(@NonNull CardView rootView, @NonNull CardView cardView,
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
  public static CardsToolDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the card is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardsToolDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attaching is done below when attachToParent
    // is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.cards_tool_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardsToolDetailBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out and is reported by its resource name.
    int id;
    missingId: {
      // The root is the card itself, so this cast throws a ClassCastException before any lookup if
      // the view is not a CardView. This is also the case for the views handed in by
      // CardsStatisticChartCounterBinding.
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

      // Reached only after all three lookups succeed; rootView and cardView are the same object.
      return new CardsToolDetailBinding((CardView) rootView, cardView, productItemButton,
          titleItem, valueItem);
    }
    // id holds the ID that failed, for example R.id.value_item when product_item_button and
    // title_item were both found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
