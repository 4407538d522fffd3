// Stand-in for BaseRecyclerViewAdapterHelper's item click listener.
package com.chad.library.a.a.c;

import android.view.View;

public interface d_2 {
    void a(com.chad.library.a.a.a<?, ?> adapter, View view, int position);
}
