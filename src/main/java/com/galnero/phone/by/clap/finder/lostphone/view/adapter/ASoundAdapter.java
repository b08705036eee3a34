package com.galnero.phone.by.clap.finder.lostphone.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnero.phone.by.clap.finder.lostphone.callBack.SoundCallBack;
import com.galnero.phone.by.clap.finder.lostphone.databinding.ItemAnimalBinding;
import com.galnero.phone.by.clap.finder.lostphone.model.AnimalSound;

import java.util.ArrayList;
import java.util.List;

/**
 * The sound list of the change-sound screen; the selected row's check box is ticked.
 */
public class ASoundAdapter extends RecyclerView.Adapter<ASoundAdapter.SoundHolder> {
    /** Position of the selected row. */
    public static int selected = 0;

    private final Context context;
    private final SoundCallBack listener;
    private final List<AnimalSound> list = new ArrayList<>();

    public ASoundAdapter(Context context, SoundCallBack listener) {
        this.context = context;
        this.listener = listener;
    }

    public void updateData(List<AnimalSound> data) {
        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }

    public void updatePosition(int position) {
        selected = position;
        notifyDataSetChanged();
    }

    public int getSelectedItem() {
        return selected;
    }

    @NonNull
    @Override
    public SoundHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SoundHolder(ItemAnimalBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SoundHolder holder, int position) {
        AnimalSound sound = list.get(position);
        holder.binding.ivAnimal.setImageResource(sound.getIcon());
        holder.binding.tvTitle.setText(sound.getTitleSound());
        holder.binding.cbSound.setChecked(position == selected);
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
        final ItemAnimalBinding binding;

        SoundHolder(ItemAnimalBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
