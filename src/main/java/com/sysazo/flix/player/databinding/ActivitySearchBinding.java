/*
 * Binds the activity_search layout, with a ConstraintLayout root and eight required children: an
 * EditText, a FlowLayout, a ConstraintLayout Group, an ImageView, a RecyclerView, a
 * SmartRefreshLayout and two TextViews. The inflate methods load the layout and pass its root to
 * bind. bind finds each child in a fixed order and throws a NullPointerException naming the first
 * id it misses. Every field is final and non-null once construction finishes.
 */
package com.sysazo.flix.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.ibooker.zflowlayoutlib.FlowLayout;

import com.sysazo.flix.player.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtSearch;

  /**
   * The FlowLayout view comes from the imported flow layout library and is bound like any other
   * view by its id.
   */
  @NonNull
  public final FlowLayout flowHistory;

  /**
   * A ConstraintLayout Group is a view with no content of its own that applies visibility and
   * elevation to the views it references, and it is still found by id like the rest.
   */
  @NonNull
  public final Group groupHistory;

  @NonNull
  public final ImageView ivSearchBack;

  @NonNull
  public final RecyclerView rcvSearchMore;

  @NonNull
  public final SmartRefreshLayout srfSearchMore;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSearchHistory;

  private ActivitySearchBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edtSearch,
      @NonNull FlowLayout flowHistory, @NonNull Group groupHistory, @NonNull ImageView ivSearchBack,
      @NonNull RecyclerView rcvSearchMore, @NonNull SmartRefreshLayout srfSearchMore,
      @NonNull TextView tvSearch, @NonNull TextView tvSearchHistory) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.flowHistory = flowHistory;
    this.groupHistory = groupHistory;
    this.ivSearchBack = ivSearchBack;
    this.rcvSearchMore = rcvSearchMore;
    this.srfSearchMore = srfSearchMore;
    this.tvSearch = tvSearch;
    this.tvSearchHistory = tvSearchHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent, so the XML root's layout attributes get no params
    // until the view is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that bind receives the inflated root; the manual addView means
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.edt_search;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.flow_history;
      FlowLayout flowHistory = ViewBindings.findChildViewById(rootView, id);
      if (flowHistory == null) {
        break missingId;
      }

      // A Group is looked up by id like a normal view, so it must be a descendant of the root for
      // this step to pass.
      id = R.id.group_history;
      Group groupHistory = ViewBindings.findChildViewById(rootView, id);
      if (groupHistory == null) {
        break missingId;
      }

      id = R.id.iv_search_back;
      ImageView ivSearchBack = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchBack == null) {
        break missingId;
      }

      id = R.id.rcv_search_more;
      RecyclerView rcvSearchMore = ViewBindings.findChildViewById(rootView, id);
      if (rcvSearchMore == null) {
        break missingId;
      }

      id = R.id.srf_search_more;
      SmartRefreshLayout srfSearchMore = ViewBindings.findChildViewById(rootView, id);
      if (srfSearchMore == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_search_history;
      TextView tvSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHistory == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new ActivitySearchBinding((ConstraintLayout) rootView, edtSearch, flowHistory,
          groupHistory, ivSearchBack, rcvSearchMore, srfSearchMore, tvSearch, tvSearchHistory);
    }
    // The id left by the break, for example R.id.tv_search when every earlier view was found,
    // becomes a readable resource name in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
