/*
 * Binds the fragment_product_detail layout, whose root is a ScrollView, to typed fields. inflate
 * creates the tree, and bind checks eight children in declaration order, stopping at the first
 * absent one and reporting its resource name. The manage_box child is wrapped with
 * CardsToolDetailButtonBinding and stored as that nested binding. detailScrollView is not looked
 * up at all but taken from the root.
 */
package com.dranolix.mobile.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.hub.R;

public final class FragmentProductDetailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton detailConnectionButton;

  @NonNull
  public final TextView detailLabel;

  @NonNull
  public final ConstraintLayout detailLayout;

  @NonNull
  public final ImageView detailProductImg;

  @NonNull
  public final RecyclerView detailRecycler;

  /**
   * Same object as rootView, so changes through either field act on one view.
   */
  @NonNull
  public final ScrollView detailScrollView;

  @NonNull
  public final TextView detailTitle;

  /**
   * Nested binding for the manage_box child, not the child view itself.
   */
  @NonNull
  public final CardsToolDetailButtonBinding manageBox;

  @NonNull
  public final TextView titleDetail;

  private FragmentProductDetailBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton detailConnectionButton, @NonNull TextView detailLabel,
      @NonNull ConstraintLayout detailLayout, @NonNull ImageView detailProductImg,
      @NonNull RecyclerView detailRecycler, @NonNull ScrollView detailScrollView,
      @NonNull TextView detailTitle, @NonNull CardsToolDetailButtonBinding manageBox,
      @NonNull TextView titleDetail) {
    this.rootView = rootView;
    this.detailConnectionButton = detailConnectionButton;
    this.detailLabel = detailLabel;
    this.detailLayout = detailLayout;
    this.detailProductImg = detailProductImg;
    this.detailRecycler = detailRecycler;
    this.detailScrollView = detailScrollView;
    this.detailTitle = detailTitle;
    this.manageBox = manageBox;
    this.titleDetail = titleDetail;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root and not parent, which
    // bind requires.
    View root = inflater.inflate(R.layout.fragment_product_detail, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductDetailBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    missingId: {
      id = R.id.detail_connection_button;
      AppCompatButton detailConnectionButton = ViewBindings.findChildViewById(rootView, id);
      if (detailConnectionButton == null) {
        break missingId;
      }

      id = R.id.detail_label;
      TextView detailLabel = ViewBindings.findChildViewById(rootView, id);
      if (detailLabel == null) {
        break missingId;
      }

      id = R.id.detail_layout;
      ConstraintLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.detail_product_img;
      ImageView detailProductImg = ViewBindings.findChildViewById(rootView, id);
      if (detailProductImg == null) {
        break missingId;
      }

      id = R.id.detail_recycler;
      RecyclerView detailRecycler = ViewBindings.findChildViewById(rootView, id);
      if (detailRecycler == null) {
        break missingId;
      }

      // No null check is needed since the root is always present. The cast sits after five
      // lookups, so a missing earlier child is reported before a wrong root type throws
      // ClassCastException.
      ScrollView detailScrollView = (ScrollView) rootView;

      id = R.id.detail_title;
      TextView detailTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailTitle == null) {
        break missingId;
      }

      id = R.id.manage_box;
      View manageBox = ViewBindings.findChildViewById(rootView, id);
      if (manageBox == null) {
        break missingId;
      }
      // Binding the nested layout runs before the last lookup. If title_detail is missing, this
      // nested binding is built and then dropped.
      CardsToolDetailButtonBinding binding_manageBox = CardsToolDetailButtonBinding.bind(manageBox);

      id = R.id.title_detail;
      TextView titleDetail = ViewBindings.findChildViewById(rootView, id);
      if (titleDetail == null) {
        break missingId;
      }

      return new FragmentProductDetailBinding((ScrollView) rootView, detailConnectionButton,
          detailLabel, detailLayout, detailProductImg, detailRecycler, detailScrollView,
          detailTitle, binding_manageBox, titleDetail);
    }
    // If all seven lookups before title_detail succeed and that one fails, id equals
    // R.id.title_detail and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
