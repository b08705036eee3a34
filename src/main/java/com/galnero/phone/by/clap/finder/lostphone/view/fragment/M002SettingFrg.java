/*
 * Builds the settings screen for the phone finder: a volume seek bar, switches that turn the
 * vibration and flashlight option groups on or off, and one-tap previews of each vibration pattern
 * and flash mode. initView reads the saved switch states and volume, wires every listener and
 * syncs the option groups. onResume and onPause register and unregister a volume broadcast
 * receiver that keeps the seek bar in step with the hardware keys. Chosen options are stored
 * through Admod and preference helpers. Flash modes share one static Handler and the flashRunnable
 * and flashOn fields, so starting a mode first removes the previous loop.
 */
package com.galnero.phone.by.clap.finder.lostphone.view.fragment;

import android.Manifest;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dktlib.ironsourcelib.AppOpenManager;
import com.galnero.phone.by.clap.finder.lostphone.CommonUtils;
import com.galnero.phone.by.clap.finder.lostphone.DefaultPreferences;
import com.galnero.phone.by.clap.finder.lostphone.MediaManager;
import com.galnero.phone.by.clap.finder.lostphone.R;
import com.galnero.phone.by.clap.finder.lostphone.ads.Admod;
import com.galnero.phone.by.clap.finder.lostphone.databinding.FrgSettingPhoneBinding;
import com.galnero.phone.by.clap.finder.lostphone.services.VibrationService;
import com.galnero.phone.by.clap.finder.lostphone.services.VocalService;
import com.galnero.phone.by.clap.finder.lostphone.view.activity.HomeActivity;
import com.galnero.phone.by.clap.finder.lostphone.view.activity.HowToUseActivity;
import com.galnero.phone.by.clap.finder.lostphone.view.activity.MutipleLanguageAct;
import com.galnero.phone.by.clap.finder.lostphone.viewmodel.ThreadViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment bound to FrgSettingPhoneBinding with a ThreadViewModel; the base class calls initView
 * and initViewBinding.
 */
public class M002SettingFrg extends BaseFragment<FrgSettingPhoneBinding, ThreadViewModel> {
    /**
     * Torch state the blinking loops apply on their next tick and then invert; the 5-second stop
     * sets it to false, so the next loop begins with the torch off.
     */
    public boolean flashOn = true;
    /**
     * Durations in milliseconds kept as strings so they can be stored directly under KEY_TIME.
     */
    public static final String TIME_15S = "15000";
    public static final String TIME_30s = "30000";
    public static final String TIME_1M = "60000";
    public static final String TIME_2M = "120000";
    public static final String KEY_TIME = "KEY_TIME";
    public static final String TAG = M002SettingFrg.class.getName();
    private SwitchCompat checkBoxflash, checkBoxvibrate, checkBoxsound;
    private String flashbox, vibratebox, soundbox;
    private DefaultPreferences defaultPreferences;
    public Boolean mPermCAm;
    /**
     * Static, so every instance of this fragment posts to the same queue; the flash loops and
     * their removeCallbacks calls rely on sharing it.
     */
    public static Handler handler = new Handler();

    private boolean isVibrator;
    private int intOnTick;
    private CountDownTimer interTimer;
    private static final int interDelay = 30000;
    Runnable flashRunnable;
    /**
     * First id from getCameraIdList, refreshed on every flash tick and reused by the delayed
     * torch-off calls.
     */
    private String cameraId = null;//camera Id as a string
    private CameraManager camManager = null;

    private AudioManager audioManager = null;
    private SeekBar seekBar;
    private int scaledVolume = 0;
    private TextView textView;
    private ImageView buttonController;
    /**
     * Static so onDestroy and the delayed cancel runnables can reach the instance fetched in
     * initView.
     */
    public static Vibrator vibrator;

