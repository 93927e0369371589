/*
 * Binds the fragment_youtube layout: a ConstraintLayout root, a RecyclerView and an included
 * header whose views are bound through ProductHeaderBinding. bind casts the root, finds the header
 * and the list by ID, and hands the header's own children to ProductHeaderBinding.bind. A missing
 * view inside the header therefore throws from that nested call rather than from this class.
 */
package com.dranolix.mobile.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.hub.R;

public final class FragmentYoutubeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the root view; bind fills it by casting rootView rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout layoutSearch;

  /**
   * A nested binding rather than a view; its getRoot is the view found under the ID
   * youtube_header.
   */
  @NonNull
  public final ProductHeaderBinding youtubeHeader;

  @NonNull
  public final RecyclerView youtubeRecyclerView;

  private FragmentYoutubeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutSearch, @NonNull ProductHeaderBinding youtubeHeader,
      @NonNull RecyclerView youtubeRecyclerView) {
    this.rootView = rootView;
    this.layoutSearch = layoutSearch;
    this.youtubeHeader = youtubeHeader;
    this.youtubeRecyclerView = youtubeRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYoutubeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYoutubeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_youtube, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYoutubeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // instead of the missing-view message.
      ConstraintLayout layoutSearch = (ConstraintLayout) rootView;

      id = R.id.youtube_header;
      View youtubeHeader = ViewBindings.findChildViewById(rootView, id);
      if (youtubeHeader == null) {
        break missingId;
      }
      // Runs only once the header view exists; if one of the header's inner views is absent, the
      // NullPointerException comes from ProductHeaderBinding.bind and names that inner ID, not
      // youtube_header.
      ProductHeaderBinding binding_youtubeHeader = ProductHeaderBinding.bind(youtubeHeader);

      id = R.id.youtube_recycler_view;
      RecyclerView youtubeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (youtubeRecyclerView == null) {
        break missingId;
      }

      return new FragmentYoutubeBinding((ConstraintLayout) rootView, layoutSearch,
          binding_youtubeHeader, youtubeRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
