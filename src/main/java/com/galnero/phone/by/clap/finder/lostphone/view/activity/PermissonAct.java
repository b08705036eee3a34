package com.galnero.phone.by.clap.finder.lostphone.view.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.emoji2.text.l_2;

import base.BaseActivity;
import base.OpenSettingsListener;
import base.RequestPermissionListener;

import com.airbnb.lottie.LottieAnimationView;
import com.galnero.phone.by.clap.finder.lostphone.R;
import com.vapp.admoblibrary.ads.AppOpenManager;

import databinding.ActivityPermissionBinding;
import prefs.AppPreferences;
import utils.AdsManager;
import viewmodel.CommonViewModel;

/**
 * Screen that asks for RECORD_AUDIO before entering HomeActivity. Both Continue and Later leave
 * with the task cleared.
 */
public class PermissonAct extends BaseActivity {

    @Override
    public final void setupViews() {
        ActivityPermissionBinding permissionBinding = (ActivityPermissionBinding) binding;
        AdsManager.showNative(this, permissionBinding.adsNative, AdsManager.nativePermission);
        AdsManager.logEvent(PermissonAct.this, "permission_screen");
        new Handler(Looper.myLooper()).postDelayed(new l_2(this, 3), 1000L);
        permissionBinding.btnContinue.setOnClickListener(this);
        // This is written on every visit, before the user chooses anything. Just reaching this
        // screen makes Intro_Act skip it from then on.
        AppPreferences.getInstance().saveValue("KEY_PERMISSION_FIRST", "1");
        // The UI is restored from stored flags. KEY_PERMISSION "1" shows the allowed state.
        if (AppPreferences.getInstance().getValue("KEY_PERMISSION") != null && AppPreferences.getInstance().getValue("KEY_PERMISSION").equals("1")) {
            permissionBinding.swPermission.setChecked(true);
            permissionBinding.tvAllow.setText(R.string.txt_allow);
            permissionBinding.tvAllow.setTextColor(getResources().getColor(R.color.green));
            permissionBinding.tvLater.setVisibility(View.INVISIBLE);
        }
        // KEY_ALLOW is checked after KEY_PERMISSION and wins over it. If KEY_ALLOW is "true" but
        // d0.a_2.a now returns nonzero for RECORD_AUDIO, the UI goes back to not-allowed with
        // Later visible.
        if (AppPreferences.getInstance().getValue("KEY_ALLOW") != null) {
            if (AppPreferences.getInstance().getValue("KEY_ALLOW").equals("true") && d0.a_2.a(PermissonAct.this, "android.permission.RECORD_AUDIO") == 0) {
                permissionBinding.swPermission.setChecked(true);
                permissionBinding.btnContinue.setOnClickListener(this);
                permissionBinding.tvAllow.setText(R.string.txt_allow);
                permissionBinding.tvAllow.setTextColor(getResources().getColor(R.color.green));
                permissionBinding.tvLater.setVisibility(View.INVISIBLE);
                permissionBinding.swPermission.setChecked(true);
            } else {
                permissionBinding.swPermission.setChecked(false);
                permissionBinding.tvAllow.setText(R.string.txt_not_allow);
                permissionBinding.tvAllow.setTextColor(getResources().getColor(R.color.red_500));
                permissionBinding.tvLater.setVisibility(View.VISIBLE);
            }
        }

        // Tapping the row starts the request through RequestPermissionListener. Results come back
        // to onRequestPermissionsResult.
        permissionBinding.tvLater.setOnClickListener(this);
        permissionBinding.trCheck.setOnClickListener(new RequestPermissionListener(this));
    }


    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 101 is handled here.
        if (requestCode == 101) {
            ActivityPermissionBinding permissionBinding = (ActivityPermissionBinding) binding;
            // An empty grantResults array, as on a cancelled request, is treated like a denial and
            // skips this branch.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                AppPreferences.getInstance().saveValue("KEY_PERMISSION", "1");
                AdsManager.logEvent(PermissonAct.this, "allowed_record_permission");
                permissionBinding.swPermission.setChecked(true);
                permissionBinding.tvAllow.setText(R.string.txt_allow);
                permissionBinding.tvAllow.setTextColor(getResources().getColor(R.color.green));
                permissionBinding.tvLater.setVisibility(View.INVISIBLE);
                permissionBinding.btnContinue.setOnClickListener(this);
                permissionBinding.swPermission.setEnabled(true);
                permissionBinding.animLoading.setVisibility(View.INVISIBLE);
                permissionBinding.animLoading.c();
                // Both flags are written so setupViews restores the allowed state on a later
                // visit.
                AppPreferences.getInstance().saveValue("KEY_ALLOW", String.valueOf(true));
            } else if (d0.a_2.a(PermissonAct.this, "android.permission.RECORD_AUDIO") == 0) {
                // If d0.a_2.a already returns 0 for RECORD_AUDIO, the UI is left as it is.
                // onResume sets the allowed state in that case.
                return;
            } else {
                // On denial the switch is turned off and disabled, and both flags record the
                // refusal. A dialog offers the settings screen through OpenSettingsListener.
                AppPreferences.getInstance().saveValue("KEY_PERMISSION", "0");
                permissionBinding.tvAllow.setText(R.string.txt_not_allow);
                permissionBinding.tvAllow.setTextColor(getResources().getColor(R.color.red_500));
                permissionBinding.swPermission.setChecked(false);
                permissionBinding.swPermission.setEnabled(false);
                permissionBinding.tvLater.setVisibility(View.VISIBLE);
                AppPreferences.getInstance().saveValue("KEY_ALLOW", String.valueOf(false));
                AlertDialog.Builder builder = new AlertDialog.Builder(PermissonAct.this);
                builder.setTitle("Record Permission");
                builder.setMessage("You must grant record permission to use the app");
                builder.setPositiveButton("GO TO SETTING", new OpenSettingsListener(this));
                builder.setNegativeButton("CANCEL", null);
                builder.show();
            }
        }

    }

    /**
     * Re-checked on every resume. Coming back from settings with the permission granted updates
     * the flags and the UI without a new request.
     */
    @Override
    public final void onResume() {
        super.onResume();
        AppOpenManager.j().h(PermissonAct.class);
        if (d0.a_2.a(PermissonAct.this, "android.permission.RECORD_AUDIO") == 0) {
            ActivityPermissionBinding permissionBinding = (ActivityPermissionBinding) binding;
            AppPreferences.getInstance().saveValue("KEY_PERMISSION", "1");
            permissionBinding.swPermission.setChecked(true);
            permissionBinding.tvAllow.setText(R.string.txt_allow);
            permissionBinding.tvAllow.setTextColor(getResources().getColor(R.color.green));
            permissionBinding.tvLater.setVisibility(View.INVISIBLE);
            permissionBinding.btnContinue.setOnClickListener(this);
            permissionBinding.swPermission.setEnabled(true);
            permissionBinding.animLoading.setVisibility(View.INVISIBLE);
            permissionBinding.animLoading.c();
            AppPreferences.getInstance().saveValue("KEY_ALLOW", String.valueOf(true));

        }
    }

    @Override
    public final Class<CommonViewModel> getViewModelClass() {
        return CommonViewModel.class;
    }

    /**
     * Same lookup chain. tv_des and tv_permission must exist, but they are not kept in the
     * binding. On a missing view the exception names the first id that failed.
     */
    @Override
    public final q1.a_2 inflateBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_permission, null, false);
        int id = R.id.ads_native;
        FrameLayout adsNative = (FrameLayout) q1.b_2.a(R.id.ads_native, view);
        if (adsNative != null) {
            id = R.id.animLoading;
            LottieAnimationView animLoading = (LottieAnimationView) q1.b_2.a(R.id.animLoading, view);
            if (animLoading != null) {
                id = R.id.btn_continue;
                AppCompatButton btnContinue = (AppCompatButton) q1.b_2.a(R.id.btn_continue, view);
                if (btnContinue != null) {
                    id = R.id.fr_allow;
                    FrameLayout frAllow = (FrameLayout) q1.b_2.a(R.id.fr_allow, view);
                    if (frAllow != null) {
                        id = R.id.sw_permission;
                        SwitchCompat swPermission = (SwitchCompat) q1.b_2.a(R.id.sw_permission, view);
                        if (swPermission != null) {
                            id = R.id.tr_check;
                            TableRow trCheck = (TableRow) q1.b_2.a(R.id.tr_check, view);
                            if (trCheck != null) {
                                id = R.id.tv_allow;
                                TextView tvAllow = (TextView) q1.b_2.a(R.id.tv_allow, view);
                                if (tvAllow != null) {
                                    id = R.id.tv_des;
                                    if ((TextView) q1.b_2.a(R.id.tv_des, view) != null) {
                                        id = R.id.tv_later;
                                        TextView tvLater = (TextView) q1.b_2.a(R.id.tv_later, view);
                                        if (tvLater != null) {
                                            id = R.id.tv_permission;
                                            if ((TextView) q1.b_2.a(R.id.tv_permission, view) != null) {
                                                return new ActivityPermissionBinding((RelativeLayout) view, adsNative,
                                                        animLoading, btnContinue, frAllow, swPermission, trCheck,
                                                        tvAllow, tvLater);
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
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewClicked(View view) {
        // Both handled buttons share this HomeActivity intent with a cleared task.
        Intent intent = new Intent(PermissonAct.this, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        switch (view.getId()) {
            case R.id.btn_continue: {
                AdsManager.logEvent(PermissonAct.this, "btn_continue_permission");
                // Continue needs d0.a_2.a to return 0 for RECORD_AUDIO. Otherwise it only shows a
                // toast and stays here.
                boolean isEnable = d0.a_2.a(PermissonAct.this, "android.permission.RECORD_AUDIO") == 0;
                if (isEnable) {
                    Log.d("continue", "Btn continue");
                    startActivity(intent);

                } else {
                    Toast.makeText(this, "Allow permission to continue", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case R.id.tv_later: {
                // Later goes home whatever the permission state.
                AdsManager.logEvent(PermissonAct.this, "btn_grant_per_later");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                break;
            }
        }
    }
}
