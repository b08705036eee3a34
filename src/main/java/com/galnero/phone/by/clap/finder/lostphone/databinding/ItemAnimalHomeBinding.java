/*
 * Binds the item_animal_home layout, a LinearLayout root with an ImageView and a TextView, to
 * typed fields. inflate builds the view tree, and bind finds the two children by id, throwing with
 * the resource name of the first one that is absent.
 */
package com.galnero.phone.by.clap.finder.lostphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnero.phone.by.clap.finder.lostphone.R;

public final class ItemAnimalHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAnimal;

  /**
   * Refers to the same LinearLayout as rootView. The name matches the TableRow field of the same
   * name in ItemAnimalBinding, but the two fields have different types.
   */
  @NonNull
  public final LinearLayout trBackGround;

  @NonNull
  public final TextView tvTitle;

  private ItemAnimalHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAnimal,
      @NonNull LinearLayout trBackGround, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAnimal = ivAnimal;
    this.trBackGround = trBackGround;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnimalHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnimalHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_animal_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnimalHomeBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.iv_animal;
      ImageView ivAnimal = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimal == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it needs no id and cannot trigger the
      // missing-view path; a root of another type fails at this cast.
      LinearLayout trBackGround = (LinearLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemAnimalHomeBinding((LinearLayout) rootView, ivAnimal, trBackGround, tvTitle);
    }
    // Reached only when iv_animal or tv_title is absent; id holds whichever of the two was being
    // sought when the lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
