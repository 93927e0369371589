/*
 * Holds typed references to the eleven child views of the fragment_wizard_verify_sms_mail layout
 * under a ScrollView root: four buttons, five text views and two image views. Callers either
 * inflate the layout through one of the two inflate overloads, which both end in bind, or call
 * bind on a view tree they already have. bind looks up each view by ID, stops at the first one
 * that is absent and throws, so an instance exists only when every reference is non-null. The
 * private constructor sets all the fields once, so a binding stays tied to the views of a single
 * inflation.
 */
package com.dranolix.mobile.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.hub.R;

public final class FragmentWizardVerifySmsMailBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed as ScrollView because bind casts the root it is given to that type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final TextView errorFirstRegistration;

  @NonNull
  public final ImageView mailCheckedImg;

  @NonNull
  public final ImageView smsCheckedImg;

  @NonNull
  public final TextView titleMessage;

  @NonNull
  public final TextView verifyExplanation;

  @NonNull
  public final TextView verifyMail;

  @NonNull
  public final AppCompatButton verifyMailButton;

  @NonNull
  public final TextView verifySms;

  @NonNull
  public final AppCompatButton verifySmsButton;

  private FragmentWizardVerifySmsMailBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton cancelButton, @NonNull AppCompatButton confirmButton,
      @NonNull TextView errorFirstRegistration, @NonNull ImageView mailCheckedImg,
      @NonNull ImageView smsCheckedImg, @NonNull TextView titleMessage,
      @NonNull TextView verifyExplanation, @NonNull TextView verifyMail,
      @NonNull AppCompatButton verifyMailButton, @NonNull TextView verifySms,
      @NonNull AppCompatButton verifySmsButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.errorFirstRegistration = errorFirstRegistration;
    this.mailCheckedImg = mailCheckedImg;
    this.smsCheckedImg = smsCheckedImg;
    this.titleMessage = titleMessage;
    this.verifyExplanation = verifyExplanation;
    this.verifyMail = verifyMail;
    this.verifyMailButton = verifyMailButton;
    this.verifySms = verifySms;
    this.verifySmsButton = verifySmsButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is not
   * attached; the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static FragmentWizardVerifySmsMailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so the root gets layout parameters suited to that container, but
   * always with attachToRoot false, because inflating with true would return the parent and bind
   * would then receive the wrong view.
   */
  @NonNull
  public static FragmentWizardVerifySmsMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_wizard_verify_sms_mail, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the views in constructor order and sets id before each lookup, so a break leaves id
   * naming the view that was absent and skips all later lookups.
   */
  @NonNull
  public static FragmentWizardVerifySmsMailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block gives every missing view one exit: break jumps past the return to the
    // error code after the block.
    missingId: {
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

      id = R.id.error_first_registration;
      TextView errorFirstRegistration = ViewBindings.findChildViewById(rootView, id);
      if (errorFirstRegistration == null) {
        break missingId;
      }

      id = R.id.mail_checked_img;
      ImageView mailCheckedImg = ViewBindings.findChildViewById(rootView, id);
      if (mailCheckedImg == null) {
        break missingId;
      }

      id = R.id.sms_checked_img;
      ImageView smsCheckedImg = ViewBindings.findChildViewById(rootView, id);
      if (smsCheckedImg == null) {
        break missingId;
      }

      id = R.id.title_message;
      TextView titleMessage = ViewBindings.findChildViewById(rootView, id);
      if (titleMessage == null) {
        break missingId;
      }

      id = R.id.verify_explanation;
      TextView verifyExplanation = ViewBindings.findChildViewById(rootView, id);
      if (verifyExplanation == null) {
        break missingId;
      }

      id = R.id.verify_mail;
      TextView verifyMail = ViewBindings.findChildViewById(rootView, id);
      if (verifyMail == null) {
        break missingId;
      }

      id = R.id.verify_mail_button;
      AppCompatButton verifyMailButton = ViewBindings.findChildViewById(rootView, id);
      if (verifyMailButton == null) {
        break missingId;
      }

      id = R.id.verify_sms;
      TextView verifySms = ViewBindings.findChildViewById(rootView, id);
      if (verifySms == null) {
        break missingId;
      }

      id = R.id.verify_sms_button;
      AppCompatButton verifySmsButton = ViewBindings.findChildViewById(rootView, id);
      if (verifySmsButton == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast still throws ClassCastException if
      // the root passed in is not a ScrollView, even though its children matched.
      return new FragmentWizardVerifySmsMailBinding((ScrollView) rootView, cancelButton,
          confirmButton, errorFirstRegistration, mailCheckedImg, smsCheckedImg, titleMessage,
          verifyExplanation, verifyMail, verifyMailButton, verifySms, verifySmsButton);
    }
    // Example: if every view up to sms_checked_img is found but title_message is not, id still
    // holds R.id.title_message here, and the message ends with its resource name in
    // package:type/entry form, ending in id/title_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
