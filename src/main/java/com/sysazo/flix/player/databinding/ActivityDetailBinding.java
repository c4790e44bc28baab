/*
 * Binds the thirty-three required views of the activity_detail layout to typed final fields under
 * a ConstraintLayout root. The flow matches the other bindings here: inflate creates the hierarchy
 * without attaching it, optionally adds it to parent, then calls bind. bind looks up each id in
 * field order, storing the current id before each lookup so that a failure can report exactly
 * which one was absent. Only after all lookups succeed is the root cast and the constructor
 * called. Unlike the actor binding, the scroll view here is found by id rather than being the
 * root, and several fields are typed as plain View.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.anythink.nativead.api.ATNativeAdView;
import com.sysazo.flix.player.R;
import com.zhpan.bannerview.BannerViewPager;

public final class ActivityDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerViewPager bcpDetailPoster;

  @NonNull
  public final FrameLayout flDetailNative;

  @NonNull
  public final ATNativeAdView flTopDetailNative;

  @NonNull
  public final ImageView ivDetailBack;

  @NonNull
  public final ImageView ivDetailBackdrop;

  @NonNull
  public final ImageView ivDetailPoster;

  @NonNull
  public final ImageView ivDetailRate;

  @NonNull
  public final ImageView ivDetailShare;

  @NonNull
  public final ImageView ivDetailTopBack;

  @NonNull
  public final ImageView ivDetailTopShare;

  @NonNull
  public final NestedScrollView nslDetailRoot;

  @NonNull
  public final RecyclerView rcvCast;

  @NonNull
  public final RecyclerView rcvGenres;

  @NonNull
  public final RecyclerView rcvRecommend;

  @NonNull
  public final ConstraintLayout sclDetailTop;

  @NonNull
  public final TextView tvDetailAdd;

  @NonNull
  public final TextView tvDetailCast;

  @NonNull
  public final TextView tvDetailName;

  @NonNull
  public final View tvDetailPlay;

  @NonNull
  public final TextView tvDetailPoster;

  @NonNull
  public final TextView tvDetailRate;

  @NonNull
  public final TextView tvDetailRecommend;

  @NonNull
  public final TextView tvDetailRelease;

  @NonNull
  public final TextView tvDetailRuntime;

  @NonNull
  public final TextView tvDetailSyn;

  @NonNull
  public final TextView tvDetailSynopsis;

  @NonNull
  public final TextView tvDetailTopTitle;

  @NonNull
  public final TextView tvInclude;

  @NonNull
  public final TextView tvPlay;

  @NonNull
  public final View vDetailCast;

  @NonNull
  public final View vDetailPoster;

  @NonNull
  public final View vDetailRecommend;

  @NonNull
  public final View vDetailSynopsis;

  /**
   * Parameter order must match the argument order in bind exactly. Many neighbouring parameters
   * share a type, so a swap would still compile and quietly wire the wrong view to a field.
   */
  private ActivityDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerViewPager bcpDetailPoster, @NonNull FrameLayout flDetailNative,
      @NonNull ATNativeAdView flTopDetailNative, @NonNull ImageView ivDetailBack,
      @NonNull ImageView ivDetailBackdrop, @NonNull ImageView ivDetailPoster,
      @NonNull ImageView ivDetailRate, @NonNull ImageView ivDetailShare,
      @NonNull ImageView ivDetailTopBack, @NonNull ImageView ivDetailTopShare,
      @NonNull NestedScrollView nslDetailRoot, @NonNull RecyclerView rcvCast,
      @NonNull RecyclerView rcvGenres, @NonNull RecyclerView rcvRecommend,
      @NonNull ConstraintLayout sclDetailTop, @NonNull TextView tvDetailAdd,
      @NonNull TextView tvDetailCast, @NonNull TextView tvDetailName, @NonNull View tvDetailPlay,
      @NonNull TextView tvDetailPoster, @NonNull TextView tvDetailRate,
      @NonNull TextView tvDetailRecommend, @NonNull TextView tvDetailRelease,
      @NonNull TextView tvDetailRuntime, @NonNull TextView tvDetailSyn,
      @NonNull TextView tvDetailSynopsis, @NonNull TextView tvDetailTopTitle,
      @NonNull TextView tvInclude, @NonNull TextView tvPlay, @NonNull View vDetailCast,
      @NonNull View vDetailPoster, @NonNull View vDetailRecommend, @NonNull View vDetailSynopsis) {
    this.rootView = rootView;
    this.bcpDetailPoster = bcpDetailPoster;
    this.flDetailNative = flDetailNative;
    this.flTopDetailNative = flTopDetailNative;
    this.ivDetailBack = ivDetailBack;
    this.ivDetailBackdrop = ivDetailBackdrop;
    this.ivDetailPoster = ivDetailPoster;
    this.ivDetailRate = ivDetailRate;
    this.ivDetailShare = ivDetailShare;
    this.ivDetailTopBack = ivDetailTopBack;
    this.ivDetailTopShare = ivDetailTopShare;
    this.nslDetailRoot = nslDetailRoot;
    this.rcvCast = rcvCast;
    this.rcvGenres = rcvGenres;
    this.rcvRecommend = rcvRecommend;
    this.sclDetailTop = sclDetailTop;
    this.tvDetailAdd = tvDetailAdd;
    this.tvDetailCast = tvDetailCast;
    this.tvDetailName = tvDetailName;
    this.tvDetailPlay = tvDetailPlay;
    this.tvDetailPoster = tvDetailPoster;
    this.tvDetailRate = tvDetailRate;
    this.tvDetailRecommend = tvDetailRecommend;
    this.tvDetailRelease = tvDetailRelease;
    this.tvDetailRuntime = tvDetailRuntime;
    this.tvDetailSyn = tvDetailSyn;
    this.tvDetailSynopsis = tvDetailSynopsis;
    this.tvDetailTopTitle = tvDetailTopTitle;
    this.tvInclude = tvInclude;
    this.tvPlay = tvPlay;
    this.vDetailCast = vDetailCast;
    this.vDetailPoster = vDetailPoster;
    this.vDetailRecommend = vDetailRecommend;
    this.vDetailSynopsis = vDetailSynopsis;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and its XML layout_
    // attributes are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build LayoutParams here. If attachToParent is true, parent must be
    // non-null, or addView on the next lines throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws while the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order and the first absent id wins. Example: if bcp_detail_poster is
      // present and fl_detail_native is absent, the second break fires with id set to
      // fl_detail_native, and the thirty-one later ids are never searched.
      id = R.id.bcp_detail_poster;
      // The generic result is checked against BannerViewPager on assignment, so a wrongly typed
      // view throws ClassCastException here instead of the missing-view error.
      BannerViewPager bcpDetailPoster = ViewBindings.findChildViewById(rootView, id);
      if (bcpDetailPoster == null) {
        break missingId;
      }

      id = R.id.fl_detail_native;
      FrameLayout flDetailNative = ViewBindings.findChildViewById(rootView, id);
      if (flDetailNative == null) {
        break missingId;
      }

      id = R.id.fl_top_detail_native;
      ATNativeAdView flTopDetailNative = ViewBindings.findChildViewById(rootView, id);
      if (flTopDetailNative == null) {
        break missingId;
      }

      id = R.id.iv_detail_back;
      ImageView ivDetailBack = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailBack == null) {
        break missingId;
      }

      id = R.id.iv_detail_backdrop;
      ImageView ivDetailBackdrop = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailBackdrop == null) {
        break missingId;
      }

      id = R.id.iv_detail_poster;
      ImageView ivDetailPoster = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailPoster == null) {
        break missingId;
      }

      id = R.id.iv_detail_rate;
      ImageView ivDetailRate = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailRate == null) {
        break missingId;
      }

      id = R.id.iv_detail_share;
      ImageView ivDetailShare = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailShare == null) {
        break missingId;
      }

      id = R.id.iv_detail_top_back;
      ImageView ivDetailTopBack = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailTopBack == null) {
        break missingId;
      }

      id = R.id.iv_detail_top_share;
      ImageView ivDetailTopShare = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailTopShare == null) {
        break missingId;
      }

      id = R.id.nsl_detail_root;
      // This lookup succeeds only if a NestedScrollView with nsl_detail_root sits beneath the
      // root; if it is missing, nothing after it is looked up.
      NestedScrollView nslDetailRoot = ViewBindings.findChildViewById(rootView, id);
      if (nslDetailRoot == null) {
        break missingId;
      }

      id = R.id.rcv_cast;
      RecyclerView rcvCast = ViewBindings.findChildViewById(rootView, id);
      if (rcvCast == null) {
        break missingId;
      }

      id = R.id.rcv_genres;
      RecyclerView rcvGenres = ViewBindings.findChildViewById(rootView, id);
      if (rcvGenres == null) {
        break missingId;
      }

      id = R.id.rcv_recommend;
      RecyclerView rcvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rcvRecommend == null) {
        break missingId;
      }

      id = R.id.scl_detail_top;
      // A view of another class under scl_detail_top fails the ConstraintLayout check here with
      // ClassCastException, not with the missing-view message.
      ConstraintLayout sclDetailTop = ViewBindings.findChildViewById(rootView, id);
      if (sclDetailTop == null) {
        break missingId;
      }

      id = R.id.tv_detail_add;
      TextView tvDetailAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailAdd == null) {
        break missingId;
      }

      id = R.id.tv_detail_cast;
      TextView tvDetailCast = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailCast == null) {
        break missingId;
      }

      id = R.id.tv_detail_name;
      TextView tvDetailName = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailName == null) {
        break missingId;
      }

      id = R.id.tv_detail_play;
      // Stored in a View-typed local, so any view class under tv_detail_play passes; only a null
      // result breaks out.
      View tvDetailPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailPlay == null) {
        break missingId;
      }

      id = R.id.tv_detail_poster;
      TextView tvDetailPoster = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailPoster == null) {
        break missingId;
      }

      id = R.id.tv_detail_rate;
      TextView tvDetailRate = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailRate == null) {
        break missingId;
      }

      id = R.id.tv_detail_recommend;
      TextView tvDetailRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailRecommend == null) {
        break missingId;
      }

      id = R.id.tv_detail_release;
      TextView tvDetailRelease = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailRelease == null) {
        break missingId;
      }

      id = R.id.tv_detail_runtime;
      TextView tvDetailRuntime = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailRuntime == null) {
        break missingId;
      }

      id = R.id.tv_detail_syn;
      TextView tvDetailSyn = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailSyn == null) {
        break missingId;
      }

      id = R.id.tv_detail_synopsis;
      TextView tvDetailSynopsis = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailSynopsis == null) {
        break missingId;
      }

      id = R.id.tv_detail_top_title;
      TextView tvDetailTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailTopTitle == null) {
        break missingId;
      }

      id = R.id.tv_include;
      TextView tvInclude = ViewBindings.findChildViewById(rootView, id);
      if (tvInclude == null) {
        break missingId;
      }

      id = R.id.tv_play;
      TextView tvPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPlay == null) {
        break missingId;
      }

      id = R.id.v_detail_cast;
      // The remaining four lookups use View-typed locals, so for these ids only absence, never the
      // view's class, can make bind fail.
      View vDetailCast = ViewBindings.findChildViewById(rootView, id);
      if (vDetailCast == null) {
        break missingId;
      }

      id = R.id.v_detail_poster;
      View vDetailPoster = ViewBindings.findChildViewById(rootView, id);
      if (vDetailPoster == null) {
        break missingId;
      }

      id = R.id.v_detail_recommend;
      View vDetailRecommend = ViewBindings.findChildViewById(rootView, id);
      if (vDetailRecommend == null) {
        break missingId;
      }

      id = R.id.v_detail_synopsis;
      View vDetailSynopsis = ViewBindings.findChildViewById(rootView, id);
      if (vDetailSynopsis == null) {
        break missingId;
      }

      // The root cast is the last step; reaching it means all thirty-three lookups returned
      // non-null.
      return new ActivityDetailBinding((ConstraintLayout) rootView, bcpDetailPoster, flDetailNative,
          flTopDetailNative, ivDetailBack, ivDetailBackdrop, ivDetailPoster, ivDetailRate,
          ivDetailShare, ivDetailTopBack, ivDetailTopShare, nslDetailRoot, rcvCast, rcvGenres,
          rcvRecommend, sclDetailTop, tvDetailAdd, tvDetailCast, tvDetailName, tvDetailPlay,
          tvDetailPoster, tvDetailRate, tvDetailRecommend, tvDetailRelease, tvDetailRuntime,
          tvDetailSyn, tvDetailSynopsis, tvDetailTopTitle, tvInclude, tvPlay, vDetailCast,
          vDetailPoster, vDetailRecommend, vDetailSynopsis);
    }
    // id holds the lookup that failed, because it is reassigned before each findChildViewById
    // call; getResourceName throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, so callers expecting other exception types will not catch
    // a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
