/*
 * Binds the fragment_wizard_company_data layout, a form under a ScrollView root. The form holds
 * six EditTexts, six TextInputLayouts, four TextViews, three buttons and a Spinner. inflate
 * produces the tree and bind resolves all twenty children in a fixed order. It returns a populated
 * binding only when every child is present and otherwise throws a NullPointerException with the
 * first missing id. Unlike the ConstraintLayout-rooted bindings, no public field here is the root
 * itself; the ScrollView is reached only through getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.dranolix.mobile.hub.R;

public final class FragmentWizardCompanyDataBinding implements ViewBinding {
  /**
   * The root is a ScrollView, so getRoot returns that type, and bind casts to it only in its final
   * step.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final EditText capZipRegistration;

  /**
   * The text field and its TextInputLayout are separate fields found by separate ids. Neither is
   * derived from the other, so each must exist in the layout on its own.
   */
  @NonNull
  public final TextInputLayout capZipRegistrationLayout;

  @NonNull
  public final EditText companyIva;

  @NonNull
  public final TextInputLayout companyIvaLayout;

  @NonNull
  public final EditText companyRegistration;

  @NonNull
  public final TextInputLayout companyRegistrationLayout;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final TextView errorFirstRegistration;

  @NonNull
  public final AppCompatButton gpsPosition;

  /**
   * Declared as a TextView, unlike the TextInputLayout fields, so only TextView methods are
   * available on it through this binding.
   */
  @NonNull
  public final TextView installationCityRegistrationLayout;

  @NonNull
  public final EditText installationStateProvince;

  @NonNull
  public final TextView mandatory;

  @NonNull
  public final TextInputLayout stateProvinceRegistrationLayout;

  @NonNull
  public final EditText streetRegistration;

  @NonNull
  public final TextInputLayout streetRegistrationLayout;

  @NonNull
  public final EditText telephoneRegistration;

  @NonNull
  public final TextInputLayout telephoneRegistrationLayout;

  @NonNull
  public final TextView titleMessage;

  @NonNull
  public final Spinner userCountryRegistration;

  private FragmentWizardCompanyDataBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton cancelButton, @NonNull EditText capZipRegistration,
      @NonNull TextInputLayout capZipRegistrationLayout, @NonNull EditText companyIva,
      @NonNull TextInputLayout companyIvaLayout, @NonNull EditText companyRegistration,
      @NonNull TextInputLayout companyRegistrationLayout, @NonNull AppCompatButton confirmButton,
      @NonNull TextView errorFirstRegistration, @NonNull AppCompatButton gpsPosition,
      @NonNull TextView installationCityRegistrationLayout,
      @NonNull EditText installationStateProvince, @NonNull TextView mandatory,
      @NonNull TextInputLayout stateProvinceRegistrationLayout, @NonNull EditText streetRegistration,
      @NonNull TextInputLayout streetRegistrationLayout,
      @NonNull EditText telephoneRegistration,
      @NonNull TextInputLayout telephoneRegistrationLayout, @NonNull TextView titleMessage,
      @NonNull Spinner userCountryRegistration) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.capZipRegistration = capZipRegistration;
    this.capZipRegistrationLayout = capZipRegistrationLayout;
    this.companyIva = companyIva;
    this.companyIvaLayout = companyIvaLayout;
    this.companyRegistration = companyRegistration;
    this.companyRegistrationLayout = companyRegistrationLayout;
    this.confirmButton = confirmButton;
    this.errorFirstRegistration = errorFirstRegistration;
    this.gpsPosition = gpsPosition;
    this.installationCityRegistrationLayout = installationCityRegistrationLayout;
    this.installationStateProvince = installationStateProvince;
    this.mandatory = mandatory;
    this.stateProvinceRegistrationLayout = stateProvinceRegistrationLayout;
    this.streetRegistration = streetRegistration;
    this.streetRegistrationLayout = streetRegistrationLayout;
    this.telephoneRegistration = telephoneRegistration;
    this.telephoneRegistrationLayout = telephoneRegistrationLayout;
    this.titleMessage = titleMessage;
    this.userCountryRegistration = userCountryRegistration;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWizardCompanyDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWizardCompanyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the form's root rather than the parent. The
    // parent only lends layout params, and addView below attaches the root, which fails with a
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_wizard_company_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWizardCompanyDataBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookups follow the same order as the fields, starting at cancel_button. When a layout
    // lacks several views, only the first in this order is reported, and each fix may reveal the
    // next one.
    missingId: {
      id = R.id.cancel_button;
      AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.cap_zip_registration;
      // findChildViewById returns its result through a generic type. So a view of some other class
      // under this id makes this assignment throw ClassCastException instead of yielding null, and
      // the same holds for every typed lookup in this block.
      EditText capZipRegistration = ViewBindings.findChildViewById(rootView, id);
      if (capZipRegistration == null) {
        break missingId;
      }

      id = R.id.cap_zip_registration_layout;
      TextInputLayout capZipRegistrationLayout = ViewBindings.findChildViewById(rootView, id);
      if (capZipRegistrationLayout == null) {
        break missingId;
      }

      id = R.id.company_iva;
      EditText companyIva = ViewBindings.findChildViewById(rootView, id);
      if (companyIva == null) {
        break missingId;
      }

      id = R.id.company_iva_layout;
      TextInputLayout companyIvaLayout = ViewBindings.findChildViewById(rootView, id);
      if (companyIvaLayout == null) {
        break missingId;
      }

      id = R.id.company_registration;
      EditText companyRegistration = ViewBindings.findChildViewById(rootView, id);
      if (companyRegistration == null) {
        break missingId;
      }

      id = R.id.company_registration_layout;
      TextInputLayout companyRegistrationLayout = ViewBindings.findChildViewById(rootView, id);
      if (companyRegistrationLayout == null) {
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

      id = R.id.gps_position;
      AppCompatButton gpsPosition = ViewBindings.findChildViewById(rootView, id);
      if (gpsPosition == null) {
        break missingId;
      }

      id = R.id.installation_city_registration_layout;
      // Looked up as a TextView despite its id ending in _layout; the field type follows what is
      // found here.
      TextView installationCityRegistrationLayout = ViewBindings.findChildViewById(rootView, id);
      if (installationCityRegistrationLayout == null) {
        break missingId;
      }

      id = R.id.installation_state_province;
      EditText installationStateProvince = ViewBindings.findChildViewById(rootView, id);
      if (installationStateProvince == null) {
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

      id = R.id.street_registration;
      EditText streetRegistration = ViewBindings.findChildViewById(rootView, id);
      if (streetRegistration == null) {
        break missingId;
      }

      id = R.id.street_registration_layout;
      TextInputLayout streetRegistrationLayout = ViewBindings.findChildViewById(rootView, id);
      if (streetRegistrationLayout == null) {
        break missingId;
      }

      id = R.id.telephone_registration;
      EditText telephoneRegistration = ViewBindings.findChildViewById(rootView, id);
      if (telephoneRegistration == null) {
        break missingId;
      }

      id = R.id.telephone_registration_layout;
      TextInputLayout telephoneRegistrationLayout = ViewBindings.findChildViewById(rootView, id);
      if (telephoneRegistrationLayout == null) {
        break missingId;
      }

      id = R.id.title_message;
      TextView titleMessage = ViewBindings.findChildViewById(rootView, id);
      if (titleMessage == null) {
        break missingId;
      }

      id = R.id.userCountry_registration;
      // The last lookup, so a missing spinner is reported only when everything before it was
      // found. The id mixes camel and snake case and is used exactly as declared in R.
      Spinner userCountryRegistration = ViewBindings.findChildViewById(rootView, id);
      if (userCountryRegistration == null) {
        break missingId;
      }

      // The ScrollView cast comes after all lookups, so a root of another type fails with
      // ClassCastException only once every child has been found.
      return new FragmentWizardCompanyDataBinding((ScrollView) rootView, cancelButton,
          capZipRegistration, capZipRegistrationLayout, companyIva, companyIvaLayout,
          companyRegistration, companyRegistrationLayout, confirmButton, errorFirstRegistration,
          gpsPosition, installationCityRegistrationLayout, installationStateProvince, mandatory,
          stateProvinceRegistrationLayout, streetRegistration, streetRegistrationLayout,
          telephoneRegistration, telephoneRegistrationLayout, titleMessage, userCountryRegistration);
    }
    // Example: if both mandatory and title_message are absent, id holds R.id.mandatory when the
    // break fires, so only mandatory appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
