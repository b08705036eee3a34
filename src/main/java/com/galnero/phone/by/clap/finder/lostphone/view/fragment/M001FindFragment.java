/*
 * Runs the main find-phone screen: a toggle that starts or stops the VocalService listening
 * service, and a three-column grid of up to ten sounds that each open PlaySoundActivity, sometimes
 * after an interstitial ad chosen by remote config. A tap on the toggle goes through
 * handleCheckOpenDialog, which checks record-audio permission, then overlay permission, then
 * notification permission on Android 13 and above, and calls handleButton only when all of them
 * pass. Running state is read back from the system each time through isMyServiceRunning and copied
 * into DetectClapClap's static flags, the "StopService" preference, the status text and the
 * animation. Torch, vibration and sound are shut off together through closeFlash,
 * viewModel.setVibrator and MediaManager before a service stop or a sound screen opens. initView
 * must run before onResume, because onResume dismisses the dialog and writes to the
 * defaultPreferences that initView creates.
 */
package com.galnero.phone.by.clap.finder.lostphone.view.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.dktlib.ironsourcelib.AppOpenManager;
import com.galnero.phone.by.clap.finder.lostphone.CommonUtils;
import com.galnero.phone.by.clap.finder.lostphone.DefaultPreferences;
import com.galnero.phone.by.clap.finder.lostphone.DetectClapClap;
import com.galnero.phone.by.clap.finder.lostphone.MediaManager;
import com.galnero.phone.by.clap.finder.lostphone.R;
import com.galnero.phone.by.clap.finder.lostphone.ads.Admod;
import com.galnero.phone.by.clap.finder.lostphone.ads.AdsManagerMax;
import com.galnero.phone.by.clap.finder.lostphone.ads.RemoteConfig;
import com.galnero.phone.by.clap.finder.lostphone.databinding.DialogOnePermissionBinding;
import com.galnero.phone.by.clap.finder.lostphone.databinding.DialogTwoPermissionBinding;
import com.galnero.phone.by.clap.finder.lostphone.databinding.FrgFindPhoneBinding;
import com.galnero.phone.by.clap.finder.lostphone.model.AnimalSound;
import com.galnero.phone.by.clap.finder.lostphone.services.VibrationService;
import com.galnero.phone.by.clap.finder.lostphone.services.VocalService;
import com.galnero.phone.by.clap.finder.lostphone.view.activity.GuideActivity;
import com.galnero.phone.by.clap.finder.lostphone.view.activity.HomeActivity;
import com.galnero.phone.by.clap.finder.lostphone.view.activity.HowToUseActivity;
import com.galnero.phone.by.clap.finder.lostphone.view.activity.MutipleLanguageAct;
import com.galnero.phone.by.clap.finder.lostphone.view.activity.PermissonAct;
import com.galnero.phone.by.clap.finder.lostphone.view.activity.PlaySoundActivity;
import com.galnero.phone.by.clap.finder.lostphone.view.activity.SplashAct;
import com.galnero.phone.by.clap.finder.lostphone.view.adapter.HomeSoundAdapter;
import com.galnero.phone.by.clap.finder.lostphone.viewmodel.ThreadViewModel;
import com.jakewharton.rxbinding4.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class M001FindFragment extends BaseFragment<FrgFindPhoneBinding, ThreadViewModel> {
    public static final String TAG = M001FindFragment.class.getName();

    private final int pos = 0;
    private final boolean isShow = true;
    private Thread vibratorThread;


    private final AudioManager audioManager = null;

    private Vibrator vibrator;
    private DefaultPreferences defaultPreferences;

    private final static boolean isShowRate = true;
    /**
     * Read from DefaultPreferences in initView, each defaulting to "1" when nothing is saved; here
     * they are only logged.
     */
    private String flashbox, vibratebox, soundbox;
    private Dialog dialog;
    /**
     * Set in onAttach and used for Glide, ads, analytics and the casts to HomeActivity; initView
     * and onResume return early while it is null.
     */
    Activity activity;
    private HomeSoundAdapter adapter;
    /**
     * Filled by initData in a fixed order, so an index in this list is the same position the
     * adapter reports on a click and that comeToPlaySoundActivity reads.
     */
    private ArrayList<AnimalSound> listAnimalSound;
    public static final String KEY_SOUND_NAME = "KEY_SOUND_NAME";
    /**
     * Preference key that playSound() reads for the asset path of the chosen sound.
     */
    public static final String KEY_SOUND_ID = "KEY_SOUND_ID";
    public static final String CHANGE_SOUND = "CHANGE_SOUND";
    /**
     * Thirty thousand, passed to MediaManager as the play duration when no "KEY_TIME" preference
     * is saved.
     */
    public static final int DEFAULT_DURATION = 30_000;
    private DialogTwoPermissionBinding bindingDialogTwo;

    public M001FindFragment() {
        // Required empty public constructor
    }

    /**
     * Always attaches an empty Bundle, so getArguments() is non-null for fragments built this way.
     */
    public static M001FindFragment newInstance() {
        Bundle args = new Bundle();
        M001FindFragment fragment = new M001FindFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // Kept so the rest of the fragment can reach the host activity directly; the guards in
        // initView and onResume check it for null.
        this.activity = activity;
    }

    @Override
    protected Class<ThreadViewModel> getClassViewModel() {
        return ThreadViewModel.class;
    }


    /**
     * Set by initCam or setFlash; closeFlash turns the torch off only when both this and cameraId
     * are non-null.
     */
    private CameraManager camManager = null;
    private String cameraId = null;

    @Override
    protected void initView() {
        // Every later step uses the context, the activity or the binding, so setup is skipped
        // entirely while the fragment is not attached.
        if (getActivity() == null || getContext() == null || context == null || activity == null) {
            return;
        }
        try {

            // Any exception from the callback is swallowed, so a missing or failing callback does
            // not stop the rest of the setup.
            callback.disableBack(R.string.txt_title);
        } catch (Exception e) {

        }

        listAnimalSound = new ArrayList<>();

        // The camera is looked up only on devices with a flash; on others cameraId stays null and
        // closeFlash does nothing to the torch.
        if (CommonUtils.getInstance().checkFlash(context)) {
            initCam();
        }
        // Runs before defaultPreferences is created, which works only because handleNotification
        // does not touch the preferences.
        handleNotification();
        // Must be created before checkServiceRunning below, which saves the "StopService" value
        // through it.
        defaultPreferences = new DefaultPreferences(context);

        Log.i(TAG, "initView");
        flashbox = defaultPreferences.read("flashbox", "1");
        vibratebox = defaultPreferences.read("vibratebox", "1");
        soundbox = defaultPreferences.read("soundbox", "1");
        Log.i("FlashBox", flashbox);
        Log.i("vibratebox", vibratebox);
        Log.i("soundbox", soundbox);

        // throttleFirst lets the first tap through and drops further taps for 1500 ms, so a double
        // tap cannot start and then stop the service at once.
        RxView.clicks(binding.imageViewDisable).throttleFirst(1500, TimeUnit.MILLISECONDS)
                .subscribe(unit -> {
                    binding.animationView.setVisibility(View.GONE);
                    handleCheckOpenDialog();
                });
        // The running animation takes the same path as the idle image, so whichever view is
        // visible toggles the service.
        RxView.clicks(binding.animationSound).throttleFirst(1500, TimeUnit.MILLISECONDS)
                .subscribe(unit -> {
                    binding.animationView.setVisibility(View.GONE);
                    handleCheckOpenDialog();
                });
        // Reads the real service state from the system, so after a restart the UI matches a
        // VocalService that is still running.
        checkServiceRunning();
        // initData must fill listAnimalSound before initAnimalSoundView hands that list to the
        // adapter.
        initData();
        initAnimalSoundView();


        // Each instance shows and dismisses its own dialog. onResume dismisses it without a null
        // check, so initView must have run first.
        dialog = new Dialog(context);
        DialogOnePermissionBinding dialogBinding = DialogOnePermissionBinding.inflate(getLayoutInflater());
        dialog.setContentView(dialogBinding.getRoot());
        // The window is stretched to full screen with a transparent background, so the layout's
        // own root fills the screen and a tap on it dismisses the dialog.
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        wmlp.gravity = Gravity.CENTER;
        wmlp.flags |= WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialogBinding.main.setOnClickListener(view -> dialog.dismiss());
        // The allow button only acts when overlay permission is still missing; see
        // checkPermission.
        dialogBinding.tvAllow.setOnClickListener(view -> checkPermission());

        // Shows the flag of the saved language; the language screen opens with "from_home" and
        // request code 1, and its result arrives in onActivityResult.
        int preLanguageflag = Admod.INSTANCE.getPreLanguageflag(requireContext());
        binding.ivLanguages.setImageResource(preLanguageflag);
        binding.ivLanguages.setOnClickListener(view -> {
            Intent intent = new Intent(requireContext(), MutipleLanguageAct.class);
            intent.putExtra("from_home", true);
            startActivityForResult(intent, 1);
        });
        binding.ivHowToUse.setOnClickListener(view -> {
            Admod.logEventFirebase(requireContext(), "btn_how_to_use");
            startActivityForResult((new Intent(requireContext(), HowToUseActivity.class)).putExtra("fromHome", true), 1);
        });
    }

    /**
     * Chooses the native ad provider from remote config: "1" loads through Admod, "2" through
     * AdsManagerMax, and any other value, including an empty one, hides the ad container.
     */
    public void showAds(Activity activity) {

        String nativeHome2004 = RemoteConfig.INSTANCE.getNATIVE_HOME_2004();
        switch (nativeHome2004) {
            case "1":
                Admod.INSTANCE.loadAndShowNativeSmall(activity, binding.frNative, Admod.INSTANCE.getNATIVE_HOME());
                break;
            case "2":
                AdsManagerMax.INSTANCE.loadAndShowNativeSmall(activity, binding.frNative, AdsManagerMax.INSTANCE.getNATIVE_HOME());
                break;
            default:
                binding.frNative.setVisibility(View.GONE);
                break;
        }

    }

    /**
     * Acts only when the base fragment's data value is Boolean true; it then stops the sound,
     * clears message 0 on the clap handler, turns off the torch and vibration and marks detection
     * as not running.
     */
    private void handleNotification() {

        if (data == null) {
            return;
        }
        if (((boolean) data)) {
            Log.i("hello123", "hello extras");
            if (isValidContextForGlide(context.getApplicationContext())) {
                // Glide is given the application context for the check; for a non-null application
                // context the check passes.
                Glide.with(context).load(Admod.getAvatarID(activity)).into(binding.imageViewDisable);
            }
            // The static handler may not be ready, so any exception while stopping is ignored and
            // the rest of the shutdown still runs.
            try {
                MediaManager.getInstance().stopSound();
                DetectClapClap.handler.removeMessages(0);
            } catch (Exception e) {

            }
            closeFlash();
            viewModel.setVibrator(false, context);
            DetectClapClap.isRunning = false;
            binding.tvStatus.setText(R.string.txt_tap_to_active);

        }
    }

    /**
     * Does nothing when overlay permission is already granted. Otherwise it opens the system
     * overlay settings for this package right away and, 500 ms later, starts GuideActivity with
     * CLEAR_TOP and CLEAR_TASK, so the guide launch follows the settings launch.
     */
    public void checkPermission() {
        if (!Settings.canDrawOverlays(context)) {
            new Handler().postDelayed(() -> {
                Intent intent = new Intent(context, GuideActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivityForResult(intent, 1);
            }, 500);
            AppOpenManager.getInstance().disableAppResumeWithActivity(HomeActivity.class);
            // Uses the PermissonAct request code so onRequestPermissionsResult can tell this
            // request apart and call checkPermission again while the permission is still denied.
            startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.getPackageName())), PermissonAct.ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE);
        }
    }


    // get the camera used for the flash
    private void initCam() {
        try {
            camManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            // Takes the first camera id; an empty list or any other failure is swallowed and
            // leaves cameraId null.
            cameraId = camManager.getCameraIdList()[0];
        } catch (Exception e) {

        }
    }


    // play audio
    private void playSound() {
        // Uses the saved sound and duration when present. With no saved sound it falls back to the
        // cat asset for DEFAULT_DURATION and ignores any saved time. A saved time that is not a
        // whole number makes Integer.parseInt throw, and nothing here catches it.
        String soundId = CommonUtils.getInstance().getPref(KEY_SOUND_ID);
        String time = CommonUtils.getInstance().getPref("KEY_TIME");
        if (soundId != null) {
            if (time != null) {
                int timeInt = Integer.parseInt(time);
                // handleStopSoundDuration is passed as the callback, so the torch and vibration
                // stop together with the sound.
                MediaManager.getInstance().playSound(context,soundId,timeInt,this::handleStopSoundDuration);
            } else {
                MediaManager.getInstance().playSound(context,soundId,DEFAULT_DURATION,this::handleStopSoundDuration);
            }
        } else {
            Log.i("come here", "come here");
            MediaManager.getInstance().playSound(context,"sound/1-cat-meowing.mp3",DEFAULT_DURATION,this::handleStopSoundDuration);
        }
    }

    private void handleStopSoundDuration() {
        closeFlash();
        viewModel.setVibrator(false, context);
    }


    /**
     * Starts VibrationService as a foreground service when run is true, swallowing any start
     * failure; when false it stops that service.
     */
    private void setVibrator(boolean run) {
        if (run) {
            try {
                context.startForegroundService(new Intent(context, VibrationService.class));
            } catch (Exception e) {

            }
        } else {
            context.stopService(new Intent(context, VibrationService.class));

        }
    }


    // bật flas
    private void setFlash() {
        // Looks up the manager and the first camera id again on each call, so it works even if
        // initCam never ran or failed.
        camManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        try {
            cameraId = camManager.getCameraIdList()[0];
            camManager.setTorchMode(cameraId, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false for null and for an Activity that is destroyed or finishing; any other
     * non-null context, such as an application context, returns true.
     */
    public static boolean isValidContextForGlide(final Context context) {
        if (context == null) {
            return false;
        }

        if (context instanceof Activity) {
            final Activity activity = (Activity) context;
            return !activity.isDestroyed() && !activity.isFinishing();
        }

        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("TAG======", "onResume: ");
        // Ads are loaded on every resume, before the attachment guard below.
        showAds(requireActivity());

        if (getActivity() == null || getContext() == null || context == null || activity == null) {
            return;
        }


        // The overlay dialog is closed on each return to this screen, for example after coming
        // back from the settings.
        dialog.dismiss();

        checkServiceRunning();

        // Repeats the UI part of checkServiceRunning and also hides the first-run hint when the
        // service is running.
        if (isMyServiceRunning(VocalService.class)) {
            binding.tvStatus.setText(R.string.txt_tap_to_deactive);
            binding.imageViewDisable.setVisibility(View.INVISIBLE);
            binding.animationSound.setVisibility(View.VISIBLE);
            try {
                binding.animationSound.setAnimation(Admod.getAnimationID(activity));
            } catch (Exception e) {
                binding.animationSound.setAnimation(R.raw.dog);
            }
            binding.animationSound.playAnimation();
            binding.animationView.setVisibility(View.GONE);
        } else {
            binding.tvStatus.setText(R.string.txt_tap_to_active);
            binding.imageViewDisable.setVisibility(View.VISIBLE);
            binding.animationSound.setVisibility(View.INVISIBLE);
            // Admod.isShow is a static flag, so the hint animation is shown on only the first idle
            // resume after it is cleared, not on every resume.
            if (!Admod.isShow) {
                Admod.isShow = true;
                binding.animationView.setVisibility(View.VISIBLE);
            }
            if (isValidContextForGlide(requireActivity().getApplicationContext())) {
                Glide.with(context).load(Admod.getAvatarID(activity)).into(binding.imageViewDisable);
            }
        }
        // Sets the music stream to the saved "volume" preference, or to 7 when none is saved;
        // flags 0 means no volume panel is shown. A saved value that is not a number makes
        // parseInt throw.
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (CommonUtils.getInstance().getPref("volume") != null) {
            am.setStreamVolume(AudioManager.STREAM_MUSIC, Integer.parseInt(CommonUtils.getInstance().getPref("volume")), 0);
        } else {
            am.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
        }

        // Marks clap detection as enabled whenever this screen is visible.
        defaultPreferences.save("detectClap", "1");

        // Keeps the screen awake while the host activity shows this fragment.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // A pending "KEY_FIND" is cleared here so it runs only once; it sets the volume again and
        // falls back to 8 instead of 7 when no volume is saved.
        if (CommonUtils.getInstance().getPref("KEY_FIND") != null) {
            CommonUtils.getInstance().savePref("KEY_FIND", null);
            Log.i(TAG, "KEY_FIND");
            if (CommonUtils.getInstance().getPref("volume") != null) {
                am.setStreamVolume(AudioManager.STREAM_MUSIC, Integer.parseInt(CommonUtils.getInstance().getPref("volume")), 0);
            } else {
                am.setStreamVolume(AudioManager.STREAM_MUSIC, 8, 0);
            }
        }
    }

    // check xem service có đang chạy hay không. Nếu có thì đổi trạng thái -> stop
    private void checkServiceRunning() {

        // When the service is running, check() may start VocalService again; a second start of a
        // running service delivers another start command to it instead of creating a new instance.
        if (isMyServiceRunning(VocalService.class)) {
            DetectClapClap.isRunning = true;
            defaultPreferences.save("StopService", "0");
            check();
            binding.tvStatus.setText(R.string.txt_tap_to_deactive);
            binding.imageViewDisable.setVisibility(View.INVISIBLE);
            binding.animationSound.setVisibility(View.VISIBLE);
            try {
                // Falls back to the dog animation if the saved animation id cannot be loaded.
                binding.animationSound.setAnimation(Admod.getAnimationID(activity));
            } catch (Exception e) {
                binding.animationSound.setAnimation(R.raw.dog);
            }
            binding.animationSound.playAnimation();

        } else {
            binding.tvStatus.setText(R.string.txt_tap_to_active);
            binding.imageViewDisable.setVisibility(View.VISIBLE);
            binding.animationSound.setVisibility(View.INVISIBLE);
            if (isValidContextForGlide(context.getApplicationContext())) {
                Glide.with(context).load(Admod.getAvatarID(activity)).into(binding.imageViewDisable);
            }

        }

    }

    /**
     * Sets the music stream to the given index with no flags, so no volume UI appears.
     */
    private void setvolume(int volume) {
        //get the AudioManager
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        Log.i("setVolume", String.valueOf(volume));
        audioManager.setStreamVolume(
                AudioManager.STREAM_MUSIC,
                volume,
                0);

    }

    // Stop audio
    private void stopService() {
        // The recording flag is cleared first. The context is then cast to ServiceControlListener,
        // so the host activity must implement that interface or this throws ClassCastException
        // before the service is stopped.
        DetectClapClap.mIsRecording = false;
        ((ServiceControlListener) context).stopService();
        Log.d("STOP SERVICE", "STOP Service");
        // Writes "1" so that later code reading "StopService" sees a deliberate stop;
        // checkServiceRunning, handleButton and initializePlayerAndStartRecording write "0" on
        // start.
        defaultPreferences.save("StopService", "1");
        context.stopService(new Intent(context, VocalService.class));
        if (isValidContextForGlide(context.getApplicationContext())) {
            Glide.with(context).load(Admod.getAvatarID(activity)).into(binding.imageViewDisable);
        }
        viewModel.setVibrator(false, context);
        closeFlash();
    }

    // Xin quyền record
    private void handlePermission() {
        // Uses request code 101, which onRequestPermissionsResult handles by saving "KEY_ALLOW"
        // and, on denial, showing the settings popup.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO
        ) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions( new String[]{Manifest.permission.RECORD_AUDIO}, 101);
        } else {
            Log.e("DB", "PERMISSION GRANTED");
        }
    }

    private void showDialogPermission() {
        callback.showDialog();

    }


    /**
     * Gate for the toggle. A missing record permission opens PermissonAct, a missing overlay
     * permission shows the dialog, a missing notification permission on Android 13 and above is
     * requested, and only when all three pass does handleButton start or stop the service.
     */
    private void handleCheckOpenDialog() {
        try {
            // Clears any pending message 0 from the clap handler first; an exception from a
            // handler that is not ready is ignored.
            DetectClapClap.handler.removeMessages(0);
        } catch (Exception e) {

        }
        // The analytics event names the action the tap is about to take, based on the service
        // state before the toggle.
        if (isMyServiceRunning(VocalService.class)) {
            Admod.logEventFirebase(context, "tap_to_deactive_click");
        } else {
            Admod.logEventFirebase(context, "tap_to_active_click");
        }
        if (!checkRecord()) {
            startActivityForResult(new Intent(activity, PermissonAct.class)
                    .putExtra("fromHome", true), 1);

        } else {
            if (!checkOverLay()) {
                showDialogOverLay();
            } else {
                if (!checkBoolAndroid13()) {
                    checkAndroid13();
                } else {
                    handleButton();
                }
            }
        }

    }

    /**
     * Request code 102 lets onRequestPermissionsResult show the notification settings popup when
     * the user denies.
     */
    private void checkAndroid13() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, 102);
        }
    }

    /**
     * True below API 33, where POST_NOTIFICATIONS does not exist as a runtime permission, or when
     * it has been granted.
     */
    private boolean checkBoolAndroid13() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED;
    }

    private void showDialogOverLay() {
        dialog.show();
    }

    private void hideCustomDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Shows the dialog only when isOpenSetting is true and it is not already showing, so repeated
     * calls do not stack dialogs.
     */
    private void showCustomDialog(boolean isOpenSetting) {
        if (dialog != null && !dialog.isShowing() && isOpenSetting) {
            dialog.show();
        }
    }


    /**
     * Runs for every result this fragment receives, whatever the request code, and closes the
     * overlay dialog once record permission is granted.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        Log.i("hello android 8 result", "hello android 8 result");
        super.onActivityResult(requestCode, resultCode, data);
        // This branch runs only on API 27 and below while Settings reports no overlay permission.
        // It waits 1500 ms and then checks again with the fuller canDrawOverlays test.
        if (!Settings.canDrawOverlays(activity) && Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
            if (context != null) {
                Admod.logEventFirebase(context, "allowed_overlay_permission");
                new Handler().postDelayed(() -> {
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED && canDrawOverlays(context)) {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        Log.i("dialog dimiss", "dialog dimiss");
                    }
                }, 1500);

            }
        } else {
            if (context != null && ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                Admod.logEventFirebase(context, "allowed_overlay_permission");
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                Log.i("dialog dimiss", "dialog dimiss");
            }
        }


    }


    // check whether the app may draw over other apps
    static boolean canDrawOverlays(Context context) {
        // Tries three checks in order. If Settings says yes it returns true. If the AppOps service
        // exists and checkOp returns, its mode decides the answer and the window test is not
        // reached.
        if (Settings.canDrawOverlays(context)) return true;

        AppOpsManager appOpsMgr = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        if (appOpsMgr != null) {
            try {
                // Binder.getCallingUid outside a binder call gives this process's own uid, so the
                // op is checked for this app.
                int mode = appOpsMgr.checkOp("android:system_alert_window", Binder.getCallingUid(), context.getPackageName());
                return mode == AppOpsManager.MODE_ALLOWED;
            } catch (Exception e) {
            }
        }
        // Last resort: adds a 0 by 0 overlay window that takes no focus or touches and removes it
        // again; if either step throws, the answer is false.
        try {
            WindowManager mgr = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (mgr == null) return false; //getSystemService might return null
            View viewToAdd = new View(context);
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(0, 0, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, PixelFormat.TRANSPARENT);
            viewToAdd.setLayoutParams(params);
            mgr.addView(viewToAdd, params);
            mgr.removeView(viewToAdd);
            Log.i("return true", "return true");

            return true;
        } catch (Exception e) {
            Log.i("return false", "return false");

            return false;
        }
    }

    // xử lý logic khi ấn button bật tắt service
    private void handleButton() {
        // Toggles on the live system state. A running service is stopped and the clap state is
        // reset; otherwise detection is started through check().
        if (isMyServiceRunning(VocalService.class)) {
            Log.i(TAG, "CLick button");
            // Same shutdown as stopService(), with the sound also stopped first; doing it here
            // keeps the UI and flags consistent even if the service stop does nothing.
            defaultPreferences.save("StopService", "1");
            if (isValidContextForGlide(context.getApplicationContext())) {
                Glide.with(context).load(Admod.getAvatarID(activity)).into(binding.imageViewDisable);
            }
            MediaManager.getInstance().stopSound();

            closeFlash();
            viewModel.setVibrator(false, context);

            stopService();

            DetectClapClap.isRunning = false;
            binding.tvStatus.setText(R.string.txt_tap_to_active);
            binding.imageViewDisable.setVisibility(View.VISIBLE);
            binding.animationSound.setVisibility(View.INVISIBLE);
            if (isShowRate) {
                // SplashAct.isRate is cleared before the dialog, so the rate prompt shows at most
                // once per time that flag is set.
                if (SplashAct.isRate) {
                    SplashAct.isRate = false;
                    Admod.INSTANCE.showRate(context, false);
                    Log.i("SHow rate", "Show rate");

                }

            }
            // Resets the static clap counters so the next start begins counting from zero.
            DetectClapClap.isRunning = false;
            DetectClapClap.isClapped = false;
            DetectClapClap.clapping = 0;
        } else {
            DetectClapClap.isRunning = true;
            defaultPreferences.save("StopService", "0");
            binding.tvStatus.setText(R.string.txt_tap_to_deactive);
            binding.imageViewDisable.setVisibility(View.INVISIBLE);
            binding.animationSound.setVisibility(View.VISIBLE);
            try {
                binding.animationSound.setAnimation(Admod.getAnimationID(activity));
            } catch (Exception e) {
                binding.animationSound.setAnimation(R.raw.dog);
            }
            binding.animationSound.playAnimation();
            // Starts the service last, after the UI already shows the running state; if record
            // permission is missing it only requests it.
            check();
        }


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The three request codes are checked independently: 101 for record audio, 102 for
        // notifications and the overlay code set in checkPermission.
        if (requestCode == 101) {
            // An empty grantResults array counts as denied, so the settings popup is shown.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // The result is saved as the text "true" or "false", not as a boolean.
                CommonUtils.getInstance().savePref("KEY_ALLOW", String.valueOf(true));
            } else {
                Log.i(TAG, "hello day la permission");
                CommonUtils.getInstance().savePref("KEY_ALLOW", String.valueOf(false));

                showSystemSettingsPopup();
            }
        }
        if (requestCode == 102) {
            // Checks the permission again instead of reading grantResults, so any non-granted
            // state shows the popup.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                showSystemNotiPopUp();
            }
        }
        if (requestCode == PermissonAct.ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE) {
            // Re-enters checkPermission while the overlay permission is still missing, which opens
            // the settings again.
            if (!Settings.canDrawOverlays(context)) checkPermission();
        }
    }

    /**
     * Builds a two-button dialog; the positive button opens this app's system details page with
     * request code 1, and the negative button only closes the dialog.
     */
    private void showSystemNotiPopUp() {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Notification Permission");
        builder.setMessage("You must grant notification permission to use the app");

        AppOpenManager.getInstance().disableAppResumeWithActivity(HomeActivity.class);

        builder.setPositiveButton("GO TO SETTING", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                AppOpenManager.getInstance().disableAppResumeWithActivity(HomeActivity.class);
                final Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                i.setData(Uri.parse("package:" + context.getPackageName()));
                startActivityForResult(i, 1);
            }
        });
        builder.setNegativeButton("CANCEL", null);

        builder.show();
    }

    /**
     * Same dialog pattern as the notification popup, for the record-audio permission.
     */
    private void showSystemSettingsPopup() {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Record Permission");
        builder.setMessage("You must grant record permission to use the app");

        AppOpenManager.getInstance().disableAppResumeWithActivity(HomeActivity.class);

        builder.setPositiveButton("GO TO SETTING", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                AppOpenManager.getInstance().disableAppResumeWithActivity(HomeActivity.class);
                final Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                i.setData(Uri.parse("package:" + context.getPackageName()));
                startActivityForResult(i, 1);
            }
        });
        builder.setNegativeButton("CANCEL", null);

        builder.show();
    }

    private void closeFlash() {
        // Removing all callbacks and messages from the clap handler with a null token drops every
        // pending task, so a queued step cannot switch the torch back on after this call.
        DetectClapClap.handler.removeCallbacksAndMessages(null);
        try {
            if (CommonUtils.getInstance().checkFlash(context)) {
                // Needs both the manager and the id from initCam or setFlash; exceptions such as a
                // camera in use are swallowed.
                if (cameraId != null && camManager != null) {
                    camManager.setTorchMode(cameraId, false);

                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * With record permission it starts the service; without it the request goes through the
     * activity with code 101, so the result is delivered to the activity.
     */
    public void check() {
        if (ActivityCompat.checkSelfPermission(context, android.Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.RECORD_AUDIO}, 101);
        } else {
            initializePlayerAndStartRecording();
        }
    }

    public boolean checkRecord() {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean checkOverLay() {
        return Settings.canDrawOverlays(context);
    }

    // Start an audio service
    private void initializePlayerAndStartRecording() {
        // Writes "0" before starting, matching the "1" that stopService() writes.
        defaultPreferences.save("StopService", "0");
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S) {
            try {
                context.startForegroundService(new Intent(context, VocalService.class));
            } catch (Exception e) {

            }

        } else {
            try {
                context.startForegroundService(new Intent(context, VocalService.class));
            } catch (Exception e) {

            }
        }
        // postValue may be called from any thread and delivers the value on the main thread to
        // observers of the shared LiveData.
        ThreadViewModel.isServiceRunning.postValue(true);


    }

    // check xem service có đang sử dụng hay không trả ra true hoặc false
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(
                Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(
                Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service
                    .service
                    .getClassName())) {
                return true;
            }
        }
        return false;
    }


    @Override
    protected FrgFindPhoneBinding initViewBinding(LayoutInflater inflater, ViewGroup container) {
        // The container is passed only for layout parameters; attachToRoot is false because the
        // fragment framework adds the view itself.
        return FrgFindPhoneBinding.inflate(inflater, container, false);
    }

    /**
     * Lists the "sound" asset folder and prefixes each name with "sound/". Any failure, including
     * too few files for initDataAnimal, is caught and printed, so the screen still opens with a
     * shorter or empty list.
     */
    private void initData() {
        List<String> listSoundId = new ArrayList<>();
        try {
            String[] files = context.getAssets().list("sound");

            for (String file : files) {
                Log.i("Sound123", file + " " + "sound/" + file);
                listSoundId.add("sound/" + file);
            }
            initDataAnimal(listSoundId);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs at least ten asset paths and relies on the order AssetManager.list returns them in.
     * Path 0 goes to cat, 2 to 9 go in order to dog through police, and path 1 goes to cavalry,
     * which sits last in the list. If a get() throws, the items added before it stay in the list.
     */
    private void initDataAnimal(List<String> listSoundId) {
        listAnimalSound.add(new AnimalSound(R.drawable.cat, R.string.cat_des, listSoundId.get(0)
                , R.drawable.im_cat, R.raw.cat_meowing));
        listAnimalSound.add(new AnimalSound(R.drawable.dog, R.string.dog_des, listSoundId.get(2)
                , R.drawable.im_dog, R.raw.dog));
        listAnimalSound.add(new AnimalSound(R.drawable.hey_stay_herre, R.string.girl_des, listSoundId.get(3)
                , R.drawable.im_hey_stay_here, R.raw.hey_stay_here));
        listAnimalSound.add(new AnimalSound(R.drawable.whistle, R.string.whistle_des, listSoundId.get(4)
                , R.drawable.im_whistling, R.raw.whistle));
        listAnimalSound.add(new AnimalSound(R.drawable.hello, R.string.hello_des, listSoundId.get(5)
                , R.drawable.im_hello, R.raw.hello));
        listAnimalSound.add(new AnimalSound(R.drawable.car, R.string.car_des, listSoundId.get(6)
                , R.drawable.im_car, R.raw.car_honk));
        listAnimalSound.add(new AnimalSound(R.drawable.door_bell, R.string.door_des, listSoundId.get(7)
                , R.drawable.im_bell, R.raw.door_bell));
        listAnimalSound.add(new AnimalSound(R.drawable.party_horn, R.string.party_des, listSoundId.get(8)
                , R.drawable.im_party_horn, R.raw.party_horn));
        listAnimalSound.add(new AnimalSound(R.drawable.police_whistle, R.string.police_des, listSoundId.get(9)
                , R.drawable.im_police_whistle, R.raw.police_whistle));
        listAnimalSound.add(new AnimalSound(R.drawable.cavalry, R.string.cavalry_des, listSoundId.get(1)
                , R.drawable.im_cavalvy, R.raw.cavalry));
    }


    /**
     * The click callback's position is the index into listAnimalSound, so case 0 is cat and case 9
     * is cavalry, in the order initDataAnimal adds them.
     */
    private void initAnimalSoundView() {
        adapter = new HomeSoundAdapter(context, (position, titleSound, icon, soundId) -> {

            switch (position) {
                case 0:
                    Admod.logEventFirebase(activity, "cat_button");

                    break;
                case 1:
                    Admod.logEventFirebase(activity, "dog_button");

                    break;
                case 2:
                    Admod.logEventFirebase(activity, "stay_button");

                    break;
                case 3:
                    Admod.logEventFirebase(activity, "whistle_button");

                    break;
                case 4:
                    Admod.logEventFirebase(activity, "Hello_button");

                    break;
                case 5:
                    Admod.logEventFirebase(activity, "car_button");

                    break;
                case 6:
                    Admod.logEventFirebase(activity, "bell_button");

                    break;
                case 7:
                    Admod.logEventFirebase(activity, "party_button");

                    break;
                case 8:
                    Admod.logEventFirebase(activity, "police_button");

                    break;
                case 9:
                    Admod.logEventFirebase(activity, "cavalry_button");

                    break;
                default:
                    break;
            }
            ((HomeActivity) activity).openBlockInter();
            // Torch, vibration and any playing sound are stopped before leaving, so nothing keeps
            // running behind the sound screen.
            closeFlash();
            viewModel.setVibrator(false, context);
            MediaManager.getInstance().stopSound();
            String interItem2004 = RemoteConfig.INSTANCE.getINTER_ITEM_2004();
            // Remote config selects the interstitial: "1" uses Admod, "2" uses AdsManagerMax, and
            // any other value navigates right away without an ad.
            switch (interItem2004) {
                case "1":
                    Admod.INSTANCE.showAdInter(requireContext(), Admod.INSTANCE.getINTER_ITEM_HOME(), new Admod.AdListener() {

                        @Override
                        public void onAdClosed() {
                            ((HomeActivity) activity).hideBlockInter();
                            comeToPlaySoundActivity(position);
                        }

                        @Override
                        public void onFailed() {

                            ((HomeActivity) activity).hideBlockInter();
                            comeToPlaySoundActivity(position);
                        }

                        @Override
                        public void onAdClick() {

                        }
                    }, "");
                    break;
                case "2":
                    AdsManagerMax.INSTANCE.showAdInter(requireContext(), AdsManagerMax.INSTANCE.getINTER_ITEM_HOME(), new AdsManagerMax.AdListener() {
                        @Override
                        public void onAdClosed() {
                            ((HomeActivity) activity).hideBlockInter();
                            comeToPlaySoundActivity(position);

                        }

                        @Override
                        public void onFailed() {
                            ((HomeActivity) activity).hideBlockInter();
                            comeToPlaySoundActivity(position);

                        }
                    }, "");
                    break;
                default:
                    ((HomeActivity) activity).hideBlockInter();
                    comeToPlaySoundActivity(position);
                    break;
            }

        }, activity);
        adapter.updateData(listAnimalSound);
        binding.rvAnimal.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        binding.rvAnimal.setAdapter(adapter);
    }

    /**
     * Sends the title, asset path, avatar and animation ids of the tapped item as extras; a
     * position outside the list throws IndexOutOfBoundsException.
     */
    private void comeToPlaySoundActivity(int position) {
        AnimalSound animalSound = listAnimalSound.get(position);
        Intent intent = new Intent(activity, PlaySoundActivity.class);
        intent.putExtra("nameSound", animalSound.getTitleSound());
        intent.putExtra("soundID", animalSound.getSoundId());
        intent.putExtra("avatar", animalSound.getAvatarID());
        intent.putExtra("animationID", animalSound.getAnimationID());
        startActivityForResult(intent, 1);
    }

    /**
     * Stops torch and vibration first, then plays with the three-argument overload, which takes no
     * completion callback.
     */
    private void playSound(AnimalSound animalSound, int duration) {

        Log.i("hello",animalSound.getSoundId());
        stopSoundAndVibrator();
        MediaManager.getInstance().playSound(context, animalSound.getSoundId(), duration);

    }

    private void stopSoundAndVibrator() {
        closeFlash();
        viewModel.setVibrator(false, context);
    }

    /**
     * The empty click listener makes the lock view clickable, so it consumes taps instead of
     * passing them to the views under it.
     */
    public void showViewLock(boolean b) {
        if (b) {
            binding.viewLock.setVisibility(View.VISIBLE);
            binding.viewLock.setOnClickListener(view -> {

            });
        } else {
            binding.viewLock.setVisibility(View.GONE);
        }
    }

    /**
     * Single-method callback for a language change.
     */
    public interface changeLangListener {
        void changeLanguages();
    }
}
