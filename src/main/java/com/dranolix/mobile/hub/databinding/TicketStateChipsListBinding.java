/*
 * Binds the four Chip views of the ticket_state_chips_list layout to typed fields, so callers
 * reach them without repeated id lookups. Both inflate overloads inflate the layout and then pass
 * its root to bind, and bind can also be called on a root that was inflated elsewhere. bind builds
 * the binding only when all four chips are found. Otherwise it throws an exception that names the
 * first id it could not find.
 */
package com.dranolix.mobile.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.dranolix.mobile.hub.R;

public final class TicketStateChipsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Chip checkAll;

  @NonNull
  public final Chip checkClosed;

  @NonNull
  public final Chip checkOnHold;

  @NonNull
  public final Chip checkOpen;

  private TicketStateChipsListBinding(@NonNull ConstraintLayout rootView, @NonNull Chip checkAll,
      @NonNull Chip checkClosed, @NonNull Chip checkOnHold, @NonNull Chip checkOpen) {
    this.rootView = rootView;
    this.checkAll = checkAll;
    this.checkClosed = checkClosed;
    this.checkOnHold = checkOnHold;
    this.checkOpen = checkOpen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketStateChipsListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketStateChipsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach false, so the layout root itself is returned.
    // Attaching is then done by hand, which means parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.ticket_state_chips_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketStateChipsListBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the resource that was not found.
    int id;
    // Each failed lookup breaks out of this block with id still set to that lookup. For example,
    // if check_all is found but check_closed is not, the exception names check_closed.
    missingId: {
      id = R.id.check_all;
      Chip checkAll = ViewBindings.findChildViewById(rootView, id);
      if (checkAll == null) {
        break missingId;
      }

      id = R.id.check_closed;
      Chip checkClosed = ViewBindings.findChildViewById(rootView, id);
      if (checkClosed == null) {
        break missingId;
      }

      id = R.id.check_on_hold;
      Chip checkOnHold = ViewBindings.findChildViewById(rootView, id);
      if (checkOnHold == null) {
        break missingId;
      }

      id = R.id.check_open;
      Chip checkOpen = ViewBindings.findChildViewById(rootView, id);
      if (checkOpen == null) {
        break missingId;
      }

      // This line is reached only when all four chips were found. The cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new TicketStateChipsListBinding((ConstraintLayout) rootView, checkAll, checkClosed,
          checkOnHold, checkOpen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
