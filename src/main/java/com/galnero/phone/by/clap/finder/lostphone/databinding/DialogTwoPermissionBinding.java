/*
 * Binds the two-switch permission dialog. inflate makes the layout unattached, optionally adds it
 * to parent and hands the root to bind. bind finds both switches and both table rows and builds
 * the object, or throws a NullPointerException naming the first missing id.
 */
package com.galnero.phone.by.clap.finder.lostphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnero.phone.by.clap.finder.lostphone.R;

/**
 * Binding for R.layout.dialog_two_permission, included in activity_main under the id dialog.
 * layoutDialog is the root itself.
 */
public final class DialogTwoPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutDialog;

  @NonNull
  public final SwitchCompat swOverLay;

  @NonNull
  public final SwitchCompat swRecord;

  @NonNull
  public final TableRow trCheckOverlay;

  @NonNull
  public final TableRow trCheckRecord;

  private DialogTwoPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutDialog, @NonNull SwitchCompat swOverLay,
      @NonNull SwitchCompat swRecord, @NonNull TableRow trCheckOverlay,
      @NonNull TableRow trCheckRecord) {
    this.rootView = rootView;
    this.layoutDialog = layoutDialog;
    this.swOverLay = swOverLay;
    this.swRecord = swRecord;
    this.trCheckOverlay = trCheckOverlay;
    this.trCheckRecord = trCheckRecord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTwoPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTwoPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params; the root is added by hand below when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_two_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTwoPermissionBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // The root is used as layoutDialog without a lookup because findChildViewById searches only
      // below it; the cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout layoutDialog = (ConstraintLayout) rootView;

      // Checks run on the switches first, then the rows, so if swRecord and tr_check_overlay are
      // both missing, the message names swRecord.
      id = R.id.swOverLay;
      SwitchCompat swOverLay = ViewBindings.findChildViewById(rootView, id);
      if (swOverLay == null) {
        break missingId;
      }

      id = R.id.swRecord;
      SwitchCompat swRecord = ViewBindings.findChildViewById(rootView, id);
      if (swRecord == null) {
        break missingId;
      }

      id = R.id.tr_check_overlay;
      TableRow trCheckOverlay = ViewBindings.findChildViewById(rootView, id);
      if (trCheckOverlay == null) {
        break missingId;
      }

      id = R.id.tr_check_record;
      TableRow trCheckRecord = ViewBindings.findChildViewById(rootView, id);
      if (trCheckRecord == null) {
        break missingId;
      }

      // All five references are checked before this point, so a built binding never has a null
      // field.
      return new DialogTwoPermissionBinding((ConstraintLayout) rootView, layoutDialog, swOverLay,
          swRecord, trCheckOverlay, trCheckRecord);
    }
    // The resource name includes the package, for example the package name followed by
    // :id/tr_check_record.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
