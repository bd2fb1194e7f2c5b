package com.zennora.analyzer.booster.mvp.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * A header that sits over the top of a RecyclerView and scrolls away with it. Placed after the
 * list in the same FrameLayout or RelativeLayout; attachTo gives the list's first row a top gap of
 * the header's height and moves the header up by as much as the list has scrolled.
 */
public class RecyclerViewHeader extends RelativeLayout {

    private RecyclerView recyclerView;
    private int scrolled;
    private int gap = -1;

    public RecyclerViewHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void attachTo(RecyclerView list) {
        recyclerView = list;
        list.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                if (parent.getChildAdapterPosition(view) == 0) {
                    gap = getMeasuredHeight();
                    outRect.top = gap;
                }
            }
        });
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView list, int dx, int dy) {
                scrolled = list.canScrollVertically(-1) ? scrolled + dy : 0;
                setTranslationY(-scrolled);
            }
        });
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // the header's height changed after the list made its gap: make it again
        if (recyclerView != null && gap >= 0 && gap != getHeight()) {
            recyclerView.invalidateItemDecorations();
        }
    }
}
