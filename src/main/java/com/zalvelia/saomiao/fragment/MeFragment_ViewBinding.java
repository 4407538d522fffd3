package com.zalvelia.saomiao.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.zalvelia.saomiao.R;

/**
 * Wires the layout to MeFragment: fills topBar and forwards clicks on four ids to onViewClick.
 */
public class MeFragment_ViewBinding implements Unbinder {
    private final MeFragment target;

    public MeFragment_ViewBinding(final MeFragment target, View view) {
        this.target = target;
        target.topBar = c.c(view, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        // All four listeners pass the clicked view on, so onViewClick must switch on each id bound
        // here. A new row needs both a binding and a case.
        View feedbackView = c.b(view, R.id.feedback, "method 'onViewClick'");
        feedbackView.setOnClickListener(new butterknife.b.b() {
            @Override
            public void a(View view) {
                target.onViewClick(view);
            }
        });
        View policyView = c.b(view, R.id.policy, "method 'onViewClick'");
        policyView.setOnClickListener(new butterknife.b.b() {
            @Override
            public void a(View view) {
                target.onViewClick(view);
            }
        });
        View userRuleView = c.b(view, R.id.userRule, "method 'onViewClick'");
        userRuleView.setOnClickListener(new butterknife.b.b() {
            @Override
            public void a(View view) {
                target.onViewClick(view);
            }
        });
        View aboutView = c.b(view, R.id.about, "method 'onViewClick'");
        aboutView.setOnClickListener(new butterknife.b.b() {
            @Override
            public void a(View view) {
                target.onViewClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        target.topBar = null;
        for (int id : new int[]{R.id.feedback, R.id.policy, R.id.userRule, R.id.about}) {
            target.getView().findViewById(id).setOnClickListener(null);
        }
    }
}
