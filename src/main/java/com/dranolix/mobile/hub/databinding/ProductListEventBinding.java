/*
 * Binds the product_list_event layout, a ConstraintLayout with an image and a text view. bind
 * checks event_image, then event_item, and builds the binding only when both are present;
 * otherwise it throws a NullPointerException naming the first one missing.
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

public final class ProductListEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView eventImage;

  @NonNull
  public final TextView eventItem;

  private ProductListEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView eventImage, @NonNull TextView eventItem) {
    this.rootView = rootView;
    this.eventImage = eventImage;
    this.eventItem = eventItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductListEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent only lends layout parameters to the root; the root is attached with addView
   * afterwards, and only when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static ProductListEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_list_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductListEventBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.event_image;
      ImageView eventImage = ViewBindings.findChildViewById(rootView, id);
      if (eventImage == null) {
        break missingId;
      }

      // Reached only when event_image was found; overwriting id here means a failure below reports
      // event_item, not event_image.
      id = R.id.event_item;
      TextView eventItem = ViewBindings.findChildViewById(rootView, id);
      if (eventItem == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after both lookups succeed, so a wrong root type shows
      // up as ClassCastException rather than the missing-view message.
      return new ProductListEventBinding((ConstraintLayout) rootView, eventImage, eventItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
