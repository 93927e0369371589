/*
 * Binds the sms_mail_confirmation layout, holding its ConstraintLayout root plus two ImageViews
 * and two TextViews. Inflation and binding run as one chain: inflate produces the view tree, bind
 * resolves the four ids in order, and the private constructor stores them, so the fields are set
 * once and never change.
 */
package com.dranolix.mobile.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.hub.R;

public final class SmsMailConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mailCheckedImg;

  @NonNull
  public final TextView mailConfirm;

  @NonNull
  public final ImageView smsCheckedImg;

  @NonNull
  public final TextView verifySms;

  /**
   * Parameter order matches the order bind resolves the views: mail image, mail text, SMS image,
   * SMS text.
   */
  private SmsMailConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mailCheckedImg, @NonNull TextView mailConfirm,
      @NonNull ImageView smsCheckedImg, @NonNull TextView verifySms) {
    this.rootView = rootView;
    this.mailCheckedImg = mailCheckedImg;
    this.mailConfirm = mailConfirm;
    this.smsCheckedImg = smsCheckedImg;
    this.verifySms = verifySms;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmsMailConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmsMailConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent shape the root's layout params while
    // still returning the inflated root itself.
    View root = inflater.inflate(R.layout.sms_mail_confirmation, parent, false);
    // Attachment happens here instead of in inflate, and it requires parent to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmsMailConfirmationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      // If this ImageView is missing, id already names it, so the thrown message cites
      // mail_checked_img without any further lookups.
      id = R.id.mail_checked_img;
      ImageView mailCheckedImg = ViewBindings.findChildViewById(rootView, id);
      if (mailCheckedImg == null) {
        break missingId;
      }

      id = R.id.mail_confirm;
      TextView mailConfirm = ViewBindings.findChildViewById(rootView, id);
      if (mailConfirm == null) {
        break missingId;
      }

      id = R.id.sms_checked_img;
      ImageView smsCheckedImg = ViewBindings.findChildViewById(rootView, id);
      if (smsCheckedImg == null) {
        break missingId;
      }

      id = R.id.verify_sms;
      TextView verifySms = ViewBindings.findChildViewById(rootView, id);
      if (verifySms == null) {
        break missingId;
      }

      // Only reached when all four views exist; a root that is not a ConstraintLayout fails this
      // cast with ClassCastException.
      return new SmsMailConfirmationBinding((ConstraintLayout) rootView, mailCheckedImg,
          mailConfirm, smsCheckedImg, verifySms);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
