/*
 * Binds the cards_comparative_section layout: a CardView holding a section title and a
 * RecyclerView list. inflate builds the tree and calls bind. bind casts the root to CardView,
 * stores it as both rootView and cardView, and requires comparativeSelectRecyclerList and
 * title_section beneath it. It throws a NullPointerException naming the first of the two that is
 * absent.
 */
package com.dranolix.mobile.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.hub.R;

public final class CardsComparativeSectionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RecyclerView comparativeSelectRecyclerList;

  @NonNull
  public final TextView titleSection;

  private CardsComparativeSectionBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull RecyclerView comparativeSelectRecyclerList, @NonNull TextView titleSection) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.comparativeSelectRecyclerList = comparativeSelectRecyclerList;
    this.titleSection = titleSection;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardsComparativeSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardsComparativeSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the view, while a non-null parent still shapes the
    // layout params. With attachToParent true, that parent must be non-null for addView.
    View root = inflater.inflate(R.layout.cards_comparative_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardsComparativeSectionBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    missingId: {
      CardView cardView = (CardView) rootView;

      // The list is checked before the title, so when both are absent the message names
      // comparativeSelectRecyclerList.
      id = R.id.comparativeSelectRecyclerList;
      RecyclerView comparativeSelectRecyclerList = ViewBindings.findChildViewById(rootView, id);
      if (comparativeSelectRecyclerList == null) {
        break missingId;
      }

      id = R.id.title_section;
      TextView titleSection = ViewBindings.findChildViewById(rootView, id);
      if (titleSection == null) {
        break missingId;
      }

      return new CardsComparativeSectionBinding((CardView) rootView, cardView,
          comparativeSelectRecyclerList, titleSection);
    }
    // getResourceName turns the numeric id back into its full resource name, so a missing
    // title_section is reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
