/*
 * Binds the fragment_wizard_user_start layout: its ScrollView root and every required child become
 * typed final fields, among them three EditText and three TextInputLayout fields, two buttons and
 * a CheckBox. inflate creates the view tree and delegates to bind. bind looks up the children by
 * id one at a time and either builds the instance through the private constructor or throws,
 * naming the first id it could not find. Instances share nothing, and no field changes after
 * construction.
 */
package com.dranolix.mobile.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.dranolix.mobile.hub.R;

public final class FragmentWizardUserStartBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; the public child fields are all inside this ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView accept;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final TextView eula;

  @NonNull
  public final TextView explainError;

  @NonNull
  public final EditText mailRegistration;

  @NonNull
  public final TextInputLayout mailRegistrationLayout;

  @NonNull
  public final TextView mandatory;

  @NonNull
  public final TextInputLayout passwordConfirmLayout;

  @NonNull
  public final EditText passwordRegistration;

  @NonNull
  public final EditText passwordRegistrationConfirm;

  @NonNull
  public final TextInputLayout passwordRegistrationLayout;

  @NonNull
  public final TextView privacy;

  /**
   * The view under privacy_radio must be a CheckBox or a subclass of it; a RadioButton there would
   * throw ClassCastException in bind, because RadioButton does not extend CheckBox.
   */
  @NonNull
  public final CheckBox privacyRadio;

  @NonNull
  public final TextView titleMessage;

  private FragmentWizardUserStartBinding(@NonNull ScrollView rootView, @NonNull TextView accept,
      @NonNull AppCompatButton cancelButton, @NonNull AppCompatButton confirmButton,
      @NonNull TextView eula, @NonNull TextView explainError, @NonNull EditText mailRegistration,
      @NonNull TextInputLayout mailRegistrationLayout, @NonNull TextView mandatory,
      @NonNull TextInputLayout passwordConfirmLayout, @NonNull EditText passwordRegistration,
      @NonNull EditText passwordRegistrationConfirm,
      @NonNull TextInputLayout passwordRegistrationLayout, @NonNull TextView privacy,
      @NonNull CheckBox privacyRadio, @NonNull TextView titleMessage) {
    this.rootView = rootView;
    this.accept = accept;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.eula = eula;
    this.explainError = explainError;
    this.mailRegistration = mailRegistration;
    this.mailRegistrationLayout = mailRegistrationLayout;
    this.mandatory = mandatory;
    this.passwordConfirmLayout = passwordConfirmLayout;
    this.passwordRegistration = passwordRegistration;
    this.passwordRegistrationConfirm = passwordRegistrationConfirm;
    this.passwordRegistrationLayout = passwordRegistrationLayout;
    this.privacy = privacy;
    this.privacyRadio = privacyRadio;
    this.titleMessage = titleMessage;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWizardUserStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent, so the root stays detached and gets no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWizardUserStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root even when parent is given; parent then
    // receives it through addView, which needs parent to be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_wizard_user_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWizardUserStartBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Any null lookup jumps past the return to the code after this block; because lookups run in
    // alphabetical id order, removing both accept and eula from the layout would report accept.
    missingId: {
      id = R.id.accept;
      // A view with the id accept but of a class that is not a TextView fails here with
      // ClassCastException rather than the missing-view exception.
      TextView accept = ViewBindings.findChildViewById(rootView, id);
      if (accept == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      AppCompatButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.eula;
      TextView eula = ViewBindings.findChildViewById(rootView, id);
      if (eula == null) {
        break missingId;
      }

      id = R.id.explain_error;
      TextView explainError = ViewBindings.findChildViewById(rootView, id);
      if (explainError == null) {
        break missingId;
      }

      id = R.id.mail_registration;
      EditText mailRegistration = ViewBindings.findChildViewById(rootView, id);
      if (mailRegistration == null) {
        break missingId;
      }

      id = R.id.mail_registration_layout;
      TextInputLayout mailRegistrationLayout = ViewBindings.findChildViewById(rootView, id);
      if (mailRegistrationLayout == null) {
        break missingId;
      }

      id = R.id.mandatory;
      TextView mandatory = ViewBindings.findChildViewById(rootView, id);
      if (mandatory == null) {
        break missingId;
      }

      id = R.id.password_confirm_layout;
      TextInputLayout passwordConfirmLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordConfirmLayout == null) {
        break missingId;
      }

      id = R.id.password_registration;
      EditText passwordRegistration = ViewBindings.findChildViewById(rootView, id);
      if (passwordRegistration == null) {
        break missingId;
      }

      id = R.id.password_registration_confirm;
      EditText passwordRegistrationConfirm = ViewBindings.findChildViewById(rootView, id);
      if (passwordRegistrationConfirm == null) {
        break missingId;
      }

      id = R.id.password_registration_layout;
      TextInputLayout passwordRegistrationLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordRegistrationLayout == null) {
        break missingId;
      }

      id = R.id.privacy;
      TextView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.privacy_radio;
      CheckBox privacyRadio = ViewBindings.findChildViewById(rootView, id);
      if (privacyRadio == null) {
        break missingId;
      }

      id = R.id.title_message;
      TextView titleMessage = ViewBindings.findChildViewById(rootView, id);
      if (titleMessage == null) {
        break missingId;
      }

      // The cast demands a ScrollView root; a different root type throws ClassCastException even
      // though all children were found.
      return new FragmentWizardUserStartBinding((ScrollView) rootView, accept, cancelButton,
          confirmButton, eula, explainError, mailRegistration, mailRegistrationLayout, mandatory,
          passwordConfirmLayout, passwordRegistration, passwordRegistrationConfirm,
          passwordRegistrationLayout, privacy, privacyRadio, titleMessage);
    }
    // id is the last value assigned inside the block, which is always the id whose lookup returned
    // null, e.g. package:id/privacy_radio if only the CheckBox is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
