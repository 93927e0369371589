/*
 * Gives typed access to the views of the fragment_support_main layout, so callers read fields
 * instead of calling findViewById again and again. Each inflate overload builds the view tree and
 * hands its root to bind. bind looks up every required child in a fixed order and wraps the
 * included header in its own ProductHeaderBinding. Only then does it call the private constructor,
 * so a finished instance always holds non-null references and does no further lookups.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.hub.R;

public final class FragmentSupportMainBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns this same ConstraintLayout with its
   * narrow type rather than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descriptionSupport;

  /**
   * Holds the very same object as rootView, because bind casts the root into both fields, so a
   * change made through either field affects one view.
   */
  @NonNull
  public final ConstraintLayout layoutSearch;

  @NonNull
  public final AppCompatButton newChatButton;

  @NonNull
  public final AppCompatButton newTicketButton;

  @NonNull
  public final AppCompatButton sendBugButton;

  @NonNull
  public final AppCompatButton sendVehicleRegistrationButton;

  @NonNull
  public final TextView showAllTiket;

  /**
   * A nested binding for the included header rather than a View, so the header's own children are
   * reached through that binding's fields.
   */
  @NonNull
  public final ProductHeaderBinding supportHeader;

  @NonNull
  public final AppCompatButton telephoneSupportButton;

  @NonNull
  public final TextView title;

  private FragmentSupportMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descriptionSupport, @NonNull ConstraintLayout layoutSearch,
      @NonNull AppCompatButton newChatButton, @NonNull AppCompatButton newTicketButton,
      @NonNull AppCompatButton sendBugButton,
      @NonNull AppCompatButton sendVehicleRegistrationButton, @NonNull TextView showAllTiket,
      @NonNull ProductHeaderBinding supportHeader, @NonNull AppCompatButton telephoneSupportButton,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.descriptionSupport = descriptionSupport;
    this.layoutSearch = layoutSearch;
    this.newChatButton = newChatButton;
    this.newTicketButton = newTicketButton;
    this.sendBugButton = sendBugButton;
    this.sendVehicleRegistrationButton = sendVehicleRegistrationButton;
    this.showAllTiket = showAllTiket;
    this.supportHeader = supportHeader;
    this.telephoneSupportButton = telephoneSupportButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupportMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached,
    // so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupportMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params and bind always receives the layout root, not the parent. The explicit addView below
    // does the attaching, and it throws a NullPointerException if attachToParent is true while
    // parent is null.
    View root = inflater.inflate(R.layout.fragment_support_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupportMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The views are checked in a fixed sequence starting with description_support. When several
    // are absent, only the earliest one in that sequence is reported, so repairing a layout can
    // expose further missing ids one at a time.
    missingId: {
      id = R.id.description_support;
      TextView descriptionSupport = ViewBindings.findChildViewById(rootView, id);
      if (descriptionSupport == null) {
        break missingId;
      }

      // The root itself serves as layoutSearch, so it needs no lookup or null check. A root that
      // is not a ConstraintLayout fails here with ClassCastException before any missing-view
      // message can be built.
      ConstraintLayout layoutSearch = (ConstraintLayout) rootView;

      id = R.id.new_chat_button;
      AppCompatButton newChatButton = ViewBindings.findChildViewById(rootView, id);
      if (newChatButton == null) {
        break missingId;
      }

      id = R.id.new_ticket_button;
      AppCompatButton newTicketButton = ViewBindings.findChildViewById(rootView, id);
      if (newTicketButton == null) {
        break missingId;
      }

      id = R.id.send_bug_button;
      AppCompatButton sendBugButton = ViewBindings.findChildViewById(rootView, id);
      if (sendBugButton == null) {
        break missingId;
      }

      id = R.id.send_vehicle_registration_button;
      AppCompatButton sendVehicleRegistrationButton = ViewBindings.findChildViewById(rootView, id);
      if (sendVehicleRegistrationButton == null) {
        break missingId;
      }

      id = R.id.show_all_tiket;
      TextView showAllTiket = ViewBindings.findChildViewById(rootView, id);
      if (showAllTiket == null) {
        break missingId;
      }

      id = R.id.support_header;
      View supportHeader = ViewBindings.findChildViewById(rootView, id);
      if (supportHeader == null) {
        break missingId;
      }
      // The include is null-checked first, so ProductHeaderBinding.bind is only handed a real
      // view.
      ProductHeaderBinding binding_supportHeader = ProductHeaderBinding.bind(supportHeader);

      id = R.id.telephone_support_button;
      AppCompatButton telephoneSupportButton = ViewBindings.findChildViewById(rootView, id);
      if (telephoneSupportButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the same root object goes in twice, as rootView
      // and as layoutSearch.
      return new FragmentSupportMainBinding((ConstraintLayout) rootView, descriptionSupport,
          layoutSearch, newChatButton, newTicketButton, sendBugButton, sendVehicleRegistrationButton,
          showAllTiket, binding_supportHeader, telephoneSupportButton, title);
    }
    // Each id is assigned before its lookup, so id still holds the one that returned null. The
    // message reads like "Missing required view with ID: com.dranolix.mobile.hub:id/title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
