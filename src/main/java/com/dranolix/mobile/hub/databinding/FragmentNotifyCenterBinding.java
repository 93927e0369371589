/*
 * Gives typed access to the views of the fragment_notify_center layout. Both inflate overloads
 * build the tree from that resource and pass its root to bind, which looks up each required child
 * by id and stores it in a final field. bind also accepts a tree inflated elsewhere. A missing
 * child means no instance is returned, so every field of a returned binding is set.
 */
package com.dranolix.mobile.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.hub.R;

public final class FragmentNotifyCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutSearch;

  @NonNull
  public final RecyclerView myNotifyList;

  @NonNull
  public final TextView titleNotifyCenter;

  private FragmentNotifyCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutSearch, @NonNull RecyclerView myNotifyList,
      @NonNull TextView titleNotifyCenter) {
    this.rootView = rootView;
    // Holds the same object as rootView, because bind fills it by casting the root rather than by
    // searching its children.
    this.layoutSearch = layoutSearch;
    this.myNotifyList = myNotifyList;
    this.titleNotifyCenter = titleNotifyCenter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotifyCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotifyCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than parent.
    // Parent is still passed so its layout params apply.
    View root = inflater.inflate(R.layout.fragment_notify_center, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotifyCenterBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    missingId: {
      ConstraintLayout layoutSearch = (ConstraintLayout) rootView;

      id = R.id.myNotifyList;
      RecyclerView myNotifyList = ViewBindings.findChildViewById(rootView, id);
      if (myNotifyList == null) {
        break missingId;
      }

      id = R.id.title_notify_center;
      TextView titleNotifyCenter = ViewBindings.findChildViewById(rootView, id);
      if (titleNotifyCenter == null) {
        break missingId;
      }

      return new FragmentNotifyCenterBinding((ConstraintLayout) rootView, layoutSearch, myNotifyList,
          titleNotifyCenter);
    }
    // id keeps the last id tried. If the list is found but the title is not, the message names the
    // title's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
