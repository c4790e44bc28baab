/*
 * Holds final references to the fourteen child views of the activity_watch layout plus its
 * ConstraintLayout root. A caller either inflates the layout through one of the two inflate
 * overloads, both ending in bind, or passes an already-inflated root straight to bind. bind looks
 * up each ID in a fixed order and builds the instance only when every view is found; otherwise it
 * throws, naming the first missing ID. getRoot returns the same root that bind was given.
 */
package com.sysazo.flix.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.anythink.nativead.api.ATNativeAdView;
import com.sysazo.flix.player.R;

public final class ActivityWatchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * If the view under fl_top_watch_native is not an ATNativeAdView, the assignment in bind fails
   * with a ClassCastException instead of the missing-ID error.
   */
  @NonNull
  public final ATNativeAdView flTopWatchNative;

  @NonNull
  public final FrameLayout flWatchNative;

  @NonNull
  public final ImageView ivUrlEmpty;

  @NonNull
  public final ImageView ivWatchBack;

  @NonNull
  public final ImageView ivWatchRate;

  @NonNull
  public final ImageView ivWatchShare;

  @NonNull
  public final LinearLayout llWatchWeb;

  @NonNull
  public final RecyclerView rcvReview;

  @NonNull
  public final TextView tvWatchName;

  @NonNull
  public final TextView tvWatchRate;

  @NonNull
  public final TextView tvWatchRelease;

  @NonNull
  public final TextView tvWatchReview;

  @NonNull
  public final TextView tvWatchRuntime;

  /**
   * Typed as a plain View, so any view class under v_watch_reviews satisfies bind.
   */
  @NonNull
  public final View vWatchReviews;

  /**
   * Private, so instances come only from bind, after all fourteen lookups have returned non-null.
   */
  private ActivityWatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ATNativeAdView flTopWatchNative, @NonNull FrameLayout flWatchNative,
      @NonNull ImageView ivUrlEmpty, @NonNull ImageView ivWatchBack, @NonNull ImageView ivWatchRate,
      @NonNull ImageView ivWatchShare, @NonNull LinearLayout llWatchWeb,
      @NonNull RecyclerView rcvReview, @NonNull TextView tvWatchName, @NonNull TextView tvWatchRate,
      @NonNull TextView tvWatchRelease, @NonNull TextView tvWatchReview,
      @NonNull TextView tvWatchRuntime, @NonNull View vWatchReviews) {
    this.rootView = rootView;
    this.flTopWatchNative = flTopWatchNative;
    this.flWatchNative = flWatchNative;
    this.ivUrlEmpty = ivUrlEmpty;
    this.ivWatchBack = ivWatchBack;
    this.ivWatchRate = ivWatchRate;
    this.ivWatchShare = ivWatchShare;
    this.llWatchWeb = llWatchWeb;
    this.rcvReview = rcvReview;
    this.tvWatchName = tvWatchName;
    this.tvWatchRate = tvWatchRate;
    this.tvWatchRelease = tvWatchRelease;
    this.tvWatchReview = tvWatchReview;
    this.tvWatchRuntime = tvWatchRuntime;
    this.vWatchReviews = vWatchReviews;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching, so the root gets no
   * layout params from a container.
   */
  @NonNull
  public static ActivityWatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root rather than parent; parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.activity_watch, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds these IDs; the root itself must be a ConstraintLayout or
   * the cast in the return throws ClassCastException.
   */
  @NonNull
  public static ActivityWatchBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the ID of the
    // lookup that failed.
    int id;
    // Lookups run in field order and stop at the first null, e.g. with iv_watch_back and
    // rcv_review both absent the error names iv_watch_back only.
    missingId: {
      id = R.id.fl_top_watch_native;
      ATNativeAdView flTopWatchNative = ViewBindings.findChildViewById(rootView, id);
      if (flTopWatchNative == null) {
        break missingId;
      }

      id = R.id.fl_watch_native;
      FrameLayout flWatchNative = ViewBindings.findChildViewById(rootView, id);
      if (flWatchNative == null) {
        break missingId;
      }

      id = R.id.iv_url_empty;
      ImageView ivUrlEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivUrlEmpty == null) {
        break missingId;
      }

      id = R.id.iv_watch_back;
      ImageView ivWatchBack = ViewBindings.findChildViewById(rootView, id);
      if (ivWatchBack == null) {
        break missingId;
      }

      id = R.id.iv_watch_rate;
      ImageView ivWatchRate = ViewBindings.findChildViewById(rootView, id);
      if (ivWatchRate == null) {
        break missingId;
      }

      id = R.id.iv_watch_share;
      ImageView ivWatchShare = ViewBindings.findChildViewById(rootView, id);
      if (ivWatchShare == null) {
        break missingId;
      }

      id = R.id.ll_watch_web;
      LinearLayout llWatchWeb = ViewBindings.findChildViewById(rootView, id);
      if (llWatchWeb == null) {
        break missingId;
      }

      id = R.id.rcv_review;
      RecyclerView rcvReview = ViewBindings.findChildViewById(rootView, id);
      if (rcvReview == null) {
        break missingId;
      }

      id = R.id.tv_watch_name;
      TextView tvWatchName = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchName == null) {
        break missingId;
      }

      id = R.id.tv_watch_rate;
      TextView tvWatchRate = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchRate == null) {
        break missingId;
      }

      id = R.id.tv_watch_release;
      TextView tvWatchRelease = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchRelease == null) {
        break missingId;
      }

      id = R.id.tv_watch_review;
      TextView tvWatchReview = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchReview == null) {
        break missingId;
      }

      id = R.id.tv_watch_runtime;
      TextView tvWatchRuntime = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchRuntime == null) {
        break missingId;
      }

      id = R.id.v_watch_reviews;
      View vWatchReviews = ViewBindings.findChildViewById(rootView, id);
      if (vWatchReviews == null) {
        break missingId;
      }

      return new ActivityWatchBinding((ConstraintLayout) rootView, flTopWatchNative, flWatchNative,
          ivUrlEmpty, ivWatchBack, ivWatchRate, ivWatchShare, llWatchWeb, rcvReview, tvWatchName,
          tvWatchRate, tvWatchRelease, tvWatchReview, tvWatchRuntime, vWatchReviews);
    }
    // getResourceName expands the integer ID into its package:type/entry name for the message;
    // this line is reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never hold a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
