/*
 * Binds the fragment_wizard_installation_place layout, rooted at a ScrollView, to a holder of
 * eighteen views. These are seven TextViews, three AppCompatButtons, a CheckBox, a Spinner, three
 * EditTexts and three TextInputLayouts. inflate creates the tree and passes it to bind, which
 * looks up every id in alphabetical order of id name. bind builds the holder only when each lookup
 * succeeds; the first absent id ends the labelled block and is reported in the exception. The
 * holder stores final references only and records no relation between its views.
 */
package com.dranolix.mobile.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.dranolix.mobile.hub.R;

public final class FragmentWizardInstallationPlaceBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView accept;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final CheckBox checkEula;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final TextView eulaLink;

  @NonNull
  public final TextView explainError;

  @NonNull
  public final AppCompatButton gpsPosition;

  @NonNull
  public final TextView installPlacePresentation;

  /**
   * Typed as a plain TextView, unlike the street, zip and state/province layout fields, so callers
   * get only TextView methods on it.
   */
  @NonNull
  public final TextView installationCityRegistrationLayout;

  /**
   * A Spinner picks its value from an adapter set elsewhere. It is held apart from the free-text
   * installationStateProvince field below.
   */
  @NonNull
  public final Spinner installationState;

  @NonNull
  public final EditText installationStateProvince;

  @NonNull
  public final EditText installationStreet;

  @NonNull
  public final EditText installationZip;

  @NonNull
  public final TextView mandatory;

  /**
   * The binding keeps no link between this layout and any of the EditText fields; each is a
   * separate field found by its own id.
   */
  @NonNull
  public final TextInputLayout stateProvinceRegistrationLayout;

  @NonNull
  public final TextInputLayout streetRegistrationLayout;

  @NonNull
  public final TextView titleMessage;

  @NonNull
  public final TextInputLayout zipRegistrationLayout;

  /**
   * Parameters follow the same alphabetical order that bind uses. Seven of them are TextViews and
   * three are AppCompatButtons, so swapping two arguments still compiles, and the call in bind
   * must keep this exact order.
   */
  private FragmentWizardInstallationPlaceBinding(@NonNull ScrollView rootView,
      @NonNull TextView accept, @NonNull AppCompatButton cancelButton,
      @NonNull CheckBox checkEula, @NonNull AppCompatButton confirmButton,
      @NonNull TextView eulaLink, @NonNull TextView explainError,
      @NonNull AppCompatButton gpsPosition, @NonNull TextView installPlacePresentation,
      @NonNull TextView installationCityRegistrationLayout, @NonNull Spinner installationState,
      @NonNull EditText installationStateProvince, @NonNull EditText installationStreet,
      @NonNull EditText installationZip, @NonNull TextView mandatory,
      @NonNull TextInputLayout stateProvinceRegistrationLayout,
      @NonNull TextInputLayout streetRegistrationLayout, @NonNull TextView titleMessage,
      @NonNull TextInputLayout zipRegistrationLayout) {
    this.rootView = rootView;
    this.accept = accept;
    this.cancelButton = cancelButton;
    this.checkEula = checkEula;
    this.confirmButton = confirmButton;
    this.eulaLink = eulaLink;
    this.explainError = explainError;
    this.gpsPosition = gpsPosition;
    this.installPlacePresentation = installPlacePresentation;
    this.installationCityRegistrationLayout = installationCityRegistrationLayout;
    this.installationState = installationState;
    this.installationStateProvince = installationStateProvince;
    this.installationStreet = installationStreet;
    this.installationZip = installationZip;
    this.mandatory = mandatory;
    this.stateProvinceRegistrationLayout = stateProvinceRegistrationLayout;
    this.streetRegistrationLayout = streetRegistrationLayout;
    this.titleMessage = titleMessage;
    this.zipRegistrationLayout = zipRegistrationLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWizardInstallationPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWizardInstallationPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root rather than the parent, while a
    // non-null parent still gives it layout params. Attaching is done on the next lines only when
    // asked.
    View root = inflater.inflate(R.layout.fragment_wizard_installation_place, parent, false);
    // When true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWizardInstallationPlaceBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are missing. For example, with
      // both mandatory and zip_registration_layout absent, the exception names mandatory, because
      // mandatory is checked first.
      id = R.id.accept;
      TextView accept = ViewBindings.findChildViewById(rootView, id);
      if (accept == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.check_eula;
      CheckBox checkEula = ViewBindings.findChildViewById(rootView, id);
      if (checkEula == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      AppCompatButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.eula_link;
      TextView eulaLink = ViewBindings.findChildViewById(rootView, id);
      if (eulaLink == null) {
        break missingId;
      }

      id = R.id.explain_error;
      TextView explainError = ViewBindings.findChildViewById(rootView, id);
      if (explainError == null) {
        break missingId;
      }

      id = R.id.gps_position;
      AppCompatButton gpsPosition = ViewBindings.findChildViewById(rootView, id);
      if (gpsPosition == null) {
        break missingId;
      }

      id = R.id.install_place_presentation;
      TextView installPlacePresentation = ViewBindings.findChildViewById(rootView, id);
      if (installPlacePresentation == null) {
        break missingId;
      }

      // The result is assigned to a TextView, so the view carrying this id must be a TextView or
      // one of its subclasses. Otherwise the assignment fails with a ClassCastException instead of
      // the missing-view exception.
      id = R.id.installation_city_registration_layout;
      TextView installationCityRegistrationLayout = ViewBindings.findChildViewById(rootView, id);
      if (installationCityRegistrationLayout == null) {
        break missingId;
      }

      id = R.id.installation_state;
      Spinner installationState = ViewBindings.findChildViewById(rootView, id);
      if (installationState == null) {
        break missingId;
      }

      id = R.id.installation_state_province;
      EditText installationStateProvince = ViewBindings.findChildViewById(rootView, id);
      if (installationStateProvince == null) {
        break missingId;
      }

      id = R.id.installation_street;
      EditText installationStreet = ViewBindings.findChildViewById(rootView, id);
      if (installationStreet == null) {
        break missingId;
      }

      id = R.id.installation_zip;
      EditText installationZip = ViewBindings.findChildViewById(rootView, id);
      if (installationZip == null) {
        break missingId;
      }

      id = R.id.mandatory;
      TextView mandatory = ViewBindings.findChildViewById(rootView, id);
      if (mandatory == null) {
        break missingId;
      }

      id = R.id.state_province_registration_layout;
      TextInputLayout stateProvinceRegistrationLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateProvinceRegistrationLayout == null) {
        break missingId;
      }

      id = R.id.street_registration_layout;
      TextInputLayout streetRegistrationLayout = ViewBindings.findChildViewById(rootView, id);
      if (streetRegistrationLayout == null) {
        break missingId;
      }

      id = R.id.title_message;
      TextView titleMessage = ViewBindings.findChildViewById(rootView, id);
      if (titleMessage == null) {
        break missingId;
      }

      id = R.id.zip_registration_layout;
      TextInputLayout zipRegistrationLayout = ViewBindings.findChildViewById(rootView, id);
      if (zipRegistrationLayout == null) {
        break missingId;
      }

      // The root is cast to ScrollView only after every child lookup has succeeded, so a wrong
      // root type surfaces as a ClassCastException here, not as a missing-view error.
      return new FragmentWizardInstallationPlaceBinding((ScrollView) rootView, accept,
          cancelButton, checkEula, confirmButton, eulaLink, explainError, gpsPosition,
          installPlacePresentation, installationCityRegistrationLayout, installationState,
          installationStateProvince, installationStreet, installationZip, mandatory,
          stateProvinceRegistrationLayout, streetRegistrationLayout, titleMessage,
          zipRegistrationLayout);
    }
    // Only a break reaches this point, and id is the first lookup that failed. For example, a
    // missing check_eula produces "Missing required view with ID: " followed by a name ending in
    // ":id/check_eula".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
