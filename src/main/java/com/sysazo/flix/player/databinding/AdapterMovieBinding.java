/*
 * Binds the adapter_movie layout to a backdrop ImageView and three TextViews under a
 * ConstraintLayout root. inflate inflates unattached, optionally adds the root to the given
 * parent, and delegates to bind; bind resolves the four IDs in order and throws a
 * NullPointerException with the first missing one's name instead of returning a partial binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysazo.flix.player.R;

public final class AdapterMovieBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMovieBackdrop;

  /**
   * Named with an iv prefix but bound as a TextView; bind's assignment throws ClassCastException
   * if the layout puts an ImageView under this ID.
   */
  @NonNull
  public final TextView ivMovieRate;

  @NonNull
  public final TextView tvMovieName;

  @NonNull
  public final TextView tvMovieRelease;

  /**
   * Only bind calls this constructor, after every lookup has returned non-null.
   */
  private AdapterMovieBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMovieBackdrop, @NonNull TextView ivMovieRate,
      @NonNull TextView tvMovieName, @NonNull TextView tvMovieRelease) {
    this.rootView = rootView;
    this.ivMovieBackdrop = ivMovieBackdrop;
    this.ivMovieRate = ivMovieRate;
    this.tvMovieName = tvMovieName;
    this.tvMovieRelease = tvMovieRelease;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMovieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_movie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMovieBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The backdrop is checked first, so if it is missing no later ID is looked up and the error
      // names iv_movie_backdrop.
      id = R.id.iv_movie_backdrop;
      ImageView ivMovieBackdrop = ViewBindings.findChildViewById(rootView, id);
      if (ivMovieBackdrop == null) {
        break missingId;
      }

      id = R.id.iv_movie_rate;
      TextView ivMovieRate = ViewBindings.findChildViewById(rootView, id);
      if (ivMovieRate == null) {
        break missingId;
      }

      id = R.id.tv_movie_name;
      TextView tvMovieName = ViewBindings.findChildViewById(rootView, id);
      if (tvMovieName == null) {
        break missingId;
      }

      id = R.id.tv_movie_release;
      TextView tvMovieRelease = ViewBindings.findChildViewById(rootView, id);
      if (tvMovieRelease == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout for this cast to succeed.
      return new AdapterMovieBinding((ConstraintLayout) rootView, ivMovieBackdrop, ivMovieRate,
          tvMovieName, tvMovieRelease);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
