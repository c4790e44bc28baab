/*
 * Binds the activity_setting layout, which has a ConstraintLayout root and eight children: four
 * ImageViews, one TextView and three plain Views. inflate loads the layout and delegates to bind.
 * bind looks up the children in a fixed order and throws a NullPointerException naming the first
 * missing id. Because the constructor is private and called only after every lookup succeeds, each
 * public final field of an instance holds a real view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysazo.flix.player.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSettingBack;

  @NonNull
  public final ImageView ivSettingFeedback;

  @NonNull
  public final ImageView ivSettingShare;

  @NonNull
  public final ImageView ivSettingVersion;

  @NonNull
  public final TextView tvSettingVersion;

  /**
   * Declared as a plain View, so no subclass methods are available on it without a cast.
   */
  @NonNull
  public final View vFeedback;

  @NonNull
  public final View vShare;

  @NonNull
  public final View vVersion;

  private ActivitySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSettingBack, @NonNull ImageView ivSettingFeedback,
      @NonNull ImageView ivSettingShare, @NonNull ImageView ivSettingVersion,
      @NonNull TextView tvSettingVersion, @NonNull View vFeedback, @NonNull View vShare,
      @NonNull View vVersion) {
    this.rootView = rootView;
    this.ivSettingBack = ivSettingBack;
    this.ivSettingFeedback = ivSettingFeedback;
    this.ivSettingShare = ivSettingShare;
    this.ivSettingVersion = ivSettingVersion;
    this.tvSettingVersion = tvSettingVersion;
    this.vFeedback = vFeedback;
    this.vShare = vShare;
    this.vVersion = vVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and attach false, so the view is only created, not added anywhere, and
    // its root layout attributes are not turned into params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false and addView is called manually, so bind works on the layout root. A
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The id is assigned before each lookup, so a break leaves it naming the failing view. For
      // example, if the four ImageViews and the TextView are found but v_feedback is not, id is
      // R.id.v_feedback.
      id = R.id.iv_setting_back;
      ImageView ivSettingBack = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingBack == null) {
        break missingId;
      }

      id = R.id.iv_setting_feedback;
      ImageView ivSettingFeedback = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingFeedback == null) {
        break missingId;
      }

      id = R.id.iv_setting_share;
      ImageView ivSettingShare = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingShare == null) {
        break missingId;
      }

      id = R.id.iv_setting_version;
      ImageView ivSettingVersion = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingVersion == null) {
        break missingId;
      }

      id = R.id.tv_setting_version;
      TextView tvSettingVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingVersion == null) {
        break missingId;
      }

      id = R.id.v_feedback;
      View vFeedback = ViewBindings.findChildViewById(rootView, id);
      if (vFeedback == null) {
        break missingId;
      }

      id = R.id.v_share;
      View vShare = ViewBindings.findChildViewById(rootView, id);
      if (vShare == null) {
        break missingId;
      }

      id = R.id.v_version;
      View vVersion = ViewBindings.findChildViewById(rootView, id);
      if (vVersion == null) {
        break missingId;
      }

      // Built only after all eight views were found. The root is cast to ConstraintLayout, which
      // throws ClassCastException if the layout root has another type.
      return new ActivitySettingBinding((ConstraintLayout) rootView, ivSettingBack,
          ivSettingFeedback, ivSettingShare, ivSettingVersion, tvSettingVersion, vFeedback, vShare,
          vVersion);
    }
    // Turns the failing id into its package:type/entry resource name for the message, so a caller
    // gets an exception rather than a binding holding null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
