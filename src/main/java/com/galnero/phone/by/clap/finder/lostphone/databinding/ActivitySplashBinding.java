/*
 * Binds the two required children of the activity_splash layout, a TextView and an ImageView under
 * a RelativeLayout root, into final fields. inflate calls bind, which checks tv_ads first and then
 * tv_clap and throws for whichever is missing first.
 */
package com.galnero.phone.by.clap.finder.lostphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnero.phone.by.clap.finder.lostphone.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvAds;

  /**
   * Typed as ImageView despite sharing the tv prefix with the TextView above, so id tv_clap must
   * name an image view in the layout.
   */
  @NonNull
  public final ImageView tvClap;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvAds,
      @NonNull ImageView tvClap) {
    this.rootView = rootView;
    this.tvAds = tvAds;
    this.tvClap = tvClap;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params; with attachToParent true it must be non-null.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.tv_ads;
      TextView tvAds = ViewBindings.findChildViewById(rootView, id);
      if (tvAds == null) {
        break missingId;
      }

      id = R.id.tv_clap;
      ImageView tvClap = ViewBindings.findChildViewById(rootView, id);
      if (tvClap == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; other root types throw ClassCastException here, after
      // both lookups succeeded.
      return new ActivitySplashBinding((RelativeLayout) rootView, tvAds, tvClap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