    /**
     * The Bundle stays empty; it only gives the fragment a non-null arguments object.
     */
    public static M002SettingFrg newInstance() {
        Bundle args = new Bundle();
        M002SettingFrg fragment = new M002SettingFrg();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Fires when the system volume changes, such as from the hardware keys, and moves the seek bar
     * to match; it is only registered between onResume and onPause.
     */
    private BroadcastReceiver volumeChangeReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            // The stream may report a minimum above zero from API 28 on, so the percentage is
            // taken over the range minVolume..maxVolume.
            if (intent.getAction().equals("android.media.VOLUME_CHANGED_ACTION")) {
                int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                int minVolume = 0;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    minVolume =
                        audioManager.getStreamMinVolume(AudioManager.STREAM_MUSIC);
                }
                int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                // Saved so onResume and initView can restore the seek bar range when they find a
                // stored "volume".
                CommonUtils.getInstance().savePref("MAX_VOLUME", String.valueOf(maxVolume));
                // Percentage only used for logging; with min 0, max 15 and current 7 it is 700 /
                // 15 = 46 after integer division.
                scaledVolume = (100 * (currentVolume - minVolume)) / (maxVolume - minVolume);
                seekBar.setMax(maxVolume);
                Log.i("scaledVolume", String.valueOf(scaledVolume));
                int seekBarVolume = currentVolume;

                // A stored KEY_CURRENT_VOLUME wins over the live stream volume here; unlike
                // onResume, this path leaves the key in place.
                if (CommonUtils.getInstance().getPref("KEY_CURRENT_VOLUME") != null) {
                    seekBarVolume = Integer.parseInt(CommonUtils.getInstance().getPref("KEY_CURRENT_VOLUME"));
                }
                seekBar.setProgress(seekBarVolume);

            }
        }
    };

    @Override
    protected Class<ThreadViewModel> getClassViewModel() {
        return ThreadViewModel.class;
    }

    @Override
    public void onResume() {
        super.onResume();
        // context is the base class field; every later step dereferences it, so the method stops
        // if the fragment is detached.
        if (getActivity() == null || getContext() == null || context == null) {
            return;
        }
        AppOpenManager.getInstance().enableAppResumeWithActivity(HomeActivity.class);
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.media.VOLUME_CHANGED_ACTION");
        // Must be paired with the unregisterReceiver in onPause; each resume registers again.
        context.registerReceiver(volumeChangeReceiver, filter);
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        seekBar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        Log.i("audioManager123", String.valueOf(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)));
        int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // Only when both values are stored is the max taken from the saved MAX_VOLUME, and the
        // saved "volume" shown first.
        if (CommonUtils.getInstance().getPref("volume") != null && CommonUtils.getInstance().getPref("MAX_VOLUME") != null) {
            int maxVoluem = Integer.parseInt(CommonUtils.getInstance().getPref("MAX_VOLUME"));
            Log.i("max value seekbar", String.valueOf(maxVoluem));
            seekBar.setMax(maxVoluem);
            Log.i("seekbarValue", CommonUtils.getInstance().getPref("volume"));
            int savedVolume = Integer.parseInt(CommonUtils.getInstance().getPref("volume"));
            int value = (savedVolume * 100) / maxVoluem;
            Log.i("seekbarValue count", String.valueOf(value));
            seekBar.setProgress(Integer.parseInt(CommonUtils.getInstance().getPref("volume")));
        }
        // A one-shot override: the value is read once and then cleared so later resumes fall back
        // to the live volume.
        if (CommonUtils.getInstance().getPref("KEY_CURRENT_VOLUME") != null) {
            currentVolume = Integer.parseInt(CommonUtils.getInstance().getPref("KEY_CURRENT_VOLUME"));
            CommonUtils.getInstance().clearPref("KEY_CURRENT_VOLUME");
        }
        // This last setProgress decides what the bar shows; because initView already attached the
        // listener, a changed value calls onProgressChanged, which saves "volume" and sets the
        // stream volume.
        seekBar.setProgress(currentVolume);
        seekBarValue();


        // Index 0..3 stored by the vibration buttons below; any other value leaves all four
        // checkboxes as they were.
        int vibration =Admod.getVibration(requireContext());
        switch (vibration){
            case 0:
                binding.checkboxDefault.setChecked(true);
                binding.checkboxStrongVibration.setChecked(false);
                binding.checkboxHeartbeat.setChecked(false);
                binding.checkboxTicktock.setChecked(false);
                break;
            case 1:
                binding.checkboxDefault.setChecked(false);
                binding.checkboxStrongVibration.setChecked(true);
                binding.checkboxHeartbeat.setChecked(false);
                binding.checkboxTicktock.setChecked(false);
                break;
            case 2:
                binding.checkboxDefault.setChecked(false);
                binding.checkboxStrongVibration.setChecked(false);
                binding.checkboxHeartbeat.setChecked(true);
                binding.checkboxTicktock.setChecked(false);
                break;
            case 3:
                binding.checkboxDefault.setChecked(false);
                binding.checkboxStrongVibration.setChecked(false);
                binding.checkboxHeartbeat.setChecked(false);
                binding.checkboxTicktock.setChecked(true);
                break;
        }

        // Index 0..2 stored by the flash buttons below, picking which of the three light
        // checkboxes is ticked.
        int flashlight =Admod.getFlashLight(requireContext());
        switch (flashlight){
            case 0:
                binding.checkboxDefaultLight.setChecked(true);
                binding.checkboxDiscoMode.setChecked(false);
                binding.checkboxSOSMode.setChecked(false);
                break;
            case 1:
                binding.checkboxDefaultLight.setChecked(false);
                binding.checkboxDiscoMode.setChecked(true);
                binding.checkboxSOSMode.setChecked(false);
                break;
            case 2:
                binding.checkboxDefaultLight.setChecked(false);
                binding.checkboxDiscoMode.setChecked(false);
                binding.checkboxSOSMode.setChecked(true);
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (context != null) {
            context.unregisterReceiver(volumeChangeReceiver);
        }
    }

    @Override
    protected void initView() {
        if (getActivity() == null || getContext() == null || context == null) {
            return;
        }
        vibrator = (Vibrator) requireActivity().getSystemService(Context.VIBRATOR_SERVICE);
        Admod.logEventFirebase(context, "setting_screen");
        try {
            // Any exception, including a null callback, is ignored so the rest of the setup still
            // runs.
            callback.disableBack(R.string.txt_title);
        } catch (Exception e) {
        }
        // A stored KEY_CHOOSE_ANIMAL_SOUND means a sound may still be playing; it is stopped and
        // the key cleared so this happens once.
        if (CommonUtils.getInstance().getPref("KEY_CHOOSE_ANIMAL_SOUND")!=null){
            MediaManager.getInstance().stopSound();
            CommonUtils.getInstance().clearPref("KEY_CHOOSE_ANIMAL_SOUND");

        }
        mPermCAm = false;


        checkBoxflash = binding.flashbox;
        checkBoxvibrate = binding.vibratebox;
        defaultPreferences = new DefaultPreferences(context);
        seekBar = binding.seekbar;

        // Defaults of "1" mean all three switches start on when nothing has been saved yet.
        flashbox = defaultPreferences.read("flashbox", "1");
        vibratebox = defaultPreferences.read("vibratebox", "1");
        soundbox = defaultPreferences.read("soundbox", "1");


        checkBoxflash.setChecked(flashbox.equals("1"));
        checkBoxvibrate.setChecked(vibratebox.equals("1"));

        Log.i("flashbox", flashbox);
        Log.i("vibratebox", vibratebox);
        Log.i("soundbox", soundbox);
        // Same volume restore as onResume: the saved "volume" is applied first, then overwritten
        // by the live stream volume.
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        seekBar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        Log.i("audioManager123", String.valueOf(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)));
        int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        if (CommonUtils.getInstance().getPref("volume") != null && CommonUtils.getInstance().getPref("MAX_VOLUME") != null) {
            int maxVoluem = Integer.parseInt(CommonUtils.getInstance().getPref("MAX_VOLUME"));
            Log.i("max value seekbar", String.valueOf(maxVoluem));
            seekBar.setMax(maxVoluem);
            Log.i("seekbarValue", CommonUtils.getInstance().getPref("volume"));
            int savedVolume = Integer.parseInt(CommonUtils.getInstance().getPref("volume"));
            int value = (savedVolume * 100) / maxVoluem;
            Log.i("seekbarValue count", String.valueOf(value));
            seekBar.setProgress(Integer.parseInt(CommonUtils.getInstance().getPref("volume")));
        }
        seekBar.setProgress(currentVolume);

        // Attaching the listener after setProgress keeps these initial values from being written
        // back to preferences and the stream.
        seekBarValue();
        if (flashbox.equals("1")) {
            binding.lnFlash.setBackgroundResource(R.drawable.bg_corner_duration_on);

        } else {
            binding.lnFlash.setBackgroundResource(R.drawable.bg_corner_duration_off);

        }

        // Check if the time has been previously saved
        if (CommonUtils.getInstance().getPref(KEY_TIME) != null) {
            setTime(CommonUtils.getInstance().getPref(KEY_TIME));
        }


        // Syncs the enabled state, colours and tints of both option groups with the switches; each
        // call also saves the state and logs an event.
        handleVibrateClick();
        handleFlashClick();
        binding.lnFlash.setOnClickListener(this);
        binding.lnVibrate.setOnClickListener(this);
        // Each vibration button ticks only its own checkbox, stops any running vibration, plays a
        // preview and stores its index (0 to 3) for onResume.
        binding.btnDefault.setOnClickListener(view -> {
            Admod.logEventFirebase(requireContext(),"set_vibrate");
            binding.checkboxDefault.setChecked(true);
            binding.checkboxStrongVibration.setChecked(false);
            binding.checkboxHeartbeat.setChecked(false);
            binding.checkboxTicktock.setChecked(false);
            vibrator.cancel();
            vibrator.vibrate(VibrationEffect.createOneShot(1000, VibrationEffect.DEFAULT_AMPLITUDE));
            Admod.setVibration(requireContext(), 0);

            // Stops the preview after 10 seconds; for the one-shots this has no effect, but the
            // repeating waveforms below run until cancelled.
            new Handler().postDelayed(() -> {
                vibrator.cancel();
            },10000);

        });

        binding.btnStrongVibration.setOnClickListener(view -> {
            Admod.logEventFirebase(requireContext(),"set_vibrate");
            binding.checkboxDefault.setChecked(false);
            binding.checkboxStrongVibration.setChecked(true);
            binding.checkboxHeartbeat.setChecked(false);
            binding.checkboxTicktock.setChecked(false);
            vibrator.cancel();
            vibrator.vibrate(VibrationEffect.createOneShot(2000, VibrationEffect.DEFAULT_AMPLITUDE));
            Admod.setVibration(requireContext(), 1);
            new Handler().postDelayed(() -> {
                vibrator.cancel();
            },10000);
        });
        binding.btnHeartbeat.setOnClickListener(view -> {
            Admod.logEventFirebase(requireContext(),"set_vibrate");
            binding.checkboxDefault.setChecked(false);
            binding.checkboxStrongVibration.setChecked(false);
            binding.checkboxHeartbeat.setChecked(true);
            binding.checkboxTicktock.setChecked(false);
            vibrator.cancel();
            // Timings are off/on/off in milliseconds with repeat index 1, so after the initial 0
            // ms it loops 250 ms on and 500 ms off until cancelled.
            long[] pattern = {0, 250, 500};
            int[] amplitudes = {0, VibrationEffect.DEFAULT_AMPLITUDE, 0};
            VibrationEffect vibrationEffect = VibrationEffect.createWaveform(pattern, amplitudes, 1);
            vibrator.vibrate(vibrationEffect);
            Admod.setVibration(requireContext(), 2);
            new Handler().postDelayed(() -> {
                vibrator.cancel();
            },10000);
        });
        binding.btnTicktock.setOnClickListener(view -> {
            Admod.logEventFirebase(requireContext(),"set_vibrate");
            binding.checkboxDefault.setChecked(false);
            binding.checkboxStrongVibration.setChecked(false);
            binding.checkboxHeartbeat.setChecked(false);
            binding.checkboxTicktock.setChecked(true);
            vibrator.cancel();
            // Same shape as the heartbeat pattern but looping 100 ms on and 1000 ms off.
            long[] pattern = {0, 100, 1000};
            int[] amplitudes = {0, VibrationEffect.DEFAULT_AMPLITUDE, 0};
            VibrationEffect vibrationEffect = VibrationEffect.createWaveform(pattern, amplitudes, 1);
            vibrator.vibrate(vibrationEffect);
            Admod.setVibration(requireContext(), 3);
            new Handler().postDelayed(() -> {
                vibrator.cancel();
            },10000);
        });


        // Each flash button ticks its own checkbox, previews the mode only when checkFlash passes,
        // and stores its index (0 to 2) regardless of that check.
        binding.btnDefaultLight.setOnClickListener(view -> {
            Admod.logEventFirebase(requireContext(),"set_flashlight");
            binding.checkboxDefaultLight.setChecked(true);
            binding.checkboxDiscoMode.setChecked(false);
            binding.checkboxSOSMode.setChecked(false);
            if (CommonUtils.getInstance().checkFlash(context)){
                setFlash();
            }
            Admod.setFlashLight(requireContext(), 0);
        });
        binding.btnDiscoMode.setOnClickListener(view -> {
            Admod.logEventFirebase(requireContext(),"set_flashlight");
            binding.checkboxDefaultLight.setChecked(false);
            binding.checkboxDiscoMode.setChecked(true);
            binding.checkboxSOSMode.setChecked(false);
            if (CommonUtils.getInstance().checkFlash(context)){
                DiscoMode();
            }
            Admod.setFlashLight(requireContext(), 1);
        });
        binding.btnSOSMode.setOnClickListener(view -> {
            Admod.logEventFirebase(requireContext(),"set_flashlight");
            binding.checkboxDefaultLight.setChecked(false);
            binding.checkboxDiscoMode.setChecked(false);
            binding.checkboxSOSMode.setChecked(true);
            if (CommonUtils.getInstance().checkFlash(context)){
                SOSMode();
            }
            Admod.setFlashLight(requireContext(), 2);
        });
        // Toggling a switch re-runs the matching handler, which saves "0" or "1" and greys or
        // restores the options.
        binding.flashbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            handleFlashClick();
        });
        binding.vibratebox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            handleVibrateClick();
        });

            // Shows the flag resource for the language stored earlier.
            int preLanguageflag = Admod.INSTANCE.getPreLanguageflag(requireContext());
            binding.ivLanguages.setImageResource(preLanguageflag);
        binding.ivLanguages.setOnClickListener(view -> {
            Intent intent = new Intent(requireContext(), MutipleLanguageAct.class);
            intent.putExtra("from_home", true);
            // Both launched screens use request code 1.
            startActivityForResult(intent, 1);
        });
        binding.ivHowToUse.setOnClickListener(view -> {
            Admod.logEventFirebase(requireContext(),"btn_how_to_use");
            Intent intent = new Intent(requireContext(), HowToUseActivity.class);
            intent.putExtra("fromHome",true);
            startActivityForResult(intent,1);
        });

    }

    /**
     * Returns true when a running service reported by ActivityManager has the same class name as
     * serviceClass; setFlash uses it before stopping VibrationService.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {

        ActivityManager manager = (ActivityManager) requireContext().getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service :
                manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;

            }
        }
        return false;
    }

    /**
     * Sets the music stream to the fixed index 7 with flag 0, so no volume UI appears; the
     * audioManager field is created lazily on first call.
     */
    private void initVolume() {
        if (audioManager == null) {
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        }
        audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
    }

    /**
     * Keeps the local flag in step with the view model's setting.
     */
    private void setVibrator(boolean isVibrator) {
        this.isVibrator = isVibrator;
        viewModel.setVibrator(isVibrator, context);
    }

    /**
     * Turns the torch on for 5 seconds; any blinking loop is removed first so it cannot turn the
     * torch back off.
     */
    private void setFlash() {
        handler.removeCallbacks(flashRunnable);
        camManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);

        try {
            cameraId = camManager.getCameraIdList()[0];
            camManager.setTorchMode(cameraId, true);
        } catch (Exception e) {
        }
        // After 5 seconds the torch goes off and, if VibrationService is running, it is stopped;
        // errors, including a missing camera id, are ignored.
        new Handler().postDelayed(() -> {
            try {
                camManager.setTorchMode(cameraId, false);
                if (isMyServiceRunning(VibrationService.class)) {
                    context.stopService(new Intent(context, VibrationService.class));
                }
            } catch (Exception e) {
            }

        }, 5000);
    }

    /**
     * Blinks the torch by toggling it every 500 ms for 5 seconds, roughly ten switches, on the
     * shared handler.
     */
    private void SOSMode() {
        handler.removeCallbacks(flashRunnable);
        camManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        flashRunnable = new Runnable() {
            @Override
            public void run() {
                try {

                    cameraId = camManager.getCameraIdList()[0];
                    // The torch is set to flashOn and the flag then inverted, so successive ticks
                    // alternate on and off.
                    camManager.setTorchMode(cameraId, flashOn);
                    flashOn = !flashOn;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (flashOn) {

                    // Reposts itself every 500 ms whether the torch ended on or off; only
                    // removeCallbacks ends the loop.
                    handler.postDelayed(this, 500);
                } else {
                    handler.postDelayed(this, 500);

                }
            }
        };
        handler.post(flashRunnable);
        // The stop reads flashRunnable when it fires, so a stop left over from an earlier tap also
        // ends a loop started after it.
        new Handler().postDelayed(() -> {
            flashOn = false;
            try {
                camManager.setTorchMode(cameraId, false);
            } catch (Exception e) {
            }
            handler.removeCallbacks(flashRunnable);
        }, 5000);
    }

    /**
     * Same toggle loop as SOSMode but at 100 ms, about fifty switches in the 5-second window.
     */
    private void DiscoMode() {
        handler.removeCallbacks(flashRunnable);
        camManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        flashRunnable = new Runnable() {
            @Override
            public void run() {

                try {

                    cameraId = camManager.getCameraIdList()[0];
                    camManager.setTorchMode(cameraId, flashOn);
                    flashOn = !flashOn;
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (flashOn) {

                    handler.postDelayed(this, 100);
                } else {

                    handler.postDelayed(this, 100);
                }
            }
        };
        handler.post(flashRunnable);
        new Handler().postDelayed(() -> {
            flashOn = false;
            try {
                camManager.setTorchMode(cameraId, false);
            } catch (Exception e) {
            }
            handler.removeCallbacks(flashRunnable);
        }, 5000);
    }

    private void setTime(String time) {
    }

    /**
     * Gives the selected button the given background and text colour; buttons in listTextView
     * other than the selection are reset to bg_duration and gray_800.
     */
    private void handleDurationButtonState(TextView selectedButton, int selectedBackgroundResId, int selectedTextColorResId) {
        selectedButton.setBackgroundResource(selectedBackgroundResId);
        selectedButton.setTextColor(getResources().getColor(selectedTextColorResId));
        List<TextView> listTextView = new ArrayList<>();
        for (TextView textView : listTextView) {
            if (textView != null && textView != selectedButton) {
                textView.setBackgroundResource(R.drawable.bg_duration);
                textView.setTextColor(getResources().getColor(R.color.gray_800));
            }
        }
    }

    /**
     * Called at setup and on each vibratebox change; isVibrator and the stored "vibratebox" follow
     * the switch.
     */
    private void handleVibrateClick() {
        // Save the vibrate switch state and enable or disable the vibration options
        if (!binding.vibratebox.isChecked()) {
            Admod.logEventFirebase(requireContext(),"off_vibrate");
            defaultPreferences.save("vibratebox", "0");
            isVibrator = false;

            binding.btnDefault.setEnabled(false);
            binding.btnStrongVibration.setEnabled(false);
            binding.btnHeartbeat.setEnabled(false);
            binding.btnTicktock.setEnabled(false);

            binding.tvDefault.setTextColor(Color.parseColor("#B6BBBD"));
            binding.tvStrongVibration.setTextColor(Color.parseColor("#B6BBBD"));
            binding.tvHeartbeat.setTextColor(Color.parseColor("#B6BBBD"));
            binding.tvTicktock.setTextColor(Color.parseColor("#B6BBBD"));

            binding.checkboxDefault.setButtonTintList(requireContext().getColorStateList(R.color.checkBok));
            binding.checkboxStrongVibration.setButtonTintList(requireContext().getColorStateList(R.color.checkBok));
            binding.checkboxHeartbeat.setButtonTintList(requireContext().getColorStateList(R.color.checkBok));
            binding.checkboxTicktock.setButtonTintList(requireContext().getColorStateList(R.color.checkBok));
        } else {

            Admod.logEventFirebase(requireContext(),"on_vibrate");

            defaultPreferences.save("vibratebox", "1");
            isVibrator = true;

            binding.btnDefault.setEnabled(true);
            binding.btnStrongVibration.setEnabled(true);
            binding.btnHeartbeat.setEnabled(true);
            binding.btnTicktock.setEnabled(true);

            binding.tvDefault.setTextColor(Color.parseColor("#263238"));
            binding.tvStrongVibration.setTextColor(Color.parseColor("#263238"));
            binding.tvHeartbeat.setTextColor(Color.parseColor("#263238"));
            binding.tvTicktock.setTextColor(Color.parseColor("#263238"));

            binding.checkboxDefault.setButtonTintList(requireContext().getColorStateList(R.color.checkBokSelect));
            binding.checkboxStrongVibration.setButtonTintList(requireContext().getColorStateList(R.color.checkBokSelect));
            binding.checkboxHeartbeat.setButtonTintList(requireContext().getColorStateList(R.color.checkBokSelect));
            binding.checkboxTicktock.setButtonTintList(requireContext().getColorStateList(R.color.checkBokSelect));
        }
    }

    /**
     * Mirrors handleVibrateClick for the flash switch and its three light options; it only updates
     * the stored "flashbox" and the views.
     */
    private void handleFlashClick() {
        // Save the flash switch state and enable or disable the flashlight options
        if (!binding.flashbox.isChecked()) {
            Admod.logEventFirebase(requireContext(),"off_flashlight");
            defaultPreferences.save("flashbox", "0");

            binding.btnDefaultLight.setEnabled(false);
            binding.btnDiscoMode.setEnabled(false);
            binding.btnSOSMode.setEnabled(false);

            binding.tvDefaultLight.setTextColor(Color.parseColor("#B6BBBD"));
            binding.tvDiscoMode.setTextColor(Color.parseColor("#B6BBBD"));
            binding.tvSOSMode.setTextColor(Color.parseColor("#B6BBBD"));

            binding.checkboxDefaultLight.setButtonTintList(requireContext().getColorStateList(R.color.checkBok));
            binding.checkboxDiscoMode.setButtonTintList(requireContext().getColorStateList(R.color.checkBok));
            binding.checkboxSOSMode.setButtonTintList(requireContext().getColorStateList(R.color.checkBok));
        } else {
            Admod.logEventFirebase(requireContext(),"on_flashlight");

            defaultPreferences.save("flashbox", "1");

            binding.btnDefaultLight.setEnabled(true);
            binding.btnDiscoMode.setEnabled(true);
            binding.btnSOSMode.setEnabled(true);

            binding.tvDefaultLight.setTextColor(Color.parseColor("#263238"));
            binding.tvDiscoMode.setTextColor(Color.parseColor("#263238"));
            binding.tvSOSMode.setTextColor(Color.parseColor("#263238"));

            binding.checkboxDefaultLight.setButtonTintList(requireContext().getColorStateList(R.color.checkBokSelect));
            binding.checkboxDiscoMode.setButtonTintList(requireContext().getColorStateList(R.color.checkBokSelect));
            binding.checkboxSOSMode.setButtonTintList(requireContext().getColorStateList(R.color.checkBokSelect));

        }
    }

    /**
     * Stores the chosen duration string, such as TIME_30s, under KEY_TIME, which initView reads
     * back.
     */
    private void saveTimePreference(String time) {
        CommonUtils.getInstance().savePref(KEY_TIME, time);
    }

    /**
     * Every progress change, from the user or from setProgress, is saved as "volume" and applied
     * straight to the music stream.
     */
    private void seekBarValue() {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                CommonUtils.getInstance().savePref("volume", String.valueOf(progress));
                Log.i("seekbar volume", String.valueOf(progress));

                setvolume(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /**
     * Writes the three switch states as "1" or "0"; flash is only saved as "1" when its switch is
     * checked and mPermCAm is true.
     */
    private void checkbox() {
        if (!checkBoxflash.isChecked()) {
            defaultPreferences.save("flashbox", "0");
        } else {
            if (mPermCAm) {
                defaultPreferences.save("flashbox", "1");
            } else {
                defaultPreferences.save("flashbox", "0");
            }
        }
        if (checkBoxvibrate.isChecked()) {
            defaultPreferences.save("vibratebox", "1");
        } else {
            defaultPreferences.save("vibratebox", "0");
        }
        if (checkBoxsound.isChecked()) {
            defaultPreferences.save("soundbox", "1");
        } else {
            defaultPreferences.save("soundbox", "0");
        }
    }

    /**
     * The seek bar progress is passed as a raw stream index, so the bar max must match
     * getStreamMaxVolume for the full range to map.
     */
    private void setvolume(int volume) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        Log.i("setVolume", String.valueOf(volume));
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
    }

    /**
     * Requests microphone access with request code 101 only when it is not already granted; the
     * result goes to the hosting activity.
     */
    public void check() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(requireActivity(),
                    new String[]{Manifest.permission.RECORD_AUDIO}, 101);
        }
    }

    /**
     * Same check for the camera permission, with request code 102.
     */
    public void checkCamFlash() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(requireActivity(),
                    new String[]{Manifest.permission.CAMERA}, 102);
        }
    }

    /**
     * Saves the switch states, sets the "StopService" flag to "0" and starts VocalService as a
     * foreground service; a failed start is ignored.
     */
    private void initializePlayerAndStartRecording() {
        checkbox();
        defaultPreferences.save("StopService", "0");
        try {
            context.startForegroundService(
                    new Intent(context, VocalService.class));

        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        vibrator.cancel();
    }

    @Override
    protected void clickView(View view) {

    }

    @Override
    protected FrgSettingPhoneBinding initViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FrgSettingPhoneBinding.inflate(inflater, container, false);

    }
}
