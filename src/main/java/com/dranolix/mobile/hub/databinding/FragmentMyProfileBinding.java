/*
 * Binds the fragment_my_profile layout to typed references. inflate builds the view tree from the
 * layout resource and hands its root to bind. bind looks up each required child by id and passes
 * them all to the private constructor. The result holds one final field per child, the ScrollView
 * root returned by getRoot, and a nested binding for the preferences block. bind fails fast: the
 * first id that cannot be found stops the lookup and becomes a NullPointerException naming that
 * resource, so a caller gets either a complete binding or none.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.hub.R;

/**
 * Instances do not change after construction. The constructor is private, so bind is the only way
 * to get one, and it passes a non-null value for every field.
 */
public final class FragmentMyProfileBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot. bind obtains it by casting the view it was given, so
   * the layout's top-level element must be a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView dataCompanyTitle;

  @NonNull
  public final TextView dataPersonalTitle;

  /**
   * Holds the binding built from the layout_preferences child, not that child view itself, so its
   * inner views are reached through this object.
   */
  @NonNull
  public final InterestProfileLayoutBinding layoutPreferences;

  /**
   * One of two AppCompatButton fields alongside save. This class only exposes it and attaches no
   * click handler.
   */
  @NonNull
  public final AppCompatButton logout;

  @NonNull
  public final TextView preferenciesTitle;

  @NonNull
  public final AppCompatButton save;

  @NonNull
  public final Guideline textBarrier;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView userCap;

  @NonNull
  public final TextView userCapTitle;

  @NonNull
  public final TextView userCity;

  @NonNull
  public final TextView userCityTitle;

  @NonNull
  public final TextView userCompany;

  @NonNull
  public final TextView userCompanyTitle;

  /**
   * Only the RecyclerView itself is bound here; no adapter or layout manager is set by this class.
   */
  @NonNull
  public final RecyclerView userInterest;

  @NonNull
  public final TextView userInterestTitle;

  @NonNull
  public final TextView userLanguage;

  @NonNull
  public final TextView userLanguageTitle;

  @NonNull
  public final TextView userMail;

  @NonNull
  public final TextView userMailTitle;

  @NonNull
  public final TextView userMobilePhone;

  @NonNull
  public final TextView userMobilePhoneTitle;

  @NonNull
  public final TextView userModifyPassword;

  @NonNull
  public final TextView userModifyPasswordTitle;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userNameTitle;

  @NonNull
  public final TextView userNation;

  @NonNull
  public final TextView userNationTitle;

  @NonNull
  public final TextView userNewsletter;

  @NonNull
  public final TextView userNewsletterTitle;

  @NonNull
  public final TextView userStreet;

  @NonNull
  public final TextView userStreetTitle;

  @NonNull
  public final TextView userSurname;

  @NonNull
  public final TextView userSurnameTitle;

  @NonNull
  public final TextView userTelephone;

  @NonNull
  public final TextView userTelephoneTitle;

  @NonNull
  public final TextView userVat;

  @NonNull
  public final TextView userVatTitle;

  @NonNull
  public final TextView userWallet;

  @NonNull
  public final TextView userWalletDetails;

  @NonNull
  public final TextView userWalletValue;

  /**
   * Typed as plain View, so any widget carrying the viewinterest id satisfies the lookup; the same
   * holds for viewnews below.
   */
  @NonNull
  public final View viewinterest;

  @NonNull
  public final View viewnews;

  @NonNull
  public final TextView walletTitle;

  /**
   * Stores each argument unchanged. The argument order must match the call in bind, because most
   * parameters share the TextView type and a swapped pair would still compile.
   */
  private FragmentMyProfileBinding(@NonNull ScrollView rootView,
      @NonNull TextView dataCompanyTitle, @NonNull TextView dataPersonalTitle,
      @NonNull InterestProfileLayoutBinding layoutPreferences, @NonNull AppCompatButton logout,
      @NonNull TextView preferenciesTitle, @NonNull AppCompatButton save,
      @NonNull Guideline textBarrier, @NonNull TextView title, @NonNull TextView userCap,
      @NonNull TextView userCapTitle, @NonNull TextView userCity, @NonNull TextView userCityTitle,
      @NonNull TextView userCompany, @NonNull TextView userCompanyTitle,
      @NonNull RecyclerView userInterest, @NonNull TextView userInterestTitle,
      @NonNull TextView userLanguage, @NonNull TextView userLanguageTitle,
      @NonNull TextView userMail, @NonNull TextView userMailTitle,
      @NonNull TextView userMobilePhone, @NonNull TextView userMobilePhoneTitle,
      @NonNull TextView userModifyPassword, @NonNull TextView userModifyPasswordTitle,
      @NonNull TextView userName, @NonNull TextView userNameTitle, @NonNull TextView userNation,
      @NonNull TextView userNationTitle, @NonNull TextView userNewsletter,
      @NonNull TextView userNewsletterTitle, @NonNull TextView userStreet,
      @NonNull TextView userStreetTitle, @NonNull TextView userSurname,
      @NonNull TextView userSurnameTitle, @NonNull TextView userTelephone,
      @NonNull TextView userTelephoneTitle, @NonNull TextView userVat, @NonNull TextView userVatTitle,
      @NonNull TextView userWallet, @NonNull TextView userWalletDetails,
      @NonNull TextView userWalletValue, @NonNull View viewinterest, @NonNull View viewnews,
      @NonNull TextView walletTitle) {
    this.rootView = rootView;
    this.dataCompanyTitle = dataCompanyTitle;
    this.dataPersonalTitle = dataPersonalTitle;
    this.layoutPreferences = layoutPreferences;
    this.logout = logout;
    this.preferenciesTitle = preferenciesTitle;
    this.save = save;
    this.textBarrier = textBarrier;
    this.title = title;
    this.userCap = userCap;
    this.userCapTitle = userCapTitle;
    this.userCity = userCity;
    this.userCityTitle = userCityTitle;
    this.userCompany = userCompany;
    this.userCompanyTitle = userCompanyTitle;
    this.userInterest = userInterest;
    this.userInterestTitle = userInterestTitle;
    this.userLanguage = userLanguage;
    this.userLanguageTitle = userLanguageTitle;
    this.userMail = userMail;
    this.userMailTitle = userMailTitle;
    this.userMobilePhone = userMobilePhone;
    this.userMobilePhoneTitle = userMobilePhoneTitle;
    this.userModifyPassword = userModifyPassword;
    this.userModifyPasswordTitle = userModifyPasswordTitle;
    this.userName = userName;
    this.userNameTitle = userNameTitle;
    this.userNation = userNation;
    this.userNationTitle = userNationTitle;
    this.userNewsletter = userNewsletter;
    this.userNewsletterTitle = userNewsletterTitle;
    this.userStreet = userStreet;
    this.userStreetTitle = userStreetTitle;
    this.userSurname = userSurname;
    this.userSurnameTitle = userSurnameTitle;
    this.userTelephone = userTelephone;
    this.userTelephoneTitle = userTelephoneTitle;
    this.userVat = userVat;
    this.userVatTitle = userVatTitle;
    this.userWallet = userWallet;
    this.userWalletDetails = userWalletDetails;
    this.userWalletValue = userWalletValue;
    this.viewinterest = viewinterest;
    this.viewnews = viewnews;
    this.walletTitle = walletTitle;
  }

  /**
   * Returns the same ScrollView on every call; for a binding made by inflate, this is the inflated
   * top-level view.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container,
   * and the caller must add it somewhere itself.
   */
  @NonNull
  public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is then called on it; with
   * attachToParent false a null parent is accepted.
   */
  @NonNull
  public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, so inflate returns the layout's
    // own root instead of parent, which is what bind needs; passing parent still lets it supply
    // suitable layout params.
    View root = inflater.inflate(R.layout.fragment_my_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child id surfaces from here as the NullPointerException thrown by bind.
    return bind(root);
  }

  /**
   * Each lookup uses ViewBindings.findChildViewById on rootView's descendants and assigns the
   * result to the declared type, so a view of another type under a required id fails with
   * ClassCastException rather than the missing-id error. Ids are checked in alphabetical order of
   * their names: if both save and user_vat are absent, the error names save.
   */
  @NonNull
  public static FragmentMyProfileBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // The label and the later local String both use the name missingId without clashing, because
    // Java keeps labels and variables in separate namespaces; the block never ends normally, since
    // its last statement returns.
    missingId: {
      // Assigning id before the lookup, not after, is what lets a break leave the failing id
      // behind for the error message.
      id = R.id.data_company_title;
      TextView dataCompanyTitle = ViewBindings.findChildViewById(rootView, id);
      if (dataCompanyTitle == null) {
        break missingId;
      }

      id = R.id.data_personal_title;
      TextView dataPersonalTitle = ViewBindings.findChildViewById(rootView, id);
      if (dataPersonalTitle == null) {
        break missingId;
      }

      id = R.id.layout_preferences;
      View layoutPreferences = ViewBindings.findChildViewById(rootView, id);
      if (layoutPreferences == null) {
        break missingId;
      }
      // The nested layout is bound right after its container view is found, before the remaining
      // lookups; if a later id is missing, this nested binding is simply discarded.
      InterestProfileLayoutBinding binding_layoutPreferences = InterestProfileLayoutBinding.bind(layoutPreferences);

      id = R.id.logout;
      AppCompatButton logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.preferencies_title;
      TextView preferenciesTitle = ViewBindings.findChildViewById(rootView, id);
      if (preferenciesTitle == null) {
        break missingId;
      }

      id = R.id.save;
      AppCompatButton save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.text_barrier;
      Guideline textBarrier = ViewBindings.findChildViewById(rootView, id);
      if (textBarrier == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.user_cap;
      TextView userCap = ViewBindings.findChildViewById(rootView, id);
      if (userCap == null) {
        break missingId;
      }

      id = R.id.user_cap_title;
      TextView userCapTitle = ViewBindings.findChildViewById(rootView, id);
      if (userCapTitle == null) {
        break missingId;
      }

      id = R.id.user_city;
      TextView userCity = ViewBindings.findChildViewById(rootView, id);
      if (userCity == null) {
        break missingId;
      }

      id = R.id.user_city_title;
      TextView userCityTitle = ViewBindings.findChildViewById(rootView, id);
      if (userCityTitle == null) {
        break missingId;
      }

      id = R.id.user_company;
      TextView userCompany = ViewBindings.findChildViewById(rootView, id);
      if (userCompany == null) {
        break missingId;
      }

      id = R.id.user_company_title;
      TextView userCompanyTitle = ViewBindings.findChildViewById(rootView, id);
      if (userCompanyTitle == null) {
        break missingId;
      }

      id = R.id.user_interest;
      RecyclerView userInterest = ViewBindings.findChildViewById(rootView, id);
      if (userInterest == null) {
        break missingId;
      }

      id = R.id.user_interest_title;
      TextView userInterestTitle = ViewBindings.findChildViewById(rootView, id);
      if (userInterestTitle == null) {
        break missingId;
      }

      id = R.id.user_language;
      TextView userLanguage = ViewBindings.findChildViewById(rootView, id);
      if (userLanguage == null) {
        break missingId;
      }

      id = R.id.user_language_title;
      TextView userLanguageTitle = ViewBindings.findChildViewById(rootView, id);
      if (userLanguageTitle == null) {
        break missingId;
      }

      id = R.id.user_mail;
      TextView userMail = ViewBindings.findChildViewById(rootView, id);
      if (userMail == null) {
        break missingId;
      }

      id = R.id.user_mail_title;
      TextView userMailTitle = ViewBindings.findChildViewById(rootView, id);
      if (userMailTitle == null) {
        break missingId;
      }

      id = R.id.user_mobile_phone;
      TextView userMobilePhone = ViewBindings.findChildViewById(rootView, id);
      if (userMobilePhone == null) {
        break missingId;
      }

      id = R.id.user_mobile_phone_title;
      TextView userMobilePhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (userMobilePhoneTitle == null) {
        break missingId;
      }

      id = R.id.user_modify_password;
      TextView userModifyPassword = ViewBindings.findChildViewById(rootView, id);
      if (userModifyPassword == null) {
        break missingId;
      }

      id = R.id.user_modify_password_title;
      TextView userModifyPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (userModifyPasswordTitle == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_name_title;
      TextView userNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (userNameTitle == null) {
        break missingId;
      }

      id = R.id.user_nation;
      TextView userNation = ViewBindings.findChildViewById(rootView, id);
      if (userNation == null) {
        break missingId;
      }

      id = R.id.user_nation_title;
      TextView userNationTitle = ViewBindings.findChildViewById(rootView, id);
      if (userNationTitle == null) {
        break missingId;
      }

      id = R.id.user_newsletter;
      TextView userNewsletter = ViewBindings.findChildViewById(rootView, id);
      if (userNewsletter == null) {
        break missingId;
      }

      id = R.id.user_newsletter_title;
      TextView userNewsletterTitle = ViewBindings.findChildViewById(rootView, id);
      if (userNewsletterTitle == null) {
        break missingId;
      }

      id = R.id.user_street;
      TextView userStreet = ViewBindings.findChildViewById(rootView, id);
      if (userStreet == null) {
        break missingId;
      }

      id = R.id.user_street_title;
      TextView userStreetTitle = ViewBindings.findChildViewById(rootView, id);
      if (userStreetTitle == null) {
        break missingId;
      }

      id = R.id.user_surname;
      TextView userSurname = ViewBindings.findChildViewById(rootView, id);
      if (userSurname == null) {
        break missingId;
      }

      id = R.id.user_surname_title;
      TextView userSurnameTitle = ViewBindings.findChildViewById(rootView, id);
      if (userSurnameTitle == null) {
        break missingId;
      }

      id = R.id.user_telephone;
      TextView userTelephone = ViewBindings.findChildViewById(rootView, id);
      if (userTelephone == null) {
        break missingId;
      }

      id = R.id.user_telephone_title;
      TextView userTelephoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (userTelephoneTitle == null) {
        break missingId;
      }

      id = R.id.user_vat;
      TextView userVat = ViewBindings.findChildViewById(rootView, id);
      if (userVat == null) {
        break missingId;
      }

      id = R.id.user_vat_title;
      TextView userVatTitle = ViewBindings.findChildViewById(rootView, id);
      if (userVatTitle == null) {
        break missingId;
      }

      id = R.id.user_wallet;
      TextView userWallet = ViewBindings.findChildViewById(rootView, id);
      if (userWallet == null) {
        break missingId;
      }

      id = R.id.user_wallet_details;
      TextView userWalletDetails = ViewBindings.findChildViewById(rootView, id);
      if (userWalletDetails == null) {
        break missingId;
      }

      id = R.id.user_wallet_value;
      TextView userWalletValue = ViewBindings.findChildViewById(rootView, id);
      if (userWalletValue == null) {
        break missingId;
      }

      // Looked up as View, so this check only proves that the id exists, not what widget carries
      // it.
      id = R.id.viewinterest;
      View viewinterest = ViewBindings.findChildViewById(rootView, id);
      if (viewinterest == null) {
        break missingId;
      }

      id = R.id.viewnews;
      View viewnews = ViewBindings.findChildViewById(rootView, id);
      if (viewnews == null) {
        break missingId;
      }

      // Last lookup; getting past it means every required child exists.
      id = R.id.wallet_title;
      TextView walletTitle = ViewBindings.findChildViewById(rootView, id);
      if (walletTitle == null) {
        break missingId;
      }

      // The root is cast only here, after every child was found, so a root of the wrong type shows
      // up as ClassCastException only when all ids are present.
      return new FragmentMyProfileBinding((ScrollView) rootView, dataCompanyTitle,
          dataPersonalTitle, binding_layoutPreferences, logout, preferenciesTitle, save,
          textBarrier, title, userCap, userCapTitle, userCity, userCityTitle, userCompany,
          userCompanyTitle, userInterest, userInterestTitle, userLanguage, userLanguageTitle,
          userMail, userMailTitle, userMobilePhone, userMobilePhoneTitle, userModifyPassword,
          userModifyPasswordTitle, userName, userNameTitle, userNation, userNationTitle,
          userNewsletter, userNewsletterTitle, userStreet, userStreetTitle, userSurname,
          userSurnameTitle, userTelephone, userTelephoneTitle, userVat, userVatTitle, userWallet,
          userWalletDetails, userWalletValue, viewinterest, viewnews, walletTitle);
    }
    // getResourceName turns the id into the package:type/entry form, so with logout absent and the
    // earlier ids present, the message ends in id/logout.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so a missing view fails at bind time, not later as a null
    // field in use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
