/*
 * Gives typed access to the views of the native_small layout, also rooted at a NativeAdView. Its
 * field set differs from the large variant by having a tv_tag text view in place of a media view.
 * inflate creates the tree, and bind resolves the five children in a fixed order, failing on the
 * first one missing.
 */
package com.sysazo.flix.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.sysazo.flix.player.R;

public final class NativeSmallBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final TextView adBody;

  @NonNull
  public final TextView adCall;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final ImageView adIcon;

  /**
   * Looked up last, so a missing tv_tag is reported only after the other four children have been
   * found.
   */
  @NonNull
  public final TextView tvTag;

  private NativeSmallBinding(@NonNull NativeAdView rootView, @NonNull TextView adBody,
      @NonNull TextView adCall, @NonNull TextView adHeadline, @NonNull ImageView adIcon,
      @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.adBody = adBody;
    this.adCall = adCall;
    this.adHeadline = adHeadline;
    this.adIcon = adIcon;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to addView, which throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.native_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeSmallBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // When a lookup returns null, id still holds that view's id. If tv_tag is missing, id ends as
    // R.id.tv_tag and the message shows its name in the package:id/tv_tag form.
    missingId: {
      id = R.id.ad_body;
      TextView adBody = ViewBindings.findChildViewById(rootView, id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_call;
      TextView adCall = ViewBindings.findChildViewById(rootView, id);
      if (adCall == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.ad_icon;
      ImageView adIcon = ViewBindings.findChildViewById(rootView, id);
      if (adIcon == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // Reached only after all five children were found; a root that is not a NativeAdView throws
      // ClassCastException here.
      return new NativeSmallBinding((NativeAdView) rootView, adBody, adCall, adHeadline, adIcon,
          tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
