/*
 * Binds the cards_preferencies layout, which needs only one child: a title TextView inside the
 * CardView root. The inflate overloads create the view and optionally attach it, then bind
 * resolves the title or throws with its id.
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

public final class CardsPreferenciesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  /**
   * The only required child; bind throws if no view with the title_item id exists in the tree.
   */
  @NonNull
  public final TextView titleItem;

  private CardsPreferenciesBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull TextView titleItem) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.titleItem = titleItem;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardsPreferenciesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardsPreferenciesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The card is created detached so that its own view is returned; attachToParent with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.cards_preferencies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardsPreferenciesBinding bind(@NonNull View rootView) {
    // The same cast fills cardView and, in the constructor call, rootView.
    CardView cardView = (CardView) rootView;

    int id;
    missingId: {
      id = R.id.title_item;
      TextView titleItem = ViewBindings.findChildViewById(rootView, id);
      if (titleItem == null) {
        break missingId;
      }

      return new CardsPreferenciesBinding((CardView) rootView, cardView, titleItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
