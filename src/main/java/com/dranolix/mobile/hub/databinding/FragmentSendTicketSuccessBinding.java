/*
 * Gives typed access to the ticket-sent screen: the root ConstraintLayout, an image, a finish
 * button and a result text. inflate builds the tree from fragment_send_ticket_success and calls
 * bind. bind looks up the three child views in a fixed order and only constructs the object once
 * all are found, so the public fields are never null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.hub.R;

public final class FragmentSendTicketSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView endImage;

  @NonNull
  public final AppCompatButton finishButton;

  @NonNull
  public final TextView resultMessage;

  private FragmentSendTicketSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView endImage, @NonNull AppCompatButton finishButton,
      @NonNull TextView resultMessage) {
    this.rootView = rootView;
    this.endImage = endImage;
    this.finishButton = finishButton;
    this.resultMessage = resultMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSendTicketSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSendTicketSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. A true attachToParent needs a non-null parent,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_send_ticket_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSendTicketSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run endImage, finish_button, result_message. If both finish_button and
    // result_message are missing, id still holds finish_button when the break fires, so only that
    // name appears in the exception.
    missingId: {
      id = R.id.endImage;
      ImageView endImage = ViewBindings.findChildViewById(rootView, id);
      if (endImage == null) {
        break missingId;
      }

      id = R.id.finish_button;
      AppCompatButton finishButton = ViewBindings.findChildViewById(rootView, id);
      if (finishButton == null) {
        break missingId;
      }

      id = R.id.result_message;
      TextView resultMessage = ViewBindings.findChildViewById(rootView, id);
      if (resultMessage == null) {
        break missingId;
      }

      return new FragmentSendTicketSuccessBinding((ConstraintLayout) rootView, endImage,
          finishButton, resultMessage);
    }
    // getResourceName turns the numeric id into its package:type/entry form, such as one ending in
    // id/result_message, and that text is what the message shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
