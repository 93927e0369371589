/*
 * Binds the comparative_selection_button layout, a CardView root holding three MaterialButtons
 * that become public final fields once bind has found each by ID. Both inflate overloads end in
 * bind. When a button is absent, bind throws NullPointerException naming the first one it could
 * not find. cardView and the private root are the same instance.
 */
package com.dranolix.mobile.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dranolix.mobile.hub.R;

public final class ComparativeSelectionButtonBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Not looked up by ID: bind fills it with the root cast to CardView.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final MaterialButton comparativeBookmarks;

  @NonNull
  public final MaterialButton comparativePurchased;

  @NonNull
  public final MaterialButton comparativeSearch;

  private ComparativeSelectionButtonBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull MaterialButton comparativeBookmarks, @NonNull MaterialButton comparativePurchased,
      @NonNull MaterialButton comparativeSearch) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.comparativeBookmarks = comparativeBookmarks;
    this.comparativePurchased = comparativePurchased;
    this.comparativeSearch = comparativeSearch;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComparativeSelectionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment; the caller adds getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComparativeSelectionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so that the returned view is this layout's root, and a parent, when
    // given, only supplies layout parameters. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.comparative_selection_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComparativeSelectionButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast runs first, so a root of another type fails with ClassCastException before any
      // button is checked.
      CardView cardView = (CardView) rootView;

      // Lookups run as bookmarks, purchased, search. If both purchased and search are missing,
      // only comparative_purchased appears in the message.
      id = R.id.comparative_bookmarks;
      MaterialButton comparativeBookmarks = ViewBindings.findChildViewById(rootView, id);
      if (comparativeBookmarks == null) {
        break missingId;
      }

      id = R.id.comparative_purchased;
      MaterialButton comparativePurchased = ViewBindings.findChildViewById(rootView, id);
      if (comparativePurchased == null) {
        break missingId;
      }

      id = R.id.comparative_search;
      MaterialButton comparativeSearch = ViewBindings.findChildViewById(rootView, id);
      if (comparativeSearch == null) {
        break missingId;
      }

      return new ComparativeSelectionButtonBinding((CardView) rootView, cardView,
          comparativeBookmarks, comparativePurchased, comparativeSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
