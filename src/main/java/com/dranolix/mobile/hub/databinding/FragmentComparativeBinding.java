/*
 * Gives typed access to the views of the fragment_comparative layout. inflate builds the view tree
 * and passes its root to bind, or a caller hands an already inflated root straight to bind. bind
 * finds each required child by id and throws on the first one absent, so every returned instance
 * has all fields set.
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

public final class FragmentComparativeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView comparativeRecyclerList;

  /**
   * Refers to the same object as rootView, since bind casts the root itself instead of searching
   * for a child.
   */
  @NonNull
  public final ConstraintLayout layoutSearch;

  @NonNull
  public final TextView titleComparative;

  private FragmentComparativeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView comparativeRecyclerList, @NonNull ConstraintLayout layoutSearch,
      @NonNull TextView titleComparative) {
    this.rootView = rootView;
    this.comparativeRecyclerList = comparativeRecyclerList;
    this.layoutSearch = layoutSearch;
    this.titleComparative = titleComparative;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentComparativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentComparativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root here, and attaching is done on the next
    // lines, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_comparative, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentComparativeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, used for the error message.
    int id;
    // If the list is found but title_comparative is not, id still holds R.id.title_comparative
    // when the exception below is built.
    missingId: {
      id = R.id.comparativeRecyclerList;
      RecyclerView comparativeRecyclerList = ViewBindings.findChildViewById(rootView, id);
      if (comparativeRecyclerList == null) {
        break missingId;
      }

      ConstraintLayout layoutSearch = (ConstraintLayout) rootView;

      id = R.id.title_comparative;
      TextView titleComparative = ViewBindings.findChildViewById(rootView, id);
      if (titleComparative == null) {
        break missingId;
      }

      return new FragmentComparativeBinding((ConstraintLayout) rootView, comparativeRecyclerList,
          layoutSearch, titleComparative);
    }
    // getResourceName turns the failing int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
