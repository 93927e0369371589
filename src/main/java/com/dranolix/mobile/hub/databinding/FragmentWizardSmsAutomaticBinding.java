/*
 * Binds the fragment_wizard_sms_automatic view tree: eight views are exposed directly, and two
 * container views, box_sms_code and summary_reg, are wrapped in their own binding types. Both
 * inflate overloads end in bind, which searches the ten ids one after another and builds each
 * nested binding as soon as its container is found. It stops at the first absent id with an
 * exception naming it. Only bind calls the private constructor, so an instance exists only when
 * all ten lookups succeeded.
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

public final class FragmentWizardSmsAutomaticBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Holds the result of BoxSmsCodeConfirmBinding.bind on the box_sms_code view rather than the
   * view itself, so its children are reached through this object.
   */
  @NonNull
  public final BoxSmsCodeConfirmBinding boxSmsCode;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final TextView changeNumber;

  @NonNull
  public final AppCompatButton confirmButton;

  /**
   * Distinct from confirmButton by id; both buttons must be present for bind to succeed.
   */
  @NonNull
  public final AppCompatButton confirmButtonAutomatic;

  @NonNull
  public final TextView errorCodeTxt;

  @NonNull
  public final TextView smsInstruction;

  @NonNull
  public final SmsMailConfirmationBinding summaryReg;

  @NonNull
  public final TextView timer;

  @NonNull
  public final TextView titleMessage;

  private FragmentWizardSmsAutomaticBinding(@NonNull ScrollView rootView,
      @NonNull BoxSmsCodeConfirmBinding boxSmsCode, @NonNull AppCompatButton cancelButton,
      @NonNull TextView changeNumber, @NonNull AppCompatButton confirmButton,
      @NonNull AppCompatButton confirmButtonAutomatic, @NonNull TextView errorCodeTxt,
      @NonNull TextView smsInstruction, @NonNull SmsMailConfirmationBinding summaryReg,
      @NonNull TextView timer, @NonNull TextView titleMessage) {
    this.rootView = rootView;
    this.boxSmsCode = boxSmsCode;
    this.cancelButton = cancelButton;
    this.changeNumber = changeNumber;
    this.confirmButton = confirmButton;
    this.confirmButtonAutomatic = confirmButtonAutomatic;
    this.errorCodeTxt = errorCodeTxt;
    this.smsInstruction = smsInstruction;
    this.summaryReg = summaryReg;
    this.timer = timer;
    this.titleMessage = titleMessage;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWizardSmsAutomaticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWizardSmsAutomaticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so bind receives the layout root instead of parent. Parent only
    // supplies layout params, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_wizard_sms_automatic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWizardSmsAutomaticBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.box_sms_code;
      View boxSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (boxSmsCode == null) {
        break missingId;
      }
      // The nested bind runs right after its container is found and before cancel_button is
      // checked, so anything it throws comes ahead of a missing-id error for the later views.
      BoxSmsCodeConfirmBinding binding_boxSmsCode = BoxSmsCodeConfirmBinding.bind(boxSmsCode);

      id = R.id.cancel_button;
      AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.change_number;
      TextView changeNumber = ViewBindings.findChildViewById(rootView, id);
      if (changeNumber == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      AppCompatButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.confirm_button_automatic;
      AppCompatButton confirmButtonAutomatic = ViewBindings.findChildViewById(rootView, id);
      if (confirmButtonAutomatic == null) {
        break missingId;
      }

      id = R.id.errorCodeTxt;
      TextView errorCodeTxt = ViewBindings.findChildViewById(rootView, id);
      if (errorCodeTxt == null) {
        break missingId;
      }

      id = R.id.sms_instruction;
      TextView smsInstruction = ViewBindings.findChildViewById(rootView, id);
      if (smsInstruction == null) {
        break missingId;
      }

      id = R.id.summary_reg;
      View summaryReg = ViewBindings.findChildViewById(rootView, id);
      if (summaryReg == null) {
        break missingId;
      }
      // Same pattern as box_sms_code: the field keeps the SmsMailConfirmationBinding, and the raw
      // summary_reg view is not stored.
      SmsMailConfirmationBinding binding_summaryReg = SmsMailConfirmationBinding.bind(summaryReg);

      // Example: a layout without timer passes the first eight lookups, both nested binds
      // included, then breaks here, so the exception names timer and title_message is never
      // searched.
      id = R.id.timer;
      TextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.title_message;
      TextView titleMessage = ViewBindings.findChildViewById(rootView, id);
      if (titleMessage == null) {
        break missingId;
      }

      // The ScrollView cast happens only here, so a root of another type throws ClassCastException
      // only after every id was found.
      return new FragmentWizardSmsAutomaticBinding((ScrollView) rootView, binding_boxSmsCode,
          cancelButton, changeNumber, confirmButton, confirmButtonAutomatic, errorCodeTxt,
          smsInstruction, binding_summaryReg, timer, titleMessage);
    }
    // The message carries the full resource name, such as "com.dranolix.mobile.hub:id/timer".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
