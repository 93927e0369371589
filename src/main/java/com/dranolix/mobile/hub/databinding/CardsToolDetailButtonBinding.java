/*
 * Holds typed references to the card of tool-detail buttons, so callers reach the guideline, the
 * button container and six buttons without doing their own lookups. Either inflate overload builds
 * the view tree from the cards_tool_detail_button layout and passes its root to bind. bind finds
 * each child by id, checks it, and hands all of them to the private constructor. bind can also be
 * called on a view inflated elsewhere, as long as its root is a CardView holding every required
 * id.
 */
package com.dranolix.mobile.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.hub.R;

public final class CardsToolDetailButtonBinding implements ViewBinding {
  /**
   * Root of the inflated card, returned by getRoot; bind passes this same CardView here and again
   * as cardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Guideline barrier;

  @NonNull
  public final ConstraintLayout buttonLayout;

  /**
   * Same object as the root, because bind gets it by casting rootView rather than by a child
   * lookup.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatButton toolBtAcademy;

  @NonNull
  public final AppCompatButton toolBtFeatures;

  @NonNull
  public final AppCompatButton toolBtManual;

  @NonNull
  public final AppCompatButton toolBtShop;

  @NonNull
  public final AppCompatButton toolBtStatistics;

  @NonNull
  public final AppCompatButton toolBtSupport;

  private CardsToolDetailButtonBinding(@NonNull CardView rootView, @NonNull Guideline barrier,
      @NonNull ConstraintLayout buttonLayout, @NonNull CardView cardView,
      @NonNull AppCompatButton toolBtAcademy, @NonNull AppCompatButton toolBtFeatures,
      @NonNull AppCompatButton toolBtManual, @NonNull AppCompatButton toolBtShop,
      @NonNull AppCompatButton toolBtStatistics, @NonNull AppCompatButton toolBtSupport) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.buttonLayout = buttonLayout;
    this.cardView = cardView;
    this.toolBtAcademy = toolBtAcademy;
    this.toolBtFeatures = toolBtFeatures;
    this.toolBtManual = toolBtManual;
    this.toolBtShop = toolBtShop;
    this.toolBtStatistics = toolBtStatistics;
    this.toolBtSupport = toolBtSupport;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardsToolDetailButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardsToolDetailButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater only uses parent to create layout params for the root;
    // attaching, when asked, is done by addView below, and bind runs on the root either way.
    View root = inflater.inflate(R.layout.cards_tool_detail_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardsToolDetailButtonBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Lookups run in a fixed order and stop at the first missing view, so only that view's id
    // reaches the error; for example, if tool_bt_manual is absent, barrier through
    // tool_bt_features pass and id is left at R.id.tool_bt_manual.
    missingId: {
      id = R.id.barrier;
      Guideline barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.button_layout;
      ConstraintLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a CardView throws
      // ClassCastException here, after barrier and button_layout were already found.
      CardView cardView = (CardView) rootView;

      id = R.id.tool_bt_academy;
      AppCompatButton toolBtAcademy = ViewBindings.findChildViewById(rootView, id);
      if (toolBtAcademy == null) {
        break missingId;
      }

      id = R.id.tool_bt_features;
      AppCompatButton toolBtFeatures = ViewBindings.findChildViewById(rootView, id);
      if (toolBtFeatures == null) {
        break missingId;
      }

      id = R.id.tool_bt_manual;
      AppCompatButton toolBtManual = ViewBindings.findChildViewById(rootView, id);
      if (toolBtManual == null) {
        break missingId;
      }

      id = R.id.tool_bt_shop;
      AppCompatButton toolBtShop = ViewBindings.findChildViewById(rootView, id);
      if (toolBtShop == null) {
        break missingId;
      }

      id = R.id.tool_bt_statistics;
      AppCompatButton toolBtStatistics = ViewBindings.findChildViewById(rootView, id);
      if (toolBtStatistics == null) {
        break missingId;
      }

      id = R.id.tool_bt_support;
      AppCompatButton toolBtSupport = ViewBindings.findChildViewById(rootView, id);
      if (toolBtSupport == null) {
        break missingId;
      }

      return new CardsToolDetailButtonBinding((CardView) rootView, barrier, buttonLayout, cardView,
          toolBtAcademy, toolBtFeatures, toolBtManual, toolBtShop, toolBtStatistics, toolBtSupport);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message names the
    // missing view, ending in ":id/tool_bt_manual" in the example above, instead of showing a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
