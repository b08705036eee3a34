/*
 * Holds typed references to the views of the activity_main layout, so callers reach them without
 * repeated lookups. A caller either inflates the layout through one of the two inflate methods,
 * which both end in bind, or passes an already inflated root to bind directly. bind looks up each
 * required child by id in a fixed order. It wraps the two included layouts in their own binding
 * objects and hands everything to the private constructor. Every public field is therefore set
 * once and is never null afterward, and getRoot returns the same root view that bind received.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnero.phone.by.clap.finder.lostphone.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * The root passed to bind, kept private and exposed through getRoot; bgRelative refers to this
   * same view object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerLay;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this is the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout bgRelative;

  @NonNull
  public final FrameLayout blockClickInter;

  /**
   * Binding for an included layout, built by DialogTwoPermissionBinding.bind on the child found
   * under id dialog; the included layout's own views are reached through this object.
   */
  @NonNull
  public final DialogTwoPermissionBinding dialog;

  @NonNull
  public final FrameLayout frDialog;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHowToUse;

  @NonNull
  public final ImageView ivLanguages;

  @NonNull
  public final LinearLayout lnMain;

  @NonNull
  public final LinearLayout lnMain2;

  /**
   * Binding for a second included layout, built from the child found under id navbar, in the same
   * way as dialog.
   */
  @NonNull
  public final ItemNavbarBinding navbar;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final RelativeLayout rlSetting;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvTitleFind;

  @NonNull
  public final View view;

  @NonNull
  public final View viewBanner;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout bannerLay,
      @NonNull ConstraintLayout bgRelative, @NonNull FrameLayout blockClickInter,
      @NonNull DialogTwoPermissionBinding dialog, @NonNull FrameLayout frDialog,
      @NonNull ImageView ivBack, @NonNull ImageView ivHowToUse, @NonNull ImageView ivLanguages,
      @NonNull LinearLayout lnMain, @NonNull LinearLayout lnMain2, @NonNull ItemNavbarBinding navbar,
      @NonNull RelativeLayout rlMain, @NonNull RelativeLayout rlSetting,
      @NonNull NestedScrollView scrollView, @NonNull RelativeLayout toolbar,
      @NonNull TextView tvTitleFind, @NonNull View view, @NonNull View viewBanner) {
    this.rootView = rootView;
    this.bannerLay = bannerLay;
    this.bgRelative = bgRelative;
    this.blockClickInter = blockClickInter;
    this.dialog = dialog;
    this.frDialog = frDialog;
    this.ivBack = ivBack;
    this.ivHowToUse = ivHowToUse;
    this.ivLanguages = ivLanguages;
    this.lnMain = lnMain;
    this.lnMain2 = lnMain2;
    this.navbar = navbar;
    this.rlMain = rlMain;
    this.rlSetting = rlSetting;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvTitleFind = tvTitleFind;
    this.view = view;
    this.viewBanner = viewBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout_ attributes get no parent to
   * resolve against; callers that need them use the three-argument form.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than parent, while parent
    // still supplies layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout. Each lookup's assignment also checks the view's class, so
   * a view with the right id but the wrong type throws ClassCastException rather than the
   * NullPointerException below.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.bannerLay;
      FrameLayout bannerLay = ViewBindings.findChildViewById(rootView, id);
      if (bannerLay == null) {
        break missingId;
      }

      // This cast runs after the bannerLay lookup, so a wrong root type with bannerLay present
      // fails here before any later id is checked.
      ConstraintLayout bgRelative = (ConstraintLayout) rootView;

      id = R.id.block_click_inter;
      FrameLayout blockClickInter = ViewBindings.findChildViewById(rootView, id);
      if (blockClickInter == null) {
        break missingId;
      }

      id = R.id.dialog;
      View dialog = ViewBindings.findChildViewById(rootView, id);
      if (dialog == null) {
        break missingId;
      }
      // The included layout is bound only after its container was found, so bind never receives
      // null here.
      DialogTwoPermissionBinding binding_dialog = DialogTwoPermissionBinding.bind(dialog);

      id = R.id.fr_dialog;
      FrameLayout frDialog = ViewBindings.findChildViewById(rootView, id);
      if (frDialog == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivHowToUse;
      ImageView ivHowToUse = ViewBindings.findChildViewById(rootView, id);
      if (ivHowToUse == null) {
        break missingId;
      }

      id = R.id.iv_languages;
      ImageView ivLanguages = ViewBindings.findChildViewById(rootView, id);
      if (ivLanguages == null) {
        break missingId;
      }

      id = R.id.ln_main;
      LinearLayout lnMain = ViewBindings.findChildViewById(rootView, id);
      if (lnMain == null) {
        break missingId;
      }

      id = R.id.ln_main2;
      LinearLayout lnMain2 = ViewBindings.findChildViewById(rootView, id);
      if (lnMain2 == null) {
        break missingId;
      }

      id = R.id.navbar;
      View navbar = ViewBindings.findChildViewById(rootView, id);
      if (navbar == null) {
        break missingId;
      }
      ItemNavbarBinding binding_navbar = ItemNavbarBinding.bind(navbar);

      id = R.id.rl_main;
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.rl_setting;
      RelativeLayout rlSetting = ViewBindings.findChildViewById(rootView, id);
      if (rlSetting == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title_find;
      TextView tvTitleFind = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFind == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewBanner;
      View viewBanner = ViewBindings.findChildViewById(rootView, id);
      if (viewBanner == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for the private rootView
      // field.
      return new ActivityMainBinding((ConstraintLayout) rootView, bannerLay, bgRelative,
          blockClickInter, binding_dialog, frDialog, ivBack, ivHowToUse, ivLanguages, lnMain,
          lnMain2, binding_navbar, rlMain, rlSetting, scrollView, toolbar, tvTitleFind, view,
          viewBanner);
    }
    // id still holds the last id assigned, which is the one whose lookup failed. For example, if
    // iv_back is absent, the message ends with that resource's full name, such as one ending in
    // id/iv_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
