/*
 * Gives typed access to the twelve required child views of the activity_permission layout plus its
 * ConstraintLayout root. Both inflate methods funnel into bind, which resolves each child by id in
 * declaration order and stops at the first absent one. When all children are found, bind builds
 * the object through the private constructor. Unlike the main screen binding, no field refers to
 * the root itself, and no included layout is wrapped in a nested binding.
 */
package com.galnero.phone.by.clap.finder.lostphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.galnero.phone.by.clap.finder.lostphone.R;

public final class ActivityPermissionBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the Lottie library's animation view, so the layout must declare that class for id
   * animLoading, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LottieAnimationView animLoading;

  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final FrameLayout frAllow;

  @NonNull
  public final FrameLayout frNative;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ImageView imgPer;

  /**
   * A SwitchCompat from AppCompat; a plain framework Switch under id sw_permission would fail the
   * typed assignment in bind.
   */
  @NonNull
  public final SwitchCompat swPermission;

  @NonNull
  public final TableRow trCheck;

  @NonNull
  public final TextView tvAllow;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvPermission;

  @NonNull
  public final TextView tvSkip;

  /**
   * Private, so instances come only from bind after every view was found.
   */
  private ActivityPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animLoading, @NonNull TextView btnContinue,
      @NonNull FrameLayout frAllow, @NonNull FrameLayout frNative, @NonNull RelativeLayout header,
      @NonNull ImageView imgPer, @NonNull SwitchCompat swPermission, @NonNull TableRow trCheck,
      @NonNull TextView tvAllow, @NonNull TextView tvDes, @NonNull TextView tvPermission,
      @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.animLoading = animLoading;
    this.btnContinue = btnContinue;
    this.frAllow = frAllow;
    this.frNative = frNative;
    this.header = header;
    this.imgPer = imgPer;
    this.swPermission = swPermission;
    this.trCheck = trCheck;
    this.tvAllow = tvAllow;
    this.tvDes = tvDes;
    this.tvPermission = tvPermission;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root rather than parent; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_permission, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order the fields are declared, so when several ids are absent, animLoading
   * is reported before btn_continue, and so on.
   */
  @NonNull
  public static ActivityPermissionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.animLoading;
      LottieAnimationView animLoading = ViewBindings.findChildViewById(rootView, id);
      if (animLoading == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      TextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.fr_allow;
      FrameLayout frAllow = ViewBindings.findChildViewById(rootView, id);
      if (frAllow == null) {
        break missingId;
      }

      id = R.id.frNative;
      FrameLayout frNative = ViewBindings.findChildViewById(rootView, id);
      if (frNative == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.imgPer;
      ImageView imgPer = ViewBindings.findChildViewById(rootView, id);
      if (imgPer == null) {
        break missingId;
      }

      id = R.id.sw_permission;
      SwitchCompat swPermission = ViewBindings.findChildViewById(rootView, id);
      if (swPermission == null) {
        break missingId;
      }

      id = R.id.tr_check;
      TableRow trCheck = ViewBindings.findChildViewById(rootView, id);
      if (trCheck == null) {
        break missingId;
      }

      id = R.id.tv_allow;
      TextView tvAllow = ViewBindings.findChildViewById(rootView, id);
      if (tvAllow == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_permission;
      TextView tvPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvPermission == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // The root is cast only here, after all children are found, so a missing child is reported
      // before a wrong root type would be.
      return new ActivityPermissionBinding((ConstraintLayout) rootView, animLoading, btnContinue,
          frAllow, frNative, header, imgPer, swPermission, trCheck, tvAllow, tvDes, tvPermission,
          tvSkip);
    }
    // id is the one whose lookup failed; for instance, a layout without tvSkip produces a message
    // ending in that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
