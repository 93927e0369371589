/*
 * Binds the single_pie_chart_little layout: its ConstraintLayout root, two ProgressBars and three
 * TextViews become final public fields. Callers inflate through either overload or pass an
 * existing view to bind; every path finishes in bind, which resolves the five ids in declaration
 * order and throws on the first absent one instead of returning a partial binding.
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

public final class SinglePieChartLittleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar backgroundProgressbar1;

  @NonNull
  public final ProgressBar backgroundProgressbar2;

  @NonNull
  public final TextView numberBottomPie;

  @NonNull
  public final TextView numberCentralPie;

  @NonNull
  public final TextView titlePie;

  /**
   * Only bind calls this, after each argument has passed a null check, so every field it stores is
   * non-null.
   */
  private SinglePieChartLittleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar backgroundProgressbar1, @NonNull ProgressBar backgroundProgressbar2,
      @NonNull TextView numberBottomPie, @NonNull TextView numberCentralPie,
      @NonNull TextView titlePie) {
    this.rootView = rootView;
    this.backgroundProgressbar1 = backgroundProgressbar1;
    this.backgroundProgressbar2 = backgroundProgressbar2;
    this.numberBottomPie = numberBottomPie;
    this.numberCentralPie = numberCentralPie;
    this.titlePie = titlePie;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SinglePieChartLittleBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SinglePieChartLittleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps LayoutInflater from returning the parent, so root is always the
    // layout's own top view; attaching is done separately by addView, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.single_pie_chart_little, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SinglePieChartLittleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      // Lookups stop at the first miss, so a layout lacking both progress bars reports only
      // background_progressbar1.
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

      id = R.id.number_bottom_pie;
      TextView numberBottomPie = ViewBindings.findChildViewById(rootView, id);
      if (numberBottomPie == null) {
        break missingId;
      }

      id = R.id.number_central_pie;
      TextView numberCentralPie = ViewBindings.findChildViewById(rootView, id);
      if (numberCentralPie == null) {
        break missingId;
      }

      id = R.id.title_pie;
      TextView titlePie = ViewBindings.findChildViewById(rootView, id);
      if (titlePie == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new SinglePieChartLittleBinding((ConstraintLayout) rootView, backgroundProgressbar1,
          backgroundProgressbar2, numberBottomPie, numberCentralPie, titlePie);
    }
    // getResourceName turns the numeric id back into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
