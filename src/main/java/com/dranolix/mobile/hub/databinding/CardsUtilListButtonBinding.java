/*
 * Binds the card of list buttons, giving callers the CardView root and its download, support and
 * tutorial buttons as typed fields. inflate builds the cards_util_list_button layout and calls
 * bind. bind casts the root, looks up the three buttons by id, and throws with the resource name
 * of the first one it cannot find.
 */
package com.dranolix.mobile.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.hub.R;

public final class CardsUtilListButtonBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The root itself under a second name; getRoot and this field return the same CardView.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatButton downloadButton;

  @NonNull
  public final AppCompatButton supportButton;

  @NonNull
  public final AppCompatButton tutorialButton;

  private CardsUtilListButtonBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull AppCompatButton downloadButton, @NonNull AppCompatButton supportButton,
      @NonNull AppCompatButton tutorialButton) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.downloadButton = downloadButton;
    this.supportButton = supportButton;
    this.tutorialButton = tutorialButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardsUtilListButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardsUtilListButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the root is added to parent only after inflation with false, so
    // inflation alone never attaches it.
    View root = inflater.inflate(R.layout.cards_util_list_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardsUtilListButtonBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of another type fails with
      // ClassCastException before a missing button can be reported.
      CardView cardView = (CardView) rootView;

      id = R.id.downloadButton;
      AppCompatButton downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.supportButton;
      AppCompatButton supportButton = ViewBindings.findChildViewById(rootView, id);
      if (supportButton == null) {
        break missingId;
      }

      id = R.id.tutorialButton;
      AppCompatButton tutorialButton = ViewBindings.findChildViewById(rootView, id);
      if (tutorialButton == null) {
        break missingId;
      }

      return new CardsUtilListButtonBinding((CardView) rootView, cardView, downloadButton,
          supportButton, tutorialButton);
    }
    // Reached only through a break, with id holding the button that was null; the lookups after it
    // never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
