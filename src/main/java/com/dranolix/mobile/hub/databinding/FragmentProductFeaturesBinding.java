/*
 * Maps the fragment_product_features layout onto typed fields: a linear layout, a search field
 * with its input layout, a recycler, a show-less button and three text views. bind resolves ten
 * children in a fixed order, wrapping two of them, the state-chip list and the header, in their
 * own nested bindings. The root ScrollView is only cast when the holder is built, after every
 * lookup has passed. A returned instance therefore has all eleven public fields set.
 */
package com.dranolix.mobile.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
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

public final class FragmentProductFeaturesBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout featureLinearLayout;

  /**
   * Nested binding built from the features_state_chips child, not the child view.
   */
  @NonNull
  public final FeaturesStateChipsListBinding featuresStateChips;

  /**
   * Unlike the notify-center and online-resources bindings, layoutSearch here is a child found by
   * id, not the root.
   */
  @NonNull
  public final ConstraintLayout layoutSearch;

  @NonNull
  public final EditText searchFeature;

  @NonNull
  public final TextInputLayout searchToolLayout;

  @NonNull
  public final RecyclerView selectedRecyclerLayout;

  @NonNull
  public final AppCompatButton showLess;

  @NonNull
  public final ProductHeaderBinding supportHeader;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleBox;

  private FragmentProductFeaturesBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout featureLinearLayout,
      @NonNull FeaturesStateChipsListBinding featuresStateChips,
      @NonNull ConstraintLayout layoutSearch, @NonNull EditText searchFeature,
      @NonNull TextInputLayout searchToolLayout, @NonNull RecyclerView selectedRecyclerLayout,
      @NonNull AppCompatButton showLess, @NonNull ProductHeaderBinding supportHeader,
      @NonNull TextView textView2, @NonNull TextView title, @NonNull TextView titleBox) {
    this.rootView = rootView;
    this.featureLinearLayout = featureLinearLayout;
    this.featuresStateChips = featuresStateChips;
    this.layoutSearch = layoutSearch;
    this.searchFeature = searchFeature;
    this.searchToolLayout = searchToolLayout;
    this.selectedRecyclerLayout = selectedRecyclerLayout;
    this.showLess = showLess;
    this.supportHeader = supportHeader;
    this.textView2 = textView2;
    this.title = title;
    this.titleBox = titleBox;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes inflate return the layout's root instead of parent, so bind gets
    // the ScrollView. Attaching happens afterwards, by hand.
    View root = inflater.inflate(R.layout.fragment_product_features, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductFeaturesBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    missingId: {
      id = R.id.feature_linear_layout;
      LinearLayout featureLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (featureLinearLayout == null) {
        break missingId;
      }

      id = R.id.features_state_chips;
      View featuresStateChips = ViewBindings.findChildViewById(rootView, id);
      if (featuresStateChips == null) {
        break missingId;
      }
      // Built as soon as the chip view is found. If a later lookup fails, this nested binding is
      // discarded with the rest.
      FeaturesStateChipsListBinding binding_featuresStateChips = FeaturesStateChipsListBinding.bind(featuresStateChips);

      id = R.id.layoutSearch;
      ConstraintLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.search_feature;
      EditText searchFeature = ViewBindings.findChildViewById(rootView, id);
      if (searchFeature == null) {
        break missingId;
      }

      id = R.id.search_tool_layout;
      TextInputLayout searchToolLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchToolLayout == null) {
        break missingId;
      }

      id = R.id.selected_recycler_layout;
      RecyclerView selectedRecyclerLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectedRecyclerLayout == null) {
        break missingId;
      }

      id = R.id.show_less;
      AppCompatButton showLess = ViewBindings.findChildViewById(rootView, id);
      if (showLess == null) {
        break missingId;
      }

      id = R.id.support_header;
      View supportHeader = ViewBindings.findChildViewById(rootView, id);
      if (supportHeader == null) {
        break missingId;
      }
      // The header is bound the same way as the chip list, from the plain View found by id.
      ProductHeaderBinding binding_supportHeader = ProductHeaderBinding.bind(supportHeader);

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_box;
      TextView titleBox = ViewBindings.findChildViewById(rootView, id);
      if (titleBox == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ScrollView throws ClassCastException
      // only after all ten children were found.
      return new FragmentProductFeaturesBinding((ScrollView) rootView, featureLinearLayout,
          binding_featuresStateChips, layoutSearch, searchFeature, searchToolLayout,
          selectedRecyclerLayout, showLess, binding_supportHeader, textView2, title, titleBox);
    }
    // id names the first absent view in lookup order. With the first three found and
    // search_feature absent, the message reports search_feature.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
