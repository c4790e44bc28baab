/*
 * Binds the activity_person layout, whose root is a NestedScrollView containing an ImageView, a
 * RecyclerView and two TextViews. inflate loads the layout and hands the root to bind. bind looks
 * up the four children in the listed order and throws a NullPointerException naming the first id
 * it cannot find. A returned binding therefore always has every field non-null.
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

public final class ActivityPersonBinding implements ViewBinding {
  /**
   * The root type is NestedScrollView rather than a layout container, and bind casts the supplied
   * view to it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivPersonProfile;

  @NonNull
  public final RecyclerView rcvPeopleMovie;

  @NonNull
  public final TextView tvPersonBiography;

  @NonNull
  public final TextView tvPersonName;

  private ActivityPersonBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView ivPersonProfile, @NonNull RecyclerView rcvPeopleMovie,
      @NonNull TextView tvPersonBiography, @NonNull TextView tvPersonName) {
    this.rootView = rootView;
    this.ivPersonProfile = ivPersonProfile;
    this.rcvPeopleMovie = rcvPeopleMovie;
    this.tvPersonBiography = tvPersonBiography;
    this.tvPersonName = tvPersonName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps bind working on the layout root.
    // The parent, when given, still supplies layout params to that root.
    View root = inflater.inflate(R.layout.activity_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The id is stored before each search, so after a break it names the failing view; if only
      // the profile image is present, it is R.id.rcv_people_movie.
      id = R.id.iv_person_profile;
      ImageView ivPersonProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonProfile == null) {
        break missingId;
      }

      id = R.id.rcv_people_movie;
      RecyclerView rcvPeopleMovie = ViewBindings.findChildViewById(rootView, id);
      if (rcvPeopleMovie == null) {
        break missingId;
      }

      id = R.id.tv_person_biography;
      TextView tvPersonBiography = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonBiography == null) {
        break missingId;
      }

      id = R.id.tv_person_name;
      TextView tvPersonName = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonName == null) {
        break missingId;
      }

      // The NestedScrollView cast is applied only after all four views are found, and it throws
      // ClassCastException if the root has any other type.
      return new ActivityPersonBinding((NestedScrollView) rootView, ivPersonProfile,
          rcvPeopleMovie, tvPersonBiography, tvPersonName);
    }
    // Resolves the failed id to its resource name for the exception message instead of returning a
    // binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
