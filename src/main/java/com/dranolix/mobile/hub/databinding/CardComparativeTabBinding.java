/*
 * Binds the card_comparative_tab layout to typed fields: a CardView root with a Material TabLayout
 * inside. inflate creates the tree and hands it to bind, which casts the root and looks up the tab
 * layout by id. bind throws naming tab_layout if it is absent.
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

import com.google.android.material.tabs.TabLayout;
import com.dranolix.mobile.hub.R;

public final class CardComparativeTabBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView, since the CardView is the layout root.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TabLayout tabLayout;

  private CardComparativeTabBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardComparativeTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardComparativeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here, so the call returns the inflated root and parent is used only for
    // layout params. addView attaches it afterward when requested.
    View root = inflater.inflate(R.layout.card_comparative_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardComparativeTabBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; it is named in the error if that view is missing.
    int id;
    missingId: {
      CardView cardView = (CardView) rootView;

      id = R.id.tab_layout;
      // Assigning the generic result to TabLayout is checked at runtime, so a non-TabLayout view
      // with this id throws ClassCastException.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      return new CardComparativeTabBinding((CardView) rootView, cardView, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
