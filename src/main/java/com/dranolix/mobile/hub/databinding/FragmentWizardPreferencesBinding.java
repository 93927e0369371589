/*
 * Wraps the fragment_wizard_preferences view tree in an object whose final fields hold its seven
 * Interest chips, newsletter switch, two buttons and three text views. Both inflate overloads end
 * in bind, which finds each view by id in a fixed order and passes them to the private
 * constructor. Every instance therefore comes from a bind where all thirteen lookups succeeded.
 * The first absent id stops the sequence with an exception, so callers never get a binding with a
 * null field, and each call builds a new object over the given views.
 */
package com.dranolix.mobile.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.dranolix.mobile.hub.R;

public final class FragmentWizardPreferencesBinding implements ViewBinding {
  /**
   * Holds the exact view handed to bind, cast to ScrollView; getRoot returns this reference, and
   * every other field is a descendant found under it.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each of the seven Chip fields maps to its own Interest_ id; nothing here reads or links their
   * checked states.
   */
  @NonNull
  public final Chip InterestCloningDevices;

  @NonNull
  public final Chip InterestElectronicKeyCutter;

  @NonNull
  public final Chip InterestExposEvents;

  @NonNull
  public final Chip InterestKeys;

  @NonNull
  public final Chip InterestMechanicalKeyCutter;

  @NonNull
  public final Chip InterestOther;

  @NonNull
  public final Chip InterestTransponder;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final SwitchCompat checkNewsletter;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final TextView newsletterMessage;

  @NonNull
  public final TextView preferenceMessage;

  @NonNull
  public final TextView titleMessage;

  /**
   * Private and unchecked: it stores the arguments as given and relies on bind having rejected
   * every null before calling it.
   */
  private FragmentWizardPreferencesBinding(@NonNull ScrollView rootView,
      @NonNull Chip InterestCloningDevices, @NonNull Chip InterestElectronicKeyCutter,
      @NonNull Chip InterestExposEvents, @NonNull Chip InterestKeys,
      @NonNull Chip InterestMechanicalKeyCutter, @NonNull Chip InterestOther,
      @NonNull Chip InterestTransponder, @NonNull AppCompatButton cancelButton,
      @NonNull SwitchCompat checkNewsletter, @NonNull AppCompatButton confirmButton,
      @NonNull TextView newsletterMessage, @NonNull TextView preferenceMessage,
      @NonNull TextView titleMessage) {
    this.rootView = rootView;
    this.InterestCloningDevices = InterestCloningDevices;
    this.InterestElectronicKeyCutter = InterestElectronicKeyCutter;
    this.InterestExposEvents = InterestExposEvents;
    this.InterestKeys = InterestKeys;
    this.InterestMechanicalKeyCutter = InterestMechanicalKeyCutter;
    this.InterestOther = InterestOther;
    this.InterestTransponder = InterestTransponder;
    this.cancelButton = cancelButton;
    this.checkNewsletter = checkNewsletter;
    this.confirmButton = confirmButton;
    this.newsletterMessage = newsletterMessage;
    this.preferenceMessage = preferenceMessage;
    this.titleMessage = titleMessage;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no layout params from a
   * container; the caller must place it.
   */
  @NonNull
  public static FragmentWizardPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWizardPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build fitting layout params. Attach is always
    // false, so the returned View is the layout's own root, which bind needs, rather than parent.
    View root = inflater.inflate(R.layout.fragment_wizard_preferences, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere; the root must be a ScrollView, but that cast runs
   * only after all thirteen lookups pass.
   */
  @NonNull
  public static FragmentWizardPreferencesBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Example: if the first three chips exist but Interest_Keys does not, the fourth check breaks
    // out with id equal to R.id.Interest_Keys. The nine later views are never searched, and the
    // message names Interest_Keys.
    missingId: {
      id = R.id.Interest_Cloning_devices;
      Chip InterestCloningDevices = ViewBindings.findChildViewById(rootView, id);
      if (InterestCloningDevices == null) {
        break missingId;
      }

      id = R.id.Interest_Electronic_key_cutter;
      Chip InterestElectronicKeyCutter = ViewBindings.findChildViewById(rootView, id);
      if (InterestElectronicKeyCutter == null) {
        break missingId;
      }

      id = R.id.Interest_Expos_events;
      Chip InterestExposEvents = ViewBindings.findChildViewById(rootView, id);
      if (InterestExposEvents == null) {
        break missingId;
      }

      id = R.id.Interest_Keys;
      Chip InterestKeys = ViewBindings.findChildViewById(rootView, id);
      if (InterestKeys == null) {
        break missingId;
      }

      id = R.id.Interest_Mechanical_key_cutter;
      Chip InterestMechanicalKeyCutter = ViewBindings.findChildViewById(rootView, id);
      if (InterestMechanicalKeyCutter == null) {
        break missingId;
      }

      id = R.id.Interest_Other;
      Chip InterestOther = ViewBindings.findChildViewById(rootView, id);
      if (InterestOther == null) {
        break missingId;
      }

      id = R.id.Interest_Transponder;
      Chip InterestTransponder = ViewBindings.findChildViewById(rootView, id);
      if (InterestTransponder == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.check_newsletter;
      SwitchCompat checkNewsletter = ViewBindings.findChildViewById(rootView, id);
      if (checkNewsletter == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      AppCompatButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.newsletter_message;
      TextView newsletterMessage = ViewBindings.findChildViewById(rootView, id);
      if (newsletterMessage == null) {
        break missingId;
      }

      id = R.id.preference_message;
      TextView preferenceMessage = ViewBindings.findChildViewById(rootView, id);
      if (preferenceMessage == null) {
        break missingId;
      }

      id = R.id.title_message;
      TextView titleMessage = ViewBindings.findChildViewById(rootView, id);
      if (titleMessage == null) {
        break missingId;
      }

      return new FragmentWizardPreferencesBinding((ScrollView) rootView, InterestCloningDevices,
          InterestElectronicKeyCutter, InterestExposEvents, InterestKeys,
          InterestMechanicalKeyCutter, InterestOther, InterestTransponder, cancelButton,
          checkNewsletter, confirmButton, newsletterMessage, preferenceMessage, titleMessage);
    }
    // getResourceName gives the full name, such as "com.dranolix.mobile.hub:id/Interest_Other", so
    // the message names the view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null; a layout lacking a required id always surfaces as this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
