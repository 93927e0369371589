/*
 * Wraps the views of the fragment_wizard_tool_start layout in one object, with a typed, non-null
 * field for each required child. Both inflate overloads build the view tree and pass it to bind.
 * bind finds each child by id and stops at the first one that is absent; if all are found, it
 * hands them to the private constructor, so bind is the only way to get an instance. The fields
 * are final and set once, and getRoot returns the same ConstraintLayout that bind received.
 */
package com.dranolix.mobile.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.hub.R;

public final class FragmentWizardToolStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final TextView firstInstruction;

  /**
   * A Guideline is an invisible positioning helper of ConstraintLayout, yet bind still requires
   * it, so a layout without this id fails just like one missing a visible view.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView helpImage;

  @NonNull
  public final TextView titleMessage;

  private FragmentWizardToolStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton cancelButton, @NonNull AppCompatButton confirmButton,
      @NonNull TextView firstInstruction, @NonNull Guideline guideline,
      @NonNull ImageView helpImage, @NonNull TextView titleMessage) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.firstInstruction = firstInstruction;
    this.guideline = guideline;
    this.helpImage = helpImage;
    this.titleMessage = titleMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWizardToolStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWizardToolStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for that parent while still
    // returning the layout's own root, which is then attached by hand. attachToParent true with a
    // null parent throws from addView.
    View root = inflater.inflate(R.layout.fragment_wizard_tool_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWizardToolStartBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each lookup breaks out of this block on null, so control that reaches the lines after the
    // block always means id names the first absent view, checked in alphabetical id order; later
    // ids are not searched.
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

      id = R.id.first_instruction;
      TextView firstInstruction = ViewBindings.findChildViewById(rootView, id);
      if (firstInstruction == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.help_image;
      ImageView helpImage = ViewBindings.findChildViewById(rootView, id);
      if (helpImage == null) {
        break missingId;
      }

      id = R.id.title_message;
      TextView titleMessage = ViewBindings.findChildViewById(rootView, id);
      if (titleMessage == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after every child was found.
      return new FragmentWizardToolStartBinding((ConstraintLayout) rootView, cancelButton,
          confirmButton, firstInstruction, guideline, helpImage, titleMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, with confirm_button absent, id still holds R.id.confirm_button and the message
    // ends with its resource name in package:id/confirm_button form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
