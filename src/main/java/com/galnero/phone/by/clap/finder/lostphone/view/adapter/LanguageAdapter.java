/*
 * Shows each language's flag and name and marks the row last tapped. The adapter holds that row's
 * index; a tap stores it, redraws the list and passes the language code to the listener.
 */
package com.galnero.phone.by.clap.finder.lostphone.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnero.phone.by.clap.finder.lostphone.callBack.LanguageListener;
import com.galnero.phone.by.clap.finder.lostphone.databinding.ItemLanguagesBinding;
import com.galnero.phone.by.clap.finder.lostphone.model.Language;

import java.util.List;

/**
 * The language list: a tap marks the row and hands its code to the listener.
 */
public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageHolder> {
    /**
     * Must be set before any row is tapped, because the click handler calls it directly.
     */
    public LanguageListener listener;

    private final Context context;
    private final List<Language> languages;
    /**
     * Starts at NO_POSITION (-1), so no row is marked until the first tap.
     */
    private int selected = RecyclerView.NO_POSITION;

    public LanguageAdapter(Context context, List<Language> languages) {
        this.context = context;
        this.languages = languages;
    }

    @NonNull
    @Override
    public LanguageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LanguageHolder(ItemLanguagesBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LanguageHolder holder, int position) {
        Language language = languages.get(position);
        holder.binding.ivLanguages.setImageResource(language.getFlag());
        holder.binding.tvLang.setText(language.getName());
        // INVISIBLE rather than GONE keeps the check's space, so rows keep the same layout whether
        // marked or not.
        holder.binding.ivCheckbox.setVisibility(position == selected ? View.VISIBLE : View.INVISIBLE);
        holder.binding.trLanguages.setOnClickListener(v -> {
            // Reads the position when the click happens, not the position captured at bind time,
            // so it follows rows that have moved since then.
            selected = holder.getAdapterPosition();
            // Redraws all rows so the old mark hides and the new one shows.
            notifyDataSetChanged();
            listener.applyLanguage(languages.get(selected).getCode());
        });
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }

    /**
     * Keeps the binding so onBindViewHolder reaches the row's views without looking them up.
     */
    static class LanguageHolder extends RecyclerView.ViewHolder {
        final ItemLanguagesBinding binding;

        LanguageHolder(ItemLanguagesBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
