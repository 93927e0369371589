/*
 * Binds the dialog_searchable_spinner layout, a ConstraintLayout root whose text input, list,
 * title and cancel button callers reach through public fields. inflate builds the tree and hands
 * its root to bind. bind checks all five IDs in order and returns a binding only when every one
 * resolves; otherwise it throws, naming the first absent ID. The binding keeps no state beyond
 * these references.
 */
package com.dranolix.mobile.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.dranolix.mobile.hub.R;

public final class DialogSearchableSpinnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton cancelButtonDialog;

  /**
   * editText and editTextLayout are found under separate IDs, and bind does not check that the
   * field sits inside that layout.
   */
  @NonNull
  public final EditText editText;

  @NonNull
  public final TextInputLayout editTextLayout;

  /**
   * findChildViewById returns a generic type that is assigned here without a written cast, so a
   * view under list_view that is not a RecyclerView fails with ClassCastException at that
   * assignment, not with the missing-ID message.
   */
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView titleSearchCity;

  private DialogSearchableSpinnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton cancelButtonDialog, @NonNull EditText editText,
      @NonNull TextInputLayout editTextLayout, @NonNull RecyclerView listView,
      @NonNull TextView titleSearchCity) {
    this.rootView = rootView;
    this.cancelButtonDialog = cancelButtonDialog;
    this.editText = editText;
    this.editTextLayout = editTextLayout;
    this.listView = listView;
    this.titleSearchCity = titleSearchCity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSearchableSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchableSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the layout's ConstraintLayout, which the cast at
    // the end of bind relies on.
    View root = inflater.inflate(R.layout.dialog_searchable_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSearchableSpinnerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order matters only for the error: with both edit_text and title_search_city absent,
    // edit_text is reported.
    missingId: {
      id = R.id.cancel_button_dialog;
      AppCompatButton cancelButtonDialog = ViewBindings.findChildViewById(rootView, id);
      if (cancelButtonDialog == null) {
        break missingId;
      }

      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.edit_text_layout;
      TextInputLayout editTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (editTextLayout == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.title_search_city;
      TextView titleSearchCity = ViewBindings.findChildViewById(rootView, id);
      if (titleSearchCity == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed, so a root of another type passes the
      // ID checks and then throws ClassCastException.
      return new DialogSearchableSpinnerBinding((ConstraintLayout) rootView, cancelButtonDialog,
          editText, editTextLayout, listView, titleSearchCity);
    }
    // Turns the numeric ID left in id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
