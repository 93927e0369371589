/*
 * Binds the cards_online_res layout, a ConstraintLayout root with two text and two image children,
 * to final typed fields. Callers get an instance through either inflate overload or by passing an
 * already inflated tree to bind. The root is reachable both through getRoot and through cardView.
 */
package com.dranolix.mobile.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.hub.R;

public final class CardsOnlineResBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cardView;

  @NonNull
  public final TextView descriptionResource;

  @NonNull
  public final ImageView nextResource;

  @NonNull
  public final ImageView reourcesImage;

  @NonNull
  public final TextView titleResource;

  private CardsOnlineResBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardView, @NonNull TextView descriptionResource,
      @NonNull ImageView nextResource, @NonNull ImageView reourcesImage,
      @NonNull TextView titleResource) {
    // All references come from bind, which calls this only once every lookup has returned
    // non-null.
    this.rootView = rootView;
    this.cardView = cardView;
    this.descriptionResource = descriptionResource;
    this.nextResource = nextResource;
    this.reourcesImage = reourcesImage;
    this.titleResource = titleResource;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardsOnlineResBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attach; the caller adds getRoot to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardsOnlineResBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cards_online_res, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardsOnlineResBinding bind(@NonNull View rootView) {
    // The root doubles as cardView; a root that is not a ConstraintLayout fails here with
    // ClassCastException.
    ConstraintLayout cardView = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.description_resource;
      TextView descriptionResource = ViewBindings.findChildViewById(rootView, id);
      if (descriptionResource == null) {
        break missingId;
      }

      id = R.id.next_resource;
      ImageView nextResource = ViewBindings.findChildViewById(rootView, id);
      if (nextResource == null) {
        break missingId;
      }

      // Ids are checked in the order shown, so if both next_resource and reources_image were
      // absent the error would name next_resource.
      id = R.id.reources_image;
      ImageView reourcesImage = ViewBindings.findChildViewById(rootView, id);
      if (reourcesImage == null) {
        break missingId;
      }

      id = R.id.title_resource;
      TextView titleResource = ViewBindings.findChildViewById(rootView, id);
      if (titleResource == null) {
        break missingId;
      }

      return new CardsOnlineResBinding((ConstraintLayout) rootView, cardView, descriptionResource,
          nextResource, reourcesImage, titleResource);
    }
    // Reached only by a break, with id naming the absent view; the message is built from its
    // resource name, in the package:type/entry form Resources returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
