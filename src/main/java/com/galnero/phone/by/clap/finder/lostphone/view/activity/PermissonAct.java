/*
 * Shows the record-audio permission step and keeps its switch and labels in step with the real
 * RECORD_AUDIO grant, then leads on to the home screen. initView restores the UI from the saved
 * KEY_PERMISSION and KEY_ALLOW flags, and the row tap asks the system for the permission.
 * onRequestPermissionsResult and onResume write both flags back and redraw the allowed or
 * not-allowed state. Continue leaves only when the permission is granted, while the Later text
 * leaves regardless, and every route out clears the task.
 */
package com.galnero.phone.by.clap.finder.lostphone.view.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.dktlib.ironsourcelib.AppOpenManager;
import com.galnero.phone.by.clap.finder.lostphone.CommonUtils;
import com.galnero.phone.by.clap.finder.lostphone.R;
import com.galnero.phone.by.clap.finder.lostphone.ads.AdsManagerMax;
import com.galnero.phone.by.clap.finder.lostphone.databinding.ActivityPermissionBinding;
import com.galnero.phone.by.clap.finder.lostphone.viewmodel.CommonVM;

public class PermissonAct extends BaseActivity<ActivityPermissionBinding, CommonVM> {
    /** Request code of the overlay-permission settings screen. */
    public static final int ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE = 5469;

