package com.meizu.flyme.quickcardsdk.widget.recyclerview;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 卡片内嵌列表的初始化：内嵌列表不参与外层列表的嵌套滚动
 */
public class RecyclerViewInitializer {

    public void initialize(RecyclerView recyclerView) {
        recyclerView.setNestedScrollingEnabled(false);
    }

    public void attach(RecyclerView recyclerView) {
        initialize(recyclerView);
    }
}
