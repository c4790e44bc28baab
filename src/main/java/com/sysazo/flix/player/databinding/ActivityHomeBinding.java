/*
 * Binds the activity_home layout to typed fields so callers can reach its ten named child views
 * without looking them up by id. Either inflate method loads the layout and passes the root to
 * bind. bind finds each required child in a fixed order, and the first one that is absent stops
 * the search and throws a NullPointerException naming that id. An instance exists only if every
 * view was found, and its fields are final and set once in the private constructor.
 */
package com.sysazo.flix.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysazo.flix.player.R;

public final class ActivityHomeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type matches the cast applied to
   * the root in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fcvHolder;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivHomeHome;

  @NonNull
  public final ImageView ivHomeMe;

  @NonNull
  public final ImageView ivTabHomeBg;

  @NonNull
  public final ImageView ivTabMeBg;

  @NonNull
  public final TextView tvHomeHome;

  @NonNull
  public final TextView tvHomeMe;

  @NonNull
  public final View viewButtonHolderLeft;

  @NonNull
  public final View viewButtonHolderRight;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * lookup returned a non-null view.
   */
  private ActivityHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fcvHolder, @NonNull Guideline guideline,
      @NonNull ImageView ivHomeHome, @NonNull ImageView ivHomeMe, @NonNull ImageView ivTabHomeBg,
      @NonNull ImageView ivTabMeBg, @NonNull TextView tvHomeHome, @NonNull TextView tvHomeMe,
      @NonNull View viewButtonHolderLeft, @NonNull View viewButtonHolderRight) {
    this.rootView = rootView;
    this.fcvHolder = fcvHolder;
    this.guideline = guideline;
    this.ivHomeHome = ivHomeHome;
    this.ivHomeMe = ivHomeMe;
    this.ivTabHomeBg = ivTabHomeBg;
    this.ivTabMeBg = ivTabMeBg;
    this.tvHomeHome = tvHomeHome;
    this.tvHomeMe = tvHomeMe;
    this.viewButtonHolderLeft = viewButtonHolderLeft;
    this.viewButtonHolderRight = viewButtonHolderRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the layout
    // attributes on the XML root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view afterwards, so bind receives the
    // inflated root rather than the parent that an attaching inflate would return. Passing the
    // parent still lets the root get layout params. A true attachToParent with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step stores its id before the lookup, so a break always leaves id holding the view
      // that failed. For example, if fcv_holder is found but guideline is not, id is
      // R.id.guideline when the block exits.
      id = R.id.fcv_holder;
      FragmentContainerView fcvHolder = ViewBindings.findChildViewById(rootView, id);
      if (fcvHolder == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_home_home;
      ImageView ivHomeHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeHome == null) {
        break missingId;
      }

      id = R.id.iv_home_me;
      ImageView ivHomeMe = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeMe == null) {
        break missingId;
      }

      id = R.id.iv_tab_home_bg;
      ImageView ivTabHomeBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTabHomeBg == null) {
        break missingId;
      }

      id = R.id.iv_tab_me_bg;
      ImageView ivTabMeBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTabMeBg == null) {
        break missingId;
      }

      id = R.id.tv_home_home;
      TextView tvHomeHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeHome == null) {
        break missingId;
      }

      id = R.id.tv_home_me;
      TextView tvHomeMe = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeMe == null) {
        break missingId;
      }

      id = R.id.view_button_holder_left;
      View viewButtonHolderLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewButtonHolderLeft == null) {
        break missingId;
      }

      id = R.id.view_button_holder_right;
      View viewButtonHolderRight = ViewBindings.findChildViewById(rootView, id);
      if (viewButtonHolderRight == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityHomeBinding((ConstraintLayout) rootView, fcvHolder, guideline, ivHomeHome,
          ivHomeMe, ivTabHomeBg, ivTabMeBg, tvHomeHome, tvHomeMe, viewButtonHolderLeft,
          viewButtonHolderRight);
    }
    // Converts the numeric id into its package:type/entry resource name for the message. Throwing
    // here means no caller ever receives a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
