/*
 * Binds the layout for a received chat entry: a ConstraintLayout root holding a guideline and two
 * text views, one for a date and one for a problem summary. inflate builds chat_recived_layout and
 * hands the root to bind. bind checks barrier_resolution, casts the root, then looks up date_open
 * and problem_summary. It throws a NullPointerException that names the first missing id.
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

public final class ChatRecivedLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline barrierResolution;

  /**
   * The root itself, as cast in bind; it is not searched for by id.
   */
  @NonNull
  public final ConstraintLayout chatLayoutRecived;

  @NonNull
  public final TextView dateOpen;

  @NonNull
  public final TextView problemSummary;

  private ChatRecivedLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline barrierResolution, @NonNull ConstraintLayout chatLayoutRecived,
      @NonNull TextView dateOpen, @NonNull TextView problemSummary) {
    this.rootView = rootView;
    this.barrierResolution = barrierResolution;
    this.chatLayoutRecived = chatLayoutRecived;
    this.dateOpen = dateOpen;
    this.problemSummary = problemSummary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRecivedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRecivedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; parent only lends layout params, and attachment happens through addView
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.chat_recived_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRecivedLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.barrier_resolution;
      Guideline barrierResolution = ViewBindings.findChildViewById(rootView, id);
      if (barrierResolution == null) {
        break missingId;
      }

      // Comes after the barrier_resolution lookup, so a missing guideline is reported before the
      // root's type is tested; with the guideline present, a root that is not a ConstraintLayout
      // throws ClassCastException here.
      ConstraintLayout chatLayoutRecived = (ConstraintLayout) rootView;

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

      return new ChatRecivedLayoutBinding((ConstraintLayout) rootView, barrierResolution,
          chatLayoutRecived, dateOpen, problemSummary);
    }
    // id is whichever of barrier_resolution, date_open or problem_summary was tried last, that is,
    // the one found to be null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
