/*
 * Binds one intro page layout: an image, a Lottie view, a content block, two frames, a dots image
 * and the title and next texts. Each inflate overload inflates the layout and hands the root to
 * bind. bind checks the eight children in a fixed order and builds the binding only when every one
 * is found. The first absent id is thrown as a NullPointerException carrying its resource name, so
 * a page layout that lacks one of these views fails when it is bound.
 */
package com.galnero.phone.by.clap.finder.lostphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.galnero.phone.by.clap.finder.lostphone.R;

/**
 * Binding for R.layout.item_view_pager, one intro page.
 */
public final class ItemViewPagerBinding implements ViewBinding {
  /**
   * Top view of the page; bind casts the root to RelativeLayout, so the layout must keep that
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * One of two FrameLayouts on the page, found under fl_native_full_screen and kept apart from
   * nativeAds by that id.
   */
  @NonNull
  public final FrameLayout flNativeFullScreen;

  @NonNull
  public final ImageView ivIntro;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LottieAnimationView lottieView;

  /**
   * Found under native_ads; distinct from flNativeFullScreen only by id, so the two ids must not
   * be swapped in the layout.
   */
  @NonNull
  public final FrameLayout nativeAds;

  @NonNull
  public final ImageView tabDots;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTitle;

  private ItemViewPagerBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flNativeFullScreen, @NonNull ImageView ivIntro,
      @NonNull LinearLayout layoutContent, @NonNull LottieAnimationView lottieView,
      @NonNull FrameLayout nativeAds, @NonNull ImageView tabDots, @NonNull TextView tvNext,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flNativeFullScreen = flNativeFullScreen;
    this.ivIntro = ivIntro;
    this.layoutContent = layoutContent;
    this.lottieView = lottieView;
    this.nativeAds = nativeAds;
    this.tabDots = tabDots;
    this.tvNext = tvNext;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params but not attached by the inflater; the next step adds
    // the root only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewPagerBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    // Labelled block: a null from any lookup breaks out with id naming that view; falling through
    // to the return means all eight lookups succeeded.
    missingId: {
      id = R.id.fl_native_full_screen;
      FrameLayout flNativeFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (flNativeFullScreen == null) {
        break missingId;
      }

      id = R.id.iv_intro;
      ImageView ivIntro = ViewBindings.findChildViewById(rootView, id);
      if (ivIntro == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.native_ads;
      FrameLayout nativeAds = ViewBindings.findChildViewById(rootView, id);
      if (nativeAds == null) {
        break missingId;
      }

      id = R.id.tab_dots;
      ImageView tabDots = ViewBindings.findChildViewById(rootView, id);
      if (tabDots == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every argument here has passed its null check, which is why the constructor can take them
      // all as @NonNull.
      return new ItemViewPagerBinding((RelativeLayout) rootView, flNativeFullScreen, ivIntro,
          layoutContent, lottieView, nativeAds, tabDots, tvNext, tvTitle);
    }
    // Example: if lottie_view is absent, the lookups for fl_native_full_screen, iv_intro and
    // layout_content succeed, id is R.id.lottie_view here, and its full resource name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
