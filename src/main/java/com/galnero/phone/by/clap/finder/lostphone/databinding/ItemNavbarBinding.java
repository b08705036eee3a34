/*
 * Binds the navbar row layout, whose top view is a TableRow that holds the find and setting texts.
 * bind takes the row straight from the root and looks up only the two texts, building the binding
 * when both exist. Otherwise it throws a NullPointerException naming the first missing one.
 */
package com.galnero.phone.by.clap.finder.lostphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnero.phone.by.clap.finder.lostphone.R;

/**
 * Binding for R.layout.item_navbar, included in activity_main under the id navbar. navbarRow is
 * the root itself.
 */
public final class ItemNavbarBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  /**
   * The same object as rootView, exposed under the layout's own name for the row.
   */
  @NonNull
  public final TableRow navbarRow;

  @NonNull
  public final TextView tvFind;

  @NonNull
  public final TextView tvSetting;

  private ItemNavbarBinding(@NonNull TableRow rootView, @NonNull TableRow navbarRow,
      @NonNull TextView tvFind, @NonNull TextView tvSetting) {
    this.rootView = rootView;
    this.navbarRow = navbarRow;
    this.tvFind = tvFind;
    this.tvSetting = tvSetting;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNavbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNavbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_navbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNavbarBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // The row is the root itself rather than a child, so it is taken by a cast instead of a
      // lookup, and this cast throws ClassCastException if the root is some other view type.
      TableRow navbarRow = (TableRow) rootView;

      id = R.id.tv_find;
      TextView tvFind = ViewBindings.findChildViewById(rootView, id);
      if (tvFind == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      // The root goes in twice, once as the root and once as navbarRow, so both fields refer to
      // one view.
      return new ItemNavbarBinding((TableRow) rootView, navbarRow, tvFind, tvSetting);
    }
    // Reached only through a break, after id was set to the text whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
