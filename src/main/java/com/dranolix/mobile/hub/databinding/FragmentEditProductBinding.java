/*
 * Gives typed access to the views of the fragment_edit_product layout: titled fields for label,
 * street, city, cap and nation, two tool text views, a save button, two unlink buttons, a
 * guideline, and an included header bound through ProductHeaderBinding. bind walks the ids in
 * field order, builds the nested header binding once its include root is found, and throws naming
 * the first absent id. Only after every lookup succeeds is the outer binding constructed, so a
 * caller never receives a partial binding.
 */
package com.dranolix.mobile.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.hub.R;

public final class FragmentEditProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each input is paired with a title TextView (capTitle, cityTitle, labelTitle, nationTitle,
   * streetTitle). Each half has its own id, and both are required.
   */
  @NonNull
  public final EditText capField;

  @NonNull
  public final TextView capTitle;

  @NonNull
  public final EditText cityField;

  @NonNull
  public final TextView cityTitle;

  @NonNull
  public final TextView firstTool;

  @NonNull
  public final EditText labelField;

  @NonNull
  public final TextView labelTitle;

  /**
   * Same object as rootView, since bind casts the root instead of looking up a child.
   */
  @NonNull
  public final ConstraintLayout layoutSearch;

  /**
   * Typed as Spinner while the other inputs are EditText, so its value comes from the selected
   * item rather than from typed text.
   */
  @NonNull
  public final Spinner nationField;

  @NonNull
  public final TextView nationTitle;

  @NonNull
  public final AppCompatButton save;

  @NonNull
  public final TextView secondTool;

  @NonNull
  public final EditText streetField;

  @NonNull
  public final TextView streetTitle;

  /**
   * Nested binding of the included header; the header's own views are reached through it.
   */
  @NonNull
  public final ProductHeaderBinding supportHeader;

  /**
   * Guideline is a ConstraintLayout helper that draws nothing, yet it is bound like any other id
   * and must be present.
   */
  @NonNull
  public final Guideline textBarrier;

  @NonNull
  public final AppCompatButton unlink;

  @NonNull
  public final AppCompatButton unlinkSecond;

  private FragmentEditProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText capField, @NonNull TextView capTitle, @NonNull EditText cityField,
      @NonNull TextView cityTitle, @NonNull TextView firstTool, @NonNull EditText labelField,
      @NonNull TextView labelTitle, @NonNull ConstraintLayout layoutSearch,
      @NonNull Spinner nationField, @NonNull TextView nationTitle, @NonNull AppCompatButton save,
      @NonNull TextView secondTool, @NonNull EditText streetField, @NonNull TextView streetTitle,
      @NonNull ProductHeaderBinding supportHeader, @NonNull Guideline textBarrier,
      @NonNull AppCompatButton unlink, @NonNull AppCompatButton unlinkSecond) {
    this.rootView = rootView;
    this.capField = capField;
    this.capTitle = capTitle;
    this.cityField = cityField;
    this.cityTitle = cityTitle;
    this.firstTool = firstTool;
    this.labelField = labelField;
    this.labelTitle = labelTitle;
    this.layoutSearch = layoutSearch;
    this.nationField = nationField;
    this.nationTitle = nationTitle;
    this.save = save;
    this.secondTool = secondTool;
    this.streetField = streetField;
    this.streetTitle = streetTitle;
    this.supportHeader = supportHeader;
    this.textBarrier = textBarrier;
    this.unlink = unlink;
    this.unlinkSecond = unlinkSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, and the parent only shapes the root's
    // layout params. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_edit_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditProductBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, used for the error message.
    int id;
    // All seventeen lookups run in field order and stop at the first null. With every view up to
    // street_title present but support_header missing, id holds R.id.support_header when the block
    // exits.
    missingId: {
      id = R.id.cap_field;
      EditText capField = ViewBindings.findChildViewById(rootView, id);
      if (capField == null) {
        break missingId;
      }

      id = R.id.cap_title;
      TextView capTitle = ViewBindings.findChildViewById(rootView, id);
      if (capTitle == null) {
        break missingId;
      }

      id = R.id.city_field;
      EditText cityField = ViewBindings.findChildViewById(rootView, id);
      if (cityField == null) {
        break missingId;
      }

      id = R.id.city_title;
      TextView cityTitle = ViewBindings.findChildViewById(rootView, id);
      if (cityTitle == null) {
        break missingId;
      }

      id = R.id.first_tool;
      TextView firstTool = ViewBindings.findChildViewById(rootView, id);
      if (firstTool == null) {
        break missingId;
      }

      id = R.id.label_field;
      EditText labelField = ViewBindings.findChildViewById(rootView, id);
      if (labelField == null) {
        break missingId;
      }

      id = R.id.label_title;
      TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      // The cast happens mid-sequence, so a root that is not a ConstraintLayout throws
      // ClassCastException only after the first seven lookups succeed.
      ConstraintLayout layoutSearch = (ConstraintLayout) rootView;

      id = R.id.nation_field;
      Spinner nationField = ViewBindings.findChildViewById(rootView, id);
      if (nationField == null) {
        break missingId;
      }

      id = R.id.nation_title;
      TextView nationTitle = ViewBindings.findChildViewById(rootView, id);
      if (nationTitle == null) {
        break missingId;
      }

      id = R.id.save;
      AppCompatButton save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.second_tool;
      TextView secondTool = ViewBindings.findChildViewById(rootView, id);
      if (secondTool == null) {
        break missingId;
      }

      id = R.id.street_field;
      EditText streetField = ViewBindings.findChildViewById(rootView, id);
      if (streetField == null) {
        break missingId;
      }

      id = R.id.street_title;
      TextView streetTitle = ViewBindings.findChildViewById(rootView, id);
      if (streetTitle == null) {
        break missingId;
      }

      id = R.id.support_header;
      // Only the include's root is checked here, as a plain View; ProductHeaderBinding.bind
      // resolves the header's inner views.
      View supportHeader = ViewBindings.findChildViewById(rootView, id);
      if (supportHeader == null) {
        break missingId;
      }
      // The nested binding is built before the remaining ids are checked, so a later missing view
      // discards it along with everything else.
      ProductHeaderBinding binding_supportHeader = ProductHeaderBinding.bind(supportHeader);

      id = R.id.text_barrier;
      Guideline textBarrier = ViewBindings.findChildViewById(rootView, id);
      if (textBarrier == null) {
        break missingId;
      }

      // unlink and unlink_second are separate buttons with separate ids, and both are required.
      id = R.id.unlink;
      AppCompatButton unlink = ViewBindings.findChildViewById(rootView, id);
      if (unlink == null) {
        break missingId;
      }

      id = R.id.unlink_second;
      AppCompatButton unlinkSecond = ViewBindings.findChildViewById(rootView, id);
      if (unlinkSecond == null) {
        break missingId;
      }

      return new FragmentEditProductBinding((ConstraintLayout) rootView, capField, capTitle,
          cityField, cityTitle, firstTool, labelField, labelTitle, layoutSearch, nationField,
          nationTitle, save, secondTool, streetField, streetTitle, binding_supportHeader,
          textBarrier, unlink, unlinkSecond);
    }
    // id still holds the failing lookup, which getResourceName turns into its full name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
