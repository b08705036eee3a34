/*
 * Gives typed access to the views of the activity_play_sound layout, whose root is a
 * RelativeLayout. Both inflate overloads call bind. bind looks up twenty-one children by id in
 * declaration order and stops at the first one that is missing, reporting its resource name. Only
 * when all are present does it pass them to the private constructor. No nested bindings are
 * involved, so every field is a direct view reference.
 */
package com.galnero.phone.by.clap.finder.lostphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.galnero.phone.by.clap.finder.lostphone.R;

public final class ActivityPlaySoundBinding implements ViewBinding {
  /**
   * Same object bind received, cast to RelativeLayout and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnApply;

  /**
   * Typed as LinearLayout, not as a button class; the id btnPlay must resolve to a LinearLayout,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout btnPlay;

  @NonNull
  public final FrameLayout frNative;

  @NonNull
  public final ImageView imBck;

  @NonNull
  public final ImageView imPlay;

  /**
   * A Lottie animation view, not an ImageView, despite the field name.
   */
  @NonNull
  public final LottieAnimationView imageView;

  @NonNull
  public final FrameLayout layoutProgress;

  @NonNull
  public final LinearLayout lnSound;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final SeekBar seekbar;

  /**
   * Must be a SwitchCompat in the layout for the typed lookup in bind to succeed.
   */
  @NonNull
  public final SwitchCompat soundbox;

  /**
   * Typed as LinearLayout and looked up under id tr_sound.
   */
  @NonNull
  public final LinearLayout trSound;

  /**
   * This field and the next three come from ids tv_15s, tv_1m, tv_2m and tv_30s; view binding
   * drops underscores and capitalises the following letter, so tv_15s becomes tv15s.
   */
  @NonNull
  public final TextView tv15s;

  @NonNull
  public final TextView tv1m;

  @NonNull
  public final TextView tv2m;

  @NonNull
  public final TextView tv30s;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvNameAudio;

  @NonNull
  public final TextView tvPlay;

  @NonNull
  public final TextView tvVolume;

  /**
   * A plain View with id view, so any view class satisfies this field and only a missing id can
   * fail its lookup.
   */
  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind, after all twenty-one lookups returned non-null
   * views.
   */
  private ActivityPlaySoundBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnApply,
      @NonNull LinearLayout btnPlay, @NonNull FrameLayout frNative, @NonNull ImageView imBck,
      @NonNull ImageView imPlay, @NonNull LottieAnimationView imageView,
      @NonNull FrameLayout layoutProgress, @NonNull LinearLayout lnSound,
      @NonNull RelativeLayout rlTop, @NonNull SeekBar seekbar, @NonNull SwitchCompat soundbox,
      @NonNull LinearLayout trSound, @NonNull TextView tv15s, @NonNull TextView tv1m,
      @NonNull TextView tv2m, @NonNull TextView tv30s, @NonNull TextView tvDuration,
      @NonNull TextView tvNameAudio, @NonNull TextView tvPlay, @NonNull TextView tvVolume,
      @NonNull View view) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnPlay = btnPlay;
    this.frNative = frNative;
    this.imBck = imBck;
    this.imPlay = imPlay;
    this.imageView = imageView;
    this.layoutProgress = layoutProgress;
    this.lnSound = lnSound;
    this.rlTop = rlTop;
    this.seekbar = seekbar;
    this.soundbox = soundbox;
    this.trSound = trSound;
    this.tv15s = tv15s;
    this.tv1m = tv1m;
    this.tv2m = tv2m;
    this.tv30s = tv30s;
    this.tvDuration = tvDuration;
    this.tvNameAudio = tvNameAudio;
    this.tvPlay = tvPlay;
    this.tvVolume = tvVolume;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlaySoundBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root's layout_ attributes have no
    // parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlaySoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's own root; parent, when given, only supplies layout
    // params here.
    View root = inflater.inflate(R.layout.activity_play_sound, parent, false);
    // Attaching requires a non-null parent; a null parent with true throws NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each assignment also checks the class, so a view found under the right id but of another type
   * throws ClassCastException instead of the NullPointerException below.
   */
  @NonNull
  public static ActivityPlaySoundBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.btnApply;
      TextView btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btnPlay;
      LinearLayout btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.frNative;
      FrameLayout frNative = ViewBindings.findChildViewById(rootView, id);
      if (frNative == null) {
        break missingId;
      }

      id = R.id.imBck;
      ImageView imBck = ViewBindings.findChildViewById(rootView, id);
      if (imBck == null) {
        break missingId;
      }

      id = R.id.imPlay;
      ImageView imPlay = ViewBindings.findChildViewById(rootView, id);
      if (imPlay == null) {
        break missingId;
      }

      // The id is image_view while the field is imageView; renaming the id in the layout changes
      // which name the lookup needs.
      id = R.id.image_view;
      LottieAnimationView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.layoutProgress;
      FrameLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.ln_sound;
      LinearLayout lnSound = ViewBindings.findChildViewById(rootView, id);
      if (lnSound == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.soundbox;
      SwitchCompat soundbox = ViewBindings.findChildViewById(rootView, id);
      if (soundbox == null) {
        break missingId;
      }

      id = R.id.tr_sound;
      LinearLayout trSound = ViewBindings.findChildViewById(rootView, id);
      if (trSound == null) {
        break missingId;
      }

      id = R.id.tv_15s;
      TextView tv15s = ViewBindings.findChildViewById(rootView, id);
      if (tv15s == null) {
        break missingId;
      }

      id = R.id.tv_1m;
      TextView tv1m = ViewBindings.findChildViewById(rootView, id);
      if (tv1m == null) {
        break missingId;
      }

      id = R.id.tv_2m;
      TextView tv2m = ViewBindings.findChildViewById(rootView, id);
      if (tv2m == null) {
        break missingId;
      }

      id = R.id.tv_30s;
      TextView tv30s = ViewBindings.findChildViewById(rootView, id);
      if (tv30s == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvNameAudio;
      TextView tvNameAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvNameAudio == null) {
        break missingId;
      }

      id = R.id.tvPlay;
      TextView tvPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPlay == null) {
        break missingId;
      }

      id = R.id.tv_volume;
      TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      // Last lookup, so it is reported only when every earlier id was found.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast only after all children are found; a root that is not a RelativeLayout
      // throws ClassCastException here.
      return new ActivityPlaySoundBinding((RelativeLayout) rootView, btnApply, btnPlay, frNative,
          imBck, imPlay, imageView, layoutProgress, lnSound, rlTop, seekbar, soundbox, trSound,
          tv15s, tv1m, tv2m, tv30s, tvDuration, tvNameAudio, tvPlay, tvVolume, view);
    }
    // id holds the failed lookup; for example, a missing seekbar gives a message ending in that
    // id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
