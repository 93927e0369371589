/*
 * Typed access to the ticket summary screen: a reply field and its input layout, attachment texts
 * and buttons, a chat area inside a scroll view, a submit button, a title and an included product
 * header. inflate builds fragment_summary_ticket and passes the tree to bind. bind resolves every
 * child in a fixed order and constructs the object only when all are present, so each public field
 * is non-null. The header is wrapped in its own ProductHeaderBinding, so its inner views are
 * reached through supportHeader rather than directly.
 */
package com.dranolix.mobile.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.dranolix.mobile.hub.R;

public final class FragmentSummaryTicketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText answerReplace;

  @NonNull
  public final TextInputLayout answerReplaceLayout;

  @NonNull
  public final TextView attachSummary;

  @NonNull
  public final TextView attachSummaryContent;

  @NonNull
  public final Guideline barrierResolution;

  @NonNull
  public final AppCompatButton cancelAttachButton;

  @NonNull
  public final LinearLayout chatLayout;

  @NonNull
  public final ConstraintLayout layoutSearch;

  @NonNull
  public final ScrollView scrollViewChat;

  @NonNull
  public final AppCompatButton submitAttachButton;

  @NonNull
  public final AppCompatButton submitTicketButton;

  /**
   * Holds a nested binding for the included header, not a view; its root is the view found under
   * support_header.
   */
  @NonNull
  public final ProductHeaderBinding supportHeader;

  @NonNull
  public final TextView title;

  private FragmentSummaryTicketBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText answerReplace, @NonNull TextInputLayout answerReplaceLayout,
      @NonNull TextView attachSummary, @NonNull TextView attachSummaryContent,
      @NonNull Guideline barrierResolution, @NonNull AppCompatButton cancelAttachButton,
      @NonNull LinearLayout chatLayout, @NonNull ConstraintLayout layoutSearch,
      @NonNull ScrollView scrollViewChat, @NonNull AppCompatButton submitAttachButton,
      @NonNull AppCompatButton submitTicketButton, @NonNull ProductHeaderBinding supportHeader,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.answerReplace = answerReplace;
    this.answerReplaceLayout = answerReplaceLayout;
    this.attachSummary = attachSummary;
    this.attachSummaryContent = attachSummaryContent;
    this.barrierResolution = barrierResolution;
    this.cancelAttachButton = cancelAttachButton;
    this.chatLayout = chatLayout;
    this.layoutSearch = layoutSearch;
    this.scrollViewChat = scrollViewChat;
    this.submitAttachButton = submitAttachButton;
    this.submitTicketButton = submitTicketButton;
    this.supportHeader = supportHeader;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSummaryTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSummaryTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here. addView below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_summary_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSummaryTicketBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run in field order, from answer_replace through title. If several views are missing,
    // id holds the first one checked, for example chat_layout rather than title when both are
    // absent.
    missingId: {
      id = R.id.answer_replace;
      EditText answerReplace = ViewBindings.findChildViewById(rootView, id);
      if (answerReplace == null) {
        break missingId;
      }

      id = R.id.answer_replace_layout;
      TextInputLayout answerReplaceLayout = ViewBindings.findChildViewById(rootView, id);
      if (answerReplaceLayout == null) {
        break missingId;
      }

      id = R.id.attach_summary;
      TextView attachSummary = ViewBindings.findChildViewById(rootView, id);
      if (attachSummary == null) {
        break missingId;
      }

      id = R.id.attach_summary_content;
      TextView attachSummaryContent = ViewBindings.findChildViewById(rootView, id);
      if (attachSummaryContent == null) {
        break missingId;
      }

      id = R.id.barrier_resolution;
      Guideline barrierResolution = ViewBindings.findChildViewById(rootView, id);
      if (barrierResolution == null) {
        break missingId;
      }

      id = R.id.cancel_attach_button;
      AppCompatButton cancelAttachButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelAttachButton == null) {
        break missingId;
      }

      id = R.id.chat_layout;
      LinearLayout chatLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatLayout == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by lookup, so layoutSearch is the same object as
      // rootView and getRoot(). id keeps chat_layout's value across this step.
      ConstraintLayout layoutSearch = (ConstraintLayout) rootView;

      id = R.id.scroll_view_chat;
      ScrollView scrollViewChat = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewChat == null) {
        break missingId;
      }

      id = R.id.submit_attach_button;
      AppCompatButton submitAttachButton = ViewBindings.findChildViewById(rootView, id);
      if (submitAttachButton == null) {
        break missingId;
      }

      id = R.id.submit_ticket_button;
      AppCompatButton submitTicketButton = ViewBindings.findChildViewById(rootView, id);
      if (submitTicketButton == null) {
        break missingId;
      }

      id = R.id.support_header;
      // Looked up as a plain View because only its presence is checked here; the typed children
      // are resolved by ProductHeaderBinding.bind next.
      View supportHeader = ViewBindings.findChildViewById(rootView, id);
      if (supportHeader == null) {
        break missingId;
      }
      // Any exception from ProductHeaderBinding.bind propagates straight out of this method, not
      // through the message below. At that point title has not yet been checked.
      ProductHeaderBinding binding_supportHeader = ProductHeaderBinding.bind(supportHeader);

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The header argument is the nested binding, not the raw view found above, which matches the
      // supportHeader field's type.
      return new FragmentSummaryTicketBinding((ConstraintLayout) rootView, answerReplace,
          answerReplaceLayout, attachSummary, attachSummaryContent, barrierResolution,
          cancelAttachButton, chatLayout, layoutSearch, scrollViewChat, submitAttachButton,
          submitTicketButton, binding_supportHeader, title);
    }
    // The exception reports the resource name of id, such as one ending in
    // id/submit_ticket_button. Views after that one in the order were never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
