/*
 * Binds the remember_notice_dialog layout, a FrameLayout holding a single CheckBox. bind looks up
 * that check box by ID and either returns a binding with both references or throws naming the
 * missing ID.
 */
package com.dranolix.mobile.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.hub.R;

public final class RememberNoticeDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by R.id.rememberNotice; only the view is exposed, and its checked state is neither read
   * nor stored here.
   */
  @NonNull
  public final CheckBox rememberNotice;

  private RememberNoticeDialogBinding(@NonNull FrameLayout rootView,
      @NonNull CheckBox rememberNotice) {
    this.rootView = rootView;
    this.rememberNotice = rememberNotice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RememberNoticeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RememberNoticeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.remember_notice_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RememberNoticeDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // With only one lookup, the missing-ID path can only ever report rememberNotice.
      id = R.id.rememberNotice;
      CheckBox rememberNotice = ViewBindings.findChildViewById(rootView, id);
      if (rememberNotice == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with ClassCastException even when the
      // check box is present.
      return new RememberNoticeDialogBinding((FrameLayout) rootView, rememberNotice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
