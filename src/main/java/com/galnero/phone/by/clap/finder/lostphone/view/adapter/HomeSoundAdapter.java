package com.galnero.phone.by.clap.finder.lostphone.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnero.phone.by.clap.finder.lostphone.callBack.SoundCallBack;
import com.galnero.phone.by.clap.finder.lostphone.databinding.ItemAnimalHomeBinding;
import com.galnero.phone.by.clap.finder.lostphone.model.AnimalSound;

import java.util.ArrayList;
import java.util.List;

/**
 * The sound grid of the Find tab: one card per sound; a tap reports the card's position.
 */
public class HomeSoundAdapter extends RecyclerView.Adapter<HomeSoundAdapter.SoundHolder> {
    private final Context context;
    private final SoundCallBack listener;
    private final List<AnimalSound> list = new ArrayList<>();

    public HomeSoundAdapter(Context context, SoundCallBack listener, Activity activity) {
        this.context = context;
        this.listener = listener;
    }

    public void updateData(List<AnimalSound> data) {
        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SoundHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SoundHolder(ItemAnimalHomeBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SoundHolder holder, int position) {
        AnimalSound sound = list.get(position);
        holder.binding.ivAnimal.setImageResource(sound.getIcon());
        holder.binding.tvTitle.setText(sound.getTitleSound());
        holder.binding.getRoot().setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            AnimalSound tapped = list.get(pos);
            listener.onClick(pos, tapped.getTitleSound(), tapped.getIcon(), tapped.getSoundId());
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class SoundHolder extends RecyclerView.ViewHolder {
        final ItemAnimalHomeBinding binding;

        SoundHolder(ItemAnimalHomeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
