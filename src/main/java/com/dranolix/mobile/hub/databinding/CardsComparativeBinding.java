/*
 * Binds the cards_comparative layout, a CardView card, to typed fields for its buttons, images,
 * title and three nested detail rows. inflate creates the view tree and hands the root to bind.
 * bind checks each child id in a fixed order, wraps each of the three included rows in its own
 * CardsComparativeDetailBinding, and throws a NullPointerException naming the first id it cannot
 * find. The root is kept twice: as the private rootView returned by getRoot, and as the public
 * cardView field.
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

public final class CardsComparativeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Each of the three nested bindings wraps an included row whose root must be a CardView. That
   * row's own children are checked by CardsComparativeDetailBinding.bind, not here.
   */
  @NonNull
  public final CardsComparativeDetailBinding articleCodeLayout;

  @NonNull
  public final AppCompatButton bookmarksButton;

  @NonNull
  public final AppCompatButton bookmarksRemoveButton;

  @NonNull
  public final ImageView bookmarksStar;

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
  public final ConstraintLayout productItemButton;

  @NonNull
  public final ImageView profileImage;

  private CardsComparativeBinding(@NonNull CardView rootView,
      @NonNull CardsComparativeDetailBinding articleCodeLayout,
      @NonNull AppCompatButton bookmarksButton, @NonNull AppCompatButton bookmarksRemoveButton,
      @NonNull ImageView bookmarksStar, @NonNull CardView cardView,
      @NonNull TextView comparativeTitle,
      @NonNull ImageView cutProfileImage,
      @NonNull CardsComparativeDetailBinding keylineCodeLayout,
      @NonNull CardsComparativeDetailBinding manufacturerNameLayout,
      @NonNull ConstraintLayout productItemButton,
      @NonNull ImageView profileImage) {
    this.rootView = rootView;
    this.articleCodeLayout = articleCodeLayout;
    this.bookmarksButton = bookmarksButton;
    this.bookmarksRemoveButton = bookmarksRemoveButton;
    this.bookmarksStar = bookmarksStar;
    this.cardView = cardView;
    this.comparativeTitle = comparativeTitle;
    this.cutProfileImage = cutProfileImage;
    this.keylineCodeLayout = keylineCodeLayout;
    this.manufacturerNameLayout = manufacturerNameLayout;
    this.productItemButton = productItemButton;
    this.profileImage = profileImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardsComparativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardsComparativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. The view is
    // attached by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.cards_comparative, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardsComparativeBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.article_code_layout;
      // The included row is looked up as a plain View and then handed to the detail binding. That
      // binding's bind casts it to CardView and checks its own product_item_button, title_item and
      // value_item children.
      View articleCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (articleCodeLayout == null) {
        break missingId;
      }
      // If the row lacks one of its own children, the exception comes from the nested bind and
      // names that inner id rather than article_code_layout.
      CardsComparativeDetailBinding binding_articleCodeLayout = CardsComparativeDetailBinding.bind(articleCodeLayout);

      id = R.id.bookmarks_button;
      AppCompatButton bookmarksButton = ViewBindings.findChildViewById(rootView, id);
      if (bookmarksButton == null) {
        break missingId;
      }

      id = R.id.bookmarks_remove_button;
      AppCompatButton bookmarksRemoveButton = ViewBindings.findChildViewById(rootView, id);
      if (bookmarksRemoveButton == null) {
        break missingId;
      }

      id = R.id.bookmarksStar;
      ImageView bookmarksStar = ViewBindings.findChildViewById(rootView, id);
      if (bookmarksStar == null) {
        break missingId;
      }

      // The root is cast only after the first lookups. A root that is not a CardView therefore
      // fails here with a ClassCastException instead of the missing-view message.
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

      // The root appears twice in the arguments, once cast for rootView and once as cardView, so
      // getRoot() and cardView return the same object.
      return new CardsComparativeBinding((CardView) rootView, binding_articleCodeLayout,
          bookmarksButton, bookmarksRemoveButton, bookmarksStar, cardView, comparativeTitle,
          cutProfileImage, binding_keylineCodeLayout, binding_manufacturerNameLayout,
          productItemButton, profileImage);
    }
    // Example: with every view present up to cut_profile_image but no keyline_code_layout, id
    // holds R.id.keyline_code_layout, and its full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
