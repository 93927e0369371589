/*
 * Gives the fragment_login layout typed references to thirteen child views, among them the
 * userMail and userPassword text fields with their TextInputLayouts, two AppCompatButtons and a
 * SwitchCompat. inflate builds the view tree from the layout resource, and bind resolves each id
 * in turn under the ScrollView root. bind stops at the first absent view with a
 * NullPointerException naming it. Every field is final, so a new view tree needs a fresh bind.
 */
package com.dranolix.mobile.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.dranolix.mobile.hub.R;

public final class FragmentLoginBinding implements ViewBinding {
  /**
   * The ScrollView bind was given; getRoot returns it unchanged.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SwitchCompat checkRememberPassword;

  @NonNull
  public final TextView forgottenPassword;

  @NonNull
  public final Guideline lineBarrier;

  @NonNull
  public final TextView loginAppVersion;

  @NonNull
  public final CardView loginBox;

  @NonNull
  public final AppCompatButton loginButton;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final AppCompatButton registerButton;

  @NonNull
  public final TextView registerTextview;

  /**
   * The text field and its TextInputLayout are separate lookups, each needing its own id under the
   * root.
   */
  @NonNull
  public final EditText userMail;

  @NonNull
  public final TextInputLayout userMailLayout;

  @NonNull
  public final EditText userPassword;

  @NonNull
  public final TextInputLayout userPasswordLayout;

  /**
   * Private, so bind is the only way to obtain an instance and every field is checked non-null
   * first.
   */
  private FragmentLoginBinding(@NonNull ScrollView rootView,
      @NonNull SwitchCompat checkRememberPassword, @NonNull TextView forgottenPassword,
      @NonNull Guideline lineBarrier, @NonNull TextView loginAppVersion,
      @NonNull CardView loginBox, @NonNull AppCompatButton loginButton, @NonNull ImageView logo,
      @NonNull AppCompatButton registerButton, @NonNull TextView registerTextview,
      @NonNull EditText userMail, @NonNull TextInputLayout userMailLayout,
      @NonNull EditText userPassword, @NonNull TextInputLayout userPasswordLayout) {
    this.rootView = rootView;
    this.checkRememberPassword = checkRememberPassword;
    this.forgottenPassword = forgottenPassword;
    this.lineBarrier = lineBarrier;
    this.loginAppVersion = loginAppVersion;
    this.loginBox = loginBox;
    this.loginButton = loginButton;
    this.logo = logo;
    this.registerButton = registerButton;
    this.registerTextview = registerTextview;
    this.userMail = userMail;
    this.userMailLayout = userMailLayout;
    this.userPassword = userPassword;
    this.userPasswordLayout = userPasswordLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach off, so the root is neither given container layout
    // params nor added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the return value is the inflated root; attaching, when asked, is
    // done separately below.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    // With attachToParent true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // Breaking out of this block bypasses the constructor call and lands on the error code, with
    // id still set to the failed lookup.
    missingId: {
      id = R.id.check_remember_password;
      // The typed lookup casts at assignment, so a view of another class under this id throws
      // ClassCastException instead of breaking out.
      SwitchCompat checkRememberPassword = ViewBindings.findChildViewById(rootView, id);
      if (checkRememberPassword == null) {
        break missingId;
      }

      id = R.id.forgotten_password;
      TextView forgottenPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgottenPassword == null) {
        break missingId;
      }

      id = R.id.line_barrier;
      Guideline lineBarrier = ViewBindings.findChildViewById(rootView, id);
      if (lineBarrier == null) {
        break missingId;
      }

      id = R.id.login_app_version;
      TextView loginAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (loginAppVersion == null) {
        break missingId;
      }

      id = R.id.login_box;
      CardView loginBox = ViewBindings.findChildViewById(rootView, id);
      if (loginBox == null) {
        break missingId;
      }

      id = R.id.login_button;
      AppCompatButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.register_button;
      AppCompatButton registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.register_textview;
      TextView registerTextview = ViewBindings.findChildViewById(rootView, id);
      if (registerTextview == null) {
        break missingId;
      }

      id = R.id.user_mail;
      // Lookups run in field order, so e.g. a layout missing both user_mail and user_password
      // reports only user_mail.
      EditText userMail = ViewBindings.findChildViewById(rootView, id);
      if (userMail == null) {
        break missingId;
      }

      id = R.id.user_mail_layout;
      TextInputLayout userMailLayout = ViewBindings.findChildViewById(rootView, id);
      if (userMailLayout == null) {
        break missingId;
      }

      id = R.id.user_password;
      EditText userPassword = ViewBindings.findChildViewById(rootView, id);
      if (userPassword == null) {
        break missingId;
      }

      id = R.id.user_password_layout;
      TextInputLayout userPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (userPasswordLayout == null) {
        break missingId;
      }

      // Requires a ScrollView at the layout's root; the cast fails with ClassCastException
      // otherwise.
      return new FragmentLoginBinding((ScrollView) rootView, checkRememberPassword,
          forgottenPassword, lineBarrier, loginAppVersion, loginBox, loginButton, logo,
          registerButton, registerTextview, userMail, userMailLayout, userPassword,
          userPasswordLayout);
    }
    // getResourceName gives the id's package-qualified name, making the message readable rather
    // than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
