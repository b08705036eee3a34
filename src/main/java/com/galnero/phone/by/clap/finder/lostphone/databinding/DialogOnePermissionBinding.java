/*
 * Binds the permission prompt's layout. inflate creates it unattached and optionally adds it to
 * parent; bind then checks the one required child and builds the object holding the root and
 * tvAllow.
 */
package com.galnero.phone.by.clap.finder.lostphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnero.phone.by.clap.finder.lostphone.R;

/**
 * Binding for R.layout.dialog_one_permission: the overlay prompt shown by M001FindFragment. main
 * is the root itself.
 */
public final class DialogOnePermissionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TextView tvAllow;

  private DialogOnePermissionBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout main,
      @NonNull TextView tvAllow) {
    this.rootView = rootView;
    this.main = main;
    this.tvAllow = tvAllow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOnePermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOnePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must not be null, or addView fails.
    View root = inflater.inflate(R.layout.dialog_one_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOnePermissionBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // The root is not looked up, since findChildViewById searches only its descendants; a root
      // of another type throws ClassCastException here, not the NullPointerException below.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.tv_allow;
      TextView tvAllow = ViewBindings.findChildViewById(rootView, id);
      if (tvAllow == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as main, so both fields refer to the same view.
      return new DialogOnePermissionBinding((RelativeLayout) rootView, main, tvAllow);
    }
    // Only tv_allow is checked, so this message can name no other id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
