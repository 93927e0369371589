/*
 * Maps the fragment_home layout onto one object holding nineteen typed references besides the
 * root; two of them are nested bindings for included layouts rather than views. inflate builds the
 * tree from the layout resource and hands the ScrollView root to bind. bind looks each view up by
 * id in a fixed order, builds a nested binding as soon as its container is found, and returns the
 * finished holder. The first lookup that returns null ends the bind with a NullPointerException
 * naming that id, so the holder never contains a null field.
 */
package com.dranolix.mobile.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.hub.R;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The ScrollView root returned by getRoot; it is the view bind received, not one looked up by
   * id.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Binding for an included layout, built from the container view found under event_home rather
   * than holding that view itself.
   */
  @NonNull
  public final CardsEventsHomeBinding eventHome;

  @NonNull
  public final LinearLayout eventLayout;

  @NonNull
  public final TextView eventsAll;

  @NonNull
  public final TextView eventsTitle;

  @NonNull
  public final ConstraintLayout listLayout;

  @NonNull
  public final TextView motivationalPhrase;

  @NonNull
  public final RecyclerView myProductsRecycler;

  @NonNull
  public final TextView newsAll;

  @NonNull
  public final RecyclerView newsRecycler;

  @NonNull
  public final TextView newsTitle;

  @NonNull
  public final TextView notifyBadge;

  @NonNull
  public final ImageView notifyIcon;

  @NonNull
  public final TextView productAll;

  @NonNull
  public final TextView productTitle;

  @NonNull
  public final ImageView profileIcon;

  @NonNull
  public final Guideline textBarrier;

  @NonNull
  public final Guideline titleBarrier;

  /**
   * Binding for the included layout found under util_list; holds the nested binding, not the
   * container view.
   */
  @NonNull
  public final CardsUtilListButtonBinding utilList;

  @NonNull
  public final View view;

  private FragmentHomeBinding(@NonNull ScrollView rootView,
      @NonNull CardsEventsHomeBinding eventHome, @NonNull LinearLayout eventLayout,
      @NonNull TextView eventsAll, @NonNull TextView eventsTitle,
      @NonNull ConstraintLayout listLayout, @NonNull TextView motivationalPhrase,
      @NonNull RecyclerView myProductsRecycler, @NonNull TextView newsAll,
      @NonNull RecyclerView newsRecycler, @NonNull TextView newsTitle,
      @NonNull TextView notifyBadge, @NonNull ImageView notifyIcon, @NonNull TextView productAll,
      @NonNull TextView productTitle, @NonNull ImageView profileIcon,
      @NonNull Guideline textBarrier, @NonNull Guideline titleBarrier,
      @NonNull CardsUtilListButtonBinding utilList, @NonNull View view) {
    this.rootView = rootView;
    this.eventHome = eventHome;
    this.eventLayout = eventLayout;
    this.eventsAll = eventsAll;
    this.eventsTitle = eventsTitle;
    this.listLayout = listLayout;
    this.motivationalPhrase = motivationalPhrase;
    this.myProductsRecycler = myProductsRecycler;
    this.newsAll = newsAll;
    this.newsRecycler = newsRecycler;
    this.newsTitle = newsTitle;
    this.notifyBadge = notifyBadge;
    this.notifyIcon = notifyIcon;
    this.productAll = productAll;
    this.productTitle = productTitle;
    this.profileIcon = profileIcon;
    this.textBarrier = textBarrier;
    this.titleBarrier = titleBarrier;
    this.utilList = utilList;
    this.view = view;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout's root; with true, the inflater would
    // return the parent and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true but parent is null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // Labeled block: every break skips the return and falls to the error code, carrying the id of
    // the view just searched for.
    missingId: {
      id = R.id.event_home;
      // Looked up as a plain View because only its container is needed here; the nested binding
      // below resolves its children.
      View eventHome = ViewBindings.findChildViewById(rootView, id);
      if (eventHome == null) {
        break missingId;
      }
      // Built immediately, before later lookups, so if a later view is missing this nested binding
      // is created and then dropped.
      CardsEventsHomeBinding binding_eventHome = CardsEventsHomeBinding.bind(eventHome);

      id = R.id.event_layout;
      LinearLayout eventLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventLayout == null) {
        break missingId;
      }

      id = R.id.eventsAll;
      TextView eventsAll = ViewBindings.findChildViewById(rootView, id);
      if (eventsAll == null) {
        break missingId;
      }

      id = R.id.eventsTitle;
      TextView eventsTitle = ViewBindings.findChildViewById(rootView, id);
      if (eventsTitle == null) {
        break missingId;
      }

      id = R.id.listLayout;
      ConstraintLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.motivational_phrase;
      TextView motivationalPhrase = ViewBindings.findChildViewById(rootView, id);
      if (motivationalPhrase == null) {
        break missingId;
      }

      id = R.id.my_products_recycler;
      RecyclerView myProductsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (myProductsRecycler == null) {
        break missingId;
      }

      id = R.id.newsAll;
      TextView newsAll = ViewBindings.findChildViewById(rootView, id);
      if (newsAll == null) {
        break missingId;
      }

      id = R.id.news_recycler;
      RecyclerView newsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (newsRecycler == null) {
        break missingId;
      }

      id = R.id.newsTitle;
      TextView newsTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsTitle == null) {
        break missingId;
      }

      id = R.id.notify_badge;
      TextView notifyBadge = ViewBindings.findChildViewById(rootView, id);
      if (notifyBadge == null) {
        break missingId;
      }

      id = R.id.notify_icon;
      ImageView notifyIcon = ViewBindings.findChildViewById(rootView, id);
      if (notifyIcon == null) {
        break missingId;
      }

      id = R.id.productAll;
      TextView productAll = ViewBindings.findChildViewById(rootView, id);
      if (productAll == null) {
        break missingId;
      }

      id = R.id.productTitle;
      TextView productTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      id = R.id.profile_icon;
      ImageView profileIcon = ViewBindings.findChildViewById(rootView, id);
      if (profileIcon == null) {
        break missingId;
      }

      id = R.id.text_barrier;
      // findChildViewById is generic, so the cast to Guideline happens at this assignment and a
      // view of another class under this id throws ClassCastException.
      Guideline textBarrier = ViewBindings.findChildViewById(rootView, id);
      if (textBarrier == null) {
        break missingId;
      }

      id = R.id.title_barrier;
      Guideline titleBarrier = ViewBindings.findChildViewById(rootView, id);
      if (titleBarrier == null) {
        break missingId;
      }

      id = R.id.util_list;
      View utilList = ViewBindings.findChildViewById(rootView, id);
      if (utilList == null) {
        break missingId;
      }
      // Same pattern as event_home: the found container is handed to the included layout's
      // binding.
      CardsUtilListButtonBinding binding_utilList = CardsUtilListButtonBinding.bind(utilList);

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ScrollView; arguments follow
      // constructor order, with the two nested bindings in place of their container views.
      return new FragmentHomeBinding((ScrollView) rootView, binding_eventHome, eventLayout,
          eventsAll, eventsTitle, listLayout, motivationalPhrase, myProductsRecycler, newsAll,
          newsRecycler, newsTitle, notifyBadge, notifyIcon, productAll, productTitle, profileIcon,
          textBarrier, titleBarrier, binding_utilList, view);
    }
    // Only reached through a break; e.g. if notify_badge is absent, the ten earlier lookups pass
    // and the message names notify_badge.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
