/*
 * Binds the cards_statistic_chart layout, a ConstraintLayout whose one required child is an
 * AnyChartView, so callers can reach the chart without a lookup. inflate builds the tree and
 * delegates to bind, which throws if the chart view is missing.
 */
package com.dranolix.mobile.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.anychart.AnyChartView;
import com.dranolix.mobile.hub.R;

public final class CardsStatisticChartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AnyChartView anyChartView;

  private CardsStatisticChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnyChartView anyChartView) {
    this.rootView = rootView;
    this.anyChartView = anyChartView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardsStatisticChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardsStatisticChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added to parent afterwards only when attachToParent is
    // true. A true flag with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.cards_statistic_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardsStatisticChartBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out and is reported by its resource name.
    int id;
    missingId: {
      // This is the only lookup, so whenever the block is left early, id can only be
      // R.id.any_chart_view.
      id = R.id.any_chart_view;
      AnyChartView anyChartView = ViewBindings.findChildViewById(rootView, id);
      if (anyChartView == null) {
        break missingId;
      }

      // The root cast throws a ClassCastException if the view passed in is not a ConstraintLayout.
      return new CardsStatisticChartBinding((ConstraintLayout) rootView, anyChartView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
