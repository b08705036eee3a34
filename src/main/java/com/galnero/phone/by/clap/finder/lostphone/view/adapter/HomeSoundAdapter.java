/*
 * Fills the find tab's sound grid by filling SoundAdapter's inflate and bind hooks with the home
 * card layout. Each card shows only a sound's icon and title, with no selection state, unlike
 * ASoundAdapter.
 */
package com.galnero.phone.by.clap.finder.lostphone.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.galnero.phone.by.clap.finder.lostphone.callBack.SoundCallBack;
import com.galnero.phone.by.clap.finder.lostphone.databinding.ItemAnimalHomeBinding;
import com.galnero.phone.by.clap.finder.lostphone.model.AnimalSound;

/**
 * The sound grid of the Find tab: one card per sound.
 */
public class HomeSoundAdapter extends SoundAdapter<ItemAnimalHomeBinding> {

    /**
     * Passes only the context and callback on to SoundAdapter.
     */
    public HomeSoundAdapter(Context context, SoundCallBack listener, Activity activity) {
        super(context, listener);
    }

    @Override
    protected ItemAnimalHomeBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return ItemAnimalHomeBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void bind(ItemAnimalHomeBinding binding, AnimalSound sound, int position) {
        binding.ivAnimal.setImageResource(sound.getIcon());
        // The title is a string resource id, so the text follows the current locale.
        binding.tvTitle.setText(sound.getTitleSound());
    }
}
