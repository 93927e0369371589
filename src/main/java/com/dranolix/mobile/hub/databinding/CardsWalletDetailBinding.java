/*
 * Binds one wallet transaction row whose root is a ConstraintLayout, exposing two guidelines and
 * four text views for the action, amount, data and description of a token transaction. Either
 * inflate overload builds the cards_wallet_detail layout and passes the root to bind. bind casts
 * the root and looks up the six children in a fixed order. It then either returns a binding
 * holding all of them or throws a NullPointerException naming the first id it could not find. The
 * root here is not a CardView, so getRoot returns a ConstraintLayout.
 */
package com.dranolix.mobile.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.hub.R;

public final class CardsWalletDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Despite its name, this is the ConstraintLayout root itself, taken by casting rootView in bind.
   */
  @NonNull
  public final ConstraintLayout cardView;

  /**
   * Guideline-typed field from id text_barrier; bind only requires that it exist, like
   * text_barrier_chip below.
   */
  @NonNull
  public final Guideline textBarrier;

  @NonNull
  public final Guideline textBarrierChip;

  /**
   * The four token_transaction_ text views are looked up in the order action, amount, data,
   * description; a missing one stops bind at that point.
   */
  @NonNull
  public final TextView tokenTransactionAction;

  @NonNull
  public final TextView tokenTransactionAmount;

  @NonNull
  public final TextView tokenTransactionData;

  @NonNull
  public final TextView tokenTransactionDescription;

  private CardsWalletDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardView, @NonNull Guideline textBarrier,
      @NonNull Guideline textBarrierChip, @NonNull TextView tokenTransactionAction,
      @NonNull TextView tokenTransactionAmount, @NonNull TextView tokenTransactionData,
      @NonNull TextView tokenTransactionDescription) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.textBarrier = textBarrier;
    this.textBarrierChip = textBarrierChip;
    this.tokenTransactionAction = tokenTransactionAction;
    this.tokenTransactionAmount = tokenTransactionAmount;
    this.tokenTransactionData = tokenTransactionData;
    this.tokenTransactionDescription = tokenTransactionDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardsWalletDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false together leave the root unattached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardsWalletDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps attaching separate from inflation: parent, if given, only supplies layout
    // params, and addView below attaches when attachToParent is true.
    View root = inflater.inflate(R.layout.cards_wallet_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardsWalletDetailBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Throws ClassCastException if the root is not a ConstraintLayout, before any child is
      // checked.
      ConstraintLayout cardView = (ConstraintLayout) rootView;

      id = R.id.text_barrier;
      Guideline textBarrier = ViewBindings.findChildViewById(rootView, id);
      if (textBarrier == null) {
        break missingId;
      }

      id = R.id.text_barrier_chip;
      Guideline textBarrierChip = ViewBindings.findChildViewById(rootView, id);
      if (textBarrierChip == null) {
        break missingId;
      }

      id = R.id.token_transaction_action;
      TextView tokenTransactionAction = ViewBindings.findChildViewById(rootView, id);
      if (tokenTransactionAction == null) {
        break missingId;
      }

      id = R.id.token_transaction_amount;
      TextView tokenTransactionAmount = ViewBindings.findChildViewById(rootView, id);
      if (tokenTransactionAmount == null) {
        break missingId;
      }

      id = R.id.token_transaction_data;
      TextView tokenTransactionData = ViewBindings.findChildViewById(rootView, id);
      if (tokenTransactionData == null) {
        break missingId;
      }

      id = R.id.token_transaction_description;
      TextView tokenTransactionDescription = ViewBindings.findChildViewById(rootView, id);
      if (tokenTransactionDescription == null) {
        break missingId;
      }

      return new CardsWalletDetailBinding((ConstraintLayout) rootView, cardView, textBarrier,
          textBarrierChip, tokenTransactionAction, tokenTransactionAmount, tokenTransactionData,
          tokenTransactionDescription);
    }
    // Example: if token_transaction_data is absent, action and amount pass, id is
    // R.id.token_transaction_data, and the thrown message ends with that id's resource name,
    // ":id/token_transaction_data".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