    @Override
    public final void initView() {
        ActivityPermissionBinding permissionBinding = binding;
        AdsManagerMax.INSTANCE.showNative(this, permissionBinding.frNative, AdsManagerMax.INSTANCE.getNATIVE_PERMISSION());
        AdsManagerMax.INSTANCE.logEvent(PermissonAct.this, "permission_screen");
        // The loading animation runs for one second (1000 ms) and is then stopped and hidden,
        // whatever the permission state is.
        new Handler(Looper.myLooper()).postDelayed(() -> {
            permissionBinding.animLoading.cancelAnimation();
            permissionBinding.animLoading.setVisibility(View.GONE);
        }, 1000L);
        // Continue is wired at once, but its handler rechecks the grant on each tap, so setting
        // the listener is not what decides whether the screen can be left.
        permissionBinding.btnContinue.setOnClickListener(this);
        // This is written on every visit, before the user chooses anything. Only Intro_Act, which
        // stays out of the build, reads it.
        CommonUtils.getInstance().savePref("KEY_PERMISSION_FIRST", "1");
        // A saved KEY_PERMISSION of "1" on its own restores the allowed look without checking the
        // current grant. A null or any other value leaves the layout's default state.
        if (CommonUtils.getInstance().getPref("KEY_PERMISSION") != null && CommonUtils.getInstance().getPref("KEY_PERMISSION").equals("1")) {
            permissionBinding.swPermission.setChecked(true);
            permissionBinding.tvAllow.setText(R.string.txt_allow);
            permissionBinding.tvAllow.setTextColor(getResources().getColor(R.color.green));
            permissionBinding.tvSkip.setVisibility(View.INVISIBLE);
        }
        // KEY_ALLOW is checked after KEY_PERMISSION and wins over it. If KEY_ALLOW is "true" but
        // RECORD_AUDIO is no longer granted, the UI goes back to not-allowed with Later visible.
        if (CommonUtils.getInstance().getPref("KEY_ALLOW") != null) {
            // KEY_ALLOW is compared with "true", the text String.valueOf(true) produces when it is
            // saved; any other stored value, including "false", leads to the not-allowed branch.
            if (CommonUtils.getInstance().getPref("KEY_ALLOW").equals("true") && ContextCompat.checkSelfPermission(PermissonAct.this, "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED) {
                permissionBinding.swPermission.setChecked(true);
                permissionBinding.btnContinue.setOnClickListener(this);
                permissionBinding.tvAllow.setText(R.string.txt_allow);
                permissionBinding.tvAllow.setTextColor(getResources().getColor(R.color.green));
                permissionBinding.tvSkip.setVisibility(View.INVISIBLE);
                permissionBinding.swPermission.setChecked(true);
            } else {
                permissionBinding.swPermission.setChecked(false);
                permissionBinding.tvAllow.setText(R.string.txt_not_allow);
                permissionBinding.tvAllow.setTextColor(getResources().getColor(R.color.red_500));
                permissionBinding.tvSkip.setVisibility(View.VISIBLE);
            }
        }

        // Tapping the row asks for RECORD_AUDIO. Results come back to onRequestPermissionsResult.
        permissionBinding.tvSkip.setOnClickListener(this);
        permissionBinding.trCheck.setOnClickListener(v -> requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, 101));
    }


    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 101, sent by the row tap in initView, is handled here; any other code
        // goes no further than the super call.
        if (requestCode == 101) {
            ActivityPermissionBinding permissionBinding = binding;
            // An empty grantResults array, which the platform returns when the request is
            // interrupted, counts as not granted and falls through to the checks below.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                CommonUtils.getInstance().savePref("KEY_PERMISSION", "1");
                AdsManagerMax.INSTANCE.logEvent(PermissonAct.this, "allowed_record_permission");
                permissionBinding.swPermission.setChecked(true);
                permissionBinding.tvAllow.setText(R.string.txt_allow);
                permissionBinding.tvAllow.setTextColor(getResources().getColor(R.color.green));
                permissionBinding.tvSkip.setVisibility(View.INVISIBLE);
                permissionBinding.btnContinue.setOnClickListener(this);
                permissionBinding.swPermission.setEnabled(true);
                permissionBinding.animLoading.setVisibility(View.INVISIBLE);
                permissionBinding.animLoading.cancelAnimation();
                // Both flags are written so initView restores the allowed state on a later
                // visit.
                CommonUtils.getInstance().savePref("KEY_ALLOW", String.valueOf(true));
            } else if (ContextCompat.checkSelfPermission(PermissonAct.this, "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED) {
                // If RECORD_AUDIO is already granted, the UI is left as it is. onResume sets the
                // allowed state in that case.
                return;
            } else {
                // On denial the switch is turned off and disabled, and both flags record the
                // refusal. A dialog offers this app's settings screen.
                CommonUtils.getInstance().savePref("KEY_PERMISSION", "0");
                permissionBinding.tvAllow.setText(R.string.txt_not_allow);
                permissionBinding.tvAllow.setTextColor(getResources().getColor(R.color.red_500));
                permissionBinding.swPermission.setChecked(false);
                // The switch stays disabled until a grant is seen, either in the branch above or
                // in onResume. Tapping the row still sends a new request.
                permissionBinding.swPermission.setEnabled(false);
                permissionBinding.tvSkip.setVisibility(View.VISIBLE);
                CommonUtils.getInstance().savePref("KEY_ALLOW", String.valueOf(false));
                // Once Android stops showing the prompt, the request comes back denied at once, so
                // this dialog is then the in-app route to granting. CANCEL only closes it and
                // leaves the not-allowed state.
                AlertDialog.Builder builder = new AlertDialog.Builder(PermissonAct.this);
                builder.setTitle("Record Permission");
                builder.setMessage("You must grant record permission to use the app");
                builder.setPositiveButton("GO TO SETTING", (dialog, which) -> openAppSettings());
                builder.setNegativeButton("CANCEL", null);
                builder.show();
            }
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        AppOpenManager.getInstance().enableAppResumeWithActivity(PermissonAct.class);
        // Each resume rechecks the live grant, so a permission turned on in system settings shows
        // as allowed when the user returns. A revoked permission is not redrawn here; the
        // not-allowed look comes only from initView or a denial result.
        if (ContextCompat.checkSelfPermission(PermissonAct.this, "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED) {
            ActivityPermissionBinding permissionBinding = binding;
            CommonUtils.getInstance().savePref("KEY_PERMISSION", "1");
            permissionBinding.swPermission.setChecked(true);
            permissionBinding.tvAllow.setText(R.string.txt_allow);
            permissionBinding.tvAllow.setTextColor(getResources().getColor(R.color.green));
            permissionBinding.tvSkip.setVisibility(View.INVISIBLE);
            permissionBinding.btnContinue.setOnClickListener(this);
            permissionBinding.swPermission.setEnabled(true);
            permissionBinding.animLoading.setVisibility(View.INVISIBLE);
            permissionBinding.animLoading.cancelAnimation();
            CommonUtils.getInstance().savePref("KEY_ALLOW", String.valueOf(true));

        }
    }

    @Override
    public final Class<CommonVM> getClassVM() {
        return CommonVM.class;
    }

    @Override
    public final ActivityPermissionBinding initViewBinding() {
        return ActivityPermissionBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void onViewClicked(View view) {
        // The home intent is built before the switch and shared by both buttons. Its flags clear
        // the task so Back from home does not return here. A click on any other view builds it but
        // starts nothing.
        Intent intent = new Intent(PermissonAct.this, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        switch (view.getId()) {
            case R.id.btn_continue: {
                AdsManagerMax.INSTANCE.logEvent(PermissonAct.this, "btn_continue_permission");
                // Continue needs RECORD_AUDIO granted. Otherwise it only shows a toast and stays
                // here.
                boolean isEnable = ContextCompat.checkSelfPermission(PermissonAct.this, "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED;
                if (isEnable) {
                    Log.d("continue", "Btn continue");
                    startActivity(intent);

                } else {
                    Toast.makeText(this, "Allow permission to continue", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case R.id.tvSkip: {
                // Later goes home without any permission check, so the home screen can be reached
                // with RECORD_AUDIO not granted.
                AdsManagerMax.INSTANCE.logEvent(PermissonAct.this, "btn_grant_per_later");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                break;
            }
        }
    }
}
