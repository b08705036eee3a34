/*
 * Binds the views of the frg_setting_phone layout to typed fields so callers reach them without
 * their own id lookups. Either inflate overload builds the view tree from that layout and hands
 * its root to bind. bind looks up each required child by id, stops at the first one that is absent
 * and throws with that id's resource name, and otherwise passes every view to the private
 * constructor. The resulting object only holds references: it keeps no other state, and all its
 * fields are final and set once.
 */
package com.galnero.phone.by.clap.finder.lostphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnero.phone.by.clap.finder.lostphone.R;

/**
 * Instances can only come from bind, since the constructor is private, so every field a caller
 * reads has passed bind's null check. The fields, constructor parameters, assignments and lookups
 * all follow the same alphabetical order by name, which keeps the four lists easy to compare when
 * a view is added or removed.
 */
public final class FrgSettingPhoneBinding implements ViewBinding {
  /**
   * bind casts the given view to LinearLayout only after every child lookup succeeds, so a root of
   * another type fails with ClassCastException at construction rather than with a missing-id
   * error.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by R.id.btn_change_sound; field names are the ids in camel case without underscores,
   * so to find a field in the layout, search for its snake-case id.
   */
  @NonNull
  public final AppCompatButton btnChangeSound;

  /**
   * Seven LinearLayout fields share the btn prefix; the constructor takes them as seven
   * consecutive LinearLayout parameters, so their order at the call in bind is checked only by
   * position, not by type.
   */
  @NonNull
  public final LinearLayout btnDefault;

  @NonNull
  public final LinearLayout btnDefaultLight;

  @NonNull
  public final LinearLayout btnDiscoMode;

  @NonNull
  public final LinearLayout btnHeartbeat;

  @NonNull
  public final LinearLayout btnSOSMode;

  @NonNull
  public final LinearLayout btnStrongVibration;

  @NonNull
  public final LinearLayout btnTicktock;

  /**
   * Seven RadioButtons whose names carry the same suffixes as the btn and tv fields; nothing in
   * this class links them, so any grouping among them is left to the code that uses the binding.
   */
  @NonNull
  public final RadioButton checkboxDefault;

  @NonNull
  public final RadioButton checkboxDefaultLight;

  @NonNull
  public final RadioButton checkboxDiscoMode;

  @NonNull
  public final RadioButton checkboxHeartbeat;

  @NonNull
  public final RadioButton checkboxSOSMode;

  @NonNull
  public final RadioButton checkboxStrongVibration;

  @NonNull
  public final RadioButton checkboxTicktock;

  /**
   * One of three SwitchCompat fields, with soundbox and vibratebox; because all three share a
   * type, a swap in the constructor call would still compile and bind the wrong switch.
   */
  @NonNull
  public final SwitchCompat flashbox;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHowToUse;

  @NonNull
  public final ImageView ivLanguages;

  @NonNull
  public final LinearLayout lnFlash;

  @NonNull
  public final LinearLayout lnFlashBox;

  @NonNull
  public final LinearLayout lnSound;

  @NonNull
  public final LinearLayout lnVibrate;

  /**
   * This class sets no range or listener on the SeekBar; it only holds the reference.
   */
  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final SwitchCompat soundbox;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TableRow trSound;

