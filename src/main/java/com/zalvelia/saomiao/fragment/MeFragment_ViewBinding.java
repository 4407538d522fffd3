/*
 * Connects MeFragment to its layout: the constructor looks up the top bar into the target and
 * gives the four rows debounced listeners that all call onViewClick, and unbind undoes both. A
 * missing required view fails at construction with the given field or method description.
 */
package com.zalvelia.saomiao.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.zalvelia.saomiao.R;

public class MeFragment_ViewBinding implements Unbinder {
    private final MeFragment target;
    /**
     * Kept so that unbind can detach each row's listener.
     */
    private View feedbackView, policyView, userRuleView, aboutView;

    public MeFragment_ViewBinding(final MeFragment target, View view) {
        this.target = target;
        target.topBar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        feedbackView = Utils.findRequiredView(view, R.id.feedback, "method 'onViewClick'");
        // DebouncingOnClickListener drops clicks that arrive before its debounce resets, so a
        // rapid double tap opens one screen.
        feedbackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });
        policyView = Utils.findRequiredView(view, R.id.policy, "method 'onViewClick'");
        policyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });
        userRuleView = Utils.findRequiredView(view, R.id.userRule, "method 'onViewClick'");
        userRuleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });
        aboutView = Utils.findRequiredView(view, R.id.about, "method 'onViewClick'");
        aboutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        target.topBar = null;
        // The rows are assumed non-null, which holds once the constructor has completed.
        for (View row : new View[]{feedbackView, policyView, userRuleView, aboutView}) {
            row.setOnClickListener(null);
        }
    }
}
