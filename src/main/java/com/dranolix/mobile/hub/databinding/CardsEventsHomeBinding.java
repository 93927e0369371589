/*
 * Binds the cards_events_home layout: a CardView with title, content and read-all text views and a
 * ShapeableImageView from the Material library. inflate builds the views and hands the root to
 * bind. bind casts the root to CardView and stores it as both rootView and cardView. It then
 * checks content_item, image_item, read_all_item and title_item in that order, throwing a
 * NullPointerException for the first one absent.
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

public final class CardsEventsHomeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView contentItem;

  /**
   * Typed as ShapeableImageView, so the layout's image_item must be that class or a subclass, or
   * bind fails with a ClassCastException.
   */
  @NonNull
  public final ShapeableImageView imageItem;

  @NonNull
  public final TextView readAllItem;

  @NonNull
  public final TextView titleItem;

  private CardsEventsHomeBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull TextView contentItem, @NonNull ShapeableImageView imageItem,
      @NonNull TextView readAllItem, @NonNull TextView titleItem) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.contentItem = contentItem;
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
  public static CardsEventsHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardsEventsHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root from the parent's layout params
    // without adding it. addView then runs only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.cards_events_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardsEventsHomeBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    missingId: {
      CardView cardView = (CardView) rootView;

      id = R.id.content_item;
      TextView contentItem = ViewBindings.findChildViewById(rootView, id);
      if (contentItem == null) {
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

      return new CardsEventsHomeBinding((CardView) rootView, cardView, contentItem, imageItem,
          readAllItem, titleItem);
    }
    // Example: a layout with every view except read_all_item reaches this line with id set to
    // R.id.read_all_item, and title_item is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
