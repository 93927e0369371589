/*
 * Binds the fragment_wizard_verify_mail layout, a ScrollView holding text views, a button and an
 * included sub-layout. bind finds each child by id in turn. For summary_reg it takes the found
 * view as a plain View and hands it to SmsMailConfirmationBinding.bind, storing the resulting
 * nested binding in place of the view. Both inflate overloads create the tree first and then call
 * the same bind, so both paths run the same checks.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.hub.R;

public final class FragmentWizardVerifyMailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView mailChange;

  @NonNull
  public final TextView mailNotFoundQuestion;

  @NonNull
  public final TextView mailSendedTo;

  @NonNull
  public final TextView mailUser;

  @NonNull
  public final AppCompatButton sendAgain;

  /**
   * Holds a binding object, not a View, so callers reach the included layout's children through
   * it.
   */
  @NonNull
  public final SmsMailConfirmationBinding summaryReg;

  @NonNull
  public final TextView titleMessage;

  @NonNull
  public final TextView verifyMailExplanation;

  private FragmentWizardVerifyMailBinding(@NonNull ScrollView rootView,
      @NonNull TextView mailChange, @NonNull TextView mailNotFoundQuestion,
      @NonNull TextView mailSendedTo, @NonNull TextView mailUser,
      @NonNull AppCompatButton sendAgain, @NonNull SmsMailConfirmationBinding summaryReg,
      @NonNull TextView titleMessage, @NonNull TextView verifyMailExplanation) {
    this.rootView = rootView;
    this.mailChange = mailChange;
    this.mailNotFoundQuestion = mailNotFoundQuestion;
    this.mailSendedTo = mailSendedTo;
    this.mailUser = mailUser;
    this.sendAgain = sendAgain;
    this.summaryReg = summaryReg;
    this.titleMessage = titleMessage;
    this.verifyMailExplanation = verifyMailExplanation;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWizardVerifyMailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWizardVerifyMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false so the returned view is the layout root; when attachToParent is true it
    // is added to parent here, which must then be non-null.
    View root = inflater.inflate(R.layout.fragment_wizard_verify_mail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWizardVerifyMailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Control leaves this block only by the return or by a break on a null lookup, so the lines
    // after it run only for a missing view.
    missingId: {
      id = R.id.mail_change;
      TextView mailChange = ViewBindings.findChildViewById(rootView, id);
      if (mailChange == null) {
        break missingId;
      }

      id = R.id.mail_not_found_question;
      TextView mailNotFoundQuestion = ViewBindings.findChildViewById(rootView, id);
      if (mailNotFoundQuestion == null) {
        break missingId;
      }

      id = R.id.mail_sended_to;
      TextView mailSendedTo = ViewBindings.findChildViewById(rootView, id);
      if (mailSendedTo == null) {
        break missingId;
      }

      id = R.id.mail_user;
      TextView mailUser = ViewBindings.findChildViewById(rootView, id);
      if (mailUser == null) {
        break missingId;
      }

      id = R.id.send_again;
      AppCompatButton sendAgain = ViewBindings.findChildViewById(rootView, id);
      if (sendAgain == null) {
        break missingId;
      }

      id = R.id.summary_reg;
      // Found as a plain View because only its presence is checked here; its own children are
      // resolved by SmsMailConfirmationBinding.bind on the next line.
      View summaryReg = ViewBindings.findChildViewById(rootView, id);
      if (summaryReg == null) {
        break missingId;
      }
      // Runs before title_message and verify_mail_explanation are looked up, so whatever the
      // nested bind does on failure happens ahead of those lookups.
      SmsMailConfirmationBinding binding_summaryReg = SmsMailConfirmationBinding.bind(summaryReg);

      id = R.id.title_message;
      TextView titleMessage = ViewBindings.findChildViewById(rootView, id);
      if (titleMessage == null) {
        break missingId;
      }

      id = R.id.verify_mail_explanation;
      TextView verifyMailExplanation = ViewBindings.findChildViewById(rootView, id);
      if (verifyMailExplanation == null) {
        break missingId;
      }

      // The ScrollView cast is checked last; a root of another type throws ClassCastException
      // here.
      return new FragmentWizardVerifyMailBinding((ScrollView) rootView, mailChange,
          mailNotFoundQuestion, mailSendedTo, mailUser, sendAgain, binding_summaryReg, titleMessage,
          verifyMailExplanation);
    }
    // With send_again absent, for example, id still holds R.id.send_again and the message names it
    // as package:id/send_again.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
