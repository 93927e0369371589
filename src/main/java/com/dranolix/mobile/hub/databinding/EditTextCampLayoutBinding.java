/*
 * Binds the edit_text_camp_layout tree, a ConstraintLayout root with one EditText and one
 * TextInputLayout, both required. inflate builds the tree and bind resolves the two IDs, throwing
 * NullPointerException that names the first one absent.
 */
package com.dranolix.mobile.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.dranolix.mobile.hub.R;

public final class EditTextCampLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editTextField;

  @NonNull
  public final TextInputLayout editTextLayout;

  /**
   * Private, so instances come only from bind, which has already found every reference.
   */
  private EditTextCampLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editTextField, @NonNull TextInputLayout editTextLayout) {
    this.rootView = rootView;
    this.editTextField = editTextField;
    this.editTextLayout = editTextLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditTextCampLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, getRoot() is detached and the caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditTextCampLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that bind receives this layout's root and not the parent.
    View root = inflater.inflate(R.layout.edit_text_camp_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditTextCampLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // edit_text_field is checked before edit_text_layout, so if both are missing the message
      // names edit_text_field.
      id = R.id.edit_text_field;
      EditText editTextField = ViewBindings.findChildViewById(rootView, id);
      if (editTextField == null) {
        break missingId;
      }

      id = R.id.edit_text_layout;
      TextInputLayout editTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (editTextLayout == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups, so a root of another type passes the ID
      // checks and then fails with ClassCastException.
      return new EditTextCampLayoutBinding((ConstraintLayout) rootView, editTextField,
          editTextLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
