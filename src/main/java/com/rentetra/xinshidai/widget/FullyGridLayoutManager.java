package com.rentetra.xinshidai.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * A grid that lays out all of its rows when its RecyclerView wraps its content inside a scroll
 * view (auto-measure with an unbounded height lays out every item), and leaves the vertical
 * scrolling to that scroll view.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
