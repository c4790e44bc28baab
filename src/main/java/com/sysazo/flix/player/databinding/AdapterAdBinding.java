/*
 * Binds the adapter_ad layout: the inflate overloads inflate it and delegate to bind, which finds
 * the single fl_ad_native FrameLayout and wraps it together with the ConstraintLayout root. A
 * missing view ends in a NullPointerException naming its ID, so an instance always has both
 * references set.
 */
package com.sysazo.flix.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysazo.flix.player.R;

public final class AdapterAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flAdNative;

  private AdapterAdBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flAdNative) {
    this.rootView = rootView;
    this.flAdNative = flAdNative;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value the layout root; the optional addView
    // that follows then requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_ad_native;
      FrameLayout flAdNative = ViewBindings.findChildViewById(rootView, id);
      if (flAdNative == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new AdapterAdBinding((ConstraintLayout) rootView, flAdNative);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
