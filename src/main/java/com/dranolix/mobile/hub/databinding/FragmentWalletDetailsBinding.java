/*
 * Binds the fragment_wallet_details layout: a ConstraintLayout root with a title TextView and a
 * RecyclerView. inflate builds the tree and bind verifies both children. The result is either a
 * binding whose fields are never null or a NullPointerException naming the missing id, and later
 * code reads the fields with no further lookups.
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

public final class FragmentWalletDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Points at the root view, the same instance as rootView, because bind casts the root into this
   * field.
   */
  @NonNull
  public final ConstraintLayout layoutSearch;

  @NonNull
  public final TextView titleWalletDetails;

  @NonNull
  public final RecyclerView walletDetailsList;

  private FragmentWalletDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutSearch, @NonNull TextView titleWalletDetails,
      @NonNull RecyclerView walletDetailsList) {
    this.rootView = rootView;
    this.layoutSearch = layoutSearch;
    this.titleWalletDetails = titleWalletDetails;
    this.walletDetailsList = walletDetailsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only provides layout params during inflation. Attaching is left to
    // addView so that bind receives the layout root, and a null parent with attachToParent true
    // makes addView throw.
    View root = inflater.inflate(R.layout.fragment_wallet_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // No lookup is needed because the root is this view. A root of any class other than
      // ConstraintLayout throws ClassCastException here, before either child is checked.
      ConstraintLayout layoutSearch = (ConstraintLayout) rootView;

      id = R.id.title_wallet_details;
      TextView titleWalletDetails = ViewBindings.findChildViewById(rootView, id);
      if (titleWalletDetails == null) {
        break missingId;
      }

      // Example: with title_wallet_details present but wallet_details_list absent, id is
      // R.id.wallet_details_list at the break, so the message names that list.
      id = R.id.wallet_details_list;
      RecyclerView walletDetailsList = ViewBindings.findChildViewById(rootView, id);
      if (walletDetailsList == null) {
        break missingId;
      }

      return new FragmentWalletDetailsBinding((ConstraintLayout) rootView, layoutSearch,
          titleWalletDetails, walletDetailsList);
    }
    // Resolves the failing id to its full resource name so the exception points to the exact view
    // in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
