/*
 * Binds the cards_ticket layout to typed fields: three text views, two Guidelines and a Material
 * Chip inside a ConstraintLayout root. inflate creates the tree and calls bind, which casts the
 * root, then looks up the six children in a fixed order. bind throws at the first child missing,
 * so a returned object never holds a null field. cardView is the root itself, a ConstraintLayout
 * rather than a CardView, and is the same object getRoot() returns.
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

import com.google.android.material.chip.Chip;
import com.dranolix.mobile.hub.R;

public final class CardsTicketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cardView;

  @NonNull
  public final TextView dataTicket;

  @NonNull
  public final TextView resumeTicket;

  @NonNull
  public final TextView subjectTiket;

  @NonNull
  public final Guideline textBarrier;

  @NonNull
  public final Guideline textBarrierChip;

  /**
   * Assigned from a lookup typed as Chip, so a view with this ID of another type throws a
   * ClassCastException during bind.
   */
  @NonNull
  public final Chip ticketStatus;

  private CardsTicketBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardView, @NonNull TextView dataTicket,
      @NonNull TextView resumeTicket, @NonNull TextView subjectTiket,
      @NonNull Guideline textBarrier, @NonNull Guideline textBarrierChip,
      @NonNull Chip ticketStatus) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.dataTicket = dataTicket;
    this.resumeTicket = resumeTicket;
    this.subjectTiket = subjectTiket;
    this.textBarrier = textBarrier;
    this.textBarrierChip = textBarrierChip;
    this.ticketStatus = ticketStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardsTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardsTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params without adding the view
    // twice when the flag below is true.
    View root = inflater.inflate(R.layout.cards_ticket, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardsTicketBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out and is reported by its resource name.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of the wrong type throws a
      // ClassCastException even when every child exists.
      ConstraintLayout cardView = (ConstraintLayout) rootView;

      id = R.id.data_ticket;
      TextView dataTicket = ViewBindings.findChildViewById(rootView, id);
      if (dataTicket == null) {
        break missingId;
      }

      id = R.id.resume_ticket;
      TextView resumeTicket = ViewBindings.findChildViewById(rootView, id);
      if (resumeTicket == null) {
        break missingId;
      }

      // The lookup uses R.id.subject_tiket exactly, so a layout without that ID ends at the
      // missing-view exception.
      id = R.id.subject_tiket;
      TextView subjectTiket = ViewBindings.findChildViewById(rootView, id);
      if (subjectTiket == null) {
        break missingId;
      }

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

      id = R.id.ticket_status;
      Chip ticketStatus = ViewBindings.findChildViewById(rootView, id);
      if (ticketStatus == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view; rootView and cardView are passed as the
      // same object.
      return new CardsTicketBinding((ConstraintLayout) rootView, cardView, dataTicket, resumeTicket,
          subjectTiket, textBarrier, textBarrierChip, ticketStatus);
    }
    // Example: with data_ticket, resume_ticket and subject_tiket present but text_barrier absent,
    // id is R.id.text_barrier. The message names that ID and no later one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
