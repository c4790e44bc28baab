/*
 * Binds the layout_native_self layout, a RelativeLayout root holding the views of a native ad:
 * three FrameLayouts, eight TextViews and one ATNativeImageView from the imported native ad
 * library. inflate creates the hierarchy and hands its root to bind, which looks up all twelve
 * children by id in alphabetical order. The binding is built only when every lookup succeeds;
 * otherwise the first missing child is named in a NullPointerException, and the later ones are
 * never checked.
 */
package com.sysazo.flix.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.anythink.nativead.api.ATNativeImageView;
import com.sysazo.flix.player.R;

public final class LayoutNativeSelfBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout nativeAdContentImageArea;

  @NonNull
  public final TextView nativeAdDesc;

  @NonNull
  public final TextView nativeAdDomain;

  @NonNull
  public final TextView nativeAdFrom;

  @NonNull
  public final FrameLayout nativeAdImage;

  @NonNull
  public final TextView nativeAdInstallBtn;

  /**
   * Typed as the ad library's own image view, so the lookup result is cast to ATNativeImageView
   * and a view of another class with this id throws ClassCastException.
   */
  @NonNull
  public final ATNativeImageView nativeAdLogo;

  @NonNull
  public final FrameLayout nativeAdLogoContainer;

  @NonNull
  public final TextView nativeAdTitle;

  @NonNull
  public final TextView nativeAdWarning;

  @NonNull
  public final TextView nativeAdvertiserIcon;

  @NonNull
  public final TextView nativeSelfAdlogo;

  /**
   * Private, so the only way to obtain an instance is bind, which has already confirmed that all
   * twelve children exist.
   */
  private LayoutNativeSelfBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout nativeAdContentImageArea, @NonNull TextView nativeAdDesc,
      @NonNull TextView nativeAdDomain, @NonNull TextView nativeAdFrom,
      @NonNull FrameLayout nativeAdImage, @NonNull TextView nativeAdInstallBtn,
      @NonNull ATNativeImageView nativeAdLogo, @NonNull FrameLayout nativeAdLogoContainer,
      @NonNull TextView nativeAdTitle, @NonNull TextView nativeAdWarning,
      @NonNull TextView nativeAdvertiserIcon, @NonNull TextView nativeSelfAdlogo) {
    this.rootView = rootView;
    this.nativeAdContentImageArea = nativeAdContentImageArea;
    this.nativeAdDesc = nativeAdDesc;
    this.nativeAdDomain = nativeAdDomain;
    this.nativeAdFrom = nativeAdFrom;
    this.nativeAdImage = nativeAdImage;
    this.nativeAdInstallBtn = nativeAdInstallBtn;
    this.nativeAdLogo = nativeAdLogo;
    this.nativeAdLogoContainer = nativeAdLogoContainer;
    this.nativeAdTitle = nativeAdTitle;
    this.nativeAdWarning = nativeAdWarning;
    this.nativeAdvertiserIcon = nativeAdvertiserIcon;
    this.nativeSelfAdlogo = nativeSelfAdlogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNativeSelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNativeSelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding by hand keeps root equal to the RelativeLayout that bind
    // casts; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_native_self, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNativeSelfBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup that returns null breaks out of this block, bypassing the constructor and
    // falling through to the single throw below.
    missingId: {
      id = R.id.native_ad_content_image_area;
      // findChildViewById searches the root's descendants; null means the inflated layout has no
      // view with this id.
      FrameLayout nativeAdContentImageArea = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContentImageArea == null) {
        break missingId;
      }

      id = R.id.native_ad_desc;
      TextView nativeAdDesc = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdDesc == null) {
        break missingId;
      }

      id = R.id.native_ad_domain;
      TextView nativeAdDomain = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdDomain == null) {
        break missingId;
      }

      id = R.id.native_ad_from;
      TextView nativeAdFrom = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdFrom == null) {
        break missingId;
      }

      id = R.id.native_ad_image;
      FrameLayout nativeAdImage = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdImage == null) {
        break missingId;
      }

      id = R.id.native_ad_install_btn;
      TextView nativeAdInstallBtn = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdInstallBtn == null) {
        break missingId;
      }

      id = R.id.native_ad_logo;
      // Unlike the neighbouring lookups, this assignment narrows to the ad library's view class,
      // so the child must be that type, not just any ImageView.
      ATNativeImageView nativeAdLogo = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdLogo == null) {
        break missingId;
      }

      id = R.id.native_ad_logo_container;
      FrameLayout nativeAdLogoContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdLogoContainer == null) {
        break missingId;
      }

      id = R.id.native_ad_title;
      TextView nativeAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdTitle == null) {
        break missingId;
      }

      id = R.id.native_ad_warning;
      TextView nativeAdWarning = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdWarning == null) {
        break missingId;
      }

      id = R.id.native_advertiser_icon;
      TextView nativeAdvertiserIcon = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdvertiserIcon == null) {
        break missingId;
      }

      // Last lookup in the order; reaching past it means all twelve children were found.
      id = R.id.native_self_adlogo;
      TextView nativeSelfAdlogo = ViewBindings.findChildViewById(rootView, id);
      if (nativeSelfAdlogo == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, which throws ClassCastException if the layout's
      // root is of another type.
      return new LayoutNativeSelfBinding((RelativeLayout) rootView, nativeAdContentImageArea,
          nativeAdDesc, nativeAdDomain, nativeAdFrom, nativeAdImage, nativeAdInstallBtn,
          nativeAdLogo, nativeAdLogoContainer, nativeAdTitle, nativeAdWarning, nativeAdvertiserIcon,
          nativeSelfAdlogo);
    }
    // Example: if native_ad_domain is missing, binding stops after native_ad_desc succeeds, id
    // holds R.id.native_ad_domain, and its resource name is what the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
