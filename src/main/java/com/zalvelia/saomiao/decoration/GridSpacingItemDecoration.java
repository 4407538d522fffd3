package com.zalvelia.saomiao.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Splits the horizontal spacing evenly between the columns of a grid and
 * adds a top spacing to every item below the first row.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;
    private int spacing;
    private int topSpacing;

    /**
     * Argument order is spanCount, topSpacing, spacing, unlike the field order.
     */
    public GridSpacingItemDecoration(int spanCount, int topSpacing, int spacing) {
        this.spanCount = spanCount;
        this.topSpacing = topSpacing;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;

        // For 3 columns and spacing 30 the left/right pairs are 0/20, 10/10, 20/0, so every item
        // gives up 20 and each gap between neighbours is 30.
        outRect.left = spacing * column / spanCount;
        outRect.right = spacing - (column + 1) * spacing / spanCount;
        // The first row gets no top offset.
        if (position >= spanCount) {
            outRect.top = topSpacing;
        }
    }
}
