/*
 * Binds the layout_dialog_eula layout, a ScrollView containing a text view and an OK button. bind
 * finds those two children by ID and takes the scroll view straight from the root, so scrollHtml
 * and getRoot return the same object.
 */
package com.dranolix.mobile.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.hub.R;

public final class LayoutDialogEulaBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView codeFromHtml;

  @NonNull
  public final AppCompatButton okButton;

  @NonNull
  public final ScrollView scrollHtml;

  private LayoutDialogEulaBinding(@NonNull ScrollView rootView, @NonNull TextView codeFromHtml,
      @NonNull AppCompatButton okButton, @NonNull ScrollView scrollHtml) {
    this.rootView = rootView;
    this.codeFromHtml = codeFromHtml;
    this.okButton = okButton;
    this.scrollHtml = scrollHtml;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogEulaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent; the root, not the parent, is passed to bind
   * because the inflate call itself never attaches.
   */
  @NonNull
  public static LayoutDialogEulaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_dialog_eula, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogEulaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Only code_from_html and ok_button are looked up; the root is never searched for, so it
      // cannot be reported as missing.
      id = R.id.code_from_html;
      TextView codeFromHtml = ViewBindings.findChildViewById(rootView, id);
      if (codeFromHtml == null) {
        break missingId;
      }

      id = R.id.ok_button;
      AppCompatButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // Cast after the child lookups: a root that is not a ScrollView throws ClassCastException
      // here rather than the missing-view exception.
      ScrollView scrollHtml = (ScrollView) rootView;

      return new LayoutDialogEulaBinding((ScrollView) rootView, codeFromHtml, okButton, scrollHtml);
    }
    // id still holds whichever of the two IDs failed; for a missing ok_button the message ends
    // with id/ok_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