  /**
   * bind looks these up in the order tv_15s, tv_1m, tv_2m, tv_30s, because the lookups follow
   * alphabetical id order, not the spoken length of time.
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
  public final TextView tvCurrentSound;

  @NonNull
  public final TextView tvDefault;

  @NonNull
  public final TextView tvDefaultLight;

  @NonNull
  public final TextView tvDiscoMode;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvHeartbeat;

  @NonNull
  public final TextView tvNameSound;

  @NonNull
  public final TextView tvSOSMode;

  @NonNull
  public final TextView tvStrongVibration;

  @NonNull
  public final TextView tvTicktock;

  @NonNull
  public final TextView tvTitleFind;

  @NonNull
  public final TextView tvVolume;

  @NonNull
  public final SwitchCompat vibratebox;

  /**
   * Stores each of its 45 arguments, the root plus 44 children, exactly as given and without
   * checks; it relies on bind having already rejected nulls.
   */
  private FrgSettingPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnChangeSound, @NonNull LinearLayout btnDefault,
      @NonNull LinearLayout btnDefaultLight, @NonNull LinearLayout btnDiscoMode,
      @NonNull LinearLayout btnHeartbeat, @NonNull LinearLayout btnSOSMode,
      @NonNull LinearLayout btnStrongVibration, @NonNull LinearLayout btnTicktock,
      @NonNull RadioButton checkboxDefault, @NonNull RadioButton checkboxDefaultLight,
      @NonNull RadioButton checkboxDiscoMode, @NonNull RadioButton checkboxHeartbeat,
      @NonNull RadioButton checkboxSOSMode, @NonNull RadioButton checkboxStrongVibration,
      @NonNull RadioButton checkboxTicktock, @NonNull SwitchCompat flashbox,
      @NonNull ImageView ivBack, @NonNull ImageView ivHowToUse, @NonNull ImageView ivLanguages,
      @NonNull LinearLayout lnFlash, @NonNull LinearLayout lnFlashBox,
      @NonNull LinearLayout lnSound, @NonNull LinearLayout lnVibrate, @NonNull SeekBar seekbar,
      @NonNull SwitchCompat soundbox, @NonNull RelativeLayout toolbar, @NonNull TableRow trSound,
      @NonNull TextView tv15s, @NonNull TextView tv1m, @NonNull TextView tv2m,
      @NonNull TextView tv30s, @NonNull TextView tvCurrentSound, @NonNull TextView tvDefault,
      @NonNull TextView tvDefaultLight, @NonNull TextView tvDiscoMode, @NonNull TextView tvDuration,
      @NonNull TextView tvHeartbeat, @NonNull TextView tvNameSound, @NonNull TextView tvSOSMode,
      @NonNull TextView tvStrongVibration, @NonNull TextView tvTicktock,
      @NonNull TextView tvTitleFind, @NonNull TextView tvVolume,
      @NonNull SwitchCompat vibratebox) {
    this.rootView = rootView;
    this.btnChangeSound = btnChangeSound;
    this.btnDefault = btnDefault;
    this.btnDefaultLight = btnDefaultLight;
    this.btnDiscoMode = btnDiscoMode;
    this.btnHeartbeat = btnHeartbeat;
    this.btnSOSMode = btnSOSMode;
    this.btnStrongVibration = btnStrongVibration;
    this.btnTicktock = btnTicktock;
    this.checkboxDefault = checkboxDefault;
    this.checkboxDefaultLight = checkboxDefaultLight;
    this.checkboxDiscoMode = checkboxDiscoMode;
    this.checkboxHeartbeat = checkboxHeartbeat;
    this.checkboxSOSMode = checkboxSOSMode;
    this.checkboxStrongVibration = checkboxStrongVibration;
    this.checkboxTicktock = checkboxTicktock;
    this.flashbox = flashbox;
    this.ivBack = ivBack;
    this.ivHowToUse = ivHowToUse;
    this.ivLanguages = ivLanguages;
    this.lnFlash = lnFlash;
    this.lnFlashBox = lnFlashBox;
    this.lnSound = lnSound;
    this.lnVibrate = lnVibrate;
    this.seekbar = seekbar;
    this.soundbox = soundbox;
    this.toolbar = toolbar;
    this.trSound = trSound;
    this.tv15s = tv15s;
    this.tv1m = tv1m;
    this.tv2m = tv2m;
    this.tv30s = tv30s;
    this.tvCurrentSound = tvCurrentSound;
    this.tvDefault = tvDefault;
    this.tvDefaultLight = tvDefaultLight;
    this.tvDiscoMode = tvDiscoMode;
    this.tvDuration = tvDuration;
    this.tvHeartbeat = tvHeartbeat;
    this.tvNameSound = tvNameSound;
    this.tvSOSMode = tvSOSMode;
    this.tvStrongVibration = tvStrongVibration;
    this.tvTicktock = tvTicktock;
    this.tvTitleFind = tvTitleFind;
    this.tvVolume = tvVolume;
    this.vibratebox = vibratebox;
  }

  /**
   * Returns the same root instance on every call, typed as LinearLayout, which narrows the View
   * return type declared by ViewBinding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater ignores the root element's layout_ attributes; use
   * the three-argument form when the container is known.
   */
  @NonNull
  public static FrgSettingPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the root afterward only when asked, so the
   * inflater returns the layout's own root and bind receives that view rather than the parent.
   */
  @NonNull
  public static FrgSettingPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here, even without attaching, lets the inflater build layout params for the
    // root that suit the parent's type.
    View root = inflater.inflate(R.layout.frg_setting_phone, parent, false);
    if (attachToParent) {
      // addView uses the layout params built above, and this path needs a non-null parent whenever
      // attachToParent is true.
      parent.addView(root);
    }
    // Binding runs after the optional addView, so if bind throws, the root has already been added
    // to parent.
    return bind(root);
  }

  /**
   * Checks the 44 child ids in field order and fails on the first absent one. For example, if
   * R.id.seekbar is missing, the lookups from btn_change_sound through ln_vibrate pass, id holds
   * R.id.seekbar when the break happens, and the exception names that resource.
   */
  @NonNull
  public static FrgSettingPhoneBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // id is set before each lookup, not after it, so when the null check breaks out, id already
      // names the view being sought; swapping these two steps would report the previous view
      // instead.
      id = R.id.btn_change_sound;
      // findChildViewById is generic, so its result is cast to AppCompatButton at this assignment;
      // a view of another class under this id throws ClassCastException, not the missing-view
      // error.
      AppCompatButton btnChangeSound = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeSound == null) {
        break missingId;
      }

      id = R.id.btnDefault;
      LinearLayout btnDefault = ViewBindings.findChildViewById(rootView, id);
      if (btnDefault == null) {
        break missingId;
      }

      id = R.id.btnDefaultLight;
      LinearLayout btnDefaultLight = ViewBindings.findChildViewById(rootView, id);
      if (btnDefaultLight == null) {
        break missingId;
      }

      id = R.id.btnDiscoMode;
      LinearLayout btnDiscoMode = ViewBindings.findChildViewById(rootView, id);
      if (btnDiscoMode == null) {
        break missingId;
      }

      id = R.id.btnHeartbeat;
      LinearLayout btnHeartbeat = ViewBindings.findChildViewById(rootView, id);
      if (btnHeartbeat == null) {
        break missingId;
      }

      id = R.id.btnSOSMode;
      LinearLayout btnSOSMode = ViewBindings.findChildViewById(rootView, id);
      if (btnSOSMode == null) {
        break missingId;
      }

      id = R.id.btnStrongVibration;
      LinearLayout btnStrongVibration = ViewBindings.findChildViewById(rootView, id);
      if (btnStrongVibration == null) {
        break missingId;
      }

      id = R.id.btnTicktock;
      LinearLayout btnTicktock = ViewBindings.findChildViewById(rootView, id);
      if (btnTicktock == null) {
        break missingId;
      }

      id = R.id.checkboxDefault;
      RadioButton checkboxDefault = ViewBindings.findChildViewById(rootView, id);
      if (checkboxDefault == null) {
        break missingId;
      }

      id = R.id.checkboxDefaultLight;
      RadioButton checkboxDefaultLight = ViewBindings.findChildViewById(rootView, id);
      if (checkboxDefaultLight == null) {
        break missingId;
      }

      id = R.id.checkboxDiscoMode;
      RadioButton checkboxDiscoMode = ViewBindings.findChildViewById(rootView, id);
      if (checkboxDiscoMode == null) {
        break missingId;
      }

      id = R.id.checkboxHeartbeat;
      RadioButton checkboxHeartbeat = ViewBindings.findChildViewById(rootView, id);
      if (checkboxHeartbeat == null) {
        break missingId;
      }

      id = R.id.checkboxSOSMode;
      RadioButton checkboxSOSMode = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSOSMode == null) {
        break missingId;
      }

      id = R.id.checkboxStrongVibration;
      RadioButton checkboxStrongVibration = ViewBindings.findChildViewById(rootView, id);
      if (checkboxStrongVibration == null) {
        break missingId;
      }

      id = R.id.checkboxTicktock;
      RadioButton checkboxTicktock = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTicktock == null) {
        break missingId;
      }

      id = R.id.flashbox;
      SwitchCompat flashbox = ViewBindings.findChildViewById(rootView, id);
      if (flashbox == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivHowToUse;
      ImageView ivHowToUse = ViewBindings.findChildViewById(rootView, id);
      if (ivHowToUse == null) {
        break missingId;
      }

      id = R.id.iv_languages;
      ImageView ivLanguages = ViewBindings.findChildViewById(rootView, id);
      if (ivLanguages == null) {
        break missingId;
      }

      id = R.id.ln_flash;
      LinearLayout lnFlash = ViewBindings.findChildViewById(rootView, id);
      if (lnFlash == null) {
        break missingId;
      }

      id = R.id.lnFlashBox;
      LinearLayout lnFlashBox = ViewBindings.findChildViewById(rootView, id);
      if (lnFlashBox == null) {
        break missingId;
      }

      id = R.id.ln_sound;
      LinearLayout lnSound = ViewBindings.findChildViewById(rootView, id);
      if (lnSound == null) {
        break missingId;
      }

      id = R.id.ln_vibrate;
      LinearLayout lnVibrate = ViewBindings.findChildViewById(rootView, id);
      if (lnVibrate == null) {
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

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tr_sound;
      TableRow trSound = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tv_current_sound;
      TextView tvCurrentSound = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentSound == null) {
        break missingId;
      }

      id = R.id.tvDefault;
      TextView tvDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvDefault == null) {
        break missingId;
      }

      id = R.id.tvDefaultLight;
      TextView tvDefaultLight = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultLight == null) {
        break missingId;
      }

      id = R.id.tvDiscoMode;
      TextView tvDiscoMode = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscoMode == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvHeartbeat;
      TextView tvHeartbeat = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartbeat == null) {
        break missingId;
      }

      id = R.id.tv_name_sound;
      TextView tvNameSound = ViewBindings.findChildViewById(rootView, id);
      if (tvNameSound == null) {
        break missingId;
      }

      id = R.id.tvSOSMode;
      TextView tvSOSMode = ViewBindings.findChildViewById(rootView, id);
      if (tvSOSMode == null) {
        break missingId;
      }

      id = R.id.tvStrongVibration;
      TextView tvStrongVibration = ViewBindings.findChildViewById(rootView, id);
      if (tvStrongVibration == null) {
        break missingId;
      }

      id = R.id.tvTicktock;
      TextView tvTicktock = ViewBindings.findChildViewById(rootView, id);
      if (tvTicktock == null) {
        break missingId;
      }

      id = R.id.tv_title_find;
      TextView tvTitleFind = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFind == null) {
        break missingId;
      }

      id = R.id.tv_volume;
      TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      id = R.id.vibratebox;
      SwitchCompat vibratebox = ViewBindings.findChildViewById(rootView, id);
      if (vibratebox == null) {
        break missingId;
      }

      // Reached only when all 44 lookups returned non-null. The arguments are positional and must
      // match the constructor's order exactly, since runs of parameters with the same type, such
      // as the 16 consecutive TextViews, would silently accept a swap.
      return new FrgSettingPhoneBinding((LinearLayout) rootView, btnChangeSound, btnDefault,
          btnDefaultLight, btnDiscoMode, btnHeartbeat, btnSOSMode, btnStrongVibration, btnTicktock,
          checkboxDefault, checkboxDefaultLight, checkboxDiscoMode, checkboxHeartbeat,
          checkboxSOSMode, checkboxStrongVibration, checkboxTicktock, flashbox, ivBack, ivHowToUse,
          ivLanguages, lnFlash, lnFlashBox, lnSound, lnVibrate, seekbar, soundbox, toolbar,
          trSound, tv15s, tv1m, tv2m, tv30s, tvCurrentSound, tvDefault, tvDefaultLight,
          tvDiscoMode, tvDuration, tvHeartbeat, tvNameSound, tvSOSMode, tvStrongVibration,
          tvTicktock, tvTitleFind, tvVolume, vibratebox);
    }
    // Reached only through a break; getResourceName turns the int id into its package:type/entry
    // name, so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on this path; callers get a NullPointerException that carries the
    // missing id's name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
