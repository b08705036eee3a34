package com.galnero.phone.by.clap.finder.lostphone.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.galnero.phone.by.clap.finder.lostphone.R;
import com.galnero.phone.by.clap.finder.lostphone.view.fragment.BaseFragment;

/**
 * Screen base: inflates the binding, gets the view model, then calls initView(). It listens to
 * clicks for its subclasses and hands them to onViewClicked.
 */
public abstract class BaseActivity<VB extends ViewBinding, VM extends ViewModel> extends AppCompatActivity
        implements View.OnClickListener {
    protected VB binding;
    protected VM viewModel;

    protected abstract VB initViewBinding();

    protected abstract Class<VM> getClassVM();

    protected abstract void initView();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = initViewBinding();
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this).get(getClassVM());
        initView();
    }

    @Override
    public void onClick(View view) {
        onViewClicked(view);
    }

    protected void onViewClicked(View view) {
    }

    /** Opens this app's page in the system settings, where a refused permission can be granted. */
    protected void openAppSettings() {
        startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName())));
    }

    /**
     * Creates the fragment named by its class name, hands it data and shows it in R.id.ln_main
     * with that name as its tag.
     */
    public void showFragement(String fragmentName, Object data, boolean isAddBackStack) {
        try {
            BaseFragment<?, ?> fragment = (BaseFragment<?, ?>) Class.forName(fragmentName).newInstance();
            fragment.data = data;
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                    .replace(R.id.ln_main, fragment, fragmentName);
            if (isAddBackStack) {
                transaction.addToBackStack(fragmentName);
            }
            transaction.commit();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No fragment named " + fragmentName, e);
        }
    }
}
