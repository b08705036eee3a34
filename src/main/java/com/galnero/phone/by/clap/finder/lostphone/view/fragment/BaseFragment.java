/*
 * Ties each fragment's view binding, view model and host callback to the fragment lifecycle.
 * onAttach stores the context and casts it to OnMainCallBack. onCreateView builds the binding and
 * then the view model. onViewCreated then calls initView, so subclasses can already use binding,
 * viewModel and callback there.
 */
package com.galnero.phone.by.clap.finder.lostphone.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.galnero.phone.by.clap.finder.lostphone.callBack.OnMainCallBack;

/**
 * Fragment base: keeps the host as callback, inflates the binding, gets the view model and calls
 * initView() once the view exists. Clicks go to clickView.
 */
public abstract class BaseFragment<VB extends ViewBinding, VM extends ViewModel> extends Fragment
        implements View.OnClickListener {
    protected Context context;
    protected OnMainCallBack callback;
    /** Handed over by the host's showFragement. */
    public Object data;
    protected VB binding;
    protected VM viewModel;

    protected abstract VB initViewBinding(LayoutInflater inflater, ViewGroup container);

    protected abstract Class<VM> getClassViewModel();

    protected abstract void initView();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        // The host activity must implement OnMainCallBack; any other host makes this cast throw
        // ClassCastException at attach.
        callback = (OnMainCallBack) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = initViewBinding(inflater, container);
        // Scoped to this fragment, so the same instance is returned when the fragment's view is
        // re-created.
        viewModel = new ViewModelProvider(this).get(getClassViewModel());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onClick(View view) {
        clickView(view);
    }

    /**
     * Empty by default, so a fragment that registers itself as click listener without overriding
     * this ignores clicks.
     */
    protected void clickView(View view) {
    }
}
