/*
 * Binds the three required views of activity_fusion under a ConstraintLayout root, using the same
 * inflate-then-bind flow and first-missing-id error as the other bindings here.
 */
package com.sysazo.flix.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysazo.flix.player.R;

public final class ActivityFusionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flAtSplash;

  @NonNull
  public final ImageView ivFusionIcon;

  @NonNull
  public final TextView tvFusionName;

  private ActivityFusionBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flAtSplash, @NonNull ImageView ivFusionIcon,
      @NonNull TextView tvFusionName) {
    this.rootView = rootView;
    this.flAtSplash = flAtSplash;
    this.ivFusionIcon = ivFusionIcon;
    this.tvFusionName = tvFusionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFusionBinding inflate(@NonNull LayoutInflater inflater) {
    // The hierarchy stays detached; with no parent, its XML layout_ attributes go unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFusionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for LayoutParams. With attachToParent true and a null parent,
    // addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_fusion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFusionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The ids are checked in the order fl_at_splash, iv_fusion_icon, tv_fusion_name. For example,
    // a present frame with an absent icon reports iv_fusion_icon, and tv_fusion_name is never
    // looked up.
    missingId: {
      id = R.id.fl_at_splash;
      FrameLayout flAtSplash = ViewBindings.findChildViewById(rootView, id);
      if (flAtSplash == null) {
        break missingId;
      }

      id = R.id.iv_fusion_icon;
      ImageView ivFusionIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFusionIcon == null) {
        break missingId;
      }

      id = R.id.tv_fusion_name;
      TextView tvFusionName = ViewBindings.findChildViewById(rootView, id);
      if (tvFusionName == null) {
        break missingId;
      }

      // Casting rootView last means a root that is not a ConstraintLayout gives ClassCastException
      // only after all three views are found.
      return new ActivityFusionBinding((ConstraintLayout) rootView, flAtSplash, ivFusionIcon,
          tvFusionName);
    }
    // id still holds the lookup that returned null, because it is assigned before each
    // findChildViewById call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
