/*
 * Binds the adapter_multi_cast layout to a CircleImageView for the cast profile and a TextView for
 * the name, both under a ConstraintLayout root. Both inflate overloads end in bind, which looks up
 * niv_cast_profile then tv_cast_name and throws a NullPointerException naming whichever is missing
 * first.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class AdapterMultiCastBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind assigns its lookup to CircleImageView, so the layout must declare that class under
   * niv_cast_profile, not a plain ImageView.
   */
  @NonNull
  public final CircleImageView nivCastProfile;

  @NonNull
  public final TextView tvCastName;

  private AdapterMultiCastBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView nivCastProfile, @NonNull TextView tvCastName) {
    this.rootView = rootView;
    this.nivCastProfile = nivCastProfile;
    this.tvCastName = tvCastName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMultiCastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMultiCastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_multi_cast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMultiCastBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If both views are absent, only niv_cast_profile appears in the message because the block
      // is left at the first failure.
      id = R.id.niv_cast_profile;
      CircleImageView nivCastProfile = ViewBindings.findChildViewById(rootView, id);
      if (nivCastProfile == null) {
        break missingId;
      }

      id = R.id.tv_cast_name;
      TextView tvCastName = ViewBindings.findChildViewById(rootView, id);
      if (tvCastName == null) {
        break missingId;
      }

      return new AdapterMultiCastBinding((ConstraintLayout) rootView, nivCastProfile, tvCastName);
    }
    // Built from id, which after the break still holds the failed lookup's resource ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
