/*
 * Binds a utility item card: its root CardView, an image, a title, the ConstraintLayout
 * product_item_button, and a nested binding for an included event layout. inflate builds
 * cards_utility_item and calls bind. bind casts the root, finds the event layout and wraps it with
 * ProductListEventBinding.bind, then finds the image, layout and title by id. Any missing id ends
 * in a NullPointerException that names it.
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

public final class CardsUtilityItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  /**
   * Not a raw view but a binding built from the child with id event_layout, so that part's own
   * children are reached through this object.
   */
  @NonNull
  public final ProductListEventBinding eventLayout;

  @NonNull
  public final ImageView imageItem;

  @NonNull
  public final ConstraintLayout productItemButton;

  @NonNull
  public final TextView titleItem;

  private CardsUtilityItemBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ProductListEventBinding eventLayout, @NonNull ImageView imageItem,
      @NonNull ConstraintLayout productItemButton, @NonNull TextView titleItem) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.eventLayout = eventLayout;
    this.imageItem = imageItem;
    this.productItemButton = productItemButton;
    this.titleItem = titleItem;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardsUtilityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardsUtilityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cards_utility_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardsUtilityItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      CardView cardView = (CardView) rootView;

      id = R.id.event_layout;
      // Typed as a plain View because it only feeds ProductListEventBinding.bind on the next line;
      // the null check must come first so that call is never handed null.
      View eventLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventLayout == null) {
        break missingId;
      }
      // Runs before image_item is looked up, so anything thrown from the nested bind surfaces
      // before a later missing view in this card could be reported.
      ProductListEventBinding binding_eventLayout = ProductListEventBinding.bind(eventLayout);

      id = R.id.image_item;
      ImageView imageItem = ViewBindings.findChildViewById(rootView, id);
      if (imageItem == null) {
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

      return new CardsUtilityItemBinding((CardView) rootView, cardView, binding_eventLayout,
          imageItem, productItemButton, titleItem);
    }
    // id still holds whichever of event_layout, image_item, product_item_button or title_item was
    // null at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
