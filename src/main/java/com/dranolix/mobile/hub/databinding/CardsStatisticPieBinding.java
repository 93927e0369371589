/*
 * Binds the cards_statistic_pie layout. Its ConstraintLayout root also serves as constraintStat
 * and holds a LinearLayout legend and a pie view. inflate builds the tree and calls bind, which
 * checks the legend, then the pie, and throws on the first one missing. The pie view is wrapped in
 * a SinglePieChartBinding, so its inner views are reached through the pie field rather than
 * directly.
 */
package com.dranolix.mobile.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.hub.R;

public final class CardsStatisticPieBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintStat;

  @NonNull
  public final LinearLayout legendLayout;

  /**
   * Nested binding over the pie view, so callers go through pie to reach what is inside it.
   */
  @NonNull
  public final SinglePieChartBinding pie;

  private CardsStatisticPieBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintStat, @NonNull LinearLayout legendLayout,
      @NonNull SinglePieChartBinding pie) {
    this.rootView = rootView;
    this.constraintStat = constraintStat;
    this.legendLayout = legendLayout;
    this.pie = pie;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardsStatisticPieBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardsStatisticPieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the flag below alone decides attaching, and a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.cards_statistic_pie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardsStatisticPieBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out and is reported by its resource name.
    int id;
    missingId: {
      // The root doubles as constraintStat. A root that is not a ConstraintLayout throws a
      // ClassCastException here, before either child is searched.
      ConstraintLayout constraintStat = (ConstraintLayout) rootView;

      id = R.id.legend_layout;
      LinearLayout legendLayout = ViewBindings.findChildViewById(rootView, id);
      if (legendLayout == null) {
        break missingId;
      }

      id = R.id.pie;
      View pie = ViewBindings.findChildViewById(rootView, id);
      if (pie == null) {
        break missingId;
      }
      // The found view is handed to SinglePieChartBinding.bind. Any exception it raises passes out
      // of this method unchanged, not through the missing-ID message below.
      SinglePieChartBinding binding_pie = SinglePieChartBinding.bind(pie);

      return new CardsStatisticPieBinding((ConstraintLayout) rootView, constraintStat, legendLayout,
          binding_pie);
    }
    // id here is R.id.legend_layout or R.id.pie, whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
