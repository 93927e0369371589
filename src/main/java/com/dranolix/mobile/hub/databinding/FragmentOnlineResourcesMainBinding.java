/*
 * Holds typed references to the views of the fragment_online_resources_main layout: a search
 * field, its input layout, a recycler and a title. inflate creates the tree, and bind resolves
 * five children in a fixed order before building the holder, so a returned instance has every
 * field set. The header child is not kept as a view. bind wraps it with ProductHeaderBinding and
 * stores that nested binding instead.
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

public final class FragmentOnlineResourcesMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutSearch;

  @NonNull
  public final RecyclerView resGroupRecycler;

  @NonNull
  public final EditText searchResource;

  @NonNull
  public final TextInputLayout searchResourceLayout;

  @NonNull
  public final ProductHeaderBinding supportHeader;

  @NonNull
  public final TextView title;

  private FragmentOnlineResourcesMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutSearch, @NonNull RecyclerView resGroupRecycler,
      @NonNull EditText searchResource, @NonNull TextInputLayout searchResourceLayout,
      @NonNull ProductHeaderBinding supportHeader, @NonNull TextView title) {
    this.rootView = rootView;
    this.layoutSearch = layoutSearch;
    this.resGroupRecycler = resGroupRecycler;
    this.searchResource = searchResource;
    this.searchResourceLayout = searchResourceLayout;
    this.supportHeader = supportHeader;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnlineResourcesMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnlineResourcesMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the return value as the layout's own root, which bind expects.
    // Attachment, if asked for, is done afterwards with addView.
    View root = inflater.inflate(R.layout.fragment_online_resources_main, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnlineResourcesMainBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    missingId: {
      // The root itself carries this id, so it is cast instead of looked up. A root of any other
      // type throws ClassCastException before any child is checked.
      ConstraintLayout layoutSearch = (ConstraintLayout) rootView;

      id = R.id.res_group_recycler;
      RecyclerView resGroupRecycler = ViewBindings.findChildViewById(rootView, id);
      if (resGroupRecycler == null) {
        break missingId;
      }

      id = R.id.search_resource;
      EditText searchResource = ViewBindings.findChildViewById(rootView, id);
      if (searchResource == null) {
        break missingId;
      }

      id = R.id.search_resource_layout;
      TextInputLayout searchResourceLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchResourceLayout == null) {
        break missingId;
      }

      id = R.id.support_header;
      View supportHeader = ViewBindings.findChildViewById(rootView, id);
      if (supportHeader == null) {
        break missingId;
      }
      // Runs only after the header view is found. If the title lookup below fails, this nested
      // binding is discarded and the method throws.
      ProductHeaderBinding binding_supportHeader = ProductHeaderBinding.bind(supportHeader);

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentOnlineResourcesMainBinding((ConstraintLayout) rootView, layoutSearch,
          resGroupRecycler, searchResource, searchResourceLayout, binding_supportHeader, title);
    }
    // Because id is updated before each lookup, it names the first absent view in lookup order.
    // For example, it holds search_resource_layout when the recycler and search field exist but
    // that layout does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
