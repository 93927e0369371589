/*
 * Binds the fragment_wizard_multi_tool layout, rooted at a ScrollView, to a holder of nine views.
 * These are three AppCompatButtons, an ImageView, a Guideline, three TextViews and a RecyclerView.
 * inflate builds the tree and passes it to bind, which checks the nine ids in alphabetical order
 * and returns a holder only when all are found. The first missing id breaks out of the labelled
 * block and is named in the thrown exception.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.hub.R;

public final class FragmentWizardMultiToolBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final ImageView deviceImage;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView questionAdd;

  /**
   * Exposed as a bare RecyclerView. The binding sets neither an adapter nor a layout manager, so
   * callers must set both before it shows anything.
   */
  @NonNull
  public final RecyclerView resumeListFirst;

  @NonNull
  public final AppCompatButton secondStepButton;

  @NonNull
  public final TextView titleListFirst;

  @NonNull
  public final TextView titleMessage;

  /**
   * Parameters follow bind's alphabetical lookup order. With three AppCompatButtons and three
   * TextViews among them, swapped arguments of the same type still compile, so the call in bind
   * must match this order exactly.
   */
  private FragmentWizardMultiToolBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton cancelButton, @NonNull AppCompatButton confirmButton,
      @NonNull ImageView deviceImage, @NonNull Guideline guideline,
      @NonNull TextView questionAdd, @NonNull RecyclerView resumeListFirst,
      @NonNull AppCompatButton secondStepButton, @NonNull TextView titleListFirst,
      @NonNull TextView titleMessage) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.deviceImage = deviceImage;
    this.guideline = guideline;
    this.questionAdd = questionAdd;
    this.resumeListFirst = resumeListFirst;
    this.secondStepButton = secondStepButton;
    this.titleListFirst = titleListFirst;
    this.titleMessage = titleMessage;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWizardMultiToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWizardMultiToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root view instead of the parent, while a
    // non-null parent still supplies layout params. Attaching is done explicitly below.
    View root = inflater.inflate(R.layout.fragment_wizard_multi_tool, parent, false);
    // When true, parent must be non-null since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWizardMultiToolBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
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

      id = R.id.device_image;
      ImageView deviceImage = ViewBindings.findChildViewById(rootView, id);
      if (deviceImage == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.question_add;
      TextView questionAdd = ViewBindings.findChildViewById(rootView, id);
      if (questionAdd == null) {
        break missingId;
      }

      id = R.id.resume_list_first;
      RecyclerView resumeListFirst = ViewBindings.findChildViewById(rootView, id);
      if (resumeListFirst == null) {
        break missingId;
      }

      id = R.id.second_step_button;
      AppCompatButton secondStepButton = ViewBindings.findChildViewById(rootView, id);
      if (secondStepButton == null) {
        break missingId;
      }

      id = R.id.title_list_first;
      TextView titleListFirst = ViewBindings.findChildViewById(rootView, id);
      if (titleListFirst == null) {
        break missingId;
      }

      id = R.id.title_message;
      TextView titleMessage = ViewBindings.findChildViewById(rootView, id);
      if (titleMessage == null) {
        break missingId;
      }

      // The cast requires a ScrollView root. It runs only after all nine child lookups succeed, so
      // a wrong root type fails here with a ClassCastException.
      return new FragmentWizardMultiToolBinding((ScrollView) rootView, cancelButton, confirmButton,
          deviceImage, guideline, questionAdd, resumeListFirst, secondStepButton, titleListFirst,
          titleMessage);
    }
    // Only a break gets here, and id holds the failed lookup. If both device_image and
    // title_message are missing, only device_image is named, e.g. as a resource name ending in
    // ":id/device_image", since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
