/*
 * Wraps the flow_search_history layout, whose root is itself a TextView, so binding needs no child
 * lookups and is just a cast of the given view. Callers either inflate the layout through one of
 * the inflate overloads or pass an already inflated view straight to bind.
 */
package com.sysazo.flix.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sysazo.flix.player.R;

public final class FlowSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private FlowSearchHistoryBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FlowSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlowSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards means root is always the
    // layout's own root; with attach true, LayoutInflater would return the parent instead. parent
    // must be non-null whenever attachToParent is true, because it is dereferenced here.
    View root = inflater.inflate(R.layout.flow_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlowSearchHistoryBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the given view is not a TextView.
    return new FlowSearchHistoryBinding((TextView) rootView);
  }
}
