/*
 * Binds the fragment_wizard_end layout, rooted at a ScrollView, to a holder of six child views
 * plus a nested BoxSmsCodeConfirmBinding. inflate builds the view tree and hands it to bind, which
 * checks the seven ids in turn and builds the holder only when every one is found. A missing id
 * ends the labelled block early, and the method throws an exception naming that id. All fields are
 * final and are set once in the private constructor.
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

public final class FragmentWizardEndBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Wraps the box_confirm_code subtree in its own binding type instead of exposing the raw view,
   * so callers reach its children through that object.
   */
  @NonNull
  public final BoxSmsCodeConfirmBinding boxConfirmCode;

  @NonNull
  public final TextView codeToConsole;

  @NonNull
  public final ImageView endImage;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final AppCompatButton finishButton;

  @NonNull
  public final AppCompatButton restartButton;

  @NonNull
  public final TextView resultMessage;

  private FragmentWizardEndBinding(@NonNull ScrollView rootView,
      @NonNull BoxSmsCodeConfirmBinding boxConfirmCode, @NonNull TextView codeToConsole,
      @NonNull ImageView endImage, @NonNull TextView errorMessage,
      @NonNull AppCompatButton finishButton, @NonNull AppCompatButton restartButton,
      @NonNull TextView resultMessage) {
    this.rootView = rootView;
    this.boxConfirmCode = boxConfirmCode;
    this.codeToConsole = codeToConsole;
    this.endImage = endImage;
    this.errorMessage = errorMessage;
    this.finishButton = finishButton;
    this.restartButton = restartButton;
    this.resultMessage = resultMessage;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWizardEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWizardEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the new layout root instead of the parent, while a
    // non-null parent still provides layout params. Attaching, if requested, happens on the next
    // lines.
    View root = inflater.inflate(R.layout.fragment_wizard_end, parent, false);
    // When this is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWizardEndBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.box_confirm_code;
      View boxConfirmCode = ViewBindings.findChildViewById(rootView, id);
      if (boxConfirmCode == null) {
        break missingId;
      }
      // The nested bind runs on the found subtree before any of the remaining ids here are
      // checked. Anything it throws propagates straight out of this method, and the labelled block
      // never sees it.
      BoxSmsCodeConfirmBinding binding_boxConfirmCode = BoxSmsCodeConfirmBinding.bind(boxConfirmCode);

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

      return new FragmentWizardEndBinding((ScrollView) rootView, binding_boxConfirmCode,
          codeToConsole, endImage, errorMessage, finishButton, restartButton, resultMessage);
    }
    // Reached only through a break, so id still holds the lookup that failed and the message names
    // the first missing view in check order. For example, a missing endImage gives "Missing
    // required view with ID: " followed by a name ending in ":id/endImage".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
