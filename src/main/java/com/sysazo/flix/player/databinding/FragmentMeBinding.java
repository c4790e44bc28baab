/*
 * Binds the fragment_me layout: a ConstraintLayout root with one FragmentContainerView, three
 * ImageViews, two TextViews and one plain View, all required. inflate creates the hierarchy and
 * delegates to bind, which looks the seven children up in a fixed order and either builds the
 * binding or throws, naming the first child it could not find.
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
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysazo.flix.player.R;

public final class FragmentMeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the container view is bound here; any fragment placed inside it is not reachable through
   * this binding.
   */
  @NonNull
  public final FragmentContainerView fcvMe;

  @NonNull
  public final ImageView ivMeDelete;

  @NonNull
  public final ImageView ivMeFlick;

  @NonNull
  public final ImageView ivMeSetting;

  @NonNull
  public final TextView tvTabHistory;

  @NonNull
  public final TextView tvTabWatch;

  @NonNull
  public final View viewTab;

  private FragmentMeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fcvMe, @NonNull ImageView ivMeDelete,
      @NonNull ImageView ivMeFlick, @NonNull ImageView ivMeSetting, @NonNull TextView tvTabHistory,
      @NonNull TextView tvTabWatch, @NonNull View viewTab) {
    this.rootView = rootView;
    this.fcvMe = fcvMe;
    this.ivMeDelete = ivMeDelete;
    this.ivMeFlick = ivMeFlick;
    this.ivMeSetting = ivMeSetting;
    this.tvTabHistory = tvTabHistory;
    this.tvTabWatch = tvTabWatch;
    this.viewTab = viewTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root equal to the layout's ConstraintLayout, which the cast in
    // bind relies on; attaching is done by hand only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block, skipping the constructor, so only the throw
    // after it can run when a child is missing.
    missingId: {
      id = R.id.fcv_me;
      // A null result means no descendant of the root carries this id; a view with the id but of
      // another class would instead throw ClassCastException on assignment.
      FragmentContainerView fcvMe = ViewBindings.findChildViewById(rootView, id);
      if (fcvMe == null) {
        break missingId;
      }

      id = R.id.iv_me_delete;
      ImageView ivMeDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivMeDelete == null) {
        break missingId;
      }

      id = R.id.iv_me_flick;
      ImageView ivMeFlick = ViewBindings.findChildViewById(rootView, id);
      if (ivMeFlick == null) {
        break missingId;
      }

      id = R.id.iv_me_setting;
      ImageView ivMeSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivMeSetting == null) {
        break missingId;
      }

      id = R.id.tv_tab_history;
      TextView tvTabHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvTabHistory == null) {
        break missingId;
      }

      id = R.id.tv_tab_watch;
      TextView tvTabWatch = ViewBindings.findChildViewById(rootView, id);
      if (tvTabWatch == null) {
        break missingId;
      }

      id = R.id.view_tab;
      // Plain View type, so any widget with this id is accepted.
      View viewTab = ViewBindings.findChildViewById(rootView, id);
      if (viewTab == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeed; the root is cast to ConstraintLayout, which
      // throws ClassCastException if the layout's root is of another type.
      return new FragmentMeBinding((ConstraintLayout) rootView, fcvMe, ivMeDelete, ivMeFlick,
          ivMeSetting, tvTabHistory, tvTabWatch, viewTab);
    }
    // For example, if tv_tab_watch is missing, id holds R.id.tv_tab_watch and the message reports
    // that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
