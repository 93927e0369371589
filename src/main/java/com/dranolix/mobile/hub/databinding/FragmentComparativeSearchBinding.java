/*
 * Gives typed access to the views of the fragment_comparative_search layout: a search field with
 * its TextInputLayout, a find button, a result list and two text views. Either inflate entry point
 * ends in bind, which resolves six children by id one after another and throws naming the first
 * missing one, while the root itself doubles as layoutSearch. A binding is returned only when
 * every field is non-null.
 */
package com.dranolix.mobile.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.dranolix.mobile.hub.R;

public final class FragmentComparativeSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView comparativeRecyclerList;

  @NonNull
  public final TextView emptyResult;

  @NonNull
  public final AppCompatButton findButton;

  /**
   * Same object as rootView, because bind casts the root rather than looking it up.
   */
  @NonNull
  public final ConstraintLayout layoutSearch;

  @NonNull
  public final TextView purchaseInformative;

  @NonNull
  public final EditText searchComparative;

  @NonNull
  public final TextInputLayout searchComparativeLayout;

  private FragmentComparativeSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView comparativeRecyclerList, @NonNull TextView emptyResult,
      @NonNull AppCompatButton findButton, @NonNull ConstraintLayout layoutSearch,
      @NonNull TextView purchaseInformative, @NonNull EditText searchComparative,
      @NonNull TextInputLayout searchComparativeLayout) {
    this.rootView = rootView;
    this.comparativeRecyclerList = comparativeRecyclerList;
    this.emptyResult = emptyResult;
    this.findButton = findButton;
    this.layoutSearch = layoutSearch;
    this.purchaseInformative = purchaseInformative;
    this.searchComparative = searchComparative;
    this.searchComparativeLayout = searchComparativeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentComparativeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, and the
    // root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentComparativeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater never attaches. The parent, if given, only shapes the
    // root's layout params, and the next lines attach it, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_comparative_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentComparativeSearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, used for the error message.
    int id;
    // Views are checked in field order and the first null stops the search. With the list,
    // empty_result and find_button present but purchase_informative absent, id holds
    // R.id.purchase_informative when the exception is built.
    missingId: {
      id = R.id.comparativeRecyclerList;
      RecyclerView comparativeRecyclerList = ViewBindings.findChildViewById(rootView, id);
      if (comparativeRecyclerList == null) {
        break missingId;
      }

      id = R.id.empty_result;
      TextView emptyResult = ViewBindings.findChildViewById(rootView, id);
      if (emptyResult == null) {
        break missingId;
      }

      id = R.id.find_button;
      AppCompatButton findButton = ViewBindings.findChildViewById(rootView, id);
      if (findButton == null) {
        break missingId;
      }

      // Cast rather than looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException here, before the remaining ids are checked.
      ConstraintLayout layoutSearch = (ConstraintLayout) rootView;

      id = R.id.purchase_informative;
      TextView purchaseInformative = ViewBindings.findChildViewById(rootView, id);
      if (purchaseInformative == null) {
        break missingId;
      }

      id = R.id.search_comparative;
      EditText searchComparative = ViewBindings.findChildViewById(rootView, id);
      if (searchComparative == null) {
        break missingId;
      }

      id = R.id.search_comparative_layout;
      TextInputLayout searchComparativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchComparativeLayout == null) {
        break missingId;
      }

      return new FragmentComparativeSearchBinding((ConstraintLayout) rootView,
          comparativeRecyclerList, emptyResult, findButton, layoutSearch, purchaseInformative,
          searchComparative, searchComparativeLayout);
    }
    // The id variable always holds the lookup that failed, and getResourceName converts it to its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
