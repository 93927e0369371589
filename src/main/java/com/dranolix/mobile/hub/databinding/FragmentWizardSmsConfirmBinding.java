/*
 * Binds the fragment_wizard_sms_confirm view tree: six views directly, and box_sms_code wrapped in
 * a BoxSmsCodeConfirmBinding. Both inflate overloads end in bind, which checks the seven ids in a
 * fixed order, builds the nested binding as soon as its container appears, and throws on the first
 * absent id. Only bind reaches the private constructor, so no field is ever null.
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

public final class FragmentWizardSmsConfirmBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final BoxSmsCodeConfirmBinding boxSmsCode;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final TextView changeNumber;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final TextView errorCodeTxt;

  @NonNull
  public final TextView smsInstruction;

  @NonNull
  public final TextView titleMessage;

  /**
   * Stores the arguments without checks, trusting bind; it takes the nested binding, not the
   * box_sms_code view.
   */
  private FragmentWizardSmsConfirmBinding(@NonNull ScrollView rootView,
      @NonNull BoxSmsCodeConfirmBinding boxSmsCode, @NonNull AppCompatButton cancelButton,
      @NonNull TextView changeNumber, @NonNull AppCompatButton confirmButton,
      @NonNull TextView errorCodeTxt, @NonNull TextView smsInstruction,
      @NonNull TextView titleMessage) {
    this.rootView = rootView;
    this.boxSmsCode = boxSmsCode;
    this.cancelButton = cancelButton;
    this.changeNumber = changeNumber;
    this.confirmButton = confirmButton;
    this.errorCodeTxt = errorCodeTxt;
    this.smsInstruction = smsInstruction;
    this.titleMessage = titleMessage;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWizardSmsConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWizardSmsConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root, which bind casts to ScrollView.
    // Adding to parent happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_wizard_sms_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWizardSmsConfirmBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.box_sms_code;
      View boxSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (boxSmsCode == null) {
        break missingId;
      }
      // Built before any later id is checked; if a later lookup fails, this nested binding is
      // discarded and only the exception leaves bind.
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

      id = R.id.title_message;
      TextView titleMessage = ViewBindings.findChildViewById(rootView, id);
      if (titleMessage == null) {
        break missingId;
      }

      // Example: with change_number absent, the block exits at the third check and this line is
      // never reached. With all seven found, the constructor gets the nested binding in place of
      // the raw view.
      return new FragmentWizardSmsConfirmBinding((ScrollView) rootView, binding_boxSmsCode,
          cancelButton, changeNumber, confirmButton, errorCodeTxt, smsInstruction, titleMessage);
    }
    // Runs only after a break, since the success path returns inside the block; id still holds the
    // last value assigned, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
