/*
 * Runs the app's main screen: a two-tab bar that swaps the find and settings fragments, a header
 * that shows either the language button or a back arrow, a collapsible bottom banner, and an
 * overlay dialog with switches for microphone and draw-over-apps permission. Fragments drive the
 * screen through the callback interfaces, such as enableBack, disableBack, showDialog, addBanner
 * and stopService. Permission state is read again when control comes back in onResume,
 * onActivityResult and onRequestPermissionsResult, and in each case the matching switch is ticked
 * and the dialog is hidden once both permissions hold. initView must run before showDialog,
 * because showDialog uses permissionSwitches without a null check.
 */
package com.galnero.phone.by.clap.finder.lostphone.view.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.dktlib.ironsourcelib.AdmobUtils;
import com.dktlib.ironsourcelib.AppOpenManager;
import com.galnero.phone.by.clap.finder.lostphone.CommonUtils;
import com.galnero.phone.by.clap.finder.lostphone.MediaManager;
import com.galnero.phone.by.clap.finder.lostphone.R;
import com.galnero.phone.by.clap.finder.lostphone.ads.Admod;
import com.galnero.phone.by.clap.finder.lostphone.ads.AdsManagerMax;
import com.galnero.phone.by.clap.finder.lostphone.callBack.OnMainCallBack;
import com.galnero.phone.by.clap.finder.lostphone.databinding.ActivityMainBinding;
import com.galnero.phone.by.clap.finder.lostphone.databinding.DialogTwoPermissionBinding;
import com.galnero.phone.by.clap.finder.lostphone.services.VocalService;
import com.galnero.phone.by.clap.finder.lostphone.view.fragment.M001FindFragment;
import com.galnero.phone.by.clap.finder.lostphone.view.fragment.M002SettingFrg;
import com.galnero.phone.by.clap.finder.lostphone.view.fragment.ServiceControlListener;
import com.galnero.phone.by.clap.finder.lostphone.viewmodel.CommonVM;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * The base class is given its binding and view model types here, and this class supplies them
 * through initViewBinding and getClassVM.
 */
