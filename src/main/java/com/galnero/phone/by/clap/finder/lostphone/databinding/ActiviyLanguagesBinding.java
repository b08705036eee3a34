/*
 * Gives the language screen direct references to its views. inflate builds the layout without
 * attaching it, optionally adds it to parent, and passes the root to bind. bind looks up each
 * required child in a fixed order and either constructs the binding or throws a
 * NullPointerException naming the first id not found.
 */
package com.galnero.phone.by.clap.finder.lostphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnero.phone.by.clap.finder.lostphone.R;

/**
 * Binding for R.layout.activiy_languages. ln_check must exist but is not kept as a field.
 */
public final class ActiviyLanguagesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final FrameLayout nativeAds;

  @NonNull
  public final RecyclerView rvLanguages;

  private ActiviyLanguagesBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivCheck, @NonNull FrameLayout nativeAds,
      @NonNull RecyclerView rvLanguages) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCheck = ivCheck;
    this.nativeAds = nativeAds;
    this.rvLanguages = rvLanguages;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActiviyLanguagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActiviyLanguagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still applies the parent's layout params and returns the
    // layout's own root rather than parent; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activiy_languages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActiviyLanguagesBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // Lookups search only below the root and run in this order, so when several views are
      // missing the message names the earliest, starting with iv_back.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ln_check;
      if (ViewBindings.<LinearLayout>findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.native_ads;
      FrameLayout nativeAds = ViewBindings.findChildViewById(rootView, id);
      if (nativeAds == null) {
        break missingId;
      }

      id = R.id.rv_languages;
      RecyclerView rvLanguages = ViewBindings.findChildViewById(rootView, id);
      if (rvLanguages == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type throws ClassCastException here
      // instead of the message below.
      return new ActiviyLanguagesBinding((RelativeLayout) rootView, ivBack, ivCheck, nativeAds,
          rvLanguages);
    }
    // getResourceName gives the full name, for example the package name followed by
    // :id/rv_languages for a missing list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
