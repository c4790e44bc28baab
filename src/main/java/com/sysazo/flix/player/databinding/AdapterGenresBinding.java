/*
 * Binds the adapter_genres layout to its single TextView, tv_genres, under a ConstraintLayout
 * root. inflate always inflates unattached, attaches afterwards only on request, then hands the
 * root to bind; bind throws a NullPointerException naming tv_genres when that view is absent.
 */
package com.sysazo.flix.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysazo.flix.player.R;

public final class AdapterGenresBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvGenres;

  private AdapterGenresBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvGenres) {
    this.rootView = rootView;
    this.tvGenres = tvGenres;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterGenresBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterGenresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_genres, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterGenresBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_genres;
      TextView tvGenres = ViewBindings.findChildViewById(rootView, id);
      if (tvGenres == null) {
        break missingId;
      }

      return new AdapterGenresBinding((ConstraintLayout) rootView, tvGenres);
    }
    // id still holds the failed lookup's ID here, and getResourceName expands it into the readable
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
