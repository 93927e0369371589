/*
 * Binds the cards_notification layout, whose root is a ConstraintLayout, to typed final fields for
 * its six required child views. inflate creates the tree, optionally adds it to a parent, then
 * passes it to bind. bind can also be called on a tree inflated elsewhere; it resolves the
 * children in a fixed order and stops at the first one absent.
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

public final class CardsNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cardView;

  @NonNull
  public final TextView dataNotification;

  @NonNull
  public final TextView descriptionNotification;

  @NonNull
  public final ImageView notificationImage;

  @NonNull
  public final ImageView notifyLed;

  @NonNull
  public final TextView subTitleNotification;

  @NonNull
  public final TextView titleNotification;

  /**
   * Private, so an instance exists only after bind has found every child, and no field can hold
   * null.
   */
  private CardsNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardView, @NonNull TextView dataNotification,
      @NonNull TextView descriptionNotification, @NonNull ImageView notificationImage,
      @NonNull ImageView notifyLed, @NonNull TextView subTitleNotification,
      @NonNull TextView titleNotification) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.dataNotification = dataNotification;
    this.descriptionNotification = descriptionNotification;
    this.notificationImage = notificationImage;
    this.notifyLed = notifyLed;
    this.subTitleNotification = subTitleNotification;
    this.titleNotification = titleNotification;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardsNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardsNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams here; attaching happens separately so the
    // returned root is the inflated layout itself.
    View root = inflater.inflate(R.layout.cards_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardsNotificationBinding bind(@NonNull View rootView) {
    // A root of any other type throws ClassCastException before any child lookup.
    ConstraintLayout cardView = (ConstraintLayout) rootView;

    int id;
    // Labeled block: every successful lookup falls through to the return, and any null lookup
    // breaks out to the throw below.
    missingId: {
      id = R.id.data_notification;
      // Casts to the declared type without a check, so a view with this id of another class fails
      // with ClassCastException rather than the missing-id error.
      TextView dataNotification = ViewBindings.findChildViewById(rootView, id);
      if (dataNotification == null) {
        break missingId;
      }

      id = R.id.description_notification;
      TextView descriptionNotification = ViewBindings.findChildViewById(rootView, id);
      if (descriptionNotification == null) {
        break missingId;
      }

      id = R.id.notification_image;
      ImageView notificationImage = ViewBindings.findChildViewById(rootView, id);
      if (notificationImage == null) {
        break missingId;
      }

      id = R.id.notify_led;
      ImageView notifyLed = ViewBindings.findChildViewById(rootView, id);
      if (notifyLed == null) {
        break missingId;
      }

      id = R.id.sub_title_notification;
      TextView subTitleNotification = ViewBindings.findChildViewById(rootView, id);
      if (subTitleNotification == null) {
        break missingId;
      }

      id = R.id.title_notification;
      TextView titleNotification = ViewBindings.findChildViewById(rootView, id);
      if (titleNotification == null) {
        break missingId;
      }

      return new CardsNotificationBinding((ConstraintLayout) rootView, cardView, dataNotification,
          descriptionNotification, notificationImage, notifyLed, subTitleNotification,
          titleNotification);
    }
    // Turns the failing id into its resource name so the message names the view; the String shares
    // the label's name, which Java allows because labels and variables live in separate
    // namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
