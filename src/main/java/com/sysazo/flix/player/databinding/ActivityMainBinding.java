/*
 * Binds the activity_main layout, a LinearLayout root with one RecyclerView and one TextView. The
 * inflate methods load the layout and pass it to bind. bind looks up both children in order and
 * throws a NullPointerException naming the first missing id, so a returned binding always holds
 * both views.
 */
package com.sysazo.flix.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysazo.flix.player.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcvNowPlaying;

  @NonNull
  public final TextView tvNowPlay;

  private ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcvNowPlaying, @NonNull TextView tvNowPlay) {
    this.rootView = rootView;
    this.rcvNowPlaying = rcvNowPlaying;
    this.tvNowPlay = tvNowPlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, and the view is added to the parent only when requested. This
    // way bind gets the layout root itself, and a null parent must not be combined with
    // attachToParent true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Because id is assigned before each lookup, a break leaves it naming the view that was not
      // found, for example R.id.tv_now_play when only the RecyclerView exists.
      id = R.id.rcv_now_playing;
      RecyclerView rcvNowPlaying = ViewBindings.findChildViewById(rootView, id);
      if (rcvNowPlaying == null) {
        break missingId;
      }

      id = R.id.tv_now_play;
      TextView tvNowPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvNowPlay == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout and otherwise throws ClassCastException.
      return new ActivityMainBinding((LinearLayout) rootView, rcvNowPlaying, tvNowPlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
