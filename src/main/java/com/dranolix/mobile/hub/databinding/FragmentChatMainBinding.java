/*
 * Binds the fragment_chat_main layout, a ConstraintLayout root with a TextView and a WebView
 * exposed as public fields. inflate creates the tree and passes its root to bind, which finds both
 * children by ID. It returns the binding only if both exist and otherwise throws
 * NullPointerException with the first missing ID's resource name.
 */
package com.dranolix.mobile.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.hub.R;

public final class FragmentChatMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyResult;

  /**
   * Only looked up here; the binding applies no WebView settings or clients, so callers configure
   * it before loading content.
   */
  @NonNull
  public final WebView webViewEvents;

  private FragmentChatMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyResult, @NonNull WebView webViewEvents) {
    this.rootView = rootView;
    this.emptyResult = emptyResult;
    this.webViewEvents = webViewEvents;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent, which the caller must add to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout's root, and bind casts that root to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_chat_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // These ID entries are camelCase, so an error names emptyResult or webViewEvents exactly as
      // written, with emptyResult reported first when both are missing.
      id = R.id.emptyResult;
      TextView emptyResult = ViewBindings.findChildViewById(rootView, id);
      if (emptyResult == null) {
        break missingId;
      }

      id = R.id.webViewEvents;
      WebView webViewEvents = ViewBindings.findChildViewById(rootView, id);
      if (webViewEvents == null) {
        break missingId;
      }

      // A root of another type reaches this cast only after both lookups succeed, and then throws
      // ClassCastException.
      return new FragmentChatMainBinding((ConstraintLayout) rootView, emptyResult, webViewEvents);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
