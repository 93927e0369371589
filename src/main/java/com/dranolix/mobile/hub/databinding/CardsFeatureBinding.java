/*
 * Binds the cards_feature layout. Its root is a ConstraintLayout holding code, description and
 * expiry text views, an active-state image, a status button and two Guideline views. inflate
 * builds the tree and passes its root to bind. bind casts the root to ConstraintLayout, stores it
 * as both rootView and cardView, then requires seven children in a fixed order, throwing a
 * NullPointerException that names the first missing id. Callers read the public fields after bind
 * returns; the binding keeps no other state.
 */
package com.dranolix.mobile.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.hub.R;

public final class CardsFeatureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cardView;

  @NonNull
  public final TextView codeFeature;

  @NonNull
  public final TextView dataExpireFeature;

  @NonNull
  public final TextView descriptionFeature;

  @NonNull
  public final ImageView featureActive;

  @NonNull
  public final AppCompatButton featureStatus;

  /**
   * Guidelines are Views inside the ConstraintLayout, so they are found and stored like the other
   * children even though they are not drawn.
   */
  @NonNull
  public final Guideline guideDate;

  @NonNull
  public final Guideline textBarrier;

  private CardsFeatureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardView, @NonNull TextView codeFeature,
      @NonNull TextView dataExpireFeature, @NonNull TextView descriptionFeature,
      @NonNull ImageView featureActive, @NonNull AppCompatButton featureStatus,
      @NonNull Guideline guideDate, @NonNull Guideline textBarrier) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.codeFeature = codeFeature;
    this.dataExpireFeature = dataExpireFeature;
    this.descriptionFeature = descriptionFeature;
    this.featureActive = featureActive;
    this.featureStatus = featureStatus;
    this.guideDate = guideDate;
    this.textBarrier = textBarrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardsFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardsFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows parent for layout params. Attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cards_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardsFeatureBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // The root cast comes first, so a root of another type fails with a ClassCastException
      // before any child is checked.
      ConstraintLayout cardView = (ConstraintLayout) rootView;

      id = R.id.code_feature;
      TextView codeFeature = ViewBindings.findChildViewById(rootView, id);
      if (codeFeature == null) {
        break missingId;
      }

      id = R.id.data_expire_feature;
      TextView dataExpireFeature = ViewBindings.findChildViewById(rootView, id);
      if (dataExpireFeature == null) {
        break missingId;
      }

      id = R.id.description_feature;
      TextView descriptionFeature = ViewBindings.findChildViewById(rootView, id);
      if (descriptionFeature == null) {
        break missingId;
      }

      id = R.id.feature_active;
      ImageView featureActive = ViewBindings.findChildViewById(rootView, id);
      if (featureActive == null) {
        break missingId;
      }

      id = R.id.feature_status;
      AppCompatButton featureStatus = ViewBindings.findChildViewById(rootView, id);
      if (featureStatus == null) {
        break missingId;
      }

      id = R.id.guide_date;
      Guideline guideDate = ViewBindings.findChildViewById(rootView, id);
      if (guideDate == null) {
        break missingId;
      }

      // text_barrier is read as a Guideline, so the view with that id must be a Guideline or a
      // subclass, or this assignment throws a ClassCastException.
      id = R.id.text_barrier;
      Guideline textBarrier = ViewBindings.findChildViewById(rootView, id);
      if (textBarrier == null) {
        break missingId;
      }

      return new CardsFeatureBinding((ConstraintLayout) rootView, cardView, codeFeature,
          dataExpireFeature, descriptionFeature, featureActive, featureStatus, guideDate,
          textBarrier);
    }
    // Example: with code_feature through feature_status present but guide_date absent, id holds
    // R.id.guide_date. text_barrier is then never looked up, and the message ends with
    // guide_date's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
