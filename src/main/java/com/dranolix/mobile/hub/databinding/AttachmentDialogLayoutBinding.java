/*
 * Exposes the attachment_dialog_layout views as typed fields: a CardView root with four buttons.
 * The inflate overloads build the tree and call bind, which finds each button by id. bind stops at
 * the first missing button and throws with its resource name; otherwise it constructs the binding.
 */
package com.dranolix.mobile.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.hub.R;

public final class AttachmentDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button cameraButton;

  /**
   * Refers to the same CardView as rootView; it is the layout's root, not a child found by id.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final Button fileButton;

  @NonNull
  public final Button galleryButton;

  @NonNull
  public final Button videocameraButton;

  private AttachmentDialogLayoutBinding(@NonNull CardView rootView, @NonNull Button cameraButton,
      @NonNull CardView cardView, @NonNull Button fileButton, @NonNull Button galleryButton,
      @NonNull Button videocameraButton) {
    this.rootView = rootView;
    this.cameraButton = cameraButton;
    this.cardView = cardView;
    this.fileButton = fileButton;
    this.galleryButton = galleryButton;
    this.videocameraButton = videocameraButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachmentDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttachmentDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root, while parent still
    // supplies layout params. Attaching is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.attachment_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachmentDialogLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; it is named in the error if that view is missing.
    int id;
    missingId: {
      id = R.id.camera_button;
      Button cameraButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraButton == null) {
        break missingId;
      }

      // No lookup here: the root is cast directly. A root of another type throws
      // ClassCastException rather than the missing-view error, and id keeps the camera_button
      // value.
      CardView cardView = (CardView) rootView;

      id = R.id.file_button;
      Button fileButton = ViewBindings.findChildViewById(rootView, id);
      if (fileButton == null) {
        break missingId;
      }

      id = R.id.gallery_button;
      Button galleryButton = ViewBindings.findChildViewById(rootView, id);
      if (galleryButton == null) {
        break missingId;
      }

      id = R.id.videocamera_button;
      Button videocameraButton = ViewBindings.findChildViewById(rootView, id);
      if (videocameraButton == null) {
        break missingId;
      }

      return new AttachmentDialogLayoutBinding((CardView) rootView, cameraButton, cardView,
          fileButton, galleryButton, videocameraButton);
    }
    // getResourceName turns the numeric id into its package:type/entry name; for example, a
    // missing gallery_button yields a message ending in id/gallery_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
