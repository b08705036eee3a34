/*
 * Lists sounds in rows with a check box and keeps the chosen row in a static index. It fills the
 * inflate and bind hooks that SoundAdapter declares.
 */
package com.galnero.phone.by.clap.finder.lostphone.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.galnero.phone.by.clap.finder.lostphone.callBack.SoundCallBack;
import com.galnero.phone.by.clap.finder.lostphone.databinding.ItemAnimalBinding;
import com.galnero.phone.by.clap.finder.lostphone.model.AnimalSound;

/**
 * The sound list of the change-sound screen; the selected row's check box is ticked.
 */
public class ASoundAdapter extends SoundAdapter<ItemAnimalBinding> {
    /** Position of the selected row. */
    public static int selected = 0;

    public ASoundAdapter(Context context, SoundCallBack listener) {
        super(context, listener);
    }

    public void updatePosition(int position) {
        selected = position;
        // Redraws every row, because both the old and the new row need their check box changed.
        notifyDataSetChanged();
    }

    public int getSelectedItem() {
        return selected;
    }

    @Override
    protected ItemAnimalBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return ItemAnimalBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void bind(ItemAnimalBinding binding, AnimalSound sound, int position) {
        binding.ivAnimal.setImageResource(sound.getIcon());
        binding.tvTitle.setText(sound.getTitleSound());
        // Example: with selected 2, only the row at position 2 is checked and every other row is
        // unchecked.
        binding.cbSound.setChecked(position == selected);
    }
}
