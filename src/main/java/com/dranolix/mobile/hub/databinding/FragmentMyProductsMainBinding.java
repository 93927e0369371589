/*
 * Binds the fragment_my_products_main layout to typed references: a recycler list, a search text
 * field with its input layout and a title text view, plus the root. inflate builds the tree and
 * hands its root to bind, which resolves the four child ids in order. A missing id raises a
 * NullPointerException naming it. The layoutSearch field is not looked up but taken from the root
 * itself.
 */
package com.dranolix.mobile.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.dranolix.mobile.hub.R;

public final class FragmentMyProductsMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, since bind stores the root under this name too.
   */
  @NonNull
  public final ConstraintLayout layoutSearch;

  @NonNull
  public final RecyclerView myProductsRecyclerList;

  @NonNull
  public final EditText searchTool;

  @NonNull
  public final TextInputLayout searchToolLayout;

  @NonNull
  public final TextView titleProductList;

  private FragmentMyProductsMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutSearch, @NonNull RecyclerView myProductsRecyclerList,
      @NonNull EditText searchTool, @NonNull TextInputLayout searchToolLayout,
      @NonNull TextView titleProductList) {
    this.rootView = rootView;
    this.layoutSearch = layoutSearch;
    this.myProductsRecyclerList = myProductsRecyclerList;
    this.searchTool = searchTool;
    this.searchToolLayout = searchToolLayout;
    this.titleProductList = titleProductList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyProductsMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyProductsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_my_products_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyProductsMainBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    missingId: {
      // No lookup or null check here: the root is cast directly, so a root that is not a
      // ConstraintLayout fails with ClassCastException before any id is searched.
      ConstraintLayout layoutSearch = (ConstraintLayout) rootView;

      id = R.id.myProductsRecyclerList;
      RecyclerView myProductsRecyclerList = ViewBindings.findChildViewById(rootView, id);
      if (myProductsRecyclerList == null) {
        break missingId;
      }

      id = R.id.search_tool;
      EditText searchTool = ViewBindings.findChildViewById(rootView, id);
      if (searchTool == null) {
        break missingId;
      }

      id = R.id.search_tool_layout;
      TextInputLayout searchToolLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchToolLayout == null) {
        break missingId;
      }

      id = R.id.title_product_list;
      TextView titleProductList = ViewBindings.findChildViewById(rootView, id);
      if (titleProductList == null) {
        break missingId;
      }

      // rootView and layoutSearch are passed as the same view, cast once for each parameter.
      return new FragmentMyProductsMainBinding((ConstraintLayout) rootView, layoutSearch,
          myProductsRecyclerList, searchTool, searchToolLayout, titleProductList);
    }
    // e.g. with only title_product_list absent, three lookups succeed and the message names
    // title_product_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
