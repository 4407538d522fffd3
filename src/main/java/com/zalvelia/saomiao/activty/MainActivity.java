/*
 * Hosts two tabs in one container view and swaps in a home or a me fragment when its tab is
 * clicked.
 */
package com.zalvelia.saomiao.activty;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zalvelia.saomiao.R;
import com.zalvelia.saomiao.fragment.HomeFragment;
import com.zalvelia.saomiao.fragment.MeFragment;

public class MainActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Runs on first creation only. After recreation, the fragment manager restores whichever
        // fragment was shown.
        if (savedInstanceState == null) {
            show(new HomeFragment());
        }
        findViewById(R.id.tabHome).setOnClickListener(v -> show(new HomeFragment()));
        findViewById(R.id.tabMe).setOnClickListener(v -> show(new MeFragment()));
    }

    private void show(Fragment tab) {
        // Each call puts a new fragment in place of the current one. commitNow applies the change
        // before the click handler returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, tab).commitNow();
    }
}
