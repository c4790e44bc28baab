/*
 * Binds the fragment_watch_list layout: a ConstraintLayout root holding a RecyclerView, two
 * TextViews and a ConstraintLayout Group, each required. inflate produces the hierarchy and passes
 * its root to bind, which resolves the four children in order and throws a NullPointerException on
 * the first one missing.
 */
package com.sysazo.flix.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysazo.flix.player.R;

public final class FragmentWatchListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcvList;

  @NonNull
  public final TextView tvWatchListCancel;

  @NonNull
  public final TextView tvWatchListDelete;

  /**
   * A Group applies visibility to the views it references, so changing it shows or hides those
   * views together rather than acting as a container of its own.
   */
  @NonNull
  public final Group watchListGroup;

  private FragmentWatchListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcvList, @NonNull TextView tvWatchListCancel,
      @NonNull TextView tvWatchListDelete, @NonNull Group watchListGroup) {
    this.rootView = rootView;
    this.rcvList = rcvList;
    this.tvWatchListCancel = tvWatchListCancel;
    this.tvWatchListDelete = tvWatchListDelete;
    this.watchListGroup = watchListGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWatchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWatchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind always receives the ConstraintLayout root; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_watch_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWatchListBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup leaves this labelled block early, skipping the constructor, with id still
    // set to the identifier that failed.
    missingId: {
      id = R.id.rcv_list;
      RecyclerView rcvList = ViewBindings.findChildViewById(rootView, id);
      if (rcvList == null) {
        break missingId;
      }

      id = R.id.tv_watch_list_cancel;
      TextView tvWatchListCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchListCancel == null) {
        break missingId;
      }

      id = R.id.tv_watch_list_delete;
      TextView tvWatchListDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchListDelete == null) {
        break missingId;
      }

      id = R.id.watch_list_group;
      // A Group is still a View with an id in the hierarchy, so the same child lookup finds it
      // like any widget.
      Group watchListGroup = ViewBindings.findChildViewById(rootView, id);
      if (watchListGroup == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four children are found; a root of
      // another type throws ClassCastException.
      return new FragmentWatchListBinding((ConstraintLayout) rootView, rcvList, tvWatchListCancel,
          tvWatchListDelete, watchListGroup);
    }
    // For instance, if watch_list_group is absent while the other three are present, id still
    // equals R.id.watch_list_group, and the message ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
