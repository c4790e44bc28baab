/*
 * Binds the adapter_ad_top layout, whose one required child is an ATNativeAdView under
 * top_ad_native. Both inflate overloads end in bind, which either returns a binding holding that
 * view and the ConstraintLayout root or throws a NullPointerException carrying the resource name
 * of the missing ID.
 */
package com.sysazo.flix.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.anythink.nativead.api.ATNativeAdView;
import com.sysazo.flix.player.R;

public final class AdapterAdTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind assigns the found view to this type, so a different view class under top_ad_native fails
   * with a ClassCastException rather than the missing-ID error.
   */
  @NonNull
  public final ATNativeAdView topAdNative;

  private AdapterAdTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ATNativeAdView topAdNative) {
    this.rootView = rootView;
    this.topAdNative = topAdNative;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAdTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAdTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_ad_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAdTopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.top_ad_native;
      ATNativeAdView topAdNative = ViewBindings.findChildViewById(rootView, id);
      if (topAdNative == null) {
        break missingId;
      }

      return new AdapterAdTopBinding((ConstraintLayout) rootView, topAdNative);
    }
    // Reached only through the break, when the lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
