/*
 * Inflates the subclass's layout without attaching it and calls the initView hook once the view
 * exists. requestPendingAction runs the subclass's pending action.
 */
package com.zalvelia.saomiao.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class BaseLayoutFragment extends Fragment {
    protected abstract int getLayoutId();

    protected abstract void performPendingAction();

    protected void initView() {
    }

    /**
     * No condition or delay is applied: performPendingAction runs at once, on the caller's thread.
     */
    protected void requestPendingAction() {
        performPendingAction();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        initView();
    }
}
