/*
 * Binds the item_animal layout, a TableRow root holding a CheckBox, an ImageView and a TextView,
 * to typed fields. inflate builds the tree from that layout and passes its root to bind, which
 * looks up the three children by id and throws naming the first absent one.
 */
package com.galnero.phone.by.clap.finder.lostphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnero.phone.by.clap.finder.lostphone.R;

public final class ItemAnimalBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final CheckBox cbSound;

  @NonNull
  public final ImageView ivAnimal;

  /**
   * The same object as rootView: bind takes it from the root itself instead of looking it up, so
   * it can never be the missing view.
   */
  @NonNull
  public final TableRow trBackGround;

  @NonNull
  public final TextView tvTitle;

  private ItemAnimalBinding(@NonNull TableRow rootView, @NonNull CheckBox cbSound,
      @NonNull ImageView ivAnimal, @NonNull TableRow trBackGround, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbSound = cbSound;
    this.ivAnimal = ivAnimal;
    this.trBackGround = trBackGround;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnimalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnimalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only after inflation, so bind always receives the TableRow
    // itself.
    View root = inflater.inflate(R.layout.item_animal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnimalBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.cb_sound;
      CheckBox cbSound = ViewBindings.findChildViewById(rootView, id);
      if (cbSound == null) {
        break missingId;
      }

      id = R.id.iv_animal;
      ImageView ivAnimal = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimal == null) {
        break missingId;
      }

      // No id is assigned for this step, so a failure here is a ClassCastException from the cast,
      // not a missing-id error; id still holds R.id.iv_animal until the next lookup.
      TableRow trBackGround = (TableRow) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemAnimalBinding((TableRow) rootView, cbSound, ivAnimal, trBackGround, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
