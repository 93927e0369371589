/*
 * Binds the layout for a sent chat entry, shaped like the received entry except that its guideline
 * has id barrier_question and its root is exposed as chatLayoutSent. inflate builds
 * chat_sent_layout and calls bind. bind checks the guideline, casts the root to ConstraintLayout,
 * then finds date_open and problem_summary. It throws a NullPointerException naming the first
 * missing id.
 */
package com.dranolix.mobile.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.hub.R;

public final class ChatSentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline barrierQuestion;

  /**
   * Same object as the root returned by getRoot, set by a cast rather than a lookup.
   */
  @NonNull
  public final ConstraintLayout chatLayoutSent;

  @NonNull
  public final TextView dateOpen;

  @NonNull
  public final TextView problemSummary;

  private ChatSentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline barrierQuestion, @NonNull ConstraintLayout chatLayoutSent,
      @NonNull TextView dateOpen, @NonNull TextView problemSummary) {
    this.rootView = rootView;
    this.barrierQuestion = barrierQuestion;
    this.chatLayoutSent = chatLayoutSent;
    this.dateOpen = dateOpen;
    this.problemSummary = problemSummary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatSentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, leaving the root detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatSentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_sent_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatSentLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.barrier_question;
      Guideline barrierQuestion = ViewBindings.findChildViewById(rootView, id);
      if (barrierQuestion == null) {
        break missingId;
      }

      // Placed after the guideline check, so the root's type is only tested once barrier_question
      // has been found.
      ConstraintLayout chatLayoutSent = (ConstraintLayout) rootView;

      id = R.id.date_open;
      TextView dateOpen = ViewBindings.findChildViewById(rootView, id);
      if (dateOpen == null) {
        break missingId;
      }

      id = R.id.problem_summary;
      TextView problemSummary = ViewBindings.findChildViewById(rootView, id);
      if (problemSummary == null) {
        break missingId;
      }

      return new ChatSentLayoutBinding((ConstraintLayout) rootView, barrierQuestion, chatLayoutSent,
          dateOpen, problemSummary);
    }
    // For a view lacking date_open, barrier_question passes, id stays R.id.date_open, and the
    // message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
