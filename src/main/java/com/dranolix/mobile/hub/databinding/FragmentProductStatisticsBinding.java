/*
 * Exposes the fragment_product_statistics layout through typed fields: two text views, a recycler
 * and a header. bind looks up four children in order and stops at the first absent one. The header
 * view is wrapped by ProductHeaderBinding and kept as that nested binding. The root is cast to
 * ConstraintLayout only when the holder is built.
 */
package com.dranolix.mobile.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.hub.R;

public final class FragmentProductStatisticsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adviseUpdate;

  @NonNull
  public final TextView statisticsEmpty;

  @NonNull
  public final RecyclerView statisticsRecycler;

  /**
   * Nested binding for the support_header child rather than the view.
   */
  @NonNull
  public final ProductHeaderBinding supportHeader;

  private FragmentProductStatisticsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adviseUpdate, @NonNull TextView statisticsEmpty,
      @NonNull RecyclerView statisticsRecycler, @NonNull ProductHeaderBinding supportHeader) {
    this.rootView = rootView;
    this.adviseUpdate = adviseUpdate;
    this.statisticsEmpty = statisticsEmpty;
    this.statisticsRecycler = statisticsRecycler;
    this.supportHeader = supportHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root, which bind needs. Parent only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_product_statistics, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductStatisticsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    missingId: {
      id = R.id.advise_update;
      TextView adviseUpdate = ViewBindings.findChildViewById(rootView, id);
      if (adviseUpdate == null) {
        break missingId;
      }

      id = R.id.statistics_empty;
      TextView statisticsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (statisticsEmpty == null) {
        break missingId;
      }

      id = R.id.statistics_recycler;
      RecyclerView statisticsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (statisticsRecycler == null) {
        break missingId;
      }

      id = R.id.support_header;
      View supportHeader = ViewBindings.findChildViewById(rootView, id);
      if (supportHeader == null) {
        break missingId;
      }
      ProductHeaderBinding binding_supportHeader = ProductHeaderBinding.bind(supportHeader);

      // A root that is not a ConstraintLayout throws ClassCastException here, after all four
      // lookups succeed.
      return new FragmentProductStatisticsBinding((ConstraintLayout) rootView, adviseUpdate,
          statisticsEmpty, statisticsRecycler, binding_supportHeader);
    }
    // id holds the first absent id. If statistics_recycler is missing, the first two lookups pass
    // and the message names statistics_recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
