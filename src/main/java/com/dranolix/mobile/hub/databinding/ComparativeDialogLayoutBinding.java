/*
 * Holds typed references to the views of the comparative_dialog_layout tree, whose root is a
 * CardView. Both inflate overloads end in bind, and bind can also be called on a tree that is
 * already inflated. bind looks up each required child by ID in a fixed order and fails on the
 * first one that is missing. Three fields are nested bindings of one detail type, one for each
 * included subtree, and cardView is the same object as the private root.
 */
package com.dranolix.mobile.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.hub.R;

public final class ComparativeDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Built by calling bind on the view found under article_code_layout, so this and the other two
   * detail bindings each cover a separate subtree.
   */
  @NonNull
  public final CardsComparativeDetailBinding articleCodeLayout;

  @NonNull
  public final ImageView bookmarksStar;

  /**
   * Not found by ID: bind fills it with the root itself cast to CardView, so it is the same
   * instance that getRoot returns.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView comparativeTitle;

  @NonNull
  public final ImageView cutProfileImage;

  @NonNull
  public final CardsComparativeDetailBinding keylineCodeLayout;

  @NonNull
  public final CardsComparativeDetailBinding manufacturerNameLayout;

  @NonNull
  public final AppCompatButton okButton;

  @NonNull
  public final ConstraintLayout productItemButton;

  @NonNull
  public final ImageView profileImage;

  private ComparativeDialogLayoutBinding(@NonNull CardView rootView,
      @NonNull CardsComparativeDetailBinding articleCodeLayout,
      @NonNull ImageView bookmarksStar, @NonNull CardView cardView,
      @NonNull TextView comparativeTitle, @NonNull ImageView cutProfileImage,
      @NonNull CardsComparativeDetailBinding keylineCodeLayout,
      @NonNull CardsComparativeDetailBinding manufacturerNameLayout,
      @NonNull AppCompatButton okButton, @NonNull ConstraintLayout productItemButton,
      @NonNull ImageView profileImage) {
    this.rootView = rootView;
    this.articleCodeLayout = articleCodeLayout;
    this.bookmarksStar = bookmarksStar;
    this.cardView = cardView;
    this.comparativeTitle = comparativeTitle;
    this.cutProfileImage = cutProfileImage;
    this.keylineCodeLayout = keylineCodeLayout;
    this.manufacturerNameLayout = manufacturerNameLayout;
    this.okButton = okButton;
    this.productItemButton = productItemButton;
    this.profileImage = profileImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComparativeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes are not resolved against any container,
    // and the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComparativeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns this layout's own root rather than the
    // parent, and bind needs that root. When attachToParent is true, parent must be non-null
    // because it is dereferenced before binding.
    View root = inflater.inflate(R.layout.comparative_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComparativeDialogLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before the search, so a break leaves id naming the first view
    // not found in the order below.
    missingId: {
      id = R.id.article_code_layout;
      View articleCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (articleCodeLayout == null) {
        break missingId;
      }
      // The included view is bound at once. Any exception from that bind leaves this method
      // directly instead of going through the missing-ID message.
      CardsComparativeDetailBinding binding_articleCodeLayout = CardsComparativeDetailBinding.bind(articleCodeLayout);

      id = R.id.bookmarksStar;
      ImageView bookmarksStar = ViewBindings.findChildViewById(rootView, id);
      if (bookmarksStar == null) {
        break missingId;
      }

      // The root is cast without a lookup, so a root of another type throws ClassCastException
      // here, after only two IDs have been checked.
      CardView cardView = (CardView) rootView;

      id = R.id.comparative_title;
      TextView comparativeTitle = ViewBindings.findChildViewById(rootView, id);
      if (comparativeTitle == null) {
        break missingId;
      }

      id = R.id.cut_profile_image;
      ImageView cutProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (cutProfileImage == null) {
        break missingId;
      }

      id = R.id.keyline_code_layout;
      View keylineCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (keylineCodeLayout == null) {
        break missingId;
      }
      CardsComparativeDetailBinding binding_keylineCodeLayout = CardsComparativeDetailBinding.bind(keylineCodeLayout);

      id = R.id.manufacturer_name_layout;
      View manufacturerNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (manufacturerNameLayout == null) {
        break missingId;
      }
      CardsComparativeDetailBinding binding_manufacturerNameLayout = CardsComparativeDetailBinding.bind(manufacturerNameLayout);

      id = R.id.ok_button;
      AppCompatButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.product_item_button;
      ConstraintLayout productItemButton = ViewBindings.findChildViewById(rootView, id);
      if (productItemButton == null) {
        break missingId;
      }

      id = R.id.profile_image;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      return new ComparativeDialogLayoutBinding((CardView) rootView, binding_articleCodeLayout,
          bookmarksStar, cardView, comparativeTitle, cutProfileImage, binding_keylineCodeLayout,
          binding_manufacturerNameLayout, okButton, productItemButton, profileImage);
    }
    // getResourceName gives the full package:type/entry form, so a missing ok_button is reported
    // as the package name followed by :id/ok_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
