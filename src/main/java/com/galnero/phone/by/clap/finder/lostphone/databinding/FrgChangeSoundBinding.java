/*
 * Binds the sound list layout. inflate creates it unattached and optionally adds it to parent;
 * bind then finds the one required RecyclerView, rv_animal, or throws a NullPointerException with
 * its resource name.
 */
package com.galnero.phone.by.clap.finder.lostphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnero.phone.by.clap.finder.lostphone.R;

/**
 * Binding for R.layout.frg_change_sound, the list of sounds.
 */
public final class FrgChangeSoundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvAnimal;

  private FrgChangeSoundBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvAnimal) {
    this.rootView = rootView;
    this.rvAnimal = rvAnimal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgChangeSoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgChangeSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView; false leaves attaching the view to
    // the caller.
    View root = inflater.inflate(R.layout.frg_change_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgChangeSoundBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.rv_animal;
      RecyclerView rvAnimal = ViewBindings.findChildViewById(rootView, id);
      if (rvAnimal == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise the cast throws ClassCastException rather than
      // the missing-view error.
      return new FrgChangeSoundBinding((LinearLayout) rootView, rvAnimal);
    }
    // rv_animal is the only id checked, so it is the only one this message can name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
