/*
 * Binds the how-to-use layout: it inflates the layout or takes an inflated root, then finds its
 * continue text, banner frame, back icon and a plain view by id. They are found in the same fixed
 * order as the other bindings, and construction happens only once all four are present. A missing
 * view stops the lookup at that point and is reported by its resource name in a
 * NullPointerException.
 */
package com.galnero.phone.by.clap.finder.lostphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnero.phone.by.clap.finder.lostphone.R;

/**
 * Binding for R.layout.frg_how_to_use, the content of HowToUseActivity.
 */
public final class FrgHowToUseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final FrameLayout frBanner;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final View view;

  /**
   * Reached only from bind, so each argument has already been checked for null.
   */
  private FrgHowToUseBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnContinue,
      @NonNull FrameLayout frBanner, @NonNull ImageView ivBack, @NonNull View view) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.frBanner = frBanner;
    this.ivBack = ivBack;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgHowToUseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgHowToUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is added to it just when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.frg_how_to_use, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgHowToUseBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    // The first missing view in the order btn_continue, fr_banner, iv_back, view leaves the block,
    // so only that one is reported even if several are absent.
    missingId: {
      id = R.id.btn_continue;
      TextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.fr_banner;
      FrameLayout frBanner = ViewBindings.findChildViewById(rootView, id);
      if (frBanner == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's top view is not a RelativeLayout.
      return new FrgHowToUseBinding((RelativeLayout) rootView, btnContinue, frBanner, ivBack, view);
    }
    // id still holds the value set just before the failed lookup, so the message names the exact
    // view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
