/*
 * Binds the fragment_wizard_summary view tree, exposing as final fields its two buttons, its
 * image, its text entry views, two RecyclerViews with their title views, and a title. Both inflate
 * overloads end in bind, which searches eleven ids in declaration order and throws naming the
 * first one absent. Otherwise it passes all eleven views to the private constructor. An instance
 * therefore always holds non-null views from one tree rooted at a ScrollView.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.dranolix.mobile.hub.R;

public final class FragmentWizardSummaryBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final ImageView deviceImage;

  /**
   * Typed as EditText, so any EditText subclass under this id binds; a view of an unrelated class
   * would fail with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final EditText installationLabel;

  @NonNull
  public final TextView labelLabel;

  /**
   * Found by its own id, separately from installationLabel; bind does not check how the two are
   * nested.
   */
  @NonNull
  public final TextInputLayout labelRegistrationLayout;

  /**
   * Nothing in this class sets an adapter or layout manager on either RecyclerView; the user of
   * the binding must supply them.
   */
  @NonNull
  public final RecyclerView resumeListFirst;

  @NonNull
  public final TextView resumeListFirstTitle;

  @NonNull
  public final RecyclerView resumeListSecond;

  @NonNull
  public final TextView resumeListSecondTitle;

  @NonNull
  public final TextView titleMessage;

  private FragmentWizardSummaryBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton cancelButton, @NonNull AppCompatButton confirmButton,
      @NonNull ImageView deviceImage, @NonNull EditText installationLabel,
      @NonNull TextView labelLabel, @NonNull TextInputLayout labelRegistrationLayout,
      @NonNull RecyclerView resumeListFirst, @NonNull TextView resumeListFirstTitle,
      @NonNull RecyclerView resumeListSecond, @NonNull TextView resumeListSecondTitle,
      @NonNull TextView titleMessage) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.deviceImage = deviceImage;
    this.installationLabel = installationLabel;
    this.labelLabel = labelLabel;
    this.labelRegistrationLayout = labelRegistrationLayout;
    this.resumeListFirst = resumeListFirst;
    this.resumeListFirstTitle = resumeListFirstTitle;
    this.resumeListSecond = resumeListSecond;
    this.resumeListSecondTitle = resumeListSecondTitle;
    this.titleMessage = titleMessage;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWizardSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWizardSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so bind gets the layout root, not parent. When attachToParent is true
    // the view is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_wizard_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ScrollView, but that is checked only by the cast once all eleven lookups
   * pass.
   */
  @NonNull
  public static FragmentWizardSummaryBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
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

      id = R.id.installation_label;
      EditText installationLabel = ViewBindings.findChildViewById(rootView, id);
      if (installationLabel == null) {
        break missingId;
      }

      id = R.id.label_label;
      TextView labelLabel = ViewBindings.findChildViewById(rootView, id);
      if (labelLabel == null) {
        break missingId;
      }

      // Example: if label_registration_layout is absent, the first five lookups succeed and this
      // sixth one breaks out. The exception names label_registration_layout, and the five lookups
      // below are skipped.
      id = R.id.label_registration_layout;
      TextInputLayout labelRegistrationLayout = ViewBindings.findChildViewById(rootView, id);
      if (labelRegistrationLayout == null) {
        break missingId;
      }

      id = R.id.resume_list_first;
      RecyclerView resumeListFirst = ViewBindings.findChildViewById(rootView, id);
      if (resumeListFirst == null) {
        break missingId;
      }

      id = R.id.resume_list_first_title;
      TextView resumeListFirstTitle = ViewBindings.findChildViewById(rootView, id);
      if (resumeListFirstTitle == null) {
        break missingId;
      }

      id = R.id.resume_list_second;
      RecyclerView resumeListSecond = ViewBindings.findChildViewById(rootView, id);
      if (resumeListSecond == null) {
        break missingId;
      }

      id = R.id.resume_list_second_title;
      TextView resumeListSecondTitle = ViewBindings.findChildViewById(rootView, id);
      if (resumeListSecondTitle == null) {
        break missingId;
      }

      id = R.id.title_message;
      TextView titleMessage = ViewBindings.findChildViewById(rootView, id);
      if (titleMessage == null) {
        break missingId;
      }

      // Argument order must follow the constructor's parameters. Neighbours share types, such as
      // the two AppCompatButtons, the two RecyclerViews and several TextViews, so a swap would
      // still compile and bind the wrong widget to a field.
      return new FragmentWizardSummaryBinding((ScrollView) rootView, cancelButton, confirmButton,
          deviceImage, installationLabel, labelLabel, labelRegistrationLayout, resumeListFirst,
          resumeListFirstTitle, resumeListSecond, resumeListSecondTitle, titleMessage);
    }
    // The message names the view by full resource name, for example
    // "com.dranolix.mobile.hub:id/device_image".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown only when a break left the block; a successful bind always returns above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
