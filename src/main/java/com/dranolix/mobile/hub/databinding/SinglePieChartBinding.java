/*
 * Wraps an inflated single_pie_chart layout, exposing its ConstraintLayout root, three
 * ProgressBars and two TextViews as final fields. Both inflate overloads end in bind, which looks
 * up each child by id in a fixed order and calls the private constructor only once all are found,
 * so a binding either holds every view or is never created.
 */
package com.dranolix.mobile.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.hub.R;

public final class SinglePieChartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar backgroundProgressbar1;

  @NonNull
  public final ProgressBar backgroundProgressbar2;

  @NonNull
  public final ProgressBar backgroundProgressbar3;

  @NonNull
  public final TextView namePie;

  @NonNull
  public final TextView numberPie;

  private SinglePieChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar backgroundProgressbar1, @NonNull ProgressBar backgroundProgressbar2,
      @NonNull ProgressBar backgroundProgressbar3, @NonNull TextView namePie,
      @NonNull TextView numberPie) {
    this.rootView = rootView;
    this.backgroundProgressbar1 = backgroundProgressbar1;
    this.backgroundProgressbar2 = backgroundProgressbar2;
    this.backgroundProgressbar3 = backgroundProgressbar3;
    this.namePie = namePie;
    this.numberPie = numberPie;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SinglePieChartBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SinglePieChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs, rather
    // than the parent; the parent still supplies layout params. A true attachToParent requires a
    // non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.single_pie_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SinglePieChartBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.background_progressbar1;
      ProgressBar backgroundProgressbar1 = ViewBindings.findChildViewById(rootView, id);
      if (backgroundProgressbar1 == null) {
        break missingId;
      }

      id = R.id.background_progressbar2;
      ProgressBar backgroundProgressbar2 = ViewBindings.findChildViewById(rootView, id);
      if (backgroundProgressbar2 == null) {
        break missingId;
      }

      id = R.id.background_progressbar3;
      ProgressBar backgroundProgressbar3 = ViewBindings.findChildViewById(rootView, id);
      if (backgroundProgressbar3 == null) {
        break missingId;
      }

      id = R.id.name_pie;
      TextView namePie = ViewBindings.findChildViewById(rootView, id);
      if (namePie == null) {
        break missingId;
      }

      id = R.id.number_pie;
      TextView numberPie = ViewBindings.findChildViewById(rootView, id);
      if (numberPie == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast throws ClassCastException when
      // rootView is not a ConstraintLayout.
      return new SinglePieChartBinding((ConstraintLayout) rootView, backgroundProgressbar1,
          backgroundProgressbar2, backgroundProgressbar3, namePie, numberPie);
    }
    // If the first two ProgressBars are found but background_progressbar3 is not, id still holds
    // R.id.background_progressbar3 and the exception message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
