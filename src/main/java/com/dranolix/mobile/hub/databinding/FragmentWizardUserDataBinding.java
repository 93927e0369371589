/*
 * Collects the views of the fragment_wizard_user_data layout, whose root is a ScrollView, into
 * final public fields that callers read directly. A caller either inflates through one of the
 * inflate overloads or passes an already inflated root to bind. bind resolves every required child
 * by id and calls the private constructor only after all are found, so a built instance never
 * holds a null field. Each EditText and each TextInputLayout has its own field and its own lookup,
 * so removing either id from the layout makes bind fail.
 */
package com.dranolix.mobile.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.dranolix.mobile.hub.R;

public final class FragmentWizardUserDataBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final TextView errorFirstRegistration;

  /**
   * A Guideline draws nothing, but bind still requires it, so the layout must keep this id.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Spinner languageRegistration;

  @NonNull
  public final TextView mandatory;

  @NonNull
  public final EditText nameRegistration;

  @NonNull
  public final TextInputLayout nameRegistrationLayout;

  @NonNull
  public final EditText smartphoneRegistration;

  @NonNull
  public final TextInputLayout smartphoneRegistrationLayout;

  @NonNull
  public final Spinner smartphoneTelcodeRegistration;

  @NonNull
  public final EditText surnameRegistration;

  @NonNull
  public final TextInputLayout surnameRegistrationLayout;

  @NonNull
  public final TextView titleMessage;

  @NonNull
  public final Spinner whoiamRegistration;

  /**
   * Parameters follow the same alphabetical id order in which bind looks the views up. Several
   * share a type (three Spinners, three EditTexts), so swapping two of them in a call would still
   * compile and bind the wrong view to a field.
   */
  private FragmentWizardUserDataBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton cancelButton, @NonNull AppCompatButton confirmButton,
      @NonNull TextView errorFirstRegistration, @NonNull Guideline guideline,
      @NonNull Spinner languageRegistration, @NonNull TextView mandatory,
      @NonNull EditText nameRegistration, @NonNull TextInputLayout nameRegistrationLayout,
      @NonNull EditText smartphoneRegistration,
      @NonNull TextInputLayout smartphoneRegistrationLayout,
      @NonNull Spinner smartphoneTelcodeRegistration, @NonNull EditText surnameRegistration,
      @NonNull TextInputLayout surnameRegistrationLayout, @NonNull TextView titleMessage,
      @NonNull Spinner whoiamRegistration) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.errorFirstRegistration = errorFirstRegistration;
    this.guideline = guideline;
    this.languageRegistration = languageRegistration;
    this.mandatory = mandatory;
    this.nameRegistration = nameRegistration;
    this.nameRegistrationLayout = nameRegistrationLayout;
    this.smartphoneRegistration = smartphoneRegistration;
    this.smartphoneRegistrationLayout = smartphoneRegistrationLayout;
    this.smartphoneTelcodeRegistration = smartphoneTelcodeRegistration;
    this.surnameRegistration = surnameRegistration;
    this.surnameRegistrationLayout = surnameRegistrationLayout;
    this.titleMessage = titleMessage;
    this.whoiamRegistration = whoiamRegistration;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWizardUserDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so no container layout params are applied to the
    // ScrollView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWizardUserDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout params, and false makes it return the
    // ScrollView root itself; attaching happens next, and attachToParent true with a null parent
    // throws from addView.
    View root = inflater.inflate(R.layout.fragment_wizard_user_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWizardUserDataBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A null result from any lookup breaks out of this block with id naming the absent view, and
    // no later view is searched; reaching the return means every view was found.
    missingId: {
      id = R.id.cancel_button;
      // findChildViewById searches the views below rootView. A view that has this id but another
      // class throws ClassCastException on this assignment instead of breaking out.
      AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      AppCompatButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.error_first_registration;
      TextView errorFirstRegistration = ViewBindings.findChildViewById(rootView, id);
      if (errorFirstRegistration == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.language_registration;
      Spinner languageRegistration = ViewBindings.findChildViewById(rootView, id);
      if (languageRegistration == null) {
        break missingId;
      }

      id = R.id.mandatory;
      TextView mandatory = ViewBindings.findChildViewById(rootView, id);
      if (mandatory == null) {
        break missingId;
      }

      id = R.id.name_registration;
      EditText nameRegistration = ViewBindings.findChildViewById(rootView, id);
      if (nameRegistration == null) {
        break missingId;
      }

      id = R.id.name_registration_layout;
      TextInputLayout nameRegistrationLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameRegistrationLayout == null) {
        break missingId;
      }

      id = R.id.smartphone_registration;
      EditText smartphoneRegistration = ViewBindings.findChildViewById(rootView, id);
      if (smartphoneRegistration == null) {
        break missingId;
      }

      id = R.id.smartphone_registration_layout;
      TextInputLayout smartphoneRegistrationLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartphoneRegistrationLayout == null) {
        break missingId;
      }

      id = R.id.smartphone_telcode_registration;
      Spinner smartphoneTelcodeRegistration = ViewBindings.findChildViewById(rootView, id);
      if (smartphoneTelcodeRegistration == null) {
        break missingId;
      }

      id = R.id.surname_registration;
      EditText surnameRegistration = ViewBindings.findChildViewById(rootView, id);
      if (surnameRegistration == null) {
        break missingId;
      }

      id = R.id.surname_registration_layout;
      TextInputLayout surnameRegistrationLayout = ViewBindings.findChildViewById(rootView, id);
      if (surnameRegistrationLayout == null) {
        break missingId;
      }

      id = R.id.title_message;
      TextView titleMessage = ViewBindings.findChildViewById(rootView, id);
      if (titleMessage == null) {
        break missingId;
      }

      id = R.id.whoiam_registration;
      Spinner whoiamRegistration = ViewBindings.findChildViewById(rootView, id);
      if (whoiamRegistration == null) {
        break missingId;
      }

      // The cast fixes the root type: a layout whose root is not a ScrollView passes every lookup
      // above and then throws ClassCastException here.
      return new FragmentWizardUserDataBinding((ScrollView) rootView, cancelButton, confirmButton,
          errorFirstRegistration, guideline, languageRegistration, mandatory, nameRegistration,
          nameRegistrationLayout, smartphoneRegistration, smartphoneRegistrationLayout,
          smartphoneTelcodeRegistration, surnameRegistration, surnameRegistrationLayout,
          titleMessage, whoiamRegistration);
    }
    // getResourceName turns the int id back into package:id/entry text, e.g.
    // package:id/whoiam_registration when only the last lookup failed; an id these resources do
    // not know throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Being unchecked, this exception does not force callers of bind or inflate to handle it; it
    // surfaces a layout that lacks a required view as soon as binding runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
