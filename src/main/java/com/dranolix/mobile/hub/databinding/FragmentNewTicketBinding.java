/*
 * Binds the fragment_new_ticket layout to typed references. inflate builds the tree from the
 * layout resource, bind finds each required child by id, and the private constructor stores them.
 * The root is a ConstraintLayout that is exposed both through getRoot and as the layoutSearch
 * field. The support_header child is wrapped in a nested ProductHeaderBinding. The first missing
 * id ends the lookup with a NullPointerException naming it.
 */
package com.dranolix.mobile.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.dranolix.mobile.hub.R;

public final class FragmentNewTicketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView attachSummary;

  @NonNull
  public final TextView attachSummaryContent;

  @NonNull
  public final TextView descriptionSupport;

  /**
   * Refers to the same object as rootView; bind fills it from the root cast, not from an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout layoutSearch;

  @NonNull
  public final EditText problemDescription;

  @NonNull
  public final TextInputLayout problemDescriptionLayout;

  @NonNull
  public final AppCompatButton submitAttachButton;

  @NonNull
  public final AppCompatButton submitTicketButton;

  /**
   * Holds the binding built from the support_header child rather than the child view itself.
   */
  @NonNull
  public final ProductHeaderBinding supportHeader;

  @NonNull
  public final TextView title;

  private FragmentNewTicketBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView attachSummary, @NonNull TextView attachSummaryContent,
      @NonNull TextView descriptionSupport, @NonNull ConstraintLayout layoutSearch,
      @NonNull EditText problemDescription,
      @NonNull TextInputLayout problemDescriptionLayout,
      @NonNull AppCompatButton submitAttachButton,
      @NonNull AppCompatButton submitTicketButton, @NonNull ProductHeaderBinding supportHeader,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.attachSummary = attachSummary;
    this.attachSummaryContent = attachSummaryContent;
    this.descriptionSupport = descriptionSupport;
    this.layoutSearch = layoutSearch;
    this.problemDescription = problemDescription;
    this.problemDescriptionLayout = problemDescriptionLayout;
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
  public static FragmentNewTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root is returned for bind, while parent still
    // supplies layout params; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_new_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked in alphabetical order of their names, so with both title and
   * submit_ticket_button missing, the error names submit_ticket_button.
   */
  @NonNull
  public static FragmentNewTicketBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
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

      id = R.id.description_support;
      TextView descriptionSupport = ViewBindings.findChildViewById(rootView, id);
      if (descriptionSupport == null) {
        break missingId;
      }

      // No id lookup here: the root itself is cast, so a root that is not a ConstraintLayout
      // throws ClassCastException at this step, before the ids after it are checked.
      ConstraintLayout layoutSearch = (ConstraintLayout) rootView;

      id = R.id.problem_description;
      EditText problemDescription = ViewBindings.findChildViewById(rootView, id);
      if (problemDescription == null) {
        break missingId;
      }

      // The EditText and its TextInputLayout are each required under their own id; finding one
      // does not imply the other exists.
      id = R.id.problem_description_layout;
      TextInputLayout problemDescriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (problemDescriptionLayout == null) {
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
      View supportHeader = ViewBindings.findChildViewById(rootView, id);
      if (supportHeader == null) {
        break missingId;
      }
      // Bound only after the support_header view is found; if title is then missing, this nested
      // binding is discarded.
      ProductHeaderBinding binding_supportHeader = ProductHeaderBinding.bind(supportHeader);

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The same root object is passed twice, once as the root and once as layoutSearch.
      return new FragmentNewTicketBinding((ConstraintLayout) rootView, attachSummary,
          attachSummaryContent, descriptionSupport, layoutSearch, problemDescription,
          problemDescriptionLayout, submitAttachButton, submitTicketButton, binding_supportHeader,
          title);
    }
    // getResourceName gives the package:type/entry form, so a missing title is reported with a
    // name ending in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
