/*
 * Gives typed access to the views of the activity_after_intro layout. A caller either inflates the
 * layout through one of the inflate overloads or passes an already inflated root to bind, and gets
 * back an object whose public fields point at the five required child views. Both inflate
 * overloads end in bind, so every instance passes the same lookup checks. A layout lacking any
 * listed ID therefore fails when the binding is built rather than later at first use.
 */
package com.galnero.phone.by.clap.finder.lostphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnero.phone.by.clap.finder.lostphone.R;

public final class ActivityAfterIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout btnLetgo;

  @NonNull
  public final ImageView imgAfterIntro;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final TextView textView3;

  /**
   * Private so that instances only come from bind, which has already checked every argument for
   * null.
   */
  private ActivityAfterIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout btnLetgo, @NonNull ImageView imgAfterIntro,
      @NonNull LinearLayoutCompat linearLayoutCompat, @NonNull ScrollView scrollView2,
      @NonNull TextView textView3) {
    this.rootView = rootView;
    this.btnLetgo = btnLetgo;
    this.imgAfterIntro = imgAfterIntro;
    this.linearLayoutCompat = linearLayoutCompat;
    this.scrollView2 = scrollView2;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAfterIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAfterIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout parameters apply to the root, but attaching is left to
    // the next step. If attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_after_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAfterIntroBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so when a lookup returns null and the block is left early, id
    // still holds the missing view's ID. Views are checked in field order, and the first absent
    // one is the one reported.
    missingId: {
      id = R.id.btn_letgo;
      FrameLayout btnLetgo = ViewBindings.findChildViewById(rootView, id);
      if (btnLetgo == null) {
        break missingId;
      }

      id = R.id.img_after_intro;
      ImageView imgAfterIntro = ViewBindings.findChildViewById(rootView, id);
      if (imgAfterIntro == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat;
      LinearLayoutCompat linearLayoutCompat = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAfterIntroBinding((ConstraintLayout) rootView, btnLetgo, imgAfterIntro,
          linearLayoutCompat, scrollView2, textView3);
    }
    // Turns the numeric ID into its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
