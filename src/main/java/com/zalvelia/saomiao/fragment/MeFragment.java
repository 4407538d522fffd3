/*
 * Profile tab: a titled top bar and four tappable rows, each routed by view id in onViewClick to a
 * feedback, about or privacy screen.
 */
package com.zalvelia.saomiao.fragment;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.zalvelia.saomiao.R;
import com.zalvelia.saomiao.activty.AboutActivity;
import com.zalvelia.saomiao.activty.FeedbackActivity;
import com.zalvelia.saomiao.activty.PrivacyActivity;
import com.zalvelia.saomiao.base.BaseFragment;

public class MeFragment extends BaseFragment {


    /**
     * Filled in by MeFragment_ViewBinding; init relies on that binding having run first.
     */
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me_ui;
    }

    @Override
    protected void init() {
        topBar.u("我的");
    }

    /**
     * The policy and user-rule rows open the same PrivacyActivity, told apart by its second
     * argument, 0 or 1.
     */
    @OnClick({R.id.feedback, R.id.policy, R.id.userRule, R.id.about})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.feedback:
                getActivity().startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.id.policy:
                PrivacyActivity.start(getActivity(), 0);
                break;
            case R.id.userRule:
                PrivacyActivity.start(getActivity(), 1);
                break;
            case R.id.about:
                getActivity().startActivity(new Intent(getActivity(), AboutActivity.class));
                break;
        }
    }
}
