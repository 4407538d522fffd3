/*
 * Inflates the subclass's layout without attaching it, binds ButterKnife fields to that view, and
 * then calls init, so init can already use the bound views. The binding is released again when the
 * view is destroyed.
 */
package com.zalvelia.saomiao.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseFragment extends Fragment {
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected abstract void init();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        init();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set in onCreateView, which the fragment lifecycle runs before this.
        // Unbinding clears the bound references to the destroyed view.
        unbinder.unbind();
    }
}
