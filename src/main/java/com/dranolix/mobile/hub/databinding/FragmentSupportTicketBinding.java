/*
 * Binds the fragment_support_ticket layout: a ConstraintLayout root holding text views, a button,
 * a RecyclerView and two included layouts, each wrapped in its own binding. inflate creates the
 * tree and passes its root to bind. bind resolves the children one by one and either returns a
 * fully filled binding or throws a NullPointerException naming the first absent id. The
 * constructor is private, so bind is the only way an instance is made.
 */
package com.dranolix.mobile.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.hub.R;

public final class FragmentSupportTicketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descriptionSupportTicket;

  /**
   * The same object as rootView, since bind casts the root into both fields.
   */
  @NonNull
  public final ConstraintLayout layoutSearch;

  @NonNull
  public final AppCompatButton newTicketButton;

  @NonNull
  public final ProductHeaderBinding supportHeader;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final RecyclerView ticketRecyclerView;

  /**
   * A nested binding for the included chips layout; its children are reached through its own
   * fields, not through this class.
   */
  @NonNull
  public final TicketStateChipsListBinding ticketStateChips;

  @NonNull
  public final TextView title;

  private FragmentSupportTicketBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descriptionSupportTicket, @NonNull ConstraintLayout layoutSearch,
      @NonNull AppCompatButton newTicketButton, @NonNull ProductHeaderBinding supportHeader,
      @NonNull TextView textView2, @NonNull RecyclerView ticketRecyclerView,
      @NonNull TicketStateChipsListBinding ticketStateChips, @NonNull TextView title) {
    this.rootView = rootView;
    this.descriptionSupportTicket = descriptionSupportTicket;
    this.layoutSearch = layoutSearch;
    this.newTicketButton = newTicketButton;
    this.supportHeader = supportHeader;
    this.textView2 = textView2;
    this.ticketRecyclerView = ticketRecyclerView;
    this.ticketStateChips = ticketStateChips;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupportTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupportTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only shapes the layout params during inflation. Attaching happens through
    // addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_support_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupportTicketBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if both textView2 and title are missing, the exception names textView2, because
    // textView2 is checked before title.
    missingId: {
      id = R.id.description_support_ticket;
      TextView descriptionSupportTicket = ViewBindings.findChildViewById(rootView, id);
      if (descriptionSupportTicket == null) {
        break missingId;
      }

      // layoutSearch is the root itself and cannot be missing. A root of another type fails this
      // cast with ClassCastException instead of producing the missing-view message.
      ConstraintLayout layoutSearch = (ConstraintLayout) rootView;

      id = R.id.new_ticket_button;
      AppCompatButton newTicketButton = ViewBindings.findChildViewById(rootView, id);
      if (newTicketButton == null) {
        break missingId;
      }

      id = R.id.support_header;
      View supportHeader = ViewBindings.findChildViewById(rootView, id);
      if (supportHeader == null) {
        break missingId;
      }
      // Each include is null-checked before its binding is built, here and for the chips below, so
      // a nested bind never receives null.
      ProductHeaderBinding binding_supportHeader = ProductHeaderBinding.bind(supportHeader);

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.ticket_recycler_view;
      RecyclerView ticketRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ticketRecyclerView == null) {
        break missingId;
      }

      id = R.id.ticket_state_chips;
      View ticketStateChips = ViewBindings.findChildViewById(rootView, id);
      if (ticketStateChips == null) {
        break missingId;
      }
      TicketStateChipsListBinding binding_ticketStateChips = TicketStateChipsListBinding.bind(ticketStateChips);

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Only reached when every lookup above found its view.
      return new FragmentSupportTicketBinding((ConstraintLayout) rootView,
          descriptionSupportTicket, layoutSearch, newTicketButton, binding_supportHeader, textView2,
          ticketRecyclerView, binding_ticketStateChips, title);
    }
    // Every break comes right after its own id assignment, so id still holds the id whose lookup
    // returned null, and getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