public class HomeActivity extends BaseActivity<ActivityMainBinding, CommonVM>
        implements OnMainCallBack, ServiceControlListener, M001FindFragment.changeLangListener {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Binding of the permission dialog that is included in the main layout. initView sets it from
     * binding.dialog, and it is null until then.
     */
    public DialogTwoPermissionBinding permissionSwitches;

    /**
     * Runs up to three checks in order and returns the first answer it gets. First
     * Settings.canDrawOverlays, then the AppOps system-alert-window op, then a test overlay. If
     * AppOps answers anything other than allowed, the method returns false without trying the test
     * view. The test view is reached only when AppOpsManager is missing or checkOp throws.
     */
    public static boolean hasOverlayPermission(HomeActivity homeActivity) {
        if (Settings.canDrawOverlays(homeActivity)) {
            return true;
        }
        AppOpsManager appOpsManager = (AppOpsManager) homeActivity.getSystemService("appops");
        if (appOpsManager != null) {
            try {
                // Outside an incoming binder call this is this process's own uid.
                return appOpsManager.checkOp("android:system_alert_window", Binder.getCallingUid(), homeActivity.getPackageName()) == AppOpsManager.MODE_ALLOWED;
            } catch (Exception ignored) {
            }
        }
        // Probe the permission by adding and removing an overlay view
        try {
            WindowManager windowManager = (WindowManager) homeActivity.getSystemService("window");
            if (windowManager == null) {
                return false;
            }
            View view = new View(homeActivity);
            // A 0x0 overlay view takes no input during its brief attach, and any exception from
            // add or remove counts as no permission.
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(0, 0, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, PixelFormat.TRANSPARENT);
            view.setLayoutParams(layoutParams);
            // Without the permission addView throws, which sends control to the catch. Removing
            // the view at once keeps the test view from staying on screen.
            windowManager.addView(view, layoutParams);
            windowManager.removeView(view);
            Log.i("return true", "return true");
            return true;
        } catch (Exception e) {
            Log.i("return false", "return false");
            return false;
        }
    }

    @Override
    public final void changeLanguages() {
        try {
            // The flag for the stored language is shown as an image resource. If the call fails,
            // the current icon stays.
            this.binding.ivLanguages.setImageResource(Admod.INSTANCE.getPreLanguageflag(this));
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void enableBack(int messageRes) {
        this.binding.ivLanguages.setVisibility(View.INVISIBLE);
        findViewById(R.id.tv_languages).setVisibility(View.INVISIBLE);
        this.binding.ivBack.setVisibility(View.VISIBLE);
        this.binding.tvTitleFind.setText(getResources().getString(messageRes));
        // The arrow goes through backToPrevious to onBackPressed, so the sound stop and volume
        // restore there also run on this path.
        this.binding.ivBack.setOnClickListener(v -> backToPrevious());
    }

    @Override
    public final void disableNavBar() {
        // Hides the tab row and the view below it. disableBack makes both visible again.
        this.binding.navbar.navbarRow.setVisibility(View.GONE);
        this.binding.view.setVisibility(View.GONE);
    }

    @Override
    public final void showDialog() {
        this.binding.frDialog.setVisibility(View.VISIBLE);
        DialogTwoPermissionBinding dialogBinding = this.permissionSwitches;
        dialogBinding.layoutDialog.setOnClickListener(v -> hideDialog());
        dialogBinding.trCheckOverlay.setOnClickListener(v -> requestOverlayPermission());
        dialogBinding.trCheckRecord.setOnClickListener(v -> requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, 101));
    }

    @Override
    public final void stopService() {
        stopService(new Intent(this, VocalService.class));
    }

    @Override
    public final void disableBack(int backType) {
        this.binding.ivLanguages.setVisibility(View.VISIBLE);
        findViewById(R.id.tv_languages).setVisibility(View.VISIBLE);
        this.binding.ivBack.setVisibility(View.GONE);
        this.binding.tvTitleFind.setText(getResources().getString(R.string.txt_title));
        this.binding.ivBack.setOnClickListener(v -> backToPrevious());
        this.binding.navbar.navbarRow.setVisibility(View.VISIBLE);
        this.binding.view.setVisibility(View.VISIBLE);
    }

    @Override
    public final void addBanner(String action) {
        if (action.equals("CHANGE_SOUND") || action.equals("CHANGE_HOW_TO")) {
            Admod.INSTANCE.showAdBannerCollapsibleNotLoad(this, bannerId(), this.binding.bannerLay, this.binding.bannerLay);
        }
    }

    @Override
    public final void onViewClicked(View view) {
        if (view.getId() == R.id.tv_find) {
            showFragement(M001FindFragment.TAG, null, false);
            this.binding.navbar.tvSetting.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            DrawableCompat.setTintList(this.binding.navbar.tvFind.getCompoundDrawables()[0], ColorStateList.valueOf(getResources().getColor(R.color.orange_700)));
            DrawableCompat.setTintList(this.binding.navbar.tvSetting.getCompoundDrawables()[0], ColorStateList.valueOf(getResources().getColor(R.color.gray_800)));
            this.binding.navbar.tvSetting.setTextColor(getResources().getColor(R.color.gray_800));
            this.binding.navbar.tvFind.setBackgroundResource(R.drawable.bg_corner);
            this.binding.navbar.tvFind.setTextColor(getResources().getColor(R.color.orange_700));
        } else if (view.getId() == R.id.tv_setting) {
            showFragement(M002SettingFrg.TAG, null, false);
            this.binding.navbar.tvFind.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            this.binding.navbar.tvFind.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            DrawableCompat.setTintList(this.binding.navbar.tvSetting.getCompoundDrawables()[0], ColorStateList.valueOf(getResources().getColor(R.color.orange_700)));
            DrawableCompat.setTintList(this.binding.navbar.tvFind.getCompoundDrawables()[0], ColorStateList.valueOf(getResources().getColor(R.color.gray_800)));
            this.binding.navbar.tvSetting.setBackgroundResource(R.drawable.bg_corner);
            this.binding.navbar.tvFind.setTextColor(getResources().getColor(R.color.gray_800));
            this.binding.navbar.tvSetting.setTextColor(getResources().getColor(R.color.orange_700));
        } else if (view.getId() != R.id.iv_back && view.getId() == R.id.iv_languages) {
            Intent intent = new Intent(this, MutipleLanguageAct.class);
            intent.putExtra("from_home", true);
            startActivity(intent);
        }
    }

    @Override
    public final Class<CommonVM> getClassVM() {
        return CommonVM.class;
    }

    @Override
    public final void initView() {
        AdsManagerMax.INSTANCE.logEvent(this, "home_screen");
        // On a TextView set to marquee ellipsize, setSelected(true) is what starts the scrolling.
        this.binding.tvTitleFind.setSelected(true);
        this.binding.navbar.tvFind.setSelected(true);
        this.binding.navbar.tvSetting.setSelected(true);
        this.permissionSwitches = this.binding.dialog;
        Log.i("com.galnero.phone.by.clap.finder.lostphone.view.activity.HomeActivity", "Inits View");
        // Both branches show the same fragment under M001FindFragment.TAG. This one also removes the
        // extra so a later read of this intent no longer matches.
        if (getIntent().getStringExtra("fragment") != null && getIntent().getStringExtra("fragment").equals("M001FindFrg")) {
            Log.i("com.galnero.phone.by.clap.finder.lostphone.view.activity.HomeActivity", "Find device");
            showFragement(M001FindFragment.TAG, null, false);
            getIntent().removeExtra("fragment");
        } else {
            showFragement(M001FindFragment.TAG, null, false);
        }
        // Runs after the plain find fragment is shown, so an intent from a notification shows that
        // fragment again with Boolean.TRUE as its argument.
        handleIntent(getIntent());
        FrameLayout frameLayout = this.binding.bannerLay;
        View view = this.binding.viewBanner;
        // The banner is built only with a network connection and ads turned on. With ads off, only
        // the container hides and viewBanner stays visible. With no network, both hide.
        if (AdmobUtils.isNetworkConnected(this)) {
            if (AdmobUtils.isShowAds && AdmobUtils.isNetworkConnected(this)) {
                AdView adView = new AdView(this);
                adView.setAdUnitId(bannerId());
                AdSize adSize = AdmobUtils.getAdSize(this);
                adView.setAdSize(adSize);
                // The shimmer placeholder goes at index 0, under the ad view at index 1, and
                // onAdLoaded removes it. The shimmer is kept in a static field of AdmobUtils.
                frameLayout.removeAllViews();
                View loadingView = getLayoutInflater().inflate(R.layout.layoutbanner_loading, null, false);
                frameLayout.addView(loadingView, 0);
                frameLayout.addView(adView, 1);
                AdmobUtils.shimmerFrameLayout = loadingView.findViewById(R.id.shimmer_view_container);
                if (AdmobUtils.shimmerFrameLayout != null) {
                    AdmobUtils.shimmerFrameLayout.startShimmer();
                }
                // Banner revenue goes to Adjust, as AdsManagerMax does for MAX ads.
                adView.setOnPaidEventListener(adValue -> {
                    AdjustAdRevenue adRevenue = new AdjustAdRevenue("admob_sdk");
                    // Converts micros to whole currency units. For example, 1,500,000 micros
                    // reports 1.5.
                    adRevenue.setRevenue(adValue.getValueMicros() / 1_000_000.0, adValue.getCurrencyCode());
                    adRevenue.setAdRevenueUnit(adView.getAdUnitId());
                    Adjust.trackAdRevenue(adRevenue);
                });
                adView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        frameLayout.removeView(loadingView);
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // On a failed load the whole banner area collapses, container and view
                        // alike.
                        frameLayout.setVisibility(View.GONE);
                        view.setVisibility(View.GONE);
                    }
                });
                Bundle bundle = new Bundle();
                // The collapsible extra set to bottom asks AdMob for a collapsible banner anchored
                // at the bottom.
                bundle.putString("collapsible", "bottom");
                AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, bundle).build();
                adView.loadAd(adRequest);
                Log.e(" Admod", "loadAdBanner");
            } else {
                frameLayout.setVisibility(View.GONE);
            }
        } else {
            frameLayout.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
        }
        // Finishes and relaunches once with the same intent, less LANGUAGE_HOME, so the new
        // instance stays.
        if (getIntent().getBooleanExtra("LANGUAGE_HOME", false)) {
            // The lines after this still run on the finishing instance, so changeLanguages, the
            // listeners and the interstitial preload still execute here.
            Intent intent = getIntent();
            intent.removeExtra("LANGUAGE_HOME");
            finish();
            startActivity(intent);
        }
        changeLanguages();
        this.binding.ivLanguages.setOnClickListener(this);
        this.binding.navbar.tvFind.setOnClickListener(this);
        this.binding.navbar.tvSetting.setOnClickListener(this);
        // Preloads the home interstitial so it is ready before it is needed.
        AdsManagerMax.INSTANCE.loadInter(this, AdsManagerMax.INSTANCE.getINTER_ITEM_HOME());
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 1000) {
            // Both outcomes show the find fragment, and only success clears the "fragment" extra.
            if (resultCode == RESULT_OK) {
                Log.i("com.galnero.phone.by.clap.finder.lostphone.view.activity.HomeActivity", "Find device");
                showFragement(M001FindFragment.TAG, null, false);
                getIntent().removeExtra("fragment");
            } else {
                showFragement(M001FindFragment.TAG, null, false);
            }
        } else if (requestCode == 10001) {
            Log.i("hello", "IMG_LANG");
            changeLanguages();
        }
        // The switches only ever get set to checked here and are never cleared.
        if (ContextCompat.checkSelfPermission(this, "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED) {
            DialogTwoPermissionBinding switches = this.permissionSwitches;
            if (switches != null) {
                switches.swRecord.setChecked(true);
            }
        }
        // On API 27 and below, a false result from canDrawOverlays is not trusted. Two delayed
        // rechecks, at 1.5 s and 2 s, use hasOverlayPermission with its AppOps and test-view
        // fallbacks. Each Handler binds to the looper of the thread that calls this.
        if (!Settings.canDrawOverlays(this) && Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
            new Handler().postDelayed(this::recheckPermissions, 1500L);
            new Handler().postDelayed(this::recheckPermissions, 2000L);
        } else {
            if (Settings.canDrawOverlays(this)) {
                // This event is logged each time this path runs while the permission is held, not
                // only on the first grant.
                AdsManagerMax.INSTANCE.logEvent(this, "allowed_overlay_permission");
                DialogTwoPermissionBinding switches = this.permissionSwitches;
                if (switches != null) {
                    switches.swOverLay.setChecked(true);
                }
            }
            if (ContextCompat.checkSelfPermission(this, "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED && Settings.canDrawOverlays(this)) {
                DialogTwoPermissionBinding switches = this.permissionSwitches;
                if (switches != null) {
                    switches.swOverLay.setChecked(true);
                }
                if (this.permissionSwitches != null) {
                    hideDialog();
                }
            }
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        Log.i("onbackpress", "onbackpress");
        // Sound stops only when the find screen is visible. super.onBackPressed has already run at
        // this point.
        M001FindFragment findFragment = (M001FindFragment) getSupportFragmentManager().findFragmentByTag(M001FindFragment.TAG);
        if (findFragment != null && findFragment.isVisible()) {
            MediaManager.getInstance().stopSound();
        }
        AudioManager audioManager = (AudioManager) getSystemService("audio");
        if (CommonUtils.getInstance().getPref("volume") != null) {
            // "volume" must hold a decimal integer, or parseInt throws. 7 is used when nothing is
            // stored.
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, Integer.parseInt(CommonUtils.getInstance().getPref("volume")), 0);
            return;
        }
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != 101) {
            if (requestCode == PermissonAct.ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE && !Settings.canDrawOverlays(this)) {
                requestOverlayPermission();
            }
        } else if (grantResults.length <= 0 || grantResults[0] != 0) {
            // KEY_ALLOW is stored as the text "false" or "true" from String.valueOf.
            CommonUtils.getInstance().savePref("KEY_ALLOW", String.valueOf(false));
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Record Permission");
            // Stops the app-open ad from showing when the user comes back from settings. onResume
            // turns it on again.
            AppOpenManager.getInstance().disableAppResumeWithActivity(HomeActivity.class);
            builder.setMessage("You must grant record permission to use the app");
            builder.setPositiveButton("GO TO SETTING", (dialog, which) -> openAppSettings());
            builder.setNegativeButton("CANCEL", null);
            builder.show();
        } else {
            CommonUtils.getInstance().savePref("KEY_ALLOW", String.valueOf(true));
        }
        if (ContextCompat.checkSelfPermission(this, "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED) {
            DialogTwoPermissionBinding switches = this.permissionSwitches;
            if (switches != null) {
                switches.swRecord.setChecked(true);
            }
            AdsManagerMax.INSTANCE.logEvent(this, "allowed_record_permission");
        }
        if (Settings.canDrawOverlays(this)) {
            DialogTwoPermissionBinding switches = this.permissionSwitches;
            if (switches != null) {
                switches.swOverLay.setChecked(true);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        AppOpenManager.getInstance().enableAppResumeWithActivity(HomeActivity.class);
        if (ContextCompat.checkSelfPermission(this, "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED) {
            DialogTwoPermissionBinding switches = this.permissionSwitches;
            if (switches != null) {
                switches.swRecord.setChecked(true);
            }
        }
        if (!Settings.canDrawOverlays(this) && Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
            new Handler().postDelayed(this::recheckPermissions, 1500L);
            new Handler().postDelayed(this::recheckPermissions, 2000L);
            return;
        }
        if (Settings.canDrawOverlays(this)) {
            DialogTwoPermissionBinding switches = this.permissionSwitches;
            if (switches != null) {
                switches.swOverLay.setChecked(true);
            }
        }
        if (ContextCompat.checkSelfPermission(this, "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED && Settings.canDrawOverlays(this)) {
            DialogTwoPermissionBinding switches = this.permissionSwitches;
            if (switches != null) {
                switches.swOverLay.setChecked(true);
            }
            if (this.permissionSwitches != null) {
                hideDialog();
            }
        }
    }

    @Override
    public final ActivityMainBinding initViewBinding() {
        return ActivityMainBinding.inflate(getLayoutInflater());
    }

    public final void requestOverlayPermission() {
        // Does nothing when the permission is already held. Otherwise it opens the system overlay
        // settings for this package, and 500 ms later GuideActivity is started on top of them.
        // App-open ads are turned off first, so coming back does not trigger one.
        if (!Settings.canDrawOverlays(this)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    startActivity(new Intent(HomeActivity.this, GuideActivity.class));
                }
            }, 500L);
            AppOpenManager.getInstance().disableAppResumeWithActivity(HomeActivity.class);
            startActivityForResult(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + getPackageName())), PermissonAct.ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE);
        }
    }

    public final void hideDialog() {
        // Only hides the overlay. The switch states and click listeners stay as they were.
        this.binding.frDialog.setVisibility(View.GONE);
    }

    @Override
    public final void disableDialog() {
        hideDialog();
    }

    @Override
    public final void backToPrevious() {
        onBackPressed();
    }

    /** Blocks taps while an interstitial is on its way. */
    public final void openBlockInter() {
        this.binding.blockClickInter.setVisibility(View.VISIBLE);
    }

    /**
     * Lifts the tap block that openBlockInter sets.
     */
    public final void hideBlockInter() {
        this.binding.blockClickInter.setVisibility(View.GONE);
    }

    private String bannerId() {
        // The isTesting flag chooses between the test banner id resource and the fixed production
        // id.
        return AdmobUtils.isTesting ? getString(R.string.test_ads_admob_banner_id) : "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    }

    /**
     * The delayed recheck after the overlay settings: with the overlay permission the switch is
     * ticked, and with the microphone granted too the dialog goes.
     */
    private void recheckPermissions() {
        // The null check covers a recheck that fires before initView has set the dialog binding.
        if (this.permissionSwitches == null || !hasOverlayPermission(this)) {
            return;
        }
        this.permissionSwitches.swOverLay.setChecked(true);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            hideDialog();
        }
    }

    public final void handleIntent(Intent intent) {
        // Null-safe. Only an intent with NotificationMessage set to true logs the click and shows
        // the find fragment with Boolean.TRUE.
        if (intent != null && intent.getBooleanExtra("NotificationMessage", false)) {
            AdsManagerMax.INSTANCE.logEvent(this, "noti_click");
            Log.i("com.galnero.phone.by.clap.finder.lostphone.view.activity.HomeActivity", "click notification");
            showFragement(M001FindFragment.TAG, Boolean.TRUE, false);
        }
    }
}
