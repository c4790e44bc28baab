/*
 * Binds the adapter_review layout: a CircleImageView avatar and four TextViews for content, date,
 * name and rate, under a ConstraintLayout root. Callers inflate through either overload, both of
 * which funnel into bind, or pass an existing root to bind directly. bind resolves the five IDs in
 * field order and constructs the binding only when all are found; otherwise it throws a
 * NullPointerException naming the first missing ID.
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

public final class AdapterReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up as a CircleImageView; a different view class under niv_review_av makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final CircleImageView nivReviewAv;

  @NonNull
  public final TextView tvReviewContent;

  @NonNull
  public final TextView tvReviewDate;

  @NonNull
  public final TextView tvReviewName;

  @NonNull
  public final TextView tvReviewRate;

  private AdapterReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView nivReviewAv, @NonNull TextView tvReviewContent,
      @NonNull TextView tvReviewDate, @NonNull TextView tvReviewName,
      @NonNull TextView tvReviewRate) {
    this.rootView = rootView;
    this.nivReviewAv = nivReviewAv;
    this.tvReviewContent = tvReviewContent;
    this.tvReviewDate = tvReviewDate;
    this.tvReviewName = tvReviewName;
    this.tvReviewRate = tvReviewRate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only sets the root's layout params here; attaching happens on the next
    // lines and only when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterReviewBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, e.g. if tv_review_date is missing, id holds
    // R.id.tv_review_date at the break and the two later views are never looked up.
    missingId: {
      id = R.id.niv_review_av;
      CircleImageView nivReviewAv = ViewBindings.findChildViewById(rootView, id);
      if (nivReviewAv == null) {
        break missingId;
      }

      id = R.id.tv_review_content;
      TextView tvReviewContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewContent == null) {
        break missingId;
      }

      id = R.id.tv_review_date;
      TextView tvReviewDate = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewDate == null) {
        break missingId;
      }

      id = R.id.tv_review_name;
      TextView tvReviewName = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewName == null) {
        break missingId;
      }

      id = R.id.tv_review_rate;
      TextView tvReviewRate = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewRate == null) {
        break missingId;
      }

      return new AdapterReviewBinding((ConstraintLayout) rootView, nivReviewAv, tvReviewContent,
          tvReviewDate, tvReviewName, tvReviewRate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A caller therefore never receives a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
