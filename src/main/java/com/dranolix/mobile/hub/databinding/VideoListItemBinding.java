/*
 * Binds a video list row, the video_list_item layout, exposing its YouTube thumbnail and two text
 * views as typed fields. Callers either inflate the row through inflate, typically against a
 * list's parent, or bind an existing row view. bind requires all three child views and a
 * LinearLayout root. When a child is absent, it throws an exception naming the first missing id.
 */
package com.dranolix.mobile.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.youtube.player.YouTubeThumbnailView;
import com.dranolix.mobile.hub.R;

public final class VideoListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final YouTubeThumbnailView thumbnail;

  @NonNull
  public final TextView videoContent;

  @NonNull
  public final TextView videoTitle;

  private VideoListItemBinding(@NonNull LinearLayout rootView,
      @NonNull YouTubeThumbnailView thumbnail, @NonNull TextView videoContent,
      @NonNull TextView videoTitle) {
    this.rootView = rootView;
    this.thumbnail = thumbnail;
    this.videoContent = videoContent;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates the row on its own, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is always inflated unattached so that the returned view is the row root. It is added
    // to parent afterwards only on request, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.video_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoListItemBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the resource that was not found.
    int id;
    // The lookups run in the order thumbnail, videoContent, videoTitle. The first null among them
    // exits this block with id set to that view.
    missingId: {
      id = R.id.thumbnail;
      YouTubeThumbnailView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.videoContent;
      TextView videoContent = ViewBindings.findChildViewById(rootView, id);
      if (videoContent == null) {
        break missingId;
      }

      id = R.id.videoTitle;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException even
      // when all three children are present.
      return new VideoListItemBinding((LinearLayout) rootView, thumbnail, videoContent, videoTitle);
    }
    // This line is reached only through a break, when id names a view the row lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
