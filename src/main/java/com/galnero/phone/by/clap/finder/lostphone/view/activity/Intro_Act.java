/*
 * Runs a three-page onboarding pager with dot indicators and a native ad slot, then hands off to
 * the home screen or the permission screen. setupViews fills the pager and attaches its listeners
 * before setting the adapter. The tv_next click reaches onViewClicked, which advances one page or,
 * on the last page, leaves the screen. onBackPressed walks the pages backward and exits only from
 * the first page. inflateBinding looks up the four child views by ID and throws if any is absent.
 */
package com.galnero.phone.by.clap.finder.lostphone.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import adapter.IntroPagerAdapter;
import admob.AdmobUtils;
import ads.NativeHolder;
import base.BaseActivity;
import com.galnero.phone.by.clap.finder.lostphone.R;
import com.google.android.material.tabs.TabLayout;

import databinding.ActivityIntroBinding;
import model.IntroItem;
import prefs.AppPreferences;
import utils.AdsManager;
import utils.NativeAdCallback;
import viewmodel.CommonViewModel;

import java.util.ArrayList;

public class Intro_Act extends BaseActivity {
    public IntroPagerAdapter adapter;
    public ViewPager viewPager;
    public ArrayList<IntroItem> items;
    public TabLayout tabLayout;

    @Override
    public final void onStateChanged(int state) {
    }

    @Override
    public final void initObservers() {
    }

    @Override
    public final void setupViews() {
        // The first page is logged here up front; the listener below logs each page again as it is
        // selected, including page 0 when the user swipes back to it.
        AdsManager.logEvent(this, "intro1_screen");
        FrameLayout nativeAdContainer = ((ActivityIntroBinding) binding).nativeAds;
        NativeHolder nativeHolder = AdsManager.nativeIntro;
        // Without a connection no ad load is attempted, and the ad slot is removed from the layout
        // (GONE) rather than left as an empty gap.
        if (!AdmobUtils.isNetworkConnected(this)) {
            nativeAdContainer.setVisibility(View.GONE);
        } else {
            AdmobUtils.loadNativeAd(this, nativeHolder, nativeAdContainer, R.layout.ad_template_small_top, 2,
                    new NativeAdCallback(nativeAdContainer));
        }
        // The order of these items is the page order, and the position switch in onPageSelected
        // expects exactly these three pages, at positions 0 to 2.
        items = new ArrayList<>();
        items.add(new IntroItem(Intro_Act.this, R.drawable.ic_intro_1, R.string.txt_title1, R.string.txt_des));
        items.add(new IntroItem(Intro_Act.this, R.drawable.ic_intro2, R.string.txt_title2, R.string.txt_des2));
        items.add(new IntroItem(Intro_Act.this, R.drawable.ic_intro3, R.string.txt_title3, R.string.txt_des3));
        ActivityIntroBinding introBinding = (ActivityIntroBinding) binding;
        viewPager = introBinding.vpIntro;
        tabLayout = introBinding.tabDots;
        adapter = new IntroPagerAdapter(Intro_Act.this, items);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        AdsManager.logEvent(Intro_Act.this, "intro1_screen");
                        break;
                    case 1:
                        AdsManager.logEvent(Intro_Act.this, "intro2_screen");
                        break;
                    case 2:
                        AdsManager.logEvent(Intro_Act.this, "intro3_screen");
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        introBinding.tvNext.setOnClickListener(this);
        viewPager.setAdapter(adapter);

    }

    @Override
    public final void onBackPressed() {
        // Steps back one page: on page 2 this gives 1 and the pager moves there, while on page 0
        // it gives -1 and the normal back handling runs instead.
        int i = viewPager.getCurrentItem() - 1;
        if (i < 0) {
            super.onBackPressed();
        } else {
            viewPager.setCurrentItem(i);
        }
    }

    @Override
    public final void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                // Next moves forward while a page remains: with 3 pages, from page 1 i becomes 2
                // and the pager moves, but from page 2 i becomes 3, which is not below the count,
                // so the screen is left.
                int i = viewPager.getCurrentItem();
                i++;
                if (i < adapter.getCount()) {
                    viewPager.setCurrentItem(i);
                } else {

                    Intent intent;
                    // The permission screen is skipped only when KEY_PERMISSION_FIRST holds "1". A
                    // missing (null) value or any other string sends the user there, after the
                    // load of that screen's native ad has been started.
                    if (AppPreferences.getInstance().getValue("KEY_PERMISSION_FIRST") != null && AppPreferences.getInstance().getValue("KEY_PERMISSION_FIRST").equals("1")) {
                        intent = new Intent(Intro_Act.this, HomeActivity.class);

                    } else {
                        AdsManager.preloadNative(this, AdsManager.nativePermission);
                        intent = new Intent(Intro_Act.this, PermissonAct.class);
                    }
                    // These flags clear the task, so Back from the next screen cannot return to
                    // the intro.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public final Class<CommonViewModel> getViewModelClass() {
        return CommonViewModel.class;
    }

    @Override
    public final ViewBinding inflateBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_intro, null, false);
        // id always holds the ID of the view being looked up, so when a lookup returns null the
        // nested checks stop there and the exception below names that first missing view; later
        // views are not looked up.
        int id = R.id.native_ads;
        FrameLayout nativeAds = ViewBindings.findChildViewById(view, R.id.native_ads);
        if (nativeAds != null) {
            id = R.id.tabDots;
            TabLayout tabDots = ViewBindings.findChildViewById(view, R.id.tabDots);
            if (tabDots != null) {
                id = R.id.tv_next;
                TextView tvNext = ViewBindings.findChildViewById(view, R.id.tv_next);
                if (tvNext != null) {
                    id = R.id.vp_intro;
                    ViewPager vpIntro = ViewBindings.findChildViewById(view, R.id.vp_intro);
                    if (vpIntro != null) {
                        return new ActivityIntroBinding((ConstraintLayout) view, nativeAds, tabDots, tvNext, vpIntro);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


}
