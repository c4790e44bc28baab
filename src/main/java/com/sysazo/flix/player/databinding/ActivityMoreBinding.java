/*
 * Binds the activity_more layout, which has a ConstraintLayout root holding an ImageView, a
 * RecyclerView, a SmartRefreshLayout and two TextViews. Both inflate methods end in bind, which
 * looks up the five children in a fixed order. bind throws a NullPointerException naming the first
 * absent id, so a binding is never built with a missing view. The fields are public and final, and
 * the root is reached through getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysazo.flix.player.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMoreBack;

  @NonNull
  public final RecyclerView rcvMore;

  @NonNull
  public final SmartRefreshLayout srfMore;

  @NonNull
  public final TextView tvMoreSearch;

  @NonNull
  public final TextView tvMoreType;

  private ActivityMoreBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMoreBack,
      @NonNull RecyclerView rcvMore, @NonNull SmartRefreshLayout srfMore,
      @NonNull TextView tvMoreSearch, @NonNull TextView tvMoreType) {
    this.rootView = rootView;
    this.ivMoreBack = ivMoreBack;
    this.rcvMore = rcvMore;
    this.srfMore = srfMore;
    this.tvMoreSearch = tvMoreSearch;
    this.tvMoreType = tvMoreType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching and then added by hand, so bind receives the
    // layout's own root. A null parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_more_back;
      ImageView ivMoreBack = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreBack == null) {
        break missingId;
      }

      id = R.id.rcv_more;
      RecyclerView rcvMore = ViewBindings.findChildViewById(rootView, id);
      if (rcvMore == null) {
        break missingId;
      }

      // The SmartRefreshLayout view comes from the imported refresh library and is found the same
      // way as the platform views. Its class must match the declared type for the assignment to
      // succeed.
      id = R.id.srf_more;
      SmartRefreshLayout srfMore = ViewBindings.findChildViewById(rootView, id);
      if (srfMore == null) {
        break missingId;
      }

      id = R.id.tv_more_search;
      TextView tvMoreSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreSearch == null) {
        break missingId;
      }

      id = R.id.tv_more_type;
      TextView tvMoreType = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreType == null) {
        break missingId;
      }

      // Only reached after all five lookups returned non-null views. The root is cast to
      // ConstraintLayout, which fails with ClassCastException if the layout root has another type.
      return new ActivityMoreBinding((ConstraintLayout) rootView, ivMoreBack, rcvMore, srfMore,
          tvMoreSearch, tvMoreType);
    }
    // The id left by the break is turned into its full resource name, so the exception names the
    // exact view that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
