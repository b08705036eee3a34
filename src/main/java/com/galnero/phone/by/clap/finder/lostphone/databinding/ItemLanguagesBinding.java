/*
 * Binds the item_languages layout, a TableRow root with two ImageViews and a TextView, to typed
 * fields. Either inflate overload builds the tree, and bind finds iv_checkbox, iv_languages and
 * tv_lang in that order, throwing with the resource name of the first absent id.
 */
package com.galnero.phone.by.clap.finder.lostphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnero.phone.by.clap.finder.lostphone.R;

public final class ItemLanguagesBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final ImageView ivCheckbox;

  @NonNull
  public final ImageView ivLanguages;

  /**
   * The root row itself, held a second time under this name; getRoot and this field return the
   * same object.
   */
  @NonNull
  public final TableRow trLanguages;

  @NonNull
  public final TextView tvLang;

  private ItemLanguagesBinding(@NonNull TableRow rootView, @NonNull ImageView ivCheckbox,
      @NonNull ImageView ivLanguages, @NonNull TableRow trLanguages, @NonNull TextView tvLang) {
    this.rootView = rootView;
    this.ivCheckbox = ivCheckbox;
    this.ivLanguages = ivLanguages;
    this.trLanguages = trLanguages;
    this.tvLang = tvLang;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching, so the returned view is this layout's
    // TableRow rather than parent.
    View root = inflater.inflate(R.layout.item_languages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguagesBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.iv_checkbox;
      ImageView ivCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckbox == null) {
        break missingId;
      }

      id = R.id.iv_languages;
      ImageView ivLanguages = ViewBindings.findChildViewById(rootView, id);
      if (ivLanguages == null) {
        break missingId;
      }

      // Cast from the root, not looked up, so id is left at R.id.iv_languages; a root that is not
      // a TableRow throws ClassCastException here, before tv_lang is checked.
      TableRow trLanguages = (TableRow) rootView;

      id = R.id.tv_lang;
      TextView tvLang = ViewBindings.findChildViewById(rootView, id);
      if (tvLang == null) {
        break missingId;
      }

      // Passes the root twice, as rootView and as trLanguages, after all three lookups have
      // returned views.
      return new ItemLanguagesBinding((TableRow) rootView, ivCheckbox, ivLanguages, trLanguages,
          tvLang);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
