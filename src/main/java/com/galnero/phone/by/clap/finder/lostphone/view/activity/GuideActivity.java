/*
 * Shows the guide-setting layout as a separate screen and closes it when its parent view is
 * tapped.
 */
package com.galnero.phone.by.clap.finder.lostphone.view.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.galnero.phone.by.clap.finder.lostphone.databinding.ActivityGuideSettingBinding;

/**
 * A hint shown over the overlay-permission settings screen; a tap closes it.
 */
public class GuideActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityGuideSettingBinding binding = ActivityGuideSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // finish() returns to the screen that was under this one.
        binding.parent.setOnClickListener(v -> finish());
    }
}
