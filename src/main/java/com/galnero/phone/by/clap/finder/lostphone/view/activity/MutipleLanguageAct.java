package com.galnero.phone.by.clap.finder.lostphone.view.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.LanguageAdapter;
import adapter.LanguageListener;
import base.BackClickListener;
import base.BaseActivity;

import com.galnero.phone.by.clap.finder.lostphone.R;

import databinding.ActiviyLanguagesBinding;

import java.util.ArrayList;
import java.util.Locale;

import model.LanguageItem;
import prefs.AppPreferences;
import utils.AdsManager;
import viewmodel.LanguageViewModel;

/**
 * Language picker. On first run Save leads on to the intro. When opened with from_home=true, it
 * returns to HomeActivity instead.
 */
public class MutipleLanguageAct extends BaseActivity implements LanguageListener {
    public RecyclerView languageList;
    public ArrayList<LanguageItem> languages;

    @Override
    public final void setupViews() {
        ActiviyLanguagesBinding languagesBinding = (ActiviyLanguagesBinding) binding;
        AdsManager.showNative(this, languagesBinding.nativeAds, AdsManager.nativeLanguage);
        AdsManager.logEvent(this, "language_screen");
        Log.i("MutipleLanguageAct", "Init view");
        languageList = languagesBinding.rvLanguages;
        languages = new ArrayList<>();
        // Back is hidden by default. It is shown and wired only when the from_home extra is true.
        languagesBinding.ivBack.setVisibility(View.GONE);
        // List order is display order. The third argument is a language code given to Locale in
        // applyLanguage.
        languages.add(new LanguageItem(R.drawable.english, getString(R.string.english), "en"));
        languages.add(new LanguageItem(R.drawable.hindi, getString(R.string.hindi), "hi"));
        languages.add(new LanguageItem(R.drawable.spanish, getString(R.string.spanish), "es"));
        languages.add(new LanguageItem(R.drawable.french, getString(R.string.french), "fr"));
        languages.add(new LanguageItem(R.drawable.arabic, getString(R.string.arabic), "ar"));
        languages.add(new LanguageItem(R.drawable.bengali, getString(R.string.bengali), "bn"));
        languages.add(new LanguageItem(R.drawable.russian, getString(R.string.russian), "ru"));
        languages.add(new LanguageItem(R.drawable.portuguese, getString(R.string.portuguese), "pt"));
        languages.add(new LanguageItem(R.drawable.indonesian, getString(R.string.indonesian), "in"));
        languages.add(new LanguageItem(R.drawable.german, getString(R.string.german), "de"));
        languages.add(new LanguageItem(R.drawable.italian, getString(R.string.italian), "it"));
        languages.add(new LanguageItem(R.drawable.korean, getString(R.string.korean), "ko"));
        LanguageAdapter languageAdapter = new LanguageAdapter(MutipleLanguageAct.this, languages);
        // This activity is the adapter's LanguageListener, so the choice is handled by
        // applyLanguage below.
        languageAdapter.listener = MutipleLanguageAct.this;
        languageList.setAdapter(languageAdapter);
        // A vertical LinearLayoutManager gives one row per language.
        languageList.setLayoutManager(new LinearLayoutManager(this));
        languagesBinding.ivCheck.setOnClickListener(this);
        if (getIntent().getBooleanExtra("from_home", false)) {
            languagesBinding.ivBack.setVisibility(View.VISIBLE);
            languagesBinding.ivBack.setOnClickListener(new BackClickListener(this));
        }
    }

    @Override
    public final Class<LanguageViewModel> getViewModelClass() {
        return LanguageViewModel.class;
    }

    @Override
    public final q1.a_2 inflateBinding() {
        View view = getLayoutInflater().inflate(R.layout.activiy_languages, null, false);
        // Same lookup chain as the other screens. ln_check must exist, but it is not kept in the
        // binding.
        int id = R.id.iv_back;
        ImageView ivBack = (ImageView) q1.b_2.a(R.id.iv_back, view);
        if (ivBack != null) {
            id = R.id.iv_check;
            ImageView ivCheck = (ImageView) q1.b_2.a(R.id.iv_check, view);
            if (ivCheck != null) {
                id = R.id.ln_check;
                if ((LinearLayout) q1.b_2.a(R.id.ln_check, view) != null) {
                    RelativeLayout root = (RelativeLayout) view;
                    id = R.id.native_ads;
                    FrameLayout nativeAds = (FrameLayout) q1.b_2.a(R.id.native_ads, view);
                    if (nativeAds != null) {
                        id = R.id.rv_languages;
                        RecyclerView rvLanguages = (RecyclerView) q1.b_2.a(R.id.rv_languages, view);
                        if (rvLanguages != null) {
                            return new ActiviyLanguagesBinding(root, ivBack, ivCheck, nativeAds, rvLanguages);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void applyLanguage(String code) {
        AppPreferences.getInstance();
        // The code is stored under KEY_LANG in the shared preferences file named after the
        // package.
        getSharedPreferences(getPackageName(), MODE_MULTI_PROCESS).edit().putString("KEY_LANG", code).apply();
        Locale locale = new Locale(code);
        // setDefault changes the default locale for the whole process. updateConfiguration applies
        // the locale to this activity's Resources.
        Locale.setDefault(locale);
        Configuration config = getResources().getConfiguration();
        config.setLocale(locale);
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());
    }

    @Override
    public final void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_check:
                AdsManager.logEvent(this, "btn_save_language");
                // From home, the user is sent back with LANGUAGE_HOME=BACK_HOME and a fresh task.
                // Otherwise this is first run and the flow continues to the intro.
                if (getIntent().getBooleanExtra("from_home", false)) {
                    Intent intent = new Intent(MutipleLanguageAct.this, HomeActivity.class);
                    intent.putExtra("LANGUAGE_HOME", "BACK_HOME");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(MutipleLanguageAct.this, Intro_Act.class);
                    // The intro ad is preloaded here because Intro_Act loads
                    // AdsManager.nativeIntro as soon as it sets up.
                    AdsManager.preloadNative(this, AdsManager.nativeIntro);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
                break;
        }
    }
}
