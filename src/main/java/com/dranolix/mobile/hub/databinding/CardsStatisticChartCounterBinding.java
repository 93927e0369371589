/*
 * Binds the cards_statistic_chart_counter layout, a ConstraintLayout holding a chart, a Guideline,
 * four text views and two nested card views. inflate creates the tree and passes it to bind. bind
 * looks up the eight children in a fixed order and stops with an exception at the first one
 * missing. The views for hours_work and lastUpdate are both wrapped by CardsToolDetailBinding.
 * Each must therefore itself be a CardView with product_item_button, title_item and value_item
 * children, or that inner bind throws.
 */
package com.dranolix.mobile.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.anychart.AnyChartView;
import com.dranolix.mobile.hub.R;

public final class CardsStatisticChartCounterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AnyChartView anyChartView;

  @NonNull
  public final Guideline barrier;

  /**
   * Nested binding for the hours_work view; its inner views are read through it, for example
   * hoursWork.valueItem.
   */
  @NonNull
  public final CardsToolDetailBinding hoursWork;

  /**
   * A separate nested binding over the lastUpdate view, built by its own bind call, so it holds a
   * different root from hoursWork.
   */
  @NonNull
  public final CardsToolDetailBinding lastUpdate;

  @NonNull
  public final TextView nLavorazioni;

  @NonNull
  public final TextView nLavorazioniText;

  @NonNull
  public final TextView nPowerOn;

  @NonNull
  public final TextView nPowerOnText;

  private CardsStatisticChartCounterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnyChartView anyChartView, @NonNull Guideline barrier,
      @NonNull CardsToolDetailBinding hoursWork, @NonNull CardsToolDetailBinding lastUpdate,
      @NonNull TextView nLavorazioni, @NonNull TextView nLavorazioniText,
      @NonNull TextView nPowerOn, @NonNull TextView nPowerOnText) {
    this.rootView = rootView;
    this.anyChartView = anyChartView;
    this.barrier = barrier;
    this.hoursWork = hoursWork;
    this.lastUpdate = lastUpdate;
    this.nLavorazioni = nLavorazioni;
    this.nLavorazioniText = nLavorazioniText;
    this.nPowerOn = nPowerOn;
    this.nPowerOnText = nPowerOnText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardsStatisticChartCounterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardsStatisticChartCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false; attaching happens below only if asked. A true flag with a
    // null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.cards_statistic_chart_counter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardsStatisticChartCounterBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.any_chart_view;
      AnyChartView anyChartView = ViewBindings.findChildViewById(rootView, id);
      if (anyChartView == null) {
        break missingId;
      }

      id = R.id.barrier;
      // The lookup's result is assigned to a Guideline, so a view under R.id.barrier of another
      // type throws a ClassCastException here.
      Guideline barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.hours_work;
      View hoursWork = ViewBindings.findChildViewById(rootView, id);
      if (hoursWork == null) {
        break missingId;
      }
      // The nested card is bound at once. If the hours_work view lacks one of its own children,
      // CardsToolDetailBinding.bind throws with that inner ID before the remaining outer lookups
      // run.
      CardsToolDetailBinding binding_hoursWork = CardsToolDetailBinding.bind(hoursWork);

      id = R.id.lastUpdate;
      View lastUpdate = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdate == null) {
        break missingId;
      }
      // The lastUpdate view gets its own CardsToolDetailBinding and goes through the same inner
      // checks as hours_work.
      CardsToolDetailBinding binding_lastUpdate = CardsToolDetailBinding.bind(lastUpdate);

      id = R.id.n_lavorazioni;
      TextView nLavorazioni = ViewBindings.findChildViewById(rootView, id);
      if (nLavorazioni == null) {
        break missingId;
      }

      id = R.id.n_lavorazioni_text;
      TextView nLavorazioniText = ViewBindings.findChildViewById(rootView, id);
      if (nLavorazioniText == null) {
        break missingId;
      }

      id = R.id.n_power_on;
      TextView nPowerOn = ViewBindings.findChildViewById(rootView, id);
      if (nPowerOn == null) {
        break missingId;
      }

      id = R.id.n_power_on_text;
      TextView nPowerOnText = ViewBindings.findChildViewById(rootView, id);
      if (nPowerOnText == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The root cast throws a ClassCastException if
      // rootView is not a ConstraintLayout.
      return new CardsStatisticChartCounterBinding((ConstraintLayout) rootView, anyChartView,
          barrier, binding_hoursWork, binding_lastUpdate, nLavorazioni, nLavorazioniText, nPowerOn,
          nPowerOnText);
    }
    // Example: a layout lacking only n_power_on_text gets through seven lookups and leaves with id
    // set to R.id.n_power_on_text. The message then ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
