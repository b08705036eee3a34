/*
 * Keeps typed references to the views of the find-phone layout so callers can reach them without
 * their own lookups. Both inflate overloads inflate the layout and pass the new root to bind. bind
 * looks up each required child by id in a fixed order and builds the binding only when every one
 * is found. The first id not found, in that order, becomes its resource name in a
 * NullPointerException, so a layout that lacks a required view fails as soon as it is bound.
 * getRoot returns the RelativeLayout root, which the caller sets as its content.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.galnero.phone.by.clap.finder.lostphone.R;

/**
 * Binding for R.layout.frg_find_phone, the Find tab.
 */
public final class FrgFindPhoneBinding implements ViewBinding {
  /**
   * The layout's top view; the cast in bind requires it to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animationSound;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final FrameLayout frNative;

  @NonNull
  public final ImageView imageViewDisable;

  @NonNull
  public final ImageView ivHowToUse;

  @NonNull
  public final ImageView ivLanguages;

  @NonNull
  public final RecyclerView rvAnimal;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final View viewLock;

  /**
   * Private, so an instance is made only by bind after every view was found; every field is final
   * and set once here.
   */
  private FrgFindPhoneBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationSound, @NonNull LottieAnimationView animationView,
      @NonNull FrameLayout frNative, @NonNull ImageView imageViewDisable,
      @NonNull ImageView ivHowToUse, @NonNull ImageView ivLanguages, @NonNull RecyclerView rvAnimal,
      @NonNull TextView tvStatus, @NonNull View viewLock) {
    this.rootView = rootView;
    this.animationSound = animationSound;
    this.animationView = animationView;
    this.frNative = frNative;
    this.imageViewDisable = imageViewDisable;
    this.ivHowToUse = ivHowToUse;
    this.ivLanguages = ivLanguages;
    this.rvAnimal = rvAnimal;
    this.tvStatus = tvStatus;
    this.viewLock = viewLock;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgFindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgFindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are built for that container, but the
    // inflater is told not to attach it; the view is added only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.frg_find_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgFindPhoneBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    // Labelled block: each lookup that returns null breaks out with id still holding that view's
    // id, and reaching the return means all nine views were found.
    missingId: {
      id = R.id.animationSound;
      LottieAnimationView animationSound = ViewBindings.findChildViewById(rootView, id);
      if (animationSound == null) {
        break missingId;
      }

      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.frNative;
      FrameLayout frNative = ViewBindings.findChildViewById(rootView, id);
      if (frNative == null) {
        break missingId;
      }

      id = R.id.imageViewDisable;
      ImageView imageViewDisable = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDisable == null) {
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

      id = R.id.rv_animal;
      RecyclerView rvAnimal = ViewBindings.findChildViewById(rootView, id);
      if (rvAnimal == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.view_lock;
      View viewLock = ViewBindings.findChildViewById(rootView, id);
      if (viewLock == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a RelativeLayout.
      return new FrgFindPhoneBinding((RelativeLayout) rootView, animationSound, animationView,
          frNative, imageViewDisable, ivHowToUse, ivLanguages, rvAnimal, tvStatus, viewLock);
    }
    // Example: if the layout has no tv_status, id holds R.id.tv_status here, and the message ends
    // with its full name in the package:id/tv_status form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
