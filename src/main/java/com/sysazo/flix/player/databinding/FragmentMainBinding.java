/*
 * Binds the fragment_main layout, a NestedScrollView root holding four ImageViews, three
 * RecyclerViews, four TextViews and one plain View, each exposed as a public final field. inflate
 * builds the hierarchy and passes its root to bind, which resolves every child by id in turn and
 * constructs the binding only when all twelve are found. mainNsv is not searched for: it is the
 * root cast to its type, so it refers to the same object getRoot returns. The first missing child
 * stops binding with a NullPointerException naming that view's resource.
 */
package com.sysazo.flix.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysazo.flix.player.R;

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivMainHighest;

  @NonNull
  public final ImageView ivMainHot;

  @NonNull
  public final ImageView ivMainNowPlaying;

  @NonNull
  public final ImageView ivMainVideoPlayer;

  /**
   * Same object as rootView; bind assigns it from the root itself rather than from a child lookup.
   */
  @NonNull
  public final NestedScrollView mainNsv;

  @NonNull
  public final RecyclerView rcvMainHighestRating;

  @NonNull
  public final RecyclerView rcvMainHot;

  @NonNull
  public final RecyclerView rcvMainNowPlaying;

  @NonNull
  public final TextView tvHighestRatingMore;

  @NonNull
  public final TextView tvHotMore;

  @NonNull
  public final TextView tvMainSearch;

  @NonNull
  public final TextView tvNowPlayingMore;

  @NonNull
  public final View viewCopyLink;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentMainBinding(@NonNull NestedScrollView rootView, @NonNull ImageView ivMainHighest,
      @NonNull ImageView ivMainHot, @NonNull ImageView ivMainNowPlaying,
      @NonNull ImageView ivMainVideoPlayer, @NonNull NestedScrollView mainNsv,
      @NonNull RecyclerView rcvMainHighestRating, @NonNull RecyclerView rcvMainHot,
      @NonNull RecyclerView rcvMainNowPlaying, @NonNull TextView tvHighestRatingMore,
      @NonNull TextView tvHotMore, @NonNull TextView tvMainSearch,
      @NonNull TextView tvNowPlayingMore, @NonNull View viewCopyLink) {
    this.rootView = rootView;
    this.ivMainHighest = ivMainHighest;
    this.ivMainHot = ivMainHot;
    this.ivMainNowPlaying = ivMainNowPlaying;
    this.ivMainVideoPlayer = ivMainVideoPlayer;
    this.mainNsv = mainNsv;
    this.rcvMainHighestRating = rcvMainHighestRating;
    this.rcvMainHot = rcvMainHot;
    this.rcvMainNowPlaying = rcvMainNowPlaying;
    this.tvHighestRatingMore = tvHighestRatingMore;
    this.tvHotMore = tvHotMore;
    this.tvMainSearch = tvMainSearch;
    this.tvNowPlayingMore = tvNowPlayingMore;
    this.viewCopyLink = viewCopyLink;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so bind gets the NestedScrollView itself; when
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup so that, when one returns null, it still identifies the
    // view that failed for the message after the block.
    int id;
    missingId: {
      id = R.id.iv_main_highest;
      // findChildViewById searches the root's descendants for this id; a null result means the
      // inflated layout has no view with it.
      ImageView ivMainHighest = ViewBindings.findChildViewById(rootView, id);
      if (ivMainHighest == null) {
        break missingId;
      }

      id = R.id.iv_main_hot;
      ImageView ivMainHot = ViewBindings.findChildViewById(rootView, id);
      if (ivMainHot == null) {
        break missingId;
      }

      id = R.id.iv_main_now_playing;
      ImageView ivMainNowPlaying = ViewBindings.findChildViewById(rootView, id);
      if (ivMainNowPlaying == null) {
        break missingId;
      }

      id = R.id.iv_main_video_player;
      ImageView ivMainVideoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (ivMainVideoPlayer == null) {
        break missingId;
      }

      // The root is the scroll view, so it is cast directly instead of looked up; a root of any
      // other type throws ClassCastException here, before the remaining lookups run.
      NestedScrollView mainNsv = (NestedScrollView) rootView;

      id = R.id.rcv_main_highest_rating;
      RecyclerView rcvMainHighestRating = ViewBindings.findChildViewById(rootView, id);
      if (rcvMainHighestRating == null) {
        break missingId;
      }

      id = R.id.rcv_main_hot;
      RecyclerView rcvMainHot = ViewBindings.findChildViewById(rootView, id);
      if (rcvMainHot == null) {
        break missingId;
      }

      id = R.id.rcv_main_now_playing;
      RecyclerView rcvMainNowPlaying = ViewBindings.findChildViewById(rootView, id);
      if (rcvMainNowPlaying == null) {
        break missingId;
      }

      id = R.id.tv_highest_rating_more;
      TextView tvHighestRatingMore = ViewBindings.findChildViewById(rootView, id);
      if (tvHighestRatingMore == null) {
        break missingId;
      }

      id = R.id.tv_hot_more;
      TextView tvHotMore = ViewBindings.findChildViewById(rootView, id);
      if (tvHotMore == null) {
        break missingId;
      }

      id = R.id.tv_main_search;
      TextView tvMainSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvMainSearch == null) {
        break missingId;
      }

      id = R.id.tv_now_playing_more;
      TextView tvNowPlayingMore = ViewBindings.findChildViewById(rootView, id);
      if (tvNowPlayingMore == null) {
        break missingId;
      }

      // Declared as plain View, so a view of any class carrying this id satisfies the lookup
      // without a narrowing cast.
      id = R.id.view_copy_link;
      View viewCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (viewCopyLink == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; rootView is cast again for the root field,
      // giving the same object as mainNsv.
      return new FragmentMainBinding((NestedScrollView) rootView, ivMainHighest, ivMainHot,
          ivMainNowPlaying, ivMainVideoPlayer, mainNsv, rcvMainHighestRating, rcvMainHot,
          rcvMainNowPlaying, tvHighestRatingMore, tvHotMore, tvMainSearch, tvNowPlayingMore,
          viewCopyLink);
    }
    // Lookups run in alphabetical id order and stop at the first failure, so only that view is
    // reported. For example, if tv_hot_more is absent, id still holds R.id.tv_hot_more and the
    // message ends with its full resource name, even if later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
