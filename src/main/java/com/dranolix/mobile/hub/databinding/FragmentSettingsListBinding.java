/*
 * Declares the data-binding base for the settings list layout: a root ConstraintLayout, a
 * RecyclerView of parameters, and reset and save buttons. Unlike a plain view binding, inflation
 * and binding are delegated to ViewDataBinding, which resolves the concrete subclass for
 * fragment_settings_list through the data-binding component. Callers therefore get an instance
 * whose fields were filled in by that subclass's constructor. The overloads without a component
 * fall back to DataBindingUtil's default component.
 */
package com.dranolix.mobile.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.mobile.hub.R;

public abstract class FragmentSettingsListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final RecyclerView paramsList;

  @NonNull
  public final Button resetButton;

  @NonNull
  public final Button saveButton;

  /**
   * The local field count tells ViewDataBinding how many observable fields the binding listens to;
   * the concrete subclass passes 0.
   */
  public FragmentSettingsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull final ConstraintLayout constraintLayout, @NonNull final RecyclerView paramsList,
      @NonNull final Button resetButton, @NonNull final Button saveButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.paramsList = paramsList;
    this.resetButton = resetButton;
    this.saveButton = saveButton;
  }

  @NonNull
  public static FragmentSettingsListBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSettingsListBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingsListBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    // inflateInternal inflates the layout and binds it in one step. root and attachToRoot keep
    // LayoutInflater's meaning here, unlike the view bindings, which always inflate detached and
    // attach afterwards.
    return ViewDataBinding.<FragmentSettingsListBinding>inflateInternal(inflater, R.layout.fragment_settings_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSettingsListBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    return ViewDataBinding.<FragmentSettingsListBinding>inflateInternal(inflater, R.layout.fragment_settings_list, null, false, component);
  }

  public static FragmentSettingsListBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingsListBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    return (FragmentSettingsListBinding)bind(component, view, R.layout.fragment_settings_list);
  }
}
