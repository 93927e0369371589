/*
 * Gives typed access to the advertising_dialog layout: a ConstraintLayout root holding an
 * ImageView and a TextView. The inflate overloads create the tree and pass it to bind, which looks
 * up both children by id. It returns a binding only if both are present; otherwise it throws
 * naming the missing one.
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

public final class AdvertisingDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView advertisingImg;

  @NonNull
  public final TextView skipAd;

  private AdvertisingDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView advertisingImg, @NonNull TextView skipAd) {
    this.rootView = rootView;
    this.advertisingImg = advertisingImg;
    this.skipAd = skipAd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvertisingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvertisingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater give the root layout params from parent while
    // still returning the inflated root itself. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.advertising_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvertisingDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; it is named in the error if that view is missing.
    int id;
    missingId: {
      id = R.id.advertising_img;
      ImageView advertisingImg = ViewBindings.findChildViewById(rootView, id);
      if (advertisingImg == null) {
        break missingId;
      }

      id = R.id.skip_ad;
      TextView skipAd = ViewBindings.findChildViewById(rootView, id);
      if (skipAd == null) {
        break missingId;
      }

      return new AdvertisingDialogBinding((ConstraintLayout) rootView, advertisingImg, skipAd);
    }
    // Reached only through a break, so id is the first lookup that returned null. For example, if
    // advertising_img is missing, skip_ad is never looked up and the message names
    // advertising_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
