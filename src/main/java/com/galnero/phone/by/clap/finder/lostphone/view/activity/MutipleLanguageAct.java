/*
 * Lets the user pick the app language from a fixed list, then continues to either the home screen
 * or the intro. initView builds the list and gives the adapter this activity as its
 * LanguageListener, whose applyLanguage stores a language code and switches the locale. The
 * from_home extra, read in both initView and onViewClicked, decides whether a back button is shown
 * and where the check button leads.
 */
package com.galnero.phone.by.clap.finder.lostphone.view.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnero.phone.by.clap.finder.lostphone.R;
import com.galnero.phone.by.clap.finder.lostphone.ads.AdsManagerMax;
import com.galnero.phone.by.clap.finder.lostphone.callBack.LanguageListener;
import com.galnero.phone.by.clap.finder.lostphone.databinding.ActiviyLanguagesBinding;
import com.galnero.phone.by.clap.finder.lostphone.model.Language;
import com.galnero.phone.by.clap.finder.lostphone.view.adapter.LanguageAdapter;
import com.galnero.phone.by.clap.finder.lostphone.viewmodel.LanguageVM;

import java.util.ArrayList;
import java.util.Locale;

public class MutipleLanguageAct extends BaseActivity<ActiviyLanguagesBinding, LanguageVM> implements LanguageListener {
    public RecyclerView languageList;
    public ArrayList<Language> languages;

    @Override
    public final void initView() {
        ActiviyLanguagesBinding languagesBinding = binding;
        AdsManagerMax.INSTANCE.showNative(this, languagesBinding.nativeAds, AdsManagerMax.INSTANCE.getNATIVE_LANGUAGES());
        AdsManagerMax.INSTANCE.logEvent(this, "language_screen");
        Log.i("MutipleLanguageAct", "Init view");
        languageList = languagesBinding.rvLanguages;
        languages = new ArrayList<>();
        // The back arrow is hidden here and made visible below only when the screen was opened
        // with from_home set to true; its click simply finishes this activity.
        languagesBinding.ivBack.setVisibility(View.GONE);
        // Each entry pairs a flag drawable, a language name read now through getString, and a
        // language code. The names therefore appear in whatever locale is active when initView
        // runs. "in" is the legacy ISO code for Indonesian.
        languages.add(new Language(R.drawable.english, getString(R.string.english), "en"));
        languages.add(new Language(R.drawable.hindi, getString(R.string.hindi), "hi"));
        languages.add(new Language(R.drawable.spanish, getString(R.string.spanish), "es"));
        languages.add(new Language(R.drawable.french, getString(R.string.french), "fr"));
        languages.add(new Language(R.drawable.arabic, getString(R.string.arabic), "ar"));
        languages.add(new Language(R.drawable.bengali, getString(R.string.bengali), "bn"));
        languages.add(new Language(R.drawable.russian, getString(R.string.russian), "ru"));
        languages.add(new Language(R.drawable.portuguese, getString(R.string.portuguese), "pt"));
        languages.add(new Language(R.drawable.indonesian, getString(R.string.indonesian), "in"));
        languages.add(new Language(R.drawable.german, getString(R.string.german), "de"));
        languages.add(new Language(R.drawable.italian, getString(R.string.italian), "it"));
        languages.add(new Language(R.drawable.korean, getString(R.string.korean), "ko"));
        LanguageAdapter languageAdapter = new LanguageAdapter(MutipleLanguageAct.this, languages);
        languageAdapter.listener = MutipleLanguageAct.this;
        languageList.setAdapter(languageAdapter);
        languageList.setLayoutManager(new LinearLayoutManager(this));
        languagesBinding.ivCheck.setOnClickListener(this);
        if (getIntent().getBooleanExtra("from_home", false)) {
            languagesBinding.ivBack.setVisibility(View.VISIBLE);
            languagesBinding.ivBack.setOnClickListener(v -> finish());
        }
    }

    @Override
    public final Class<LanguageVM> getClassVM() {
        return LanguageVM.class;
    }

    @Override
    public final ActiviyLanguagesBinding initViewBinding() {
        return ActiviyLanguagesBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void applyLanguage(String code) {
        // The choice is stored before the locale changes, under KEY_LANG in the preference file
        // named after the package, so it outlives this screen.
        getSharedPreferences(getPackageName(), MODE_MULTI_PROCESS).edit().putString("KEY_LANG", code).apply();
        Locale locale = new Locale(code);
        // Both the JVM default locale and this activity's resource configuration change. Strings
        // read afterwards through getResources use the new locale, while strings fetched earlier,
        // such as the language names already in the list, keep their old text.
        Locale.setDefault(locale);
        Configuration config = getResources().getConfiguration();
        config.setLocale(locale);
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());
    }

    @Override
    public final void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_check:
                AdsManagerMax.INSTANCE.logEvent(this, "btn_save_language");
                // Coming from home, the check button goes back there with LANGUAGE_HOME set to
                // BACK_HOME. Otherwise it continues onboarding to IntroActivity. Both routes clear
                // the task, so Back cannot reach this screen.
                if (getIntent().getBooleanExtra("from_home", false)) {
                    Intent intent = new Intent(MutipleLanguageAct.this, HomeActivity.class);
                    intent.putExtra("LANGUAGE_HOME", "BACK_HOME");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(MutipleLanguageAct.this, IntroActivity.class);
                    // The intro ad is preloaded here because IntroActivity's pages show
                    // AdsManagerMax.NATIVE_INTRO as soon as they set up.
                    AdsManagerMax.INSTANCE.loadAdsNative(this, AdsManagerMax.INSTANCE.getNATIVE_INTRO());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
                break;
        }
    }
}
