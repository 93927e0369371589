/*
 * Binds the product_header layout: a ConstraintLayout root with two text views and an image view.
 * It is used on its own through inflate, and also as the nested binding for an included header,
 * where FragmentYoutubeBinding passes the header's root view to bind. bind finds the three
 * children by ID, throws on the first absent one, and exposes the root a second time as
 * layoutSearch.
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

public final class ProductHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView detailLabel;

  @NonNull
  public final ImageView detailProductImg;

  @NonNull
  public final TextView detailTitle;

  /**
   * Set by casting rootView in bind, so it is the same ConstraintLayout that getRoot returns, not
   * a separate child.
   */
  @NonNull
  public final ConstraintLayout layoutSearch;

  private ProductHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView detailLabel,
      @NonNull ImageView detailProductImg, @NonNull TextView detailTitle,
      @NonNull ConstraintLayout layoutSearch) {
    this.rootView = rootView;
    this.detailLabel = detailLabel;
    this.detailProductImg = detailProductImg;
    this.detailTitle = detailTitle;
    this.layoutSearch = layoutSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * When called from an enclosing binding, rootView is the included header view found there, and a
   * failure here propagates out of that caller's bind.
   */
  @NonNull
  public static ProductHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.detail_label;
      TextView detailLabel = ViewBindings.findChildViewById(rootView, id);
      if (detailLabel == null) {
        break missingId;
      }

      id = R.id.detail_product_img;
      ImageView detailProductImg = ViewBindings.findChildViewById(rootView, id);
      if (detailProductImg == null) {
        break missingId;
      }

      id = R.id.detail_title;
      TextView detailTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailTitle == null) {
        break missingId;
      }

      // This field needs no lookup because it is the root itself, cast; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout layoutSearch = (ConstraintLayout) rootView;

      return new ProductHeaderBinding((ConstraintLayout) rootView, detailLabel, detailProductImg,
          detailTitle, layoutSearch);
    }
    // Example: a tree that lacks detail_title but holds the other two views breaks out with id set
    // to R.id.detail_title, and the thrown message ends with id/detail_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
