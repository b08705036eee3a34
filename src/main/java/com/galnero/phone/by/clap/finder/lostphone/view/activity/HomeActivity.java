package com.galnero.phone.by.clap.finder.lostphone.view.activity;

import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.ColorStateList;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.j1_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import admob.AdmobUtils;
import admob.BannerAdListener;

import ads.AdsHelper;
import ads.BannerAdCallback;

import com.applovin.exoplayer2.a.j0_2;
import com.applovin.exoplayer2.ui.o_2;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.galnero.phone.by.clap.finder.lostphone.R;
import com.galnero.phone.by.clap.finder.lostphone.services.VocalService;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.vapp.admoblibrary.ads.AppOpenManager;

import databinding.ActivityMainBinding;
import databinding.DialogPermissionBinding;
import databinding.LayoutNavbarBinding;

import fragment.FindFragment;
import fragment.FragmentListener;
import fragment.SettingFragment;

import presenter.HomePresenter;

import ui.BaseActivity;
import ui.DialogClickListener;
import ui.ErrorBackClickListener;
import ui.HomeBackClickListener;
import ui.OpenSettingsClickListener;
import ui.OverlayRowClickListener;
import ui.RecordRowClickListener;
import ui.ResultCheckRunnable;
import ui.ResumeCheckRunnable;

import utils.PrefsHelper;
import utils.SoundManager;

public class HomeActivity extends BaseActivity implements FragmentListener, FindFragment.Callback {
    public static final int DEFAULT_VALUE = 0;
    public DialogPermissionBinding permissionSwitches;

