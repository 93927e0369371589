/*
 * Binds the video_player_fragment layout, giving typed access to its back-arrow image and its
 * YouTube player view. inflate creates the layout and delegates to bind. bind can also attach to a
 * root created by other means. Both views must exist and the root must be a ConstraintLayout, or
 * no binding is returned.
 */
package com.dranolix.mobile.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.youtube.player.YouTubePlayerView;
import com.dranolix.mobile.hub.R;

public final class VideoPlayerFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backArrowYT;

  @NonNull
  public final YouTubePlayerView player;

  private VideoPlayerFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backArrowYT, @NonNull YouTubePlayerView player) {
    this.rootView = rootView;
    this.backArrowYT = backArrowYT;
    this.player = player;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated without a container, so it is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation, so the root view comes back directly.
    // Attachment, when requested, happens on the next line and fails if parent is null.
    View root = inflater.inflate(R.layout.video_player_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayerFragmentBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the resource that was not found.
    int id;
    // The block holds the two lookups. The first null result breaks out with id left on the view
    // that was missing.
    missingId: {
      id = R.id.backArrowYT;
      AppCompatImageView backArrowYT = ViewBindings.findChildViewById(rootView, id);
      if (backArrowYT == null) {
        break missingId;
      }

      id = R.id.player;
      YouTubePlayerView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      // Construction happens only after backArrowYT and player are both found. The
      // ConstraintLayout cast covers the root.
      return new VideoPlayerFragmentBinding((ConstraintLayout) rootView, backArrowYT, player);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
