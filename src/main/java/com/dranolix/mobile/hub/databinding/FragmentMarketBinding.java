/*
 * Gives typed access to the views of the fragment_market layout. inflate turns the layout resource
 * into a view tree, and bind pulls a text view, a pull-to-refresh container and a web view out of
 * it by id, keeping them beside the root. Lookups run in field order, and the first one that finds
 * nothing ends the bind with a NullPointerException.
 */
package com.dranolix.mobile.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.hub.R;

public final class FragmentMarketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyResult;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final WebView webViewMarket;

  private FragmentMarketBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyResult, @NonNull SwipeRefreshLayout pullToRefresh,
      @NonNull WebView webViewMarket) {
    this.rootView = rootView;
    this.emptyResult = emptyResult;
    this.pullToRefresh = pullToRefresh;
    this.webViewMarket = webViewMarket;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root carries no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off returns the inflated root itself, which is what bind must receive;
    // attaching happens by hand below.
    View root = inflater.inflate(R.layout.fragment_market, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // Each break jumps straight to the error after the block, skipping the return.
    missingId: {
      id = R.id.emptyResult;
      TextView emptyResult = ViewBindings.findChildViewById(rootView, id);
      if (emptyResult == null) {
        break missingId;
      }

      id = R.id.pullToRefresh;
      SwipeRefreshLayout pullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefresh == null) {
        break missingId;
      }

      id = R.id.webViewMarket;
      WebView webViewMarket = ViewBindings.findChildViewById(rootView, id);
      if (webViewMarket == null) {
        break missingId;
      }

      return new FragmentMarketBinding((ConstraintLayout) rootView, emptyResult, pullToRefresh,
          webViewMarket);
    }
    // id holds the last id tried; e.g. if only webViewMarket is absent, the first two lookups pass
    // and the message names webViewMarket.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
