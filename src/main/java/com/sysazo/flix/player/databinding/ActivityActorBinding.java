/*
 * Wraps the views of the activity_actor layout in typed final fields so callers reach them without
 * repeated lookups. Both inflate methods end in bind, and a caller that already has an inflated
 * hierarchy can pass it straight to bind. bind looks up twelve required ids under the root in a
 * fixed order. It builds the binding only when all twelve are found; otherwise it throws an error
 * naming the first absent id. The root itself must be a NestedScrollView, and it also serves as
 * the nslActor field.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.anythink.nativead.api.ATNativeAdView;
import com.sysazo.flix.player.R;

public final class ActivityActorBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout flActorNative;

  @NonNull
  public final ATNativeAdView flTopActorNative;

  @NonNull
  public final ImageView ivActorAv;

  @NonNull
  public final ImageView ivActorBack;

  /**
   * Not looked up by id: bind stores the root view itself here, so this field and getRoot return
   * the same object.
   */
  @NonNull
  public final NestedScrollView nslActor;

  @NonNull
  public final RecyclerView rcvActorRelated;

  @NonNull
  public final TextView tvActorBirthday;

  @NonNull
  public final TextView tvActorDe;

  @NonNull
  public final TextView tvActorDetail;

  @NonNull
  public final TextView tvActorHome;

  @NonNull
  public final TextView tvActorName;

  @NonNull
  public final TextView tvActorPerf;

  @NonNull
  public final TextView tvActorRelated;

  private ActivityActorBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout flActorNative, @NonNull ATNativeAdView flTopActorNative,
      @NonNull ImageView ivActorAv, @NonNull ImageView ivActorBack,
      @NonNull NestedScrollView nslActor, @NonNull RecyclerView rcvActorRelated,
      @NonNull TextView tvActorBirthday, @NonNull TextView tvActorDe, @NonNull TextView tvActorDetail,
      @NonNull TextView tvActorHome, @NonNull TextView tvActorName, @NonNull TextView tvActorPerf,
      @NonNull TextView tvActorRelated) {
    this.rootView = rootView;
    this.flActorNative = flActorNative;
    this.flTopActorNative = flTopActorNative;
    this.ivActorAv = ivActorAv;
    this.ivActorBack = ivActorBack;
    this.nslActor = nslActor;
    this.rcvActorRelated = rcvActorRelated;
    this.tvActorBirthday = tvActorBirthday;
    this.tvActorDe = tvActorDe;
    this.tvActorDetail = tvActorDetail;
    this.tvActorHome = tvActorHome;
    this.tvActorName = tvActorName;
    this.tvActorPerf = tvActorPerf;
    this.tvActorRelated = tvActorRelated;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the XML root are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false so that parent only supplies LayoutParams, and attaching
    // happens separately below. If attachToParent is true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_actor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws while the root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityActorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each break jumps past the return to the error code below, with id still holding the id just
    // tried, because every id is assigned before its lookup. Example: if fl_actor_native is
    // present but fl_top_actor_native is absent, the second break fires and the message names
    // fl_top_actor_native; later ids are never checked.
    missingId: {
      id = R.id.fl_actor_native;
      // The generic return is checked against the local's type, so a view of another class under
      // this id raises ClassCastException rather than the missing-view error.
      FrameLayout flActorNative = ViewBindings.findChildViewById(rootView, id);
      if (flActorNative == null) {
        break missingId;
      }

      id = R.id.fl_top_actor_native;
      ATNativeAdView flTopActorNative = ViewBindings.findChildViewById(rootView, id);
      if (flTopActorNative == null) {
        break missingId;
      }

      id = R.id.iv_actor_av;
      ImageView ivActorAv = ViewBindings.findChildViewById(rootView, id);
      if (ivActorAv == null) {
        break missingId;
      }

      id = R.id.iv_actor_back;
      ImageView ivActorBack = ViewBindings.findChildViewById(rootView, id);
      if (ivActorBack == null) {
        break missingId;
      }

      // The cast comes after the first four lookups, so a root that is not a NestedScrollView
      // throws ClassCastException only once those four ids have been found.
      NestedScrollView nslActor = (NestedScrollView) rootView;

      id = R.id.rcv_actor_related;
      RecyclerView rcvActorRelated = ViewBindings.findChildViewById(rootView, id);
      if (rcvActorRelated == null) {
        break missingId;
      }

      id = R.id.tv_actor_birthday;
      TextView tvActorBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvActorBirthday == null) {
        break missingId;
      }

      id = R.id.tv_actor_de;
      TextView tvActorDe = ViewBindings.findChildViewById(rootView, id);
      if (tvActorDe == null) {
        break missingId;
      }

      id = R.id.tv_actor_detail;
      TextView tvActorDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvActorDetail == null) {
        break missingId;
      }

      id = R.id.tv_actor_home;
      TextView tvActorHome = ViewBindings.findChildViewById(rootView, id);
      if (tvActorHome == null) {
        break missingId;
      }

      id = R.id.tv_actor_name;
      TextView tvActorName = ViewBindings.findChildViewById(rootView, id);
      if (tvActorName == null) {
        break missingId;
      }

      id = R.id.tv_actor_perf;
      TextView tvActorPerf = ViewBindings.findChildViewById(rootView, id);
      if (tvActorPerf == null) {
        break missingId;
      }

      id = R.id.tv_actor_related;
      TextView tvActorRelated = ViewBindings.findChildViewById(rootView, id);
      if (tvActorRelated == null) {
        break missingId;
      }

      return new ActivityActorBinding((NestedScrollView) rootView, flActorNative, flTopActorNative,
          ivActorAv, ivActorBack, nslActor, rcvActorRelated, tvActorBirthday, tvActorDe,
          tvActorDetail, tvActorHome, tvActorName, tvActorPerf, tvActorRelated);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message, and
    // it throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view surfaces as NullPointerException, so handlers catching other
    // exception types will not see it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
