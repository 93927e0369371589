/*
 * Binds the edit_text_phone_camp_layout tree, which is looked up under the same two child IDs as
 * the other text-field binding: an EditText and the TextInputLayout. inflate builds the tree and
 * bind resolves both IDs, throwing NullPointerException with the first absent one.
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

public final class EditTextPhoneCampLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editTextField;

  @NonNull
  public final TextInputLayout editTextLayout;

  /**
   * Reachable only through bind, so both fields are always set from successful lookups.
   */
  private EditTextPhoneCampLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static EditTextPhoneCampLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root; attaching it to a container is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditTextPhoneCampLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses this file's own layout resource. Attach is false so the returned view is that layout's
    // root, which bind needs.
    View root = inflater.inflate(R.layout.edit_text_phone_camp_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditTextPhoneCampLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.edit_text_field;
      // Because id is set before each search, the break exits with the ID that failed, here
      // edit_text_field if it is absent.
      EditText editTextField = ViewBindings.findChildViewById(rootView, id);
      if (editTextField == null) {
        break missingId;
      }

      id = R.id.edit_text_layout;
      TextInputLayout editTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (editTextLayout == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout reaches this cast only after both IDs are found, and
      // then throws ClassCastException.
      return new EditTextPhoneCampLayoutBinding((ConstraintLayout) rootView, editTextField,
          editTextLayout);
    }
    // Reports the entry name, such as :id/edit_text_layout after the package, not the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
