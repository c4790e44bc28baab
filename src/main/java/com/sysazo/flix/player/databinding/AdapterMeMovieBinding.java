/*
 * Binds the adapter_me_movie layout: a backdrop image, an edit image and three text views under a
 * ConstraintLayout root. The inflate overloads inflate the layout and pass its root to bind, which
 * resolves the five views in field order and constructs the binding only if none is missing. Its
 * IDs are those bound by AdapterMovieBinding plus iv_movie_edit, and each binding resolves them
 * within its own root only.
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

public final class AdapterMeMovieBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMovieBackdrop;

  @NonNull
  public final ImageView ivMovieEdit;

  /**
   * Despite the iv prefix this field is a TextView, and bind assigns its lookup to TextView, so
   * the layout must hold a text view under iv_movie_rate.
   */
  @NonNull
  public final TextView ivMovieRate;

  @NonNull
  public final TextView tvMovieName;

  @NonNull
  public final TextView tvMovieRelease;

  private AdapterMeMovieBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMovieBackdrop, @NonNull ImageView ivMovieEdit,
      @NonNull TextView ivMovieRate, @NonNull TextView tvMovieName,
      @NonNull TextView tvMovieRelease) {
    this.rootView = rootView;
    this.ivMovieBackdrop = ivMovieBackdrop;
    this.ivMovieEdit = ivMovieEdit;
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
  public static AdapterMeMovieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMeMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_me_movie, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView, before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMeMovieBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null, e.g. with iv_movie_edit and tv_movie_name both absent only
    // iv_movie_edit is reported.
    missingId: {
      id = R.id.iv_movie_backdrop;
      ImageView ivMovieBackdrop = ViewBindings.findChildViewById(rootView, id);
      if (ivMovieBackdrop == null) {
        break missingId;
      }

      id = R.id.iv_movie_edit;
      ImageView ivMovieEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivMovieEdit == null) {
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

      return new AdapterMeMovieBinding((ConstraintLayout) rootView, ivMovieBackdrop, ivMovieEdit,
          ivMovieRate, tvMovieName, tvMovieRelease);
    }
    // The message is built from the resource name rather than the raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