    /**
     * Three checks in turn: canDrawOverlays, then the AppOps mode, then a real overlay probe. The
     * AppOps result is returned as it stands, true or false, so the probe runs only when AppOps is
     * unavailable or throws.
     */
    public static boolean hasOverlayPermission(HomeActivity homeActivity) {
        if (Settings.canDrawOverlays(homeActivity)) {
            return true;
        }
        AppOpsManager appOpsManager = (AppOpsManager) homeActivity.getSystemService("appops");
        if (appOpsManager != null) {
            try {
                // Outside an incoming binder call this is this process's own uid; a mode of 0 is
                // AppOpsManager.MODE_ALLOWED.
                return appOpsManager.checkOp("android:system_alert_window", Binder.getCallingUid(), homeActivity.getPackageName()) == 0;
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
            // A 0x0 view of type 2038 (TYPE_APPLICATION_OVERLAY) with flags 24 (FLAG_NOT_FOCUSABLE
            // 8 | FLAG_NOT_TOUCHABLE 16) and format -2 (PixelFormat.TRANSPARENT). It takes no
            // input during its brief attach, and any exception from add or remove counts as no
            // permission.
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(0, 0, 2038, 24, -2);
            view.setLayoutParams(layoutParams);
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
    public final void updateLanguageImage() {
        try {
            // The singleton is obtained before the static read; getClass() only discards the
            // result.
            PrefsHelper.getInstance().getClass();
            ((ActivityMainBinding) this.binding).ivLanguages.setImageResource(Integer.parseInt(PrefsHelper.getString("IMG_LANG")));
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void showError(int messageRes) {
        ((ActivityMainBinding) this.binding).ivLanguages.setVisibility(4);
        ((ActivityMainBinding) this.binding).ivBack.setVisibility(0);
        ((ActivityMainBinding) this.binding).tvTitleFind.setText(getResources().getString(messageRes));
        ((ActivityMainBinding) this.binding).ivBack.setOnClickListener(new ErrorBackClickListener(this));
    }

    @Override
    public final void hideBottomViews() {
        ((ActivityMainBinding) this.binding).navbar.navbarRow.setVisibility(8);
        ((ActivityMainBinding) this.binding).view.setVisibility(8);
    }

    @Override
    public final void setupListeners() {
        ((ActivityMainBinding) this.binding).frDialog.setVisibility(0);
        // Dereferenced without a null check, so initView must have run first.
        DialogPermissionBinding dialogBinding = this.permissionSwitches;
        dialogBinding.layoutDialog.setOnClickListener(new DialogClickListener(this, 0));
        dialogBinding.trCheckOverlay.setOnClickListener(new OverlayRowClickListener(this));
        dialogBinding.trCheckRecord.setOnClickListener(new RecordRowClickListener(this, 0));
    }

    @Override
    public final void stopVocalService() {
        stopService(new Intent(this, VocalService.class));
    }

    @Override
    public final void showHome() {
        ((ActivityMainBinding) this.binding).ivLanguages.setVisibility(0);
        ((ActivityMainBinding) this.binding).ivBack.setVisibility(8);
        ((ActivityMainBinding) this.binding).tvTitleFind.setText(getResources().getString(R.string.txt_title));
        ((ActivityMainBinding) this.binding).ivBack.setOnClickListener(new HomeBackClickListener(this, 0));
        ((ActivityMainBinding) this.binding).navbar.navbarRow.setVisibility(0);
        ((ActivityMainBinding) this.binding).view.setVisibility(0);
    }

    @Override
    public final void handleAction(String action) {
        // action must not be null. Only these two actions reload the banner, and every other value
        // is ignored.
        if (action.equals("CHANGE_SOUND") || action.equals("CHANGE_HOW_TO")) {
            AdsHelper.loadBanner(this, ((ActivityMainBinding) this.binding).bannerLay, ((ActivityMainBinding) this.binding).bannerLay);
        }
    }

    @Override
    public final void onViewClicked(View view) {
        if (view.getId() == R.id.tv_find) {
            Dialog findDialog = FindFragment.dialog;
            showFragment(null, "e5.c", false);
            ((ActivityMainBinding) this.binding).navbar.tvSetting.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            // getCompoundDrawables()[0] is the left drawable, so both tabs need one or setTintList
            // gets null. The selected tab is orange_700 with bg_corner and the other gray_800.
            DrawableCompat.setTintList(((ActivityMainBinding) this.binding).navbar.tvFind.getCompoundDrawables()[0], ColorStateList.valueOf(getResources().getColor(R.color.orange_700)));
            DrawableCompat.setTintList(((ActivityMainBinding) this.binding).navbar.tvSetting.getCompoundDrawables()[0], ColorStateList.valueOf(getResources().getColor(R.color.gray_800)));
            ((ActivityMainBinding) this.binding).navbar.tvSetting.setTextColor(getResources().getColor(R.color.gray_800));
            ((ActivityMainBinding) this.binding).navbar.tvFind.setBackgroundResource(R.drawable.bg_corner);
            ((ActivityMainBinding) this.binding).navbar.tvFind.setTextColor(getResources().getColor(R.color.orange_700));
        } else if (view.getId() == R.id.tv_setting) {
            int settingState = SettingFragment.state;
            showFragment(null, "e5.g", false);
            ((ActivityMainBinding) this.binding).navbar.tvFind.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            ((ActivityMainBinding) this.binding).navbar.tvFind.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            DrawableCompat.setTintList(((ActivityMainBinding) this.binding).navbar.tvSetting.getCompoundDrawables()[0], ColorStateList.valueOf(getResources().getColor(R.color.orange_700)));
            DrawableCompat.setTintList(((ActivityMainBinding) this.binding).navbar.tvFind.getCompoundDrawables()[0], ColorStateList.valueOf(getResources().getColor(R.color.gray_800)));
            ((ActivityMainBinding) this.binding).navbar.tvSetting.setBackgroundResource(R.drawable.bg_corner);
            ((ActivityMainBinding) this.binding).navbar.tvFind.setTextColor(getResources().getColor(R.color.gray_800));
            ((ActivityMainBinding) this.binding).navbar.tvSetting.setTextColor(getResources().getColor(R.color.orange_700));
        } else if (view.getId() != R.id.iv_back && view.getId() == R.id.iv_languages) {
            Intent intent = new Intent(this, MutipleLanguageAct.class);
            intent.putExtra("from_home", true);
            startActivity(intent);
        }
    }

    @Override
    public final Class<HomePresenter> getPresenterClass() {
        return HomePresenter.class;
    }

    @Override
    public final void initView() {
        AdsHelper.logEvent(this, "home_screen");
        ((ActivityMainBinding) this.binding).tvTitleFind.setSelected(true);
        ((ActivityMainBinding) this.binding).navbar.tvFind.setSelected(true);
        ((ActivityMainBinding) this.binding).navbar.tvSetting.setSelected(true);
        // Assigned here, so permissionSwitches is null until initView has run; the null checks in
        // the permission callbacks depend on this.
        this.permissionSwitches = ((ActivityMainBinding) this.binding).dialog;
        Log.i("com.galnero.phone.by.clap.finder.lostphone.view.activity.HomeActivity", "Inits View");
        // Both branches show the same fragment under tag "e5.c". This one also removes the extra
        // so a later read of this intent no longer matches.
        if (getIntent().getStringExtra("fragment") != null && getIntent().getStringExtra("fragment").equals("M001FindFrg")) {
            Log.i("com.galnero.phone.by.clap.finder.lostphone.view.activity.HomeActivity", "Find device");
            Dialog findDialog = FindFragment.dialog;
            showFragment(null, "e5.c", false);
            getIntent().removeExtra("fragment");
        } else {
            Dialog findDialog = FindFragment.dialog;
            showFragment(null, "e5.c", false);
        }
        // Runs after the default fragment is shown, so a notification launch can show it again
        // with Boolean.TRUE.
        handleIntent(getIntent());
        FrameLayout frameLayout = ((ActivityMainBinding) this.binding).bannerLay;
        View view = ((ActivityMainBinding) this.binding).viewBanner;
        boolean canShowAds = AdmobUtils.isNetworkConnected(this);
        if (canShowAds) {
            BannerAdCallback adEventHelper = new BannerAdCallback(frameLayout, view, this);
            if (AdmobUtils.isShowAds && AdmobUtils.isNetworkConnected(this)) {
                BaseAdView adView = new AdView(this);
                adView.setAdUnitId(AdmobUtils.isTesting ? getString(R.string.test_ads_admob_banner_id) : "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
                AdSize adSize = AdmobUtils.getAdSize(this);
                adView.setAdSize(adSize);
                frameLayout.removeAllViews();
                View inflate = getLayoutInflater().inflate(R.layout.layoutbanner_loading, null, false);
                // The shimmer placeholder sits at index 0 and the ad at index 1, so the ad draws
                // over it once loaded. The listener gets the placeholder view so it can deal with
                // it.
                frameLayout.addView(inflate, 0);
                frameLayout.addView(adView, 1);
                AdmobUtils.shimmerFrameLayout = (ShimmerFrameLayout) inflate.findViewById(R.id.shimmer_view_container);
                if (AdmobUtils.shimmerFrameLayout != null) {
                    ShimmerFrameLayout shimmerFrameLayout = AdmobUtils.shimmerFrameLayout;
                    if (shimmerFrameLayout != null) {
                        shimmerFrameLayout.b();
                    }
                }
                adView.setOnPaidEventListener(new j0_2(adEventHelper));
                adView.setAdListener(new BannerAdListener(frameLayout, inflate, adEventHelper, adSize));
                Bundle bundle = new Bundle();
                // Asks AdMob for a collapsible banner anchored at the bottom.
                bundle.putString("collapsible", "bottom");
                AdRequest build = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, bundle).build();
                adView.loadAd(build);
                Log.e(" Admod", "loadAdBanner");
            } else {
                // Ads are turned off while the network is up: only the banner container is hidden,
                // and viewBanner stays visible.
                frameLayout.setVisibility(8);
            }
        } else {
            frameLayout.setVisibility(8);
            view.setVisibility(8);
        }
        // Finishes and relaunches with the same intent, extras included, so LANGUAGE_HOME is still
        // true in the new instance.
        if (getIntent().getBooleanExtra("LANGUAGE_HOME", false)) {
            Intent intent = getIntent();
            finish();
            startActivity(intent);
        }
        ((ActivityMainBinding) this.binding).ivLanguages.setOnClickListener(this);
        ((ActivityMainBinding) this.binding).navbar.tvFind.setOnClickListener(this);
        ((ActivityMainBinding) this.binding).navbar.tvSetting.setOnClickListener(this);
        AdsHelper.loadAd(this, AdsHelper.adConfig);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 1000) {
            // -1 is Activity.RESULT_OK. Both outcomes show the find fragment, and only success
            // clears the "fragment" extra.
            if (resultCode == -1) {
                Log.i("com.galnero.phone.by.clap.finder.lostphone.view.activity.HomeActivity", "Find device");
                Dialog findDialog = FindFragment.dialog;
                showFragment(null, "e5.c", false);
                getIntent().removeExtra("fragment");
            } else {
                Dialog findDialog = FindFragment.dialog;
                showFragment(null, "e5.c", false);
            }
        } else if (requestCode == 10001) {
            Log.i("hello", "IMG_LANG");
            PrefsHelper.getInstance().getClass();
            ((ActivityMainBinding) this.binding).ivLanguages.setImageResource(Integer.parseInt(PrefsHelper.getString("IMG_LANG")));
        }
        // 0 is PackageManager.PERMISSION_GRANTED. The switches only ever get set to checked here
        // and are never cleared.
        if (ContextCompat.checkSelfPermission(this, "android.permission.RECORD_AUDIO") == 0) {
            DialogPermissionBinding switches = this.permissionSwitches;
            if (switches != null) {
                switches.swRecord.setChecked(true);
            }
        }
        if (!Settings.canDrawOverlays(this) && Build.VERSION.SDK_INT <= 27) {
            // On API 27 and below the immediate canDrawOverlays answer is not trusted; the state
            // is checked again after 1.5 s and 2 s. On newer versions with no overlay permission
            // nothing below runs, so the dialog stays up.
            new Handler().postDelayed(new o_2(this, 1), 1500L);
            new Handler().postDelayed(new ResultCheckRunnable(this), 2000L);
        } else {
            if (Settings.canDrawOverlays(this)) {
                AdsHelper.logEvent(this, "allowed_overlay_permission");
                DialogPermissionBinding switches2 = this.permissionSwitches;
                if (switches2 != null) {
                    switches2.swOverLay.setChecked(true);
                }
            }
            // The permission dialog is hidden only when both record audio and overlay are granted.
            if (ContextCompat.checkSelfPermission(this, "android.permission.RECORD_AUDIO") == 0 && Settings.canDrawOverlays(this)) {
                DialogPermissionBinding switches3 = this.permissionSwitches;
                if (switches3 != null) {
                    switches3.swOverLay.setChecked(true);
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
        Dialog findDialog = FindFragment.dialog;
        // Tag "e5.c" is the FindFragment tag, so sound stops only when the find screen is visible.
        // super.onBackPressed has already run at this point.
        FindFragment findFragment = (FindFragment) getSupportFragmentManager().findFragmentByTag("e5.c");
        if (findFragment != null && findFragment.isVisible()) {
            SoundManager.getInstance().stop();
        }
        AudioManager audioManager = (AudioManager) getSystemService("audio");
        PrefsHelper.getInstance().getClass();
        if (PrefsHelper.getString("volume") != null) {
            PrefsHelper.getInstance().getClass();
            // "volume" must hold a decimal integer, or parseInt throws. Stream 3 is
            // AudioManager.STREAM_MUSIC, and 7 is used when nothing is stored.
            audioManager.setStreamVolume(3, Integer.parseInt(PrefsHelper.getString("volume")), 0);
            return;
        }
        audioManager.setStreamVolume(3, 7, 0);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // getIntent() is not replaced here, so later reads of getIntent() still see the launch
        // intent; only this handler sees the new one.
        handleIntent(intent);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != 101) {
            // 5469 is the request code used by requestOverlayPermission, so a still-missing
            // overlay permission sends the user back to the settings screen.
            if (requestCode == 5469 && !Settings.canDrawOverlays(this)) {
                requestOverlayPermission();
            }
        } else if (grantResults.length <= 0 || grantResults[0] != 0) {
            PrefsHelper prefs = PrefsHelper.getInstance();
            String valueOf = String.valueOf(false);
            prefs.getClass();
            // KEY_ALLOW is stored as the string form of a boolean, "false" here and "true" below.
            PrefsHelper.putString("KEY_ALLOW", valueOf);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Record Permission");
            // App-open resume is suspended for this activity before the dialog can send the user
            // to settings; onResume turns it back on.
            AppOpenManager.getInstance().disableAppResumeWithActivity(HomeActivity.class);
            builder.setMessage("You must grant record permission to use the app");
            builder.setPositiveButton("GO TO SETTING", new OpenSettingsClickListener(this));
            builder.setNegativeButton("CANCEL", null);
            builder.show();
        } else {
            PrefsHelper prefs2 = PrefsHelper.getInstance();
            String valueOf2 = String.valueOf(true);
            prefs2.getClass();
            PrefsHelper.putString("KEY_ALLOW", valueOf2);
        }
        if (ContextCompat.checkSelfPermission(this, "android.permission.RECORD_AUDIO") == 0) {
            DialogPermissionBinding switches = this.permissionSwitches;
            if (switches != null) {
                switches.swRecord.setChecked(true);
            }
            AdsHelper.logEvent(this, "allowed_record_permission");
        }
        if (Settings.canDrawOverlays(this)) {
            DialogPermissionBinding switches2 = this.permissionSwitches;
            if (switches2 != null) {
                switches2.swOverLay.setChecked(true);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Undoes the suspension made by requestOverlayPermission and the record-denial dialog once
        // the user is back here.
        AppOpenManager.getInstance().enableAppResumeWithActivity(HomeActivity.class);
        if (ContextCompat.checkSelfPermission(this, "android.permission.RECORD_AUDIO") == 0) {
            DialogPermissionBinding switches = this.permissionSwitches;
            if (switches != null) {
                switches.swRecord.setChecked(true);
            }
        }
        // Same delayed recheck as in onActivityResult; the early return means hideDialog is never
        // reached on this path.
        if (!Settings.canDrawOverlays(this) && Build.VERSION.SDK_INT <= 27) {
            new Handler().postDelayed(new j1_2(this, 1), 1500L);
            new Handler().postDelayed(new ResumeCheckRunnable(this), 2000L);
            return;
        }
        if (Settings.canDrawOverlays(this)) {
            DialogPermissionBinding switches2 = this.permissionSwitches;
            if (switches2 != null) {
                switches2.swOverLay.setChecked(true);
            }
        }
        if (ContextCompat.checkSelfPermission(this, "android.permission.RECORD_AUDIO") == 0 && Settings.canDrawOverlays(this)) {
            DialogPermissionBinding switches3 = this.permissionSwitches;
            if (switches3 != null) {
                switches3.swOverLay.setChecked(true);
            }
            if (this.permissionSwitches != null) {
                hideDialog();
            }
        }
    }

    @Override
    public final ViewBinding inflateBinding() {
        View inflate = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // missingId is set before each lookup, so the exception below names the first view that is
        // absent. Lookups for dialog and navbar children search inside those included roots, not
        // the activity root.
        int missingId = R.id.bannerLay;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(R.id.bannerLay, inflate);
        if (frameLayout != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
            missingId = R.id.dialog;
            View dialogView = ViewBindings.findChildViewById(R.id.dialog, inflate);
            if (dialogView != null) {
                ConstraintLayout constraintLayout2 = (ConstraintLayout) dialogView;
                missingId = R.id.swOverLay;
                SwitchCompat switchCompat = (SwitchCompat) ViewBindings.findChildViewById(R.id.swOverLay, dialogView);
                if (switchCompat != null) {
                    missingId = R.id.swRecord;
                    SwitchCompat switchCompat2 = (SwitchCompat) ViewBindings.findChildViewById(R.id.swRecord, dialogView);
                    if (switchCompat2 != null) {
                        missingId = R.id.tr_check_overlay;
                        TableRow tableRow = (TableRow) ViewBindings.findChildViewById(R.id.tr_check_overlay, dialogView);
                        if (tableRow != null) {
                            missingId = R.id.tr_check_record;
                            TableRow tableRow2 = (TableRow) ViewBindings.findChildViewById(R.id.tr_check_record, dialogView);
                            if (tableRow2 != null) {
                                DialogPermissionBinding dialogBinding = new DialogPermissionBinding(constraintLayout2, constraintLayout2, switchCompat, switchCompat2, tableRow, tableRow2);
                                missingId = R.id.fr_dialog;
                                FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(R.id.fr_dialog, inflate);
                                if (frameLayout2 != null) {
                                    missingId = R.id.iv_back;
                                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(R.id.iv_back, inflate);
                                    if (imageView != null) {
                                        missingId = R.id.iv_languages;
                                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(R.id.iv_languages, inflate);
                                        if (imageView2 != null) {
                                            missingId = R.id.ln_main;
                                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(R.id.ln_main, inflate);
                                            if (linearLayout != null) {
                                                missingId = R.id.navbar;
                                                View navbarView = ViewBindings.findChildViewById(R.id.navbar, inflate);
                                                if (navbarView != null) {
                                                    TableRow tableRow3 = (TableRow) navbarView;
                                                    missingId = R.id.tv_find;
                                                    TextView textView = (TextView) ViewBindings.findChildViewById(R.id.tv_find, navbarView);
                                                    if (textView != null) {
                                                        missingId = R.id.tv_setting;
                                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(R.id.tv_setting, navbarView);
                                                        if (textView2 != null) {
                                                            LayoutNavbarBinding navbarBinding = new LayoutNavbarBinding(tableRow3, tableRow3, textView, textView2);
                                                            missingId = R.id.scrollView;
                                                            NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(R.id.scrollView, inflate);
                                                            if (nestedScrollView != null) {
                                                                missingId = R.id.toolbar;
                                                                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(R.id.toolbar, inflate);
                                                                if (relativeLayout != null) {
                                                                    missingId = R.id.tv_title_find;
                                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(R.id.tv_title_find, inflate);
                                                                    if (textView3 != null) {
                                                                        missingId = R.id.view;
                                                                        View lineView = ViewBindings.findChildViewById(R.id.view, inflate);
                                                                        if (lineView != null) {
                                                                            missingId = R.id.viewBanner;
                                                                            View bannerView = ViewBindings.findChildViewById(R.id.viewBanner, inflate);
                                                                            if (bannerView != null) {
                                                                                return new ActivityMainBinding(constraintLayout, frameLayout, dialogBinding, frameLayout2, imageView, imageView2, navbarBinding, textView3, lineView, bannerView);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    public final void requestOverlayPermission() {
        if (!Settings.canDrawOverlays(this)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    HomeActivity homeActivity = HomeActivity.this;
                    homeActivity.startActivity(new Intent(homeActivity, GuideActivity.class));
                }
            }, 500L);
            AppOpenManager.getInstance().disableAppResumeWithActivity(HomeActivity.class);
            // The settings screen is opened for result 5469, and 500 ms later GuideActivity is
            // started on top of it. Nothing happens if the permission is already granted.
            startActivityForResult(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + getPackageName())), 5469);
        }
    }

    public final void hideDialog() {
        ((ActivityMainBinding) this.binding).frDialog.setVisibility(8);
    }

    public final void handleIntent(Intent intent) {
        // Only a true NotificationMessage extra acts; a null intent or a missing extra does
        // nothing.
        if (intent != null && intent.getBooleanExtra("NotificationMessage", false)) {
            AdsHelper.logEvent(this, "noti_click");
            Log.i("com.galnero.phone.by.clap.finder.lostphone.view.activity.HomeActivity", "click notification");
            Dialog findDialog = FindFragment.dialog;
            showFragment(Boolean.TRUE, "e5.c", false);
        }
    }
}
