package com.galnero.phone.by.clap.finder.lostphone.view.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.galnero.phone.by.clap.finder.lostphone.CommonUtils;
import com.galnero.phone.by.clap.finder.lostphone.databinding.ActivitySplashBinding;

import java.util.Locale;

/**
 * The launcher: applies the saved language, then after a short pause opens home, or the language
 * picker on the first run (no language saved yet).
 */
public class SplashAct extends AppCompatActivity {
    /** The rate prompt is offered once a run; the Find tab clears this when it shows it. */
    public static boolean isRate = true;
    private static final long DELAY_MS = 1500;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ActivitySplashBinding.inflate(getLayoutInflater()).getRoot());
        String language = CommonUtils.getInstance().getPref("KEY_LANG");
        if (language != null) {
            Locale locale = new Locale(language);
            Locale.setDefault(locale);
            Configuration config = getResources().getConfiguration();
            config.setLocale(locale);
            getResources().updateConfiguration(config, getResources().getDisplayMetrics());
        }
        Class<?> next = language != null ? HomeActivity.class : MutipleLanguageAct.class;
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            startActivity(new Intent(this, next));
            finish();
        }, DELAY_MS);
    }
}
