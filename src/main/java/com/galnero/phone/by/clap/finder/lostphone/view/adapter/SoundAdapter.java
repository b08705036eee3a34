/*
 * Feeds a list of AnimalSound items to a RecyclerView whose row views come from a ViewBinding that
 * the subclass builds. updateData replaces the whole list and redraws. onCreateViewHolder asks
 * inflate for a binding and wraps it in a Holder. onBindViewHolder passes that binding to bind and
 * sets a click listener that sends the row's title, icon and sound id to the SoundCallBack.
 */
package com.galnero.phone.by.clap.finder.lostphone.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galnero.phone.by.clap.finder.lostphone.callBack.SoundCallBack;
import com.galnero.phone.by.clap.finder.lostphone.model.AnimalSound;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of sounds, one row of VB each; a tap on a row reports its position and sound.
 */
public abstract class SoundAdapter<VB extends ViewBinding> extends RecyclerView.Adapter<SoundAdapter.Holder<VB>> {
    private final Context context;
    private final SoundCallBack listener;
    /**
     * Owned copy of the rows: updateData copies the given items into it, so later changes to the
     * caller's list do not reach the adapter.
     */
    private final List<AnimalSound> list = new ArrayList<>();

    SoundAdapter(Context context, SoundCallBack listener) {
        this.context = context;
        this.listener = listener;
    }

    protected abstract VB inflate(LayoutInflater inflater, ViewGroup parent);

    protected abstract void bind(VB binding, AnimalSound sound, int position);

    public void updateData(List<AnimalSound> data) {
        list.clear();
        list.addAll(data);
        // The list is replaced wholesale, so every row is redrawn instead of only the changed
        // ones.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder<VB> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder<>(inflate(LayoutInflater.from(context), parent));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder<VB> holder, int position) {
        bind(holder.binding, list.get(position), position);
        holder.itemView.setOnClickListener(v -> {
            // The position is read when the tap happens, not taken from the bind-time position, so
            // a row moved after binding still reports its current place and sound.
            int pos = holder.getAdapterPosition();
            AnimalSound tapped = list.get(pos);
            listener.onClick(pos, tapped.getTitleSound(), tapped.getIcon(), tapped.getSoundId());
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Holder<VB extends ViewBinding> extends RecyclerView.ViewHolder {
        final VB binding;

        Holder(VB binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
