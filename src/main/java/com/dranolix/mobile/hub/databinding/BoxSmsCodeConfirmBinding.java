/*
 * Binds the box_sms_code_confirm layout to final typed fields: a ConstraintLayout root with eight
 * CodeEditText fields. The inflate overloads create the tree and hand it to bind, which looks up
 * the eight fields by id from 1 to 8. The binding is built only when every field is found. A
 * missing field aborts the lookup at that point, and bind throws a NullPointerException naming its
 * resource id.
 */
package com.dranolix.mobile.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.hub.R;
import com.dranolix.mobile.hub.gui.user.wizard.stepfragment.CodeEditText;

public final class BoxSmsCodeConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * CodeEditText is a custom view type. The layout's views with these ids must be of that class or
   * a subclass for bind to succeed.
   */
  @NonNull
  public final CodeEditText smsCodeText1;

  @NonNull
  public final CodeEditText smsCodeText2;

  @NonNull
  public final CodeEditText smsCodeText3;

  @NonNull
  public final CodeEditText smsCodeText4;

  @NonNull
  public final CodeEditText smsCodeText5;

  @NonNull
  public final CodeEditText smsCodeText6;

  @NonNull
  public final CodeEditText smsCodeText7;

  @NonNull
  public final CodeEditText smsCodeText8;

  private BoxSmsCodeConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull CodeEditText smsCodeText1, @NonNull CodeEditText smsCodeText2,
      @NonNull CodeEditText smsCodeText3, @NonNull CodeEditText smsCodeText4,
      @NonNull CodeEditText smsCodeText5, @NonNull CodeEditText smsCodeText6,
      @NonNull CodeEditText smsCodeText7, @NonNull CodeEditText smsCodeText8) {
    this.rootView = rootView;
    this.smsCodeText1 = smsCodeText1;
    this.smsCodeText2 = smsCodeText2;
    this.smsCodeText3 = smsCodeText3;
    this.smsCodeText4 = smsCodeText4;
    this.smsCodeText5 = smsCodeText5;
    this.smsCodeText6 = smsCodeText6;
    this.smsCodeText7 = smsCodeText7;
    this.smsCodeText8 = smsCodeText8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoxSmsCodeConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoxSmsCodeConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the inflated root because it is told not to attach, and parent only
    // supplies layout params. addView attaches it on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.box_sms_code_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoxSmsCodeConfirmBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; it is named in the error if that view is missing.
    int id;
    // With eight lookups, a missing smsCodeText_8 is detected only after the first seven succeed.
    // The error then names smsCodeText_8, and none of the found views are kept.
    missingId: {
      id = R.id.smsCodeText_1;
      // findChildViewById is generic, so assigning its result to CodeEditText is checked at
      // runtime. A view of another class under this id throws ClassCastException rather than the
      // missing-view error.
      CodeEditText smsCodeText1 = ViewBindings.findChildViewById(rootView, id);
      if (smsCodeText1 == null) {
        break missingId;
      }

      id = R.id.smsCodeText_2;
      CodeEditText smsCodeText2 = ViewBindings.findChildViewById(rootView, id);
      if (smsCodeText2 == null) {
        break missingId;
      }

      id = R.id.smsCodeText_3;
      CodeEditText smsCodeText3 = ViewBindings.findChildViewById(rootView, id);
      if (smsCodeText3 == null) {
        break missingId;
      }

      id = R.id.smsCodeText_4;
      CodeEditText smsCodeText4 = ViewBindings.findChildViewById(rootView, id);
      if (smsCodeText4 == null) {
        break missingId;
      }

      id = R.id.smsCodeText_5;
      CodeEditText smsCodeText5 = ViewBindings.findChildViewById(rootView, id);
      if (smsCodeText5 == null) {
        break missingId;
      }

      id = R.id.smsCodeText_6;
      CodeEditText smsCodeText6 = ViewBindings.findChildViewById(rootView, id);
      if (smsCodeText6 == null) {
        break missingId;
      }

      id = R.id.smsCodeText_7;
      CodeEditText smsCodeText7 = ViewBindings.findChildViewById(rootView, id);
      if (smsCodeText7 == null) {
        break missingId;
      }

      id = R.id.smsCodeText_8;
      CodeEditText smsCodeText8 = ViewBindings.findChildViewById(rootView, id);
      if (smsCodeText8 == null) {
        break missingId;
      }

      return new BoxSmsCodeConfirmBinding((ConstraintLayout) rootView, smsCodeText1, smsCodeText2,
          smsCodeText3, smsCodeText4, smsCodeText5, smsCodeText6, smsCodeText7, smsCodeText8);
    }
    // getResourceName yields the full name, for example package:id/smsCodeText_3, which concat
    // appends to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
