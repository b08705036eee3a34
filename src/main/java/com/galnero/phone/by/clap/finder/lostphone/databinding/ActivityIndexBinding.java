/*
 * Gives typed access to the activity_index layout, whose RelativeLayout root holds ten required
 * children: containers, image buttons and a text view. inflate builds the tree and hands it to
 * bind. bind searches for each child in a fixed order and constructs the binding only when all ten
 * exist. If one is missing, bind throws a NullPointerException naming the first one not found.
 */
package com.galnero.phone.by.clap.finder.lostphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnero.phone.by.clap.finder.lostphone.R;

public final class ActivityIndexBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adView;

  @NonNull
  public final RelativeLayout adViewContainerIndex;

  @NonNull
  public final LinearLayout linear1;

  @NonNull
  public final ImageView moreapps;

  /**
   * Typed as RelativeLayout in this layout, not as a progress widget, so only RelativeLayout and
   * View methods are available through it.
   */
  @NonNull
  public final RelativeLayout progressBar;

  @NonNull
  public final ImageView rateit;

  @NonNull
  public final ImageView setting;

  @NonNull
  public final ImageView shareapp;

  @NonNull
  public final ImageView stop;

  @NonNull
  public final TextView textmore;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private ActivityIndexBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout adView,
      @NonNull RelativeLayout adViewContainerIndex, @NonNull LinearLayout linear1,
      @NonNull ImageView moreapps, @NonNull RelativeLayout progressBar, @NonNull ImageView rateit,
      @NonNull ImageView setting, @NonNull ImageView shareapp, @NonNull ImageView stop,
      @NonNull TextView textmore) {
    this.rootView = rootView;
    this.adView = adView;
    this.adViewContainerIndex = adViewContainerIndex;
    this.linear1 = linear1;
    this.moreapps = moreapps;
    this.progressBar = progressBar;
    this.rateit = rateit;
    this.setting = setting;
    this.shareapp = shareapp;
    this.stop = stop;
    this.textmore = textmore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The outermost RelativeLayout, which is the view to install as the activity's content.
    return rootView;
  }

  @NonNull
  public static ActivityIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only; attaching happens by hand below and fails
    // with a null parent.
    View root = inflater.inflate(R.layout.activity_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIndexBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Ten lookups run in declaration order, and a null result breaks out immediately. Example: if
    // shareapp and textmore are both absent, the first seven succeed, the break happens at
    // shareapp, and the message names shareapp while textmore is never searched.
    missingId: {
      id = R.id.ad_view;
      RelativeLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.adViewContainerIndex;
      RelativeLayout adViewContainerIndex = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainerIndex == null) {
        break missingId;
      }

      id = R.id.linear1;
      LinearLayout linear1 = ViewBindings.findChildViewById(rootView, id);
      if (linear1 == null) {
        break missingId;
      }

      id = R.id.moreapps;
      ImageView moreapps = ViewBindings.findChildViewById(rootView, id);
      if (moreapps == null) {
        break missingId;
      }

      id = R.id.progressBar;
      RelativeLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rateit;
      ImageView rateit = ViewBindings.findChildViewById(rootView, id);
      if (rateit == null) {
        break missingId;
      }

      id = R.id.setting;
      ImageView setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.shareapp;
      ImageView shareapp = ViewBindings.findChildViewById(rootView, id);
      if (shareapp == null) {
        break missingId;
      }

      id = R.id.stop;
      ImageView stop = ViewBindings.findChildViewById(rootView, id);
      if (stop == null) {
        break missingId;
      }

      id = R.id.textmore;
      TextView textmore = ViewBindings.findChildViewById(rootView, id);
      if (textmore == null) {
        break missingId;
      }

      // Assumes the layout's root is a RelativeLayout; otherwise a ClassCastException is thrown
      // here.
      return new ActivityIndexBinding((RelativeLayout) rootView, adView, adViewContainerIndex,
          linear1, moreapps, progressBar, rateit, setting, shareapp, stop, textmore);
    }
    // id was assigned just before the failed lookup, so its resource name identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
