/*
 * Binds the fragment_wizard_end_tool layout, rooted at a ScrollView, to a holder of seven child
 * views plus a nested BoxActivationPinBinding. Callers either inflate through inflate, which
 * finishes in bind, or call bind on an existing tree. bind checks the eight ids in a fixed order
 * and constructs the holder only when all are present. Otherwise it breaks out of the labelled
 * block and throws, naming the first id it could not find. The holder keeps only final references
 * and adds no behaviour of its own.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.hub.R;

public final class FragmentWizardEndToolBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Uses the id box_confirm_code but is bound as BoxActivationPinBinding, so callers get that
   * type's fields rather than those of the SMS-code box.
   */
  @NonNull
  public final BoxActivationPinBinding boxConfirmCode;

  @NonNull
  public final TextView codeToConsole;

  @NonNull
  public final ImageView endImage;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final AppCompatButton finishButton;

  /**
   * Guideline is a ConstraintLayout helper view. It is found and held like any other child, and
   * the holder adds nothing for positioning.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatButton restartButton;

  @NonNull
  public final TextView resultMessage;

  private FragmentWizardEndToolBinding(@NonNull ScrollView rootView,
      @NonNull BoxActivationPinBinding boxConfirmCode, @NonNull TextView codeToConsole,
      @NonNull ImageView endImage, @NonNull TextView errorMessage,
      @NonNull AppCompatButton finishButton, @NonNull Guideline guideline,
      @NonNull AppCompatButton restartButton, @NonNull TextView resultMessage) {
    this.rootView = rootView;
    this.boxConfirmCode = boxConfirmCode;
    this.codeToConsole = codeToConsole;
    this.endImage = endImage;
    this.errorMessage = errorMessage;
    this.finishButton = finishButton;
    this.guideline = guideline;
    this.restartButton = restartButton;
    this.resultMessage = resultMessage;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWizardEndToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWizardEndToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root view instead of the parent, while a
    // non-null parent still supplies layout params. Attaching is done by hand below, and then only
    // when parent is non-null.
    View root = inflater.inflate(R.layout.fragment_wizard_end_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWizardEndToolBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.box_confirm_code;
      View boxConfirmCode = ViewBindings.findChildViewById(rootView, id);
      if (boxConfirmCode == null) {
        break missingId;
      }
      // The nested bind runs its own lookups on the included subtree before the later ids here are
      // checked. Anything it throws is not caught by the labelled block.
      BoxActivationPinBinding binding_boxConfirmCode = BoxActivationPinBinding.bind(boxConfirmCode);

      id = R.id.code_to_console;
      TextView codeToConsole = ViewBindings.findChildViewById(rootView, id);
      if (codeToConsole == null) {
        break missingId;
      }

      id = R.id.endImage;
      ImageView endImage = ViewBindings.findChildViewById(rootView, id);
      if (endImage == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.finish_button;
      AppCompatButton finishButton = ViewBindings.findChildViewById(rootView, id);
      if (finishButton == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.restart_button;
      AppCompatButton restartButton = ViewBindings.findChildViewById(rootView, id);
      if (restartButton == null) {
        break missingId;
      }

      id = R.id.result_message;
      TextView resultMessage = ViewBindings.findChildViewById(rootView, id);
      if (resultMessage == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order, with guideline between
      // finishButton and restartButton. The two AppCompatButtons and two TextViews could be
      // swapped and still compile.
      return new FragmentWizardEndToolBinding((ScrollView) rootView, binding_boxConfirmCode,
          codeToConsole, endImage, errorMessage, finishButton, guideline, restartButton,
          resultMessage);
    }
    // Only a break reaches here, and id holds the lookup that failed. For instance, a missing
    // guideline yields "Missing required view with ID: " plus a resource name ending in
    // ":id/guideline".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
